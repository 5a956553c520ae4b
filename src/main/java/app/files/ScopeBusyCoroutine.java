/*
 * One coroutine class serves two Boolean flow collectors of ScanScopeManagerActivity, chosen by
 * kind. Kind 0 shows or hides the loading bar. Any other kind shows or hides the scope busy
 * status, then refreshes the action state and logs the source id with the flag. Each emission goes
 * through create, which unboxes the value into active on a new instance; invokeSuspend then runs
 * at once and returns Unit.
 */
package app.files;

import android.view.View;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScopeBusyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Unboxed in create, so a null emission would throw NullPointerException there before any UI
     * is touched.
     */
    public boolean active;

    // 0 = loading bar, otherwise busy status
    public final int kind;

    public final ScanScopeManagerActivity activity;

    public ScopeBusyCoroutine(ScanScopeManagerActivity activity, Continuation continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Boolean bool = ((Boolean) obj);
        Continuation continuation = (Continuation) obj2;
        switch (kind) {
            case 0:
                ScopeBusyCoroutine loadingCoroutine = (ScopeBusyCoroutine) create(bool, continuation);
                Unit unit = Unit.INSTANCE;
                loadingCoroutine.invokeSuspend(unit);
                return unit;

            default:
                ScopeBusyCoroutine busyCoroutine = (ScopeBusyCoroutine) create(bool, continuation);
                Unit unit2 = Unit.INSTANCE;
                busyCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean zBooleanValue;
        switch (kind) {
            case 0:
                zBooleanValue = ((Boolean) obj).booleanValue();

                ScopeBusyCoroutine loadingCoroutine = new ScopeBusyCoroutine(activity, continuation, 0);
                loadingCoroutine.active = zBooleanValue;
                return loadingCoroutine;

            default:
                zBooleanValue = ((Boolean) obj).booleanValue();

                // Any kind other than 0 is stored as 1.
                ScopeBusyCoroutine busyCoroutine = new ScopeBusyCoroutine(activity, continuation, 1);
                busyCoroutine.active = zBooleanValue;
                return busyCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                boolean loading = active;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                View view = activity.loadingBar;
                // loadingBar is a late-initialized view; collecting before it is assigned throws
                // UninitializedPropertyAccessException instead of skipping the update.
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingBar");
                    throw null;
                }
                // true maps to VISIBLE (0), false to GONE (8).
                view.setVisibility(loading ? 0 : 8);
                return unit;

            default:
                boolean z = active;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                ScanScopeManagerActivity scanScopeManagerActivity = activity;
                // The busy status view is looked up by id on every emission rather than held in a
                // field.
                scanScopeManagerActivity.findViewById(com.garretec.tv.R.id.scope_busy_status).setVisibility(z ? 0 : 8);
                // refreshActionState runs after every busy change, once the status view already
                // shows the new flag.
                scanScopeManagerActivity.refreshActionState();
                Timber.d("[ScopeBusy] manager sourceId=%s busy=%s", new Object[]{scanScopeManagerActivity.sourceId, Boolean.valueOf(z)});
                return unit;
        }
    }
}
