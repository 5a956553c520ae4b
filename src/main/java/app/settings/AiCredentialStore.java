/*
 * Keeps the AI provider API keys in a secure preferences store, and a few setup values in the
 * app's default SharedPreferences. Construction first moves any of the four provider keys still in
 * the plain preferences into the secure store. It copies before it deletes, so a failed write
 * loses nothing, and it skips this step when the secure store is an InMemoryPrefs. The key getters
 * and hasUsableAiKey read only the secure store, while removeLegacyAiSwitch and setRootPath write
 * to the plain preferences.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.PreferenceManager;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import timber.log.Timber;

import kotlin.LazyKt;

import kotlin.jvm.internal.Intrinsics;

import app.media5.ProviderRegistry;
import app.media5.InMemoryPrefs;
import app.media5.QrAndSecureStore;

public final class AiCredentialStore {
    public final Context context;
    /**
     * Plain default preferences: the migration source, and where the setup path and the old AI
     * switch live.
     */
    public final SharedPreferences legacyPreferences;
    /**
     * Store that every key getter reads; it may be the InMemoryPrefs fallback, in which case
     * nothing was migrated into it.
     */
    public final SharedPreferences securePreferences;

    public AiCredentialStore(Context context) {
        this.context = context;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getDefaultSharedPreferences(...)");
        this.legacyPreferences = sharedPreferences;
        SharedPreferences preferences = QrAndSecureStore.INSTANCE.getSecurePreferences(context, "ai_credentials_secure");
        // Move keys still held in the plain preferences into the secure store, unless it fell back to memory
        if (!(preferences instanceof InMemoryPrefs)) {
            Iterable keys = CollectionsKt.listOf(new String[]{"deepseek_api_key", "pref_siliconflow_api_key",
                    "pref_zhipu_api_key", "pref_hunyuan_api_key"});
            // Only keys present on the plain side are collected; when there are none, both commits
            // write nothing.
            ArrayList<String> legacyKeys = new ArrayList<>();
            for (Object key : keys) {
                if (this.legacyPreferences.contains((String) key)) {
                    legacyKeys.add((String) key);
                }
            }
            SharedPreferences.Editor editor = preferences.edit();
            for (String key : legacyKeys) {
                // A value already in the secure store is kept, but the plain copy is still deleted
                // below. Example: the plain side holds two keys and the secure store already has
                // one; only the other is copied, both leave the plain side, and the log reports
                // count=2.
                if (!preferences.contains(key)) {
                    editor.putString(key, this.legacyPreferences.getString(key, null));
                }
            }
            // commit() writes synchronously and reports success, so the plain copies are removed
            // only once the secure write has landed; on failure they stay for the next
            // construction to retry.
            if (editor.commit()) {
                SharedPreferences.Editor legacyEditor = this.legacyPreferences.edit();
                for (String key : legacyKeys) {
                    legacyEditor.remove(key);
                }
                legacyEditor.commit();
                Timber.Forest.i("[SecureStorage] AI legacy credentials migrated count=%d", legacyKeys.size());
            }
        }
        this.securePreferences = preferences;
        LazyKt.lazy(new ConfigTask(this, 0));
    }

    /**
     * Like the other two getters, returns null when the key is absent from the secure store.
     */
    public final String getHunyuanApiKey() {
        return this.securePreferences.getString("pref_hunyuan_api_key", null);
    }

    public final String getSiliconFlowApiKey() {
        return this.securePreferences.getString("pref_siliconflow_api_key", null);
    }

    public final String getZhipuApiKey() {
        return this.securePreferences.getString("pref_zhipu_api_key", null);
    }

    public final void removeLegacyAiSwitch() {
        SharedPreferences sharedPreferences = this.legacyPreferences;
        if (sharedPreferences.contains("ai_scraping_enabled")) {
            Timber.Forest.i("[AI_SCRAPE][Config] Removing legacy AI switch enabled=%s; builtin scraping always enabled",
                    sharedPreferences.getBoolean("ai_scraping_enabled", false));
            sharedPreferences.edit().remove("ai_scraping_enabled").apply();
        }
    }

    public final boolean hasUsableAiKey() {
        // The DeepSeek key is used first; SiliconFlow serves as the fallback
        if (StringsKt.isBlank((String) ProviderRegistry.lazyFirst.getValue())) {
            // Reached only when the registry value is blank; the stored fallback key then has to
            // be neither null nor blank.
            String siliconFlowKey = getSiliconFlowApiKey();
            if (siliconFlowKey == null || StringsKt.isBlank(siliconFlowKey)) {
                return false;
            }
        }
        return true;
    }
    /**
     * Stores the media root picked at first-time setup (SetupActivity): a persisted read grant for
     * a content URI where the picker gave one, the URI as the local media path the library scan
     * reads, and the end of first-time setup.
     */
    public final void setRootPath(com.garretec.tv.ui.setup.RootLocation root) {
        android.net.Uri uri = root.getAccess();
        if ("content".equals(uri.getScheme())) {
            try {
                context.getContentResolver().takePersistableUriPermission(uri, android.content.Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (SecurityException e) {
                // A missing persistable grant is only logged; the URI is still saved below.
                Timber.Forest.w("no persistable grant for " + uri);
            }
        }
        // Saving the path and clearing first_time_setup in one apply() keeps the two in step; the
        // write is asynchronous.
        legacyPreferences.edit().putString("local_media_path", uri.toString()).putBoolean("first_time_setup", false).apply();
    }
}
