/*
 * Coroutine body that reloads a LocalBrowseFragment's local videos; variant 1 also shows a short
 * toast afterwards. invoke calls create to get a fresh instance bound to the given continuation,
 * keeping fragment and variant, and then runs invokeSuspend with Unit. invokeSuspend rethrows a
 * failed incoming result before touching the fragment, never suspends, and returns Unit.
 */
package app.tasks;

import android.widget.Toast;

import com.garretec.tv.ui.browsing.LocalBrowseFragment;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.coroutine2.SuspendLambdaBase;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Suspend block that reloads the local videos of a {@link LocalBrowseFragment};
 * variant 1 also shows a completion toast.
 */
public final class CacheClearJob extends SuspendLambdaBase implements Function2 {
    /**
     * Only 0 is tested in create and invokeSuspend, so every other value behaves like 1.
     */
    public final int variant;
    public final LocalBrowseFragment fragment;

    public CacheClearJob(LocalBrowseFragment owner, Continuation continuation, int variant) {
        super(2, continuation);
        this.variant = variant;
        this.fragment = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return ((CacheClearJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((CacheClearJob) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object p1, Continuation p2) {
        switch (this.variant) {
            case 0: return new CacheClearJob(this.fragment, p2, 0);
            default: return new CacheClearJob(this.fragment, p2, 1);
        }
    }

    @Override
    public final Object invokeSuspend(Object p1) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // throwOnFailure rethrows when the resumed value is a failure, so loadLocalVideos
                // runs only after a successful start.
                ResultKt.throwOnFailure(p1);
                this.fragment.loadLocalVideos();
                break;
            default:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(p1);
                this.fragment.loadLocalVideos();
                // Shown only after loadLocalVideos has returned, using the fragment's d0 as the
                // toast context.
                Toast.makeText(this.fragment.d0(), "刮削完成", Toast.LENGTH_SHORT).show();
                break;
        }
        return Unit.INSTANCE;
    }
}
