// Stand-in for Minecraft's ChestBlockEntity.
package net.minecraft;

public class class_2595 extends class_2586 {
    /**
     * Unfilled slots hold null here, not Minecraft's empty stacks.
     */
    public final class_1799[] slots = new class_1799[27];

    public void method_5447(int slot, class_1799 stack) {
        this.slots[slot] = stack;
    }
}
