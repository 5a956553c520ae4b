/*
 * Holds two optional key-event callbacks and copies them into a FallbackReason state, both when
 * creating one and when updating an existing one. Equality compares callbacks by identity, so
 * equal pairs hold the same function objects.
 */
package input

import android.view.KeyEvent
import app.state.PairBase
import app.state.StateBase

private class LinkedPair(
    val first: Function1<KeyEvent, Boolean>?,
    val second: Function1<KeyEvent, Boolean>?,
) : PairBase() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LinkedPair) return false

        return first === other.first && second === other.second
    }

    override fun hashCode(): Int {
        var result = first?.hashCode() ?: 0
        result = 31 * result + (second?.hashCode() ?: 0)
        return result
    }

    override fun createState(): StateBase =
        FallbackReason().also {
            it.first = first
            it.second = second
        }

    override fun applyState(state: StateBase) {
        (state as FallbackReason).apply {
            first = this@LinkedPair.first
            second = this@LinkedPair.second
        }
    }
}
