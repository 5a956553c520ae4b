package app.files;

import android.view.View;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

/**
 * Coroutine body that mirrors a Boolean flow onto the scope manager screen. Kind 0 drives the
 * loading bar, and any other kind drives the busy status.
 */
public final class ScopeBusyCoroutine extends hj.j_2 implements tj.p_2 {

    public boolean active;

    // 0 = loading bar, otherwise busy status
    public final int kind;

    public final ScanScopeManagerActivity activity;

    public ScopeBusyCoroutine(ScanScopeManagerActivity activity, fj.d_2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        Boolean bool = ((Boolean) obj);
        fj.d_2 continuation = (fj.d_2) obj2;
        switch (kind) {
            case 0:
                ScopeBusyCoroutine loadingCoroutine = (ScopeBusyCoroutine) create(bool, continuation);
                zi.y0_2 unit = Unit.INSTANCE;
                loadingCoroutine.invokeSuspend(unit);
                return unit;

            default:
                ScopeBusyCoroutine busyCoroutine = (ScopeBusyCoroutine) create(bool, continuation);
                zi.y0_2 unit2 = Unit.INSTANCE;
                busyCoroutine.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final fj.d_2 create(Object obj, fj.d_2 continuation) {
        boolean zBooleanValue;
        switch (kind) {
            case 0:
                // Unboxing here means a null emission would throw. The flows feeding this must
                // emit only non-null Booleans.
                zBooleanValue = ((Boolean) obj).booleanValue();

                ScopeBusyCoroutine loadingCoroutine = new ScopeBusyCoroutine(activity, continuation, 0);
                loadingCoroutine.active = zBooleanValue;
                return loadingCoroutine;

            default:
                zBooleanValue = ((Boolean) obj).booleanValue();

                ScopeBusyCoroutine busyCoroutine = new ScopeBusyCoroutine(activity, continuation, 1);
                busyCoroutine.active = zBooleanValue;
                return busyCoroutine;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zi.y0_2 unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                boolean loading = active;
                gj.a_2 coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                View view = activity.loadingBar;
                if (view == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("loadingBar");
                    throw null;
                }
                // Android visibility: 0 is VISIBLE and 8 is GONE.
                view.setVisibility(loading ? 0 : 8);
                return unit;

            default:
                boolean z = active;
                gj.a_2 coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                ScanScopeManagerActivity scanScopeManagerActivity = activity;
                scanScopeManagerActivity.findViewById(com.garretec.tv.R.id.scope_busy_status).setVisibility(z ? 0 : 8);
                // Action state is refreshed on every busy change, so buttons follow the busy flag
                // in both directions.
                scanScopeManagerActivity.refreshActionState();
                Timber.d("[ScopeBusy] manager sourceId=%s busy=%s", new Object[]{scanScopeManagerActivity.sourceId, Boolean.valueOf(z)});
                return unit;
        }
    }
}
