// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public class ShieldItem extends Item {
    public ShieldItem(int maxDamage) {
        super(maxDamage);
    }
}
