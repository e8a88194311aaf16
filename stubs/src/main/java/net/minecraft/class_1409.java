// Stand-in for Minecraft's MobNavigation.
package net.minecraft;

public class class_1409 extends class_1408 {
    public void method_6363(boolean canPathThroughDoors) {
    }
}
