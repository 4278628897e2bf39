// Stand-in for Minecraft's net.minecraft.entity.player.PlayerEntity (PlayerEntity): name, game mode and every message received, in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1657 extends class_1309 {
    public enum GameMode { SURVIVAL, CREATIVE, SPECTATOR }

    /** A message as the player got it: chat, or the action bar when overlay is set. */
    public record Message(class_2561 text, boolean overlay) {}

    static {
        class_5132.DEFAULTS.put(class_1299.PLAYER, new class_5132.class_5133()
                .method_26868(class_5134.field_23716, 20.0).method_26868(class_5134.field_23719, 0.1).build());
    }

    public final String name;
    public GameMode gameMode = GameMode.SURVIVAL;
    public final List<Message> messages = new ArrayList<>();

    protected class_1657(class_1937 world, String name) {
        super(class_1299.PLAYER, world);
        this.name = name;
    }

    public void method_7353(class_2561 message, boolean overlay) { messages.add(new Message(message, overlay)); }
    public boolean method_68878() { return gameMode == GameMode.CREATIVE; }
    public boolean method_7325() { return gameMode == GameMode.SPECTATOR; }
    public String method_74861() { return name; }
}
