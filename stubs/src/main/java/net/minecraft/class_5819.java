// Stand-in for Minecraft's Random.
package net.minecraft;

public class class_5819 {
    private final java.util.Random random = new java.util.Random();

    public int method_43048(int bound) {
        return this.random.nextInt(bound);
    }

    public float method_43057() {
        return this.random.nextFloat();
    }

    public double method_43058() {
        return this.random.nextDouble();
    }

    public boolean method_43056() {
        return this.random.nextBoolean();
    }
}
