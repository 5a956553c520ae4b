/*
 * Caches one EffectLambda per preferences id, creating it on first request with the client name
 * "jellyfin-androidtv" and the shared ApiSession.
 */
package app.settings2;

import app.coroutines.CoroutineLauncher;

import app.settings.SuspendTaskLambda;

import app.socket.ApiSession;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;
public final class ServerClientRegistry {
    public final ApiSession config;
    public final LinkedHashMap clients;

    public ServerClientRegistry(ApiSession apiSession, LiveTvPrefs liveTvPrefs, ServerConfig serverConfig) {
        this.config = apiSession;
        this.clients = new LinkedHashMap();
    }

    public final EffectLambda getClient(String str) {
        Intrinsics.checkNotNullParameter(str, "preferencesId");
        LinkedHashMap linkedHashMap = this.clients;
        EffectLambda effectHandler = (EffectLambda) linkedHashMap.get(str);
        if (effectHandler == null) {
            effectHandler = new EffectLambda(str, "jellyfin-androidtv", this.config);
        }
        // The put also runs on a cache hit, where it stores the same instance again.
        linkedHashMap.put(str, effectHandler);
        // Loading is only launched here, so the caller may get a client whose values are still
        // null; each call made before loading finishes launches another task.
        if (effectHandler.values == null) {
            CoroutineLauncher.run(new SuspendTaskLambda(effectHandler, null, 3));
        }
        return effectHandler;
    }
}
