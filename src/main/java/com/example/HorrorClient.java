/*
 * Client entry point that binds HorrorMod's stalker entity type to StalkerEntityRenderer, so that
 * renderer draws each spawned stalker.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;

public class HorrorClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        // Регистрируем рендерер для сущности Stalker
        EntityRendererRegistry.register(HorrorMod.STALKER_ENTITY, StalkerEntityRenderer::new);
    }
}
