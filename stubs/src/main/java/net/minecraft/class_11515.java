// Stand-in for Minecraft's net.minecraft.client.render.BlockRenderLayer (BlockRenderLayer): how a block's pixels are blended.
package net.minecraft;

public enum class_11515 { field_60925 }
