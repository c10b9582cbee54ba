package com.cyvivex.bcfp;

import com.cyvivex.bcfp.enums.EnumBlockColors;
import com.cyvivex.bcfp.enums.EnumColorSampler;
import com.cyvivex.bcfp.handlers.ColorHandler;
import com.cyvivex.bcfp.helpers.ConfigHelper;
import com.cyvivex.bcfp.helpers.IniHelper;
import com.mojang.logging.LogUtils;

import it.unimi.dsi.fastutil.objects.Reference2ReferenceMap;
import it.unimi.dsi.fastutil.objects.Reference2ReferenceOpenHashMap;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import me.jellysquid.mods.sodium.client.model.quad.blender.ColorSampler;

import net.minecraft.client.Minecraft;
import net.minecraft.client.color.block.BlockColor;
import net.minecraft.client.color.block.BlockColors;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.core.Holder;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;

// The value here should match an entry in the META-INF/mods.toml file
@Mod(bcfp.MODID)
public class bcfp
{
    // Define mod id in a common place for everything to reference
    public static final String MODID = "bcfp";
    public static final String VERSION = "1.0.1";
    public static final String DefaultTexturePackVersion = "1.0.0";
    // Directly reference a slf4j logger
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Pack IDs are compared after lower-casing, so these entries must be lower case with the
     * "file/" prefix. For example, the exported "BCFP-Vanilla Crops.zip" matches
     * "file/bcfp-vanilla crops.zip".
     */
    public static List<String> IDsOfVanillaResourecPacks = new ArrayList<>() {{
        add("file/bcfp-vanilla crops.zip");
        add("file/bcfp-vanilla flowers+saplings.zip");
        add("file/bcfp-vanilla potted plants.zip");
    }};
    public static List<BlockColorsWithOriginFile> blocksToAddColorIndexTo = new ArrayList<>();
    public static List<String> packIdsIniReadAtStartup = new ArrayList<>();
    /**
     * Maps each block changed on the last reload to the BlockColor it had before, or null if it
     * had none. The next reload uses this to undo the change.
     */
    public static Map<Holder.Reference<Block>, BlockColor> blockColorsLastReload = new HashMap<>();

    // Reflection fields for Mojang's BlockColors Class
    public static Field mcBlockColorsField;
    /**
     * The live map inside BlockColors, obtained by reflection, so writes here change the game's
     * colors directly. It stays null until the first successful reload.
     */
    public static Map<Holder.Reference<Block>, BlockColor> mcBlockColors = null;
    /**
     * null means not yet probed. After the first reload it is true or false and is never probed
     * again.
     */
    public static Boolean sodiumActive = null;
    public static Boolean sodiumBlockSampler = null;

    // Reflection fields for Sodium's handling of BlockColors
    public static Field sodiumBlockColorsField;
    public static Reference2ReferenceMap<Block, Object> sodiumBlockColors = null;
    public static Field sodiumRenderTypesField;
    public static Reference2ReferenceOpenHashMap<Block, RenderType> sodiumRenderTypes = null;

    public bcfp()
    {
        LOGGER.info(MessageFormat.format("Running BCFP - Version {0} - Internal default resource pack version {1}", VERSION, DefaultTexturePackVersion));
        // Register ourselves for server and other game events we are interested in

        ConfigHelper.init();
        FMLJavaModLoadingContext.get().getModEventBus().addListener(bcfp::onLoadComplete);

        MinecraftForge.EVENT_BUS.register(this);
        FMLJavaModLoadingContext.get().getModEventBus().register(ColorHandler.class);

    }

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event){
        reloadDynamicBlockColors();
    }

    @SubscribeEvent
    public static void clientSetup() throws IOException
    {
        exportVanillaPack();
        blocksToAddColorIndexTo = IniHelper.ReadAllInis();
    }

    // Export the bundled Vanilla resource packs to the resourcepacks folder
    public static void exportVanillaPack(){
        // Export runs only when the recorded version differs from DefaultTexturePackVersion.
        // Changing that constant re-exports the packs and overwrites the files in resourcepacks.
        if (!ConfigHelper.lastVersionVanillaResourceExport.equals(bcfp.DefaultTexturePackVersion)) {
            List<String> toExport = new ArrayList<>(){{
                add("BCFP-Vanilla Flowers+Saplings.zip");
                add("BCFP-Vanilla Potted Plants.zip");
                add("BCFP-Vanilla Crops.zip");
            }};
            for (String exp : toExport) {
                URL u = bcfp.class.getResource("/default-resourcepacks/" + exp);
                if (u == null) {
                    // A missing bundled pack aborts here before the version is recorded, so the
                    // next start tries the export again.
                    throw new RuntimeException(MessageFormat.format("Could not find default resource pack \"{0}\" in jar to export.", exp));
                } else {
                    File f = Minecraft.m_91087_().f_91069_.toPath().resolve("resourcepacks").resolve(exp).toFile();
                    try {
                        FileUtils.copyURLToFile(u, f);
                    } catch (IOException e) {
                        throw new RuntimeException(MessageFormat.format("Could not export default resource pack \"{0}\" to resourcepacks folder.", exp));
                    }
                }
            }
            // The version is saved only after every pack has been copied and activation has run.
            activateVanillaResourcePacks();
            ConfigHelper.lastVersionVanillaResourceExport = bcfp.DefaultTexturePackVersion;
            ConfigHelper.writeConfig();
        }
    }

    // Automatically activate all the Packs, put them on top of the resource packs.
    @OnlyIn(Dist.CLIENT)
    public static void activateVanillaResourcePacks(){

        var pr = Minecraft.m_91087_().m_91099_();
        pr.m_10506_();
        boolean anyChanged = false;
        // Starts from the current selection. Appending to the end puts the new packs on top.
        var pl = new ArrayList<Pack>(pr.m_10524_());
        for (Pack p : pr.m_10519_()){
            if (IDsOfVanillaResourecPacks.stream().anyMatch(x -> p.m_10446_().toLowerCase().equals(x)) &&
                    !pl.contains(p)){
                pl.add(p);
                anyChanged = true;
            }
        }
        // Selection, options and the pack reload are touched only when at least one pack was newly
        // added.
        if (anyChanged){
            pr.m_10509_(pl.stream().map(p -> p.m_10446_()).collect(Collectors.toList()));
            Minecraft.m_91087_().f_91066_.f_92117_ = pr.m_10524_().stream().map(p -> p.m_10446_()).collect(Collectors.toList());
            Minecraft.m_91087_().f_91066_.m_92145_(pr);
            Minecraft.m_91087_().f_91066_.m_92169_();
            pr.m_10506_();
        }
    }

    public static void reloadDynamicBlockColors(){
        // The lookup runs once and later calls reuse the map. If the field is not found, nothing
        // changes and the next call tries again.
        if (mcBlockColors == null) {
            try {
                mcBlockColorsField = ObfuscationReflectionHelper.findField(BlockColors.class, "f_92571_");
            } catch (Exception e) {
                LOGGER.error("Could not find blockColors Field of Minecraft's BlockColors Class! Can not dynamically add BlockColors!");
                return;
            }
            mcBlockColorsField.setAccessible(true);
            try {
                mcBlockColors = (Map<Holder.Reference<Block>, BlockColor>) mcBlockColorsField.get(Minecraft.m_91087_().m_91298_());
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }

        // The field lookup throwing is taken to mean no Sodium derivative is present. Either way
        // sodiumActive is set, so this block runs only once.
        if (sodiumBlockColorsField == null && sodiumActive == null) {
            try {
                sodiumBlockColorsField = ObfuscationReflectionHelper.findField(BlockColors.class, "blocksToColor");
                sodiumBlockColorsField.setAccessible(true);
                sodiumBlockColors = (Reference2ReferenceMap<Block, Object>) sodiumBlockColorsField.get(Minecraft.m_91087_().m_91298_());
                sodiumActive = true;
                LOGGER.info("A Sodium derivative seems to be installed.");
                // Some versions of Sodium seem to use an older method to handle BlockColors
                try{
                    // If the older ColorSampler class is found, assume that it is used for block colors.
                    Class.forName("me.jellysquid.mods.sodium.client.model.quad.blender.ColorSampler");
                    sodiumBlockSampler = true;
                    LOGGER.info("Sodium derivative seem to use older ColorSampler for block colors.");
                } catch (ClassNotFoundException e){
                    sodiumBlockSampler = false;
                }
            } catch (Exception e) {
                LOGGER.warn("A Sodium derivative does not seem to be installed. If this is the case, you can ignore this message.");
                sodiumActive = false;
            }
        }

        // Remove the dynamically-added BlockColors again
        for (var e : blockColorsLastReload.entrySet()){
            // Reverting must happen before the add pass. Otherwise the lookup of orig below would
            // return our own marker and lose the real color. Only entries still holding the marker
            // are restored, so a color replaced by someone else since then is left alone.
            var bc2 = mcBlockColors.get(e.getKey());
            // Only revert BlockColors from block states
            if (bc2 == EnumBlockColors.BlockColorFromBlockState) {
                // Remove the Block Color as it is still from the last reload
                if (e.getValue() == null) {
                    mcBlockColors.remove(e.getKey());
                } else {
                    mcBlockColors.put(e.getKey(), e.getValue());
                }
                LOGGER.info(MessageFormat.format("Removed dynamic BlockColor from {0}.", e.getKey().get().toString()));
            }
            // Only revert Sampler from block states
            if (sodiumActive){
                if (sodiumBlockSampler) {
                    // Sodium's map is keyed by Block, while Minecraft's is keyed by the holder,
                    // hence getKey().get().
                    ColorSampler bs = (ColorSampler) sodiumBlockColors.get(e.getKey().get());
                    if (bs instanceof EnumColorSampler.BlockColorFromBlockState) {
                        if (e.getValue() == null) {
                            sodiumBlockColors.remove(e.getKey().get());
                        } else {
                            sodiumBlockColors.put(e.getKey().get(), e.getValue());
                        }
                    }
                } else {
                    bc2 = (BlockColor) sodiumBlockColors.get(e.getKey().get());
                    // Only revert BlockColors from block states
                    if (bc2 == EnumBlockColors.BlockColorFromBlockState) {
                        // Remove the Block Color as it is still from the last reload
                        if (e.getValue() == null) {
                            sodiumBlockColors.remove(e.getKey().get());
                        } else {
                            sodiumBlockColors.put(e.getKey().get(), e.getValue());
                        }
                        LOGGER.info(MessageFormat.format("Removed dynamic BlockColor from {0}.", e.getKey().get().toString()));
                    }
                }

            }
        }
        // Cleared before the add pass so that blocks which no longer need colors are not reverted
        // again on the next reload.
        blockColorsLastReload.clear();

        // Dynamically add as many BlockColors to BlockStates of Blocks as their models need
        // Iterate through all loaded Blocks
        for (Block b : ForgeRegistries.BLOCKS.getValues()){
            // Set a flag if any blockState of this has BlockColors assigned by its model
            Boolean anyHasEBC = false;
            // Iterate through all BlockStates
            for (BlockState bs : b.m_49965_().m_61056_()){
                ((MixinBlockStateExtend)bs).clearBlockColors();
                // Gather the BlockModel of this BlockState.
                BakedModel bm = Minecraft.m_91087_().m_91289_().m_110910_(bs);
                if (bm != null && bm instanceof MixinBakedModelExtend) {
                    // Gather the List of EnumBlockColors that should be assigned to this BlockState.
                    List<EnumBlockColors> ebc = ((MixinBakedModelExtend)bm).GetEnumBlockColors();

                    // If there are any indicate this and add the BlockColors to the BlockState.
                    if (ebc != null && ebc.size() > 0){
                        anyHasEBC = true;
                        // Indices follow list order. For example, the entries [A, B] put A at tint
                        // index 0 and B at 1.
                        Integer colorIndex = 0;
                        for (EnumBlockColors e : ebc) {
                            // An invalid entry is null; it is skipped but keeps its index.
                            if (e == null) { colorIndex++; continue; }
                            ((MixinBlockStateExtend)bs).setDynamicBlockColor(e.getIBlockColor(), colorIndex++);
                        }
                        LOGGER.info(MessageFormat.format("Blockstate {0} has BlockColors {1}.", bs.toString(), ebc.toString()));
                    }
                }
            }
            // If this Block needs at least one BlockColor
            if (anyHasEBC){
                // Blocks without a registry delegate are skipped
                Holder.Reference<Block> br;
                try{
                    // Blocks with no registry delegate are skipped entirely, including their
                    // states' startup colors.
                    br = ForgeRegistries.BLOCKS.getDelegateOrThrow(b);
                } catch (Exception e){
                    continue;
                }
                // orig may be null. Recording null makes the undo pass remove the entry instead of
                // putting a value back.
                var orig = mcBlockColors.get(br);
                blockColorsLastReload.put(br, orig);
                for (BlockState bs : b.m_49965_().m_61056_()){
                    // Skip all blockStates that are not of a MixinBlockState
                    if (!(bs instanceof MixinBlockStateExtend))
                        continue;
                    ((MixinBlockStateExtend)bs).setStartupBlockColor(orig);
                }
                // The same marker object is used for all blocks. The undo pass recognises it by
                // identity (==).
                mcBlockColors.put(ForgeRegistries.BLOCKS.getDelegateOrThrow(b), EnumBlockColors.BlockColorFromBlockState);
                if (sodiumActive) {
                    if (sodiumBlockSampler) {
                        // The sampler path creates a new instance per block, which is why the undo
                        // pass checks it with instanceof rather than identity.
                        sodiumBlockColors.put(b, new EnumColorSampler.BlockColorFromBlockState());
                    } else {
                        sodiumBlockColors.put(b, EnumBlockColors.BlockColorFromBlockState);
                    }
                }
                LOGGER.info(MessageFormat.format("Dynamically added BlockColor to {0}.", b.toString()));
            }
        }
    }

}
