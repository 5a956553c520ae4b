/*
 * Opens the Settings tab under Robolectric through SettingsDriver, focuses the Account entry and
 * presses the D-pad centre key, then reads the account panel's Compose texts, its focus and one
 * text's laid-out style. No server override property is set here, so the first test expects the
 * failure text beside the scan description, with the Refresh control holding the focus.
 */
package com.garretec.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import androidx.compose.ui.text.TextStyle;

import app.compose.ComposeJava;

import com.garretec.tv.R;
import com.garretec.tv.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The account screen of the Settings tab starts the TV sign-in of the account service and shows how it went. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class AccountSettingsTest {

    @Test
    public void accountScreenShowsTheSignInAndItsFailureWithoutTheService() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Account");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        List<String> texts = driver.texts();
        // Passing texts.toString() as the message makes a miss print every text the screens showed
        // at that moment.
        assertTrue(texts.toString(), texts.contains(driver.activity.getString(R.string.garretec_account_scan_description)));
        assertTrue(texts.toString(), texts.contains(driver.activity.getString(R.string.garretec_account_failed)));
        // focusedTexts gathers only the focused node and its children, so an exact one-element
        // list means the focus moved into the panel and rests on the refresh control alone.
        assertEquals(List.of(driver.activity.getString(R.string.garretec_account_refresh)), driver.focusedTexts());
    }

    /** The panel's texts that set no colour of their own are white on its dark background. */
    @Test
    public void accountScreenDrawsItsPlainTextsWhite() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Account");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        TextStyle style = driver.textStyle(driver.activity.getString(R.string.garretec_account_scan_description));
        // The expected style is built from the reported style itself, with
        // ComposeJava.colorWhite() as the colour argument, so the two can differ only in what that
        // copy sets.
        assertEquals(ComposeJava.copyTextStyle(style, ComposeJava.colorWhite(), 0L, null, null, 0L, 0L, 16777214), style);
    }
}
