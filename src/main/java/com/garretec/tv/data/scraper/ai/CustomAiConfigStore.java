/*
 * Reads the custom AI provider settings, stored as Gson JSON under the "config" entry of encrypted
 * preferences, and keeps the first result in cachedConfig. loadConfig is synchronized, so
 * concurrent first calls read the store once. Later calls return the cached object without
 * touching storage.
 */
package com.garretec.tv.data.scraper.ai;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import config.ConfigStoreCompanion;

public final class CustomAiConfigStore {
    public static final ConfigStoreCompanion LOCK = new ConfigStoreCompanion();
    public static volatile CustomAiConfigStore instance;
    /**
     * Volatile and checked first in loadConfig; it holds either the parsed config or the default
     * made after a missing or unreadable entry.
     */
    public volatile CustomAiProviderConfig cachedConfig;
    public final Gson gson;
    public final kotlin.Lazy prefs;

    public CustomAiConfigStore(Context context) {
        this.gson = new Gson();
        // The encrypted file is opened only on the first getValue, so constructing the store does
        // no key-store work, and failures surface inside loadConfig instead.
        this.prefs = kotlin.LazyKt.lazy(new AiServiceFactory(2, context));
    }

    public final synchronized CustomAiProviderConfig loadConfig() {
        CustomAiProviderConfig customAiProviderConfig;
        CustomAiProviderConfig customAiProviderConfig2 = this.cachedConfig;
        if (customAiProviderConfig2 != null) {
            return customAiProviderConfig2;
        }
        try {
            String string = ((SharedPreferences) this.prefs.getValue()).getString("config", null);
            // A missing entry, or JSON that Gson reads as null, falls back to a fresh default
            // config.
            if (string == null || (customAiProviderConfig = (CustomAiProviderConfig) this.gson.fromJson(string, CustomAiProviderConfig.class)) == null) {
                customAiProviderConfig = new CustomAiProviderConfig();
            }
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            Boolean boolValueOf = customAiProviderConfig.getEnabled();
            Boolean boolValueOf2 = customAiProviderConfig.isConfigured();
            // The log keeps only the endpoint host (empty when sanitizeEndpoint returns null) and
            // whether a key is present; it never logs the key itself.
            okhttp3.HttpUrl parsedUrl = android.support.v4.media.session.CustomAiEndpoint.sanitizeEndpoint(customAiProviderConfig.getBaseURL());
            String str = parsedUrl != null ? parsedUrl.host() : null;
            if (str == null) {
                str = "";
            }
            logger.d("[CustomAI] Config loaded enabled=%s valid=%s host=%s hasKey=%s", boolValueOf, boolValueOf2, str, Boolean.valueOf(!kotlin.text.StringsKt.isBlank(customAiProviderConfig.getApiKey())));
            this.cachedConfig = customAiProviderConfig;
        } catch (Exception e) {
            timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
            // The default is cached even after a failure, so the read is not retried while
            // cachedConfig stays set.
            logger2.e(e, "[CustomAI] Config read failed type=%s", e.getClass().getSimpleName());
            customAiProviderConfig = new CustomAiProviderConfig();
            this.cachedConfig = customAiProviderConfig;
        }
        return customAiProviderConfig;
    }
}
