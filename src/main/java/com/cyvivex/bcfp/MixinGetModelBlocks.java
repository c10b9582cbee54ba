/*
 * Lets a mixed-in model report the ModelBlocks it was built from.
 */
package com.cyvivex.bcfp;

import java.util.List;

import net.minecraft.client.renderer.block.model.ModelBlock;

public interface MixinGetModelBlocks {
    List<ModelBlock> getModelBlocks();
}
