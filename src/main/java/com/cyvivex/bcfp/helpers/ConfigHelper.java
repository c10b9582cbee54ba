/*
 * Keeps the mod's settings in static fields and stores them in config/bcfp.cfg as Java properties.
 * init must run first because it sets the file f; it loads the file when present and otherwise
 * writes the current defaults. loadConfig fills the fields from the file, and writeConfig writes
 * the fields back with explanatory comments, so a load followed by a write keeps the loaded
 * values. Only a successful writeConfig sets wasWritten, so after a plain load it stays false and
 * a later caller can rewrite the file.
 */
package com.cyvivex.bcfp.helpers;

import com.cyvivex.bcfp.enums.EnumApplyTranslucent;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Properties;

import net.minecraft.client.Minecraft;

public abstract class ConfigHelper {
    public static Boolean wasWritten = false;
    public static Properties p = new Properties();
    public static File f;
    public static String lastVersionVanillaResourceExport = "";
    public static Boolean replaceTripwireWithTranslucent = false;
    public static EnumApplyTranslucent applyTranslucent = EnumApplyTranslucent.Sodium;
    public static void init()
    {
        f = Minecraft.m_91087_().f_91069_.toPath().resolve("config").resolve("bcfp.cfg").toFile();
        // A missing file is created from the field defaults: tripwire replacement false,
        // apply_translucent Sodium and an empty export version.
        if (f.exists())
        {
            loadConfig();
        }
        else
        {
            writeConfig();
        }
    }

    private static void loadConfig()
    {
        try (FileInputStream in = new FileInputStream(f)) {
            // Properties.load treats lines starting with '#' as comments, so it skips the
            // explanations that writeConfig emits.
            p.load(in);
            // A missing key reads as the empty default, so the packs are exported again.
            lastVersionVanillaResourceExport = p.getProperty("last_exported_version_of_vanilla_resource_packs", "");
            // Any value other than "true", in any case, and a missing key read as false.
            replaceTripwireWithTranslucent = p.getProperty("replace_tripwire_renderlayer_with_translucent", "false").toLowerCase().equals("true");
            // A missing key passes null to EnumApplyTranslucent.fromString.
            applyTranslucent = EnumApplyTranslucent.fromString(p.getProperty("apply_translucent"));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void writeConfig() {
        // FileWriter truncates the file, so the whole file is regenerated from the fields and any
        // text besides the three keys is replaced.
        try (FileWriter fw = new FileWriter(f)) {
            fw.write("\n\n#Determines if the tripwire renderlayer should be replace with the translucent one. Since some shaders render the tripwire renderlayer with no shadow, this may give them their shadow back, however the shader also has to fix the translucent rendertype's rendering bug when used with non 6-sided blocks. Valid values: \n#\t\"true\"\n#\t\"false\"");
            // Boolean.toString gives "true" or "false", which loadConfig reads back as the same
            // value.
            fw.write("\nreplace_tripwire_renderlayer_with_translucent=" + replaceTripwireWithTranslucent.toString().toLowerCase());
            fw.write("\n\n#Determines if the translucent renderlayer should be applied. \"sodium\" applies it only when Sodium or Oculus is loaded. Valid values: \n#\t\"sodium\"\n#\t\"true\"\n#\t\"false\"");
            fw.write("\napply_translucent=" + applyTranslucent.toString());
            fw.write("\n\n#This is just for deciding if to export the vanilla resource packs (again). Change to export again.");
            // An empty version is written as "last_exported_version_of_vanilla_resource_packs=",
            // which loads back as the empty string.
            fw.write("\nlast_exported_version_of_vanilla_resource_packs=" + lastVersionVanillaResourceExport);
            // This is set only after every write has succeeded, so an IOException leaves it false.
            wasWritten = true;
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
