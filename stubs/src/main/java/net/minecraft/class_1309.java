// Stand-in for Minecraft's LivingEntity: attributes from the defaults of its type, health, effects, hands and item use.
package net.minecraft;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1320, class_1324> attributes = new HashMap<>();
    public final Map<class_1291, class_1293> effects = new HashMap<>();
    public final Map<class_1268, class_1799> hands = new EnumMap<>(class_1268.class);
    public class_1268 activeHand;
    public float health;
    private int useTicks;

    public class_1309(class_1299<? extends class_1309> type, class_1937 world) {
        super(type, world);
        class_5132.class_5133 defaults = class_5132.defaults.get(type);
        if (defaults == null) throw new IllegalStateException("No default attributes for " + type);
        defaults.values.forEach((attribute, value) -> this.attributes.put(attribute, new class_1324(value)));
        this.health = (float) this.method_5996(class_5134.field_23716).value;
    }

    /**
     * Writes nothing, while Minecraft saves health, effects and attributes here.
     */
    public void method_5652(class_2487 nbt) {
    }

    public void method_5749(class_2487 nbt) {
    }

    public class_1324 method_5996(class_1320 attribute) {
        return this.attributes.get(attribute);
    }

    /**
     * Takes the raw amount with no armor or invulnerability time, and discards the entity at once
     * instead of playing a death.
     */
    public boolean method_5643(class_1282 source, float amount) {
        this.health -= amount;
        if (this.health <= 0) this.method_31472();
        return true;
    }

    public void method_6092(class_1293 effect) {
        this.effects.put(effect.effect(), effect);
    }

    public class_1799 method_5998(class_1268 hand) {
        return this.hands.get(hand);
    }

    public void method_6019(class_1268 hand) {
        this.activeHand = hand;
        this.useTicks = this.method_5998(hand).item.method_7881(this.method_5998(hand), this);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.activeHand != null) {
            class_1799 stack = this.method_5998(this.activeHand);
            stack.item.method_7852(this.world, this, stack, this.useTicks);
            if (--this.useTicks <= 0) this.activeHand = null;
        }
    }
}
