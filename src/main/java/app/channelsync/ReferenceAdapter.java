/*
 * Function reference usable as a two-argument function, with behaviour picked by mode. Mode 0
 * treats the receiver as a FocusHost and launches a FocusOffsetTask for the given packed offset in
 * the host's coroutine scope; any other mode calls a ComposableLambda receiver.
 */
package app.channelsync;

import app.composable.ComposableLambda;
import app.coroutines.CoroutineLauncher;
import androidx.compose.runtime.Composer;
import app.refs.FunctionReferenceBase;
import app.units.PackedOffset;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.functions.Function2;

public final class ReferenceAdapter extends FunctionReferenceBase implements Function2, SuspendFunction {
    public final int mode;

    public ReferenceAdapter(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        // Passes its arguments to the base in a different order; only the last int is kept here,
        // as mode.
        super(i, i2, cls, obj, str, str2);
        this.mode = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                long j = ((PackedOffset) obj).packed;
                Continuation continuation = (Continuation) obj2;
                FocusHost focusHost = (FocusHost) this.receiver;
                // Launches and returns Unit at once; the continuation is not used to suspend, so
                // the caller does not wait for the task.
                kotlinx.coroutines.BuildersKt.launch(focusHost.scope.getCoroutineScope(), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new FocusOffsetTask(focusHost, j, null, 1));
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // The lambda receives the int first and the composer second, the reverse of this
                // invoke's argument order.
                int intValue = ((Number) obj2).intValue();
                ((ComposableLambda) this.receiver).invoke(intValue, composer);
                return Unit.INSTANCE;
        }
    }
}
