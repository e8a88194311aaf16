// Stand-in for Minecraft's DoorBlock; its default state is closed.
package net.minecraft;

import java.util.Map;

public class class_2323 extends class_2248 {
    public static final class_2746 field_10945 = new class_2746();

    @Override
    public class_2680 method_9564() {
        return new class_2680(this, Map.of(field_10945, false));
    }
}
