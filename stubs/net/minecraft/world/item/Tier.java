// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public interface Tier {
}
