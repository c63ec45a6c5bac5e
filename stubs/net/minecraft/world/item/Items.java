// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public class Items {
    public static final Item f_42741_ = new Item(432);
    public static final Item f_42354_ = new Item(275);
}
