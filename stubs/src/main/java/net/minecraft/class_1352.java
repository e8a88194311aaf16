// Stand-in for Minecraft's Goal; a goal that never starts unless it says so.
package net.minecraft;

import java.util.EnumSet;

public abstract class class_1352 {
    public void method_6265(EnumSet<class_4134> controls) {
    }

    public boolean method_6264() {
        return false;
    }

    public void method_6268() {
    }

    public enum class_4134 {
        field_18405, field_18406
    }
}
