// Minecraft stand-in, not the mod.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment f_44968_ = new Enchantment();
    public static final Enchantment f_44986_ = new Enchantment();
}
