// Stand-in for Minecraft's net.minecraft.block.HorizontalFacingBlock (HorizontalFacingBlock): declares FACING; subclasses add it.
package net.minecraft;

import com.mojang.serialization.MapCodec;

public abstract class class_2383 extends class_2248 {
    public static final class_2754<class_2350> field_11177 = class_2754.HORIZONTAL_FACING;

    protected class_2383(class_4970.class_2251 settings) { super(settings); }

    @Override protected abstract MapCodec<? extends class_2383> method_53969();
}
