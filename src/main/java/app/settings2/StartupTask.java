/*
 * Deferred action for an AiCredentialStore, chosen by mode: mode 0, the one the store submits,
 * loads CustomAiConfigStore with the application context. Any other mode removes the legacy
 * scraping switch and returns TRUE.
 */
package app.settings2;

import android.content.Context;

import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;

import app.functions.a_2;

import kotlin.jvm.internal.Intrinsics;
public final class StartupTask implements a_2 {
    public final int mode;
    public final AiCredentialStore owner;

    public StartupTask(AiCredentialStore aiCredentialStore, int mode) {
        this.mode = mode;
        this.owner = aiCredentialStore;
    }

    @Override
    public final Object d() {
        switch (this.mode) {
            case 0:
                // The application context is taken from the owner's context, not passed in
                // separately.
                Context applicationContext = this.owner.context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                return CustomAiConfigStore.LOCK.load(applicationContext);
            default:
                this.owner.removeLegacyScrapingSwitch();
                return Boolean.TRUE;
        }
    }
}
