// Minecraft stand-in, not the mod.
package net.minecraft.world.entity.monster;

public class Creeper extends net.minecraft.world.entity.Entity {
}
