/*
 * Orders two kinds of row by one field each: kind 0 compares ParsedCue start times, and any other
 * kind compares SubtitleUiItem labels. compareValues puts null labels first.
 */
package app.player2;

import kotlin.comparisons.ComparisonsKt;
import app.subtitle.ParsedCue;

import java.util.Comparator;

/**
 * Comparator selected by {@code kind}: cues by start time, subtitle rows by label.
 */
public final class FieldComparator implements Comparator {
    public final int kind;

    /**
     * The kind is fixed at construction, and every compare call casts both arguments to that
     * kind's row type.
     */
    public FieldComparator(int i) {
        this.kind = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((ParsedCue) obj).startTimeMs, ((ParsedCue) obj2).startTimeMs);
            default:
                return ComparisonsKt.compareValues(((SubtitleUiItem) obj).label, ((SubtitleUiItem) obj2).label);
        }
    }
}
