/*
 * Fixed list of five lowercase subtitle file extensions, written without leading dots.
 */
package app.player.ui2;

import java.util.List;

public final class SubtitleFormats implements PlaybackTag {
    public static final List subtitleExtensions = kotlin.collections.e0_2.n(new String[]{"srt", "ass", "ssa", "vtt", "sub"});
}
