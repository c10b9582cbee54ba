// Stand-in for Minecraft 1.20.1 with Forge: the registered block colours, keyed by registry holder.
package net.minecraft.client.color.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.BiomeColors;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.GrassColor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.ForgeRegistries;

public class BlockColors {
    private static final int DEFAULT_FOLIAGE = 0x48B518;
    private final Map<Holder.Reference<Block>, BlockColor> f_92571_ = new HashMap<>();

    /**
     * This stub registers only grass block, oak leaves and water. Minecraft's default also covers
     * other leaves, ferns, vines, redstone wire, stems and more, so those give -1 here.
     */
    public static BlockColors m_92574_() {
        BlockColors colors = new BlockColors();
        colors.m_92589_((s, level, pos, i) -> level != null && pos != null ? BiomeColors.m_108793_(level, pos) : GrassColor.m_276205_(), block("grass_block"));
        colors.m_92589_((s, level, pos, i) -> level != null && pos != null ? BiomeColors.m_108804_(level, pos) : DEFAULT_FOLIAGE, block("oak_leaves"));
        colors.m_92589_((s, level, pos, i) -> level != null && pos != null ? BiomeColors.m_108811_(level, pos) : -1, block("water"));
        return colors;
    }

    private static Block block(String id) {
        return ForgeRegistries.BLOCKS.getValue(new ResourceLocation(id));
    }

    public void m_92589_(BlockColor color, Block... blocks) {
        for (Block block : blocks) {
            f_92571_.put(ForgeRegistries.BLOCKS.getDelegateOrThrow(block), color);
        }
    }

    public int m_92577_(BlockState state, BlockAndTintGetter level, BlockPos pos, int tintIndex) {
        BlockColor color = f_92571_.get(ForgeRegistries.BLOCKS.getDelegateOrThrow(state.m_60734_()));
        return color == null ? -1 : color.m_92566_(state, level, pos, tintIndex);
    }
}
