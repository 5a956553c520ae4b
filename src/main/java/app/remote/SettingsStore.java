/*
 * Holds the TmdbConfig passed to the constructor in its store field; the class has no other field
 * or method.
 */
package app.remote;

import app.media3.MediaDefaults;
import java.util.LinkedHashMap;
import tmdb.model.TmdbConfig;

public final class SettingsStore {
    public final TmdbConfig store;

    public SettingsStore(TmdbConfig tmdbConfig) {
        super();
        this.store = tmdbConfig;
        MediaDefaults mediaDefaults = MediaDefaults.DEFAULT;
        LinkedHashMap linkedHashMap = new LinkedHashMap(16, 0.75f, true);
    }
}
