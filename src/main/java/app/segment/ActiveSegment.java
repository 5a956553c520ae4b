/*
 * Immutable value pairing a media Segment with an optional countdown deadline in elapsed-realtime
 * milliseconds, where a null deadline means no countdown is running. Equality, hashing and text
 * form all cover both fields.
 */
package app.segment;

import mediasegment.Segment;

import kotlin.jvm.internal.Intrinsics;
public final class ActiveSegment {
    public final Segment segment;
    /**
     * Compared against SystemClock.elapsedRealtime() when the remaining seconds are shown;
     * cancelCountdown replaces the object with one holding null here.
     */
    public final Long deadlineMs;

    public ActiveSegment(Segment segment, Long l) {
        this.segment = segment;
        this.deadlineMs = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActiveSegment)) {
            return false;
        }
        ActiveSegment other = (ActiveSegment) obj;
        if (!Intrinsics.areEqual(this.segment, other.segment)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deadlineMs, other.deadlineMs)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The segment is dereferenced without a null check, so a null segment throws here. A null
        // deadline adds 0, matching equals, which treats two null deadlines as equal.
        int result = this.segment.hashCode() * 31;
        Long l = this.deadlineMs;
        return result + (l == null ? 0 : l.hashCode());
    }

    @Override
    public final String toString() {
        return "ActiveSegment(segment=" + this.segment + ", deadlineMs=" + this.deadlineMs + ")";
    }
}
