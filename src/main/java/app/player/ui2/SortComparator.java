/*
 * One comparator for two element types, chosen by mode: 0 orders ParsedCue objects by startTimeMs,
 * and any other value orders SubtitleUiItem objects by label.
 */
package app.player.ui2;

import java.util.Comparator;

import app.smb.ParsedCue;

public final class SortComparator implements Comparator {
    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // Elements that do not match the mode's type fail with ClassCastException.
        switch (this.mode) {
            case 0:
                return fp.a_2.l(((ParsedCue) obj).startTimeMs, ((ParsedCue) obj2).startTimeMs);
            default:
                return fp.a_2.l(((SubtitleUiItem) obj).label, ((SubtitleUiItem) obj2).label);
        }
    }
}
