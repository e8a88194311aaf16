// Stand-in for Minecraft's Direction, its four horizontal ones in the order of yaw.
package net.minecraft;

public enum class_2350 {
    SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

    public final int dx;
    public final int dz;

    class_2350(int dx, int dz) {
        this.dx = dx;
        this.dz = dz;
    }

    public class_2350 method_10153() {
        return values()[(this.ordinal() + 2) % 4];
    }
}
