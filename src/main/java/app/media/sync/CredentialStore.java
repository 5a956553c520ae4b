/*
 * Stores per-source login details in the secure preferences file "webdav_credentials" and, on
 * construction, moves entries left in a plain fallback file into it. Plain sources use keys
 * "<sourceId>_username" and "<sourceId>_password" plus an invalid flag and reason. SMB sources use
 * the same pattern prefixed with "smb_" and add a domain. The writers use apply, so they return
 * before the disk write finishes. The constructor's migration uses commit so it can check for
 * success before clearing the fallback.
 */
package app.media.sync;

import android.content.Context;
import android.content.SharedPreferences;

import timber.log.Timber;
import app.media5.InMemoryPrefs;
import app.media5.QrAndSecureStore;
import app.smb.SmbCredentials;
import app.webdav.WebDavServer;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;
import java.util.Set;

public final class CredentialStore {
    public final Context context;
    /**
     * Resolved once in the constructor; every accessor below reads and writes only this file.
     */
    public final SharedPreferences preferences;

    public CredentialStore(Context context) {
        this.context = context;
        this.preferences = QrAndSecureStore.INSTANCE.getSecurePreferences(context, "webdav_credentials");
        // When the secure store comes back as InMemoryPrefs, the migration is skipped and the
        // fallback file is left untouched.
        if (this.preferences instanceof InMemoryPrefs) {
            return;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("webdav_credentials_fallback", 0);
        SharedPreferences.Editor editor = this.preferences.edit();
        Map all = sharedPreferences.getAll();
        Intrinsics.checkNotNullExpressionValue(all, "getAll(...)");
        for (Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Keys already present in the secure file win, so only missing ones are copied. Only
            // String, Boolean, Integer and Long values are written, so other value types are not
            // carried over.
            if (!this.preferences.contains(key)) {
                if (value instanceof String) {
                    editor.putString(key, (String) value);
                } else if (value instanceof Boolean) {
                    editor.putBoolean(key, ((Boolean) value).booleanValue());
                } else if (value instanceof Integer) {
                    editor.putInt(key, ((Number) value).intValue());
                } else if (value instanceof Long) {
                    editor.putLong(key, ((Number) value).longValue());
                }
            }
        }
        // commit blocks and reports success, so the fallback is cleared only after the copy has
        // been written. If commit fails, the fallback stays in place and the next construction
        // tries again.
        if (editor.commit()) {
            Map all1 = sharedPreferences.getAll();
            Intrinsics.checkNotNullExpressionValue(all1, "getAll(...)");
            // An empty fallback skips both the log line and the clear. The logged count covers
            // every fallback entry, including those skipped because the key was already present.
            if (!all1.isEmpty()) {
                Timber.Forest loggers = Timber.Forest;
                loggers.i("[SecureStorage] network legacy credentials migrated count=%d", Integer.valueOf(sharedPreferences.getAll().size()));
                sharedPreferences.edit().clear().commit();
            }
        }
    }

    /**
     * Writes both secrets for sourceId; for example "nas1" gives "nas1_username" and
     * "nas1_password". The same edit removes any invalid marker, so freshly saved credentials read
     * as valid.
     */
    public final void saveCredentials(String sourceId, String username, String password) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(sourceId + "_username", username);
        editor.putString(sourceId + "_password", password);
        editor.remove(sourceId + "_invalid");
        editor.remove(sourceId + "_invalid_reason");
        editor.apply();
        Timber.Forest loggers = Timber.Forest;
        loggers.i("[Credentials] Saved credentials and cleared invalid marker: sourceId=".concat(sourceId));
    }

    /**
     * Flags the stored credentials as bad without deleting them. A null reason removes any stored
     * reason. A later saveCredentials or clearCredentials removes the flag.
     */
    public final void markInvalid(String sourceId, String reason) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putBoolean(sourceId + "_invalid", true);
        editor.putString(sourceId + "_invalid_reason", reason);
        editor.apply();
        Timber.Forest loggers = Timber.Forest;
        loggers.w("[Credentials] Marked credentials invalid: sourceId=" + sourceId + ", reason=" + reason);
    }

    public final void clearCredentials(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(sourceId + "_username");
        editor.remove(sourceId + "_password");
        editor.remove(sourceId + "_invalid");
        editor.remove(sourceId + "_invalid_reason");
        editor.apply();
        Timber.Forest loggers = Timber.Forest;
        loggers.i("[Credentials] Deleted credentials and invalid marker: sourceId=".concat(sourceId));
    }

    /**
     * Defaults to false, so a source that was never marked reads as valid.
     */
    public final boolean isInvalid(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        return this.preferences.getBoolean(sourceId + "_invalid", false);
    }

    public final String getInvalidReason(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        return this.preferences.getString(sourceId + "_invalid_reason", null);
    }

    /**
     * Returns an empty string rather than null when nothing is stored, so callers cannot tell an
     * empty username from a missing one.
     */
    public final String getUsername(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        String string = this.preferences.getString(sourceId + "_username", "");
        return string == null ? "" : string;
    }

    public final String getPassword(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        String string = this.preferences.getString(sourceId + "_password", "");
        return string == null ? "" : string;
    }

    /**
     * Stores SMB details under "smb_"-prefixed keys; for example sourceId "nas1" gives
     * "smb_nas1_username". These keys leave the plain entries and the invalid marker alone.
     */
    public final void saveSmbCredentials(String sourceId, String username, String password, String domain) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        Intrinsics.checkNotNullParameter(username, "username");
        Intrinsics.checkNotNullParameter(password, "password");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("smb_" + sourceId + "_username", username);
        editor.putString("smb_" + sourceId + "_password", password);
        editor.putString("smb_" + sourceId + "_domain", domain);
        editor.apply();
    }

    /**
     * Returns null unless both username and password exist. A missing domain falls back to
     * "WORKGROUP".
     */
    public final SmbCredentials getSmbCredentials(String sourceId) {
        Intrinsics.checkNotNullParameter(sourceId, "sourceId");
        SharedPreferences prefs = this.preferences;
        String username = prefs.getString("smb_" + sourceId + "_username", null);
        if (username != null) {
            String password = prefs.getString("smb_" + sourceId + "_password", null);
            if (password != null) {
                String domain = prefs.getString("smb_" + sourceId + "_domain", "WORKGROUP");
                if (domain == null) {
                    domain = "WORKGROUP";
                }
                return new SmbCredentials(username, password, domain);
            }
        }
        return null;
    }

    /**
     * Saves the username and password under the fixed source id "default_webdav" and the
     * connection fields under unprefixed keys such as "address" and "port". A second call
     * therefore replaces the first server. The two parts are separate edits, each applied on its
     * own.
     */
    public final void saveWebDavServer(WebDavServer server) {
        Intrinsics.checkNotNullParameter(server, "server");
        saveCredentials("default_webdav", server.username, server.password);
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString("name", server.name);
        editor.putString("protocol", server.protocol);
        editor.putString("address", server.address);
        editor.putInt("port", server.port);
        editor.putString("path", server.path);
        editor.apply();
    }
}
