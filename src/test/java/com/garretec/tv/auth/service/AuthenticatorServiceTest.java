/*
 * Drives the account authenticator through its binder interface, as AccountManager would, with a
 * response stub that collects each reply in call order. Adding an account must come back as a
 * result bundle carrying the unsupported-operation error code. Editing properties must return an
 * Intent that, once started, builds PreferencesActivity with an AuthPreferencesScreen among its
 * first fragment's children. The main looper is paused, so posted work runs only when the test
 * idles it.
 */
package com.garretec.tv.auth.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.AccountManager;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.garretec.tv.StartApp;
import com.garretec.tv.ui.preference.PreferencesActivity;
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/**
 * The account authenticator as the system binds it (the manifest's AuthenticatorService): adding an account is
 * refused with an error, and editing the account type's properties opens the account's preference screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class AuthenticatorServiceTest {

    @Test
    public void addAccountIsRefusedAndEditPropertiesOpensTheAccountScreen() throws Exception {
        // The permission is granted to the application before the service is built and bound.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        AuthenticatorService service = Robolectric.buildService(AuthenticatorService.class).create().get();
        // The test reads results right after each call, so the authenticator is expected to reply
        // before the call returns.
        IAccountAuthenticator authenticator = IAccountAuthenticator.Stub.asInterface(
                service.onBind(new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT)));
        // Indices follow reply order: 0 holds the addAccount reply and 1 the editProperties reply.
        // onError stores null, so a refusal sent through onError would make results.get(0).getInt
        // throw instead of failing the assertion.
        List<Bundle> results = new ArrayList<>();
        IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
            @Override public void onResult(Bundle value) { results.add(value); }
            @Override public void onRequestContinued() { }
            @Override public void onError(int errorCode, String errorMessage) { results.add(null); }
        };

        // "com.garretec.tv" is passed as the account type, with no token type or required
        // features.
        authenticator.addAccount(response, "com.garretec.tv", null, null, new Bundle());
        assertEquals(AccountManager.ERROR_CODE_UNSUPPORTED_OPERATION, results.get(0).getInt(AccountManager.KEY_ERROR_CODE));

        authenticator.editProperties(response, "com.garretec.tv");
        // KEY_INTENT holds the Intent the system would start, and building the activity with it
        // hands over its extras.
        Intent intent = results.get(1).getParcelable(AccountManager.KEY_INTENT);
        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class, intent).setup().get();
        // With the looper paused, fragment transactions queued during setup run only here, so the
        // child fragments may not exist before this idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments());
        // Fragment 0 is the host, and the account screen is expected among its child fragments.
        assertTrue(activity.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .anyMatch(fragment -> fragment instanceof AuthPreferencesScreen));
    }
}
