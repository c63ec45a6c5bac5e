// Minecraft stand-in, not the mod.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;

public class ItemStack {
    public final Map<Enchantment, Integer> enchantments = new HashMap<>();
    private final Item item;
    private int count = 1;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item m_41720_() {
        return item;
    }

    public boolean m_41619_() {
        return item == null || count <= 0;
    }

    public boolean m_41763_() {
        return item != null && item.maxDamage > 0;
    }

    public int m_41773_() {
        return damage;
    }

    public int m_41776_() {
        return item.maxDamage;
    }

    public void m_41764_(int count) {
        this.count = count;
    }

    /**
     * Minecraft returns whether the stack broke, skips undamageable stacks and gives armor other
     * unbreaking odds; this stub does none of these.
     */
    public void m_220157_(int amount, RandomSource random, ServerPlayer player) {
        int unbreaking = EnchantmentHelper.m_44843_(Enchantments.f_44986_, this);
        for (int i = 0; i < amount; i++) {
            if (unbreaking <= 0 || random.m_188503_(unbreaking + 1) == 0) {
                damage++;
            }
        }
    }
}
