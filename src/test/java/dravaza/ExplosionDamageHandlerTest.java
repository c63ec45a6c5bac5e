/*
 * Checks ExplosionDamageHandler.onExplosion against stub players and Detonate events: how much
 * each kind of item is worn, which blasts count, how protection and unbreaking lower the wear, and
 * how breaks are broadcast. The wear helper builds a player through player and an event through
 * blast, then runs the handler once. Expected values rest on the stubs' fixed item limits and on
 * the player's random being seeded with 1.
 */
package dravaza;

import static net.minecraft.world.InteractionHand.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.boss.enderdragon.EndCrystal;
import net.minecraft.world.entity.item.PrimedTnt;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Fireball;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.*;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.junit.Test;

public class ExplosionDamageHandlerTest {

    @Test
    public void hostLoadsModAndSubscribesHandler() throws Exception {
        String toml = new String(getClass().getResourceAsStream("/META-INF/mods.toml").readAllBytes());
        // The annotation's id must appear as a modId entry in mods.toml, which is read from the
        // classpath root.
        assertTrue(toml.contains("modId = \"" + DravazaMod.class.getAnnotation(Mod.class).value() + "\""));
        assertTrue(ExplosionDamageHandler.class.isAnnotationPresent(Mod.EventBusSubscriber.class));
        Player player = player(new TieredItem(Tiers.IRON, 9));
        ExplosionEvent event = blast(new Creeper(), Level.f_46428_, player);
        // Calls every @SubscribeEvent method statically, the way a host would, instead of calling
        // onExplosion by name.
        for (Method method : ExplosionDamageHandler.class.getMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                method.invoke(null, event);
            }
        }
        assertEquals(3, player.mainHand.m_41773_());
    }

    @Test
    public void blastWearsEachTableItemByItsAmountAndNothingElse() {
        Player player = player(new TieredItem(Tiers.GOLD, 9));
        List<ItemStack> armor = List.of(new ItemStack(Items.f_42741_), new ItemStack(Items.f_42354_),
                new ItemStack(new ShieldItem(9)), new ItemStack(new Item(9)));
        player.armor.addAll(armor);
        ExplosionDamageHandler.onExplosion(blast(new Creeper(), Level.f_46428_, new Creeper(), player));
        assertEquals(8, player.mainHand.m_41773_());
        // Each value stays below its stack's limit (432, 275, 9 and 9, with the gold hand at 8 of
        // 9), which is why no break is broadcast.
        assertEquals(List.of(10, 3, 5, 0), armor.stream().map(ItemStack::m_41773_).toList());
        assertTrue(player.brokenHands.isEmpty());
    }

    @Test
    public void gearWornToItsLimitBreaksAndBroadcastsItsHand() {
        // The wood tier wears by 6, as the source test shows, which exactly reaches this limit, so
        // the main hand breaks.
        Player player = player(new TieredItem(Tiers.WOOD, 6));
        player.offHand = new ItemStack(new BowItem(3));
        player.usedHand = OFF_HAND;
        ItemStack elytra = new ItemStack(Items.f_42741_);
        // 425 plus the elytra's wear of 10 from the table test gives 435, past its 432; the null
        // random and player work only because the stack has no unbreaking level.
        elytra.m_220157_(425, null, null);
        player.armor.add(elytra);
        ExplosionDamageHandler.onExplosion(blast(new PrimedTnt(), Level.f_46428_, player));
        assertTrue(player.mainHand.m_41619_() && player.offHand.m_41619_() && elytra.m_41619_());
        assertEquals(List.of(MAIN_HAND, OFF_HAND, OFF_HAND), player.brokenHands);
    }

    @Test
    public void onlyListedSourcesAndSourcelessBlastsOutsideTheOverworldWearGear() {
        for (Entity source : new Entity[] {new Creeper(), new PrimedTnt(), new Fireball(), new EndCrystal()}) {
            assertEquals(6, wear(source, Level.f_46428_));
        }
        // With no source, only the dimension decides: the nether wears gear and the overworld does
        // not, while a player-caused blast wears nothing even in the nether.
        assertEquals(6, wear(null, "minecraft:the_nether"));
        assertEquals(0, wear(null, Level.f_46428_));
        assertEquals(0, wear(new Player(), "minecraft:the_nether"));
    }

    @Test
    public void blastProtectionIsSummedOverArmorAndFloored() {
        // Two pieces of level 2 make 4 levels; at 5% a level, as the 16-level note implies, 6 ×
        // 0.8 = 4.8, which floors to 4.
        assertEquals(4, wear(new Creeper(), Level.f_46428_, 2, 2));
        // 16 levels leave 0.2: 2 of the elytra's 10, and 1 at least of the helmet's 3.
        Player player = player(Items.f_42741_, 4, 4, 4, 4);
        player.offHand = new ItemStack(Items.f_42354_);
        ExplosionDamageHandler.onExplosion(blast(new Creeper(), Level.f_46428_, player));
        assertEquals(2, player.mainHand.m_41773_());
        assertEquals(1, player.offHand.m_41773_());
    }

    @Test
    public void unbreakingTakesAPointOnlyOnADrawOfZero() {
        Player player = player(Items.f_42741_);
        player.mainHand.enchantments.put(Enchantments.f_44986_, 2);
        // The expected 2 holds only because the handler's draws come from the player's random with
        // its fixed seed.
        ExplosionDamageHandler.onExplosion(blast(new Creeper(), Level.f_46428_, player));
        // A java.util.Random seeded with 1 gives 0 at 2 of its first 10 draws below 3.
        assertEquals(2, player.mainHand.m_41773_());
    }

    /**
     * Returns the main-hand damage of a wood-tier hand with limit 9, so 6 is the unreduced wear
     * and 0 means the blast was ignored.
     */
    private static int wear(Entity source, String dimension, int... blastProtection) {
        Player player = player(new TieredItem(Tiers.WOOD, 9), blastProtection);
        ExplosionDamageHandler.onExplosion(blast(source, dimension, player));
        return player.mainHand.m_41773_();
    }

    private static Player player(Item mainHand, int... blastProtection) {
        Player player = new Player();
        player.mainHand = new ItemStack(mainHand);
        // Each level becomes its own plain Item piece with limit 9, a kind the table test shows
        // takes no wear itself.
        for (int level : blastProtection) {
            ItemStack piece = new ItemStack(new Item(9));
            piece.enchantments.put(Enchantments.f_44968_, level);
            player.armor.add(piece);
        }
        return player;
    }

    /**
     * List.of makes the caught list immutable and rejects null entities; a null source is still
     * allowed.
     */
    private static ExplosionEvent.Detonate blast(Entity source, String dimension, Entity... caught) {
        return new ExplosionEvent.Detonate(new Level(dimension), new Explosion(source), List.of(caught));
    }
}
