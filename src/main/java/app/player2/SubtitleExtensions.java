/*
 * Holds five subtitle file extensions, lowercase and without dots, as one shared list.
 */
package app.player2;

import java.util.List;

public final class SubtitleExtensions implements SubtitleSource {

    public static final List EXTENSIONS = kotlin.collections.CollectionsKt.listOf(new String[]{"srt", "ass", "ssa", "vtt", "sub"});
}
