package app.authconfig;

import java.util.UUID;

import app.auth.AutoSignInMode;

/**
 * The automatic sign-in setting as one value: the mode and, for a chosen account, its server and
 * user ids. The account settings bind it to the three AuthPreferences keys (app/settings
 * DeferredTask kind 3 reads them into one, SettingsTaskHandler kind 4 writes one back). Written
 * from those callers; the class was missing.
 */
public final class AuthConfig {
    public final AutoSignInMode label;
    public final UUID firstId;
    public final UUID secondId;

    public AuthConfig(AutoSignInMode label, UUID firstId, UUID secondId) {
        this.label = label;
        this.firstId = firstId;
        this.secondId = secondId;
    }
}
