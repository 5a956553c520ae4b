package state

import app.segment.store.ActiveSegment
import app.segment.store.SegmentAction
import app.segments.SegmentType
import app.segments.ShowSegment
import android.os.SystemClock
import timber.log.Timber

/**
 * The skip prompt's segment state (SkipButtonController.segmentFlow). value holds the
 * ActiveSegment on screen, or null when none is; onSeek takes the seek target in milliseconds.
 * It also keeps the episode's segments ([ranges]) and follows the playback position over them
 * ([onPosition]), as the tracker of the other rendering (app/segment/SegmentTracker) does.
 */
class ObservableValue(@JvmField val onSeek: Function1<Long, *>) {
    @JvmField
    var value: Any? = null

    /** The segments of the episode playing, recaps and empty ranges left out. */
    @JvmField
    var ranges: List<ShowSegment> = emptyList()

    /** Segments already offered in this session, so that each is offered once. */
    private val prompted = LinkedHashSet<ShowSegment>()

    /**
     * Drops only the auto-skip deadline and keeps the segment on screen, so the prompt stays
     * without the countdown. Does nothing when no segment is shown or no countdown runs.
     */
    fun emit(reason: String) {
        val current = value as ActiveSegment? ?: return
        if (current.deadlineMs == null) {
            return
        }
        Timber.i("[Segment] countdown cancelled reason=%s type=%s", reason, current.segment.type)
        value = ActiveSegment(current.segment, null)
    }

    /** The same as emit; the remote's key handling calls it by this name. */
    fun track(reason: String) = emit(reason)

    /** Clears the prompt, the segments and the prompted set (a new source starts). */
    fun reset() {
        Timber.i("[Segment] reset session segments=%d prompted=%s", ranges.size, prompted)
        value = null
        ranges = emptyList()
        prompted.clear()
    }

    /** Keeps the segments with a non-negative start and a positive length that are no recap. */
    fun loadRanges(list: List<ShowSegment>) {
        ranges = list.filter { it.startMs >= 0 && it.endMs > it.startMs && it.type != SegmentType.RECAP }
        Timber.i("[Segment] loaded ranges=%s", ranges)
    }

    /**
     * Follows the playback position: a segment entered that was not offered yet is shown, with an
     * auto-skip deadline [autoSkipDelayMs] from now when its action is AUTO_SKIP (none for ASK;
     * NOTHING offers nothing); leaving the shown segment hides it; a deadline that has passed
     * skips it.
     */
    fun onPosition(positionMs: Long, durationMs: Long, actionOf: (SegmentType) -> SegmentAction, autoSkipDelayMs: Long) {
        val current = value as ActiveSegment?
        if (current != null) {
            val segment = current.segment
            if (positionMs < segment.startMs || positionMs >= segment.endMs) {
                value = null
            } else {
                val deadline = current.deadlineMs
                if (deadline != null && SystemClock.elapsedRealtime() >= deadline) {
                    seekPastSegment(positionMs, durationMs, "auto")
                }
                return
            }
        }
        val entered = ranges.firstOrNull { positionMs >= it.startMs && positionMs < it.endMs && it !in prompted } ?: return
        prompted.add(entered)
        val action = actionOf(entered.type)
        if (action == SegmentAction.NOTHING) return
        val deadline = if (action == SegmentAction.AUTO_SKIP) SystemClock.elapsedRealtime() + autoSkipDelayMs else null
        Timber.i("[Segment] enter type=%s position=%d action=%s", entered.type, positionMs, action)
        value = ActiveSegment(entered, deadline)
    }

    /**
     * Seeks to the end of the segment on screen (clipped to the duration) and clears the prompt;
     * a seek is refused when the duration is unknown or playback has already left the segment.
     */
    fun seekPastSegment(position: Long, duration: Long, reason: String) {
        val current = value as ActiveSegment? ?: return
        val segment = current.segment
        val target = minOf(segment.endMs, duration)
        value = null
        if (duration <= 0 || position < segment.startMs || position >= target) {
            Timber.w("[Segment] reject stale seek reason=%s position=%d target=%d duration=%d", reason, position, target, duration)
        } else {
            Timber.i("[Segment] seek reason=%s type=%s from=%d to=%d duration=%d", reason, segment.type, position, target, duration)
            onSeek.invoke(target)
        }
    }
}
