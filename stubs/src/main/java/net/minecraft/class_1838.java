// Stand-in for Minecraft's net.minecraft.item.ItemUsageContext (ItemUsageContext): who uses which stack on which block face.
package net.minecraft;

public class class_1838 {
    protected final class_1937 world;
    protected final class_1657 player;
    public final class_1799 stack;
    protected final class_3965 hit;

    public class_1838(class_1937 world, class_1657 player, class_1799 stack, class_3965 hit) {
        this.world = world;
        this.player = player;
        this.stack = stack;
        this.hit = hit;
    }

    public class_1657 method_8036() { return player; }
    public class_2338 method_8037() { return hit.getBlockPos(); }
    public class_1937 method_8045() { return world; }
    /**
     * A null player throws here, while Minecraft returns north.
     */
    public class_2350 method_8042() { return class_2350.fromHorizontalDegrees(player.method_36454()); }
}
