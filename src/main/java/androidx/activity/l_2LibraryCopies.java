/*
 * Library code that stood among the cases of androidx/activity/l_2 (an R8-merged Runnable class), moved here
 * whole with the imports only they use (NOTES item 14): cases 0 to 3 and 5 to 25 (androidx.activity's
 * fully-drawn reporter, Compose UI's measure and layout, emoji2's font load, fragment transitions and
 * lifecycle dispatch, ProcessLifecycleOwner, Media3's listener, analytics, audio, DRM, HLS, video and UI
 * runnables, Room's invalidation tracker, Material's carousel, side sheet and time picker). No project file
 * builds l_2 with these cases (the project builds 27 and 28), and in the build the libraries run their own
 * classes. Kept out of the build as a copy. The switch around them is l_2.run().
 */
package androidx.activity;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.os.Trace;
import android.util.Log;
import android.view.Surface;
import androidx.compose.ui.platform.k0_2;
import androidx.compose.ui.platform.o2_2;
import androidx.fragment.app.a2_2;
import androidx.fragment.app.d1_2;
import androidx.fragment.app.i0_2;
import androidx.fragment.app.p1_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.p0_2;
import androidx.media3.common.g4_2;
import androidx.media3.exoplayer.audio.s0_2;
import androidx.media3.ui.DefaultTimeBar;
import androidx.media3.ui.PlayerView;
import androidx.room.g2_2;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import collect.CollectionUtils;
import coroutine.CoroutineLauncher;
import drag.DragHelper;
import emoji.FontInfoHolder;
import app.coroutine.PanelController;
import app.media.MediaUtilsKt;
import pr.MiscUtils;
import app.support.AppUtils;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
            /**
             * The stored Runnable runs at most once. A is set to null after it returns, so a later
             * run finds null and does nothing, but a throw from run() leaves A set.
             */
            case 0:
                m_2 drawnExecutor = (m_2) this.A;
                Runnable runnable = drawnExecutor.A;
                if (runnable != null) {
                    runnable.run();
                    drawnExecutor.A = null;
                    break;
                }
                break;
            case 1:
                r_2.c((r_2) this.A);
                break;
            case 2:
                /**
                 * Each call sits in its own trace section that is closed in finally, so a throw
                 * still ends the section. i0 goes back to false only after both calls return.
                 */
                k0_2 ownerView = (k0_2) this.A;
                Trace.beginSection("measureAndLayout");
                try {
                    ownerView.C.a(true);
                } finally {
                    Trace.endSection();
                }
                Trace.beginSection("checkForSemanticsChanges");
                try {
                    ownerView.n();
                } finally {
                    Trace.endSection();
                }
                ownerView.i0 = false;
                break;
            case 3:
                // Loads the emoji font and hands the built metadata (or the failure) to the callback.
                androidx.emoji2.text.a0_2 fontLoader = (androidx.emoji2.text.a0_2) this.A;
                /**
                 * With no callback in h there is nothing to report to, so the load is skipped. The
                 * check holds the lock in d that guards h.
                 */
                Object lock = fontLoader.d;
                synchronized (lock) {
                    if (fontLoader.h == null) {
                        return;
                    }
                }
                try {
                    androidx.core.provider.j_2 fontInfo = fontLoader.c();
                    int status = fontInfo.e;
                    if (status == 2) {
                        synchronized (fontLoader.d) {
                        }
                    }
                    // Any status other than 0 throws here. The outer catch turns that into
                    // onFailure on the callback and then b(), the same final step as on success.
                    if (status != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + status + ")");
                    }
                    PanelController metadataRepo;
                    // Three trace sections nest here. Each catch ends the section it opened before
                    // rethrowing, and this block's own catch ends the buildTypeface section, so
                    // every path closes what it began.
                    try {
                        Method method = androidx.core.os.l_2.b;
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        fontLoader.c.getClass();
                        Context context = fontLoader.a;
                        androidx.core.provider.j_2[] fonts = {fontInfo};
                        FontInfoHolder fontInfoHolder = androidx.core.graphics.f_2.a;
                        Trace.beginSection(MiscUtils.traceSection("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = androidx.core.graphics.f_2.a.createFromFontInfo(context, fonts, 0);
                        } catch (Throwable typefaceError) {
                            Trace.endSection();
                            throw typefaceError;
                        }
                        Trace.endSection();
                        MappedByteBuffer buffer = CollectionUtils.mapFile(fontLoader.a, fontInfo.a);
                        // A null mapped buffer or typeface fails the whole load, which reaches the
                        // failure callback.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadataRepo = new PanelController(typeface, MediaUtilsKt.readMetadata(buffer));
                        } catch (Throwable repoError) {
                            Method method2 = androidx.core.os.l_2.b;
                            Trace.endSection();
                            throw repoError;
                        }
                        Trace.endSection();
                    } catch (Throwable buildError) {
                        Method method3 = androidx.core.os.l_2.b;
                        Trace.endSection();
                        throw buildError;
                    }
                    Trace.endSection();
                    // h is read again under the lock rather than reused from the first check. A
                    // null h at this point drops the built result.
                    synchronized (fontLoader.d) {
                        AppUtils callback = fontLoader.h;
                        if (callback != null) {
                            callback.onEvent(metadataRepo);
                        }
                    }
                    fontLoader.b();
                    return;
                } catch (Throwable loadError) {
                    synchronized (fontLoader.d) {
                        AppUtils failureCallback = fontLoader.h;
                        if (failureCallback != null) {
                            failureCallback.onFailure(loadError);
                        }
                    }
                    fontLoader.b();
                    return;
                }
            case 5:
                p1_2.a(4, (ArrayList) this.A);
                break;
            case 6:
                androidx.fragment.app.p_2 transitionEffect = (androidx.fragment.app.p_2) this.A;
                /**
                 * The verbose line is logged only when d1_2.N(2) returns true. Each element's i
                 * then receives c(transitionEffect), in list order.
                 */
                if (d1_2.N(2)) {
                    Log.v("FragmentManager", "Transition for all operations has completed");
                }
                Iterator it = ((ArrayList) transitionEffect.c).iterator();
                while (it.hasNext()) {
                    ((a2_2) ((androidx.fragment.app.q_2) it.next()).i).c(transitionEffect);
                }
                break;
            case 7:
                i0_2 fragment = (i0_2) this.A;
                /**
                 * C is cleared after it is handed to t(), so a second run passes null rather than
                 * the same value again.
                 */
                fragment.p0.D.t(fragment.C);
                fragment.C = null;
                break;
            case 8:
                /**
                 * Each element is touched only by getClass(), which throws NullPointerException on
                 * a null element. Nothing else happens in this loop.
                 */
                Iterator it2 = ((ArrayList) ((d1_2) this.A).o).iterator();
                while (it2.hasNext()) {
                    ((z0_2) it2.next()).getClass();
                }
                break;
            case 9:
                p0_2 processOwner = (p0_2) this.A;
                androidx.lifecycle.a0_2 lifecycleRegistry = processOwner.E;
                /**
                 * Pause and stop are separate checks. With A and i both 0, one run dispatches
                 * ON_PAUSE and then ON_STOP. With A above 0, B already true and i at 0, only
                 * ON_STOP is sent.
                 */
                if (processOwner.A == 0) {
                    processOwner.B = true;
                    lifecycleRegistry.d(androidx.lifecycle.q_2.ON_PAUSE);
                }
                if (processOwner.i == 0 && processOwner.B) {
                    lifecycleRegistry.d(androidx.lifecycle.q_2.ON_STOP);
                    processOwner.C = true;
                    break;
                }
                break;
            case 10:
                androidx.media3.common.util.d0_2 listenerRef = (androidx.media3.common.util.d0_2) this.A;
                /**
                 * get() can yield null, and then no listener call is made.
                 */
                androidx.media3.common.util.c0_2 listener = (androidx.media3.common.util.c0_2) listenerRef.a.get();
                if (listener != null) {
                    listener.a(listenerRef.c.b());
                    break;
                }
                break;
            case 11:
                androidx.media3.exoplayer.analytics.x_2 analyticsCollector = (androidx.media3.exoplayer.analytics.x_2) this.A;
                androidx.media3.exoplayer.analytics.c_2 eventTime = analyticsCollector.x0();
                /**
                 * The same eventTime object goes to C0 and into the g4_2 built for it; E.d()
                 * follows.
                 */
                analyticsCollector.C0(eventTime, 1028, new g4_2(eventTime, 16));
                analyticsCollector.E.d();
                break;
            case 12:
                s0_2 audioSink = (s0_2) this.A;
                /**
                 * Below 300000 nothing happens. At or above it, s.b() runs and j0 restarts from 0:
                 * for example, 450000 triggers one call and becomes 0.
                 */
                if (audioSink.j0 >= 300000) {
                    audioSink.s.b();
                    audioSink.j0 = 0L;
                    break;
                }
                break;
            case 13:
                androidx.media3.exoplayer.drm.i_2 sessionReference = (androidx.media3.exoplayer.drm.i_2) this.A;
                /**
                 * B marks this reference as done, so a second run skips both the release through
                 * d(i) and the removal from C.n.
                 */
                if (!sessionReference.B) {
                    androidx.media3.exoplayer.drm.m_2 session = sessionReference.A;
                    if (session != null) {
                        session.d(sessionReference.i);
                    }
                    sessionReference.C.n.remove(sessionReference);
                    sessionReference.B = true;
                    break;
                }
                break;
            case 14:
                ((androidx.media3.exoplayer.drm.e_2) this.A).d(null);
                break;
            case 15:
                ((androidx.media3.exoplayer.hls.p_2) this.A).d();
                break;
            case 16:
                ((androidx.media3.exoplayer.video.e_2) this.A).g.a();
                break;
            case 17:
                ((androidx.media3.exoplayer.video.x_2) this.A).n--;
                break;
            case 18:
                androidx.media3.exoplayer.video.spherical.l_2 sphericalView = (androidx.media3.exoplayer.video.spherical.l_2) this.A;
                Surface surface = sphericalView.G;
                /**
                 * Listeners get z() only when a Surface existed. The texture is released before
                 * the surface, and both fields are nulled so a repeat run releases nothing.
                 */
                if (surface != null) {
                    Iterator it3 = sphericalView.i.iterator();
                    while (it3.hasNext()) {
                        ((androidx.media3.exoplayer.video.spherical.l_2.a_2) it3.next()).z();
                    }
                }
                SurfaceTexture surfaceTexture = sphericalView.F;
                if (surfaceTexture != null) {
                    surfaceTexture.release();
                }
                if (surface != null) {
                    surface.release();
                }
                sphericalView.F = null;
                sphericalView.G = null;
                break;
            case 19:
                DefaultTimeBar defaultTimeBar = (DefaultTimeBar) this.A;
                int ignored = DefaultTimeBar.r0;
                defaultTimeBar.f(false);
                break;
            case 20:
                ((androidx.media3.ui.v_2) this.A).r();
                break;
            case 21:
                ((PlayerView) this.A).invalidate();
                break;
            case 22:
                androidx.room.a2_2 tracker = (androidx.room.a2_2) this.A;
                boolean hasObservers = tracker.c > 0;
                /**
                 * compareAndSet is evaluated first, so p becomes true even when c is 0 and then
                 * nothing launches. With c above 0, only the run that wins the swap launches g2_2
                 * in the scope from l.
                 */
                if (tracker.p.compareAndSet(false, true) && hasObservers) {
                    CoroutineLauncher.launch(tracker.l.getCoroutineScope(), tracker.s, null, new g2_2(tracker, null, 0), 2);
                    break;
                }
                break;
            case 23:
                ((CarouselLayoutManager) this.A).n1();
                break;
            case 24:
                o2_2 settleRunnable = (o2_2) this.A;
                /**
                 * c is reset first. While the drag helper is still settling, a(b) is called again;
                 * only otherwise, with h equal to 2, is r(b) called on the behavior.
                 */
                settleRunnable.c = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) settleRunnable.e;
                DragHelper dragHelper = sideSheetBehavior.i;
                if (dragHelper != null && dragHelper.isSettling()) {
                    settleRunnable.a(settleRunnable.b);
                    break;
                } else if (sideSheetBehavior.h == 2) {
                    sideSheetBehavior.r(settleRunnable.b);
                    break;
                }
                break;
            case 25:
                ((com.google.android.material.timepicker.d_2) this.A).h();
                break;

// Case 28, moved here later (NOTES item 14): Compose UI's text input service, which applies the queued IME
// commands (start or stop input, show or hide the keyboard) on the next frame. Nothing builds l_2(28).
import buffers.ImeState;
import query.ImeCommand;
import query.ImeRequest;
import query.InputMethodController;
import base.Lazy2;
            case 28:
                /**
                 * pendingTask is cleared before anything else, including before the early return
                 * below.
                 */
                ImeRequest imeRequest = (ImeRequest) this.A;
                InputMethodController controller = imeRequest.controller;
                imeRequest.pendingTask = null;
                ImeState commands = imeRequest.commands;
                View view = imeRequest.view;
                // Another focused text editor owns the keyboard: drop the queued commands.
                if (!view.isFocused()) {
                    // If view itself is focused, nothing in the window has focus, or the focused
                    // view is not a text editor, the queued commands are applied.
                    View focusedView = view.getRootView().findFocus();
                    if (focusedView != null && focusedView.onCheckIsTextEditor()) {
                        commands.clear();
                        return;
                    }
                }
                Object[] items = commands.items;
                int size = commands.size;
                Boolean showKeyboard = null;
                /**
                 * The loop folds the queue into one outcome. Ordinals 0 and 1 set both bool and
                 * showKeyboard, to TRUE and FALSE respectively. Ordinals 2 and 3 change
                 * showKeyboard only while bool is not FALSE. For example, [1, ShowKeyboard] leaves
                 * both FALSE.
                 */
                for (int index = 0; index < size; index++) {
                    ImeCommand imeCommand = (ImeCommand) items[index];
                    int ordinal = imeCommand.ordinal();
                    if (ordinal == 0) {
                        bool = Boolean.TRUE;
                        showKeyboard = bool;
                    } else if (ordinal == 1) {
                        bool = Boolean.FALSE;
                        showKeyboard = bool;
                    } else if (ordinal == 2 || ordinal == 3) {
                        if (!Checks.areEqual(bool, Boolean.FALSE)) {
                            showKeyboard = Boolean.valueOf(imeCommand == ImeCommand.ShowKeyboard);
                        }
                    } else {
                        // Any other ordinal throws before the clear below, so the queue keeps its
                        // commands for that run.
                        throw new androidx.fragment.app.e0_2();
                    }
                }
                /**
                 * The queue is emptied before any effect runs, so a throw from the effects leaves
                 * no stale commands behind.
                 */
                commands.clear();
                /**
                 * restartInput comes before the keyboard call when bool is TRUE and after it when
                 * bool is FALSE; with bool null there is no restart. For example, [0,
                 * ShowKeyboard] restarts input and then runs f().
                 */
                if (Checks.areEqual(bool, Boolean.TRUE)) {
                    ((InputMethodManager) ((Lazy2) controller.inputMethodManager).getValue()).restartInput((View) controller.view);
                }
                if (showKeyboard != null) {
                    // The f() branch runs for true and b() for false. A null showKeyboard, as
                    // after an empty queue, calls neither.
                    if (showKeyboard.booleanValue()) {
                        ((androidx.core.view.e_2) ((androidx.core.view.e_2) controller.keyboardController).a).f();
                    } else {
                        ((androidx.core.view.e_2) ((androidx.core.view.e_2) controller.keyboardController).a).b();
                    }
                }
                if (Checks.areEqual(bool, Boolean.FALSE)) {
                    ((InputMethodManager) ((Lazy2) controller.inputMethodManager).getValue()).restartInput((View) controller.view);
                }
                break;
