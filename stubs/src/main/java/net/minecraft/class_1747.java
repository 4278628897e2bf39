// Stand-in for Minecraft's net.minecraft.item.BlockItem (BlockItem): places its block where the context allows.
package net.minecraft;

public class class_1747 extends class_1792 {
    private final class_2248 block;

    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        this.block = block;
    }

    public class_2248 getBlock() { return block; }

    @Override public class_1269 method_7884(class_1838 context) { return method_7712(new class_1750(context)); }

    /** Sets the block's placement state at the context's position when that block can be replaced; uses up one item unless creative. */
    public class_1269 method_7712(class_1750 context) {
        if (!context.canPlace()) return class_1269.field_5814;
        class_2680 state = block.method_9605(context);
        if (state == null || !context.method_8045().method_8652(context.method_8037(), state, 11)) return class_1269.field_5814;
        class_1657 player = context.method_8036();
        if (!player.method_68878()) context.stack.decrement(1);
        return class_1269.field_5812;
    }
}
