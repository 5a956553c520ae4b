/*
 * Opens the Appearance screen of the Settings tab through SettingsDriver and picks options by
 * their shown text. It then checks where each choice lands: the background style in the default
 * shared preferences and on the navigation rail capsule's drawable, and the interface font through
 * InterfaceFontManager, which the test polls because the font is saved asynchronously.
 */
package com.garretec.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;

import androidx.preference.PreferenceManager;

import app.font.FontSettings;
import app.font.InterfaceFontManager;

import com.garretec.tv.R;
import com.garretec.tv.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

/** The appearance screen of the Settings tab: the background style and the interface font are stored and read back by their users. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class AppearanceSettingsTest {

    @Test
    public void backgroundStyleReachesTheNavigationRail() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Appearance");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        driver.click("Pure black");
        // A null default makes a missing write fail as null rather than matching some stored
        // fallback.
        assertEquals("PURE_BLACK", PreferenceManager.getDefaultSharedPreferences(driver.activity).getString("background_style", null));
        // Robolectric's drawable shadow reports the resource the capsule background was created
        // from, so this checks that the rail itself picked up the new style.
        assertEquals(R.drawable.nav_rail_capsule_black_bg,
                shadowOf(driver.activity.findViewById(R.id.rail_capsule).getBackground()).getCreatedFromResId());
    }

    @Test
    public void interfaceFontChoiceIsStoredForTheFontManager() throws InterruptedException {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Appearance");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        driver.click(driver.activity.getString(R.string.interface_font_misans));
        // The choice is saved off the main thread, then the screen is made again with the font.
        for (int i = 0; i < 50 && InterfaceFontManager.currentFont(RuntimeEnvironment.getApplication()) != FontSettings.MISANS; i++) {
            Thread.sleep(20);
            driver.settle();
        }
        assertEquals(FontSettings.MISANS, InterfaceFontManager.currentFont(RuntimeEnvironment.getApplication()));
    }
}
