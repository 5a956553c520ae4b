/*
 * Library code that stood among the cases of LambdaSwitch.invoke, moved here whole (NOTES item 14). None of it
 * is the app's own: the project constructs LambdaSwitch only with classIds 1 and 27 (classId 24's only caller is
 * LambdaDispatcherLibraryCopies, a library copy), and in the build the libraries run their own classes. Kept out
 * of the build (build/excluded.txt) as a copy:
 * - classId 3: Compose foundation text selection's pointer handling
 * - classIds 4, 5, 6, 7: Room's database callbacks and RoomSQLiteQuery argument binding
 * - classId 8: Compose foundation text's input session dispose
 * - classId 9: Compose foundation's fling decay step
 * - classIds 10, 11, 12, 13: Compose runtime internals (movable content, recomposer effect job completion)
 * - classId 15: Compose material's elevation animation
 * - classId 17: Compose foundation's lazy list drag/scroll
 * - classId 18: Compose ui text input's edit command description
 * - classId 19: coil3's image loader lambda
 * - classIds 24, 25: Compose foundation lazy layout's platform host lambdas
 * - classId 26: Compose runtime saveable's event predicate
 */
package app.settings;

import app.compose.pipeline.b3_2;
import app.compose.runtime.l2_2;
import app.compose.runtime.p3_2;
import app.compose.runtime.t3_2;
import java.util.concurrent.CancellationException;

                case 3:
                    androidx.compose.foundation.text.selection.o_2 selectionState = (androidx.compose.foundation.text.selection.o_2) this.captured;
                    m2.y_2 change = (m2.y_2) obj;
                    if (selectionState.a(change.c)) {
                        change.a();
                    }
                    return Unit.INSTANCE;
                /**
                 * Stores the argument in field h of the captured object. A null argument fails the
                 * Intrinsics check, naming it "db", before the field is overwritten, so h never
                 * becomes null through this path.
                 */
                case 4:
                    androidx.room.m1_2 databaseHolder = (androidx.room.m1_2) this.captured;
                    q6.a_2 sqliteDatabase = (q6.a_2) obj;
                    Intrinsics.checkNotNullParameter(sqliteDatabase, "db");
                    databaseHolder.h = sqliteDatabase;
                    return Unit.INSTANCE;
                /**
                 * The config is null-checked, then passed unchanged to createOpenHelper on the
                 * captured object. That call's result is returned directly, not Unit, so callers
                 * of this case receive the helper.
                 */
                case 5:
                    androidx.room.v1_2 roomDatabase = (androidx.room.v1_2) this.captured;
                    androidx.room.k databaseConfig = (androidx.room.k) obj;
                    Intrinsics.checkNotNullParameter(databaseConfig, "config");
                    return roomDatabase.createOpenHelper(databaseConfig);
                /**
                 * Wraps the cursor in a new androidx.room.d_2 with 0 as its second argument and
                 * hands it to invoke on the captured LambdaSwitch. Which case runs next depends on
                 * that captured instance's classId. Its return value is dropped and this case
                 * yields Unit.
                 */
                case 6:
                    LambdaSwitch lambdaSwitch = (LambdaSwitch) this.captured;
                    p6.d_2 databaseCursor = (p6.d_2) obj;
                    Intrinsics.checkNotNullParameter(databaseCursor, "it");
                    lambdaSwitch.invoke(new androidx.room.d_2(databaseCursor, 0));
                    return Unit.INSTANCE;
                case 7:
                    androidx.room.i2_2 roomQuery = (androidx.room.i2_2) this.captured;
                    p6.d_2 databaseCursor2 = (p6.d_2) obj;
                    Intrinsics.checkNotNullParameter(databaseCursor2, "it");
                    /**
                     * Binds slots 1 through E inclusive; index 0 of the arrays is never read. D
                     * holds a type code per slot and picks which array supplies the value. Code 1
                     * calls m with no value, 2 passes z, 3 passes A, 4 passes B and 5 passes C.
                     * Any other code leaves the slot unbound. For example, E = 2 with D[1] = 4 and
                     * D[2] = 2 calls N(1, B[1]) and then h(2, z[2]). Note that k and j take the
                     * index second, while h and N take it first.
                     */
                    int i = roomQuery.E;
                    /**
                     * The loop tests its end only after the body, so this guard is what keeps E of
                     * zero or below from touching slot 1.
                     */
                    if (1 <= i) {
                        int i2 = 1;
                        while (true) {
                            int i3 = roomQuery.D[i2];
                            if (i3 != 1) {
                                if (i3 != 2) {
                                    if (i3 != 3) {
                                        if (i3 != 4) {
                                            // A null blob or string throws before the cursor call.
                                            // Slots with lower indexes stay bound, because nothing
                                            // is undone.
                                            if (i3 == 5) {
                                                byte[] blob = roomQuery.C[i2];
                                                if (blob == null) {
                                                    throw new IllegalArgumentException("Required value was null.");
                                                }
                                                databaseCursor2.j(blob, i2);
                                            }
                                        } else {
                                            String str = roomQuery.B[i2];
                                            if (str == null) {
                                                throw new IllegalArgumentException("Required value was null.");
                                            }
                                            databaseCursor2.N(i2, str);
                                        }
                                    } else {
                                        databaseCursor2.k(roomQuery.A[i2], i2);
                                    }
                                } else {
                                    databaseCursor2.h(i2, roomQuery.z[i2]);
                                }
                            } else {
                                databaseCursor2.m(i2);
                            }
                            // Comparing after the body makes E itself the last bound slot.
                            if (i2 == i) {
                                break;
                            }
                            i2++;
                        }
                    }
                    return Unit.INSTANCE;
                /**
                 * Calls d on the captured object and ignores the argument entirely.
                 */
                case 8:
                    ((m0.y0_2) this.captured).d();
                    return Unit.INSTANCE;
                /**
                 * Computes a long from the captured object's k, the argument's a and the captured
                 * object's j, then returns it in a new x1.a_2. The incoming argument is left
                 * unchanged.
                 */
                case 9:
                    b3_2 flingPhysics = (b3_2) this.captured;
                    x1.a_2 sizeSaver = (x1.a_2) obj;
                    long computeOffset = flingPhysics.c(flingPhysics.k, sizeSaver.a, flingPhysics.j);
                    return new x1.a_2(computeOffset);
                /**
                 * Looks up the argument's field e through c on the captured object's a and returns
                 * that result as is.
                 */
                case 10:
                    return ((b1.e2_2) this.captured).a.c(((b1.f2_2) obj).e);
                /**
                 * Intrinsics.areEqual treats two nulls as equal, and otherwise uses equals. A null
                 * b therefore matches only a null captured value.
                 */
                case 11:
                    return Boolean.valueOf(Intrinsics.areEqual(((l2_2) obj).b, (b1.f2_2) this.captured));
                /**
                 * Passes the argument straight to b on the captured object. The result is always
                 * Unit.
                 */
                case 12:
                    ((b1.s0_2) this.captured).b(obj);
                    return Unit.INSTANCE;
                /**
                 * The argument is the completion cause and may be null. The exception built by
                 * wm.i0_2.a receives both the fixed message and that cause.
                 */
                case 13:
                    Throwable th = (Throwable) obj;
                    CancellationException cancellation = wm.i0_2.a("Recomposer effect job completed", th);
                    t3_2 recomposer = (t3_2) this.captured;
                    /**
                     * Everything below runs while holding the monitor of c. Other code that locks
                     * c sees the check of d and the writes to u, r and e as one step.
                     */
                    synchronized (recomposer.c) {
                        wm.u1_2 deferred = recomposer.d;
                        // When d is set, the state moves to ShuttingDown, then d gets q with the
                        // exception, r is cleared, and a callback carrying the recomposer and
                        // cause is passed to f0. Without d, the exception is kept in e and the
                        // state goes straight to ShutDown.
                        if (deferred != null) {
                            zm.i1_2 mutableStateFlow = recomposer.u;
                            p3_2 recomposerState = p3_2.ShuttingDown;
                            // getClass only forces a NullPointerException if u is null, before q
                            // is called on it.
                            mutableStateFlow.getClass();
                            mutableStateFlow.q(null, recomposerState);
                            deferred.q(cancellation);
                            recomposer.r = null;
                            deferred.f0(new androidx.compose.foundation.layout.e1_2(15, recomposer, th));
                        } else {
                            recomposer.e = cancellation;
                            zm.i1_2 mutableStateFlow2 = recomposer.u;
                            p3_2 recomposerState2 = p3_2.ShutDown;
                            mutableStateFlow2.getClass();
                            mutableStateFlow2.q(null, recomposerState2);
                        }
                    }
                    return Unit.INSTANCE;
                /**
                 * The Float argument is negated on entry and the result is negated back on return.
                 * The caller therefore sees the amount consumed in its own sign. If d() is false
                 * for a negative delta, or c() is false for a positive one, nothing is consumed
                 * and -0.0f is returned.
                 */
                case 17:
                    f0.c0_2 dragController = (f0.c0_2) this.captured;
                    com.google.android.material.internal.c_2 elementHolder = dragController.q;
                    f0.a_2 scrollState = dragController.a;
                    boolean z2 = dragController.j;
                    float floatValue = -((Float) obj);
                    if (floatValue < 0.0f && !dragController.d() || floatValue > 0.0f && !dragController.c()) {
                        floatValue = 0.0f;
                    } else {
                        // A pending amount above 0.5 at entry is passed to d0.b_2.c with a
                        // message. Execution still continues and adds to it.
                        if (!(Math.abs(dragController.h) <= 0.5f)) {
                            d0.b_2.c("entered drag with non-zero pending scroll");
                        }
                        dragController.d = true;
                        dragController.h += floatValue;
                        // Only a pending total larger than half a pixel is applied, rounded to
                        // whole units. A total of 1.4 applies 1, while 0.3 stays in h for the next
                        // call.
                        if (Math.abs(dragController.h) > 0.5f) {
                            float f = dragController.h;
                            int roundToInt = Math.round(f);
                            // Asks f's current value, via o, for a result shifted by the rounded
                            // amount. If c is set it must shift too. When c cannot shift, pageAt
                            // is forced to null, so both stay consistent and the slower path below
                            // runs instead.
                            f0.t_2 pageAt = ((f0.t_2) dragController.f.getValue()).o(roundToInt, !dragController.b);
                            if (pageAt != null) {
                                f0.t_2 scrollPage = dragController.c;
                                if (scrollPage != null) {
                                    f0.t_2 pageAt2 = scrollPage.o(roundToInt, true);
                                    if (pageAt2 != null) {
                                        dragController.c = pageAt2;
                                    } else {
                                        pageAt = null;
                                    }
                                }
                            }
                            // Slow path: runs o on k if present. f2 is f minus the current h,
                            // which is zero unless h changed since f was read.
                            if (pageAt == null) {
                                androidx.compose.ui.layout.j2_2 pendingLayout = dragController.k;
                                if (pendingLayout != null) {
                                    pendingLayout.o();
                                }
                                float f2 = f - dragController.h;
                                f0.s_2 currentSnapshot = dragController.g();
                                // Prefetch bookkeeping runs only when j is true. Its sign
                                // convention is f2 below zero. A target index outside 0 to f()
                                // minus 1 leaves scrollState's index, direction and handle
                                // untouched.
                                if (z2) {
                                    if (!currentSnapshot.n().isEmpty()) {
                                        boolean z3 = f2 < 0.0f;
                                        int findTargetIndex = f0.a_2.a(currentSnapshot, z3);
                                        if (findTargetIndex >= 0 && findTargetIndex < currentSnapshot.f()) {
                                            // A new target that reverses direction first resets
                                            // the index to -1, then cancels and drops the old
                                            // handle. A new handle is then taken from J for the
                                            // target.
                                            if (findTargetIndex != scrollState.a) {
                                                if (scrollState.c != z3) {
                                                    scrollState.a = -1;
                                                    h0.o0_2 prefetchJob = scrollState.b;
                                                    if (prefetchJob != null) {
                                                        prefetchJob.cancel();
                                                    }
                                                    scrollState.b = null;
                                                }
                                                scrollState.c = z3;
                                                scrollState.a = findTargetIndex;
                                                scrollState.b = elementHolder.J(findTargetIndex);
                                            }
                                            // For a negative move, the edge is the last item's a()
                                            // plus its offset plus i() minus e(). With a() = 100,
                                            // offset 350, i() = 0 and e() = 500, that edge is -50.
                                            // A move of f2 = -20 compares -50 < 20, so b() is
                                            // called on the handle.
                                            if (z3) {
                                                f0.l_2 lastItem = (f0.l_2) kotlin.collections.CollectionsKt.last(currentSnapshot.n());
                                                if (lastItem.a() + lastItem.getOffset() + currentSnapshot.i() - currentSnapshot.e() < (-f2)) {
                                                    h0.o0_2 prefetchJob2 = scrollState.b;
                                                    if (prefetchJob2 != null) {
                                                        prefetchJob2.b();
                                                    }
                                                }
                                            } else {
                                                // For a non-negative move, b() is called when m()
                                                // minus the first item's offset is below f2.
                                                f0.l_2 firstItem = (f0.l_2) kotlin.collections.CollectionsKt.first(currentSnapshot.n());
                                                if (currentSnapshot.m() - firstItem.getOffset() < f2) {
                                                    h0.o0_2 prefetchJob3 = scrollState.b;
                                                    if (prefetchJob3 != null) {
                                                        prefetchJob3.b();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // e records the latest f2 whenever j is true, even if the list
                                    // was empty and no index was chosen.
                                    scrollState.e = f2;
                                }
                            } else {
                                // Fast path: applies pageAt through f with b and true, and writes
                                // Unit to v_3. Then it repeats the same prefetch logic against
                                // pageAt, using f3 in place of f2.
                                dragController.f(pageAt, dragController.b, true);
                                dragController.v_3.setValue(Unit.INSTANCE);
                                float f3 = f - dragController.h;
                                if (z2) {
                                    // Comparing to true adds nothing. The test is simply that
                                    // pageAt has items.
                                    if ((!pageAt.n().isEmpty()) == true) {
                                        int findTargetIndex2 = f0.a_2.a(pageAt, f3 < 0.0f);
                                        if (findTargetIndex2 >= 0 && findTargetIndex2 < pageAt.f()) {
                                            if (findTargetIndex2 != scrollState.a) {
                                                if (scrollState.c != (f3 < 0.0f)) {
                                                    scrollState.a = -1;
                                                    h0.o0_2 prefetchJob4 = scrollState.b;
                                                    if (prefetchJob4 != null) {
                                                        prefetchJob4.cancel();
                                                    }
                                                    scrollState.b = null;
                                                }
                                                scrollState.c = f3 < 0.0f;
                                                scrollState.a = findTargetIndex2;
                                                scrollState.b = elementHolder.J(findTargetIndex2);
                                            }
                                            if (f3 < 0.0f) {
                                                f0.l_2 lastItem2 = (f0.l_2) kotlin.collections.CollectionsKt.last(pageAt.n());
                                                if (lastItem2.a() + lastItem2.getOffset() + pageAt.i() - pageAt.e() < (-f3)) {
                                                    h0.o0_2 prefetchJob5 = scrollState.b;
                                                    if (prefetchJob5 != null) {
                                                        prefetchJob5.b();
                                                    }
                                                }
                                            } else {
                                                f0.l_2 firstItem2 = (f0.l_2) kotlin.collections.CollectionsKt.first(pageAt.n());
                                                if (pageAt.m() - firstItem2.getOffset() < f3) {
                                                    h0.o0_2 prefetchJob6 = scrollState.b;
                                                    if (prefetchJob6 != null) {
                                                        prefetchJob6.b();
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    scrollState.e = f3;
                                }
                            }
                        }
                        // Any pending amount still above 0.5 is treated as not consumed. It is
                        // removed from the returned value and h is cleared. For example, an
                        // argument of -3 gives a floatValue of 3. A leftover h of 1 then leaves 2,
                        // and -2 is returned. Leftovers of 0.5 or less stay pending and still
                        // count as consumed.
                        if (!(Math.abs(dragController.h) <= 0.5f)) {
                            floatValue -= dragController.h;
                            dragController.h = 0.0f;
                        }
                    }
                    return Float.valueOf(-floatValue);
                /**
                 * The prefix is " > " only when the argument is the very same instance as the
                 * captured command, checked with ==. Otherwise it is three spaces, so lines align.
                 */
                case 18:
                    f3.g_2 editCommand = (f3.g_2) this.captured;
                    f3.g_2 editCommand2 = (f3.g_2) obj;
                    StringBuilder prefixed = k2.a_2.t(editCommand == editCommand2 ? " > " : "   ");
                    /**
                     * The two text-carrying kinds report only the text length and cursor position,
                     * never the text itself.
                     */
                    if (editCommand2 instanceof f3.a_2) {
                        f3.a_2 textInsertion = (f3.a_2) editCommand2;
                        StringBuilder sb = new StringBuilder("CommitTextCommand(text.length=");
                        sb.append(textInsertion.a_4.z.length());
                        sb.append(", newCursorPosition=");
                        return prefixed.append(b0.h_2.k(sb, textInsertion.b, ')')).toString();
                    }
                    if (editCommand2 instanceof f3.y_2) {
                        f3.y_2 setComposingCommand = (f3.y_2) editCommand2;
                        StringBuilder sb3 = new StringBuilder("SetComposingTextCommand(text.length=");
                        sb3.append(setComposingCommand.a_4.z.length());
                        sb3.append(", newCursorPosition=");
                        return prefixed.append(b0.h_2.k(sb3, setComposingCommand.b, ')')).toString();
                    }
                    /**
                     * These four kinds are described by their own toString. FinishComposing and
                     * DeleteAll kinds get fixed names.
                     */
                    if (editCommand2 instanceof f3.x_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.e_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.f_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.z_2) {
                        return prefixed.append(editCommand2.toString()).toString();
                    }
                    if (editCommand2 instanceof f3.h_2) {
                        return prefixed.append("FinishComposingTextCommand()").toString();
                    }
                    if (editCommand2 instanceof f3.d_2) {
                        return prefixed.append("DeleteAllCommand()").toString();
                    }
                    /**
                     * Falls back to the runtime class's simple name. When v() returns null, a
                     * fixed placeholder is used instead.
                     */
                    String simpleName = vj.e0_2.a.b(editCommand2.getClass()).v();
                    if (simpleName == null) {
                        simpleName = "{anonymous EditCommand}";
                    }
                    return prefixed.append("Unknown EditCommand: ".concat(simpleName)).toString();
                /**
                 * Returns the captured value, whatever the argument is.
                 */
                case 19:
                    return (o7.l_2) this.captured;
                /**
                 * Wraps the captured host in a new u0_2 with 3 as its first argument. Case 25 does
                 * the same with 5.
                 */
                case 24:
                    h0.y_2 androidHost = (h0.y_2) this.captured;
                    return new androidx.compose.ui.platform.u0_2(3, androidHost);
                case 25:
                    h0.k0_2 windowHost = (h0.k0_2) this.captured;
                    return new androidx.compose.ui.platform.u0_2(5, windowHost);
                /**
                 * A null captured value accepts every input by returning TRUE. Otherwise the
                 * decision is delegated to a on it.
                 */
                case 26:
                    n1.f_2 eventPredicate = (n1.f_2) this.captured;
                    return eventPredicate != null ? eventPredicate.a(obj) : Boolean.TRUE;
                /**
                 * Builds a copy of the request with its first field set to null, keeping fields b
                 * to e. It passes the copy to b on the captured animator and returns that result's
                 * current value. Its place after case 26 has no effect, because switch cases match
                 * by value.
                 */
                case 15:
                    e3.p_2 elevationAnimator = (e3.p_2) this.captured;
                    e3.l0_2 elevationRequest = (e3.l0_2) obj;
                    return elevationAnimator.b(new e3.l0_2(null, elevationRequest.b, elevationRequest.c, elevationRequest.d, elevationRequest.e)).getValue();
