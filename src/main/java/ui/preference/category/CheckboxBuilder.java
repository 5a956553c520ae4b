package ui.preference.category;

import android.content.Context;

/**
 * A row with a check box (a category's checkbox block sets the title, the descriptions shown while
 * it is checked and unchecked, and the binding that reads and writes the value). prefs.OptionsScreen
 * shows it as an AndroidX CheckBoxPreference. Written from its callers.
 */
public final class CheckboxBuilder {
    public final Context context;
    public String title;
    public String descriptionOn;
    public String descriptionOff;
    public CheckboxBinding binding;

    public CheckboxBuilder(Context context) {
        this.context = context;
    }
}
