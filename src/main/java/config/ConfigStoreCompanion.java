package config;

import android.content.Context;

import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;
import com.garretec.tv.data.scraper.ai.CustomAiProviderConfig;

/**
 * The lock and accessor of the one CustomAiConfigStore of the process, made on first use with the
 * application context.
 */
public final class ConfigStoreCompanion {
    /** The custom AI provider config of the one store. */
    public final CustomAiProviderConfig load(Context context) {
        return getInstance(context).loadConfig();
    }

    public final CustomAiConfigStore getInstance(Context context) {
        CustomAiConfigStore store = CustomAiConfigStore.instance;
        if (store == null) {
            synchronized (this) {
                store = CustomAiConfigStore.instance;
                if (store == null) {
                    store = new CustomAiConfigStore(context.getApplicationContext());
                    CustomAiConfigStore.instance = store;
                }
            }
        }
        return store;
    }
}
