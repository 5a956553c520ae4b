/*
 * Compose content lambdas driven by one boolean and selected by kind. Kinds 0 and 1 delegate to
 * the settings switch and its label with key 1. Kind 2 shows a fixed symbol when enabled and an
 * empty string otherwise, kind 3 picks one of two string resources, and any other kind shows one
 * of two fixed texts. From kind 2 upward, the flags are checked with the composer's F first, the
 * same way ServerButtonContent does.
 */
package app.listeners;

import app.media.internal.ComposeKeys;
import app.ui.components.CollectionUtils;
import app.ui.text.TextStyles;
import app.media.internal.v_2;
import com.garretec.tv.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import x6.c_2;

public final class SettingsSwitchContent implements Function2 {
    public final int kind;
    public final boolean enabled;

    // The first argument is ignored.
    public SettingsSwitchContent(int ignored, int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    public SettingsSwitchContent(int kind, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object composer, Object num) {
        final v_2 composer2;
        int intValue;
        switch (kind) {
            case 0:
                composer2 = (v_2) composer;
                // Kinds 0 and 1 skip the flags check entirely; num is not read.
                CollectionUtils.settingsSwitch(enabled, composer2, ComposeKeys.key(1));
                break;
            case 1:
                composer2 = (v_2) composer;
                CollectionUtils.settingsSwitchLabel(enabled, composer2, ComposeKeys.key(1));
                break;
            case 2:
                composer2 = (v_2) composer;
                intValue = (Integer) num;
                // Same test as elsewhere: flags 2 makes the second argument false, and flags 0 or
                // 3 make it true.
                if (composer2.F(1 & intValue, (intValue & 3) != 2)) {
                    TextStyles.StyledText(enabled ? "\u2713" : "", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.y();
                    break;
                }
            case 3:
                composer2 = (v_2) composer;
                intValue = (Integer) num;
                if (composer2.F(1 & intValue, (intValue & 3) != 2)) {
                    // When enabled, the manage string is used, otherwise the description string;
                    // both are looked up through c_2.g0 with the composer.
                    String stringResource = c_2.g0(enabled ? R.string.garretec_account_manage : R.string.garretec_account_description, composer2);
                    TextStyles.StyledText(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.y();
                    break;
                }
            default:
                composer2 = (v_2) composer;
                intValue = (Integer) num;
                if (composer2.F(1 & intValue, (intValue & 3) != 2)) {
                    // Both labels are fixed literals rather than resources, so they do not change
                    // with the device language.
                    TextStyles.StyledText(enabled ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                    break;
                } else {
                    composer2.y();
                    break;
                }
        }
        // Every branch, skipped or drawn, ends here and returns Unit.
        return Unit.INSTANCE;
    }
}
