/*
 * Coroutine bodies bound to a LocalBrowseFragment that reload its local videos; the non-zero
 * variant also shows a short toast afterwards. invoke builds a fresh instance through create,
 * which carries over the fragment and the variant, and runs invokeSuspend on it directly with
 * Unit. Neither body suspends, so each call finishes synchronously and returns Unit.
 */
package app.task;

import android.widget.Toast;

import com.garretec.tv.ui.browsing.LocalBrowseFragment;

import app.util2.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DeleteTask extends SuspendLambda implements Function2 {
    /**
     * 0 only reloads; any other value reloads and then shows the toast.
     */
    public final int id;
    public final LocalBrowseFragment fragment;

    public DeleteTask(LocalBrowseFragment localBrowseFragment, Continuation continuation, int i) {
        super(2, continuation);
        this.id = i;
        this.fragment = localBrowseFragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        switch (this.id) {
            case 0:
                DeleteTask reloadTask = (DeleteTask) create(obj, continuation);
                Unit unit = Unit.INSTANCE;
                reloadTask.invokeSuspend(unit);
                return unit;
            default:
                DeleteTask notifyTask = (DeleteTask) create(obj, continuation);
                Unit result = Unit.INSTANCE;
                notifyTask.invokeSuspend(result);
                return result;
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.id) {
            case 0:
                // create normalizes any non-zero id to 1, which takes the same default branch in
                // invokeSuspend.
                return new DeleteTask(this.fragment, continuation, 0);
            default:
                return new DeleteTask(this.fragment, continuation, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        LocalBrowseFragment localBrowseFragment = this.fragment;
        switch (this.id) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Called on the resume value before any work, so anything it throws skips the
                // reload.
                AppUtils.throwIfFailed(obj);
                localBrowseFragment.loadLocalVideos();
                return unit;
            default:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                localBrowseFragment.loadLocalVideos();
                // requireContext throws if the fragment is no longer attached; a duration of 0 is
                // Toast.LENGTH_SHORT.
                Toast.makeText(localBrowseFragment.requireContext(), "\u522e\u524a\u5b8c\u6210", 0).show();
                return unit;
        }
    }
}
