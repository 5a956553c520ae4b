/*
 * Library code that stood among the cases of LambdaDispatcher.invoke, moved here whole (NOTES item 14). None
 * of it is the app's own: the project constructs LambdaDispatcher only with kinds 0, 1, 7, 11, 12, 20, 21, 24
 * and 25 (kind 4's only caller is case 3 below; kind 23's is ui/contextmenu/ContextMenuContentSlots, a library
 * copy). In the build the libraries run their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - kinds 3, 4: Compose foundation's BoxWithConstraints (measure policy and its content)
 * - kind 5: Compose foundation text's selection toolbar (SelectionManager.showSelectionToolbar)
 * - kind 6: Compose runtime's applier/slot-table change application
 * - kinds 8, 9, 10: Compose foundation's lazy layout (item content, prefetch measure, SubcomposeLayout content)
 * - kinds 13, 14: Compose ui-tooling's PreviewActivity content (a preview invoked by reflection, with parameters)
 * - kinds 17, 18, 19, 23: Compose foundation's context menu (state, popup, item icon, item scope)
 * - kind 22: Compose foundation's Canvas restart lambda
 */
package app.settings;

import android.graphics.drawable.Drawable;
import android.os.Build;
import androidx.compose.ui.layout.w2_2;
import androidx.compose.ui.tooling.PreviewActivity;
import app.compose.runtime.a4_2;
import app.compose.runtime.a5_2;
import app.compose.runtime.e4_2;
import androidx.compose.runtime.ScopeUpdateScope;
import app.compose.runtime.m4_2;
import app.compose.runtime.y3_2;

            /**
             * Case 3 wraps the content lambda in a kind-4 dispatcher that holds a new a0_2 built
             * from the scope and the constraints' packed value. It passes that dispatcher, as a
             * composable lambda instance, to scope.e0 together with unit. The measure policy's h
             * then receives the scope, the e0 result and the same constraints value, and whatever
             * h returns is this case's result.
             */
            case 3: {
                androidx.compose.ui.layout.c1_2 measurePolicy = (androidx.compose.ui.layout.c1_2) first;
                androidx.compose.runtime.internal.ComposableLambda composableContent = (androidx.compose.runtime.internal.ComposableLambda) second;
                w2_2 scope = (w2_2) firstArg;
                s3.a_2 constraints = (s3.a_2) secondArg;
                // constraints.a is read here and again as the last argument to h, so the inner
                // a0_2 and h see the same long value.
                androidx.compose.foundation.layout.a0_2 inner = new androidx.compose.foundation.layout.a0_2(scope, constraints.a);
                // The argument order matters: first is the content and second is the a0_2, which
                // are the casts case 4 makes. Swapping them would fail with a ClassCastException
                // when case 4 runs.
                LambdaDispatcher contentLambda = new LambdaDispatcher(4, composableContent, inner);
                // -431986394 is the fixed key and true the flag handed to composableLambdaInstance
                // for the wrapper. Changing the key changes the group the composer associates with
                // this lambda.
                return measurePolicy.h(scope, scope.e0(unit, androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-431986394, true, contentLambda)), constraints.a);
            }
            case 4: {
                androidx.compose.runtime.internal.ComposableLambda content = (androidx.compose.runtime.internal.ComposableLambda) first;
                androidx.compose.foundation.layout.a0_2 inner = (androidx.compose.foundation.layout.a0_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                // The low two bits of changed decide the first argument to shouldExecute, and bit
                // 0 is passed as the second. For example, changed 2 gives (2 & 3) != 2, which is
                // false, so the composer may skip; changed 0 or 1 gives true.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The content receives inner with the composer and a changed mask of 0.
                    content.t(inner, composer, 0);
                } else {
                    // Calling skipToGroupEnd when the body does not run keeps the composer's group
                    // structure in step with a run that did execute.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            /**
             * Case 5 collects the selected text and its mapped range from the selection manager
             * and builds a kind-2 DispatchLambda over the manager, coroutine scope and context. On
             * API 28 or newer, with text, range and a v_2 toolbar all present, the v_2 receives
             * the toolbar, text, range and lambda. Otherwise the lambda is invoked directly on the
             * toolbar. In both paths n0.b_2.a is called only when text and range are non-null.
             */
            case 5: {
                androidx.compose.foundation.text.selection.q1_2 selectionManager = (androidx.compose.foundation.text.selection.q1_2) first;
                wm.f0_2 coroutineScope = (wm.f0_2) second;
                o0.a_2 textToolbar = (o0.a_2) firstArg;
                Context context2 = (Context) secondArg;
                boolean editable = selectionManager.j();
                b3.g_2 textValue = selectionManager.m();
                String selectedText;
                // A null m() result leaves selectedText null, which rules out both the v_2 path
                // and the n0.b_2.a call.
                if (textValue != null) {
                    selectedText = textValue.z;
                } else {
                    selectedText = null;
                }
                b3.u0_2 selectionRange = selectionManager.x;
                b3.u0_2 selectionMenuRange;
                // With no selection range, selectionMenuRange stays null, and the same calls are
                // skipped as for null text.
                if (selectionRange != null) {
                    // Example: a range 0x0000000300000007 splits into a high half of 3 and a low
                    // half of 7. Each half goes through offsetMapping.l, and b3.l0_2.a packs the
                    // two results back into one long.
                    long range = selectionRange.a;
                    f3.u_2 offsetMapping = selectionManager.b;
                    // map both packed range ends (high and low 32 bits) through the offset mapping
                    long mappedRange = b3.l0_2.a(offsetMapping.l((int) (range >> 32)), offsetMapping.l((int) (range & 0xffffffffL)));
                    selectionMenuRange = new b3.u0_2(mappedRange);
                } else {
                    selectionMenuRange = null;
                }
                androidx.compose.foundation.text.selection.q_2 platformToolbar = selectionManager.j;
                DispatchLambda dispatchLambda = new DispatchLambda(selectionManager, coroutineScope, context2, 2);
                a5_2 contextMenu = androidx.compose.foundation.text.selection.x_2.a;
                // A device below API level 28, or a toolbar that is not a v_2, falls through to
                // the else path.
                if (Build.VERSION.SDK_INT >= 28 && selectedText != null && selectionMenuRange != null && platformToolbar != null
                        && platformToolbar instanceof androidx.compose.foundation.text.selection.v_2) {
                    ((androidx.compose.foundation.text.selection.v_2) platformToolbar).e(textToolbar, selectedText, selectionMenuRange.a, dispatchLambda);
                    // Here the lambda is handed to e rather than invoked, and n0.b_2.a follows
                    // with the mapped range.
                    n0.b_2.a(textToolbar, context2, editable, selectedText, selectionMenuRange.a);
                } else {
                    // In this path the lambda runs on the toolbar before n0.b_2.a, even when text
                    // or range is null.
                    dispatchLambda.invoke(textToolbar);
                    if (selectedText != null && selectionMenuRange != null) {
                        n0.b_2.a(textToolbar, context2, editable, selectedText, selectionMenuRange.a);
                    }
                }
                return unit;
            }
            case 6: {
                y3_2 applier = (y3_2) first;
                m4_2 slots = (m4_2) second;
                int index = (Integer) firstArg;
                // Branches on the runtime type of secondArg. q_2 goes to applier.d, and e4_2 or
                // any unmatched type is ignored. a4_2 and ScopeUpdateScope are passed to b1.m_2.r with slots
                // and index before their own call, so index is read only for those two.
                if (secondArg instanceof b1.q_2) {
                    applier.d((b1.q_2) secondArg);
                } else if (!(secondArg instanceof e4_2)) {
                    if (secondArg instanceof a4_2) {
                        b1.m_2.r(slots, index, secondArg);
                        applier.a((a4_2) secondArg);
                    } else if (secondArg instanceof ScopeUpdateScope) {
                        b1.m_2.r(slots, index, secondArg);
                        ((ScopeUpdateScope) secondArg).d();
                    }
                }
                // Every branch, including the ignored types, returns unit.
                return unit;
            }
            /**
             * Case 8 looks up the recorder's key in the parent's list, reusing the cached index
             * recorder.c while it still holds that key. If the key is found, h0.m_2.d composes the
             * entry inside a replace group. Afterwards the key and a remembered kind-24
             * LambdaSwitch over the recorder are handed to b1.e1_2.b.
             */
            case 8: {
                h0.z_2 parent = (h0.z_2) first;
                h0.y_2 recorder = (h0.y_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    h0.a0_2 parentWatchersList = (h0.a0_2) parent.b.d();
                    int index = recorder.c;
                    Object key = recorder.a;
                    // look the key up again when the cached index no longer points at it
                    if (index >= parentWatchersList.b() || !parentWatchersList.c(index).equals(key)) {
                        index = parentWatchersList.a(key);
                        if (index != -1) {
                            recorder.c = index;
                        }
                    }
                    if (index != -1) {
                        // The found and not-found paths open replace groups with different keys,
                        // and the shared endReplaceGroup below closes whichever one was opened.
                        composer.startReplaceGroup(-1664741271);
                        h0.m_2.d(parentWatchersList, parent.a, index, recorder.a, composer, 0);
                    } else {
                        composer.startReplaceGroup(-1668376610);
                    }
                    composer.endReplaceGroup();
                    boolean recorderChanged = composer.changedInstance(recorder);
                    Object it = composer.rememberedValue();
                    // A new lambda is built only when the recorder instance changed or nothing was
                    // remembered yet. Otherwise the remembered lambda is reused across
                    // recompositions.
                    if (recorderChanged || it == composerEmptyMarker) {
                        it = new LambdaSwitch(24, recorder);
                        composer.updateRememberedValue(it);
                    }
                    // The key passed here is the one read from recorder.a before any lookup.
                    b1.e1_2.b(key, (kotlin.jvm.functions.Function1) it, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 9: {
                h0.z_2 parent2 = (h0.z_2) first;
                h0.f0_2 recorder2 = (h0.f0_2) second;
                w2_2 scope2 = (w2_2) firstArg;
                s3.a_2 constraints = (s3.a_2) secondArg;
                // A fresh h0_2 over the parent and scope goes to the recorder's a together with
                // the constraints' packed value, and the result is returned as is.
                return recorder2.a(new h0.h0_2(parent2, scope2), constraints.a);
            }
            case 10: {
                androidx.compose.runtime.internal.ComposableLambda composableContent3 = (androidx.compose.runtime.internal.ComposableLambda) first;
                h0.a1_2 inner2 = (h0.a1_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                // The skip rule is the same as in case 4, and the content receives inner2 with a
                // changed mask of 0.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composableContent3.t(inner2, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 13: {
                String className = (String) first;
                String methodName = (String) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                int previewConstant = PreviewActivity.U;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // m3.a_2.c receives the class and method names only as strings.
                    m3.a_2.c(className, methodName, composer);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 14: {
                Object[] param = (Object[]) first;
                b1.i2_2 contextChecksDisabledOverride = (b1.i2_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                int previewConstant = PreviewActivity.U;
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // changedInstance compares the array reference. A new m0.q1_2 is therefore
                    // built only when a different array arrives or nothing is remembered, not when
                    // the same array's contents change.
                    boolean paramChanged = composer.changedInstance(param);
                    Object uiToolingChildContext = composer.rememberedValue();
                    if (paramChanged || uiToolingChildContext == composerEmptyMarker) {
                        uiToolingChildContext = new m0.q1_2(1, contextChecksDisabledOverride, param);
                        composer.updateRememberedValue(uiToolingChildContext);
                    }
                    // The remembered function goes first, the following arguments are null or
                    // zero, and the changed mask is 6.
                    z0.m0_2.a((kotlin.jvm.functions.Function0) uiToolingChildContext, null, null, null, 0L, 0L, null, composer, 6);
                }
                return unit;
            }
            case 17: {
                t0.d_2 label = (t0.d_2) first;
                p0.g_2 contextMenuState = (p0.g_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                int changed = (Integer) secondArg;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The remembered value must be a State, because it is read below through a
                    // State cast. It is rebuilt when label changes or on the first composition.
                    boolean labelChanged = composer.changed(label);
                    Object key = composer.rememberedValue();
                    if (labelChanged || key == composerEmptyMarker) {
                        key = b1.m_2.j(new androidx.compose.ui.platform.r_2(0, label, t0.d_2.class, "data",
                                "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0, 0, 9));
                        composer.updateRememberedValue(key);
                    }
                    // The State's current value is read on every composition, so a newer value
                    // reaches r0.j_2.a without rebuilding the State.
                    r0.j_2.a(contextMenuState, (p0.c_2) ((State) key).getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 18: {
                p0.g_2 state = (p0.g_2) first;
                p0.c_2 items = (p0.c_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                r0.j_2.a(state, items, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 19: {
                r0.s_2 menuItem = (r0.s_2) first;
                Drawable drawable = (Drawable) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The incoming mask is likewise ignored here, and updateChangedFlags(49) is passed
                // to d.
                menuItem.d(drawable, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(49));
                return unit;
            }
            case 22: {
                androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier) first;
                kotlin.jvm.functions.Function1 drawBlock = (kotlin.jvm.functions.Function1) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // The modifier and drawBlock are passed through unchanged, with
                // updateChangedFlags(1) as the mask.
                x.o_2.a(modifier, drawBlock, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
            case 23: {
                z.d_2 server = (z.d_2) first;
                z.c_2 credentials = (z.c_2) second;
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) firstArg;
                ((Integer) secondArg).getClass();
                // server.a receives credentials and a fixed mask of updateChangedFlags(1),
                // whatever secondArg held.
                server.a(credentials, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            }
