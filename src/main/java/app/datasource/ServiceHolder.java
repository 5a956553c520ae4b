/*
 * Holds an AiCredentialStore reference; the context argument is accepted but not kept.
 */
package app.datasource;

import app.settings.AiCredentialStore;

import android.content.Context;

public final class ServiceHolder {
    public final AiCredentialStore client;

    public ServiceHolder(Context context, AiCredentialStore a) {
        this.client = a;
    }
}
