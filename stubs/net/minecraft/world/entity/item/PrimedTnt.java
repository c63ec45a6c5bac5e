// Minecraft stand-in, not the mod.
package net.minecraft.world.entity.item;

public class PrimedTnt extends net.minecraft.world.entity.Entity {
}
