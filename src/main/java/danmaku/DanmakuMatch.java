/*
 * Value holder for one danmaku search match: id, source type, title and an optional episode.
 * Equality covers these four fields. The string form and the hash also include a fixed danmaku
 * count of zero.
 */
package danmaku;

import kotlin.jvm.internal.Intrinsics;

public final class DanmakuMatch {
    public final String id;
    public final SourceType source;
    public final String title;
    public final String episode;

    public DanmakuMatch(String id, SourceType sourceType, String title, String episode, int mask) {
        // When bit 8 of mask is set, the given episode is replaced with null; otherwise it is
        // passed through. Example: mask 8 yields a null episode, and mask 0 keeps it.
        this(id, sourceType, title, (mask & 8) != 0 ? null : episode);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof DanmakuMatch) {
            DanmakuMatch danmakuMatch = (DanmakuMatch) obj;
            if (Intrinsics.areEqual(this.id, danmakuMatch.id) && this.source == danmakuMatch.source && Intrinsics.areEqual(this.title, danmakuMatch.title) && Intrinsics.areEqual(this.episode, danmakuMatch.episode)) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        int combined = ((this.source.hashCode() + (this.id.hashCode() * 31)) * 31 + this.title.hashCode()) * 31;
        String episode = this.episode;
        // Adds Integer.hashCode(0), which is 0, so the result is the four-field combination times
        // 31. A null episode contributes 0.
        return Integer.hashCode(0) + ((combined + (episode == null ? 0 : episode.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("DanmakuMatch(id=");
        sb.append(this.id);
        sb.append(", source=");
        sb.append(this.source);
        sb.append(", title=");
        return sb.append(this.title).append(", episode=").append(this.episode).append(", danmakuCount=0)").toString();
    }

    public DanmakuMatch(String id, SourceType source, String title, String episode) {
        // id and title must be non-null; episode may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.source = source;
        this.title = title;
        this.episode = episode;
    }
}
