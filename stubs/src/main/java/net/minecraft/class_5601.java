// Stand-in for Minecraft's EntityModelLayer.
package net.minecraft;

public class class_5601 {
}
