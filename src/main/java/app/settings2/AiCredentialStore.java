/*
 * Keeps API keys for several AI providers in a secure preferences store and moves any copies left
 * in the app's default preferences into it when constructed. The constructor opens both stores,
 * copies the four known provider keys across, deletes them from the default store only after the
 * secure write commits, and then hands a mode-0 StartupTask to PreferenceKeys.submit. Every key
 * getter reads only the secure store, and the default store is also used to drop an old scraping
 * switch.
 */
package app.settings2;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.preference.y_2;

import app.keys.PreferenceKeys;

import app.log.Loggers;

import app.media5.InMemoryPrefs;
import app.media5.ProviderRegistry;
import app.media5.QrAndSecureStore;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.d0_2;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
public final class AiCredentialStore {
    public final Context context;
    public final SharedPreferences legacyPrefs;
    public final SharedPreferences securePrefs;

    public AiCredentialStore(Context context) {
        SharedPreferences sharedPreferences;
        this.context = context;
        // Mode 0 is Context.MODE_PRIVATE; the file name comes from y_2.h, and this store is the
        // source for migration and for removeLegacyScrapingSwitch.
        SharedPreferences defaultSharedPreferences = context.getSharedPreferences(y_2.h(context), 0);
        Intrinsics.checkNotNullExpressionValue(defaultSharedPreferences, "getDefaultSharedPreferences(...)");
        this.legacyPrefs = defaultSharedPreferences;
        SharedPreferences securePreferences = QrAndSecureStore.INSTANCE.getSecurePreferences(context, "ai_credentials_secure");
        // Move API keys left in the default preferences into secure storage
        if (!(securePreferences instanceof InMemoryPrefs)) {
            Iterable keys = d0_2.n(new String[]{"deepseek_api_key", "pref_siliconflow_api_key",
                    "pref_zhipu_api_key", "pref_hunyuan_api_key"});
            // Only keys actually present in the default store are collected, and this one list
            // drives the copy, the removal and the logged count.
            ArrayList arrayList = new ArrayList();
            for (Object obj : keys) {
                if (defaultSharedPreferences.contains((String) obj)) {
                    arrayList.add(obj);
                }
            }
            SharedPreferences.Editor edit = securePreferences.edit();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                String str = (String) it.next();
                // An existing secure value wins: if both stores hold a Zhipu key, the secure one
                // is kept, yet the default-store copy is still deleted below.
                if (!securePreferences.contains(str)) {
                    edit.putString(str, defaultSharedPreferences.getString(str, null));
                }
            }
            // Keys leave the default store only after the synchronous commit succeeds; on failure
            // they remain, so the next construction tries again.
            if (edit.commit()) {
                SharedPreferences.Editor edit2 = defaultSharedPreferences.edit();
                Iterator it2 = arrayList.iterator();
                while (it2.hasNext()) {
                    edit2.remove((String) it2.next());
                }
                edit2.commit();
                Loggers.NOP.f("[SecureStorage] AI legacy credentials migrated count=%d", arrayList.size());
            }
            sharedPreferences = securePreferences;
        } else {
            sharedPreferences = securePreferences;
        }
        this.securePrefs = sharedPreferences;
        PreferenceKeys.submit(new StartupTask(this, 0));
    }

    public final String getHunyuanApiKey() {
        return this.securePrefs.getString("pref_hunyuan_api_key", null);
    }

    public final String getSiliconFlowApiKey() {
        return this.securePrefs.getString("pref_siliconflow_api_key", null);
    }

    public final String getZhipuApiKey() {
        return this.securePrefs.getString("pref_zhipu_api_key", null);
    }

    /**
     * Does nothing unless the key exists; the old value is logged before removal, and apply writes
     * asynchronously.
     */
    public final void removeLegacyScrapingSwitch() {
        SharedPreferences sharedPreferences = this.legacyPrefs;
        if (sharedPreferences.contains("ai_scraping_enabled")) {
            boolean enabled = sharedPreferences.getBoolean("ai_scraping_enabled", false);
            Loggers.NOP.f("[AI_SCRAPE][Config] Removing legacy AI switch enabled=%s; builtin scraping always enabled", enabled);
            sharedPreferences.edit().remove("ai_scraping_enabled").apply();
        }
    }

    public final boolean isAiConfigured() {
        // Returns true as soon as the registry's lazily computed value fails the V0 test;
        // otherwise the answer depends only on the SiliconFlow key, and a null key counts as not
        // configured.
        if (!StringsKt.V0((String) ProviderRegistry.lazyFirst.getValue())) {
            return true;
        }
        String siliconFlowApiKey = getSiliconFlowApiKey();
        return (siliconFlowApiKey == null || StringsKt.V0(siliconFlowApiKey)) ? false : true;
    }
}
