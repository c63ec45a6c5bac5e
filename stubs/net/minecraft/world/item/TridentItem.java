// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public class TridentItem extends Item {
    public TridentItem(int maxDamage) {
        super(maxDamage);
    }
}
