// Minecraft stand-in, not the mod.
package net.minecraft.world.entity.boss.enderdragon;

public class EndCrystal extends net.minecraft.world.entity.Entity {
}
