/*
 * Stores one danmaku display area into DanmakuPrefs when get() is called and returns Unit; the
 * index given at construction fixes which area is stored.
 */
package app.settings5;

import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;
import app.remote.DanmakuPrefs;
import tj.Supplier;
import kotlin.Unit;

public final class DanmakuAreaSelector implements Supplier {
    public final int $switch$index;
    public final DanmakuPrefs prefs;
    public DanmakuAreaSelector(DanmakuPrefs prefs, int $tmp) {
        super();
        this.$switch$index = $tmp;
        this.prefs = prefs;
    }
    @Override
    public final Object get() {
        switch ($switch$index) {
            case 0: {
                prefs.setDisplayArea(DanmakuDisplayArea.FULL_SCREEN);
            } break;
            case 1: {
                prefs.setDisplayArea(DanmakuDisplayArea.TOP_HALF);
            } break;
            case 2: {
                prefs.setDisplayArea(DanmakuDisplayArea.TOP_THIRD);
            } break;
            // Index 3 and any value outside 0 to 2 both land here and select TOP_QUARTER.
            default: {
                prefs.setDisplayArea(DanmakuDisplayArea.TOP_QUARTER);
            }
        }
        return Unit.INSTANCE;
    }
}
