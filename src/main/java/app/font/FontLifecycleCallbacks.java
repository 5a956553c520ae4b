/*
 * Serves two roles chosen by constructor. With kind 0 it keeps a map from each started activity to
 * a FontApplier bound to its decor view; with kind 1 it records living activities in an
 * ActivityTracker. For kind 0, onActivityStarted creates and registers the binding once per
 * activity when a non-default font is saved. onActivityDestroyed tears it down by cancelling its
 * scope, detaching the layout listener and clearing tracked views. For kind 1, creation adds the
 * activity, and destruction removes it under the tracker's lock and wakes waiters; the remaining
 * callbacks only check their arguments.
 */
package app.font;

import app.settings.SuspendTaskLambda;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import app.lifecycle.ActivityTracker;

import java.util.LinkedHashMap;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;

public final class FontLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    public final int kind;
    /**
     * A LinkedHashMap of Activity to FontApplier for kind 0, the ActivityTracker for kind 1; the
     * casts in each callback rely on kind matching this.
     */
    public final Object state;

    public FontLifecycleCallbacks() {
        this.kind = 0;
        this.state = new LinkedHashMap();
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        int idx = this.kind;
        Object obj = this.state;
        Intrinsics.checkNotNullParameter(activity, "activity");
        switch (idx) {
            case 0:
                // Removing the entry also drops the strong reference to the activity held as its
                // key.
                FontApplier applier = (FontApplier) ((LinkedHashMap) obj).remove(activity);
                if (applier != null) {
                    WeakHashMap weakHashMap = applier.originalTypefaces;
                    CoroutineScopeKt.cancel(applier.scope, null);
                    View targetView = applier.view;
                    // ViewTreeObserver throws IllegalStateException when used after it is no
                    // longer alive, so detaching is skipped in that case.
                    if (targetView.getViewTreeObserver().isAlive()) {
                        targetView.getViewTreeObserver().removeOnGlobalLayoutListener(applier);
                    }
                    // Size is read before clear so the log reports how many views had been themed.
                    timber.log.Timber.Forest.i("[InterfaceFont] native binding disposed page=%s tracked=%d", new Object[]{applier.pageName, weakHashMap.size()});
                    weakHashMap.clear();
                }
                break;
            default:
                ActivityTracker activityTracker = (ActivityTracker) obj;
                activityTracker.lock.lock();
                try {
                    activityTracker.activities.remove(activity);
                    // Wakes every thread waiting on the tracker's condition so it can re-check the
                    // activity set after this removal.
                    activityTracker.condition.signalAll();
                } finally {
                    activityTracker.lock.unlock();
                }
                break;
        }
    }

    public FontLifecycleCallbacks(ActivityTracker obj) {
        this.kind = 1;
        this.state = obj;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInfoState) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                FontSettings font = InterfaceFontManager.currentFont(activity);
                // nativeBinding mirrors the test in onActivityStarted: it is true exactly when a
                // binding will be created, for a non-default font.
                timber.log.Timber.Forest.i("[InterfaceFont] activity=%s font=%s sdk=%d nativeBinding=%s", new Object[]{activity.getClass().getSimpleName(),
                        font.id, Build.VERSION.SDK_INT, font != FontSettings.DEFAULT});
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                ((ActivityTracker) this.state).activities.add(activity);
                break;
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                LinkedHashMap<Activity, FontApplier> bindings = (LinkedHashMap<Activity, FontApplier>) this.state;
                // Activities are started again after each stop; this check keeps one applier per
                // activity until it is destroyed.
                if (bindings.containsKey(activity)) break;
                FontSettings font = InterfaceFontManager.currentFont(activity);
                if (font == FontSettings.DEFAULT) break;
                View view = activity.getWindow().getDecorView();
                Intrinsics.checkNotNullExpressionValue(view, "getDecorView(...)");
                String pageName = activity.getClass().getSimpleName();
                FontApplier applier = new FontApplier(view, font, pageName);
                // The listener is attached, the task launched and the map entry stored together,
                // and onActivityDestroyed undoes all three.
                view.getViewTreeObserver().addOnGlobalLayoutListener(applier);
                // Runs in the applier's own scope, so cancelling that scope on destroy stops it
                // too.
                SuspendTaskLambda task = new SuspendTaskLambda(applier, null, 12);
                BuildersKt.launch(applier.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (kotlin.jvm.functions.Function2) task);
                bindings.put(activity, applier);
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                break;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "state");
                break;
            default:
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(outState, "outState");
                break;
        }
    }
}
