/*
 * Resume frame for the helper's suspending i method. It keeps the resumed value in result and
 * calls i again with itself.
 */
package app.evlerix;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LayoutContinuation extends ContinuationImpl {

    public int label;
    public Object result;
    public final androidx.compose.ui.text.android.v_2 helper;

    public LayoutContinuation(androidx.compose.ui.text.android.v_2 helper, ContinuationImpl continuation) {
        super(continuation);
        this.helper = helper;
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        this.result = p0;
        // Setting the sign bit marks this call as a resumption.
        this.label |= Integer.MIN_VALUE;
        return this.helper.i(this);
    }
}
