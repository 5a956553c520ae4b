/*
 * Wraps a SimklService, kept in the public store field, which is the only state an instance holds.
 */
package app.media.sync;

import app.media5.TimeSupplier;
import tmdb.SimklService;

import java.util.LinkedHashMap;

public final class MediaPreferenceCache {
    public final SimklService store;

    public MediaPreferenceCache(SimklService store) {
        this.store = store;
        TimeSupplier timeSupplier = TimeSupplier.INSTANCE;
        new LinkedHashMap<>(16, 0.75F, true);
    }
}
