// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public class FishingRodItem extends Item {
    public FishingRodItem(int maxDamage) {
        super(maxDamage);
    }
}
