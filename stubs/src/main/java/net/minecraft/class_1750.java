// Stand-in for Minecraft's net.minecraft.item.ItemPlacementContext (ItemPlacementContext): the clicked block if it can be replaced, else the one beside the clicked face.
package net.minecraft;

public class class_1750 extends class_1838 {
    private final class_2338 pos;

    public class_1750(class_1838 context) {
        super(context.world, context.player, context.stack, context.hit);
        class_2338 clicked = context.hit.getBlockPos();
        pos = world.method_8320(clicked).method_45474() ? clicked : clicked.method_10093(context.hit.getSide());
    }

    @Override public class_2338 method_8037() { return pos; }

    public boolean canPlace() { return world.method_8320(pos).method_45474() && !world.method_31606(pos); }
}
