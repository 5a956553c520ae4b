/*
 * Plugs into Android's account framework as an authenticator that refuses almost every request.
 * Adding accounts, confirming or updating credentials, fetching auth tokens and checking features
 * all return one prebuilt error bundle carrying AccountManager's unsupported-operation code. Two
 * requests are handled instead: property editing returns an intent that opens the preferences
 * activity, and removal requests return true. The service passed to the constructor is the Context
 * for both the base class and that intent. The Intrinsics checks throw a NullPointerException for
 * a null argument before any result is returned.
 */
package app.auth3;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.os.BundleKt;

import com.garretec.tv.auth.service.AuthenticatorService;
import com.garretec.tv.ui.preference.PreferencesActivity;
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

public final class StubAccountAuthenticator extends AbstractAccountAuthenticator {
    /**
     * Built once in the constructor, and the same instance is returned by each refused operation.
     * "errorCode" and "errorMessage" are the keys AccountManager reads when a request fails.
     */
    public final Bundle errorResult;
    /**
     * Kept so editProperties can build its intent with this service as the Context.
     */
    public final AuthenticatorService service;

    public StubAccountAuthenticator(AuthenticatorService authenticatorService) {
        super(authenticatorService);
        this.service = authenticatorService;
        this.errorResult = BundleKt.bundleOf(new Pair("errorCode", AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION), new Pair("errorMessage", "Unsupported operation"));
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String str, String str2, String[] strArr, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(str, "accountType");
        Intrinsics.checkNotNullParameter(bundle, "options");
        // The account type, required features and options are never used, so no account can be
        // created through this authenticator.
        return this.errorResult;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        // The options bundle is not checked here, so it may be null.
        return this.errorResult;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String str) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(str, "accountType");
        // Property editing is the one working operation: it answers with an intent that opens
        // PreferencesActivity on the account's preference screen (the activity needs a screen).
        return BundleKt.bundleOf(new Pair("intent", new Intent(this.service, PreferencesActivity.class).putExtra(PreferencesActivity.EXTRA_SCREEN, AuthPreferencesScreen.class.getName())));
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        // "booleanResult" is AccountManager's boolean result key; true lets the removal of any
        // account go ahead.
        return BundleKt.bundleOf(new Pair("booleanResult", Boolean.TRUE));
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(str, "authTokenType");
        Intrinsics.checkNotNullParameter(bundle, "options");
        return this.errorResult;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final String getAuthTokenLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "authTokenType");
        // Returns null for every token type, so no label is ever offered.
        return null;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strArr) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(strArr, "features");
        // Feature queries get the error bundle rather than a false answer.
        return this.errorResult;
    }

    @Override // android.accounts.AbstractAccountAuthenticator
    public final Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        // Unlike getAuthToken, this method does not check authTokenType or options, so both may be
        // null.
        return this.errorResult;
    }
}
