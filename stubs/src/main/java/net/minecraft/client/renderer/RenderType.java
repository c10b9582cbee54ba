// Stand-in for Minecraft 1.20.1: the chunk render types, known by name.
package net.minecraft.client.renderer;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;

public class RenderType {
    private static final RenderType SOLID = new RenderType("solid");
    public static final RenderType f_110374_ = new RenderType("cutout");
    public static final RenderType f_110373_ = new RenderType("cutout_mipped");
    public static final RenderType f_110375_ = new RenderType("translucent");
    public static final RenderType f_110388_ = new RenderType("tripwire");
    /**
     * Only these five chunk layers are known by name here; Minecraft's RenderType defines many
     * more types.
     */
    private static final Map<String, RenderType> BY_NAME = Map.of("solid", SOLID, "cutout", f_110374_, "cutout_mipped", f_110373_, "translucent", f_110375_, "tripwire", f_110388_);
    private final String name;

    private RenderType(String name) {
        this.name = name;
    }

    public static RenderType m_110451_() {
        return SOLID;
    }

    /** The render type a model's "render_type" names; solid for an unknown one. */
    public static RenderType byName(ResourceLocation name) {
        return BY_NAME.getOrDefault(name.path(), SOLID);
    }

    @Override
    public String toString() {
        return name;
    }
}
