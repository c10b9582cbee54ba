/*
 * Gives each BlockState a BlockColor map keyed by tint index plus one startup BlockColor, and
 * resolves a color for this state at a position. getBlockColor prefers the index's dynamic entry,
 * then the startup color, then white. clearBlockColors empties only the dynamic map.
 */
package com.cyvivex.bcfp.mixins;

import com.cyvivex.bcfp.MixinBlockStateExtend;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.color.block.BlockColor;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockAndTintGetter;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;

@Mixin(BlockState.class)

public abstract class BlockStateMixin implements MixinBlockStateExtend {
    
    private static final Integer white = 16777215;
    
    private Map<Integer, BlockColor> dynamicBlockColor = new HashMap<>();
    
    /**
     * Unaffected by clearBlockColors, so it survives a reset of the dynamic colors.
     */
    private BlockColor startupBlockColor = null;

    @Override
    public void setDynamicBlockColor(final BlockColor bc, final Integer i) {
        dynamicBlockColor.put(i, bc);
    }
    
    @Override
    public void clearBlockColors() {
        dynamicBlockColor.clear();
    }
    
    @Override
    public void setStartupBlockColor(final BlockColor bc) {
        startupBlockColor = bc;
    }
    
    @Override
    public int getBlockColor(BlockAndTintGetter batg, BlockPos bp, Integer i) {
        BlockColor bc = dynamicBlockColor.get(i);
        if(bc != null) {
            return bc.m_92566_(((BlockState) (Object) this), batg, bp, i);
        }
        // For example, index 1 with no dynamic entry but a startup color set calls the startup
        // color with index 1.
        if(startupBlockColor != null) {
            return startupBlockColor.m_92566_(((BlockState) (Object) this), batg, bp, i);
        }
        return white;
        
    }
    /**
     * Skips the dynamic map entirely.
     */
    @Override
    public int getStartupBlockColor(BlockAndTintGetter batg, BlockPos bp, Integer i) {
        if(startupBlockColor != null) {
            return startupBlockColor.m_92566_(((BlockState) (Object) this), batg, bp, i);
        }
        return white;
        
    }

}
