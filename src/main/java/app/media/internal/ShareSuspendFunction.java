/*
 * Implements seven small suspend lambdas in one class, chosen by caseId; each takes one input and
 * returns without suspending. Calling C goes through create, which builds a fresh instance with
 * the same caseId and the input stored in its input field. C then runs invokeSuspend on that copy
 * with Unit. The cases test a run state, a connection state, a stage or a value for null, or query
 * an SMB disk share through smbj for a folder's existence or a listing.
 */
package app.media.internal;

import app.connection.ConnectionIdle;
import app.connection.ConnectionState;
import com.hierynomus.smbj.share.DiskShare;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import item.Item;
import org.jellyfin.sdk.model.api.UserDto;
import stage.Stage;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ShareSuspendFunction extends SuspendLambda implements tj.p_2 {
    public Object input;
    /**
     * Selects the branch in C, create and invokeSuspend; values 0 to 5 have their own branches,
     * and any other value takes the default branch.
     */
    public final int caseId;

    /**
     * i2 is the arity passed to SuspendLambda; create always passes 2, for the input and the
     * continuation.
     */
    public ShareSuspendFunction(int i2, Continuation continuation, int i3) {
        super(i2, continuation);
        this.caseId = i3;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        switch (this.caseId) {
            case 0:
                // Each case casts the first argument to the type its branch expects, so a
                // mismatched input fails with ClassCastException here rather than inside
                // invokeSuspend.
                return ((ShareSuspendFunction) create((RunState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((ShareSuspendFunction) create((DiskShare) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 2:
                return ((ShareSuspendFunction) create((ConnectionState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 3:
                return ((ShareSuspendFunction) create((UserDto) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 4:
                return ((ShareSuspendFunction) create((Item) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            case 5:
                return ((ShareSuspendFunction) create((DiskShare) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((ShareSuspendFunction) create((Stage) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.caseId) {
            case 0:
                ShareSuspendFunction shareSuspendFunction = new ShareSuspendFunction(2, continuation, 0);
                shareSuspendFunction.input = obj;
                return shareSuspendFunction;
            case 1:
                ShareSuspendFunction shareSuspendFunction2 = new ShareSuspendFunction(2, continuation, 1);
                shareSuspendFunction2.input = obj;
                return shareSuspendFunction2;
            case 2:
                ShareSuspendFunction shareSuspendFunction3 = new ShareSuspendFunction(2, continuation, 2);
                shareSuspendFunction3.input = obj;
                return shareSuspendFunction3;
            case 3:
                ShareSuspendFunction shareSuspendFunction4 = new ShareSuspendFunction(2, continuation, 3);
                shareSuspendFunction4.input = obj;
                return shareSuspendFunction4;
            case 4:
                ShareSuspendFunction shareSuspendFunction5 = new ShareSuspendFunction(2, continuation, 4);
                shareSuspendFunction5.input = obj;
                return shareSuspendFunction5;
            case 5:
                ShareSuspendFunction shareSuspendFunction6 = new ShareSuspendFunction(2, continuation, 5);
                shareSuspendFunction6.input = obj;
                return shareSuspendFunction6;
            default:
                // Any caseId of 6 or more becomes 6 in the copy, which still reaches the default
                // branch.
                ShareSuspendFunction shareSuspendFunction7 = new ShareSuspendFunction(2, continuation, 6);
                shareSuspendFunction7.input = obj;
                return shareSuspendFunction7;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.caseId) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // True only when the run state is ShutDown.
                return Boolean.valueOf((RunState) this.input == RunState.ShutDown);
            case 1:
                DiskShare diskShare = (DiskShare) this.input;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // Asks the share, through smbj, whether the folder at the empty path exists; the
                // call blocks on the SMB connection, and its exceptions reach the caller.
                return Boolean.valueOf(diskShare.folderExists(""));
            case 2:
                ConnectionState connectionState = (ConnectionState) this.input;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // True for every connection state except the ConnectionIdle singleton, compared
                // with equals.
                return Boolean.valueOf(!Intrinsics.areEqual(connectionState, ConnectionIdle.INSTANCE));
            case 3:
                UserDto userDto = (UserDto) this.input;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // True whenever a UserDto is present; a null input gives false.
                return Boolean.valueOf(userDto != null);
            case 4:
                CoroutineSingletons coroutineSingletons5 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                return Boolean.valueOf(((Item) this.input) != null);
            case 5:
                DiskShare diskShare2 = (DiskShare) this.input;
                CoroutineSingletons coroutineSingletons6 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // Unlike the other cases, this returns smbj's directory listing for the empty path
                // instead of a Boolean, so callers of this case must expect a list.
                return diskShare2.list("");
            default:
                CoroutineSingletons coroutineSingletons7 = CoroutineSingletons.COROUTINE_SUSPENDED;
                x6.c_2.j0(obj);
                // True for every stage other than START, compared by identity.
                return Boolean.valueOf(((Stage) this.input) != Stage.START);
        }
    }
}
