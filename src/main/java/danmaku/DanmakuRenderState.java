/*
 * A snapshot of one render pass: the items to draw plus their statistics. The no-argument
 * constructor builds an empty starting state with counters and times at zero, playback speed 1.0
 * and not playing.
 */
package danmaku;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
public final class DanmakuRenderState {
    public final List items;
    public final DanmakuRenderStats stats;

    public DanmakuRenderState() {
        // The arguments map in order to fps, visibleCount, totalCount, renderTimeMs, frameId,
        // emittedAtMs, emittedAtUptimeMs, playbackSpeed, isPlaying and positionAtUptimeMs, so
        // playbackSpeed is the only non-zero value.
        this(kotlin.collections.CollectionsKt.emptyList(), new DanmakuRenderStats(0, 0, 0, 0L, 0L, 0L, 0L, 1.0f, false, 0L));
    }

    public DanmakuRenderState(List list, DanmakuRenderStats danmakuRenderStats) {
        Intrinsics.checkNotNullParameter(list, "items");
        this.items = list;
        this.stats = danmakuRenderStats;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuRenderState)) {
            return false;
        }
        DanmakuRenderState danmakuRenderState = (DanmakuRenderState) obj;
        return Intrinsics.areEqual(this.items, danmakuRenderState.items) && Intrinsics.areEqual(this.stats, danmakuRenderState.stats);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        // Equals 31 * items.hashCode() + stats.hashCode(). stats is dereferenced, so hashing needs
        // it to be non-null.
        return this.stats.hashCode() + (this.items.hashCode() * 31);
    }

    @Override // java.lang.Object
    public final String toString() {
        return "DanmakuRenderState(items=" + this.items + ", stats=" + this.stats + ")";
    }
}
