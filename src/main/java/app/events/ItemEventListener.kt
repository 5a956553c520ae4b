/*
 * Listener for item events: handleEvent must be implemented and returns a Boolean, while the
 * start, stop, seek, completion and progress callbacks default to no-ops.
 */
package app.events

import app.annotations4.m_2

public interface ItemEventListener {
    public fun handleEvent(event: m_2): Boolean

    public fun onStarted(event: m_2): Unit = Unit

    public fun onStopped(event: m_2): Unit = Unit

    public fun onSeeked(event: m_2): Unit = Unit

    public fun onCompleted(event: m_2): Unit = Unit

    public fun onProgress(event: m_2): Unit = Unit

}
