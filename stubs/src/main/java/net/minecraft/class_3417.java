// Stand-in for Minecraft's SoundEvents.
package net.minecraft;

public class class_3417 {
    public static final class_3414 field_14726 = new class_3414();
    public static final class_3414 field_14967 = new class_3414();
    public static final class_3414 field_14813 = new class_3414();
    public static final class_3414 field_14664 = new class_3414();
    public static final class_3414 field_26955 = new class_3414();
    public static final class_3414 field_15037 = new class_3414();
    public static final class_3414 field_15149 = new class_3414();
    public static final class_3414 field_14879 = new class_3414();
    public static final class_3414 field_15102 = new class_3414();
    public static final class_6880<class_3414> field_15152 = new class_6880<>(new class_3414());
}
