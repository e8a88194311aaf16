// Stand-in for Minecraft's EntityAttributeInstance.
package net.minecraft;

public class class_1324 {
    public double value;

    public class_1324(double value) {
        this.value = value;
    }

    /**
     * Sets the value directly; no modifiers exist in this stub.
     */
    public void method_6192(double value) {
        this.value = value;
    }
}
