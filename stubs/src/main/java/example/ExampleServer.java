// Example host: loads the mod and plays a dedicated server with one operator player from stdin.
package example;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import net.fabricmc.loader.Launch;
import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_3222;
import net.minecraft.class_7923;
import net.minecraft.server.MinecraftServer;

public class ExampleServer {
    /**
     * Loads the mod, starts a server and adds one operator player (level 4) at 0.5, 64, 0.5 in
     * the overworld.
     */
    public static class_3222 start() throws Exception {
        Launch.run();
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server.method_3847(MinecraftServer.OVERWORLD), 4);
        player.method_5808(0.5, 64, 0.5, 0, 0);
        server.addPlayer(player);
        return player;
    }

    public static void main(String[] args) throws Exception {
        class_3222 player = start();
        MinecraftServer server = player.method_5682();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        int seen = 0;
        for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
            String[] words = line.trim().split("\\s+");
            try {
                if (line.startsWith("/")) server.execute(player, line.substring(1));
                else if (words[0].equals("tick")) for (int i = Integer.parseInt(words[1]); i > 0; i--) server.tick();
                else if (words[0].equals("time")) player.world.timeOfDay = Long.parseLong(words[1]);
                else if (words[0].equals("light")) player.world.light = Integer.parseInt(words[1]);
                else System.out.println("Use /command, tick N, time T, light L or quit");
            } catch (CommandSyntaxException | RuntimeException e) {
                System.out.println(e.getMessage());
            }
            for (; seen < player.chat.size(); seen++) System.out.println("[chat] " + player.chat.get(seen));
            if (!player.actionBar.isEmpty()) System.out.println("[action bar] " + player.actionBar.get(player.actionBar.size() - 1));
            System.out.println(status(player));
        }
        server.disconnect(player);
    }

    private static String status(class_3222 player) {
        class_1937 world = player.world;
        StringBuilder status = new StringBuilder("[status] " + world.key.value() + " at " + position(player) + "; entities:");
        for (class_1297 entity : world.entities) {
            class_7923.field_41177.entries.forEach((id, type) -> {
                if (type == entity.type) status.append(" ").append(id).append(" at ").append(position(entity));
            });
        }
        return status.toString();
    }

    private static String position(class_1297 entity) {
        return String.format(Locale.ROOT, "%.2f, %.2f, %.2f", entity.method_23317(), entity.method_23318(), entity.method_23321());
    }
}
