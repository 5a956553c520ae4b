/*
 * Returns a copy of a subtitle appearance settings object in which one of its two leading float
 * properties is set to the stored value.
 */
package app.settings;

import app.nav.SubtitleAppearanceSettings;

/** Copies subtitle appearance settings with one float property replaced by {@link #value}. */
public final class ConfigCopyLambda implements kotlin.jvm.functions.Function1 {
    public final int classId;
    public final float value;

    public ConfigCopyLambda(int classId, float value) {
        this.classId = classId;
        this.value = value;
    }

    @Override // Function1
    public final Object invoke(Object input) {
        switch (this.classId) {
            case 0: {
                SubtitleAppearanceSettings settings = (SubtitleAppearanceSettings) input;
                // Mask 62 is binary 111110, and only bit 0 is clear, so only the first float takes
                // value. The 0.0f and null arguments are not used.
                return SubtitleAppearanceSettings.copy$default(settings, this.value, 0.0f, null, null, null, 62);
            }
            default: {
                SubtitleAppearanceSettings settings = (SubtitleAppearanceSettings) input;
                // Mask 61 is binary 111101, so any classId other than 0 replaces the second float
                // instead.
                return SubtitleAppearanceSettings.copy$default(settings, 0.0f, this.value, null, null, null, 61);
            }
        }
    }
}
