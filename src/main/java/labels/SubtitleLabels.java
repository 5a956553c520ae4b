package labels;

import app.nav.SubtitleBackground;
import app.nav.SubtitleColor;
import com.garretec.tv.R;

/**
 * The label shown for each subtitle colour in the settings' colour dialog
 * (app/ui/util/AppUtils.showSubtitleDialog), in the order of SubtitleColor.ENTRIES, and for each
 * subtitle background (the background row and its dialog, app/settings/SubtitleSettingsBuilder).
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

    public static int labelRes(SubtitleBackground background) {
        switch (background) {
            case TRANSPARENT:
                return R.string.subtitle_background_transparent;
            case SEMI_TRANSPARENT:
                return R.string.subtitle_background_semi_transparent;
            default:
                return R.string.subtitle_background_opaque;
        }
    }
}
