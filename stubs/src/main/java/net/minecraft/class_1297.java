// Stand-in for Minecraft's Entity: position, look, velocity and world; a tick moves it by its velocity.
package net.minecraft;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;

public class class_1297 {
    public final class_1299<?> type;
    public class_1937 world;
    public class_5819 random = new class_5819();
    public boolean field_6037;
    public boolean removed;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yaw, pitch;
    private class_243 velocity = new class_243(0, 0, 0);
    private boolean invisible;

    public class_1297(class_1299<?> type, class_1937 world) {
        this.type = type;
        this.world = world;
    }

    public double method_23317() {
        return this.x;
    }

    public double method_23318() {
        return this.y;
    }

    public double method_23321() {
        return this.z;
    }

    public double method_23320() {
        return this.y + this.type.height * 0.85;
    }

    public class_243 method_19538() {
        return new class_243(this.x, this.y, this.z);
    }

    public class_2338 method_24515() {
        return new class_2338((int) Math.floor(this.x), (int) Math.floor(this.y), (int) Math.floor(this.z));
    }

    public float method_36454() {
        return this.yaw;
    }

    /**
     * The tick delta is ignored; Minecraft interpolates yaw and pitch with it.
     */
    public class_243 method_5828(float tickDelta) {
        double pitch = Math.toRadians(this.pitch);
        double yaw = Math.toRadians(-this.yaw);
        return new class_243(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public class_2350 method_5735() {
        return class_2350.values()[Math.floorMod((int) Math.floor(this.yaw / 90.0 + 0.5), 4)];
    }

    public class_238 method_5829() {
        double half = this.type.width / 2.0;
        return new class_238(this.x - half, this.y, this.z - half, this.x + half, this.y + this.type.height, this.z + half);
    }

    public void method_5808(double x, double y, double z, float yaw, float pitch) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }

    public class_243 method_18798() {
        return this.velocity;
    }

    public void method_18800(double x, double y, double z) {
        this.velocity = new class_243(x, y, z);
    }

    public void method_5762(double x, double y, double z) {
        this.velocity = this.velocity.method_1019(new class_243(x, y, z));
    }

    public double method_5858(class_1297 other) {
        class_243 d = this.method_19538().method_1020(other.method_19538());
        return d.method_1026(d);
    }

    public boolean method_5767() {
        return this.invisible;
    }

    public void method_5648(boolean invisible) {
        this.invisible = invisible;
    }

    /**
     * Removes the entity from the world's list at once; Minecraft only marks it and lets the world
     * drop it later.
     */
    public void method_31472() {
        this.removed = true;
        this.world.entities.remove(this);
    }

    public class_1937 method_37908() {
        return this.world;
    }

    public class_5819 method_59922() {
        return this.random;
    }

    public UUID method_5667() {
        return this.uuid;
    }

    public MinecraftServer method_5682() {
        return this.world.server;
    }

    /**
     * Adds the whole velocity to the position once, then zeroes it; Minecraft's base entity tick
     * does not move the entity like this.
     */
    public void method_5773() {
        this.x += this.velocity.field_1352;
        this.y += this.velocity.field_1351;
        this.z += this.velocity.field_1350;
        this.velocity = new class_243(0, 0, 0);
    }
}
