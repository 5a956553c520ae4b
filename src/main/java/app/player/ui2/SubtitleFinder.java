/*
 * A PlaybackTag holding a ConnectionPool and an SmbConfigResolver, plus a shared list of five
 * lowercase subtitle extensions without leading dots.
 */
package app.player.ui2;

import java.util.List;

import app.smb2.ConnectionPool;
import app.smb2.SmbConfigResolver;

public final class SubtitleFinder implements PlaybackTag {
    /**
     * Built once when the class loads and shared by every instance.
     */
    public static final List SUBTITLE_EXTENSIONS = kotlin.collections.e0_2.n(new String[]{"srt", "ass", "ssa", "vtt", "sub"});
    public final ConnectionPool fileSource;
    public final SmbConfigResolver subtitleSource;

    public SubtitleFinder(ConnectionPool connectionPool, SmbConfigResolver smbConfigResolver) {
        this.fileSource = connectionPool;
        this.subtitleSource = smbConfigResolver;
    }
}
