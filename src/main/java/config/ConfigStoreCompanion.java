package config;

import android.content.Context;

import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;

/**
 * The lock and accessor of the one CustomAiConfigStore of the process, made on first use with the
 * application context.
 */
public final class ConfigStoreCompanion {
    public final CustomAiConfigStore load(Context context) {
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
