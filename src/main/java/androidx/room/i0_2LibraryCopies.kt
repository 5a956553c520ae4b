/*
 * Library code that stood among the cases of i0_2 (a merged function-reference class), moved here whole
 * (NOTES item 14). None of it is the app's own: the project callers build i0_2 with case indexes 3, 4,
 * 8, 9, 12, 13, 16 and 17, and in the build the libraries run their own classes. Kept out of the build
 * (build/excluded.txt) as a copy:
 * - case 0: Room's InvalidationTracker notifying its observers of invalidated tables
 * - cases 1, 2, 6: kotlin-reflect's deserialized member scopes
 * - case 5: Ktor io's byte channel
 * - cases 7, 10, 15: Compose foundation (text field key events, bring-into-view requests, clickable
 *   interactions on detach)
 * - case 11: Compose's snapshot observer callback
 * - case 14: kotlinx.coroutines' Job cancellation handler
 * The `when` around them is i0_2.invoke().
 */
package androidx.room

            /**
             * Observers are copied out under observerMapLock and notified after unlock, so no
             * onInvalidated call runs while the lock is held. p1 holds the invalidated table ids.
             */
            0 -> {
                val keys = p1 as Set<Int>
                val holder = z as InvalidationTracker
                val lock = holder.observerMapLock
                lock.lock()
                val snapshot = try {
                    holder.observerMap.values.toList()
                } finally {
                    lock.unlock()
                }
                for (entry in snapshot) {
                    val tableIds = entry.tableIds
                    var matched: Set<String> = emptySet()
                    if (tableIds.isNotEmpty()) {
                        // An entry watching several tables gets the names of just the matching
                        // ids, taken by index. For example, tableIds [3, 7], tableNames [a, b] and
                        // keys {7} yield {b}. A single-table entry reuses its prebuilt
                        // singleTableSet.
                        if (tableIds.size != 1) {
                            matched = buildSet {
                                tableIds.forEachIndexed { index, tableId ->
                                    if (keys.contains(tableId)) {
                                        add(entry.tableNames[index])
                                    }
                                }
                            }
                        } else if (keys.contains(tableIds[0])) {
                            matched = entry.singleTableSet
                        }
                    }
                    // An observer whose tables did not match is never called.
                    if (matched.isNotEmpty()) {
                        entry.observer.onInvalidated(matched)
                    }
                }
                Unit
            }
            1 -> (z as bl.n_2).N(p1 as ol.e_2)
            2 -> (z as bl.n_2).O(p1 as ol.e_2)
            5 -> (z as io.ktor.utils.io.f0_2).g(p1 as gj.d_2)
            6 -> kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.h_2(
                z as kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.i_2,
                p1 as fm.e_2
            )
            7 -> {
                val event = (p1 as k2.c_2).a
                val state = z as m0.g1_2
                val policy = state.f
                val enabled = state.d

                // Combine a pending dead key with the typed character, if any.
                val text: f3.a_2?
                if (event.action == 0 && !Character.isISOControl(event.unicodeChar)) {
                    val combiner = state.i
                    val unicodeChar = event.unicodeChar
                    val codePoint: Int?
                    if ((unicodeChar and Int.MIN_VALUE) != 0) {
                        combiner.a = unicodeChar and 0x7fffffff
                        codePoint = null
                    } else {
                        val deadChar = combiner.a
                        if (deadChar != null) {
                            combiner.a = null
                            // getDeadChar returns 0 when the pending accent cannot combine with
                            // this character, so the plain character is typed instead. Either way
                            // the pending accent is cleared.
                            val combined = KeyCharacterMap.getDeadChar(deadChar, unicodeChar)
                            codePoint = if (combined != 0) combined else unicodeChar
                        } else {
                            codePoint = unicodeChar
                        }
                    }
                    text = if (codePoint != null) {
                        // appendCodePoint writes two chars for a supplementary code point, so the
                        // string can be longer than one char.
                        f3.a_2(StringBuilder().appendCodePoint(codePoint).toString(), 1)
                    } else {
                        null
                    }
                } else {
                    text = null
                }

                var consumed = true
                if (text != null) {
                    // When typing is not enabled, the text is dropped and the event is reported as
                    // not consumed.
                    if (enabled) {
                        state.a(listOf(text))
                        policy.a = null
                    } else {
                        consumed = false
                    }
                } else if (k2.d_2.c(event) == 2) {
                    val action = state.j.a(event)

                    // Actions with i set run only while enabled. A missing action leaves the event
                    // unconsumed.
                    if (action != null && (!action.i || enabled)) {
                        val calledSoftKeyboard = vj.z_2(0)
                        // i starts true, and its value after the command becomes the result, so
                        // the command can clear it to report the event as not consumed.
                        calledSoftKeyboard.i = true
                        val command = ag.n0_2(action, state, calledSoftKeyboard, 16)
                        val old = state.c
                        // The command edits liveState, which is built from the current value
                        // state.c, so old stays available for the comparison below.
                        val liveState = androidx.compose.foundation.text.selection.f1_2(
                            old,
                            state.g,
                            state.a.d(),
                            policy
                        )
                        command.invoke(liveState)

                        // state.k is called only when liveState's f differs from old.b per
                        // b3.u0_2.b, or its g differs from old.a. An unchanged edit sends nothing.
                        if (!b3.u0_2.b(liveState.f, old.b) || liveState.g != old.a) {
                            state.k.invoke(f3.a0_2.a(old, liveState.g, liveState.f, 4))
                        }

                        state.h?.e = true

                        consumed = calledSoftKeyboard.i
                    } else {
                        consumed = false
                    }
                } else {
                    consumed = false
                }
                consumed
            }
            10 -> {
                val position = (p1 as x1.a_2).a
                val node = z as s0.g_2

                // Nothing is launched when no t0.e_2 handler is found from the node.
                val handler = r2.h_2.i(node, t0.f_2.a) as t0.e_2?
                if (handler != null) {
                    val onRequest = s0.f_2(node, position)
                    node.D1().launch(block = b0.m2_2(node, position, handler, onRequest, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                }
                Unit
            }
            11 -> {
                (z as o0.a_2).b.a(p1 as Function1<*, *>)
                Unit
            }
            14 -> {
                val handler = p1 as Throwable?
                val job = z as wm.x1_2
                // p1 may be null and is passed to job.m unchanged.
                job.m(handler)
                Unit
            }
            15 -> {
                val inGlobalScope = p1 as Boolean
                val fragment = z as x.g_2

                val routeHint = fragment.b0_3
                // In the global case only Z1 runs. The launches and clearing below are skipped.
                if (inGlobalScope) {
                    fragment.Z1()
                } else {
                    // When O is null, nothing is launched, but routeHint, d0 and a2 are still
                    // handled below.
                    if (fragment.O != null) {
                        // Walk the occupied slots of the scatter set's metadata groups.
                        val elements = routeHint.c
                        val metadata = routeHint.a
                        val lastIndex = metadata.size - 2
                        if (lastIndex >= 0) {
                            var group = 0
                            while (true) {
                                var slot = metadata[group]
                                if (((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                                    // Every group before the last covers 8 slots. For the last
                                    // group, (group - lastIndex) is 0, its inv() is -1, and ushr
                                    // 31 gives 1, so count is 7.
                                    val count = 8 - ((group - lastIndex).inv() ushr 31)
                                    for (index in 0 until count) {
                                        // A slot byte below 128 marks an occupied element. Other
                                        // bytes are skipped.
                                        if ((slot and 0xffL) < 128L) {
                                            // Slot index in the elements array: group 2, slot 5
                                            // gives (2 shl 3) + 5 = 21.
                                            val interaction = elements[(group shl 3) + index] as c0.r_2
                                            fragment.D1().launch(block = x.e_2(fragment, interaction, null, 0) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                                        }
                                        // Shifting by 8 brings the next slot's byte into the low
                                        // position.
                                        slot = slot shr 8
                                    }
                                    // Only the last group has fewer than 8 slots, so a short count
                                    // ends the walk.
                                    if (count != 8) {
                                        break
                                    }
                                }
                                if (group == lastIndex) {
                                    break
                                }
                                group++
                            }
                        }

                        // d0 is launched with kind 1, unlike the interactions above, which use
                        // kind 0.
                        val route = fragment.d0
                        if (route != null) {
                            fragment.D1().launch(block = x.e_2(fragment, route, null, 1) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
                        }
                    }

                    // Clearing happens after every launch call, so each launched block already
                    // holds its interaction or route.
                    routeHint.a()
                    fragment.d0 = null
                    fragment.a2()
                }
                Unit
            }
