package com.garretec.tv.data.scraper.ai;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import config.ConfigStoreCompanion;

public final class CustomAiConfigStore {
    public static final ConfigStoreCompanion LOCK = new ConfigStoreCompanion();
    public static volatile CustomAiConfigStore instance;
    public volatile CustomAiProviderConfig cachedConfig;
    public final Gson gson;
    public final aj.o0_2 prefs;

    public CustomAiConfigStore(Context context) {
        this.gson = new Gson();
        this.prefs = ca.w_2.H(new AiServiceFactory(2, context));
    }

    /**
     * Returns the first loaded config for the life of this store; later preference writes stay
     * unseen until cachedConfig is replaced.
     */
    public final synchronized CustomAiProviderConfig loadConfig() {
        CustomAiProviderConfig customAiProviderConfig;
        CustomAiProviderConfig customAiProviderConfig2 = this.cachedConfig;
        if (customAiProviderConfig2 != null) {
            return customAiProviderConfig2;
        }
        try {
            String string = ((SharedPreferences) this.prefs.getValue()).getString("config", null);
            // A missing entry, or JSON that Gson maps to null, falls back to the default config.
            if (string == null || (customAiProviderConfig = (CustomAiProviderConfig) this.gson.fromJson(string, CustomAiProviderConfig.class)) == null) {
                customAiProviderConfig = new CustomAiProviderConfig(false, null, null, null, 0, false, 63, null);
            }
            qw.a_2 logger = qw.c_2.a;
            Boolean boolValueOf = customAiProviderConfig.isEnabled();
            Boolean boolValueOf2 = customAiProviderConfig.isConfigured();
            wn.x_2 parsedUrl = android.support.v4.media.session.h_2.n(customAiProviderConfig.getBaseUrl());
            String str = parsedUrl != null ? parsedUrl.d : null;
            if (str == null) {
                str = "";
            }
            // Logs only the host and whether a key exists, never the key itself.
            logger.b("[CustomAI] Config loaded enabled=%s valid=%s host=%s hasKey=%s", boolValueOf, boolValueOf2, str, Boolean.valueOf(!kotlin.text.t_2.V0(customAiProviderConfig.getApiKey())));
            this.cachedConfig = customAiProviderConfig;
        } catch (Exception e) {
            qw.a_2 logger2 = qw.c_2.a;
            logger2.o(e, "[CustomAI] Config read failed type=%s", e.getClass().getSimpleName());
            customAiProviderConfig = new CustomAiProviderConfig(false, null, null, null, 0, false, 63, null);
            this.cachedConfig = customAiProviderConfig;
        }
        return customAiProviderConfig;
    }
}
