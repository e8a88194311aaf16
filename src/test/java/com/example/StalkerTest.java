/*
 * Checks what each stalker type does as ticks pass, what a hit does to each type, that the type
 * survives a save into a class_2487 and a load back, and how a stalker picks the closest player
 * and answers their look. Stalkers come from HostTest.spawn at 7.5, 64, 7.5; several tests give a
 * stalker its own fixed random or place the player and the stalker at a known angle and distance
 * before a tick.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.class_1282;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import org.junit.jupiter.api.Test;

class StalkerTest extends HostTest {
    @Test
    void eachTypeActsOnItsTicks() throws Exception {
        // A NORMAL stalker sets the field_10945 property of the door at 8, 64, 7 on its 20th tick,
        // not before, and plays field_14664 at the door's centre.
        class_2338 door = new class_2338(8, 64, 7);
        this.world.method_8501(door, class_2246.DOOR.method_9564());
        this.spawn("normal");
        this.tick(19);
        assertFalse(this.world.method_8320(door).method_11654(class_2323.field_10945));
        this.tick(1);
        assertTrue(this.world.method_8320(door).method_11654(class_2323.field_10945));
        assertTrue(this.world.sounds.contains(new class_1937.Sound(class_3417.field_14664, 8.5, 64.5, 7.5)));

        // With the sounds cleared, 100 ticks (the normal stalker still in the world) must record
        // exactly one sound, field_14967, and the invisible stalker must still pass method_5767.
        this.world.sounds.clear();
        StalkerEntity invisible = this.spawn("invisible");
        invisible.random = fixed(0.5f, 0);
        this.tick(100);
        assertTrue(invisible.method_5767());
        assertEquals(List.of(class_3417.field_14967), this.world.sounds.stream().map(class_1937.Sound::sound).toList());

        StalkerEntity fast = this.spawn("fast");
        // With its random at 0.0, the fast stalker's method_18798 has field_1351 at 0.3 after one
        // tick.
        fast.random = fixed(0.0f, 0);
        this.tick(1);
        assertEquals(0.3, fast.method_18798().field_1351, 1e-9);

        StalkerEntity phantom = this.spawn("phantom");
        // After 40 ticks the phantom must be between y 65 and 66, one to two blocks above where it
        // spawned.
        this.tick(40);
        assertTrue(phantom.method_23318() >= 65.0 && phantom.method_23318() <= 66.0, "y " + phantom.method_23318());
    }

    @Test
    void hitsHideTeleportOrHalveTheDamage() throws Exception {
        StalkerEntity normal = this.spawn("normal");
        // After a hit, method_5767 on a NORMAL stalker stays true for exactly 100 ticks: still
        // true after 99, false after the 100th.
        normal.method_5643(new class_1282(null), 1.0f);
        this.tick(99);
        assertTrue(normal.method_5767());
        this.tick(1);
        assertFalse(normal.method_5767());

        StalkerEntity invisible = this.spawn("invisible");
        invisible.method_5643(new class_1282(null), 1.0f);
        // A hit on the invisible type plays field_15149, which is the last sound recorded.
        assertSame(class_3417.field_15149, this.world.sounds.get(this.world.sounds.size() - 1).sound());

        StalkerEntity fast = this.spawn("fast");
        this.tick(1);
        // The player at 0, 64, 0 and the stalker at 3, 64, 4 are 5 apart; the hit pushes it along
        // that line to 4.8, 6.4, 1.6 times the offset and 8 from the player.
        this.player.method_5808(0, 64, 0, 0, 0);
        fast.method_5808(3, 64, 4, 0, 0);
        fast.method_5643(new class_1282(null), 1.0f);
        assertEquals(4.8, fast.method_23317(), 1e-9);
        assertEquals(6.4, fast.method_23321(), 1e-9);
        // For the fast type, method_5767 stays true for 80 ticks after the hit.
        this.tick(79);
        assertTrue(fast.method_5767());
        this.tick(1);
        assertFalse(fast.method_5767());

        StalkerEntity phantom = this.spawn("phantom");
        // The phantom takes half: 8 damage costs 4 and leaves 16 health.
        phantom.method_5643(new class_1282(null), 8.0f);
        assertEquals(16.0f, phantom.health);
    }

    @Test
    void aFastStalkerHitOnTheClientStaysPut() {
        // A world with field_9236 set to true is the client side, where a hit from the player
        // leaves the fast stalker at x 0.0; the target is set by hand because no server tick runs
        // on this world.
        class_1937 client = new class_1937(this.server, this.world.key);
        client.field_9236 = true;
        StalkerEntity fast = HorrorMod.STALKER_ENTITY.method_5883(client);
        fast.setStalkerType(StalkerType.FAST);
        fast.target = this.player;
        fast.method_5643(new class_1282(this.player), 1.0f);
        assertEquals(0.0, fast.method_23317());
    }

    @Test
    void theTypeIsSavedAndLoadedBack() throws Exception {
        class_2487 nbt = new class_2487();
        // The type goes through the compound via method_5652 and a fresh entity's method_5749.
        this.spawn("phantom").method_5652(nbt);
        StalkerEntity loaded = HorrorMod.STALKER_ENTITY.method_5883(this.world);
        loaded.method_5749(nbt);
        assertSame(StalkerType.PHANTOM, loaded.getStalkerType());
    }

    @Test
    void aHitByThePlayerLetsTheStalkerTeleportAgainAtOnce() throws Exception {
        StalkerEntity phantom = this.spawn("phantom");
        this.player.method_5808(0.5, 64, 0.5, -45, 0);
        // Facing yaw -45, one tick moves the phantom 4 blocks behind the player along the look
        // line, to x 0.5 - 4·√0.5 ≈ -2.33.
        this.tick(1);
        assertEquals(0.5 - 4 * Math.sqrt(0.5), phantom.method_23317(), 1e-6);
        this.player.method_5808(0.5, 64, 0.5, 135, 0);
        // After a hit from the player, facing yaw 135, the very next tick moves it again to x ≈
        // 3.33 on the other side, without the usual wait.
        phantom.method_5643(new class_1282(this.player), 1.0f);
        this.tick(1);
        assertEquals(0.5 + 4 * Math.sqrt(0.5), phantom.method_23317(), 1e-6);
    }

    @Test
    void theStalkerTargetsTheClosestPlayerAndReactsToItsLook() throws Exception {
        // The second player at 30, 64, 30 is about 31.8 from the stalker against about 9.9 for the
        // first, so the first must be picked.
        class_3222 far = new class_3222(this.world, 0);
        far.method_5808(30, 64, 30, 0, 0);
        this.server.addPlayer(far);
        StalkerEntity stalker = this.spawn("normal");

        // Looking away: sent toward a player farther than 7 blocks, stopped nearer.
        this.player.method_5808(0.5, 64, 0.5, 180, 0);
        // At about 9.9 blocks, past the 7-block cutoff, both method_5968 and the navigation target
        // become the near player.
        this.tick(1);
        assertSame(this.player, stalker.method_5968());
        assertSame(this.player, stalker.method_5942().target);
        // At 5.5, 64, 0.5 the stalker is 5 blocks away, under the cutoff, so the navigation target
        // is cleared.
        stalker.method_5808(5.5, 64, 0.5, 0, 0);
        this.tick(1);
        assertNull(stalker.method_5942().target);

        // A glance stops it and turns its look to the player.
        stalker.method_5808(7.5, 64, 7.5, 0, 0);
        // The stalker is put back at 7.5, 64, 7.5 for one tick while the player faces away, then
        // turning to yaw 0 brings it into a glance.
        this.tick(1);
        this.player.method_5808(0.5, 64, 0.5, 0, 0);
        this.tick(1);
        assertNull(stalker.method_5942().target);
        assertSame(this.player, stalker.method_5988().target);

        // Looking straight at it sends it 4 blocks behind the player, and not again for 60 ticks.
        this.player.method_5808(0, 64, 0, -90, 0);
        stalker.method_5808(5, 64, 0, 0, 0);
        this.tick(1);
        assertEquals(-4.0, stalker.method_23317(), 1e-9);
        assertEquals(64.0, stalker.method_23318());
        assertEquals(0.0, stalker.method_23321(), 1e-9);
        // Facing yaw 90, the stalker at -4 is in front again, yet it waits 59 ticks and moves to
        // 4, behind the player, only on the 60th.
        this.player.method_5808(0, 64, 0, 90, 0);
        this.tick(59);
        assertEquals(-4.0, stalker.method_23317(), 1e-9);
        this.tick(1);
        assertEquals(4.0, stalker.method_23317(), 1e-9);
    }
}
