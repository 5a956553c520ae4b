/*
 * Copies a SubtitleAppearanceSettings with shape placed in one parameter. Id 0 fills the fourth
 * parameter and any other id fills the third, with the rest left to their defaults.
 */
package app.settings5;

import app.subtitle2.SubtitleAppearanceSettings;
import app.subtitle2.SubtitleColor;
import kotlin.jvm.internal.Intrinsics;

public final class ShapeCopyLambda implements tj.l_2 {
    public final int id;
    public final SubtitleColor shape;

    public ShapeCopyLambda(SubtitleColor shape, int id) {
        this.id = id;
        this.shape = shape;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.id) {
            case 0: {
                SubtitleAppearanceSettings it = (SubtitleAppearanceSettings) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Mask 55 is binary 110111, clearing only bit 3, so only the fourth argument is
                // used; 59 (111011) clears bit 2 for the third.
                return SubtitleAppearanceSettings.copyWith$default(it, 0.0f, 0.0f, null, this.shape, null, 55);
            }
            default: {
                SubtitleAppearanceSettings it2 = (SubtitleAppearanceSettings) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                return SubtitleAppearanceSettings.copyWith$default(it2, 0.0f, 0.0f, this.shape, null, null, 59);
            }
        }
    }
}
