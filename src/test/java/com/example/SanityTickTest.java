/*
 * Drives the per-tick sanity update with server ticks and checks its numbers: the change in one
 * tick for a given light level, time of day and stalker in view, the clamping at 0 and 100, and
 * what each sanity level triggers, from status effects and the action-bar meter to chat lines,
 * sounds, stalkers, cave-ins and the chest. Time of day, light level and the player's random are
 * set before each tick so that every roll comes out one known way. Expected chat indexes count the
 * echo that each setsanity command writes.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_1937;
import net.minecraft.class_1294;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

class SanityTickTest extends HostTest {
    @Test
    void sanityFallsInTheDarkAndAtNightRisesInLightAndStaysInRange() throws Exception {
        this.world.timeOfDay = 6000;
        // At daytime 6000, light 3 costs 0.085 in one tick, while at light 4 the next tick brings
        // the value back to exactly 100, so the rise is clamped at the top.
        this.world.light = 3;
        this.tick(1);
        assertEquals(100.0f - 0.085f, this.sanity(), 1e-4);
        this.world.light = 4;
        this.tick(1);
        assertEquals(100.0f, this.sanity());

        this.run("setsanity 50");
        // Night (12000) at light 0 costs 0.12 in one tick, from 50 to 49.88.
        this.world.timeOfDay = 12000;
        this.world.light = 0;
        this.tick(1);
        assertEquals(50.0f - 0.12f, this.sanity(), 1e-4);
        // From 0, a further dark tick keeps sanity at 0, the bottom of the range.
        this.run("setsanity 0");
        this.tick(1);
        assertEquals(0.0f, this.sanity());

        // In creative or in spectator mode the update is skipped: five ticks of each change
        // neither the value nor the number of action-bar lines.
        int bars = this.player.actionBar.size();
        this.player.creative = true;
        this.tick(5);
        this.player.creative = false;
        this.player.spectator = true;
        this.tick(5);
        assertEquals(0.0f, this.sanity());
        assertEquals(bars, this.player.actionBar.size());
    }

    @Test
    void effectsBarAndMessagesFollowTheSanityTier() throws Exception {
        this.world.timeOfDay = 6000;
        // At 25 the tick applies effect field_38092 with amplifier 2.
        this.run("setsanity 25");
        this.tick(1);
        assertEquals(2, this.player.effects.get(class_1294.field_38092).amplifier());

        // 47.78 fills 4 of the 10 cells and is shown as 47%, cut rather than rounded to 48; the
        // line is index 1 because the previous tick wrote index 0.
        this.run("setsanity 47.78");
        this.tick(1);
        assertEquals("Sanity: §6████§8░░░░░░ §f47%", this.player.actionBar.get(1));

        this.run("setsanity 10");
        this.player.random = fixed(0.01f, 0);
        this.tick(1);
        assertSame(class_3417.field_14726, this.world.sounds.get(0).sound());
        // The three chat lines are just the three setsanity echoes, so this tick plays field_14726
        // without writing to chat.
        assertEquals(3, this.player.chat.size());

        // Chat indexes 3 and 5 are setsanity echoes, so 4 and 6 are what the ticks wrote: a roll
        // of 0.0 gives a message at 60 as well as at 5, with a different text for each.
        this.player.random = fixed(0.0f, 0);
        this.run("setsanity 60");
        this.tick(1);
        this.run("setsanity 5");
        this.tick(1);
        assertEquals("§4§lHayley:§e Can you hear that?", this.player.chat.get(4));
        assertEquals("§4§lHayley:§c IT IS ALREADY CLOSE", this.player.chat.get(6));
    }

    @Test
    void aStalkerInViewCostsSanityAndPutsOutOneTorch() throws Exception {
        this.world.timeOfDay = 6000;
        this.run("setsanity 50");
        // An invisible stalker does not stalk, so it stays where the player looks.
        this.spawn("invisible");
        // At yaw -45 the player at 0.5, 64, 0.5 faces the invisible stalker on the diagonal at
        // 7.5, 64, 7.5.
        this.player.method_5808(0.5, 64, 0.5, -45, 0);
        this.player.random = fixed(0.01f, 0);
        // Of these two blocks, only the field_10099 one at -3, 64, 0 is removed, with field_26955
        // played at x -2.5, its block centre; the field_10336 one at 3, 64, 0 stays.
        this.world.method_8501(new class_2338(3, 64, 0), class_2246.field_10336.method_9564());
        this.world.method_8501(new class_2338(-3, 64, 0), class_2246.field_10099.method_9564());
        this.tick(1);
        // The expected 49.90 is a rise of 0.12 for the tick and a loss of 0.22 for the stalker in
        // view.
        assertEquals(50.0f + 0.12f - 0.22f, this.sanity(), 1e-4);
        // The stalker in view also applies effect field_5916 for 70 ticks.
        assertEquals(70, this.player.effects.get(class_1294.field_5916).duration());
        assertTrue(this.world.method_8320(new class_2338(-3, 64, 0)).method_26215());
        assertSame(class_2246.field_10336, this.world.method_8320(new class_2338(3, 64, 0)).method_26204());
        assertTrue(this.world.sounds.stream().anyMatch(s -> s.sound() == class_3417.field_26955 && s.x() == -2.5));

        // Facing yaw 135, away from the stalker, the second tick adds only the 0.12, giving 50.02.
        this.player.method_5808(0.5, 64, 0.5, 135, 0);
        this.tick(1);
        assertEquals(50.0f + 0.24f - 0.22f, this.sanity(), 1e-4);
    }

    @Test
    void nightBringsDoorSoundsStalkersAndDepthBringsCaveIns() throws Exception {
        class_2338 door = new class_2338(1, 64, 6);
        this.world.method_8501(door, class_2246.DOOR.method_9564());
        // At night with sanity 35 and rolls of 0.0, the door at 1, 64, 6 gets field_14664 played
        // at its centre but its field_10945 property stays false, and neither a stalker nor the
        // cave-in line appears.
        this.player.random = fixed(0.0f, 1);
        this.world.timeOfDay = 12000;
        this.run("setsanity 35");
        this.tick(1);
        assertTrue(this.world.sounds.contains(new class_1937.Sound(class_3417.field_14664, 1.5, 64.5, 6.5)));
        assertFalse(this.world.method_8320(door).method_11654(class_2323.field_10945));
        assertTrue(this.world.entities.isEmpty());
        assertFalse(this.player.chat.contains("§4§lHayley:§c NO EXIT."));

        // At 25 one stalker spawns in a tick and at 15 two more, so fewer points bring more
        // stalkers per tick.
        this.run("setsanity 25");
        this.tick(1);
        assertEquals(1, this.world.entities.size());
        this.run("setsanity 15");
        this.tick(1);
        assertEquals(3, this.world.entities.size());

        // Taken down to y 39, the player gets the cave-in line on the next tick.
        this.player.method_5808(0.5, 39, 0.5, 0, 0);
        this.tick(1);
        assertTrue(this.player.chat.contains("§4§lHayley:§c NO EXIT."));
    }

    @Test
    void hayleysChestComesAtMostOncePer24000Ticks() {
        this.world.timeOfDay = 6000;
        this.player.random = fixed(0.0f, 1);
        class_2338 chest = new class_2338(-4, 64, -4);
        // The first tick places the chest at -4, 64, -4; once it is removed, 24000 more ticks
        // place nothing and the next one places it again, so a new chest needs more than 24000
        // ticks since the last.
        this.tick(1);
        assertSame(class_2246.field_10034, this.world.method_8320(chest).method_26204());
        this.world.method_8501(chest, class_2246.AIR.method_9564());
        this.tick(24000);
        assertTrue(this.world.method_8320(chest).method_26215());
        this.tick(1);
        assertSame(class_2246.field_10034, this.world.method_8320(chest).method_26204());
    }
}
