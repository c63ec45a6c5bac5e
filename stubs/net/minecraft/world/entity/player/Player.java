// Minecraft stand-in, not the mod.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.ItemStack;

public class Player extends Entity {
    public ItemStack mainHand = new ItemStack(null);
    public ItemStack offHand = new ItemStack(null);
    public final List<ItemStack> armor = new ArrayList<>();
    public InteractionHand usedHand = InteractionHand.MAIN_HAND;
    public final List<InteractionHand> brokenHands = new ArrayList<>();
    /**
     * A fixed seed of 1 makes the draws repeat on each run, unlike the game's random.
     */
    private final RandomSource random = new RandomSource(1);

    public ItemStack m_21205_() {
        return mainHand;
    }

    public ItemStack m_21206_() {
        return offHand;
    }

    public Iterable<ItemStack> m_6168_() {
        return armor;
    }

    public RandomSource m_217043_() {
        return random;
    }

    public InteractionHand m_7655_() {
        return usedHand;
    }

    /**
     * Only records the hand.
     */
    public void m_21190_(InteractionHand hand) {
        brokenHands.add(hand);
    }
}
