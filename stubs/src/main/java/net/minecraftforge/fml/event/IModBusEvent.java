// Stand-in for Forge 1.20.1: marks the events posted on the mod buses, which the game bus refuses.
package net.minecraftforge.fml.event;

public interface IModBusEvent {
}
