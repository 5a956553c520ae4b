/*
 * One Robolectric test builds an OptionsScreen with one category holding an enum row and a
 * checkbox row, both tied to the same SettingKeys store, then binds it to a real AndroidX
 * PreferenceScreen. It checks that the ListPreference and CheckBoxPreference made by the bind show
 * what the store holds, and that firing their change listeners writes the new values back into the
 * store.
 */
package prefs;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;

import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

import app.display.HomeSettingsPage;
import app.settings.ImageSettingKey;
import app.settings2.SettingKeys;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import support.AppUtils;
import ui.preference.category.CheckboxBinding;
import ui.preference.category.CheckboxBuilder;
import ui.preference.category.EnumOptionBuilder;
import ui.preference.category.PreferenceReader;
import ui.preference.category.PreferenceWriter;

/** A display preferences category shows its enum and checkbox rows with the stored values and stores each change. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class OptionsScreenTest {

    @Test
    public void enumAndCheckboxRowsReadAndWriteTheirStore() {
        Context context = RuntimeEnvironment.getApplication();
        SettingKeys store = new SettingKeys("library", "app", null);
        // The size is stored before the screen is built, so the list row has to read it from the
        // store rather than start from a default.
        store.put(ImageSettingKey.imageSize, HomeSettingsPage.SMALL);

        OptionsScreen screen = new OptionsScreen(context);
        screen.category(category -> {
            AppUtils.addWithConfig(category, HomeSettingsPage.class, option -> {
                ((EnumOptionBuilder) option).bind(store, ImageSettingKey.imageSize);
                return Unit.INSTANCE;
            });
            // The checkbox is built from the category's context and is read and written through
            // readers and a writer on enableSmartView in the same store as the list row.
            CheckboxBuilder checkbox = new CheckboxBuilder(category.context);
            checkbox.binding = new CheckboxBinding(new PreferenceReader(store, ImageSettingKey.enableSmartView, 2),
                    new PreferenceReader(store, ImageSettingKey.enableSmartView, 3),
                    new PreferenceWriter(store, ImageSettingKey.enableSmartView, 1));
            // Rows are added in this order, so the list row is child 0 and the checkbox child 1 of
            // the category read below.
            category.add(checkbox);
            return Unit.INSTANCE;
        });
        PreferenceManager manager = new PreferenceManager(context);
        PreferenceScreen preferences = manager.createPreferenceScreen(context);
        // The Preference objects only exist after bind; the category becomes the screen's first
        // child.
        screen.bind(manager, preferences);

        PreferenceCategory category = (PreferenceCategory) preferences.getPreference(0);
        ListPreference size = (ListPreference) category.getPreference(0);
        CheckBoxPreference smartView = (CheckBoxPreference) category.getPreference(1);
        assertEquals("SMALL", size.getValue());
        // enableSmartView was never stored, so this relies on the store giving false for it.
        assertEquals(false, smartView.isChecked());

        // callChangeListener runs the listener the binding set, as a user's choice would;
        // afterwards only the store is checked, not the widgets' own values.
        size.callChangeListener("LARGE");
        smartView.callChangeListener(true);
        assertEquals(HomeSettingsPage.LARGE, store.get(ImageSettingKey.imageSize));
        assertEquals(true, store.get(ImageSettingKey.enableSmartView));
        // The raw map keeps the enum's name under the key image_size, the same string the list row
        // shows.
        assertEquals("LARGE", store.values.get("image_size"));
    }
}
