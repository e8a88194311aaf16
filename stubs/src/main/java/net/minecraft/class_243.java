// Stand-in for Minecraft's Vec3d.
package net.minecraft;

public class class_243 {
    public final double field_1352;
    public final double field_1351;
    public final double field_1350;

    public class_243(double x, double y, double z) {
        this.field_1352 = x;
        this.field_1351 = y;
        this.field_1350 = z;
    }

    public class_243 method_1019(class_243 other) {
        return new class_243(this.field_1352 + other.field_1352, this.field_1351 + other.field_1351, this.field_1350 + other.field_1350);
    }

    public class_243 method_1020(class_243 other) {
        return this.method_1019(other.method_1021(-1));
    }

    public class_243 method_1021(double factor) {
        return new class_243(this.field_1352 * factor, this.field_1351 * factor, this.field_1350 * factor);
    }

    /**
     * Only an exact zero length returns the vector unchanged here, while Minecraft's normalize
     * gives the zero vector for any length below 1.0E-5.
     */
    public class_243 method_1029() {
        double length = Math.sqrt(this.method_1026(this));
        return length == 0 ? this : this.method_1021(1 / length);
    }

    public double method_1026(class_243 other) {
        return this.field_1352 * other.field_1352 + this.field_1351 * other.field_1351 + this.field_1350 * other.field_1350;
    }
}
