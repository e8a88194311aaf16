// Stand-in for Minecraft's AttributeContainer, with the default attributes of each entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5132 {
    public static final Map<class_1299<?>, class_5133> defaults = new HashMap<>();

    public static class class_5133 {
        public final Map<class_1320, Double> values = new HashMap<>();

        public class_5133 method_26868(class_1320 attribute, double value) {
            this.values.put(attribute, value);
            return this;
        }
    }
}
