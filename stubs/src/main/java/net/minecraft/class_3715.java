// Stand-in for Minecraft's net.minecraft.block.LecternBlock (LecternBlock): a facing lectern holding one book.
package net.minecraft;

public class class_3715 extends class_2248 {
    public static final class_2754<class_2350> field_16404 = class_2754.HORIZONTAL_FACING;

    public class_3715(class_4970.class_2251 settings) { super(settings); }

    @Override protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(field_16404);
    }

    /** Puts the book on the lectern at pos when it holds none yet. */
    public static boolean method_17472(class_1309 user, class_1937 world, class_2338 pos, class_2680 state, class_1799 stack) {
        if (world.method_8321(pos) instanceof class_2586.Lectern lectern && lectern.book == null) {
            lectern.book = stack;
            return true;
        }
        return false;
    }
}
