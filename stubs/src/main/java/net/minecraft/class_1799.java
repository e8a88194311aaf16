// Stand-in for Minecraft's ItemStack.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
    public final class_1792 item;
    public final Map<class_9331<?>, Object> components = new HashMap<>();

    /**
     * Has no count, while Minecraft's stacks start at one.
     */
    public class_1799(class_1792 item) {
        this.item = item;
    }

    public <T> void method_57379(class_9331<? super T> type, T value) {
        this.components.put(type, value);
    }
}
