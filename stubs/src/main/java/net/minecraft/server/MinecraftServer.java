// Stand-in for Minecraft's dedicated server: its worlds, players and commands, ticked by the host.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;
import net.minecraft.class_7157;
import net.minecraft.class_7924;

public class MinecraftServer {
    public static final class_5321<class_1937> OVERWORLD = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655("minecraft", "overworld"));
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
    private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
    private final class_3324 playerManager = new class_3324();

    public MinecraftServer() {
        this.worlds.put(OVERWORLD, new class_3218(this, OVERWORLD));
        CommandRegistrationCallback.EVENT.listeners().forEach(listener -> listener.register(this.dispatcher, new class_7157(), new class_2170.class_5364()));
    }

    public class_3324 method_3760() {
        return this.playerManager;
    }

    /**
     * Creates a world on its first request when a data/<namespace>/dimension/<path>.json resource
     * is on the classpath, while Minecraft's getWorld looks up only worlds made at startup and
     * returns null for any other key.
     */
    public class_3218 method_3847(class_5321<class_1937> key) {
        class_2960 id = key.value();
        if (!this.worlds.containsKey(key) && MinecraftServer.class.getClassLoader().getResource("data/" + id.namespace() + "/dimension/" + id.path() + ".json") != null) {
            this.worlds.put(key, new class_3218(this, key));
        }
        return this.worlds.get(key);
    }

    public void addPlayer(class_3222 player) {
        this.playerManager.method_14571().add(player);
        player.world.players.add(player);
    }

    public int execute(class_3222 player, String command) throws CommandSyntaxException {
        return this.dispatcher.execute(command, new class_2168(player, player.opLevel));
    }

    /**
     * Only end-of-tick listeners fire here, while Fabric also fires START_SERVER_TICK on a real
     * server.
     */
    public void tick() {
        new ArrayList<>(this.worlds.values()).forEach(class_1937::tick);
        ServerTickEvents.END_SERVER_TICK.listeners().forEach(listener -> listener.onEndTick(this));
    }

    public void disconnect(class_3222 player) {
        ServerPlayConnectionEvents.DISCONNECT.listeners().forEach(listener -> listener.onPlayDisconnect(new class_3244(player), this));
        this.playerManager.method_14571().remove(player);
        player.world.players.remove(player);
    }
}
