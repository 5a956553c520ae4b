/*
 * Holds fixed rules for progress sync: three patterns for titles that span several episodes, a set
 * of server type names, and the test for whether playback counts as watched.
 */
package app.progress.sync;

import java.util.List;
import java.util.Set;

import kotlin.collections.d0_2;
import kotlin.collections.p_2;
import kotlin.text.Regex;

public abstract class SyncPolicy {
    /**
     * Matches ranges such as S01E02-E04 or S01E02 - S01E04, runs such as S01E02E03, and Chinese
     * ranges such as 第1-3集; (?!\\d) keeps the first pattern from ending inside a longer number.
     */
    public static final List episodePatterns = d0_2.n(new Regex[]{new Regex("(?i)S\\d{1,2}E\\d{1,3}\\s*-\\s*(S\\d{1,2})?E?\\d{1,3}(?!\\d)"), new Regex("(?i)S\\d{1,2}E\\d{1,3}E\\d{1,3}"), new Regex("第\\s*\\d+\\s*[-~至]\\s*\\d+\\s*集")});
    public static final Set serverTypes = p_2.q0(new String[]{"EMBY", "PLEX", "JELLYFIN", "FNOS"});

    // Watched once marked completed, or once at least 95% of a known duration was played.
    public static boolean isWatchedEnough(long position, long duration, boolean completed) {
        if (completed) {
            return true;
        }
        // A zero or negative duration gives false unless completed; for example, 95 of 100 gives
        // exactly 0.95 and counts.
        return duration > 0 && ((double) position) / ((double) duration) >= 0.95d;
    }
}
