/*
 * Uses the recorder from the main hand through method_7836 and checks, over the 20 ticks after,
 * its sanity cost, which stalkers it moves and the sound it plays.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

class VoiceRecorderTest extends HostTest {
    @Test
    void usingTheRecorderCostsSanityAndPushesNearStalkersAway() throws Exception {
        this.world.timeOfDay = 6000;
        this.run("setsanity 50");
        StalkerEntity near = this.spawn("normal");
        StalkerEntity far = this.spawn("normal");
        // The far stalker at 20.5, 64, 0.5 is out of reach and must keep its place, while the near
        // one ends farther away.
        far.method_5808(20.5, 64, 0.5, 0, 0);
        double nearDistance = near.method_5858(this.player);

        this.player.hands.put(class_1268.MAIN_HAND, new class_1799(HorrorMod.VOICE_RECORDER));
        HorrorMod.VOICE_RECORDER.method_7836(this.world, this.player, class_1268.MAIN_HAND);
        this.tick(20);

        // 44.4 expected: the use costs 8 once, and each of the 20 daytime ticks gives back 0.12
        // (50 - 8 + 2.4).
        assertEquals(50.0f - 8.0f + 20 * 0.12f, this.sanity(), 1e-3);
        assertTrue(near.method_5858(this.player) > nearDistance);
        assertEquals(20.5, far.method_23317());
        assertEquals(0.5, far.method_23321());
        assertTrue(this.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_15102));
    }
}
