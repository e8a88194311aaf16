/*
 * Runs a per-player sanity value from 0 to 100, keyed by UUID. A handler at the end of each server
 * tick moves it by light level and time of day, clamps and stores it, then passes it to handlers
 * for effects, messages, the bar, nearby stalkers and night events. Lower sanity unlocks scares
 * such as stalker spawns, cave-ins, door sounds and removed light blocks, each gated by a random
 * roll per tick. Operator commands set or restore sanity and trigger spawns or single events
 * directly. Static registrations run at class load, before onInitialize wires up attributes,
 * commands and callbacks.
 */
package com.example;

import com.mojang.brigadier.arguments.FloatArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2595;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9262;
import net.minecraft.class_9302;
import net.minecraft.class_9334;
import net.minecraft.server.MinecraftServer;

public class HorrorMod implements ModInitializer {
    public static final String MOD_ID = "horrormod";

    /**
     * Key for the dimension id horrormod:void_world; teleportToVoid looks it up and tells the
     * player when no world with this key exists.
     */
    public static final class_5321<class_1937> VOID_WORLD_KEY = class_5321.method_29179(class_7924.field_41223, class_2960.method_60655(MOD_ID, "void_world"));

    /**
     * Registered during class initialization, so it exists before onInitialize attaches default
     * attributes and before the client renderer registration reads it.
     */
    public static final class_1299<StalkerEntity> STALKER_ENTITY = class_2378.method_10230(class_7923.field_41177,
            class_2960.method_60655(MOD_ID, "stalker"),
            class_1299.class_1300.method_5903(StalkerEntity::new, class_1311.field_6302)
                    .method_17687(0.6f, 1.8f)
                    .build());

    /**
     * Put into a Hayley chest with a 25% chance, in place of the note book.
     */
    public static final class_1792 VOICE_RECORDER = class_2378.method_10230(class_7923.field_41178,
            class_2960.method_60655(MOD_ID, "voice_recorder"), new VoiceRecorderItem(new class_1792.class_1793().method_7889(1)));

    /**
     * Public static map shared by the tick handler, the commands and changeSanity. A missing entry
     * always reads as 100, so a new or reconnected player starts fully sane.
     */
    public static final HashMap<UUID, Float> sanityLevels = new HashMap<>();
    /**
     * Ticks left before another random Hayley chest may appear for that player; a missing entry
     * reads as 0, meaning eligible now.
     */
    private static final HashMap<UUID, Integer> chestCooldowns = new HashMap<>();

    /**
     * Tiers used by handleMessages, from below 75 down to below 10; one of each tier's three lines
     * is picked uniformly.
     */
    private static final String[] MESSAGES_75 = {"§4§lHayley:§e Can you hear that?", "§4§lHayley:§e I was here... a long time ago.", "§4§lHayley:§e Don't look for me."};
    private static final String[] MESSAGES_50 = {"§4§lHayley:§e It's still here. It never left.", "§4§lHayley:§e I thought I was hiding... I was wrong.", "§4§lHayley:§e Leave while you still can."};
    private static final String[] MESSAGES_25 = {"§4§lHayley:§e Don't look back...", "§4§lHayley:§e Do you see it too?", "§4§lHayley:§e IT IS WATCHING YOU"};
    private static final String[] MESSAGES_10 = {"§4§lHayley:§c IT IS ALREADY CLOSE", "§4§lHayley:§c I CAN FEEL ITS BREATH", "§4§lHayley:§c run run run"};

    @Override
    public void onInitialize() {
        // Gives the entity type its default attributes before any command or tick handler can
        // spawn a stalker.
        FabricDefaultAttributeRegistry.register(STALKER_ENTITY, StalkerEntity.createStalkerAttributes());

        // Dropping both entries on disconnect keeps the maps from growing; a returning player
        // restarts at 100 sanity with no chest cooldown.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> {
            sanityLevels.remove(handler.method_32311().method_5667());
            chestCooldowns.remove(handler.method_32311().method_5667());
        });

        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Every command here uses the same permission check and returns 1 on a normal run; 0
            // marks a run whose source has no player.
            dispatcher.register(class_2170.method_9247("spawnstalker")
                    .requires(source -> source.method_9259(2)) // Только для оператора
                    .executes(context -> {
                        spawnStalker(context.getSource().method_44023());
                        return 1;
                    }));

            dispatcher.register(class_2170.method_9247("spawntype")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("type", StringArgumentType.string())
                            .executes(context -> {
                                class_3222 player = context.getSource().method_44023();
                                String typeName = StringArgumentType.getString(context, "type");

                                // Sources without a player stop here, with nothing spawned.
                                if (player == null) return 0;

                                // The name is lowercased before StalkerType.getByName sees it, and
                                // the result is used as is for both the spawn and the feedback
                                // text.
                                StalkerType type = StalkerType.getByName(typeName.toLowerCase());
                                spawnStalkerType(player, type);

                                context.getSource().method_9226(() ->
                                        class_2561.method_43470("§aСпавнен сталкер типа: " + type.getDescription()), false);
                                return 1;
                            })));

            dispatcher.register(class_2170.method_9247("setsanity")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("value", FloatArgumentType.floatArg(0.0f, 100.0f))
                            .executes(context -> {
                                // floatArg(0, 100) rejects out-of-range input while parsing, so
                                // the stored value already lies in the range the tick handler
                                // clamps to.
                                float value = FloatArgumentType.getFloat(context, "value");
                                class_3222 player = context.getSource().method_44023();
                                if (player != null) {
                                    sanityLevels.put(player.method_5667(), value);
                                    context.getSource().method_9226(() -> class_2561.method_43470("Sanity set to: " + value + "%"), false);
                                }
                                return 1;
                            })));

            dispatcher.register(class_2170.method_9247("restoresanity")
                    .requires(source -> source.method_9259(2))
                    .executes(context -> {
                        class_3222 player = context.getSource().method_44023();
                        if (player != null) {
                            sanityLevels.put(player.method_5667(), 100.0f);

                            class_3218 world = player.method_51469();
                            // The search box is the player's block grown by 50 on every side, much
                            // wider than the 14 used in handleStalkerLogic; each stalker found is
                            // passed to method_31472.
                            List<StalkerEntity> stalkers = world.method_18023(STALKER_ENTITY,
                                    new class_238(player.method_24515()).method_1014(50.0), e -> true);

                            for (StalkerEntity stalker : stalkers) {
                                stalker.method_31472();
                            }

                            context.getSource().method_9226(() -> class_2561.method_43470("§aSanity restored!"), false);
                        }
                        return 1;
                    }));

            dispatcher.register(class_2170.method_9247("event")
                    .requires(source -> source.method_9259(2))
                    .then(class_2170.method_9244("name", StringArgumentType.string())
                            .executes(context -> {
                                class_3222 player = context.getSource().method_44023();
                                String eventName = StringArgumentType.getString(context, "name");

                                if (player == null) return 0;

                                // Lowercased so names match regardless of case; an unknown name
                                // only sends the usage hint and still returns 1.
                                switch (eventName.toLowerCase()) {
                                    case "cavein":
                                        triggerCaveIn(player);
                                        break;
                                    case "chest":
                                        spawnHayleyChest(player);
                                        break;
                                    case "whisper":
                                        // A random integer from 0 to 99 serves as the sanity
                                        // level, which only selects the tier. For example, 7
                                        // allows the below-10 tier, but a line is sent only if
                                        // handleMessages' own roll is under 0.004, so this often
                                        // sends nothing.
                                        handleMessages(player, player.method_59922().method_43048(100));
                                        break;
                                    case "void":
                                        teleportToVoid(player);
                                        break;
                                    default:
                                        context.getSource().method_9226(() -> class_2561.method_43470("§cUnknown event. Use: cavein, chest, whisper, void"), false);
                                        break;
                                }
                                return 1;
                            })));
        });

        // All rates below are per player per tick, since this runs for every online player on
        // every server tick.
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            for (class_3222 player : server.method_3760().method_14571()) {
                // Players for whom either check holds are skipped entirely: their sanity is
                // neither changed nor shown, and no events fire for them.
                if (player.method_7337() || player.method_7325()) continue;
                UUID uuid = player.method_5667();
                float sanity = sanityLevels.getOrDefault(uuid, 100.0f);

                int light = player.method_37908().method_22339(player.method_24515());
                // Reduced modulo 24000 so the night test sees a position within one day cycle.
                long dayTime = player.method_37908().method_8532() % 24000;

                // Net drift per tick: lit above 3 by day +0.12, at night +0.085; at 3 or below by
                // day -0.085, at night -0.12. For example, from 100 in darkness at night, sanity
                // reaches 30 after about 583 ticks (70 / 0.12).
                if (light <= 3) sanity -= 0.085f;
                else sanity += 0.12f;

                if (isNightTime(dayTime)) {
                    sanity -= 0.035f;
                    // This check reads the value before clamping. Below 30 at night each tick has
                    // a 0.15% spawn chance, separate from the 0.09% chance in handleStalkerLogic.
                    if (sanity < 30.0f && player.method_59922().method_43057() < 0.0015f) {
                        spawnStalker(player);
                    }
                }

                // Clamping before storing keeps sanity in 0 to 100. renderSanityBar relies on
                // this, because above 100 its empty-cell count would be negative and String.repeat
                // would throw.
                sanity = class_3532.method_15363(sanity, 0.0f, 100.0f);
                sanityLevels.put(uuid, sanity);

                // Every handler gets this tick's local value. Sanity lost through changeSanity in
                // handleStalkerLogic goes only to the map, so handleNightmareEffects still sees
                // the earlier value and the loss takes effect next tick.
                applySanityEffects(player, sanity);
                handleMessages(player, sanity);
                renderSanityBar(player, sanity);
                handleStalkerLogic(player, sanity);
                handleNightmareEffects(player, sanity, dayTime);

                // Below a height of 40, a cave-in has a 0.01% chance per tick regardless of sanity
                // or time.
                if (player.method_23318() < 40 && player.method_59922().method_43057() < 0.0001f) {
                    triggerCaveIn(player);
                }

                // Runs for every player not skipped above, regardless of sanity.
                manageChestLogic(player, uuid);
            }
        });
    }

    private void teleportToVoid(class_3222 player) {
        MinecraftServer server = player.method_5682();
        if (server == null) return;
        class_3218 voidWorld = server.method_3847(VOID_WORLD_KEY);
        if (voidWorld != null) {
            // Arrival is fixed at (0.5, 100, 0.5) in the void world, with both rotation arguments
            // 0.
            player.method_14251(voidWorld, 0.5, 100, 0.5, 0, 0);
            class_2338 pos = new class_2338(0, 99, 0);
            // A block is set at (0, 99, 0), just under the arrival point, only when that cell is
            // air, so repeat visits reuse it.
            if (voidWorld.method_8320(pos).method_26215()) {
                voidWorld.method_8501(pos, class_2246.field_10540.method_9564());
            }
            player.method_7353(class_2561.method_43470("§8§oYou have entered the void..."), false);
        } else {
            player.method_7353(class_2561.method_43470("§cError: Void world not found! Check your JSON files."), false);
        }
    }

    public static void changeSanity(UUID uuid, float amount) {
        // Adds amount to the stored value (100 if absent) and clamps it; for example, 0.1 plus
        // -0.22 becomes 0, not -0.12.
        float current = sanityLevels.getOrDefault(uuid, 100.0f);
        sanityLevels.put(uuid, class_3532.method_15363(current + amount, 0.0f, 100.0f));
    }

    private void applySanityEffects(class_3222 player, float sanity) {
        if (sanity < 50) {
            // One step stronger per full 10 points below 50: sanity 49 gives 0, 35 gives 1, 5
            // gives 4, 0 gives 5.
            int intensity = (int) ((50 - sanity) / 10);
            // Reapplied every tick with 120 as duration, so it persists while sanity stays under
            // 50.
            player.method_6092(new class_1293(class_1294.field_38092, 120, intensity, false, false));
        }
        // Below 20, a sound plays at the player's position with a 1.5% chance per tick.
        if (sanity < 20 && player.method_59922().method_43057() < 0.015f) {
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14726, class_3419.field_15248, 0.8f, 0.5f);
        }
    }

    private boolean isNightTime(long dayTime) {
        // True from 12000 up and below 6000, three quarters of the cycle: 13000 and 5000 count as
        // night, 8000 does not. spawnStalker repeats this test inline.
        return dayTime >= 12000 || dayTime < 6000;
    }

    private void handleNightmareEffects(class_3222 player, float sanity, long dayTime) {
        // After this guard the four checks are independent, so several can fire in one tick, and
        // lower sanity enables more of them.
        if (!isNightTime(dayTime)) return;

        class_3218 world = player.method_51469();

        if (sanity < 75 && player.method_59922().method_43057() < 0.02f) {
            // Three particles at a random point near the player: horizontal randoms are centred by
            // subtracting 0.5 and scaled by 6, while the vertical one is scaled by 3 and only goes
            // upward.
            world.method_14199(class_2398.field_23190,
                    player.method_23317() + (player.method_59922().method_43058() - 0.5) * 6,
                    player.method_23318() + player.method_59922().method_43058() * 3,
                    player.method_23321() + (player.method_59922().method_43058() - 0.5) * 6,
                    3, 0.3, 0.3, 0.3, 0.05);
        }

        if (sanity < 50 && player.method_59922().method_43057() < 0.008f) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_14967, class_3419.field_15256, 0.3f, 0.5f);
        }

        if (sanity < 30 && player.method_59922().method_43057() < 0.01f) {
            player.method_6092(new class_1293(class_1294.field_5916, 60, 1, false, false));
        }

        // Below 40, 5% of night ticks start one event from triggerRandomNightEvent.
        if (sanity < 40 && player.method_59922().method_43057() < 0.05f) {
            triggerRandomNightEvent(player);
        }
    }

    private void triggerRandomNightEvent(class_3222 player) {
        // A random integer below 4 picks exactly one of the four cases.
        int event = player.method_59922().method_43048(4);
        switch (event) {
            case 0:
                player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                        class_3417.field_14813, class_3419.field_15256, 0.4f, 0.7f);
                break;
            case 1:
                triggerDoorEvents(player);
                break;
            case 2:
                player.method_7353(class_2561.method_43470("§4§lHayley:§8 Do you feel that cold...?"), false);
                break;
            case 3:
                player.method_6092(new class_1293(class_1294.field_38092, 80, 1, false, false));
                break;
        }
    }

    private void triggerDoorEvents(class_3222 player) {
        class_3218 world = player.method_51469();
        // The scan centre is 5 blocks ahead in the direction from method_5735. The loop covers x
        // and z from -3 to 3 and y from 0 to 2 around it, 147 positions.
        class_2338 pos = player.method_24515().method_10079(player.method_5735(), 5);

        for (class_2338 doorPos : class_2338.method_10097(pos.method_10069(-3, 0, -3), pos.method_10069(3, 2, 3))) {
            class_2680 state = world.method_8320(doorPos);
            // Only the first class_2323 block whose field_10945 property is false gets a sound.
            // The break ends the scan, and no block state is changed.
            if (state.method_26204() instanceof class_2323 && !state.method_11654(class_2323.field_10945)) {
                world.method_8396(null, doorPos, class_3417.field_14664, class_3419.field_15256, 0.6f, 0.4f);
                break;
            }
        }
    }

    private void handleStalkerLogic(class_3222 player, float sanity) {
        class_3218 world = player.method_51469();
        // Each stalker in a box grown by 14 around the player's block is handled on its own, so
        // sanity loss and the extinguish chance add up per stalker.
        List<StalkerEntity> stalkers = world.method_18023(STALKER_ENTITY, new class_238(player.method_24515()).method_1014(14.0), e -> true);
        for (StalkerEntity stalker : stalkers) {
            class_243 look = player.method_5828(1.0f);
            class_243 toEntity = stalker.method_19538().method_1020(player.method_19538()).method_1029();
            // Treated as a dot product of unit vectors, above 0.82 means the stalker lies within
            // about 35 degrees of look. Each stalker in that cone costs 0.22 sanity per tick.
            if (look.method_1026(toEntity) > 0.82) {
                changeSanity(player.method_5667(), -0.22f);
                player.method_6092(new class_1293(class_1294.field_5916, 70, 0, false, false));
            }
            world.method_14199(class_2398.field_23190, stalker.method_23317(), stalker.method_23318() + 1, stalker.method_23321(), 2, 0.1, 0.3, 0.1, 0.02);
            // A separate 5% chance per nearby stalker per tick.
            if (player.method_59922().method_43057() < 0.05f) extinguishLight(player);
        }
        // Uses the sanity passed in, not the value lowered by this tick's gazes.
        if (sanity <= 20 && player.method_59922().method_43057() < 0.0009f) {
            spawnStalker(player);
        }
    }

    private void extinguishLight(class_3222 player) {
        class_2338 pos = player.method_24515();
        class_3218 world = player.method_51469();
        // Scans x and z from -8 to 8 and y from -2 to 4 around the player's block, 2023 positions.
        // The return after the first match touches at most one block per call.
        for (class_2338 target : class_2338.method_10097(pos.method_10069(-8, -2, -8), pos.method_10069(8, 4, 8))) {
            class_2680 state = world.method_8320(target);
            if (state.method_27852(class_2246.field_10336) || state.method_27852(class_2246.field_10099)) {
                // The matched position goes to method_22352 with false, and a sound plays there.
                world.method_22352(target, false);
                world.method_8396(null, target, class_3417.field_26955, class_3419.field_15245, 1.0f, 0.5f);
                return;
            }
        }
    }

    private void triggerCaveIn(class_3222 player) {
        class_3218 world = player.method_51469();
        // Стена появляется позади игрока
        class_2338 wall = player.method_24515().method_10079(player.method_5735().method_10153(), 3);
        // Fills a 3×3×3 cube around the wall centre. Only air cells change, each getting one of
        // two blocks by coin flip, so existing blocks stay.
        for (int x = -1; x <= 1; x++) {
            for (int y = -1; y <= 1; y++) {
                for (int z = -1; z <= 1; z++) {
                    class_2338 p = wall.method_10069(x, y, z);
                    if (world.method_8320(p).method_26215()) {
                        world.method_8501(p, world.method_8409().method_43056() ? class_2246.field_10340.method_9564() : class_2246.field_10445.method_9564());
                    }
                }
            }
        }
        // The sound and message play even when every cell was already filled and nothing was
        // placed.
        world.method_8396(null, wall, class_3417.field_15152.comp_349(), class_3419.field_15256, 1.2f, 0.5f);
        player.method_7353(class_2561.method_43470("§4§lHayley:§c NO EXIT."), false);
    }

    private void handleMessages(class_3222 player, float sanity) {
        // One roll is shared by all tiers, and the lowest-sanity tier is tested first, so at most
        // one line is sent. Sanity 30 with roll 0.0008 fails the below-10 and below-25 tests and
        // sends from MESSAGES_50. At sanity 8 with a roll of 0.004 or more, no later tier can
        // pass, since their thresholds are smaller.
        float roll = player.method_59922().method_43057();
        if (sanity < 10 && roll < 0.004f) player.method_7353(class_2561.method_43470(MESSAGES_10[player.method_59922().method_43048(MESSAGES_10.length)]), false);
        else if (sanity < 25 && roll < 0.002f) player.method_7353(class_2561.method_43470(MESSAGES_25[player.method_59922().method_43048(MESSAGES_25.length)]), false);
        else if (sanity < 50 && roll < 0.001f) player.method_7353(class_2561.method_43470(MESSAGES_50[player.method_59922().method_43048(MESSAGES_50.length)]), false);
        else if (sanity < 75 && roll < 0.0005f) player.method_7353(class_2561.method_43470(MESSAGES_75[player.method_59922().method_43048(MESSAGES_75.length)]), false);
    }

    private void renderSanityBar(class_3222 player, float sanity) {
        // Ten-cell bar: sanity 47.9 gives 4 full and 6 empty cells, colour §6 since it is under
        // 50, and 47%. Sent with true every tick, unlike the chat lines, which pass false.
        int bars = (int) (sanity / 10);
        String color = sanity < 25 ? "§4" : (sanity < 50 ? "§6" : "§a");
        player.method_7353(class_2561.method_43470("Sanity: " + color + "█".repeat(bars) + "§8" + "░".repeat(10 - bars) + " §f" + (int)sanity + "%"), true);
    }

    private void manageChestLogic(class_3222 player, UUID uuid) {
        // Counts down one per tick while positive. Only at zero can the 0.03% roll call
        // spawnHayleyChest, and the wait then resets to 24000 ticks, one full cycle, whether or
        // not a chest was placed.
        int cd = chestCooldowns.getOrDefault(uuid, 0);
        if (cd > 0) {
            chestCooldowns.put(uuid, cd - 1);
        } else if (player.method_59922().method_43057() < 0.0003f) {
            spawnHayleyChest(player);
            chestCooldowns.put(uuid, 24000);
        }
    }

    /**
     * Shared by the tick handler and the spawnstalker command. The type is chosen from the
     * player's stored sanity (100 if absent) and the same night test as isNightTime.
     */
    public static void spawnStalker(class_3222 player) {
        StalkerEntity stalker = STALKER_ENTITY.method_5883(player.method_51469());
        if (stalker != null) {
            // Placed 7 blocks along both x and z from the player at the same height, with zero
            // rotation.
            stalker.method_5808(player.method_23317() + 7, player.method_23318(), player.method_23321() + 7, 0, 0);

            // Получаем текущий уровень рассудка игрока
            float sanity = sanityLevels.getOrDefault(player.method_5667(), 100.0f);

            // Определяем, ночь ли сейчас
            long dayTime = player.method_37908().method_8532() % 24000;
            boolean isNight = dayTime >= 12000 || dayTime < 6000;

            // Выбираем тип на основе сложности
            StalkerType type = StalkerType.getRandomByDifficulty(sanity, isNight);
            // The type is set before method_8649 adds the entity, so it is in place when the
            // entity enters the world.
            stalker.setStalkerType(type);

            // Для отладки
            player.method_7353(class_2561.method_43470("§8[DEBUG] Спавнен " + type.getDescription() +
                    " (санити: " + String.format("%.1f", sanity) + "%)"), true);

            player.method_51469().method_8649(stalker);
        }
    }

    /**
     * Same placement as spawnStalker, but the caller chooses the type and no debug line is sent.
     */
    public static void spawnStalkerType(class_3222 player, StalkerType type) {
        StalkerEntity stalker = STALKER_ENTITY.method_5883(player.method_51469());
        if (stalker != null) {
            stalker.method_5808(player.method_23317() + 7, player.method_23318(), player.method_23321() + 7, 0, 0);
            stalker.setStalkerType(type);
            player.method_51469().method_8649(stalker);
        }
    }

    private void spawnHayleyChest(class_3222 player) {
        // method_43048(10) - 5 gives offsets from -5 to 4 on x and z, at the player's own height.
        // Nothing happens unless that cell is air.
        class_2338 pos = player.method_24515().method_10069(player.method_59922().method_43048(10) - 5, 0, player.method_59922().method_43048(10) - 5);
        if (player.method_37908().method_8320(pos).method_26215()) {
            player.method_37908().method_8501(pos, class_2246.field_10034.method_9564());
            // The block entity is read back after placement and filled only if it is a class_2595.
            class_2586 be = player.method_37908().method_8321(pos);
            if (be instanceof class_2595 chest) {
                // 25% chance for the voice recorder, otherwise the note book; either goes into
                // slot 13.
                class_1799 item = player.method_59922().method_43057() < 0.25f ? new class_1799(VOICE_RECORDER) : createHayleyBook();
                chest.method_5447(13, item);
            }
        }
    }

    /**
     * Builds a one-page book whose fixed page text and title come from the literals below,
     * attached through the class_9302 component.
     */
    private class_1799 createHayleyBook() {
        class_1799 book = new class_1799(class_1802.field_8360);
        List<class_9262<class_2561>> pages = new ArrayList<>();
        pages.add(class_9262.method_57137(class_2561.method_43470("He is here. Don't look.")));
        book.method_57379(class_9334.field_49606, new class_9302(class_9262.method_57137("Note"), "Hayley Smith", 0, pages, true));
        return book;
    }
}
