/*
 * Function1 with three behaviours chosen by i, where the flag z and the untyped slots A, B and C
 * mean different things in each mode. Mode 0 is a draw callback. It draws the content, then, if
 * the Function0 in A returns true, it draws the region in B with the paint in C, mirrored
 * horizontally when z is set. Mode 1 takes a Throwable: it may record a stop reason on a
 * Pedometer, and when z is set and a label exists, it ends an async trace section. Mode 2 is set
 * only by the four-argument constructor and runs as a DisposableEffect body. It registers a
 * lifecycle observer at most once and returns a result built around the state.
 */
package androidx.compose.foundation.text.selection;

import android.os.Build;
import android.os.Trace;

import androidx.lifecycle.LifecycleOwner;

import app.compat.util.CompatUtils;
import app.detail.DestroyObserver;
import app.detail.HeroViewModel;
import drawing.DrawSession;
import drawing.Layer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import geometry.Transform;
import graphics.Paint2;
import graphics.SelectionRegion;
import internal.HashCombiner;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import app.compose.runtime.BooleanState;
import app.compose.runtime.ComposableScope;
import app.settings.DefaultProviders;
import trace.AsyncTrace;
import work.Counter;
import work.Pedometer;

public final class a_2 implements Function1 {
    /**
     * Holds a Function0 in mode 0, a Pedometer in mode 1 and a HeroViewModel in mode 2.
     */
    public final Object A;
    public final boolean z;
    public final int i;
    /**
     * Holds a SelectionRegion in mode 0, a String trace label in mode 1 and a LifecycleOwner in
     * mode 2.
     */
    public final Object B;
    /**
     * Holds a Paint2 in mode 0, a j0_2 work session in mode 1 and a BooleanState that stores a
     * cancel action in mode 2.
     */
    public final Object C;

    /**
     * This constructor always selects mode 2. Modes 0 and 1 come only through the five-argument
     * constructor.
     */
    public a_2(boolean z, HeroViewModel heroViewModel, LifecycleOwner lifecycleOwner, BooleanState booleanState) {
        this.i = 2;
        this.z = z;
        this.A = heroViewModel;
        this.B = lifecycleOwner;
        this.C = booleanState;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.i) {
            case 0:
                DrawSession drawSession = (DrawSession) obj;
                drawSession.drawContent();
                Function0 function0 = (Function0) this.A;
                boolean booleanValue = ((Boolean) function0.invoke()).booleanValue();
                SelectionRegion selectionRegion = (SelectionRegion) this.B;
                Paint2 paint2 = (Paint2) this.C;
                // When the Function0 returns false, only the content is drawn.
                if (booleanValue) {
                    boolean z = this.z;
                    if (!z) {
                        drawSession.drawRegion(selectionRegion, paint2);
                    } else {
                        long center = drawSession.getCenter();
                        Layer drawContext = drawSession.getDrawContext();
                        long size = drawContext.getSize();
                        // The canvas is saved before scaling, and the finally block restores it
                        // with the size captured earlier, so the mirror never carries over to
                        // later drawing, even if drawRegion throws.
                        drawContext.getCanvas().save();
                        try {
                            Transform transform = (Transform) drawContext.transform;
                            // mirror horizontally around the center
                            transform.scale(-1.0f, 1.0f, center);
                            drawSession.drawRegion(selectionRegion, paint2);
                        } finally {
                            HashCombiner.restoreTransform(drawContext, size);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Throwable th = (Throwable) obj;
                if (th instanceof androidx.work.impl.a0_2) {
                    // records the stop reason only while none is set yet
                    ((Pedometer) this.A).stopReason.compareAndSet(-256, ((androidx.work.impl.a0_2) th).i);
                }
                // The section being closed is keyed by the hash code of workSession.a, and the
                // same key is passed on both API paths.
                if (this.z && ((String) this.B) != null) {
                    String label = (String) this.B;
                    androidx.work.impl.j0_2 workSession = (androidx.work.impl.j0_2) this.C;
                    Counter counter = workSession.e.m;
                    int hashCode = workSession.a.hashCode();
                    counter.getClass();
                    if (Build.VERSION.SDK_INT >= 29) {
                        AsyncTrace.endAsyncSection(hashCode, CompatUtils.truncateLabel(label));
                    } else {
                        // before API 29 the async trace end is only reachable by reflection
                        String truncated = CompatUtils.truncateLabel(label);
                        Class cls = Long.TYPE;
                        Class[] clsArr = {cls, String.class, Integer.TYPE};
                        try {
                            // The reflected Method is cached in CompatUtils.traceEndMethod, so the
                            // lookup runs only while the cache is null. A failed lookup or call is
                            // logged and not rethrown.
                            if (CompatUtils.traceEndMethod == null) {
                                CompatUtils.traceEndMethod = Trace.class.getMethod("asyncTraceEnd", clsArr);
                            }
                            CompatUtils.traceEndMethod.invoke(null, new Object[]{Long.valueOf(CompatUtils.traceTagApp), truncated, Integer.valueOf(hashCode)});
                        } catch (Exception e) {
                            CompatUtils.logReflectionError(e, "asyncTraceEnd");
                        }
                    }
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((ComposableScope) obj, "$this$DisposableEffect");
                BooleanState booleanState = (BooleanState) this.C;
                // Registration happens only when z is set and no cancel action is stored yet, so
                // later runs do not add a second observer.
                if (this.z && ((Function0) booleanState.getValue()) == null) {
                    LifecycleOwner lifecycleOwner = (LifecycleOwner) this.B;
                    HeroViewModel heroViewModel = (HeroViewModel) this.A;
                    androidx.lifecycle.z_2 lifecycle = lifecycleOwner.b();
                    heroViewModel.getClass();
                    Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
                    Object cancel;
                    // A lifecycle that is already destroyed gets a DefaultProviders(21) value
                    // instead of a new observer.
                    if (lifecycle.d == androidx.lifecycle.r_2.DESTROYED) {
                        cancel = new DefaultProviders(21);
                    } else {
                        DestroyObserver destroyObserver = new DestroyObserver(heroViewModel, lifecycle);
                        // The registered flag makes sure activeCount is incremented and
                        // updateState(true) is called at most once per observer.
                        if (!destroyObserver.registered) {
                            lifecycle.a(destroyObserver);
                            heroViewModel.activeCount++;
                            heroViewModel.updateState(true);
                            destroyObserver.registered = true;
                        }
                        // The stored value is a callable reference to DestroyObserver.cancel, held
                        // in booleanState.
                        cancel = new androidx.compose.ui.platform.r_2(0, destroyObserver, DestroyObserver.class, "cancel", "cancel()V", 0, 0, 3);
                    }
                    booleanState.setValue(cancel);
                }
                // This is returned on every run, including runs that skip registration, and it
                // wraps booleanState.
                return new androidx.compose.ui.platform.u0_2(2, booleanState);
        }
    }

    public a_2(Object obj, boolean z, Object obj2, Object obj3, int i) {
        this.i = i;
        this.A = obj;
        this.z = z;
        this.B = obj2;
        this.C = obj3;
    }
}
