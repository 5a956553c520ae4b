package state

import app.segment.store.ActiveSegment
import timber.log.Timber

/**
 * The skip prompt's segment state (SkipButtonController.segmentFlow). value holds the
 * ActiveSegment on screen, or null when none is; onSeek takes the seek target in milliseconds.
 */
class ObservableValue(@JvmField val onSeek: Function1<Long, *>) {
    @JvmField
    var value: Any? = null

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
}
