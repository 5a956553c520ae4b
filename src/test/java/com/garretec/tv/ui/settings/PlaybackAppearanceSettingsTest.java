/*
 * Drives the Danmaku and Subtitles screens through SettingsDriver and checks each change through a
 * fresh DanmakuPrefs or SubtitleAppearanceStore that reads the same storage. The subtitle colour
 * is picked from an AlertDialog list, found through Robolectric's latest-dialog shadow. A last
 * test writes the subtitle preferences file directly after a garbage collection, to check that a
 * store made earlier still reports the change.
 */
package com.garretec.tv.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import app.media.sync.DanmakuPrefs;
import app.media.sync.SubtitleAppearanceStore;
import app.nav.SubtitleColor;

import com.garretec.tv.StartApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** The danmaku and subtitle appearance screens of the Settings tab store what the player reads. */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartApp.DeviceOrderApplication.class, qualifiers = "w960dp-h540dp-land-television-mdpi")
@LooperMode(LooperMode.Mode.PAUSED)
public class PlaybackAppearanceSettingsTest {

    @Test
    public void danmakuSwitchReachesThePlayersStore() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Danmaku");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        // Off before the click, and read through a new DanmakuPrefs each time, so what is checked
        // is what has been stored.
        assertFalse(new DanmakuPrefs(driver.activity).loadSettings().isEnabled);
        driver.click("Show danmaku");
        assertTrue(new DanmakuPrefs(driver.activity).loadSettings().isEnabled);
        assertTrue(driver.texts().contains("已开启"));
    }

    @Test
    public void subtitleColourChoiceReachesThePlayersStore() {
        SettingsDriver driver = SettingsDriver.openSettingsTab();
        driver.focus("Subtitles");
        driver.key(KeyEvent.KEYCODE_DPAD_CENTER);
        driver.click("Text color");
        // The colour row opens a list dialog, and position 1 is expected to be Black.
        ListView choices = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Black", choices.getAdapter().getItem(1));
        // performItemClick with the row's view, position and id fires the list's item listener as
        // a real press would; the settle lets the change reach the screen.
        choices.performItemClick(choices.getAdapter().getView(1, null, choices), 1, choices.getAdapter().getItemId(1));
        driver.settle();
        assertEquals(SubtitleColor.BLACK, new SubtitleAppearanceStore(driver.activity).loadAppearance().textColor);
        List<String> texts = driver.texts();
        // The chosen value is shown as the text right after the row's title.
        assertEquals("Black", texts.get(texts.indexOf("Text color") + 1));
    }

    @Test
    public void subtitleStoreFollowsAChangeAfterAGarbageCollection() {
        SubtitleAppearanceStore store = new SubtitleAppearanceStore(RuntimeEnvironment.getApplication());
        // SharedPreferences holds change listeners only weakly, so a listener that nothing else
        // keeps alive could be cleared by this collection before the write below.
        System.gc();
        // commit writes synchronously, so the new value is in place before the store is asked.
        RuntimeEnvironment.getApplication().getSharedPreferences("subtitle_appearance_prefs", 0).edit()
                .putString("text_color", SubtitleColor.BLACK.storageKey).commit();
        assertEquals(SubtitleColor.BLACK, store.getAppearance().textColor);
    }
}
