/*
 * Handles a pick in one of three single-choice danmaku lists (opacity, font size or speed), chosen
 * by kind. The clicked index looks up a number in the captured options list. That number is
 * written as a float under the setting's preference key, and then the dialog is dismissed.
 */
package danmaku;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import app.media.sync.DanmakuPrefs;

import kotlinx.coroutines.flow.MutableStateFlow;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public final class DanmakuPrefsClickListener implements DialogInterface.OnClickListener {
    // 0 = opacity, 1 = font size, anything else = speed.
    public final int kind;
    public final DanmakuPrefs settings;
    /**
     * Must match the dialog's items index for index. Each entry is read as a Number and converted
     * to float, so an index past the end throws before anything is saved.
     */
    public final ArrayList options$delegate;

    public DanmakuPrefsClickListener(int kind, DanmakuPrefs danmakuPrefs, ArrayList arrayList) {
        this.kind = kind;
        this.settings = danmakuPrefs;
        this.options$delegate = arrayList;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        DanmakuPrefs danmakuPrefs = this.settings;
        MutableStateFlow settingsState = danmakuPrefs.settingsState;
        SharedPreferences prefs = danmakuPrefs.prefs;
        int kind = this.kind;
        List options = this.options$delegate;
        if (kind != 0) {
            if (kind != 1) {
                float floatValue = ((Number) options.get(i)).floatValue();
                prefs.edit().putFloat("danmaku_speed", floatValue).apply();
            } else {
                float floatValue = ((Number) options.get(i)).floatValue();
                // The old value is read from settingsState before the edit, so the log shows the
                // value being replaced next to the new one.
                Timber.i("[DanmakuPrefs] explicit font selection old=%.2f new=%.2f", ((DanmakuSettings) settingsState.getValue()).fontSize, floatValue);
                prefs.edit().putFloat("danmaku_font_size", floatValue).apply();
            }
        } else {
            float floatValue = ((Number) options.get(i)).floatValue();
            Timber.i("[DanmakuPrefs] explicit opacity selection old=%.2f new=%.2f", ((DanmakuSettings) settingsState.getValue()).opacity, floatValue);
            prefs.edit().putFloat("danmaku_opacity", floatValue).apply();
        }
        // Dismissed after every pick, whichever kind was handled.
        dialogInterface.dismiss();
    }
}
