/*
 * Callback that turns a stored integer into a danmaku display area, writes it to the preferences
 * object and returns Unit. Index 0 selects full screen, 1 top half and 2 top third. Every other
 * value, including negatives and anything from 3 upward, falls through to top quarter.
 */
package app.settings;

import app.media.sync.DanmakuPrefs;

import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DanmakuAreaAction implements Function0 {
    public final int areaIndex;
    public final DanmakuPrefs overlay;

    public DanmakuAreaAction(DanmakuPrefs overlay, int areaIndex) {
        this.areaIndex = areaIndex;
        this.overlay = overlay;
    }

    @Override
    public final Object invoke() {
        switch (areaIndex) {
            case 0:
                overlay.setDisplayArea(DanmakuDisplayArea.FULL_SCREEN);
                break;
            case 1:
                overlay.setDisplayArea(DanmakuDisplayArea.TOP_HALF);
                break;
            case 2:
                overlay.setDisplayArea(DanmakuDisplayArea.TOP_THIRD);
                break;
            default:
                overlay.setDisplayArea(DanmakuDisplayArea.TOP_QUARTER);
                break;
        }
        return Unit.INSTANCE;
    }
}
