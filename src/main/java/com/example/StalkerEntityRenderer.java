/*
 * Draws every stalker, whatever its StalkerType, with a humanoid model baked from a predefined
 * model layer, a shadow radius of 0.5 and a single texture under the mod's namespace.
 */
package com.example;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_572;
import net.minecraft.class_927;

public class StalkerEntityRenderer extends class_927<StalkerEntity, class_572<StalkerEntity>> {
    private static final class_2960 TEXTURE = class_2960.method_60655(HorrorMod.MOD_ID, "textures/entity/stalker.png");

    public StalkerEntityRenderer(class_5617.class_5618 context) {
        super(context, new class_572<>(context.method_32167(class_5602.field_27638)), 0.5f);
    }

    @Override
    public class_2960 method_3931(StalkerEntity entity) {
        return TEXTURE;
    }
}
