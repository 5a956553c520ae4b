/*
 * Builds the display-preferences options screen through nested builder callbacks, one class
 * covering every level by switching on its kind. Kind 0 sets the screen title and adds a category
 * that kind 1 fills. Kind 1 adds three enum options configured by kinds 2, 3 and 4, and a checkbox
 * configured by the default branch only when the screen's secondLazy value is true. Kinds 2 to 4
 * bind image size, image type and grid direction to the store from sectionsLazy, and the checkbox
 * binds the smart-view setting to the same store. Every branch returns Unit, as the builder
 * callbacks are used only for their effects.
 */
package app.tasks;

import app.display.HomeSettingsPage;
import app.display.PlaybackSettingsPage;
import app.images.ImageKind;
import app.identity.PreferenceKey;
import app.settings.ImageSettingKey;
import support.AppUtils;

import com.garretec.tv.R;
import com.garretec.tv.ui.browsing.DisplayPreferencesScreen;

import ui.preference.category.CategoryBuilder;
import ui.preference.category.CheckboxBinding;
import ui.preference.category.CheckboxBuilder;
import ui.preference.category.EnumOptionBuilder;
import prefs.OptionsScreen;
import ui.preference.category.PreferenceReader;
import ui.preference.category.PreferenceWriter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class DisplayPreferencesBuilder implements kotlin.jvm.functions.Function1 {
    public final int kind;

    public final DisplayPreferencesScreen screen;

    public DisplayPreferencesBuilder(DisplayPreferencesScreen displayPreferencesScreen, int i) {
        this.kind = i;
        this.screen = displayPreferencesScreen;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        kotlin.Unit unit = Unit.INSTANCE;
        DisplayPreferencesScreen displayPreferencesScreen = this.screen;
        switch (i) {
            case 0:
                OptionsScreen optionsBuilder = (OptionsScreen) obj;
                kotlin.reflect.KProperty[] properties = DisplayPreferencesScreen.screenProperties;
                // Throws if the builder is null, before any field is set.
                Intrinsics.checkNotNullParameter(optionsBuilder, "$this$optionsScreen");
                optionsBuilder.title = optionsBuilder.context.getString(R.string.lbl_display_preferences);
                // A new instance of kind 1 fills the category; every nested builder shares the
                // same screen instance.
                optionsBuilder.category(new DisplayPreferencesBuilder(displayPreferencesScreen, 1));
                return unit;
            case 1:
                CategoryBuilder categoryBuilder = (CategoryBuilder) obj;
                kotlin.reflect.KProperty[] properties2 = DisplayPreferencesScreen.screenProperties;
                Intrinsics.checkNotNullParameter(categoryBuilder, "$this$category");
                // Each call pairs a class token with the builder kind that configures that entry:
                // kind 2 for HomeSettingsPage, 3 for ImageKind, 4 for PlaybackSettingsPage.
                AppUtils.addWithConfig(categoryBuilder, HomeSettingsPage.class, new DisplayPreferencesBuilder(displayPreferencesScreen, 2));
                AppUtils.addWithConfig(categoryBuilder, ImageKind.class, new DisplayPreferencesBuilder(displayPreferencesScreen, 3));
                AppUtils.addWithConfig(categoryBuilder, PlaybackSettingsPage.class, new DisplayPreferencesBuilder(displayPreferencesScreen, 4));
                // The smart-view checkbox is added only when secondLazy yields true; otherwise the
                // category holds just the three enum options.
                if (((Boolean) displayPreferencesScreen.secondLazy.getValue()).booleanValue()) {
                    DisplayPreferencesBuilder displayPreferencesBuilder = new DisplayPreferencesBuilder(displayPreferencesScreen, 5);
                    // The checkbox is built by hand: kind 5 configures it first and only then is
                    // it added, so its title and binding are in place before the category holds
                    // it.
                    CheckboxBuilder checkboxBuilder = new CheckboxBuilder(categoryBuilder.context);
                    displayPreferencesBuilder.invoke(checkboxBuilder);
                    categoryBuilder.add(checkboxBuilder);
                }
                return unit;
            case 2:
                EnumOptionBuilder enumOptionBuilder = (EnumOptionBuilder) obj;
                kotlin.reflect.KProperty[] properties3 = DisplayPreferencesScreen.screenProperties;
                Intrinsics.checkNotNullParameter(enumOptionBuilder, "$this$enum");
                enumOptionBuilder.title = enumOptionBuilder.context.getString(R.string.lbl_image_size);
                // Every option reads its store from sectionsLazy at build time and binds one key
                // of it.
                enumOptionBuilder.bind((ImageSettingKey) displayPreferencesScreen.sectionsLazy.getValue(), ImageSettingKey.imageSize);
                return unit;
            case 3:
                EnumOptionBuilder enumOptionBuilder2 = (EnumOptionBuilder) obj;
                kotlin.reflect.KProperty[] properties4 = DisplayPreferencesScreen.screenProperties;
                Intrinsics.checkNotNullParameter(enumOptionBuilder2, "$this$enum");
                enumOptionBuilder2.title = enumOptionBuilder2.context.getString(R.string.lbl_image_type);
                enumOptionBuilder2.bind((ImageSettingKey) displayPreferencesScreen.sectionsLazy.getValue(), ImageSettingKey.imageType);
                return unit;
            case 4:
                EnumOptionBuilder enumOptionBuilder3 = (EnumOptionBuilder) obj;
                kotlin.reflect.KProperty[] properties5 = DisplayPreferencesScreen.screenProperties;
                Intrinsics.checkNotNullParameter(enumOptionBuilder3, "$this$enum");
                enumOptionBuilder3.title = enumOptionBuilder3.context.getString(R.string.grid_direction);
                enumOptionBuilder3.bind((ImageSettingKey) displayPreferencesScreen.sectionsLazy.getValue(), ImageSettingKey.gridDirection);
                return unit;
            default:
                CheckboxBuilder checkboxBuilder2 = (CheckboxBuilder) obj;
                kotlin.reflect.KProperty[] properties6 = DisplayPreferencesScreen.screenProperties;
                Intrinsics.checkNotNullParameter(checkboxBuilder2, "$this$checkbox");
                checkboxBuilder2.title = checkboxBuilder2.context.getString(R.string.enable_smart_view);
                // One string serves both descriptionOff and descriptionOn, so the text stays the
                // same when the box is toggled.
                String string = displayPreferencesScreen.requireContext().getString(R.string.enable_smart_view_description);
                checkboxBuilder2.descriptionOff = string;
                checkboxBuilder2.descriptionOn = string;
                ImageSettingKey store = (ImageSettingKey) displayPreferencesScreen.sectionsLazy.getValue();
                PreferenceKey preference = ImageSettingKey.enableSmartView;
                // A null store or key throws here, before any reader or writer is built.
                Intrinsics.checkNotNullParameter(store, "store");
                Intrinsics.checkNotNullParameter(preference, "preference");
                // A reader, a writer and a default-value reader are built on the same store and
                // key, and the binding below takes them in the order reader, default reader,
                // writer.
                PreferenceReader reader = new PreferenceReader(store, preference, 2);
                PreferenceWriter writer = new PreferenceWriter(store, preference, 1);
                PreferenceReader defaultReader = new PreferenceReader(store, preference, 3);
                checkboxBuilder2.binding = new CheckboxBinding(reader, defaultReader, writer);
                return unit;
        }
    }
}
