/*
 * Maps a subtitle appearance settings value to a copy with the captured color placed in one color
 * field, with the variant choosing which field. It runs through Kotlin's generated `copy$default`,
 * so every field not chosen keeps the value it had.
 */
package app.settings;

import app.nav.SubtitleAppearanceSettings;
import app.nav.SubtitleColor;
import kotlin.jvm.functions.Function1;

public final class StyleCopyLambda implements Function1 {
    public final int variant;
    public final SubtitleColor style;

    public StyleCopyLambda(SubtitleColor subtitleColor, int variant) {
        this.variant = variant;
        this.style = subtitleColor;
    }

    @Override
    public final Object invoke(Object settings) {
        int i = this.variant;
        SubtitleAppearanceSettings subtitleAppearanceSettings = (SubtitleAppearanceSettings) settings;
        // In the `copy$default` mask, each set bit keeps the receiver's value. In 55 (110111) only
        // bit 3 is clear, so the fourth argument applies, and in 59 (111011) only bit 2 is clear,
        // so the third argument applies.
        switch (i) {
            case 0:
                return SubtitleAppearanceSettings.copy$default(subtitleAppearanceSettings, 0.0f, 0.0f, null, this.style, null, 55);
            default:
                return SubtitleAppearanceSettings.copy$default(subtitleAppearanceSettings, 0.0f, 0.0f, this.style, null, null, 59);
        }
    }
}
