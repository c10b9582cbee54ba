/*
 * Reads bcfp.ini from each resource pack that ResourcePackHelper can open and turns each valid
 * line into a BlockColorsWithOriginFile entry naming a registered block and its colors.
 * ReadAllInis gathers the namespaces of the loaded packs. readAllInisFromResourcePacks then walks
 * the packs in order, passing each ini stream and one shared list to readIni. readIni replaces any
 * existing entry for the same block, so a pack visited later overrides earlier ones. Bad colors
 * and unknown ids are logged and skipped without stopping the read.
 */
package com.cyvivex.bcfp.helpers;

import com.cyvivex.bcfp.BlockColorsWithOriginFile;
import com.cyvivex.bcfp.bcfp;
import com.cyvivex.bcfp.enums.EnumBlockColors;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.Tuple;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.io.IOUtils;

public abstract class IniHelper {
    public static List<BlockColorsWithOriginFile> ReadAllInis() {
        List<String> namespaces = ResourcePackHelper.getActiveNamespaces();
        return readAllInisFromResourcePacks(new ArrayList<>(), namespaces);
    }

    private static List<BlockColorsWithOriginFile> readAllInisFromResourcePacks(List<BlockColorsWithOriginFile> lbc, List<String> namespaces) {
        for (var p : Minecraft.m_91087_().m_91099_().m_10524_()) {
            Tuple<InputStream, String> t = ResourcePackHelper.getInputStream(p, "bcfp.ini");
            if (t != null) {
                // Pack ids are recorded only while bcfp.blocksToAddColorIndexTo is still empty.
                if (bcfp.blocksToAddColorIndexTo.isEmpty()) {
                    bcfp.packIdsIniReadAtStartup.add(p.m_10446_());
                }
                lbc = readIni(lbc, t.m_14418_(), t.m_14419_(), namespaces);
                // readIni does not close its stream, so it is closed here after the read, and
                // closeQuietly ignores errors on close.
                IOUtils.closeQuietly(t.m_14418_());
            }
        }
        return lbc;
    }

    /**
     * lbc is changed in place and also returned.
     */
    public static List<BlockColorsWithOriginFile> readIni(List<BlockColorsWithOriginFile> lbc, InputStream is, String FilePath, List<String> namespaces) {
        BufferedReader br = new BufferedReader(new InputStreamReader(is));
        Integer lineNumber = 0;
        for (String line : br.lines().toList()) {
            // The counter advances before the comment and blank checks, so it is the physical line
            // number in the file, starting at 1.
            lineNumber++;
            line = line.trim();
            if (!line.trim().startsWith("#") && !line.trim().isEmpty()) {
                // For example, "minecraft:vine ! Leaves ! bogus" splits into three parts with
                // block id "minecraft:vine". "leaves" gives Leaves and "bogus" is logged as
                // invalid, so colors is [Leaves].
                String[] lineSplit = line.split("!");
                String blockString = lineSplit[0].trim();
                List<EnumBlockColors> colors = new ArrayList<>();

                for (var s : lineSplit) {
                    s = s.trim().toLowerCase();
                    // Every part equal to the block id, ignoring case, is skipped, not only the
                    // first part, so the id itself never counts as a color.
                    if (!s.equals(blockString.toLowerCase())) {
                        EnumBlockColors color = EnumBlockColors.getColor(s);
                        if (color == null) {
                            bcfp.LOGGER.error(MessageFormat.format("Block {0} in file \"{1}\" line {2} has invalid property \"{3}\"", blockString, FilePath, lineNumber, s));
                        } else {
                            colors.add(color);
                        }
                    }
                }
                // A line with just a block id, or with only invalid colors, gets Grass.
                if (colors.isEmpty()) {
                    colors.add(EnumBlockColors.Grass);
                }
                ResourceLocation rl = ResourceLocation.m_135820_(blockString.trim());
                // A null id, or one missing from the block registry, takes the error branch below
                // and adds nothing.
                if (rl != null && ForgeRegistries.BLOCKS.containsKey(rl)) {
                    Block toChangeBlock = ForgeRegistries.BLOCKS.getValue(rl);

                    BlockColorsWithOriginFile toAdd = new BlockColorsWithOriginFile(toChangeBlock);
                    toAdd.lineNumber = lineNumber;
                    toAdd.originFile = FilePath;
                    for (var c : colors) {
                        // A color repeated within one line is warned about and kept once.
                        if (toAdd.hasColorAlready(c)) {
                            bcfp.LOGGER.warn(MessageFormat.format("Tint index {0} for block \"{1}\" is contained multiple times in file \"{2}\" at line {3}.", c.toString(), blockString, FilePath, lineNumber.toString()));
                        } else {
                            toAdd.colors.add(c);
                        }
                    }
                    // Only the first match is logged and removed before the new entry is appended,
                    // so the definition read later wins.
                    List<BlockColorsWithOriginFile> alreadyExists = lbc.stream().filter(b -> b.equals(toChangeBlock)).collect(Collectors.toList());
                    if (!alreadyExists.isEmpty()) {
                        bcfp.LOGGER.info(MessageFormat.format("Color index definition for block \"{0}\" from \"{1}\" at line {2} was replaced with definition from \"{3}\" at line {4}", blockString, alreadyExists.get(0).originFile, alreadyExists.get(0).lineNumber, toAdd.originFile, toAdd.lineNumber));
                        lbc.remove(alreadyExists.get(0));
                    }
                    lbc.add(toAdd);
                }
                else
                {
                    // Only the part count decides the message. "a:b:c" has three parts, and
                    // "minecraft:" has one because split drops trailing empty strings, so both get
                    // the pattern message.
                    String[] substrings = blockString.trim().split(":");
                    if(substrings.length == 2) {
                        // namespaces holds those of the loaded packs, so a known namespace means
                        // the location part did not match a block.
                        if (namespaces.contains(substrings[0])) {
                            bcfp.LOGGER.error(MessageFormat.format("Resource location / ID \"{0}\" in file \"{1}\" at line {2} could not be found even though the namespace exists.", blockString.trim(), FilePath, lineNumber));
                        } else {
                            bcfp.LOGGER.error(MessageFormat.format("Resource location / ID \"{0}\" in file \"{1}\" at line {2} could not be found. Maybe a mod is missing?", blockString.trim(), FilePath, lineNumber));
                        }
                    } else {
                        bcfp.LOGGER.error(MessageFormat.format("Resource location / ID \"{0}\" in file \"{1}\" at line {2} could not be found and does not follow the <namespace>:<location> pattern.", blockString.trim(), FilePath, lineNumber));
                    }
                }
            }
        }
        return lbc;
    }
}
