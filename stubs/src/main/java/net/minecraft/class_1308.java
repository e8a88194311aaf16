// Stand-in for Minecraft's MobEntity: its tick runs its target goals, then its goals.
package net.minecraft;

public class class_1308 extends class_1309 {
    protected final class_1355 field_6201 = new class_1355();
    protected final class_1355 field_6185 = new class_1355();
    private final class_1408 navigation = new class_1409();
    private final class_1333 lookControl = new class_1333();
    public class_1309 target;

    protected class_1308(class_1299<? extends class_1308> type, class_1937 world) {
        super(type, world);
        this.method_5959();
    }

    protected void method_5959() {
    }

    public class_1309 method_5968() {
        return this.target;
    }

    public class_1408 method_5942() {
        return this.navigation;
    }

    public class_1333 method_5988() {
        return this.lookControl;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        this.field_6185.tick();
        // Navigation and look control are never ticked here, unlike Minecraft's mob AI step, so
        // they only record their targets.
        this.field_6201.tick();
    }
}
