/*
 * One coroutine class serves four unrelated three-argument lambdas, and the state value picks
 * which one runs. t builds a fresh instance with the same state, stores the arguments in L$0/L$1
 * and runs invokeSuspend at once, with no suspension. Branches 0 and 1 combine their two inputs
 * into a value. Branch 2 reports a failed home media load to a HomeViewModel. Branch 3 reports a
 * failed version resolve to a MediaVersionController. Branches 2 and 3 take their target from L$1
 * of the instance t is called on.
 */
package app.player2;

import app.episodes.MediaVersionController;
import app.episodes.DetailVersionState;
import app.home2.HomeErrorState;
import app.home2.HomeViewModel;
import app.log.Loggers;
import app.util2.AppUtils;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class LoadFailureHandler extends ij.j_2 implements uj.q_2 {
    public Object L$0;
    public Object L$1;
    /**
     * Selects the branch in both t and invokeSuspend; 0, 1 and 2 are matched explicitly and every
     * other value falls to the version-controller branch.
     */
    public final int state;

    public LoadFailureHandler(int arity, gj.d_2 continuation, int i) {
        super(arity, continuation);
        this.state = i;
    }

    /**
     * Constructor for branches 2 and 3: arity is fixed at 3 and the target object is kept in L$1,
     * so t can hand it on to the instance it creates.
     */
    public LoadFailureHandler(Object target, gj.d_2 continuation, int i) {
        super(3, continuation);
        this.state = i;
        this.L$1 = target;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        int i = this.state;
        aj.a1_2 unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                List list = (List) this.L$0;
                String str = (String) this.L$1;
                hj.a_2 coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                return new aj.c0_2(list, str);
            case 1:
                Map map = (Map) this.L$0;
                Set set = (Set) this.L$1;
                hj.a_2 coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                return kotlin.collections.d0_2.t(map.keySet(), (Iterable) set);
            case 2:
                Throwable th = (Throwable) this.L$0;
                hj.a_2 coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                HomeViewModel homeViewModel = (HomeViewModel) this.L$1;
                AppUtils.throwIfFailed(obj);
                // The full throwable goes only to the log, while the UI state receives a fixed
                // error message.
                Loggers.instance.error(th, "[HomeLoad] media observation failed; explicit refresh remains available");
                homeViewModel.rowsState.q(null, new HomeErrorState("媒体库加载失败，请重试"));
                return unit;
            default:
                Throwable th2 = (Throwable) this.L$0;
                hj.a_2 coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppUtils.throwIfFailed(obj);
                // Cancellation is rethrown so that coroutine cancellation propagates instead of
                // being recorded as a resolve failure.
                if (th2 instanceof CancellationException) {
                    throw (CancellationException) th2;
                }
                Loggers.instance.warn("[DetailVersions] resolve FAIL reason=%s", th2.getClass().getSimpleName());
                MediaVersionController mediaVersionController = (MediaVersionController) this.L$1;
                mediaVersionController.setState(DetailVersionState.copy(mediaVersionController.state, null, null, true, 11));
                return unit;
        }
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        switch (this.state) {
            case 0: {
                // Branches 0 and 1 use both arguments and return whatever invokeSuspend builds.
                LoadFailureHandler loadFailureHandler = new LoadFailureHandler(3, (gj.d_2) obj3, 0);
                loadFailureHandler.L$0 = (List) obj;
                loadFailureHandler.L$1 = (String) obj2;
                return loadFailureHandler.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                LoadFailureHandler loadFailureHandler2 = new LoadFailureHandler(3, (gj.d_2) obj3, 1);
                loadFailureHandler2.L$0 = (Map) obj;
                loadFailureHandler2.L$1 = (Set) obj2;
                return loadFailureHandler2.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                // Branches 2 and 3 ignore the first argument, treat the second as the Throwable
                // and always return Unit; this.L$1 must already hold the target, so the receiver
                // must have been built with the target constructor.
                LoadFailureHandler loadFailureHandler3 = new LoadFailureHandler((HomeViewModel) this.L$1, (gj.d_2) obj3, 2);
                loadFailureHandler3.L$0 = (Throwable) obj2;
                aj.a1_2 unit = Unit.INSTANCE;
                loadFailureHandler3.invokeSuspend(unit);
                return unit;
            }
            default: {
                LoadFailureHandler loadFailureHandler4 = new LoadFailureHandler((MediaVersionController) this.L$1, (gj.d_2) obj3, 3);
                loadFailureHandler4.L$0 = (Throwable) obj2;
                aj.a1_2 unit2 = Unit.INSTANCE;
                loadFailureHandler4.invokeSuspend(unit2);
                return unit2;
            }
        }
    }
}
