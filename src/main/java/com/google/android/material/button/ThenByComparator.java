package com.google.android.material.button;

import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * The app's merged "then by" comparator (R8 put it under this name): it orders by the comparator it
 * is given and breaks ties by the key of its kind. Written from its callers in
 * app/media6/EpisodeVersionsKt: kind 28 orders the deduplicated episodes by season (the given
 * comparator), then by episode number; kind 29 orders one slot's versions by quality score (the
 * given comparator), then the larger file first. Kinds 19-21 (the danmaku match ranking of
 * app/danmaku/PlaybackCoroutine) have no body in the tree yet.
 */
public final class ThenByComparator implements Comparator {
    public final int kind;
    public final Comparator comparator;

    public ThenByComparator(int kind, Comparator comparator) {
        this.kind = kind;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        int previous = this.comparator.compare(first, second);
        if (previous != 0) {
            return previous;
        }
        switch (this.kind) {
            case 28:
                return ComparisonsKt.compareValues(((MediaEntity) first).getEpisodeNumber(), ((MediaEntity) second).getEpisodeNumber());
            case 29:
                return Long.compare(((MediaEntity) second).getFileSize(), ((MediaEntity) first).getFileSize());
            default:
                throw new IllegalStateException("ThenByComparator kind " + this.kind + " has no body");
        }
    }
}
