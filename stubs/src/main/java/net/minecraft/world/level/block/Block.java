// Stand-in for Minecraft 1.20.1: a block with its states, here at most one whole-number property.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.registries.ForgeRegistries;

public class Block {
    private final StateDefinition stateDefinition;

    public Block() {
        stateDefinition = new StateDefinition(List.of(new BlockState(this, Map.of())));
    }

    /** A block whose property takes the values 0 to max. */
    public Block(String property, int max) {
        List<BlockState> states = new ArrayList<>();
        for (int i = 0; i <= max; i++) {
            states.add(new BlockState(this, Map.of(property, String.valueOf(i))));
        }
        stateDefinition = new StateDefinition(states);
    }

    public StateDefinition m_49965_() {
        return stateDefinition;
    }

    @Override
    public String toString() {
        return "Block{" + ForgeRegistries.BLOCKS.getKey(this) + "}";
    }
}
