/*
 * Wears down the held items and armor of players caught in certain explosions. Each Detonate event
 * is filtered by its source entity, or, when it has none, by dimension. Each affected player then
 * has every damageable, listed item worn by a per-item base amount, scaled down by the enchantment
 * levels summed across the armor stacks. A stack that reaches its limit is emptied and the
 * player's break callback is fired for the hand that held it.
 */
package dravaza;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.FishingRodItem;
import net.minecraft.world.item.FlintAndSteelItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShieldItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TieredItem;
import net.minecraft.world.item.Tiers;
import net.minecraft.world.item.TridentItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class ExplosionDamageHandler {

    /**
     * Runs once per Detonate event, when the explosion already knows which entities it hits, so
     * those entities can be walked here.
     */
    @SubscribeEvent
    public static void onExplosion(ExplosionEvent.Detonate event) {
        Explosion explosion = event.getExplosion();
        Level level = event.getLevel();

        if (!isRelevantExplosion(explosion, level)) {
            return;
        }

        // Only players are handled; every other affected entity is skipped.
        for (Entity entity : event.getAffectedEntities()) {
            if (!(entity instanceof Player player)) {
                continue;
            }
            damagePlayerItems(player);
        }
    }

    /**
     * Two entities are read from the explosion; an EndCrystal counts if it appears as either one,
     * while the other types are matched only on the first.
     */
    private static boolean isRelevantExplosion(Explosion explosion, Level level) {
        Entity source = explosion.m_253049_();
        Entity exploder = explosion.getExploder();
        
        // Allow explosions from: Creeper, TNT, Fireball, End Crystal
        if (source instanceof Creeper
            || source instanceof PrimedTnt
            || source instanceof Fireball
            || source instanceof EndCrystal
            || exploder instanceof EndCrystal) {
            return true;
        }
        
        // Explosions without a source entity count everywhere except the overworld
        if (source == null && level.m_46472_() != Level.f_46428_) {
            return true;
        }
        
        return false;
    }

    /**
     * Blast protection is summed once and reused, so every hand and armor item gets the same
     * multiplier.
     */
    private static void damagePlayerItems(Player player) {
        int blastProtection = getTotalBlastProtection(player);

        ItemStack mainHand = player.m_21205_();
        damageHandItem(player, mainHand, blastProtection, true);

        ItemStack offHand = player.m_21206_();
        damageHandItem(player, offHand, blastProtection, false);

        // Damage armor
        for (ItemStack armorItem : player.m_6168_()) {
            damageItem(player, armorItem, blastProtection);
        }
    }

    /**
     * Same steps as damageItem; the only difference is that the break callback gets a fixed hand
     * chosen by isMainHand.
     */
    private static void damageHandItem(Player player, ItemStack stack, int blastProtection, boolean isMainHand) {
        int baseDamage = getExplosionDamage(stack);
        if (baseDamage <= 0 || stack.m_41619_() || !stack.m_41763_()) {
            return;
        }

        // Each enchantment level removes 8 percent, e.g. a total of 3 gives 1 - 0.24 = 0.76; from
        // a total of 10 on, the floor of 0.2 applies, so damage is never reduced by more than 80
        // percent.
        double protectionMultiplier = 1.0 - (blastProtection * 0.08);
        if (protectionMultiplier < 0.2) {
            protectionMultiplier = 0.2;
        }

        // Math.max runs before the int cast, so at least 1 point is applied, e.g. base 1 at
        // multiplier 0.2 gives 1; base 6 at 0.76 gives 4.56, truncated to 4.
        int finalDamage = (int) Math.max(1.0, baseDamage * protectionMultiplier);

        RandomSource random = player.m_217043_();
        // The stack's damage method rolls Unbreaking for each point, so it is not rolled here.
        for (int i = 0; i < finalDamage; i++) {
            // A ServerPlayer is passed when there is one; any other player passes null instead.
            if (player instanceof ServerPlayer serverPlayer) {
                stack.m_220157_(1, random, serverPlayer);
            } else {
                stack.m_220157_(1, random, null);
            }
        }

        // Once the damage value reaches the stack's limit, the count is set to 0 and the break
        // callback runs for the matching hand.
        if (stack.m_41773_() >= stack.m_41776_()) {
            stack.m_41764_(0);
            player.m_21190_(isMainHand ? InteractionHand.MAIN_HAND : InteractionHand.OFF_HAND);
        }
    }

    private static void damageItem(Player player, ItemStack stack, int blastProtection) {
        int baseDamage = getExplosionDamage(stack);
        if (baseDamage <= 0 || stack.m_41619_() || !stack.m_41763_()) {
            return;
        }

        double protectionMultiplier = 1.0 - (blastProtection * 0.08);
        if (protectionMultiplier < 0.2) {
            protectionMultiplier = 0.2;
        }

        int finalDamage = (int) Math.max(1.0, baseDamage * protectionMultiplier);

        RandomSource random = player.m_217043_();
        for (int i = 0; i < finalDamage; i++) {
            if (player instanceof ServerPlayer serverPlayer) {
                stack.m_220157_(1, random, serverPlayer);
            } else {
                stack.m_220157_(1, random, null);
            }
        }

        if (stack.m_41773_() >= stack.m_41776_()) {
            stack.m_41764_(0);
            // Armor has no fixed hand, so the callback gets whatever hand m_7655_ returns for the
            // player.
            player.m_21190_(player.m_7655_());
        }
    }

    /**
     * Levels are added up across all stacks from m_6168_ with no cap; the 0.2 floor in the damage
     * methods is the only limit.
     */
    private static int getTotalBlastProtection(Player player) {
        int total = 0;
        for (ItemStack stack : player.m_6168_()) {
            total += EnchantmentHelper.m_44843_(Enchantments.f_44968_, stack);
        }
        return total;
    }

    /**
     * Returns the base points for one explosion; 0 means the item is left untouched, and empty or
     * non-damageable stacks always get 0.
     */
    private static int getExplosionDamage(ItemStack stack) {
        if (stack.m_41619_() || !stack.m_41763_()) {
            return 0;
        }

        Item item = stack.m_41720_();

        // Differentiated explosion damage by material
        if (item instanceof TieredItem tiered) {
            Tier tier = tiered.m_43314_(); // getTier()
            
            if (tier == Tiers.WOOD) return 6; // Wood takes 6 damage per explosion (very fragile)
            if (tier == Tiers.GOLD) return 8; // Gold takes 8 damage per explosion (extremely fragile)
            if (tier == Tiers.STONE) return 4; // Stone takes 4 damage per explosion
            if (tier == Tiers.IRON) return 3; // Iron takes 3 damage per explosion (still fragile!)
            if (tier == Tiers.DIAMOND) return 2; // Diamond takes 2 damage per explosion
            if (tier == Tiers.NETHERITE) return 1; // Netherite takes 1 damage per explosion (still damaged!)
            
            return 3; // fallback to iron-like damage
        }

        if (item instanceof FishingRodItem) {
            return 4; // Fishing rod takes same damage as stone tools
        }
        if (item instanceof BowItem) {
            return 4; // Bow takes same damage as stone tools
        }
        if (item instanceof CrossbowItem) {
            return 4; // Crossbow takes same damage as stone tools
        }
        if (item instanceof FlintAndSteelItem) {
            return 2; // Flint and steel takes same damage as diamond
        }

        // These two matches compare identity with single item constants, so only those exact items
        // get these values, and they take precedence over the ShieldItem and TridentItem checks
        // below.
        if (item == Items.f_42741_) {
            return 10;
        }
        if (item == Items.f_42354_) {
            return 3;  
        }
        if (item instanceof ShieldItem) {
            return 5; // Shield items take 5 damage per explosion
        }

        // Trident has same explosion damage as bow
        if (item instanceof TridentItem) {
            return 4;
        }

        return 0; // Everything else takes no explosion damage
    }
}
