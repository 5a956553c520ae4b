/*
 * SegmentTracker keeps the media segments that can be skipped and the one currently offered, as an
 * ActiveSegment in active. loadRanges filters the input into ranges, and cancelCountdown drops the
 * deadline while keeping the segment. seekPastSegment clears active and calls onSeek only when the
 * playback position still lies inside the segment. The second constructor instead fills segments
 * with the proxies to try for a request URL, starting at index 0, and hasMoreSegments walks that
 * list together with pendingRanges. The fields are typed Object and each method casts them to the
 * type it expects.
 */
package app.segment;

import app.connection.ActionCallback;

import java.io.Serializable;
import java.net.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.x_2;

import mediasegment.Segment;
import mediasegment.SegmentType;

import ui.preference.category.s_2;

import kotlin.jvm.internal.Intrinsics;
import wn.h_2;

import zn.p_2;
import timber.log.Timber;

public final class SegmentTracker {
    public boolean enabled;
    public final Object onSeek;
    /**
     * A LinkedHashSet in the first constructor, which reset logs and then clears; the second
     * constructor stores the call here.
     */
    public final Cloneable prompted;
    public Object ranges;
    public Object segments;
    public Serializable pendingRanges;
    public int index;
    public Object active;

    public SegmentTracker(ActionCallback onSeek) {
        ElapsedRealtimeClock clock = ElapsedRealtimeClock.INSTANCE;
        this.onSeek = onSeek;
        this.ranges = x_2.i;
        this.prompted = new LinkedHashSet();
        this.enabled = true;
        IntroSkipMode mode = IntroSkipMode.ASK;
        this.segments = mode;
        this.pendingRanges = mode;
        this.index = 3;
    }

    /**
     * This is a no-op when nothing is active or no countdown is running. Otherwise the same
     * segment stays active, so the prompt can remain without the timer.
     */
    public void cancelCountdown(String reason) {
        ActiveSegment current = (ActiveSegment) this.active;
        if (current == null) {
            return;
        }
        Segment seg = current.segment;
        if (current.deadlineMs == null) {
            return;
        }
        Timber.i("[Segment] countdown cancelled reason=%s type=%s", reason, seg.type);
        this.active = new ActiveSegment(seg, null);
    }

    /**
     * Requires segments to be a List and pendingRanges an ArrayList. Returns true while entries
     * remain at or after index, or while pending entries exist.
     */
    public boolean hasMoreSegments() {
        return index < ((List) segments).size() || !((ArrayList) pendingRanges).isEmpty();
    }

    /**
     * The log is written before anything is cleared, so it reports the old count. enabled,
     * segments and index stay untouched.
     */
    public void reset() {
        Timber.Forest logger = Timber.Forest;
        Object[] os = new Object[2];
        os[0] = ((List) ranges).size();
        Set promptedSet = (LinkedHashSet) prompted;
        os[1] = promptedSet;
        logger.i("[Segment] reset session segments=%d prompted=%s", os);
        active = null;
        ranges = x_2.i;
        promptedSet.clear();
    }

    /**
     * Keeps only segments with startMs >= 0 and endMs > startMs that are not RECAP. For example,
     * (0,0) and (-1,5000) are dropped. The result replaces ranges whole and does not touch active.
     */
    public void loadRanges(List list) {
        Intrinsics.checkNotNullParameter(list, "value");
        ArrayList filtered = new ArrayList();
        for (Object obj : list) {
            Segment item = (Segment) obj;
            long startMs = item.startMs;
            if (startMs >= 0 && item.endMs > startMs && item.type != SegmentType.RECAP) {
                filtered.add(obj);
            }
        }
        ranges = filtered;
        Timber.i("[Segment] loaded ranges=%s", filtered);
    }

    /**
     * The target is capped at the media duration. active is cleared before the check, so even a
     * rejected seek dismisses the prompt. Example: a segment from 5000 to 90000 with duration
     * 60000 gives target 60000; position 10000 seeks, while position 70000 is rejected because it
     * is at or past the target.
     */
    public void seekPastSegment(long position, long duration, String reason) {
        ActiveSegment current = (ActiveSegment) active;
        if (current == null) {
            return;
        }
        Segment seg = current.segment;
        long min = Math.min(seg.endMs, duration);
        active = null;
        // A duration of 0 or less, or a position outside [startMs, target), means the prompt is
        // stale.
        if (duration <= 0 || position < seg.startMs || position >= min) {
            Timber.w("[Segment] reject stale seek reason=%s position=%d target=%d duration=%d", reason, position, min, duration);
        } else {
            Timber.i("[Segment] seek reason=%s type=%s from=%d to=%d duration=%d", reason, seg.type, position, min, duration);
            ((ActionCallback) onSeek).invoke(min);
        }
    }

    public SegmentTracker(vn.a_2 request, s_2 routeDatabase, p_2 call, boolean enabled) {
        Intrinsics.checkNotNullParameter(routeDatabase, "routeDatabase");
        this.onSeek = request;
        this.active = routeDatabase;
        this.prompted = call;
        this.enabled = enabled;
        this.segments = x_2.i;
        this.ranges = x_2.i;
        this.pendingRanges = new ArrayList();
        List proxies;
        vn.x_2 url = request.h;
        // getClass() throws NullPointerException when call.D is null.
        call.D.getClass();
        Intrinsics.checkNotNullParameter(url, "url");
        // Pick the proxies to try for the URL; fall back to a direct connection.
        URI uri = url.k();
        if (uri.getHost() == null) {
            proxies = h_2.k(new Proxy[]{Proxy.NO_PROXY});
        } else {
            List<Proxy> list = request.g.select(uri);
            if (list == null || list.isEmpty()) {
                proxies = h_2.k(new Proxy[]{Proxy.NO_PROXY});
            } else {
                proxies = h_2.j(list);
            }
        }
        // index starts at 0, so hasMoreSegments counts every selected proxy.
        this.segments = proxies;
        this.index = 0;
    }
}
