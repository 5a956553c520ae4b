// Library code moved out of app/nav/SwitchLambda.java (NOTES item 14); kept out of the build.
// R8 merged these library lambdas into SwitchLambda: Ktor server start-up and shutdown hooks (kinds 1-3),
// a lifecycle-observer DisposableEffect (6), Compose animation Transition bookkeeping (10-14), Compose
// text field insertion (17), kotlin.text regex replacement (18), Compose foundation interaction and outline
// drawing (21-24). The project builds SwitchLambda with kinds 0, 4, 5, 7-9, 15, 16, 19, 20 and 25-27;
// kinds 22 and 23 are built only by app/home2/SwitchLambdaLibraryCopies.kt.
package app.nav;

import androidx.compose.ui.platform.u0_2;

import androidx.appcompat.app.b1_2;
import java.util.List;
import app.tv.layout.TaskDispatcher;
import org.slf4j.Logger;
import app.player2.ItemActionCallback;

            /**
             * Kinds 1 and 2 share the same start record: its flag field a and its time field b in
             * milliseconds. When the flag is already clear, this step re-stamps b with the current
             * time, and case 2 then measures from that stamp. The source's E and F values go to
             * the two pipelines before any interceptor is added.
             */
            case 1:
                b1_2 startState = (b1_2) receiver;
                nh.e0_2 source = (nh.e0_2) captured;
                jh.a_2 target = (jh.a_2) argument;
                ei.d_2 firstPipeline = target.F;
                ei.d_2 secondPipeline = target.G;
                if (!startState.a) {
                    int timeSource = ai.a_2.a;
                    startState.b = System.currentTimeMillis();
                }
                firstPipeline.q(source.E);
                secondPipeline.q(source.F);
                Logger engineLogger = nh.v_2.a;
                kh.f_2 transformInterceptor = new kh.f_2(3, null);
                ei.g_2 transformPhase = th.b_2.F;
                firstPipeline.p(transformPhase, transformInterceptor);
                /**
                 * A new phase named "AfterTransform" is built, passed to m together with the
                 * existing transform phase, and only then given its own interceptor. The same
                 * order holds for "BodyTransformationCheckPostRender" on the second pipeline
                 * below.
                 */
                ei.g_2 afterTransformPhase = new ei.g_2("AfterTransform");
                firstPipeline.m(transformPhase, afterTransformPhase);
                firstPipeline.p(afterTransformPhase, new nh.e_2(3, null, 3));
                nh.e_2 renderInterceptor = new nh.e_2(3, null, 2);
                ei.g_2 renderPhase = uh.b_2.G;
                secondPipeline.p(renderPhase, renderInterceptor);
                /**
                 * Three interceptors of kind 0, 1 and 2 go onto the target itself, one on each of
                 * its phases L, K and J.
                 */
                nh.d_2 firstInterceptor = new nh.d_2(3, null, 0);
                target.p(jh.c_2.L, firstInterceptor);
                nh.d_2 secondInterceptor = new nh.d_2(3, null, 1);
                target.p(jh.c_2.K, secondInterceptor);
                nh.d_2 thirdInterceptor = new nh.d_2(3, null, 2);
                target.p(jh.c_2.J, thirdInterceptor);
                ei.g_2 checkPhase = new ei.g_2("BodyTransformationCheckPostRender");
                secondPipeline.m(renderPhase, checkPhase);
                secondPipeline.p(checkPhase, new nh.e_2(3, null, 0));
                return a1_2.a;

            /**
             * Elapsed time is the difference of two currentTimeMillis readings, divided by 1000.0.
             * For example, a stamp taken 1500 ms earlier logs 1.5 seconds. While the flag is set,
             * the "started" message is logged and the flag is cleared, so every later call logs
             * "auto-reloaded" instead.
             */
            case 2:
                b1_2 startInfo = (b1_2) receiver;
                Logger logger = (Logger) ((a1.y_2) captured).A;
                int clockSource = ai.a_2.a;
                double elapsedSeconds = (System.currentTimeMillis() - startInfo.b) / 1000.0d;
                if (startInfo.a) {
                    logger.info("Application started in " + elapsedSeconds + " seconds.");
                    startInfo.a = false;
                } else {
                    logger.info("Application auto-reloaded in " + elapsedSeconds + " seconds.");
                }
                return a1_2.a;

            /**
             * The removal callback is attached to the host's events before the hook is added to
             * the JVM runtime.
             */
            case 3:
                nh.a0_2 engineHost = (nh.a0_2) receiver;
                TaskDispatcher stopAction = (TaskDispatcher) captured;
                boolean hookFlag = nh.q0_2.a;
                nh.p0_2 shutdownHook = new nh.p0_2(stopAction);
                o1.m_2 events = engineHost.b;
                // Unregisters the shutdown hook again when the event fires.
                ItemActionCallback removeHook = new ItemActionCallback(23, shutdownHook);
                events.b0(jh.o_2.e, removeHook);
                Runtime.getRuntime().addShutdownHook(shutdownHook);
                return a1_2.a;

            /**
             * The observer is added to the lifecycle through a. The returned kind-4 object holds
             * both the lifecycle and the observer.
             */
            case 6:
                androidx.lifecycle.z_2 lifecycle = (androidx.lifecycle.z_2) receiver;
                androidx.lifecycle.v_2 observer = (androidx.lifecycle.v_2) captured;
                lifecycle.a(observer);
                return new d.f_2(4, lifecycle, observer);

            /**
             * The element is passed to c on the holder's a, and b is set to true, before a kind-5
             * object holding both is returned.
             */
            case 10:
                v.i0_2 stateHolder = (v.i0_2) receiver;
                v.g0_2 element = (v.g0_2) captured;
                stateHolder.a.c(element);
                stateHolder.b.setValue(Boolean.TRUE);
                return new d.f_2(5, stateHolder, element);

            /**
             * The block is handed over with the UNDISPATCHED start mode. The result is a new
             * kind-0 object that holds nothing from this call.
             */
            case 11:
                kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) receiver;
                v.u1_2 parentState = (v.u1_2) captured;
                wm.i0_2.p(scope, null, wm.h0_2.UNDISPATCHED, new a1.w_2(parentState, null), 1);
                return new v.t1_2(0);

            /**
             * Kinds 12 and 14 add the captured entry to the owner's list (j here, i in kind 14)
             * and return an object holding both. Kind 13 adds nothing and only builds its kind-7
             * holder.
             */
            case 12:
                v.u1_2 owner = (v.u1_2) receiver;
                v.u1_2 child = (v.u1_2) captured;
                owner.j.add(child);
                return new d.f_2(6, owner, child);

            case 13:
                v.u1_2 animationOwner = (v.u1_2) receiver;
                v.o1_2 animation = (v.o1_2) captured;
                return new d.f_2(7, animationOwner, animation);

            case 14:
                v.u1_2 animationsOwner = (v.u1_2) receiver;
                v.r1_2 animationEntry = (v.r1_2) captured;
                animationsOwner.i.add(animationEntry);
                return new d.f_2(8, animationsOwner, animationEntry);

            /**
             * If the node's R flag is clear, nothing is inserted and the result is false.
             */
            case 17:
                w0.i_2 textNode = (w0.i_2) receiver;
                b3.g_2 replacement = (b3.g_2) argument;
                if (!textNode.R) {
                    result = false;
                } else {
                    // With a session present, two commands go through the field's processor, and
                    // the new value is given both to the session and to the field's change
                    // callback.
                    f3.e0_2 session = textNode.Q.e;
                    if (session != null) {
                        List<f3.g_2> commands = d0_2.n(new f3.g_2[]{new f3.h_2(), new f3.a_2(replacement, 1)});
                        m0.v0_2 fieldState = textNode.Q;
                        androidx.room.b_2 processor = fieldState.d;
                        m0.t_2 onValueChange = fieldState.v;
                        f3.a0_2 newValue = processor.s(commands);
                        session.a(null, newValue);
                        onValueChange.invoke(newValue);
                    } else {
                        // No input session: splice the replacement into the current selection.
                        f3.a0_2 current = textNode.P;
                        CharSequence currentText = current.a.z;
                        long selection = current.b;
                        int rangeMarker = b3.u0_2.c;
                        // The selection is a long with the start in the high 32 bits and the end
                        // in the low 32 bits. For example, "abcdef" with start 2 and end 4 and a
                        // replacement of "XY" gives "abXYef". The cursor then lands collapsed at 2
                        // + 2 = 4.
                        int start = (int) (selection >> 32);
                        int end = (int) (selection & 0xffffffffL);
                        // A reversed selection (end before start) is rejected before any text is
                        // built.
                        if (end < start) {
                            throw new IndexOutOfBoundsException(b0.h_2.j("End index (", ") is less than start index (", ").", end, start));
                        }
                        String updated = new StringBuilder().append(currentText, 0, start).append(replacement).append(currentText, end, currentText.length()).toString();
                        int cursor = ((int) (textNode.P.b >> 32)) + replacement.z.length();
                        long range = b3.l0_2.a(cursor, cursor);
                        textNode.Q.v.invoke(new f3.a0_2(range, updated, 4));
                    }
                }
                return Boolean.valueOf(result);

            /**
             * The value -1 marks firstIndex as unset, so only the first match stores its range's
             * i. Every match moves nextIndex to one past its range's z. For example, a range with
             * i 3 and z 5 gives 3 and 6. Each match is replaced by the empty string.
             */
            case 18:
                vj.b0_2 firstIndex = (vj.b0_2) receiver;
                vj.b0_2 nextIndex = (vj.b0_2) captured;
                kotlin.text.n_2 match = (kotlin.text.n_2) argument;
                if (firstIndex.i == -1) {
                    firstIndex.i = match.c().i;
                }
                nextIndex.i = match.c().z + 1;
                return "";

            case 21:
                ((c0.o_2) receiver).c((c0.q_2) captured);
                return a1_2.a;

            /**
             * Kinds 22 and 23 differ only in what is drawn: the captured path itself, or the
             * outline's f. Both call x1 first and then pass the brush, 0.0f, null and 60 to s0.
             */
            case 22:
                y1.q0_2 path = (y1.q0_2) receiver;
                y1.q_2 brush = (y1.q_2) captured;
                a2.d_2 drawScope = (a2.d_2) argument;
                drawScope.x1();
                a2.g_2.s0(drawScope, path, brush, 0.0f, null, 60);
                return a1_2.a;

            case 23:
                y1.l0_2 outline = (y1.l0_2) receiver;
                y1.q_2 outlineBrush = (y1.q_2) captured;
                a2.d_2 outlineScope = (a2.d_2) argument;
                outlineScope.x1();
                a2.g_2.s0(outlineScope, outline.f, outlineBrush, 0.0f, null, 60);
                return a1_2.a;

            case 24:
                ((c0.o_2) receiver).c((c0.g_2) captured);
                return a1_2.a;

            // default (session 4): kotlinx.coroutines.android's HandlerContext cancellation handler (removes the
            // posted block from the main handler); no project kind reaches it.
            default:
                /**
                 * Although default stands above cases 4 and 5, Java still picks those labels when
                 * they match. Only kinds with no case label reach this branch.
                 */
                xm.d_2 handlerContext = (xm.d_2) receiver;
                androidx.work.impl.d_2 pendingTask = (androidx.work.impl.d_2) captured;
                handlerContext.A.removeCallbacks(pendingTask);
                return a1_2.a;
            // Kinds 4 and 5: accompanist-permissions' permission-result callback and launcher attach, built only by
            // the library body that R8 had inlined into app/search/ui/VoiceSearchBarKt (now VoiceSearchBarKtLibraryCopies).
            case 4:
                /**
                 * The status from a() is written to A before onChange receives the checked value.
                 */
                o8.c_2 holder = (o8.c_2) receiver;
                uj.l_2 onChange = (uj.l_2) captured;
                Boolean checked = (Boolean) argument;
                o8.g_2 status = holder.a();
                holder.A.setValue(status);
                onChange.invoke(checked);
                return Unit.INSTANCE;
            case 5:
                /**
                 * The launcher is kept in the holder's B. A kind-7 object holding the holder is
                 * returned.
                 */
                o8.c_2 launcherHolder = (o8.c_2) receiver;
                d.l_2 launcher = (d.l_2) captured;
                launcherHolder.B = launcher;
                return new u0_2(7, launcherHolder);
