/*
 * A callback that receives the StateHolder whose state changed.
 */
package state

interface StateListener {
    fun onStateChanged(state: StateHolder)
}
