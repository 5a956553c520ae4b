/*
 * Copies a SubtitleAppearanceSettings with one float set to value. Axis 0 sets the first float and
 * any other axis sets the second, with the other parameters left to their defaults.
 */
package app.settings5;

import app.subtitle2.SubtitleAppearanceSettings;
import kotlin.jvm.internal.Intrinsics;

public final class PaddingCopyLambda implements tj.l_2 {
    public final int axis;
    public final float value;

    public PaddingCopyLambda(int axis, float value) {
        this.axis = axis;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.axis) {
            case 0: {
                SubtitleAppearanceSettings it = (SubtitleAppearanceSettings) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // In the Kotlin $default mask, a set bit selects the parameter's default. 62 is
                // binary 111110, clearing only bit 0, so only the first float is applied; 61 below
                // clears bit 1 instead.
                return SubtitleAppearanceSettings.copyWith$default(it, this.value, 0.0f, null, null, null, 62);
            }
            default: {
                SubtitleAppearanceSettings it2 = (SubtitleAppearanceSettings) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return SubtitleAppearanceSettings.copyWith$default(it2, 0.0f, this.value, null, null, null, 61);
            }
        }
    }
}
