@file:JvmName("SyncUtils")

package app.channelsync

import androidx.compose.ui.platform.h4_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch

@JvmField
val defaultPressHandler = PressHandler(3, null, 2)

/** Consumes every change of each event until no pointer is pressed any more. */
suspend fun consumeUntilReleased(scope: m2.b_2) {
    var event = scope.X(m2.q_2.Main) as m2.p_2
    while (true) {
        val changes = event.a as List<*>
        // Every change is consumed, including released ones, before the pressed state is checked.
        for (index in 0 until changes.size) {
            (changes[index] as m2.y_2).a()
        }
        val current = event.a as List<*>
        var anyPressed = false
        for (index in 0 until current.size) {
            if ((current[index] as m2.y_2).d) {
                anyPressed = true
                break
            }
        }
        // Returns only after consuming the event in which the last pointer lifted.
        if (!anyPressed) {
            return
        }
        event = scope.X(m2.q_2.Main) as m2.p_2
    }
}

/** Waits on [pass] until every change of an event went down, then returns the first change. */
suspend fun awaitPress(
    scope: m2.b_2,
    requireUnconsumed: Boolean = true,
    pass: m2.q_2 = m2.q_2.Main,
): Any? {
    var event: m2.p_2
    do {
        event = scope.X(pass) as m2.p_2
    } while (!allPressed(event, requireUnconsumed))
    // An event with no changes passes allPressed, and then indexing 0 throws
    // IndexOutOfBoundsException.
    return (event.a as List<*>)[0]
}

@Suppress("UNCHECKED_CAST")
suspend fun detectTaps(scope: m2.d0_2, onTap: (Any?) -> Unit) {
    coroutineScope(
        h4_2(scope, defaultPressHandler, null, null, onTap, null, 1) as suspend CoroutineScope.() -> Unit,
    )
}

/**
 * Returns true for an event with no changes.
 */
fun allPressed(event: m2.p_2, requireUnconsumed: Boolean): Boolean {
    val changes = event.a as List<*>
    for (index in 0 until changes.size) {
        val change = changes[index] as m2.y_2
        // requireUnconsumed selects which of the two checks every change must pass.
        if (if (requireUnconsumed) !m2.x_2.a(change) else !m2.x_2.b(change)) {
            return false
        }
    }
    return true
}

@Suppress("UNCHECKED_CAST")
fun launchUndispatched(scope: CoroutineScope, target: vm.u1_2, block: Function2<*, *, *>): Job =
    scope.launch(
        start = CoroutineStart.UNDISPATCHED,
        block = a1.c_2(target, block, null) as suspend CoroutineScope.() -> Unit,
    )

/**
 * Watches events on [pass] for the view configuration's timeout; reaching the timeout yields
 * [LongPressTimedOut], otherwise the result left by [LongPressWatcher] is returned.
 */
suspend fun awaitLongPress(scope: m2.b_2, pass: m2.q_2): Any? {
    val result = uj.d0_2(0)
    // Stays LongPressPending when the watcher ends without setting a result.
    result.i = LongPressPending
    try {
        val timeout = scope.viewConfiguration.b()
        scope.M0(timeout, LongPressWatcher(pass, result, null))
    } catch (e: m2.r_2) {
        return LongPressTimedOut
    }
    return result.i
}

/**
 * Returns the first change once all pointers went up, or null when a change is consumed or
 * leaves the bounds.
 */
suspend fun awaitUpOrCancel(scope: m2.b_2, pass: m2.q_2): Any? {
    var event = scope.X(pass) as m2.p_2
    while (true) {
        val changes = event.a as List<*>
        var allUp = true
        for (index in 0 until changes.size) {
            if (!m2.x_2.c(changes[index] as m2.y_2)) {
                allUp = false
                break
            }
        }
        if (allUp) {
            return changes[0]
        }
        for (index in 0 until changes.size) {
            val change = changes[index] as m2.y_2
            // Each round checks both the caller's pass and, after it, the Final pass; a consumed
            // change on either ends with null.
            if (change.b() || m2.x_2.f(change, scope.a(), scope.W0())) {
                return null
            }
        }
        val finalEvent = scope.X(m2.q_2.Final) as m2.p_2
        val finalChanges = finalEvent.a as List<*>
        for (index in 0 until finalChanges.size) {
            if ((finalChanges[index] as m2.y_2).b()) {
                return null
            }
        }
        // The next round reads on the caller's pass again, not on Final.
        event = scope.X(pass) as m2.p_2
    }
}
