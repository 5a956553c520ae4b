/*
 * Library code that stood among the kinds of SuspendTaskLambda.invokeSuspend, moved here whole (NOTES item 14).
 * None of it is the app's own: kind 9's only caller is app/metadata/LazyListStateAdapter (Compose foundation's
 * LazyListState) and no project file constructs kind 23 or a kind of the else branch; in the build the libraries run their own classes. Kept
 * out of the build (build/excluded.txt) as a copy:
 * - kind 9: Compose foundation's LazyListState.scrollToItem
 * - kind 23: Ktor's ByteReadChannel over an Okio source (awaitContent)
 * - the else branch: Compose ui's suspending pointer-input node (runs its PointerInputEventHandler)
 * - kinds 1, 2, 22, 26, 27, 28 (moved later; no project file constructs them, kind 27 only the library copy
 *   ComposableContentLambdaLibraryCopies): Room's internal refresh call (androidx.room), Compose foundation's
 *   gesture flow collection (coroutineScope over a flow), Ktor's ByteReadChannel.awaitContent, kotlinx.coroutines'
 *   receiveCatching (ChannelResult), Compose foundation's cursor blink animation (snapToVisibleAndAnimate) and its
 *   text node's suspending request
 */
package app.settings

import androidx.compose.ui.input.pointer.PointerInputEventHandler

import app.compose.runtime.t2
import java.io.EOFException
import androidx.room.d3_2
import app.sync.SyncScheduler
import app.work.ScheduleLambda

            9 -> {
                result.getOrThrow()
                val listState = receiver as f0.c0_2
                val index = label
                val position = listState.e
                // The pending prefetch is cancelled and cleared only when the requested index or
                // offset differs from the current position. Moving to the same spot keeps it.
                if ((position.b as t2).g() != index || (position.c as t2).g() != 0) {
                    val prefetch = listState.n
                    prefetch.c()
                    prefetch.b = null
                }
                // The offset is always reset to 0 for the requested index.
                position.c(index, 0)
                position.d = null
                val remeasurement = listState.k
                if (remeasurement != null) {
                    remeasurement.o()
                    return Unit
                }
                return Unit
            }

            23 -> {
                val channel = receiver as ii.c_2
                val source = channel.b
                val buffer = channel.e
                result.getOrThrow()
                // Read until the requested byte count is buffered or the source is exhausted.
                var readCount = 0L
                // Kind 23 uses label as the wanted byte count and reads until the buffer holds
                // that many bytes. For example, with label 8 and 3 bytes buffered, reads repeat
                // until at least 8 are there. The loop also stops once a read reports -1. If the
                // buffer already holds enough, the loop never runs and readCount stays 0.
                while (a.a_2.O(buffer) < label && readCount >= 0L) {
                    // Set to -1 before each read so that an EOFException, which is swallowed
                    // below, counts as end of source and ends the loop.
                    readCount = -1L
                    try {
                        readCount = source.p0(buffer, Long.MAX_VALUE)
                    } catch (e: EOFException) {
                    }
                }
                // The source is closed and the channel state replaced only when the source ran
                // out. Reaching the byte count leaves everything open.
                if (readCount == -1L) {
                    source.close()
                    channel.f.l()
                    channel.d = io.ktor.utils.io.l0_2(null)
                }
                return Unit
            }

                // This is the fallback for every kind not listed above.
                val node = receiver as m2.u0_2
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val handler: PointerInputEventHandler = node.O
                        // This kind uses label 2 for its single suspension; labels 1 and 2 both
                        // resume into the same branch.
                        label = 2
                        if (handler.invoke(node, this) === suspended) return suspended
                    }
                    1, 2 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }

            1 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val database = receiver as d3_2
                        label = 1
                        if (database.f(this) === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val flow = (receiver as b0.q1_2).f as ym.j_2
                        label = 1
                        val outcome = wm.g0_2.c(a1.x_2(flow, null, 16), this)
                        if (outcome === suspended) return suspended
                        return outcome
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = receiver as io.ktor.utils.io.o_2
                        label = 1
                        val outcome = channel.f(1, this)
                        if (outcome === suspended) return suspended
                        return outcome
                    }
                    1 -> {
                        return result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

            26 -> {
                val holder: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val channel = receiver as ym.a0_2
                        label = 1
                        holder = channel.p(this)
                        if (holder === suspended) return suspended
                    }
                    1 -> {
                        // On resume the value arrives boxed as ym.r_2, so its a is taken to match
                        // the direct path. Both paths are then rewrapped the same way.
                        holder = (result.getOrThrow() as ym.r_2).a
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return ym.r_2.a(holder)
            }

            27 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scheduler = receiver as SyncScheduler
                        label = 1
                        val outcome = wm.g0_2.c(ScheduleLambda(scheduler, null, 6), this)
                        if (outcome === suspended) return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }

            28 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val node = receiver as m0.w0_2
                        label = 1
                        val pending = s.b0_2()
                        // The call's return value is not checked: this branch always reports
                        // suspension, and completion arrives later as a resume into label 1.
                        node.a.b().d(a1.g_2(7, pending, node), this)
                        return suspended
                    }
                    1 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }

