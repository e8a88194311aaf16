// Stand-in for Fabric Loader's start: calls the entrypoints of each fabric.mod.json, once per JVM.
package net.fabricmc.loader;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

public final class Launch {
    private static boolean started;

    public static synchronized void run() throws Exception {
        if (started) return;
        started = true;
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL url : Collections.list(Launch.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                entrypoints.add(JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints"));
            }
        }
        // Also runs client entrypoints after all main ones, though Fabric Loader skips them on a
        // dedicated server.
        for (String side : List.of("main", "client")) {
            for (JsonObject mod : entrypoints) {
                if (mod == null || !mod.has(side)) continue;
                for (JsonElement name : mod.getAsJsonArray(side)) {
                    Object entrypoint = Class.forName(name.getAsString()).getDeclaredConstructor().newInstance();
                    if (side.equals("main")) ((ModInitializer) entrypoint).onInitialize();
                    else ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }
}
