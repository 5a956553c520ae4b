/*
 * Negates one flag of the DanmakuSettings held in a state and writes the result to DanmakuPrefs.
 * The index given at construction picks the flag: 0 for enabled, 1 for scroll, 2 for top and any
 * other index for bottom danmaku. Only the preferences are written here; the state is only read.
 */
package app.settings5;

import androidx.compose.runtime.MutableState;
import app.media.internal.State;
import app.remote.DanmakuPrefs;
import app.danmaku.DanmakuSettings;
import tj.Supplier;
import kotlin.Unit;

public final class DanmakuToggleAction implements Supplier {
    public final int $switch$index;
    public final DanmakuPrefs prefs;
    public final State enabledState;
    public DanmakuToggleAction(DanmakuPrefs prefs, MutableState enabledState, int $tmp) {
        super();
        this.$switch$index = $tmp;
        this.prefs = prefs;
        this.enabledState = enabledState;
    }
    @Override
    public final Object get() {
        switch ($switch$index) {
            case 0: {
                State $this$getValue$iv = enabledState;
                // Reads the settings snapshot first and negates its enabled flag, so a snapshot
                // with enabled=false stores true.
                boolean newValue = !((DanmakuSettings) $this$getValue$iv.getValue()).enabled;
                prefs.setEnabled(newValue);
                pw.Logger2 logger2 = pw.AppLog.logger;
                logger2.log("[DanmakuSettings] Enabled: " + !((DanmakuSettings) enabledState.getValue()).enabled, new Object[0]);
            } break;
            case 1: {
                State $this$getValue$iv = enabledState;
                boolean newValue = !((DanmakuSettings) $this$getValue$iv.getValue()).showScrollDanmaku;
                // The scroll, top and bottom flags are written straight to prefs.prefs under the
                // danmaku_show_* keys rather than through a setter on DanmakuPrefs.
                prefs.prefs.edit().putBoolean("danmaku_show_scroll", newValue).apply();
            } break;
            case 2: {
                State $this$getValue$iv = enabledState;
                boolean newValue = !((DanmakuSettings) $this$getValue$iv.getValue()).showTopDanmaku;
                prefs.prefs.edit().putBoolean("danmaku_show_top", newValue).apply();
            } break;
            default: {
                State $this$getValue$iv = enabledState;
                boolean newValue = !((DanmakuSettings) $this$getValue$iv.getValue()).showBottomDanmaku;
                prefs.prefs.edit().putBoolean("danmaku_show_bottom", newValue).apply();
            }
        }
        return Unit.INSTANCE;
    }
}
