/*
 * Suspend lambda that shows a busy flag on a ScanScopeManagerActivity, with kind choosing the
 * indicator. Kind 0 shows or hides the activity's loadingBar. Kind 1 shows or hides the
 * scope_busy_status view, refreshes the activity's action state and logs the source id with the
 * flag. invoke unboxes the Boolean, creates a new instance through create with it stored in busy,
 * and runs that body at once, returning Unit.
 */
package app.filebrowser;

import android.view.View;

import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

public final class ScopeBusyStatusSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    /**
     * Flag received by invoke: true makes the indicator VISIBLE, and false makes it GONE, so it
     * takes no layout space.
     */
    public boolean busy;
    public final int kind;

    public final ScanScopeManagerActivity activity;

    public ScopeBusyStatusSuspend(ScanScopeManagerActivity scanScopeManagerActivity, kotlin.coroutines.Continuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.activity = scanScopeManagerActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ScopeBusyStatusSuspend next = (ScopeBusyStatusSuspend) create(Boolean.valueOf(booleanValue), (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit = Unit.INSTANCE;
                next.invokeSuspend(unit);
                return unit;
            default:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ScopeBusyStatusSuspend next2 = (ScopeBusyStatusSuspend) create(Boolean.valueOf(booleanValue2), (kotlin.coroutines.Continuation) obj2);
                kotlin.Unit unit2 = Unit.INSTANCE;
                next2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.kind) {
            case 0:
                ScopeBusyStatusSuspend next = new ScopeBusyStatusSuspend(this.activity, continuation, 0);
                next.busy = ((Boolean) obj).booleanValue();
                return next;
            default:
                ScopeBusyStatusSuspend next2 = new ScopeBusyStatusSuspend(this.activity, continuation, 1);
                next2.busy = ((Boolean) obj).booleanValue();
                return next2;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                boolean z = this.busy;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                View view = this.activity.loadingBar;
                // loadingBar is a lateinit-style property: null here means it was never assigned,
                // so the Kotlin uninitialised-property exception is raised instead of updating the
                // view.
                if (view != null) {
                    view.setVisibility(z ? View.VISIBLE : View.GONE);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("loadingBar");
                throw null;
            default:
                boolean z2 = this.busy;
                kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                this.activity.findViewById(com.garretec.tv.R.id.scope_busy_status).setVisibility(z2 ? View.VISIBLE : View.GONE);
                // updateActionState runs after every change of the flag, so whatever it computes
                // is re-evaluated against the new busy state; the log follows the UI update.
                this.activity.updateActionState();
                Timber.d("[ScopeBusy] manager sourceId=%s busy=%s", this.activity.sourceId, z2);
                return Unit.INSTANCE;
        }
    }
}
