/*
 * Packs seven single-step suspend checks into one SuspendLambda class, and kind picks which one
 * runs. A caller holds a template instance and calls invoke(value, continuation). invoke casts
 * value to the type for kind, and create makes a fresh instance of the same kind with value stored
 * in input. invokeSuspend then runs that instance's check at once with Unit. No branch suspends,
 * so each call returns its answer directly: a Boolean for most kinds, and for kind 5 whatever
 * DiskShare.list returns.
 */
package app.compose.runtime;

import app.auth.AuthWithServerResult;
import app.provider.ProviderEvent;
import app.socket2.IdleSocketState;
import app.socket2.SocketState;
import app.util2.AppUtils;
import com.hierynomus.smbj.share.DiskShare;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.jellyfin.sdk.model.api.UserDto;

public final class CheckLambda extends SuspendLambda
        implements Function2 {

    /**
     * Argument captured by create for one run; the template instance that invoke is called on
     * keeps its own input untouched.
     */
    public Object input;
    /**
     * Selects the branch in all three methods; 0 to 5 are separate cases and any other value
     * behaves as 6.
     */
    public final int kind;

    public CheckLambda(int arity, Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    /**
     * A value of the wrong type for kind fails with ClassCastException during the cast, before any
     * new instance is created.
     */
    @Override
    public final Object invoke(Object value, Object continuation) {
        switch (this.kind) {
            case 0: {
                return ((CheckLambda)this.create(((RunState)value), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 1: {
                return ((CheckLambda)this.create(((DiskShare)value), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 2: {
                return ((CheckLambda)this.create(((SocketState)value), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 3: {
                return ((CheckLambda)this.create(((UserDto)value), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 4: {
                return ((CheckLambda)this.create(((ProviderEvent)value), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            case 5: {
                return ((CheckLambda)this.create(((DiskShare)value), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
            default: {
                return ((CheckLambda)this.create(((AuthWithServerResult)value), ((Continuation)continuation))).invokeSuspend(Unit.INSTANCE);
            }
        }
    }

    /**
     * Builds a new instance with arity 2 on every call, so each run gets its own input field.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (this.kind) {
            case 0: {
                CheckLambda lambda = new CheckLambda(2, completion, 0);
                lambda.input = value;
                return lambda;
            }
            case 1: {
                CheckLambda lambda = new CheckLambda(2, completion, 1);
                lambda.input = value;
                return lambda;
            }
            case 2: {
                CheckLambda lambda = new CheckLambda(2, completion, 2);
                lambda.input = value;
                return lambda;
            }
            case 3: {
                CheckLambda lambda = new CheckLambda(2, completion, 3);
                lambda.input = value;
                return lambda;
            }
            case 4: {
                CheckLambda lambda = new CheckLambda(2, completion, 4);
                lambda.input = value;
                return lambda;
            }
            case 5: {
                CheckLambda lambda = new CheckLambda(2, completion, 5);
                lambda.input = value;
                return lambda;
            }
            default: {
                CheckLambda lambda = new CheckLambda(2, completion, 6);
                lambda.input = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (this.kind) {
            case 0: {
                AppUtils.throwIfFailed(result);
                // Enum compared by reference: true only for ShutDown, false for any other state or
                // for null.
                return (RunState)this.input == RunState.ShutDown;
            }
            case 1: {
                AppUtils.throwIfFailed(result);
                // Kinds 1 and 5 both query the DiskShare with an empty path; kind 1 yields a
                // Boolean, kind 5 the listing itself.
                return ((DiskShare)this.input).folderExists("");
            }
            case 2: {
                AppUtils.throwIfFailed(result);
                // areEqual is null-safe, so a null state counts as not idle and gives true.
                return !Intrinsics.areEqual(((SocketState)this.input), IdleSocketState.INSTANCE);
            }
            case 3: {
                AppUtils.throwIfFailed(result);
                // Kinds 3 and 4 only test presence: null gives false, any object gives true.
                return ((UserDto)this.input) != null;
            }
            case 4: {
                AppUtils.throwIfFailed(result);
                return ((ProviderEvent)this.input) != null;
            }
            case 5: {
                AppUtils.throwIfFailed(result);
                return ((DiskShare)this.input).list("");
            }
            default: {
                AppUtils.throwIfFailed(result);
                // Reference check against START, so a null input also returns true.
                return ((AuthWithServerResult)this.input) != AuthWithServerResult.START;
            }
        }
    }
}
