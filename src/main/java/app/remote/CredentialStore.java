/*
 * Stores per-source login data in one preferences store obtained from QrAndSecureStore. Each value
 * is keyed by a source id plus a fixed suffix: for source id "abc" the keys are "abc_username",
 * "abc_password", "abc_invalid" and "abc_invalid_reason". SMB credentials use a separate
 * "smb_abc_..." family of keys. Building the store copies leftover entries from a plain fallback
 * file into it. Saving plain credentials removes the invalid marker, markInvalid sets it and
 * deleteCredentials removes all four keys. Ordinary writes go through apply and so land
 * asynchronously, while the migration uses commit.
 */
package app.remote;

import android.content.Context;
import android.content.SharedPreferences;
import app.media5.InMemoryPrefs;
import app.media5.QrAndSecureStore;
import app.smb.SmbCredentials;
import app.webdav.WebDavServer;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

import java.util.Map;
import java.util.Set;

public final class CredentialStore {
    public final Context context;
    /**
     * Backs every read and write below; when it is an InMemoryPrefs instance, the migration in the
     * constructor is skipped.
     */
    public final SharedPreferences prefs;

    public CredentialStore(final Context context) {
        this.context = context;
        this.prefs = QrAndSecureStore.INSTANCE.getSecurePreferences(context, "webdav_credentials");
        // Moves entries from the plain fallback store into the secure store, then empties the fallback
        if (!(prefs instanceof InMemoryPrefs)) {
            // Mode 0 is the private mode; the fallback file is opened only when the secure store
            // is not in memory.
            final SharedPreferences sharedPreferences = context.getSharedPreferences("webdav_credentials_fallback", 0);
            final SharedPreferences.Editor edit = this.prefs.edit();
            final Map all = sharedPreferences.getAll();
            Intrinsics.checkNotNullExpressionValue((Object)all, "getAll(...)");
            for (final Map.Entry entry : (Set<Map.Entry>) all.entrySet()) {
                final String s = (String) entry.getKey();
                final Object value = entry.getValue();
                // A key already present in the secure store wins, so an older fallback copy never
                // overwrites it.
                if (prefs.contains(s)) {
                    continue;
                }
                if (value instanceof String) {
                    edit.putString(s, (String)value);
                }
                else if (value instanceof Boolean) {
                    edit.putBoolean(s, (boolean)value);
                }
                else if (value instanceof Integer) {
                    edit.putInt(s, (int)value);
                }
                else {
                    // Only String, Boolean, Integer and Long values are copied; values of any
                    // other type are not put into the secure store.
                    if (!(value instanceof Long)) {
                        continue;
                    }
                    edit.putLong(s, (long)value);
                }
            }
            // commit writes synchronously and returns false on failure, and in that case the
            // fallback is left untouched for the next construction.
            if (edit.commit()) {
                Intrinsics.checkNotNullExpressionValue((Object)sharedPreferences.getAll(), "getAll(...)");
                // An empty fallback skips both the log and the clear; otherwise the logged count
                // is every fallback entry, including keys skipped above.
                if (!((Map)sharedPreferences.getAll()).isEmpty()) {
                    Timber.i("[SecureStorage] network legacy credentials migrated count=%d", new Object[] { ((Map)sharedPreferences.getAll()).size() });
                    sharedPreferences.edit().clear().commit();
                }
            }
        }
    }

    /**
     * Returns the reason stored by markInvalid, or null once saveCredentials or deleteCredentials
     * has removed it or none was ever set.
     */
    public final String getInvalidReason(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        final String concat = s.concat("_invalid_reason");
        return this.prefs.getString(concat, (String)null);
    }

    /**
     * All four keys go in one batch; keys under the "smb_" prefix are not removed here.
     */
    public final void deleteCredentials(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.remove(s.concat("_username"));
        edit.remove(s.concat("_password"));
        edit.remove(s.concat("_invalid"));
        edit.remove(s.concat("_invalid_reason"));
        edit.apply();
        Timber.i("[Credentials] Deleted credentials and invalid marker: sourceId=".concat(s));
    }

    /**
     * The puts and the marker removals share one editor, so they land together when the apply
     * completes.
     */
    public final void saveCredentials(final String s, final String s2, final String s3) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        Intrinsics.checkNotNullParameter((Object)s2, "username");
        Intrinsics.checkNotNullParameter((Object)s3, "password");
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString(s.concat("_username"), s2);
        edit.putString(s.concat("_password"), s3);
        edit.remove(s.concat("_invalid"));
        edit.remove(s.concat("_invalid_reason"));
        edit.apply();
        Timber.i("[Credentials] Saved credentials and cleared invalid marker: sourceId=".concat(s));
    }

    /**
     * The login goes under the fixed source id "default_webdav" and the connection fields under
     * unprefixed keys, so one WebDAV server fits in this store at a time.
     */
    public final void saveWebDavServer(final WebDavServer webDavServer) {
        Intrinsics.checkNotNullParameter((Object)webDavServer, "server");
        this.saveCredentials("default_webdav", webDavServer.username, webDavServer.password);
        // This is a second editor and apply after the one inside saveCredentials, so the login and
        // the connection fields are written as two separate batches.
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("name", webDavServer.name);
        edit.putString("protocol", webDavServer.protocol);
        edit.putString("address", webDavServer.address);
        edit.putInt("port", webDavServer.port);
        edit.putString("path", webDavServer.path);
        edit.apply();
    }

    /**
     * Both keys are written in one edit. A null reason makes putString drop the reason key rather
     * than store a value.
     */
    public final void markInvalid(final String s, final String s2) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putBoolean(s.concat("_invalid"), true);
        edit.putString(s.concat("_invalid_reason"), s2);
        edit.apply();
        Timber.w("[Credentials] Marked credentials invalid: sourceId=" + s + ", reason=" + s2);
    }

    /**
     * Returns false when the source was never marked, or when saving or deleting has since cleared
     * the marker.
     */
    public final boolean isMarkedInvalid(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        final String concat = s.concat("_invalid");
        return this.prefs.getBoolean(concat, false);
    }

    /**
     * A missing password comes back as an empty string, so an unset password looks the same as an
     * empty one.
     */
    public final String getPassword(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        final String concat = s.concat("_password");
        final String s2 = this.prefs.getString(concat, "");
        if (s2 == null) {
            return "";
        }
        return s2;
    }

    /**
     * Returns null unless both the SMB username and the SMB password exist; the plain "_username"
     * keys are not consulted.
     */
    public final SmbCredentials getSmbCredentials(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        final SharedPreferences b = this.prefs;
        final String string = b.getString("smb_" + s + "_username", (String)null);
        if (string == null) {
            return null;
        }
        final String string2 = b.getString("smb_" + s + "_password", (String)null);
        if (string2 == null) {
            return null;
        }
        final String string3 = b.getString("smb_" + s + "_domain", "WORKGROUP");
        String s2;
        // Extra guard so the domain stays non-null even if the store hands back null.
        if ((s2 = string3) == null) {
            s2 = "WORKGROUP";
        }
        return new SmbCredentials(string, string2, s2);
    }

    /**
     * Uses the same empty-string default as getPassword, read from the plain key rather than the
     * SMB one.
     */
    public final String getUsername(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        final String concat = s.concat("_username");
        final String s2 = this.prefs.getString(concat, "");
        if (s2 == null) {
            return "";
        }
        return s2;
    }

    /**
     * The domain is not null-checked, and a null domain removes its key. For example,
     * saveSmbCredentials("nas", "u", "p", null) followed by getSmbCredentials("nas") yields user
     * "u", password "p" and domain "WORKGROUP".
     */
    public final void saveSmbCredentials(final String s, final String s2, final String s3, final String s4) {
        Intrinsics.checkNotNullParameter((Object)s, "sourceId");
        Intrinsics.checkNotNullParameter((Object)s2, "username");
        Intrinsics.checkNotNullParameter((Object)s3, "password");
        final SharedPreferences.Editor edit = this.prefs.edit();
        edit.putString("smb_" + s + "_username", s2);
        edit.putString("smb_" + s + "_password", s3);
        edit.putString("smb_" + s + "_domain", s4);
        edit.apply();
    }
}
