/*
 * Starts the example server and checks that the mod registered the stalker entity type and the
 * voice recorder under the horrormod namespace, and that the stalker's renderer factory builds a
 * renderer whose texture id names a file on the test classpath.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import example.ExampleServer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class StartTest {
    @Test
    void startRegistersTheStalkerTheRecorderAndTheRenderer() throws Exception {
        ExampleServer.start();
        assertSame(HorrorMod.STALKER_ENTITY, class_7923.field_41177.entries.get(class_2960.method_60655("horrormod", "stalker")));
        assertSame(HorrorMod.VOICE_RECORDER, class_7923.field_41178.entries.get(class_2960.method_60655("horrormod", "voice_recorder")));

        class_5617<?> factory = EntityRendererRegistry.factories.get(HorrorMod.STALKER_ENTITY);
        // method_3931 gets null, so the texture id must not depend on the entity.
        class_2960 texture = ((StalkerEntityRenderer) factory.create(new class_5617.class_5618())).method_3931(null);
        assertEquals("horrormod:textures/entity/stalker.png", texture.toString());
        assertNotNull(getClass().getClassLoader().getResource("assets/horrormod/textures/entity/stalker.png"));
    }
}
