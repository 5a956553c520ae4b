/*
 * Function0 whose index picks the work: index 0 returns the CustomAiConfigStore instance for the
 * owner's application context, and any other index removes the owner's legacy AI switch and
 * returns true.
 */
package app.settings;

import android.content.Context;

import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigTask implements Function0 {
    public final int index;
    public final AiCredentialStore owner;

    public ConfigTask(AiCredentialStore aiCredentialStore, int index) {
        this.index = index;
        this.owner = aiCredentialStore;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            // AiCredentialStore's constructor creates this task with index 0.
            case 0:
                {
                    Context applicationContext = owner.context.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    return CustomAiConfigStore.LOCK.getInstance(applicationContext);
                }
            default:
                owner.removeLegacyAiSwitch();
                return Boolean.TRUE;
        }
    }
}
