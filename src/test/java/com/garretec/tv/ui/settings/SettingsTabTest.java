package com.garretec.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManagerGlobal;

import com.garretec.tv.R;
import com.garretec.tv.StartApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The Settings tab of the main screen: its grid of entries, the D-pad moves between them and into their routes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingsTabTest {
    private static final List<String> ENTRIES = List.of("Account", "Skip segments", "Danmaku", "Subtitles", "About", "App info", "Log report", "Appearance");

    /** Settings tab: the grid shows its entries; a setting changed in one of them is stored and shown again. */
    @Test
    public void settingsTabShowsItsEntriesAndStoresASetting() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        List<String> texts = driver.texts();
        for (String entry : ENTRIES) {
            assertTrue(entry + " in " + texts, texts.contains(entry));
        }
        driver.focus("Skip segments");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertTrue(driver.texts().contains("询问（显示跳过按钮） · 确定切换"));
        driver.click("片头行为");
        assertEquals("auto", driver.activity.getSharedPreferences("segment_prefs", 0).getString("pref_segment_action_intro", null));
        assertTrue(driver.texts().toString(), driver.texts().contains("自动跳过 · 确定切换"));
    }

    /** Navigation: the D-pad moves the focus across the grid's rows and columns, and Enter opens the focused route with the focus in it. */
    @Test
    public void dpadMovesThroughTheGridAndIntoARoute() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Account");
        driver.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Skip segments", driver.focusedTexts().get(0));
        driver.key(KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals("App info", driver.focusedTexts().get(0));
        driver.key(KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals("About", driver.focusedTexts().get(0));
        driver.key(KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("Account", driver.focusedTexts().get(0));
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("Refresh"), driver.focusedTexts());
    }

    /** About: its User agreement row opens the document from the app's assets in a dialog. */
    @Test
    public void aboutOpensTheUserAgreement() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("About");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        driver.click("User agreement");
        ArrayList<View> shown = new ArrayList<>();
        for (View window : WindowManagerGlobal.getInstance().getWindowViews()) {
            window.findViewsWithText(shown, "This is the user agreement of this app.", View.FIND_VIEWS_WITH_TEXT);
        }
        assertEquals(1, shown.size());
    }

    /** Navigation from the rail: Right on the Settings tab enters the panel's grid, and Enter opens the focused route with the focus in it. */
    @Test
    public void dpadEntersTheSettingsPanelFromTheRail() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.activity.findViewById(R.id.nav_settings).requestFocus();
        driver.settle();
        driver.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Account", driver.focusedTexts().get(0));
        driver.key(KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Skip segments", driver.focusedTexts().get(0));
        driver.key(KeyEvent.KEYCODE_DPAD_LEFT);
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        assertEquals(List.of("Refresh"), driver.focusedTexts());
    }
}
