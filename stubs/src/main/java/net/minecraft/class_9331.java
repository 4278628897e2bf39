// Stand-in for Minecraft's net.minecraft.component.ComponentType (ComponentType): names a kind of item data.
package net.minecraft;

public record class_9331<T>(String id) {
}
