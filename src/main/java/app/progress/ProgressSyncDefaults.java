package app.progress;

import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.text.Regex;

public abstract class ProgressSyncDefaults {
    /**
     * Uppercase names matched exactly by Set.contains, so case matters.
     */
    public static final Set<String> MEDIA_SERVER_TYPES = SetsKt.setOf(new String[]{"EMBY", "PLEX", "JELLYFIN", "FNOS"});
    // File names that cover more than one episode
    public static final List<Regex> MULTI_EPISODE_PATTERNS = CollectionsKt.listOf(new Regex[]{new Regex("(?i)S\\d{1,2}E\\d{1,3}\\s*-\\s*(S\\d{1,2})?E?\\d{1,3}(?!\\d)"),
            new Regex("(?i)S\\d{1,2}E\\d{1,3}E\\d{1,3}"),
            new Regex("\u7b2c\\s*\\d+\\s*[-~\u81f3]\\s*\\d+\\s*\u96c6")});

    // Finished when flagged, or when at least 95% of a known duration was played
    public static boolean isCompleted(long position, long duration, boolean finished) {
        // The duration check prevents division by zero. Example: 5700 of 6000 gives 0.95 and
        // counts as completed, while 5699 does not.
        return finished || duration > 0L && (double) position / duration >= 0.95;
    }
}
