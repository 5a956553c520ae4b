/*
 * Answers the Android account manager's authenticator callbacks while supporting almost none of
 * them. Adding an account, confirming or updating credentials, fetching an auth token and checking
 * features all return the same error Bundle, which is built once in the constructor. Editing
 * properties hands back an Intent for PreferencesActivity, and account removal is always allowed.
 * Each callback first checks its non-null Kotlin parameters, so a null there throws before any
 * result is returned.
 */
package app.auth2;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;

import com.garretec.tv.auth.service.AuthenticatorService;
import com.garretec.tv.ui.preference.PreferencesActivity;

import so.b_2;

import kotlin.jvm.internal.Intrinsics;
import zi.b0_2;

public final class UnsupportedAccountAuthenticator extends AbstractAccountAuthenticator {
    public final AuthenticatorService service;
    /**
     * One Bundle instance is shared by every unsupported call. It carries the AccountManager
     * unsupported-operation code under "errorCode" and a message under "errorMessage", the keys
     * AccountManager reads as an error result.
     */
    public final Bundle unsupportedResult;

    public UnsupportedAccountAuthenticator(AuthenticatorService authenticatorService) {
        super(authenticatorService);
        // Kept so that editProperties can use the service as the Context for its Intent.
        this.service = authenticatorService;
        this.unsupportedResult = b_2.o(new b0_2[]{new b0_2("errorCode", android.accounts.AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION), new b0_2("errorMessage", "Unsupported operation")});
    }

    @Override
    public final Bundle addAccount(AccountAuthenticatorResponse accountAuthenticatorResponse, String str, String str2, String[] strArr,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(str, "accountType");
        Intrinsics.checkNotNullParameter(bundle, "options");
        return this.unsupportedResult;
    }

    @Override
    public final Bundle confirmCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        return this.unsupportedResult;
    }

    @Override
    public final Bundle editProperties(AccountAuthenticatorResponse accountAuthenticatorResponse, String str) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(str, "accountType");
        // The returned Bundle holds this Intent under "intent", the AccountManager key that makes
        // the caller launch the activity instead of reading a result.
        Intent intent = new Intent(this.service, PreferencesActivity.class);
        return b_2.o(new b0_2[]{new b0_2("intent", intent)});
    }

    @Override
    public final Bundle getAccountRemovalAllowed(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        // Returning true under "booleanResult" lets the account manager remove any account, with
        // no check on which account it is.
        return b_2.o(new b0_2[]{new b0_2("booleanResult", Boolean.TRUE)});
    }

    @Override
    public final Bundle getAuthToken(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(str, "authTokenType");
        Intrinsics.checkNotNullParameter(bundle, "options");
        return this.unsupportedResult;
    }

    @Override
    public final String getAuthTokenLabel(String str) {
        Intrinsics.checkNotNullParameter(str, "authTokenType");
        // No label is offered for any token type; null is returned once the type passes the
        // non-null check.
        return null;
    }

    @Override
    public final Bundle hasFeatures(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String[] strArr) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        Intrinsics.checkNotNullParameter(account, "account");
        Intrinsics.checkNotNullParameter(strArr, "features");
        return this.unsupportedResult;
    }

    @Override
    public final Bundle updateCredentials(AccountAuthenticatorResponse accountAuthenticatorResponse, Account account, String str,
            Bundle bundle) {
        Intrinsics.checkNotNullParameter(accountAuthenticatorResponse, "response");
        // Only the response and the account are checked here, so the token type and the options
        // may be null and the error Bundle is still returned.
        Intrinsics.checkNotNullParameter(account, "account");
        return this.unsupportedResult;
    }
}
