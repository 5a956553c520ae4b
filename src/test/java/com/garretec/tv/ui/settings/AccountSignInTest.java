/*
 * Runs the account screen's pairing sign-in from start to finish against AccountServerStub, a
 * local server whose base URL each test publishes through the ServerOverride system property
 * before the activity is built. The test polls both the server's recorded pairings and the
 * screen's texts. It approves the shown user code on the server side, then checks the stored
 * session. Finally it signs out and checks that the server dropped the refresh token and that a
 * second pairing began.
 */
package com.garretec.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import app.auth.ServerOverride;

import com.garretec.tv.R;
import com.garretec.tv.StartApp;

import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import stubs.AccountServerStub;

/**
 * The account screen against the account server's stand-in: the TV shows a pairing code, the phone approves it,
 * the TV stores the session and shows the user; signing out ends the session on the server and starts a new pairing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSignInTest {
    /**
     * A new server for each test, so the pairing and token counts asserted below come from this
     * test alone.
     */
    private AccountServerStub server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServerStub();
        // Set before openSettingsTab builds the activity, and cleared in tearDown so that later
        // tests in the same process do not inherit the address.
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.close();
    }

    /**
     * Polls up to 60 times, sleeping 50 ms of wall time and settling the driver after each sleep,
     * which is about 3 s in all. The condition is checked once more for the assertion, and its
     * message lists the current texts.
     */
    private static void waitFor(SettingsDriver driver, String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 60 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            driver.settle();
        }
        assertTrue(what + " in " + driver.texts(), done.getAsBoolean());
    }

    @Test
    public void pairingApprovedOnThePhoneSignsTheTvInAndSignOutEndsIt() throws Exception {
        server.addAccount("ann@example.com", "secret", "Ann");
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Account");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // The code is matched through the formatted string resource, so the screen must show
        // exactly the code that the server issued for its only pairing.
        waitFor(driver, "the pairing code", () -> server.pairings.size() == 1
                && driver.texts().contains(driver.activity.getString(R.string.garretec_account_code, server.pairings.values().iterator().next().userCode)));

        // Approval happens on the server, as a phone would do it; the TV learns of it only by
        // polling, which is why the wait follows.
        assertTrue(server.approve(server.pairings.values().iterator().next().userCode, "ann@example.com"));
        String signedIn = driver.activity.getString(R.string.garretec_account_signed_in, "Ann");
        waitFor(driver, "the signed-in user", () -> driver.texts().contains(signedIn));
        // Once the TV has fetched its session, the pairing is marked consumed and exactly one
        // refresh token exists.
        assertEquals("consumed", server.pairings.values().iterator().next().status);
        assertEquals(1, server.refreshTokens.size());

        driver.click(driver.activity.getString(R.string.garretec_account_sign_out));
        // A sign-out starts a new pairing, so the pairing count reaching two signals that the
        // sign-out has run its course.
        waitFor(driver, "a new pairing after the sign-out", () -> server.pairings.size() == 2);
        List<String> texts = driver.texts();
        assertFalse(texts.toString(), texts.contains(signedIn));
        assertTrue(server.requests.contains("POST /api/auth/logout"));
        // The server no longer accepts the session's refresh token.
        assertEquals(0, server.refreshTokens.size());
    }
}
