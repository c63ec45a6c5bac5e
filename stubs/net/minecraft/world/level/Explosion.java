// Minecraft stand-in, not the mod.
package net.minecraft.world.level;

import net.minecraft.world.entity.Entity;

public class Explosion {
    private final Entity source;

    public Explosion(Entity source) {
        this.source = source;
    }

    /**
     * Same entity as getExploder, unlike Minecraft.
     */
    public Entity m_253049_() {
        return source;
    }

    public Entity getExploder() {
        return source;
    }
}
