// Forge stand-in, not the mod.
package net.minecraftforge.eventbus.api;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface SubscribeEvent {
}
