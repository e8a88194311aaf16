// Stand-in for Minecraft's ServerPlayerEntity, with its op level.
package net.minecraft;

public class class_3222 extends class_1657 {
    public static final class_1299<class_3222> TYPE = new class_1299<>((type, world) -> null, 0.6f, 1.8f);
    /**
     * Op level is fixed here when the player is built, not looked up from the server's operator
     * list.
     */
    public final int opLevel;

    static {
        class_5132.defaults.put(TYPE, new class_5132.class_5133().method_26868(class_5134.field_23716, 20.0));
    }

    public class_3222(class_3218 world, int opLevel) {
        super(TYPE, world);
        this.opLevel = opLevel;
    }

    public class_3218 method_51469() {
        return (class_3218) this.world;
    }

    public void method_14251(class_3218 world, double x, double y, double z, float yaw, float pitch) {
        this.world.players.remove(this);
        this.world = world;
        world.players.add(this);
        this.method_5808(x, y, z, yaw, pitch);
    }
}
