/*
 * Keeps per-provider runtime API keys in encrypted preferences and installs them into the global
 * RuntimeKeyHolder. The constructor reads the last stored JSON response and, if there is one,
 * parses and applies it. applySnapshot drops the keys of disabled providers, normalizes names and
 * keys, publishes the map and recomputes cacheTtlMs from the response. reportFailure sorts errors
 * into kinds for logging. Both methods log the tmdb key count and the current TTL.
 */
package api;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import app.media3.EncryptedPrefs;
import app.media3.RuntimeKeyHolder;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import timber.log.Timber;

import retrofit2.HttpException;
import timber.log.Timber;

public final class RuntimeKeysStore {

    public final Gson gson;

    public final RuntimeKeyApi provider;

    public final SharedPreferences prefs;

    /**
     * Volatile, so a TTL written by applySnapshot is visible to other threads; it starts at 60 000
     * ms until a snapshot is applied.
     */
    public volatile long cacheTtlMs;

    public RuntimeKeysStore(Context context, RuntimeKeyApi provider) {
        super();
        this.provider = provider;
        // Keys live in encrypted preferences named "runtime_keys_secure", and the last response
        // JSON is stored under "response_json".
        this.prefs = EncryptedPrefs.INSTANCE.open(context, "runtime_keys_secure");
        this.gson = new Gson();
        this.cacheTtlMs = 60000L;

        RuntimeKeysResponse response;

        try {
            String raw = prefs.getString("response_json", null);

            // With nothing cached, the holder is left as it is and the TTL keeps its 60-second
            // default.
            if (raw == null) {
                Timber.i("event=RUNTIME_KEYS stage=cache result=missing");
                return;
            }

            response = gson.fromJson(raw, RuntimeKeysResponse.class);

            applySnapshot(response, "cache");

        } catch (Exception error) {
            // Any parse or apply failure is only logged with stage "cache", and construction still
            // completes.
            reportFailure(error, "cache");
        }
    }

    /**
     * Builds the installed map in three passes over LinkedHashMaps, which keep the response's
     * provider order. The passes are: enabled check, name normalizing, then key cleanup.
     */
    public final void applySnapshot(RuntimeKeysResponse response, String stage) {
        Map providers = response.getProviders();

        // Disabled providers contribute an empty key list.
        LinkedHashMap enabledKeys =
                new LinkedHashMap<>(kotlin.collections.f0_2.C(providers.size()));

        for (Map.Entry entry : (Set<Map.Entry>) providers.entrySet()) {
            RuntimeKeyProvider provider = (RuntimeKeyProvider) entry.getValue();
            enabledKeys.put(entry.getKey(), provider.getEnabled() ? provider.getKeys() : kotlin.collections.x_2.i);
        }

        // Provider names are trimmed and lower-cased.
        LinkedHashMap byName =
                new LinkedHashMap<>(kotlin.collections.f0_2.C(enabledKeys.size()));

        for (Map.Entry entry : (Set<Map.Entry>) enabledKeys.entrySet()) {

            String providerName =
                    kotlin.text.t_2.B1((String) entry.getKey())
                            .toString();

            String key =
                    providerName.toLowerCase(Locale.ROOT);

            // Names that differ only in case collapse to one entry, and the later provider's keys
            // win. Example: "TMDB" then "Tmdb" both become "tmdb", holding Tmdb's list.
            byName.put(key, entry.getValue());
        }

        // Keys are trimmed and blank ones dropped.
        Map normalized =
                new LinkedHashMap<>(kotlin.collections.f0_2.C(byName.size()));

        for (Map.Entry entry : (Set<Map.Entry>) byName.entrySet()) {
            Iterable keys = (Iterable) entry.getValue();

            ArrayList trimmed = new ArrayList<>(kotlin.collections.t_2.A(keys, 10));
            for (String rawKey : (Iterable<String>) keys) {
                trimmed.add(kotlin.text.t_2.B1(rawKey).toString());
            }

            ArrayList nonBlank = new ArrayList<>();
            for (Object trimmedKey : trimmed) {
                if (!kotlin.text.t_2.X0((String) trimmedKey)) {
                    nonBlank.add(trimmedKey);
                }
            }

            normalized.put(entry.getKey(), kotlin.collections.s_2.O(nonBlank));
        }

        // The normalized map replaces RuntimeKeyHolder.providers as a whole, so providers missing
        // from this response are no longer in it.
        RuntimeKeyHolder.providers = normalized;

        // The response TTL in seconds passes through n_2.j with 60 and 86400, and the result is
        // multiplied by 1000 to get milliseconds.
        cacheTtlMs = androidx.media3.session.legacy.n_2.j(
                response.getTtlSeconds(),
                60L,
                86400L
        ) * 1000;

        // Counts are taken from the raw response, not the normalized map, so an enabled provider's
        // count includes keys later dropped as blank; disabled providers show 0.
        Map providerConfigs = response.getProviders();
        Map counts = new LinkedHashMap<>(kotlin.collections.f0_2.C(providerConfigs.size()));
        for (Map.Entry entry : (Set<Map.Entry>) providerConfigs.entrySet()) {
            counts.put(
                    entry.getKey(),
                    ((RuntimeKeyProvider) entry.getValue()).getEnabled()
                            ? ((RuntimeKeyProvider) entry.getValue()).getKeys().size()
                            : 0
            );
        }

        Timber
                .i(
                        "[RuntimeKeys] installed providers=%s counts=%s",
                        response.getProviders().keySet(),
                        counts
                );

        Timber
                .i(
                        "event=RUNTIME_KEYS stage=%s result=installed version=%d providers=%d tmdbKeys=%d nextMs=%d",
                        stage,
                        response.getVersion(),
                        response.getProviders().size(),
                        RuntimeKeyHolder.keysFor("tmdb", "").size(),
                        cacheTtlMs
                );
    }

    /**
     * Only logs the failure; installed keys and the TTL are not changed, and the logged retryMs is
     * the current cacheTtlMs.
     */
    public final void reportFailure(Exception error, String stage) {
        // HttpException is checked before IOException. Gson's JsonSyntaxException is a
        // JsonParseException, so bad cached JSON logs as "decode". httpStatus is 0 unless the
        // error is an HttpException.
        String type = error instanceof HttpException ? "http" : error instanceof IOException ? "io" : error instanceof JsonParseException ? "decode" : "unknown";

        Timber
                .w(
                        "event=RUNTIME_KEYS stage=%s result=failed error=%s httpStatus=%d tmdbKeys=%d retryMs=%d",
                        stage,
                        type,
                        error instanceof HttpException ? ((HttpException) error).code() : 0,
                        RuntimeKeyHolder.keysFor("tmdb", "").size(),
                        cacheTtlMs
                );
    }
}
