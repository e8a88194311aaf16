// Stand-in for Minecraft's ActiveTargetGoal: targets the closest player within follow range.
package net.minecraft;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private class_1657 closest;

    /**
     * The target class and visibility check are ignored; only players are ever targeted.
     */
    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
    }

    @Override
    public boolean method_6264() {
        this.closest = this.mob.method_37908().method_18460(this.mob, this.mob.method_5996(class_5134.field_23717).value);
        return this.closest != null;
    }

    @Override
    public void method_6268() {
        this.mob.target = this.closest;
    }
}
