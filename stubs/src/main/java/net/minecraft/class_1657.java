// Stand-in for Minecraft's PlayerEntity: game mode flags, and its chat and action-bar lines in order.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1657 extends class_1309 {
    public final List<String> chat = new ArrayList<>();
    public final List<String> actionBar = new ArrayList<>();
    public boolean creative;
    public boolean spectator;

    protected class_1657(class_1299<? extends class_1657> type, class_1937 world) {
        super(type, world);
    }

    public boolean method_7337() {
        return this.creative;
    }

    public boolean method_7325() {
        return this.spectator;
    }

    public void method_7353(class_2561 text, boolean overlay) {
        (overlay ? this.actionBar : this.chat).add(text.string());
    }
}
