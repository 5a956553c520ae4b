/*
 * Installs per-provider API keys into StringResources.stringTable from a RuntimeKeysResponse and
 * derives the refresh interval from its TTL. The constructor loads the last saved response JSON
 * from secure preferences and installs it with stage "cache". install normalises provider names
 * and keys, and recordFailure logs a classified error along with the current interval.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.collections.MapsKt;

import app.media5.QrAndSecureStore;
import app.media5.StringResources;

import retrofit2.HttpException;

public final class RuntimeKeysStore {
    public final RuntimeKeyApi source;
    public final SharedPreferences prefs;
    public final Gson gson;
    /**
     * Refresh interval in milliseconds. It is one minute until install sets it from the TTL, and
     * volatile so that readers on other threads see the latest value.
     */
    public volatile long refreshMs;

    public RuntimeKeysStore(Context context,RuntimeKeyApi source ) {

        this.source = source;

        prefs = QrAndSecureStore.INSTANCE.getSecurePreferences(context, "runtime_keys_secure");
        gson = new Gson();
        refreshMs=60L * 1000L;

        // Any failure while reading or parsing the cached JSON, or while installing it, is logged
        // instead of propagating, and refreshMs then stays at one minute.
        try {
            String cached = prefs.getString("response_json", null);
            if (cached == null) {
                timber.log.Timber.Forest.i( "event=RUNTIME_KEYS stage=cache result=missing");
            }
            else {

                Object object = gson.fromJson(cached,  RuntimeKeysResponse.class);
                install((RuntimeKeysResponse) object,  "cache");
            }
        } catch (Exception e) {
            recordFailure(e, "cache");
        }
    }

    public final void install(RuntimeKeysResponse res, String stage) {
        Map providers = res.getProviders();

        // Disabled providers contribute no keys
        Map enabled = new LinkedHashMap<>(MapsKt.mapCapacity(providers.size()));
        for (Map.Entry entry : (Set<Map.Entry>) providers.entrySet()) {
            RuntimeKeyProvider provider = (RuntimeKeyProvider) entry.getValue();
            // Disabled providers are kept with an empty list, so they still appear in the table.
            enabled.put(entry.getKey(), provider.getEnabled() ? provider.getKeys() : kotlin.collections.EmptyList.INSTANCE);
        }

        // Provider names are trimmed and lower-cased
        Map normalized = new LinkedHashMap<>(MapsKt.mapCapacity(enabled.size()));
        for (Map.Entry entry : (Set<Map.Entry>) enabled.entrySet()) {
            // If two names differ only in spacing or case, the later entry's keys replace the
            // earlier ones.
            String name = kotlin.text.StringsKt.trim((CharSequence) entry.getKey()).toString().toLowerCase(Locale.ROOT);
            normalized.put(name, entry.getValue());
        }

        // Keys are trimmed, blank ones dropped and duplicates removed
        Map table = new LinkedHashMap<>(MapsKt.mapCapacity(normalized.size()));
        for (Map.Entry entry : (Set<Map.Entry>) normalized.entrySet()) {
            Iterable keys = (Iterable) entry.getValue();
            ArrayList<String> trimmed = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(keys, 10));
            for (String key : (Iterable<String>) keys) {
                trimmed.add(kotlin.text.StringsKt.trim((CharSequence) key).toString());
            }
            ArrayList<String> nonBlank = new ArrayList<>();
            for (String key : trimmed) {
                if (!kotlin.text.StringsKt.isBlank(key)) {
                    nonBlank.add(key);
                }
            }
            // Example: [" a ", "", "a", "b"] becomes ["a", "", "a", "b"], then ["a", "a", "b"],
            // then ["a", "b"].
            table.put(entry.getKey(), kotlin.collections.CollectionsKt.distinct(nonBlank));
        }

        // The whole table is replaced in one assignment, so readers see either the old set or the
        // new set.
        StringResources.stringTable = table;
        // The TTL is clamped to 60..86400 seconds before converting. For example, 30 s gives 60000
        // ms and 100000 s gives 86400000 ms.
        refreshMs = kotlin.ranges.RangesKt.coerceIn(res.getTtlSeconds(), 60L, 86400L) * 1000;

        // Counts come from the raw provider entries, before trimming, blank removal and
        // deduplication, so they can exceed the installed key totals.
        Map counts = new LinkedHashMap<>(MapsKt.mapCapacity(providers.size()));
        for (Map.Entry entry : (Set<Map.Entry>) providers.entrySet()) {
            RuntimeKeyProvider provider = (RuntimeKeyProvider) entry.getValue();
            counts.put(entry.getKey(), provider.getEnabled() ? provider.getKeys().size() : 0);
        }

        timber.log.Timber.Forest.i(
                "[RuntimeKeys] installed providers=%s counts=%s",
                providers.keySet(),
                counts
        );

        timber.log.Timber.Forest.i("event=RUNTIME_KEYS stage=%s result=installed version=%d providers=%d tmdbKeys=%d nextMs=%d",stage,
                res.getVersion(),
                providers.size(),
                StringResources.getStrings("tmdb", "").size(),
                refreshMs);
    }

    public final void recordFailure(Exception e, String stage) {
        // HttpException is tested first. Anything that is not an HTTP, IO or JSON-parse error is
        // logged as unknown, and httpStatus is 0 for every case except HTTP errors.
        boolean isHttp = e instanceof HttpException;
        String errorString;
        if (isHttp) {
            errorString = "http";
        } else if (e instanceof IOException) {
            errorString = "io";
        } else if (e instanceof JsonParseException) {
            errorString = "decode";
        } else {
            errorString = "unknown";
        }

        timber.log.Timber.Forest.w("event=RUNTIME_KEYS stage=%s result=failed error=%s httpStatus=%d tmdbKeys=%d retryMs=%d",stage,
                errorString,
                isHttp ? ((HttpException) e).code() : 0,
                StringResources.getStrings("tmdb", "").size(),
                refreshMs);
    }
}
