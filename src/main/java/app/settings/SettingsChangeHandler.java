/*
 * Forwards a chosen subtitle appearance value to SubtitleAppearanceStore.updateAppearance. The
 * variant picks which setting key and which copy lambda carry the value, and every call returns
 * Unit.
 */
package app.settings;

import app.media.sync.SubtitleAppearanceStore;
import app.nav.SubtitleBackground;
import app.nav.SubtitleColor;
import kotlin.Unit;

public final class SettingsChangeHandler implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final SubtitleAppearanceStore settingsBus;

    /**
     * The store comes first and the variant second here, the reverse of the field order.
     */
    public SettingsChangeHandler(SubtitleAppearanceStore subtitleAppearanceStore, int i) {
        this.variant = i;
        this.settingsBus = subtitleAppearanceStore;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Variants 0 to 3 select background, text colour, outline colour and position; every other
        // value, including negatives, falls to the size branch.
        switch (this.variant) {
            case 0:
                SubtitleBackground subtitleBackground = (SubtitleBackground) obj;
                this.settingsBus.updateAppearance("settings_background", new LambdaSwitch(1, subtitleBackground));
                return unit;
            case 1:
                SubtitleColor subtitleColor = (SubtitleColor) obj;
                // Text colour and outline colour share StyleCopyLambda and differ only in its
                // second argument, 1 versus 0.
                this.settingsBus.updateAppearance("settings_text_color", new StyleCopyLambda(subtitleColor, 1));
                return unit;
            case 2:
                SubtitleColor subtitleColor2 = (SubtitleColor) obj;
                this.settingsBus.updateAppearance("settings_outline_color", new StyleCopyLambda(subtitleColor2, 0));
                return unit;
            case 3:
                // Unboxing throws NullPointerException on null and ClassCastException on a
                // non-Float, in both float branches.
                float floatValue = (Float) obj;
                this.settingsBus.updateAppearance("settings_position", new ConfigCopyLambda(1, floatValue));
                return unit;
            default:
                float floatValue2 = (Float) obj;
                this.settingsBus.updateAppearance("settings_size", new ConfigCopyLambda(0, floatValue2));
                return unit;
        }
    }
}
