// Plays the host's part, not the mod's: Minecraft's creeper blast, and Forge loading the mod.
import dravaza.DravazaMod;
import dravaza.ExplosionDamageHandler;
import java.lang.reflect.Method;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.*;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Explosion;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.level.ExplosionEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class ExplosionExample {

    /**
     * Builds one player, sends a single creeper blast through the mod's subscribers, then prints
     * each stack's wear and any break broadcasts.
     */
    public static void main(String[] args) throws Exception {
        ServerPlayer player = new ServerPlayer();
        player.mainHand = new ItemStack(new TieredItem(Tiers.DIAMOND, 1561));
        ItemStack helmet = new ItemStack(Items.f_42354_);
        helmet.enchantments.put(Enchantments.f_44968_, 4);
        ItemStack elytra = new ItemStack(Items.f_42741_);
        // All 428 points land because the elytra has no unbreaking level, so the player's random
        // is not drawn yet; the elytra is left 4 short of its 432.
        elytra.m_220157_(428, player.m_217043_(), player);
        player.armor.addAll(List.of(helmet, elytra));
        String[] names = {"diamond sword", "turtle helmet, blast protection 4", "elytra"};
        List<ItemStack> gear = List.of(player.mainHand, helmet, elytra);
        // The snapshot is taken before the event is posted, so the printout can show each stack's
        // change.
        int[] before = gear.stream().mapToInt(ItemStack::m_41773_).toArray();
        Creeper creeper = new Creeper();
        // The creeper is both the blast's source and one of the caught entities, next to the
        // player.
        ExplosionEvent event = new ExplosionEvent.Detonate(new Level(Level.f_46428_), new Explosion(creeper), List.of(player, creeper));

        // As Forge: construct the @Mod class, and post to the @Mod.EventBusSubscriber's @SubscribeEvent methods.
        for (Class<?> type : List.of(DravazaMod.class, ExplosionDamageHandler.class)) {
            if (type.isAnnotationPresent(Mod.class)) {
                type.getDeclaredConstructor().newInstance();
                System.out.println("Loaded mod " + type.getAnnotation(Mod.class).value());
            }
            if (type.isAnnotationPresent(Mod.EventBusSubscriber.class)) {
                for (Method method : type.getMethods()) {
                    // Only static methods can work here, since invoke gets a null receiver; the
                    // parameter check skips handlers written for other event types.
                    if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(null, event);
                    }
                }
            }
        }

        for (int i = 0; i < names.length; i++) {
            ItemStack stack = gear.get(i);
            System.out.println(names[i] + ": damage " + before[i] + " -> " + stack.m_41773_() + " of " + stack.m_41776_()
                    + (stack.m_41619_() ? ", broken" : ""));
        }
        // Lists, in call order, each hand the handler reported through the player's break
        // broadcast.
        System.out.println("Break broadcasts: " + player.brokenHands);
    }
}
