/*
 * Hands out one SettingKeys client per preferences id and caches it for later calls; each client
 * is built with the fixed client name "jellyfin-androidtv" and the ApiClient given at
 * construction.
 */
package app.settings;

import api.SuspendTask;
import app.settings2.SettingKeys;

import kotlinx.coroutines.BuildersKt;

import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jellyfin.sdk.api.client.ApiClient;

public final class ClientRegistry {
    public final ApiClient config;
    /**
     * Insertion-ordered cache from preferences id to client; nothing here ever removes an entry.
     */
    public final LinkedHashMap clients;

    public ClientRegistry(ApiClient serviceScope, DefaultPreferences defaultPreferences, AppSettings appSettings) {
        this.config = serviceScope;
        this.clients = new LinkedHashMap<>();
    }

    public final SettingKeys getOrCreateClient(String preferencesId) {
        Intrinsics.checkNotNullParameter(preferencesId, "preferencesId");
        LinkedHashMap linkedHashMap = this.clients;
        SettingKeys client = (SettingKeys) linkedHashMap.get(preferencesId);
        if (client == null) {
            client = new SettingKeys(preferencesId, "jellyfin-androidtv", this.config);
        }
        linkedHashMap.put(preferencesId, client);
        // Load the stored values the first time the client is handed out
        if (client.displayPreferences == null) {
            // runBlocking holds the calling thread until the load ends, and if displayPreferences
            // is still null afterwards the next call loads again. An interrupt restores the
            // thread's flag and surfaces as IllegalStateException.
            try {
            BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new SuspendTask(client, null, 1));
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new IllegalStateException(e);
            }
        }
        return client;
    }
}
