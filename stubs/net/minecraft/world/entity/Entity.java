// Minecraft stand-in, not the mod.
package net.minecraft.world.entity;

public class Entity {
}
