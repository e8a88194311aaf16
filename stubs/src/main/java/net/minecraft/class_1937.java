// Stand-in for Minecraft's World: blocks, entities, players, time, light and the sounds played, in memory.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.server.MinecraftServer;

public class class_1937 {
    public record Sound(class_3414 sound, double x, double y, double z) {
    }

    public boolean field_9236;
    public final MinecraftServer server;
    public final class_5321<class_1937> key;
    private final Map<class_2338, class_2680> blocks = new HashMap<>();
    private final Map<class_2338, class_2586> blockEntities = new HashMap<>();
    public final List<class_1297> entities = new ArrayList<>();
    public final List<class_3222> players = new ArrayList<>();
    public final List<Sound> sounds = new ArrayList<>();
    public final List<class_2394> particles = new ArrayList<>();
    public class_5819 random = new class_5819();
    public int light = 15;
    public long time;
    public long timeOfDay;

    public class_1937(MinecraftServer server, class_5321<class_1937> key) {
        this.server = server;
        this.key = key;
    }

    public class_2680 method_8320(class_2338 pos) {
        return this.blocks.getOrDefault(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8501(class_2338 pos, class_2680 state) {
        return this.method_8652(pos, state, 3);
    }

    /**
     * Flags are ignored and no neighbors are updated; only one block kind gets a block entity,
     * unlike Minecraft, where each block with one does.
     */
    public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
        this.blocks.put(pos, state);
        if (state.method_27852(class_2246.field_10034)) this.blockEntities.put(pos, new class_2595());
        else this.blockEntities.remove(pos);
        return true;
    }

    public class_2586 method_8321(class_2338 pos) {
        return this.blockEntities.get(pos);
    }

    /**
     * The drop flag is ignored: nothing drops and no break effects play.
     */
    public boolean method_22352(class_2338 pos, boolean drop) {
        return this.method_8501(pos, class_2246.AIR.method_9564());
    }

    public boolean method_8649(class_1297 entity) {
        return this.entities.add(entity);
    }

    @SuppressWarnings("unchecked")
    public <T extends class_1297> List<T> method_18023(class_1299<T> type, class_238 box, Predicate<? super T> predicate) {
        List<T> found = new ArrayList<>();
        for (class_1297 entity : this.entities) {
            if (entity.type == type && entity.method_5829().intersects(box) && predicate.test((T) entity)) found.add((T) entity);
        }
        return found;
    }

    /**
     * Spectators are not skipped, and a negative distance is squared, so it does not mean
     * unlimited as in Minecraft.
     */
    public class_1657 method_18460(class_1297 entity, double maxDistance) {
        class_1657 closest = null;
        for (class_3222 player : this.players) {
            double distance = player.method_5858(entity);
            if (distance < maxDistance * maxDistance && (closest == null || distance < closest.method_5858(entity))) closest = player;
        }
        return closest;
    }

    /**
     * Every position gets the same light level.
     */
    public int method_22339(class_2338 pos) {
        return this.light;
    }

    public long method_8510() {
        return this.time;
    }

    public long method_8532() {
        return this.timeOfDay;
    }

    public void method_8396(class_1657 except, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.method_43128(except, pos.x() + 0.5, pos.y() + 0.5, pos.z() + 0.5, sound, category, volume, pitch);
    }

    public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
        this.sounds.add(new Sound(sound, x, y, z));
    }

    public class_5819 method_8409() {
        return this.random;
    }

    public void tick() {
        this.time++;
        this.timeOfDay++;
        for (class_1297 entity : new ArrayList<>(this.entities)) {
            if (!entity.removed) entity.method_5773();
        }
        for (class_3222 player : new ArrayList<>(this.players)) {
            player.method_5773();
        }
    }
}
