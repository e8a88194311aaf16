/*
 * Lists the stalker variants, each with a stored name, base movement speed, attack damage and two
 * flags, and maps stored names back to variants. getRandomByDifficulty picks a variant from a
 * sanity value and the time of day, and getDescription gives each variant a color-formatted label.
 */
package com.example;

public enum StalkerType {
    NORMAL("normal", 0.25f, 5.0f, false, false),
    INVISIBLE("invisible", 0.3f, 3.0f, true, false),
    FAST("fast", 0.4f, 7.0f, false, false),
    PHANTOM("phantom", 0.35f, 4.0f, false, true);

    public final String name;
    public final float movementSpeed;
    public final float attackDamage;
    public final boolean isInvisible;
    public final boolean canPassWalls;

    StalkerType(String name, float movementSpeed, float attackDamage, boolean isInvisible, boolean canPassWalls) {
        this.name = name;
        this.movementSpeed = movementSpeed;
        this.attackDamage = attackDamage;
        this.isInvisible = isInvisible;
        this.canPassWalls = canPassWalls;
    }

    /**
     * Linear search by stored name; any unmatched name, null included, returns NORMAL.
     */
    public static StalkerType getByName(String name) {
        for (StalkerType type : values()) {
            if (type.name.equals(name)) return type;
        }
        return NORMAL;
    }

    /**
     * Lower sanity makes the rarer variants likelier, in bands below 10, 10 to under 25, 25 to
     * under 50, and 50 and above. At night every threshold is scaled by 0.8, which moves
     * probability toward NORMAL. For sanity 20 at night, FAST is chosen below 0.24, PHANTOM below
     * 0.4 and INVISIBLE below 0.64, leaving NORMAL 36% of the time against 20% by day.
     */
    public static StalkerType getRandomByDifficulty(float sanity, boolean isNight) {
        double random = Math.random();

        float nightMultiplier = isNight ? 0.8f : 1.0f;

        if (sanity < 10) {
            if (random < 0.5 * nightMultiplier) return PHANTOM;
            if (random < 0.7 * nightMultiplier) return FAST;
            if (random < 0.9 * nightMultiplier) return INVISIBLE;
            return NORMAL;
        } else if (sanity < 25) {
            if (random < 0.3 * nightMultiplier) return FAST;
            if (random < 0.5 * nightMultiplier) return PHANTOM;
            if (random < 0.8 * nightMultiplier) return INVISIBLE;
            return NORMAL;
        } else if (sanity < 50) {
            if (random < 0.2 * nightMultiplier) return INVISIBLE;
            if (random < 0.3 * nightMultiplier) return FAST;
            return NORMAL;
        } else {
            if (random < 0.1 * nightMultiplier) return INVISIBLE;
            return NORMAL;
        }
    }

    public String getDescription() {
        // Each label starts with a section-sign color code, and §r resets the formatting after the
        // name.
        return switch (this) {
            case NORMAL -> "§eОбычный Сталкер§r - преследует, открывает двери";
            case INVISIBLE -> "§8Невидимый Сталкер§r - только звуки и шепот";
            case FAST -> "§cБыстрый Сталкер§r - опасен, быстро атакует";
            case PHANTOM -> "§5Призрак§r - проходит сквозь стены, опасен";
        };
    }
}
