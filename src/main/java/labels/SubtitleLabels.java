package labels;

import app.nav.SubtitleColor;
import com.garretec.tv.R;

/**
 * The label shown for each subtitle colour in the settings' colour dialog
 * (app/ui/util/AppUtils.showSubtitleDialog), in the order of SubtitleColor.ENTRIES.
 */
public final class SubtitleLabels {
    private SubtitleLabels() {
    }

    public static int labelRes(SubtitleColor color) {
        switch (color) {
            case WHITE:
                return R.string.subtitle_color_white;
            case BLACK:
                return R.string.subtitle_color_black;
            case YELLOW:
                return R.string.subtitle_color_yellow;
            default:
                return R.string.subtitle_color_gray;
        }
    }
}
