/*
 * Pairs an SmbConnectionPool with an SmbConfigResolver as a SubtitleSource. SUPPORTED_EXTENSIONS
 * lists five subtitle extensions in lower case, each without a leading dot.
 */
package app.player2;

import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;

import java.util.List;

public final class SubtitleFile implements SubtitleSource {
    public static final List SUPPORTED_EXTENSIONS = kotlin.collections.CollectionsKt.listOf(new String[]{"srt", "ass", "ssa", "vtt", "sub"});
    public final SmbConnectionPool meta;
    public final SmbConfigResolver content;

    public SubtitleFile(SmbConnectionPool smbSwipeFileEntry, SmbConfigResolver smbAuthCookieManager) {
        this.meta = smbSwipeFileEntry;
        this.content = smbAuthCookieManager;
    }
}
