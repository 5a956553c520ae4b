/*
 * Loads the custom AI configuration from shared preferences as JSON and keeps it in memory. Later
 * calls return the cached object without touching storage. A read failure also caches a default,
 * so this instance does not read the stored value again.
 */
package com.garretec.tv.data.scraper.ai;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

public final class AiConfigStore {

    private static final String KEY_CONFIG = "config";
    public static volatile AiConfigStore instance;
    public static final converter.SourceTypeConverter LOCK = new converter.SourceTypeConverter();
    public volatile AiConfig cachedConfig;
    public final Gson gson = new Gson();
    public final zi.n0_2 prefs;

    public AiConfigStore(Context context) {
        this.prefs = wj.b_2.I(new EpisodeAdapter(2, context));
    }

    /**
     * Synchronized so two first calls cannot both parse the stored value and overwrite the cache.
     */
    public final synchronized AiConfig loadConfig() {
        AiConfig aiConfig = this.cachedConfig;
        if (aiConfig != null) {
            return aiConfig;
        }
        AiConfig aiConfig2;
        try {
            String string = ((SharedPreferences) this.prefs.getValue()).getString(KEY_CONFIG, null);
            aiConfig2 = string != null ? gson.fromJson(string, AiConfig.class) : null;
            // Covers both a missing key and JSON that Gson turns into null, such as an empty
            // string.
            if (aiConfig2 == null) {
                aiConfig2 = new AiConfig(false, null, null, null, 0, false, 63, null);
            }

            pw.a_2 aiScrapeLog = pw.c_2.a;
            Boolean enabled = aiConfig2.getEnabled();
            Boolean valid = aiConfig2.isValid();
            vn.x_2 baseUrl = so.b_2.r(aiConfig2.getBaseUrl());
            // Only the host is logged, and it becomes an empty string when the base URL yields no
            // host.
            String host;
            if (baseUrl == null || (host = baseUrl.d) == null) {
                host = "";
            }
            aiScrapeLog.b("[CustomAI] Config loaded enabled=%s valid=%s host=%s hasKey=%s", enabled, valid, host, !kotlin.text.t_2.X0(aiConfig2.getApiKey()));
            this.cachedConfig = aiConfig2;
        } catch (Exception e) {
            pw.c_2.a.o(e, "[CustomAI] Config read failed type=%s", e.getClass().getSimpleName());
            aiConfig2 = this.cachedConfig = new AiConfig(false, null, null, null, 0, false, 63, null);
        }
        return aiConfig2;
    }
}
