// Stand-in for Minecraft's net.minecraft.client.world.ClientWorld (ClientWorld): the client's view of the integrated server's overworld (no networking).
package net.minecraft;

import java.util.List;

public class class_638 extends class_1937 {
    public final class_3218 server;

    public class_638(class_3218 server) { this.server = server; }

    @Override public boolean method_8608() { return true; }
    @Override public class_2680 method_8320(class_2338 pos) { return server.method_8320(pos); }
    @Override public class_2586 method_8321(class_2338 pos) { return server.method_8321(pos); }
    /**
     * Writes, like every call here, go to the server world; the game's client world changes only
     * its own copy.
     */
    @Override public boolean method_8652(class_2338 pos, class_2680 state, int flags) { return server.method_8652(pos, state, flags); }
    @Override public List<class_1297> entities() { return server.entities(); }
    @Override public List<? extends class_1657> method_18456() { return server.method_18456(); }
    @Override public long method_8532() { return server.method_8532(); }
    @Override public class_5819 method_8409() { return server.method_8409(); }
    public class_5321<class_1937> method_27983() { return server.method_27983(); }

    @Override public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        server.method_8396(source, pos, sound, category, volume, pitch);
    }
}
