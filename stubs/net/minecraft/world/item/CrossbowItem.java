// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public class CrossbowItem extends Item {
    public CrossbowItem(int maxDamage) {
        super(maxDamage);
    }
}
