/*
 * Keeps only the AI credential store it is given; the Context argument is not stored.
 */
package app.profile;

import android.content.Context;
import app.settings.AiCredentialStore;

public final class SettingsHolder {
    public final AiCredentialStore settings;

    public SettingsHolder(Context context, AiCredentialStore aiCredentialStore) {
        this.settings = aiCredentialStore;
    }
}
