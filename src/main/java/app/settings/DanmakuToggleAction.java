/*
 * Click handler that flips one danmaku display flag. It reads the current DanmakuSettings from
 * settingsState, negates the chosen field and persists the new value. caseIndex picks the field: 0
 * is enabled, 1 scroll, 2 top and any other value bottom.
 */
package app.settings;

import androidx.compose.runtime.State;
import app.media.sync.DanmakuPrefs;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;
import danmaku.DanmakuSettings;
import kotlin.Unit;

public final class DanmakuToggleAction implements Function0 {
    public final int caseIndex;
    public final DanmakuPrefs prefs;
    public final State settingsState;

    public DanmakuToggleAction(DanmakuPrefs danmakuPrefs, State booleanState, int i) {
        this.caseIndex = i;
        this.prefs = danmakuPrefs;
        this.settingsState = booleanState;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        boolean newValue;
        switch (this.caseIndex) {
            case 0:
                newValue = !((DanmakuSettings) this.settingsState.getValue()).isEnabled;
                // Enabled goes through DanmakuPrefs.setEnabled and is logged, while the other
                // flags write their SharedPreferences keys directly.
                this.prefs.setEnabled(newValue);
                Timber.Forest.i("[DanmakuSettings] Enabled: " + (!((DanmakuSettings) this.settingsState.getValue()).isEnabled));
                break;
            case 1:
                newValue = !((DanmakuSettings) this.settingsState.getValue()).showScrollDanmaku;
                // apply() writes asynchronously, and this handler never writes settingsState
                // itself.
                this.prefs.prefs.edit().putBoolean("danmaku_show_scroll", newValue).apply();
                break;
            case 2:
                newValue = !((DanmakuSettings) this.settingsState.getValue()).showTopDanmaku;
                this.prefs.prefs.edit().putBoolean("danmaku_show_top", newValue).apply();
                break;
            default:
                // Any caseIndex other than 0–2 toggles the bottom flag.
                newValue = !((DanmakuSettings) this.settingsState.getValue()).showBottomDanmaku;
                this.prefs.prefs.edit().putBoolean("danmaku_show_bottom", newValue).apply();
                break;
        }
        return Unit.INSTANCE;
    }
}
