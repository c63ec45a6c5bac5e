// Minecraft stand-in, not the mod.
package net.minecraft.world.item.enchantment;

public class Enchantment {
}
