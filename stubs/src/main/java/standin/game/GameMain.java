// Stand-in host: the start. Ticks the server 20 times a second, runs each line typed on standard input as the player's command and prints what the player receives; "stop" or end of input saves and exits.
package standin.game;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.class_1657;

public final class GameMain {
    public static void main(String[] args) throws Exception {
        Game.start();
        LinkedBlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line; (line = in.readLine()) != null; ) lines.add(line.trim());
            } catch (Exception ignored) {
            }
            lines.add("stop");
        });
        reader.setDaemon(true);
        reader.start();
        System.out.println("Surveyed stand-in: world \"world\" started; type a command (e.g. /survey status), or stop.");
        int printed = 0;
        long next = System.nanoTime();
        while (true) {
            String line;
            boolean stop = false;
            while ((line = lines.poll()) != null) {
                if (line.isEmpty()) continue;
                if (line.equals("stop") || line.equals("/stop")) { stop = true; break; }
                // Each line runs as the player's command, unlike a dedicated server console, whose
                // commands come from the server itself.
                Game.command(line);
            }
            for (; printed < Game.player().messages.size(); printed++) {
                class_1657.Message m = Game.player().messages.get(printed);
                System.out.println((m.overlay() ? "[action bar] " : "") + m.text().getString());
            }
            if (stop) break;
            Game.tick(1);
            // One frame is drawn per tick here; the real client draws frames apart from ticks.
            Client.renderFrame();
            next += 50_000_000L;
            long wait = next - System.nanoTime();
            // A late tick is never skipped here, so missed ticks run back to back. The vanilla
            // server gives up catching up once it falls too far behind.
            if (wait > 0) Thread.sleep(wait / 1_000_000L, (int) (wait % 1_000_000L));
        }
        Game.stop();
        System.out.println("Stopped; world saved.");
    }
}
