// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public class FlintAndSteelItem extends Item {
    public FlintAndSteelItem(int maxDamage) {
        super(maxDamage);
    }
}
