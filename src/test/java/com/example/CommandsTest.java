/*
 * Runs the mod's chat commands through the example server as HostTest's operator player and checks
 * what each one changes: the world's entity list, the stored sanity map, placed blocks, chat and
 * action-bar lines, and which world the player is in. Before a command, most tests pin the
 * player's random with fixed(value, index) so that each roll, such as the chest's item or the
 * whisper line, comes out one known way. A test that expects a refusal asserts that the dispatcher
 * throws a CommandSyntaxException and that the earlier state is unchanged.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;
import java.util.Set;

import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2595;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5134;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;

class CommandsTest extends HostTest {
    @Test
    void spawnStalkerPlacesOneStalkerOfAFullSanityTypeWithItsDebugLine() throws Exception {
        this.run("spawnstalker");
        // The fresh world holds no entities, so index 0 is the new stalker; the size check that
        // follows confirms only one was added.
        StalkerEntity stalker = (StalkerEntity) this.world.entities.get(0);
        assertEquals(1, this.world.entities.size());
        // The stalker is expected at 7.5, 64.0, 7.5, the same point HostTest documents for
        // /spawntype, seven blocks from the player on two axes.
        assertEquals(7.5, stalker.method_23317());
        assertEquals(64.0, stalker.method_23318());
        assertEquals(7.5, stalker.method_23321());
        // Above 50 sanity only NORMAL and INVISIBLE can be picked.
        assertTrue(Set.of(StalkerType.NORMAL, StalkerType.INVISIBLE).contains(stalker.getStalkerType()));
        // The debug line goes to the action bar, not to chat, and only its prefix up to the type's
        // description is checked.
        assertTrue(this.player.actionBar.get(0).startsWith("§8[DEBUG] Спавнен " + stalker.getStalkerType().getDescription()));
    }

    @Test
    void spawnTypeGivesTheNamedTypeCaseInsensitivelyAndNormalForAnUnknownName() throws Exception {
        StalkerEntity fast = this.spawn("FAST");
        // The casts to float let each value compare exactly with a float literal such as 0.4f,
        // which widened to a double is not 0.4; FAST expects 0.4 and 7.0 in these two attributes,
        // and NORMAL, below, expects 5.0 in the second.
        assertEquals(0.4f, (float) fast.method_5996(class_5134.field_23719).value);
        assertEquals(7.0f, (float) fast.method_5996(class_5134.field_23721).value);
        assertEquals("§aСпавнен сталкер типа: " + StalkerType.FAST.getDescription(), this.player.chat.get(0));
        // The mixed-case "Invisible" must still pick that type, which the test reads from
        // method_5767 returning true.
        assertTrue(this.spawn("Invisible").method_5767());
        // A name that matches no type falls back to NORMAL instead of failing the command.
        StalkerEntity unknown = this.spawn("ghoul");
        assertSame(StalkerType.NORMAL, unknown.getStalkerType());
        assertEquals(5.0f, (float) unknown.method_5996(class_5134.field_23721).value);
    }

    @Test
    void setSanityStoresTheValueAndRefusesOutOfRangeOrWords() throws Exception {
        this.run("setsanity 30");
        // The echo prints the value as a float, so 30 is shown as 30.0%.
        assertEquals("Sanity set to: 30.0%", this.player.chat.get(0));
        // The action bar only shows the new value after a server tick, as the whole percent after
        // the §f code.
        this.tick(1);
        assertTrue(this.player.actionBar.get(0).endsWith(" §f30%"));
        // Both refused commands below must leave this stored value untouched.
        float before = this.sanity();
        // 150 is past the argument's upper bound and "lots" is not a number, so both fail while
        // the argument is parsed, before the command body runs.
        assertThrows(CommandSyntaxException.class, () -> this.run("setsanity 150"));
        assertThrows(CommandSyntaxException.class, () -> this.run("setsanity lots"));
        assertEquals(before, this.sanity());
    }

    @Test
    void restoreSanityRemovesOnlyTheStalkersInsideTheBox() throws Exception {
        // Sanity is lowered first so that the restore back to 100 shows.
        this.run("setsanity 10");
        StalkerEntity near = this.spawn("normal");
        StalkerEntity far = this.spawn("normal");
        // One stalker is moved to 60.5, 64, 0.5, outside the cleared area; the other stays at the
        // spawn point, about 9.9 blocks from the player (7 on two axes).
        far.method_5808(60.5, 64, 0.5, 0, 0);
        this.run("restoresanity");
        assertEquals(100.0f, this.sanity());
        // Only the far stalker is left in the list, and the near one must also have its removed
        // flag set.
        assertEquals(List.of(far), this.world.entities);
        assertTrue(near.removed);
        // The success line is read as the last chat line because setsanity wrote its own echo
        // earlier.
        assertEquals("§aSanity restored!", this.player.chat.get(this.player.chat.size() - 1));
    }

    @Test
    void caveInFillsOnlyTheAirBehindThePlayer() throws Exception {
        // The player looks along +z, so the wall stands around 0, 64, -3.
        class_2338 kept = new class_2338(1, 65, -2);
        // A door placed inside the wall's area must survive the event, since only air is filled.
        this.world.method_8501(kept, class_2246.DOOR.method_9564());
        this.run("event cavein");
        // Every position of the 3 by 3 by 3 box from -1, 63, -4 to 1, 65, -2 must hold field_10340
        // or field_10445, except the kept door; either block is accepted, so the fill may mix
        // them.
        for (class_2338 pos : class_2338.method_10097(new class_2338(-1, 63, -4), new class_2338(1, 65, -2))) {
            if (pos.equals(kept)) assertSame(class_2246.DOOR, this.world.method_8320(pos).method_26204());
            else assertTrue(this.world.method_8320(pos).method_27852(class_2246.field_10340) || this.world.method_8320(pos).method_27852(class_2246.field_10445));
        }
        // The block at 0, 64, 1, just ahead of the player, must still pass method_26215, so the
        // fill stays behind them.
        assertTrue(this.world.method_8320(new class_2338(0, 64, 1)).method_26215());
        assertEquals("§4§lHayley:§c NO EXIT.", this.player.chat.get(0));
    }

    @Test
    void chestHoldsHayleysBookOrTheRecorderInTheMiddleSlot() throws Exception {
        // With floats of 0.5 and int rolls of index 2 (capped at bound minus 1) the chest lands at
        // -3, 64, -3 and holds the written book.
        this.player.random = fixed(0.5f, 2);
        this.run("event chest");
        class_2595 chest = (class_2595) this.world.method_8321(new class_2338(-3, 64, -3));
        // Slot 13 is the slot the test name calls the middle one; the book is read from its
        // component map under class_9334.field_49606.
        class_9302 book = (class_9302) chest.slots[13].components.get(class_9334.field_49606);
        assertEquals("Note", book.title().raw());
        assertEquals("Hayley Smith", book.author());
        // The note holds exactly one page.
        assertEquals(1, book.pages().size());

        // fixed(0.1f, 9) changes both rolls: the item becomes the recorder and the chest lands at
        // 4, 64, 4; an index of 9 is cut to bound minus 1 wherever a bound is smaller.
        this.player.random = fixed(0.1f, 9);
        this.run("event chest");
        assertSame(HorrorMod.VOICE_RECORDER, ((class_2595) this.world.method_8321(new class_2338(4, 64, 4))).slots[13].item);
    }

    @Test
    void whisperVoidAndUnknownEvents() throws Exception {
        // Index 5 picks the whisper line, or the last one if fewer lines exist, through the
        // Math.min in HostTest.fixed.
        this.player.random = fixed(0.0f, 5);
        this.run("event whisper");
        assertEquals("§4§lHayley:§c run run run", this.player.chat.get(0));

        // The void world is looked up before the event so that the test can check the player was
        // moved into this same instance.
        class_3218 voidWorld = this.server.method_3847(HorrorMod.VOID_WORLD_KEY);
        this.run("event void");
        assertSame(voidWorld, this.player.method_51469());
        // The player arrives at 0.5, 100.0, 0.5, one block above the block placed at 0, 99, 0.
        assertEquals(List.of(0.5, 100.0, 0.5), List.of(this.player.method_23317(), this.player.method_23318(), this.player.method_23321()));
        assertSame(class_2246.field_10540, voidWorld.method_8320(new class_2338(0, 99, 0)).method_26204());
        assertEquals("§8§oYou have entered the void...", this.player.chat.get(1));
        // After field_10340 replaces that block, a second run must leave it in place, so the event
        // only adds its block where none of that kind is already there.
        voidWorld.method_8501(new class_2338(0, 99, 0), class_2246.field_10340.method_9564());
        this.run("event void");
        assertSame(class_2246.field_10340, voidWorld.method_8320(new class_2338(0, 99, 0)).method_26204());

        // An event name outside the four listed gets a usage line in chat rather than a syntax
        // exception, so the word reaches the command body as a free string.
        this.run("event party");
        assertEquals("§cUnknown event. Use: cavein, chest, whisper, void", this.player.chat.get(this.player.chat.size() - 1));
    }

    @Test
    void playersBelowLevelTwoAreRefusedAndDisconnectForgetsThePlayer() throws Exception {
        // The test name treats the 1 given here as a level below two, while HostTest's player is
        // an operator.
        class_3222 guest = new class_3222(this.world, 1);
        this.server.addPlayer(guest);
        // The node's requirement hides setsanity from this player, so the dispatcher finds no
        // child for the word and throws, and no sanity entry is created.
        assertThrows(CommandSyntaxException.class, () -> this.server.execute(guest, "setsanity 10"));
        assertFalse(HorrorMod.sanityLevels.containsKey(guest.method_5667()));

        // A chest appears and starts the cooldown; after a reconnect the next tick may place one again.
        this.run("setsanity 50");
        // Sanity 50, daytime 6000 and rolls of 0.0 with index 1 make the next tick place the chest
        // at -4, 64, -4, which starts its cooldown.
        this.player.random = fixed(0.0f, 1);
        this.world.timeOfDay = 6000;
        this.tick(1);
        class_2338 chestPos = new class_2338(-4, 64, -4);
        assertSame(class_2246.field_10034, this.world.method_8320(chestPos).method_26204());
        // The chest is taken away so that a second placement can be told apart from the first.
        this.world.method_8501(chestPos, class_2246.AIR.method_9564());
        // Disconnecting must drop the player's sanity entry; the tick after re-adding the player
        // puts a block back at that spot, so the cooldown went with it.
        this.server.disconnect(this.player);
        assertFalse(HorrorMod.sanityLevels.containsKey(this.player.method_5667()));
        this.server.addPlayer(this.player);
        this.tick(1);
        assertNotEquals(class_2246.AIR, this.world.method_8320(chestPos).method_26204());
    }
}
