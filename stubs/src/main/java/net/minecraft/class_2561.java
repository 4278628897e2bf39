// Stand-in for Minecraft's net.minecraft.text.Text (Text): a chat component.
package net.minecraft;

public interface class_2561 {
    static class_5250 method_43470(String string) { return new class_5250(string); }

    /** The plain text, siblings included. */
    String getString();
}
