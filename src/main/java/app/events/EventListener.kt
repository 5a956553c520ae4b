/*
 * Five lifecycle callbacks default to no-ops, so implementers must supply only handleEvent, which
 * returns a Boolean.
 */
package app.events

import app.player.events.m_2

interface EventListener {
    fun onStarted(event: m_2) { }
    fun onStopped(event: m_2) { }
    fun onPaused(event: m_2) { }
    fun onResumed(event: m_2) { }
    fun onError(event: m_2) { }
    fun handleEvent(event: m_2): Boolean
}
