/*
 * Parses a config string into one of three translucency modes, writes each mode back as a string,
 * and decides whether translucency applies; the Sodium mode applies only when the sodium or oculus
 * mod is loaded.
 */
package com.cyvivex.bcfp.enums;

import net.minecraftforge.fml.ModList;

public enum EnumApplyTranslucent {
    Sodium,
    Yes,
    No;

    public static EnumApplyTranslucent fromString(String value) {
        // A missing value falls back to Sodium, the same result as any unrecognised string.
        if (value == null) return EnumApplyTranslucent.Sodium;
        // Matching ignores case, so "YES" and "Always" both give Yes.
        switch (value.toLowerCase()) {
            case "true":
            case "t":
            case "yes":
            case "y":
            case "always":
                return EnumApplyTranslucent.Yes;
            case "false":
            case "f":
            case "no":
            case "n":
            case "never":
                return EnumApplyTranslucent.No;
            default:
                return EnumApplyTranslucent.Sodium;
        }
    }

    @Override
    public String toString() {
        // Each string returned here parses back to the same constant through fromString.
        switch (this) {
            case Sodium:
                return "sodium";
            case Yes:
                return "true";
            case No:
                return "false";
            default:
                return "";
        }
    }

    public Boolean shouldApply() {
        // No always ends up false; Yes is true whatever mods are loaded.
        if (this.equals(Sodium) && (ModList.get().isLoaded("sodium") || ModList.get().isLoaded("oculus")))
            return true;
        if (this.equals(Yes))
            return true;
        return false;
    }
}
