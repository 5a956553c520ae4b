/*
 * Stores a value picked in a subtitle dialog into one appearance setting. The kind selects the
 * setting, the argument is cast to that setting's type and wrapped in an update object, and
 * SubtitlePrefs.updateAppearance receives it under a string key naming the setting.
 */
package app.settings5;

import app.remote.SubtitlePrefs;
import app.subtitle2.SubtitleBackground;
import app.subtitle2.SubtitleColor;

import zi.y0_2;

public final class SettingsWriteAction implements tj.l_2 {
    public final int kind;
    public final SubtitlePrefs settingsStore;

    public SettingsWriteAction(SubtitlePrefs settingsStore, int kind) {
        this.kind = kind;
        this.settingsStore = settingsStore;
    }

    /**
     * obj must match the kind: a SubtitleBackground for 0, a SubtitleColor for 1 and 2, a Float
     * otherwise. A wrong type throws ClassCastException, and a null Float throws
     * NullPointerException when unboxed.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                SubtitleBackground subtitleBackground = (SubtitleBackground) obj;
                app.episodes.DispatchingCallback backgroundUpdate = new app.episodes.DispatchingCallback(11, subtitleBackground);
                this.settingsStore.updateAppearance("settings_background", backgroundUpdate);
                break;
            case 1:
                SubtitleColor textColor = (SubtitleColor) obj;
                // Text color uses ColorSettingUpdate variant 1 and outline color variant 0, the
                // reverse of their kinds.
                ColorSettingUpdate textColorUpdate = new ColorSettingUpdate(textColor, 1);
                this.settingsStore.updateAppearance("settings_text_color", textColorUpdate);
                break;
            case 2:
                SubtitleColor outlineColor = (SubtitleColor) obj;
                ColorSettingUpdate outlineColorUpdate = new ColorSettingUpdate(outlineColor, 0);
                this.settingsStore.updateAppearance("settings_outline_color", outlineColorUpdate);
                break;
            case 3:
                float position = (Float) obj;
                FloatSettingUpdate positionUpdate = new FloatSettingUpdate(1, position);
                this.settingsStore.updateAppearance("settings_position", positionUpdate);
                break;
            default:
                float size = (Float) obj;
                FloatSettingUpdate sizeUpdate = new FloatSettingUpdate(0, size);
                this.settingsStore.updateAppearance("settings_size", sizeUpdate);
                break;
        }
        return y0_2.a;
    }
}
