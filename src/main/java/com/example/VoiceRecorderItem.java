/*
 * Makes an item that stays in use until released. On each server tick of use it lowers the
 * holder's sanity and pushes nearby stalkers away, and it plays a sound every 12 world ticks.
 */
package com.example;

import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class VoiceRecorderItem extends class_1792 {
    public VoiceRecorderItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        // Starts using the item; the returned result keeps the held stack unchanged.
        user.method_6019(hand);
        return class_1271.method_22428(user.method_5998(hand));
    }

    @Override
    public void method_7852(class_1937 world, class_1309 user, class_1799 stack, int remainingUseTicks) {
        if (!world.field_9236 && user instanceof class_1657 player) {
            // Costs 0.4 sanity per tick, so one second of use costs 8.
            HorrorMod.changeSanity(player.method_5667(), -0.4f);

            // Selects stalkers whose boxes intersect the user's box grown by 9 blocks on every
            // side.
            List<StalkerEntity> stalkers = world.method_18023(HorrorMod.STALKER_ENTITY, user.method_5829().method_1014(9), e -> true);
            for (StalkerEntity s : stalkers) {
                // Pushes the stalker 0.4 horizontally away from the user and 0.1 upward; the
                // vertical part of the scaled direction is dropped. A stalker at exactly the
                // user's position gets a zero direction.
                class_243 push = s.method_19538().method_1020(user.method_19538()).method_1029().method_1021(0.4);
                s.method_5762(push.field_1352, 0.1, push.field_1350);
            }

            // Plays only when world time is a multiple of 12.
            if (world.method_8510() % 12 == 0) {
                world.method_8396(null, user.method_24515(), class_3417.field_15102, class_3419.field_15248, 0.5f, 0.1f);
            }
        }
    }

    @Override
    public int method_7881(class_1799 stack, class_1309 user) {
        // 72000 ticks, one hour, so in practice use lasts until the player releases it.
        return 72000;
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8953;
    }
}
