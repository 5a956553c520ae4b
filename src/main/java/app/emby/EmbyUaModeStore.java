/*
 * Decides per source whether the compatible User-Agent mode applies, combining an in-memory
 * concurrent set of source ids with a persisted preference stored under "emby_ua_mode_" plus the
 * id. A source is compatible if it is in the set or its stored value is "compatible".
 * persistCompatibleMode only writes the preference, and clearCompatibleMode only removes from the
 * set.
 */
package app.emby;

import app.settings.AiCredentialStore;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyUaModeStore {

    public final AiCredentialStore settings;
    public final ConcurrentHashMap.KeySetView compatibleSources;

    public EmbyUaModeStore(AiCredentialStore settings) {
        this.settings = settings;

        java.util.concurrent.ConcurrentHashMap.KeySetView setView = ConcurrentHashMap.newKeySet();

        this.compatibleSources = setView;
    }

    public final void clearCompatibleMode(String sourceId) {
        // A persisted compatible value survives this call, so isCompatibleMode may still return
        // true.
        boolean removed = compatibleSources.remove(sourceId);

        if (removed) {
            timber.log.Timber.Forest.i("[EmbyUA] Temporary compatible mode DISCARDED for source: ".concat(sourceId));
        }
    }

    public final boolean isCompatibleMode(String sourceId) {
        if (sourceId == null) {
            return false;
        }

        if (compatibleSources.contains(sourceId)) {
            return true;
        }

        String key = "emby_ua_mode_".concat(sourceId);
        return Intrinsics.areEqual(settings.securePreferences.getString(key, "default"), "compatible");
    }

    public final void persistCompatibleMode(String sourceId) {
        timber.log.Timber.Forest.i("[EmbyUA] Persisting compatible mode for source: ".concat(sourceId));

        String key = "emby_ua_mode_".concat(sourceId);
        settings.securePreferences.edit().putString(key, "compatible").apply();
    }
}
