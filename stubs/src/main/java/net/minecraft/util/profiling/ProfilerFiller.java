// Stand-in for Minecraft 1.20.1: the profiler handed to reload steps.
package net.minecraft.util.profiling;

public interface ProfilerFiller {
}
