/*
 * Walks the log report flow of the Settings tab by clicking shown texts: it opens the entry, picks
 * the upload server and confirms. AccountServerStub's base URL is set through ServerOverride for
 * the length of the test. The test polls until the success text appears, then checks that the
 * server received exactly one log containing the expected heading.
 */
package com.garretec.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.auth.ServerOverride;

import com.garretec.tv.R;
import com.garretec.tv.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import stubs.AccountServerStub;

/** The log report of the Settings tab: after the confirmation the app's log is collected and uploaded to the log server (stand-in). */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class LogReportTest {
    private AccountServerStub server;

    @Before
    public void setUp() throws Exception {
        server = new AccountServerStub();
        // Set before the activity exists, so the upload goes to this test's local server; tearDown
        // clears it again.
        System.setProperty(ServerOverride.PROPERTY, server.baseUrl());
    }

    @After
    public void tearDown() {
        System.clearProperty(ServerOverride.PROPERTY);
        server.close();
    }

    @Test
    public void logReportUploadsTheCollectedLog() throws Exception {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.click(driver.activity.getString(R.string.settings_log_report));
        driver.click(driver.activity.getString(R.string.diagnostic_log_upload_server));
        driver.click(driver.activity.getString(R.string.diagnostic_log_confirm));
        String done = driver.activity.getString(R.string.diagnostic_log_upload_success);
        // At most 60 rounds of 50 ms sleep plus a settle, since the log is collected and uploaded
        // off the main thread.
        for (int i = 0; i < 60 && !driver.texts().contains(done); i++) {
            Thread.sleep(50);
            driver.settle();
        }
        assertTrue(driver.texts().toString(), driver.texts().contains(done));
        // Exactly one upload, so a repeated confirm or a retry would fail here.
        assertEquals(1, server.uploadedLogs.size());
        assertTrue(server.uploadedLogs.values().iterator().next().contains("Garretec TV Diagnostic Logs"));
    }
}
