// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

public class TieredItem extends Item {
    private final Tier tier;

    /**
     * Durability here is independent of the tier, unlike Minecraft.
     */
    public TieredItem(Tier tier, int maxDamage) {
        super(maxDamage);
        this.tier = tier;
    }

    public Tier m_43314_() {
        return tier;
    }
}
