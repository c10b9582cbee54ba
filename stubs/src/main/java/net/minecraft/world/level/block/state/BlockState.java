// Stand-in for Minecraft 1.20.1: one state of a block, its property values sorted by name.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

import net.minecraft.world.level.block.Block;

public class BlockState {
    private final Block block;
    private final Map<String, String> values;

    public BlockState(Block block, Map<String, String> values) {
        this.block = block;
        this.values = new TreeMap<>(values);
    }

    public Block m_60734_() {
        return block;
    }

    /** "name=value,…", as a blockstates file's variant key. */
    public String variantKey() {
        return values.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue()).collect(Collectors.joining(","));
    }

    @Override
    public String toString() {
        return block + (values.isEmpty() ? "" : "[" + variantKey() + "]");
    }
}
