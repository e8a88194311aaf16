// Stand-in for Minecraft's Blocks, with air and a door for setting up.
package net.minecraft;

public class class_2246 {
    public static final class_2248 AIR = new class_2248();
    public static final class_2323 DOOR = new class_2323();
    public static final class_2248 field_10540 = new class_2248();
    public static final class_2248 field_10336 = new class_2248();
    public static final class_2248 field_10099 = new class_2248();
    public static final class_2248 field_10340 = new class_2248();
    public static final class_2248 field_10445 = new class_2248();
    public static final class_2248 field_10034 = new class_2248();
}
