/*
 * Resume frame for the helper's suspending c method. It saves the resumed value and calls c again
 * with a null first argument and itself.
 */
package app.evlerix;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class MeasureContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final androidx.compose.ui.text.android.v_2 helper;

    public MeasureContinuation(androidx.compose.ui.text.android.v_2 helper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // The sign bit marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.helper.c(null, this);
    }
}
