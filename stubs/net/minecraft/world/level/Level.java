// Minecraft stand-in, not the mod.
package net.minecraft.world.level;

public class Level {
    public static final String f_46428_ = "minecraft:overworld";
    private final String dimension;

    public Level(String dimension) {
        this.dimension = dimension.intern(); // equal keys are one object
    }

    public String m_46472_() {
        return dimension;
    }
}
