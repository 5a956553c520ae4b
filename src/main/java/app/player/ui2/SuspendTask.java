/*
 * Holds four small coroutine bodies, chosen by the id passed at construction. t takes three
 * arguments, builds a fresh SuspendTask with the same id, stores its inputs in L$0 and L$1, and
 * runs invokeSuspend at once. Id 0 returns a zi.b0_2 built from a list and a string, and id 1
 * passes a map's key set and a set to a collection helper. Id 2 handles a failed home media
 * observation by posting an error state, and id 3 handles a failed version resolution by updating
 * the controller's state.
 */
package app.player.ui2;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import app.episodes.DetailVersionState;
import app.episodes.MediaVersionController;
import app.home2.HomeErrorState;
import app.home2.HomeViewModel;
import kotlin.Unit;

public final class SuspendTask extends hj.j_2 implements tj.q_2 {
    public final int $id;
    /**
     * L$0 holds the first input (a list, a map or a Throwable); L$1 holds the second input or the
     * owner object.
     */
    public Object L$0;
    public Object L$1;

    public SuspendTask(int arity, fj.d_2 continuation, int i) {
        super(arity, continuation);
        this.$id = i;
    }

    /**
     * Used by the two error handlers: the arity is fixed at 3, and L$1 holds the owner, a
     * HomeViewModel or a MediaVersionController, that the handler writes to.
     */
    public SuspendTask(Object obj, fj.d_2 continuation, int i) {
        super(3, continuation);
        this.$id = i;
        this.L$1 = obj;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.$id) {
            case 0: {
                List list = (List) this.L$0;
                String str = (String) this.L$1;
                x6.c_2.j0(obj);
                return new zi.b0_2(list, str);
            }
            case 1: {
                Map map = (Map) this.L$0;
                Set set = (Set) this.L$1;
                x6.c_2.j0(obj);
                return kotlin.collections.e0_2.t(map.keySet(), (Iterable) set);
            }
            case 2: {
                Throwable e = (Throwable) this.L$0;
                x6.c_2.j0(obj);
                pw.c_2.a.e(e, "[HomeLoad] media observation failed; explicit refresh remains available");
                ym.j1_2 rowsState = ((HomeViewModel) this.L$1).rowsState;
                // This is a fixed user-facing message. The exception is logged above and is not
                // rethrown.
                HomeErrorState homeErrorState = new HomeErrorState("媒体库加载失败，请重试");
                rowsState.getClass();
                rowsState.q(null, homeErrorState);
                return Unit.INSTANCE;
            }
            default: {
                Throwable e = (Throwable) this.L$0;
                x6.c_2.j0(obj);
                // Cancellation is rethrown so that it still propagates instead of being logged as
                // a resolution failure.
                if (e instanceof CancellationException) {
                    throw (CancellationException) e;
                }
                // Only the exception's simple class name is logged, not its message.
                pw.c_2.a.n("[DetailVersions] resolve FAIL reason=%s", e.getClass().getSimpleName());
                MediaVersionController mediaVersionController = (MediaVersionController) this.L$1;
                // The new state is DetailVersionState.copy of the current state with null, null,
                // true and mask 11, and it is applied through updateState.
                mediaVersionController.updateState(DetailVersionState.copy(mediaVersionController.state, null, null, true, 11));
                return Unit.INSTANCE;
            }
        }
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        switch (this.$id) {
            case 0: {
                List list = (List) obj;
                String str = (String) obj2;
                SuspendTask suspendTask = new SuspendTask(3, (fj.d_2) obj3, 0);
                suspendTask.L$0 = list;
                suspendTask.L$1 = str;
                return suspendTask.invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                Map map = (Map) obj;
                Set set = (Set) obj2;
                SuspendTask suspendTask2 = new SuspendTask(3, (fj.d_2) obj3, 1);
                suspendTask2.L$0 = map;
                suspendTask2.L$1 = set;
                return suspendTask2.invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                ym.i_2 flowCollector = (ym.i_2) obj;
                Throwable th = (Throwable) obj2;
                // Ids 2 and 3 take the owner from this instance's L$1, because t's arguments carry
                // only the collector and the Throwable. The collector itself is not used, and the
                // value of invokeSuspend is dropped in favour of Unit.
                SuspendTask suspendTask3 = new SuspendTask((HomeViewModel) this.L$1, (fj.d_2) obj3, 2);
                suspendTask3.L$0 = th;
                suspendTask3.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
            default: {
                ym.i_2 flowCollector2 = (ym.i_2) obj;
                Throwable th2 = (Throwable) obj2;
                SuspendTask suspendTask4 = new SuspendTask((MediaVersionController) this.L$1, (fj.d_2) obj3, 3);
                suspendTask4.L$0 = th2;
                suspendTask4.invokeSuspend(Unit.INSTANCE);
                return Unit.INSTANCE;
            }
        }
    }
}
