// Forge stand-in, not the mod.
package net.minecraftforge.fml.common;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

import java.lang.annotation.Retention;

@Retention(RUNTIME)
public @interface Mod {
    String value();

    /**
     * Has none of Forge's bus, modid or side options.
     */
    @Retention(RUNTIME)
    @interface EventBusSubscriber {
    }
}
