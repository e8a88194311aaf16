package com.example;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import example.ExampleServer;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.server.MinecraftServer;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod as the example does: a server with one operator player at 0.5, 64, 0.5 looking
 * along +z, whose rolls never fire unless a test says so.
 */
abstract class HostTest {
    MinecraftServer server;
    class_3222 player;
    class_3218 world;

    @BeforeEach
    void start() throws Exception {
        this.player = ExampleServer.start();
        this.server = this.player.method_5682();
        this.world = this.player.method_51469();
        this.player.random = fixed(0.5f, 0);
    }

    /** A random whose floats and doubles are always value and whose ints are index, kept in bounds. */
    static class_5819 fixed(float value, int index) {
        return new class_5819() {
            @Override
            public int method_43048(int bound) {
                return Math.min(index, bound - 1);
            }

            @Override
            public float method_43057() {
                return value;
            }

            @Override
            public double method_43058() {
                return value;
            }

            @Override
            public boolean method_43056() {
                return index == 0;
            }
        };
    }

    void run(String command) throws CommandSyntaxException {
        this.server.execute(this.player, command);
    }

    void tick(int ticks) {
        for (int i = 0; i < ticks; i++) this.server.tick();
    }

    float sanity() {
        return HorrorMod.sanityLevels.getOrDefault(this.player.method_5667(), 100.0f);
    }

    /** Spawns a stalker of that type with /spawntype, at 7.5, 64, 7.5, and returns it. */
    StalkerEntity spawn(String type) throws CommandSyntaxException {
        this.run("spawntype " + type);
        return (StalkerEntity) this.player.method_51469().entities.get(this.player.method_51469().entities.size() - 1);
    }
}
