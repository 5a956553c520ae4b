// Library code moved out of app/ui/callbacks/CallbackDispatcher.kt (NOTES item 14); kept out of the build.
// R8 merged these bound function references of the libraries into CallbackDispatcher: kotlin-reflect (kinds 0, 1, 6),
// Room's InvalidationTracker observer notification (2), Ktor (5), Compose foundation text key input (7), drag and
// scroll (10), state listeners (11), kotlinx.coroutines exception handling (14) and the focus/hover interaction
// node (the else branch). No project file constructs CallbackDispatcher with these kinds; the libraries run their
// own classes.
package app.ui.callbacks

import android.view.KeyCharacterMap
import androidx.compose.foundation.text.selection.g1_2
import kotlin.concurrent.withLock
import listing.Entry
import m0.h1_2
import vm.x1_2

// cases of CallbackDispatcher.invoke(p1): when (kind) {
            0 -> (receiver as EntryHandler).onEntrySelected(p1 as Entry)
            /**
             * Kinds 0 and 1 cast the receiver to EntryHandler and the argument to Entry; any other
             * argument type fails with ClassCastException before the handler runs.
             */
            1 -> (receiver as EntryHandler).onEntryActivated(p1 as Entry)
            2 -> {
                val tableIds = p1 as Set<*>
                val state = receiver as androidx.room.g0_2
                // The collectors are copied to a list while state.e is held, so the lock is
                // released before any collector is called and later changes to state.d do not
                // affect this loop.
                val collectors = state.e.withLock { state.d.values.toList() }
                collectors.forEach { collector ->
                    val matching = when {
                        // A collector with no table ids never matches and is not called.
                        collector.b.isEmpty() -> emptySet<String>()
                        // With a single table id the whole set d is passed when that id is among
                        // the changed ones, without the per-index loop.
                        collector.b.size == 1 -> if (tableIds.contains(collector.b[0])) collector.d else emptySet<String>()
                        else -> buildSet {
                            // b and c are parallel: each changed id in b adds the c entry at the
                            // same index, e.g. b = [3, 7], c = ["a", "b"] and changed ids {7} give
                            // {"b"}.
                            collector.b.forEachIndexed { index, tableId ->
                                if (tableIds.contains(tableId)) add(collector.c[index])
                            }
                        }
                    }
                    // Collectors are called only with a non-empty set, so a change to none of
                    // their tables reaches no one.
                    if (matching.isNotEmpty()) collector.a.a(matching)
                }
                Unit
            }
            5 -> (receiver as io.ktor.utils.io.f0_2).a(p1 as fj.d_2<Any?>)
            6 -> kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2(
                receiver as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2,
                p1 as em.e_2
            )
            7 -> {
                // The result of this case is the Boolean consumed, which starts true and is
                // cleared on each path that leaves the event unhandled.
                val keyEvent = (p1 as k2.b_2).a
                val input = receiver as h1_2
                val selection = input.f
                val editable = input.d
                var consumed = true
                val command: f3.a_2?
                if (keyEvent.action == 0 && !Character.isISOControl(keyEvent.unicodeChar)) {
                    // Only key-down events with a non-control character get here; input.i holds
                    // the accent of a dead key pressed earlier.
                    val deadKeys = input.i
                    val unicodeChar = keyEvent.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        // A dead key: remember its accent for the next character.
                        deadKeys.a = unicodeChar and 0x7fffffff
                        // A dead key produces no text now, so command stays null and the event
                        // falls through to the key-command check.
                        codePoint = null
                    } else {
                        val pendingDeadChar = deadKeys.a
                        if (pendingDeadChar != null) {
                            // The pending accent is cleared first so it combines with the next
                            // character only.
                            deadKeys.a = null
                            val deadChar = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar)
                            // getDeadChar returns 0 when accent and character do not combine; the
                            // plain character is then typed and the accent dropped.
                            val combined: Int? = if (deadChar == 0) null else deadChar
                            codePoint = combined ?: unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    command = if (codePoint != null) {
                        // appendCodePoint writes a code point outside the Basic Multilingual Plane
                        // as a surrogate pair, so the text can be two chars long.
                        f3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    command = null
                }
                if (command != null) {
                    // Typed text is applied only to an editable field; on a read-only one the case
                    // returns false.
                    if (editable) {
                        input.a(listOf(command))
                        selection.a = null
                    } else {
                        consumed = false
                    }
                } else if (k2.c_2.c(keyEvent) == 2) {
                    val keyCommand = input.j.a(keyEvent)
                    // A command with its i flag set runs only on an editable field; otherwise, or
                    // when no command maps to the key, the event is unconsumed.
                    if (keyCommand != null && (!keyCommand.i || editable)) {
                        // consumedRef starts true and is handed to the edit command, which may set
                        // it to false; its final value becomes the result.
                        val consumedRef = uj.z_2(0)
                        consumedRef.i = true
                        val editCommand = af.q_2(keyCommand, input, consumedRef, 15)
                        val value = input.c
                        val preparedSelection = g1_2(value, input.g, input.a.d(), selection)
                        editCommand.invoke(preparedSelection)
                        // onValueChange runs only when b3.w0_2.b fails for the new and old
                        // selection or the prepared text g differs from value.a.
                        if (!b3.w0_2.b(preparedSelection.f, value.b) || preparedSelection.g != value.a) {
                            val onValueChange = input.k
                            val newSelection = preparedSelection.f
                            onValueChange.invoke(f3.c0_2.a(value, preparedSelection.g, newSelection, 4))
                        }
                        input.h?.e = true
                        consumed = consumedRef.i
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                consumed
            }
            10 -> {
                val offset = (p1 as x1.a_2).a
                val baseViewModel = receiver as s0.g_2
                // Without a state under t0.f_2.a the offset is dropped and nothing further
                // happens.
                val state = r2.h_2.i(baseViewModel, t0.f_2.a) as t0.e_2?
                if (state != null) {
                    val onOffset = s0.f_2(baseViewModel, offset)
                    vm.i0_2.p(baseViewModel.D1(), null, null, b0.m2_2(baseViewModel, offset, state, onOffset, null), 3)
                }
                Unit
            }
            11 -> {
                val listener = p1 as Function1<*, *>
                val state = receiver as o0.a_2
                state.b.a(listener)
                Unit
            }
            14 -> {
                val error = p1 as Throwable
                (receiver as x1_2).l(error)
                Unit
            }
            else -> {
                val active = p1 as Boolean
                val fragment = receiver as x.f_2
                val registry = fragment.c0
                // When active, only fragment.Z1 runs; the registry and e0 are left as they are.
                if (active) {
                    fragment.Z1()
                } else {
                    val existingView = fragment.P
                    // Without the view P the per-strategy calls are skipped, but the registry is
                    // still reset and e0 cleared below.
                    if (existingView != null) {
                        val strategies = registry.c
                        val states = registry.a
                        // limit is the last group to visit; fewer than two words give a negative
                        // limit and no walk.
                        val limit = states.size - 2
                        // Walk the occupied slots of the set's metadata groups.
                        if (limit >= 0) {
                            var group = 0
                            while (true) {
                                var word = states[group]
                                // A group whose masked word equals the constant is passed over
                                // without reading its slots.
                                if ((((word.inv() shl 7) and word) and -9187201950435737472L) != -9187201950435737472L) {
                                    // count is 8 for each group before limit and 7 at limit: there
                                    // (0).inv() ushr 31 is 1, while a negative difference inverts
                                    // to a non-negative number that shifts to 0.
                                    val count = 8 - ((group - limit).inv() ushr 31)
                                    for (slot in 0 until count) {
                                        // Each slot is one byte of word, lowest first; a byte
                                        // below 128 selects the strategy at index group * 8 +
                                        // slot.
                                        if ((word and 255L) < 128L) {
                                            val strategy = strategies[(group shl 3) + slot] as c0.r_2
                                            vm.i0_2.p(
                                                fragment.D1(),
                                                null,
                                                null,
                                                x.d_2(fragment, strategy, null, 0),
                                                3
                                            )
                                        }
                                        word = word shr 8
                                    }
                                    // A group of fewer than 8 slots is the last, so the walk ends
                                    // there.
                                    if (count != 8) break
                                }
                                if (group == limit) break
                                group++
                            }
                        }
                        // e0 gets the same call as each registry strategy, with last argument 1
                        // instead of 0.
                        fragment.e0?.let { strategy ->
                            vm.i0_2.p(
                                fragment.D1(),
                                null,
                                null,
                                x.d_2(fragment, strategy, null, 1),
                                3
                            )
                        }
                    }
                    // The reset runs whether or not P was set, and before a2.
                    registry.a()
                    fragment.e0 = null
                    fragment.a2()
                }
                Unit
            }
