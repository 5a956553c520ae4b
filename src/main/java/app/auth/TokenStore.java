/*
 * Keeps the login session (tokens, relogin flag, cached user profile) in encrypted preferences,
 * falls back to plain private preferences if encryption setup fails, and publishes an AccountState
 * derived from them. Every write method takes lock, edits prefs, then recomputes and publishes the
 * account state and logs before and after snapshots. A generation counter is bumped by login,
 * clearAll, invalidation and markNeedsRelogin. It lets a token refresh that captured an older
 * generation be rejected by saveTokensIfCurrent or invalidateSessionIfCurrent instead of
 * overwriting a newer session.
 */
package app.auth;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.security.crypto.MasterKey;

import app.mapping.DispatchFunction;

import java.security.MessageDigest;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import account.User;

public final class TokenStore {
    public final Context context;
    public final SharedPreferences prefs;
    /**
     * Mirrors the needs_relogin preference, and each write path that changes the flag also sets
     * this.
     */
    public final MutableStateFlow needsReloginState;

    /**
     * Latest AccountState, recomputed from prefs by publishAccountState rather than patched in
     * place.
     */
    public final MutableStateFlow accountState;
    /**
     * Read-only view of accountState for observers.
     */
    public final StateFlow loggedInState;
    public final Object lock = new Object();
    /**
     * Session version, guarded by lock. It is bumped whenever a stored session is replaced or
     * dropped, but not by token refreshes or profile updates.
     */
    public long generation = 0;

    public TokenStore(Context context) {
        this.context = context;
        SharedPreferences secure;
        try {
            MasterKey.Builder keyBuilder = new MasterKey.Builder(context);
            keyBuilder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM);

            secure = androidx.security.crypto.EncryptedSharedPreferences.create(
                    context,
                    "garretec_auth_credentials",
                    keyBuilder.build(), androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );

        } catch (Exception e) {
            timber.log.Timber.Forest.e(e, "[Security] EncryptedSharedPreferences failed, falling back to plaintext storage!");
            // 使用普通 SharedPreferences 保底
            secure = this.context.getSharedPreferences("garretec_auth_fallback", Context.MODE_PRIVATE);
        }
        this.prefs = secure;

        // Both flows are seeded from what is already stored, after prefs is assigned, so state
        // carries over from earlier runs.
        this.needsReloginState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                prefs.getBoolean("needs_relogin", false)
        );

        this.accountState = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(
                computeAccountState()
        );

        this.loggedInState = kotlinx.coroutines.flow.FlowKt.asStateFlow(this.accountState);
    }

    /**
     * Returns "none" for null or blank tokens. Otherwise it hashes the UTF-8 bytes with SHA-256,
     * renders each byte with DispatchFunction(13), joins them with no separator and keeps the
     * first 12 characters, so logs can tell tokens apart without holding them.
     */
    public static String fingerprint(String token) {
        try {
            if (token == null || kotlin.text.StringsKt.isBlank(token)) return "none";
            MessageDigest sha256 = MessageDigest.getInstance("SHA-256");
            byte[] hash = sha256.digest(token.getBytes(kotlin.text.Charsets.UTF_8));
            return kotlin.text.StringsKt.take(kotlin.collections.ArraysKt.joinToString(hash, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new DispatchFunction(13)), 12);
        } catch (Throwable error) {
            // Digest errors such as a missing algorithm are rethrown as they are through rethrow,
            // without wrapping.
            throw rethrow(error);
        }
    }

    public final void clearAll() {
        synchronized (lock) {
            // Bumping generation first makes any refresh already in flight fail its generation
            // check rather than restore tokens.
            generation++;
            SessionSnapshot before = snapshot();
            // Removes every key, including the user profile. apply updates the in-memory values at
            // once, so the snapshot and published state below already see the empty store.
            prefs.edit().clear().apply();
            needsReloginState.setValue(false);
            publishAccountState("clearAll");
            timber.log.Timber.Forest.i("[Auth][TokenStore] clearAll before=%s after=%s", before, snapshot());
        }
    }

    /**
     * Holds only fingerprints and lengths, not the tokens, for logging.
     */
    public final SessionSnapshot snapshot() {
        String a = accessToken();
        String r = refreshToken();
        return new SessionSnapshot(
                fingerprint(a),
                a == null ? 0 : a.length(),
                fingerprint(r),
                r == null ? 0 : r.length(),
                needsRelogin()
        );
    }

    public final String accessToken() {
        return prefs.getString("access_token", null);
    }

    public final boolean needsRelogin() {
        return prefs.getBoolean("needs_relogin", false);
    }

    public final String refreshToken() {
        return prefs.getString("refresh_token", null);
    }

    public final Long userId() {
        long id = prefs.getLong("user_id", -1L);
        // -1 is the absent marker, so a stored id of -1 reads as no user.
        if (id == -1L) {
            return null;
        } else {
            return id;
        }
    }

    /**
     * Compare-and-swap on generation. For example, a refresh starts at generation 5, then saveAuth
     * moves it to 6, so invalidateSessionIfCurrent(5) returns false and the new login stays. On a
     * match it drops both tokens, sets needs_relogin and bumps generation, but keeps the cached
     * profile fields.
     */
    public final boolean invalidateSessionIfCurrent(long generation) {
        synchronized (lock) {
            if (this.generation != generation) {
                timber.log.Timber.Forest.w(
                        "[Auth][TokenStore] discard stale refresh invalidation expectedGeneration=%d actualGeneration=%d snapshot=%s",
                        generation,
                        this.generation,
                        snapshot()
                );
                return false;
            }
            SessionSnapshot before = snapshot();
            this.generation++;

            prefs.edit()
                    .remove("access_token")
                    .remove("refresh_token")
                    .putBoolean("needs_relogin", true)
                    .apply();

            needsReloginState.setValue(true);
            publishAccountState("invalidateCurrentSession");
            timber.log.Timber.Forest.w(
                    "[Auth][TokenStore] invalidateSessionIfCurrent generation=%d before=%s after=%s",
                    generation,
                    before,
                    snapshot()
            );
            return true;
        }
    }

    public final boolean hasAccessToken() {
        String t = accessToken();
        return (t != null) && !kotlin.text.StringsKt.isBlank(t);
    }

    /**
     * Reads prefs through computeAccountState, so it must run after the edit's apply, and callers
     * in this class do so while holding lock.
     */
    public final void publishAccountState(String reason) {
        AccountState next = computeAccountState();
        accountState.setValue(next);

        timber.log.Timber.Forest.i(
                "[Auth][AccountState] reason=%s loggedIn=%s recoverable=%s userId=%s needsRelogin=%s generation=%d",
                reason,
                next.isLoggedIn,
                next.hasRecoverableSession,
                next.user != null ? (next.user.getId()) : null,
                next.needsRelogin,
                generation
        );
    }

    /**
     * Derives the state purely from prefs. The relogin flag blocks both loggedIn and recoverable,
     * and a user is built only for a recoverable session with a stored id.
     */
    public final AccountState computeAccountState() {
        boolean relogin = needsRelogin();

        // 当前有 access token 且不需要重新登录
        boolean loggedIn = hasAccessToken() && !relogin;

        // 可恢复：没有 relogin 标记且至少有 access 或 refresh
        String refresh = refreshToken();
        boolean hasRecoverableSession =
                !relogin && (loggedIn || (refresh != null && !kotlin.text.StringsKt.isBlank(refresh)));

        User cachedUser = null;
        if (hasRecoverableSession) {
            Long uid = userId();
            if (uid != null) {
                long id = (uid);
                String email = prefs.getString("email", null);
                cachedUser = new User(
                        id,
                        email == null ? "" : email,
                        prefs.getString("phone", null),
                        prefs.getString("nickname", null),
                        prefs.getString("avatar_url", null),
                        prefs.getString("created_at", null),
                        prefs.getString("updated_at", null)
                );
                // Example: saveAuth with a null email stores "", so a user with no nickname or
                // phone lands here and is replaced below by an id-only User.
                if (((cachedUser.getEmail() == null || kotlin.text.StringsKt.isBlank(cachedUser.getEmail()))
                        && (cachedUser.getNickname() == null || kotlin.text.StringsKt.isBlank(cachedUser.getNickname()))
                        && (cachedUser.getPhone() == null || kotlin.text.StringsKt.isBlank(cachedUser.getPhone())))) {
                    timber.log.Timber.Forest.w("[Auth] Ignoring cached user %s because email/nickname/phone are all blank", uid);
                    cachedUser = null;
                }
            }

            if (cachedUser == null) {
                // 没有有效缓存则创建一个只带 id 的 user
                Number uidNum = userId();
                if (uidNum != null) {
                    cachedUser = new User(uidNum.longValue(), null, null, null, null, null, null);
                }
            }
        }

        return new AccountState(
                loggedIn,
                hasRecoverableSession,
                cachedUser,
                relogin
        );
    }

    /**
     * Starts a new session. Bumping generation rejects any refresh begun against the previous
     * session, the relogin flag is cleared, and a null email is stored as an empty string.
     */
    public final void saveAuth(String accessToken, String refreshToken, User user) {
        synchronized (lock) {
            generation++;
            SessionSnapshot before = snapshot();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("access_token", accessToken);
            editor.putString("refresh_token", refreshToken);
            editor.putBoolean("needs_relogin", false);
            editor.putLong("user_id", user.getId());
            String email = user.getEmail();
            editor.putString("email", email == null ? "" : email);
            editor.putString("nickname", user.getNickname());
            editor.putString("avatar_url", user.getAvatarUrl());
            editor.putString("phone", user.getPhone());
            editor.putString("created_at", user.getCreatedAt());
            editor.putString("updated_at", user.getUpdatedAt());
            editor.apply();

            needsReloginState.setValue(false);
            publishAccountState("saveAuth");

            timber.log.Timber.Forest.i(
                    "[Auth][TokenStore] saveAuth userId=%s before=%s after=%s",
                    user.getId(),
                    before,
                    snapshot()
            );
        }
    }

    /**
     * Writes refreshed tokens only if generation still equals the caller's captured value, and
     * does not bump it. Repeated refreshes in one session therefore all succeed, while a login,
     * clear or invalidation in between makes them return false.
     */
    public final boolean saveTokensIfCurrent(long generation, String accessToken, String refreshToken) {
        synchronized (lock) {
            if (this.generation != generation) {
                timber.log.Timber.Forest.w(
                        "[Auth][TokenStore] discard stale refresh token write expectedGeneration=%d actualGeneration=%d snapshot=%s",
                        generation,
                        this.generation,
                        snapshot()
                );
                return false;
            }
            SessionSnapshot before = snapshot();
            prefs.edit()
                    .putString("access_token", accessToken)
                    .putString("refresh_token", refreshToken)
                    .putBoolean("needs_relogin", false)
                    .apply();
            needsReloginState.setValue(false);
            publishAccountState("refreshCurrentSession");
            timber.log.Timber.Forest.i(
                    "[Auth][TokenStore] saveTokensIfCurrentSession generation=%d before=%s after=%s",
                    this.generation,
                    before,
                    snapshot()
            );
            return true;
        }
    }

    /**
     * Updates only profile fields. Tokens, the relogin flag and generation are left alone, so a
     * pending refresh stays valid.
     */
    public final void saveUser(User user) {
        synchronized (lock) {
            SessionSnapshot before = snapshot();
            SharedPreferences.Editor editor = prefs.edit();
            editor.putLong("user_id", user.getId());
            String email = user.getEmail();
            editor.putString("email", email == null ? "" : email);
            editor.putString("nickname", user.getNickname());
            editor.putString("avatar_url", user.getAvatarUrl());
            editor.putString("phone", user.getPhone());
            editor.putString("created_at", user.getCreatedAt());
            editor.putString("updated_at", user.getUpdatedAt());
            editor.apply();

            publishAccountState("saveUser");

            timber.log.Timber.Forest.i(
                    "[Auth][TokenStore] saveUser userId=%s tokenBefore=%s tokenAfter=%s",
                    user.getId(),
                    before,
                    snapshot()
            );
        }
    }

    /**
     * Unconditional form of invalidateSessionIfCurrent: it drops both tokens, sets the flag and
     * bumps generation, keeping the cached profile.
     */
    public final void markNeedsRelogin() {
        synchronized (lock) {
            SessionSnapshot before = snapshot();
            generation++;
            prefs.edit()
                    .remove("access_token")
                    .remove("refresh_token")
                    .putBoolean("needs_relogin", true)
                    .apply();
            needsReloginState.setValue(true);
            publishAccountState("needsRelogin");
            timber.log.Timber.Forest.w(
                    "[Auth][TokenStore] needsRelogin changed value=%s before=%s after=%s",
                    true,
                    before,
                    snapshot()
            );
        }
    }

    // Throws a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked, so the original Throwable is thrown as it
        // is.
        throw (T) thrown;
    }
}
