/*
 * Defines a hostile mob whose behavior depends on its StalkerType variant. The type is saved to
 * and loaded from NBT, sets base speed and damage, and picks which branch of the per-tick switch
 * and of the damage reaction runs. Tick counters are decremented or advanced in tick and read by
 * door opening, sound playback and teleporting. The inner stalking goal watches where the nearest
 * server player is looking: it teleports behind them when stared at, freezes when half-seen, and
 * closes in otherwise. Teleports from the goal and from the damage handler share teleportCooldown.
 */
package com.example;

import java.util.EnumSet;

import net.minecraft.class_1282;
import net.minecraft.class_1299;
import net.minecraft.class_1347;
import net.minecraft.class_1352;
import net.minecraft.class_1366;
import net.minecraft.class_1400;
import net.minecraft.class_1409;
import net.minecraft.class_1588;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5132;
import net.minecraft.class_5134;

public class StalkerEntity extends class_1588 {
    /**
     * Ticks of forced invisibility left after being hit. While above zero the mob is made
     * invisible each tick, and on reaching zero visibility returns for every type except
     * INVISIBLE.
     */
    private int invisibleTimer = 0;
    /**
     * Counts server ticks for NORMAL stalkers; doors are opened when the count is a multiple of
     * 20, roughly once a second.
     */
    private int doorCheckTimer = 0;
    /**
     * Ticks before the stalking goal may teleport again. It is set to 60 after each teleport and
     * reset to 0 when a player hits the mob.
     */
    private int teleportCooldown = 0;
    /**
     * Ticks until the INVISIBLE type plays its next ambient sound.
     */
    private int soundTimer = 0;
    /**
     * The constructor does not pass this default through applyTypeAttributes, so a fresh NORMAL
     * stalker relies on createStalkerAttributes using the same speed of 0.25 and damage of 5.0 as
     * NORMAL.
     */
    private StalkerType stalkerType = StalkerType.NORMAL;

    public StalkerEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
        // Lets ground navigation path through doors, which goes together with the NORMAL type
        // opening them.
        if (this.method_5942() instanceof class_1409 nav) {
            nav.method_6363(true);
        }
    }

    public void setStalkerType(StalkerType type) {
        this.stalkerType = type;
        // Attributes are reapplied on every type change, including when the type is loaded from
        // NBT.
        this.applyTypeAttributes();
    }

    public StalkerType getStalkerType() {
        return this.stalkerType;
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        // Stores the enum's own lowercase name field, which readCustomData maps back through
        // getByName.
        nbt.method_10582("StalkerType", this.stalkerType.name);
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        // An unrecognized stored name falls back to NORMAL.
        this.setStalkerType(StalkerType.getByName(nbt.method_10558("StalkerType")));
    }

    /**
     * Overwrites the base movement speed and attack damage with the type's values. Only INVISIBLE
     * turns on invisibility here, so that type is invisible from the moment its type is set.
     */
    private void applyTypeAttributes() {
        this.method_5996(class_5134.field_23719).method_6192(this.stalkerType.movementSpeed);
        this.method_5996(class_5134.field_23721).method_6192(this.stalkerType.attackDamage);

        if (this.stalkerType == StalkerType.INVISIBLE) {
            this.method_5648(true);
        }
    }

    /**
     * Health 20, speed 0.25, follow range 64 and damage 5. Speed and damage are later replaced per
     * type by applyTypeAttributes.
     */
    public static class_5132.class_5133 createStalkerAttributes() {
        return class_1588.method_26918()
                .method_26868(class_5134.field_23716, 20.0D)
                .method_26868(class_5134.field_23719, 0.25D)
                .method_26868(class_5134.field_23717, 64.0D)
                .method_26868(class_5134.field_23721, 5.0D);
    }

    @Override
    protected void method_5959() {
        // Lower numbers take precedence: swimming first, then melee attack at 1.2 times speed,
        // then stalking. The stalking goal yields whenever a higher-priority goal needs the same
        // movement or look controls.
        this.field_6201.method_6277(1, new class_1347(this));
        this.field_6201.method_6277(3, new class_1366(this, 1.2D, false));
        this.field_6201.method_6277(4, new AdvancedStalkGoal(this));
        // Targets players and requires line of sight.
        this.field_6185.method_6277(1, new class_1400<>(this, class_1657.class, true));
    }

    @Override
    public void method_5773() {
        super.method_5773();

        if (this.teleportCooldown > 0) this.teleportCooldown--;
        if (this.soundTimer > 0) this.soundTimer--;

        if (this.invisibleTimer > 0) {
            this.invisibleTimer--;
            // Invisibility is reasserted on every tick the timer runs, so anything that clears it
            // is overridden until the timer expires.
            this.method_5648(true);
            if (this.invisibleTimer == 0 && this.stalkerType != StalkerType.INVISIBLE) {
                this.method_5648(false);
            }
        }

        switch (this.stalkerType) {
            case NORMAL -> {
                // Runs only on the server, and the counter advances only while the type is NORMAL.
                if (!this.method_37908().field_9236 && ++this.doorCheckTimer % 20 == 0) {
                    this.openNearbyDoors();
                }
            }
            case INVISIBLE -> {
                if (!this.method_37908().field_9236 && this.soundTimer <= 0) {
                    this.playInvisibleSounds();
                    // The next sound comes after 100 to 199 ticks, 5 to 10 seconds at 20 ticks per
                    // second.
                    this.soundTimer = 100 + this.method_59922().method_43048(100);
                }
            }
            case FAST -> {
                // With a target, each tick has a 5% chance of a hop. Each horizontal velocity axis
                // gets a random nudge from -0.2 to just under 0.2, and vertical velocity gains
                // 0.3.
                if (this.method_5968() != null && this.method_59922().method_43057() < 0.05f) {
                    this.method_18800(
                            this.method_18798().field_1352 + (this.method_59922().method_43058() - 0.5) * 0.4,
                            this.method_18798().field_1351 + 0.3,
                            this.method_18798().field_1350 + (this.method_59922().method_43058() - 0.5) * 0.4
                    );
                    // Marks the velocity as changed so the new value is sent to clients.
                    this.field_6037 = true;
                }
            }
            case PHANTOM -> {
                if (this.method_5968() != null) {
                    // Keeps the mob hovering in a band 1.5 blocks above the target's feet, plus or
                    // minus 0.5. For a target at y 64 it rises at 0.1 per tick below 65.0, sinks
                    // above 66.0, and leaves vertical velocity alone in between.
                    double targetY = this.method_5968().method_23318() + 1.5;
                    if (this.method_23318() < targetY - 0.5) {
                        this.method_18800(this.method_18798().field_1352, 0.1, this.method_18798().field_1350);
                        this.field_6037 = true;
                    } else if (this.method_23318() > targetY + 0.5) {
                        this.method_18800(this.method_18798().field_1352, -0.1, this.method_18798().field_1350);
                        this.field_6037 = true;
                    }
                }
            }
        }
    }

    private void playInvisibleSounds() {
        class_3218 world = (class_3218) this.method_37908();
        // Picks one of three sounds with equal chance, each at low volume and pitch.
        int sound = this.method_59922().method_43048(3);

        switch (sound) {
            case 0 -> world.method_8396(null, this.method_24515(), class_3417.field_14967, class_3419.field_15251, 0.3f, 0.5f);
            case 1 -> world.method_8396(null, this.method_24515(), class_3417.field_15037, class_3419.field_15251, 0.2f, 0.3f);
            case 2 -> world.method_8396(null, this.method_24515(), class_3417.field_14726, class_3419.field_15251, 0.4f, 0.7f);
        }
    }

    private void openNearbyDoors() {
        if (this.stalkerType != StalkerType.NORMAL) return;

        class_2338 pos = this.method_24515();
        // Scans the 3x2x3 box around the mob's block position at feet and head level and opens
        // each closed door block found there. Both halves of a door beside the mob fall inside the
        // box and are each set open.
        for (class_2338 doorPos : class_2338.method_10097(pos.method_10069(-1, 0, -1), pos.method_10069(1, 1, 1))) {
            class_2680 state = this.method_37908().method_8320(doorPos);
            if (state.method_26204() instanceof class_2323 && !state.method_11654(class_2323.field_10945)) {
                this.method_37908().method_8652(doorPos, state.method_11657(class_2323.field_10945, true), 10);
                this.method_37908().method_8396(null, doorPos, class_3417.field_14664, class_3419.field_15251, 1.0f, 0.5f);
            }
        }
    }

    @Override
    public boolean method_5643(class_1282 source, float amount) {
        // These reactions run before the superclass applies the damage, so they happen even if the
        // superclass then rejects the hit.
        switch (this.stalkerType) {
            // NORMAL turns invisible for 100 ticks after any hit.
            case NORMAL -> this.invisibleTimer = 100;
            case INVISIBLE -> {
                this.invisibleTimer = 50;
                if (!this.method_37908().field_9236) {
                    ((class_3218) this.method_37908()).method_8396(null, this.method_24515(),
                            class_3417.field_15149, class_3419.field_15251, 0.5f, 0.3f);
                }
            }
            // FAST jumps away from its target on the server and turns invisible for 80 ticks.
            case FAST -> {
                if (!this.method_37908().field_9236) {
                    this.teleportAway();
                }
                this.invisibleTimer = 80;
            }
            case PHANTOM -> {
                // PHANTOM takes half damage; a 6-point hit becomes 3 before being passed on.
                amount *= 0.5f;
                if (!this.method_37908().field_9236) {
                    ((class_3218) this.method_37908()).method_14199(class_2398.field_23114,
                            this.method_23317(), this.method_23318() + 1, this.method_23321(), 10, 0.5, 0.5, 0.5, 0.1);
                }
            }
        }

        if (!this.method_37908().field_9236 && source.method_5529() instanceof class_1657) {
            // A hit from a player clears the teleport cooldown, so the stalking goal can teleport
            // on its next tick if the player is looking at the mob.
            this.teleportCooldown = 0;
        }

        return super.method_5643(source, amount);
    }

    /**
     * Places the mob 8 blocks from its target along the line from target to mob, at the target's
     * height. For a target at x 0, z 0 and the mob at x 3, z 4, it lands at x 4.8, z 6.4. It does
     * nothing without a target.
     */
    private void teleportAway() {
        if (this.method_5968() == null) return;

        class_243 playerPos = this.method_5968().method_19538();
        double angle = Math.atan2(this.method_23321() - playerPos.field_1350, this.method_23317() - playerPos.field_1352);
        double distance = 8.0;

        double newX = playerPos.field_1352 + Math.cos(angle) * distance;
        double newZ = playerPos.field_1350 + Math.sin(angle) * distance;

        class_3218 world = (class_3218) this.method_37908();
        // Particles mark the departure point. The sound is played after the move, so it comes from
        // the new position.
        world.method_14199(class_2398.field_11214, this.method_23317(), this.method_23318() + 1, this.method_23321(),
                20, 0.3, 0.5, 0.3, 0.1);

        // Keeps the current yaw and levels the pitch.
        this.method_5808(newX, this.method_5968().method_23318(), newZ, this.method_36454(), 0.0f);

        world.method_8396(null, this.method_24515(), class_3417.field_14879,
                class_3419.field_15251, 0.8f, 0.5f);

        this.teleportCooldown = 60;
    }

    /**
     * Stalking goal that claims the movement and look controls.
     */
    class AdvancedStalkGoal extends class_1352 {
        private final StalkerEntity stalker;
        private class_3222 target;

        public AdvancedStalkGoal(StalkerEntity stalker) {
            this.stalker = stalker;
            this.method_6265(EnumSet.of(class_1352.class_4134.field_18405, class_1352.class_4134.field_18406));
        }

        @Override
        public boolean method_6264() {
            // Never starts while the mob is invisible. The INVISIBLE type therefore never runs it,
            // and other types pause it during their invisibility after a hit.
            if (this.stalker.method_5767()) return false;

            // Looks for the nearest player within 40 blocks and accepts only server-side players.
            // The goal therefore runs only on the server, where the cast to the server world in
            // teleportToHidingSpot holds.
            class_1657 closest = this.stalker.method_37908().method_18460(this.stalker, 40.0);
            if (closest instanceof class_3222 player) {
                this.target = player;
                return true;
            }
            return false;
        }

        @Override
        public void method_6268() {
            if (this.target == null || this.stalker.method_5767()) return;

            // dot is the cosine of the angle between the player's view and the line to the
            // stalker. Above 0.8 (within about 37 degrees) counts as watched, 0.4 to 0.8 (up to
            // about 66 degrees) as glimpsed, and anything lower as unseen.
            double dot = this.getDotProduct(this.target, this.stalker);
            double distSq = this.stalker.method_5858(this.target);

            if (dot > 0.8) {
                // Watched: teleport behind the player once the cooldown reaches 0.
                if (this.stalker.teleportCooldown == 0) {
                    this.teleportToHidingSpot(this.target);
                }
            } else if (dot > 0.4) {
                // Glimpsed: stop moving and stare at the player.
                this.stalker.method_5942().method_6340();
                this.stalker.method_5988().method_6226(this.target, 30.0F, 30.0F);
            } else {
                // Unseen: approach at 1.3 times speed until within 7 blocks (49 is 7 squared),
                // then hold still.
                if (distSq > 49.0) {
                    this.stalker.method_5942().method_6335(this.target, 1.3D);
                } else {
                    this.stalker.method_5942().method_6340();
                }
            }
        }

        private void teleportToHidingSpot(class_3222 player) {
            // Four blocks behind the player along their view direction, where pitch shortens the
            // horizontal offset. A player at x 0, z 0 looking level toward positive z gives x 0, z
            // -4, while looking straight up or down gives almost no offset.
            class_243 hidePos = player.method_19538().method_1019(player.method_5828(1.0F).method_1021(-4.0));
            class_3218 serverWorld = (class_3218) this.stalker.method_37908();

            serverWorld.method_14199(class_2398.field_11233,
                    this.stalker.method_23317(), this.stalker.method_23318() + 1, this.stalker.method_23321(),
                    20, 0.2, 0.5, 0.2, 0.05);

            // Uses the player's height and yaw, so the mob stands behind them facing the same way.
            this.stalker.method_5808(hidePos.field_1352, player.method_23318(), hidePos.field_1350, player.method_36454(), 0.0f);

            this.stalker.method_37908().method_8396(null, this.stalker.method_24515(),
                    class_3417.field_14879, class_3419.field_15251, 0.8f, 0.5f);

            // Waits 60 ticks, 3 seconds, before this goal can teleport again.
            this.stalker.teleportCooldown = 60;
        }

        private double getDotProduct(class_1657 p, StalkerEntity s) {
            // Both vectors are normalized and measured eye to eye, so the dot product lies between
            // -1 and 1.
            class_243 look = p.method_5828(1.0F).method_1029();
            class_243 toStalker = new class_243(s.method_23317() - p.method_23317(), s.method_23320() - p.method_23320(), s.method_23321() - p.method_23321()).method_1029();
            return look.method_1026(toStalker);
        }
    }
}
