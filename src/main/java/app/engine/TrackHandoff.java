/*
 * Carries audio and text track choices, plus whether text was off, between players, and re-selects
 * a saved track on a new player. applyHandoff lists the supported tracks of one type across all
 * groups in order, skipping ids that start with EXT:, and builds a parallel list of TrackInfo
 * descriptions. It tries its matching rules in a fixed order. On a match it writes a single-track
 * override for that group into the given builder; with no match it clears the busy flag instead.
 */
package app.engine;

import androidx.media3.common.Player;
import androidx.media3.common.Tracks;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.TrackSelectionOverride;
import androidx.media3.common.Format;
import androidx.media3.session.legacy.SessionUtils;

import core.Pair2;
import app.util.SharedUtils;
import kotlin.ranges.IntRange;
import ordering.IntRangeIterator;
import runtime.BusyFlag;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt2;
import kotlin.collections.IterablesKt;
import kotlin.text.StringsKt;

public final class TrackHandoff {
    public final TrackInfo audio;
    public final boolean textDisabled;
    public final TrackInfo text;

    public TrackHandoff(TrackInfo trackInfo, TrackInfo trackInfo2, boolean z) {
        this.audio = trackInfo;
        this.text = trackInfo2;
        this.textDisabled = z;
    }

    /**
     * i is a Media3 track type compared with each group's type. A null trackInfo returns at once
     * and leaves both the flag and the builder untouched.
     */
    public static final void applyHandoff(Player player, BusyFlag busyFlag, TrackSelectionParameters.Builder trackOverrideSink, int i, TrackInfo trackInfo) {
        if (trackInfo == null) {
            return;
        }

        Iterable groups = player.getCurrentTracks().getGroups();
        Intrinsics.checkNotNullExpressionValue(groups, "getGroups(...)");
        ArrayList<Tracks.Group> arrayList = new ArrayList<>();
        for (Object obj : groups) {
            if (((Tracks.Group) obj).getMediaTrackGroup().type == i) {
                arrayList.add((Tracks.Group) obj);
            }
        }
        // Holds (group, track index) pairs in flattened order, so a position counts over all kept
        // tracks of the type. For example, groups with 2 and 1 kept tracks give positions 0, 1 and
        // 2, and position 2 is track 0 of the second group.
        ArrayList<Pair2> arrayList2 = new ArrayList<>();
        for (Tracks.Group group : arrayList) {

            IntRange range = SessionUtils.intRangeOf(0, group.length);
            ArrayList<Object> arrayList4 = new ArrayList<>();
            Iterator iterator = range.iterator();
            while (true) {
                IntRangeIterator intRangeIterator = (IntRangeIterator) iterator;
                if (!intRangeIterator.hasNext) {
                    break;
                }
                Object next = intRangeIterator.next();
                if (group.isTrackSupported(((Number) next).intValue())) {
                    arrayList4.add(next);
                }
            }
            // Tracks whose id starts with "EXT:" are skipped.
            ArrayList<Object> arrayList5 = new ArrayList<>();
            for (Object t : arrayList4) {
                String str = group.getTrackFormat(((Number) t).intValue()).id;
                // The prefix test is case-sensitive, and tracks with a null id are kept.
                if (str == null || !StringsKt.startsWith(str, "EXT:", false)) {
                    arrayList5.add(t);
                }
            }
            ArrayList<Pair2> arrayList7 = new ArrayList<>(IterablesKt.collectionSizeOrDefault(arrayList5, 10));
            for (Object number : arrayList5) {
                arrayList7.add(new Pair2(group, Integer.valueOf(((Number) number).intValue())));
            }
            CollectionsKt.addAll(arrayList2, arrayList7);
        }
        // Built in the same order as arrayList2, so an index found here picks the matching pair
        // there.
        ArrayList<TrackInfo> arrayList8 = new ArrayList<>(IterablesKt.collectionSizeOrDefault(arrayList2, 10));
        for (Pair2 pair : arrayList2) {
            Format format = ((Tracks.Group) pair.first).getTrackFormat(((Number) pair.second).intValue());
            arrayList8.add(new TrackInfo(0, format.language, format.label, format.sampleMimeType));
        }
        String str2 = trackInfo.id;
        int i2 = trackInfo.index;
        // getOrNull yields null for an index outside the list, so a stale saved index falls
        // through to the searches below.
        TrackInfo x = (TrackInfo) CollectionsKt.getOrNull(i2, arrayList8);

        Integer num = null;
        // First rule: the saved index is used only if the track now at that position is the same
        // track according to isSameTrack.
        if (x == null || !SharedUtils.isSameTrack(trackInfo, x)) {
            x = null;
        }
        if (x != null) {
            num = i2;

        } else {
            // Second rule: take the first track anywhere in the list that isSameTrack accepts.
            Iterator<TrackInfo> it = arrayList8.iterator();
            Iterator<TrackInfo> iterator3 = it;
            int i4 = 0;
            while (true) {
                if (!iterator3.hasNext()) {
                    i4 = -1;
                    break;
                }
                if (SharedUtils.isSameTrack(trackInfo, (TrackInfo) it.next())) {
                    break;
                }
                i4++;
            }

            Integer valueOf = Integer.valueOf(i4);
            if (i4 < 0) {
                valueOf = null;
            }
            if (valueOf != null) {
                num = valueOf;

            } else {
                // The third and fourth rules need a saved id. They look first for a track with an
                // equal id and label, then for one with an equal id alone.
                if (str2 != null) {
                    Iterator<TrackInfo> it2 = arrayList8.iterator();
                    Iterator<TrackInfo> iterator8 = it2;
                    int i6 = 0;
                    while (true) {
                        if (!iterator8.hasNext()) {
                            i6 = -1;
                            break;
                        }
                        TrackInfo trackInfo3 = (TrackInfo) it2.next();
                        if (Intrinsics.areEqual(trackInfo3.id, str2)) {
                            if (Intrinsics.areEqual(trackInfo3.label, trackInfo.label)) {
                                break;
                            }
                        }
                        i6++;
                    }
                    Integer valueOf2 = Integer.valueOf(i6);
                    if (i6 < 0) {
                        valueOf2 = null;
                    }
                    if (valueOf2 != null) {
                        num = valueOf2;
                    } else {
                        Iterator<TrackInfo> it3 = arrayList8.iterator();
                        Iterator<TrackInfo> iterator11 = it3;
                        int i8 = 0;
                        while (true) {
                            if (!iterator11.hasNext()) {
                                i8 = -1;
                                break;
                            }
                            if (Intrinsics.areEqual(((TrackInfo) it3.next()).id, str2)) {
                                break;
                            }
                            i8++;
                        }

                        if (i8 >= 0) {
                            num = Integer.valueOf(i8);
                        }
                    }
                }
                // No match found: fall back to the saved index if it is still in range.
                if (num == null && i2 < arrayList8.size()) {
                    num = i2;
                }
            }
        }
        if (num == null) {
            // Clearing the flag is the only signal of a failed match; the builder is left
            // unchanged.
            busyFlag.value = false;
            return;
        }
        Pair2 pair2 = arrayList2.get(num.intValue());
        Tracks.Group group = (Tracks.Group) pair2.first;
        int intValue = ((Number) pair2.second).intValue();

        // The override names one track of its group. In Media3, setOverrideForType replaces any
        // existing override of the same track type in the builder.
        TrackSelectionOverride trackSelectionOverride = new TrackSelectionOverride(group.getMediaTrackGroup(), CollectionsKt2.listOf(Integer.valueOf(intValue)));
        trackOverrideSink.setOverrideForType(trackSelectionOverride);
        return;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TrackHandoff)) {
            return false;
        }
        TrackHandoff trackHandoff = (TrackHandoff) obj;
        if (!Intrinsics.areEqual(this.audio, trackHandoff.audio) || !Intrinsics.areEqual(this.text, trackHandoff.text) || this.textDisabled != trackHandoff.textDisabled) {
            return false;
        }
        return true;
    }

    /**
     * Mixes audio, text and the flag with multiplier 31, counting null tracks as 0, to match the
     * three fields compared in equals.
     */
    public final int hashCode() {
        TrackInfo trackInfo = this.audio;
        int hashCode = (trackInfo == null ? 0 : trackInfo.hashCode()) * 31;
        TrackInfo trackInfo2 = this.text;
        return Boolean.hashCode(this.textDisabled) + ((hashCode + (trackInfo2 != null ? trackInfo2.hashCode() : 0)) * 31);
    }

    public final String toString() {
        return "TrackHandoff(audio=" + this.audio + ", text=" + this.text + ", textDisabled=" + this.textDisabled + ")";
    }
}
