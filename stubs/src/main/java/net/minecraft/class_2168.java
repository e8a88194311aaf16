// Stand-in for Minecraft's ServerCommandSource: the player a command runs as, with its op level.
package net.minecraft;

import java.util.function.Supplier;

public class class_2168 {
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public class_3222 method_44023() {
        return this.player;
    }

    public void method_9226(Supplier<class_2561> feedback, boolean broadcastToOps) {
        if (this.player != null) this.player.method_7353(feedback.get(), false);
        else System.out.println(feedback.get().string());
    }
}
