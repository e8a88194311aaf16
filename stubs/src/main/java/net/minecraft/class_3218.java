// Stand-in for Minecraft's ServerWorld, the only kind of world here; it keeps the particles it spawns.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_3218 extends class_1937 {
    public class_3218(MinecraftServer server, class_5321<class_1937> key) {
        super(server, key);
    }

    public <T extends class_2394> int method_14199(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        this.particles.add(particle);
        return count;
    }
}
