/*
 * Suspended-state holder for v_2.b: resumption stores the result, sets label's sign bit and
 * re-enters b with six null arguments and itself.
 */
package websocket;

import androidx.compose.ui.text.android.v_2;

public final class SendContinuation extends hj.c_2 {
    public String firstString;
    public String secondString;
    public String thirdString;
    public String fourthString;
    public String fifthString;
    public String sixthString;
    public Object result;
    public int label;
    public final v_2 owner;

    public SendContinuation(v_2 socketConnection, hj.c_2 continuation) {
        super(continuation);
        this.owner = socketConnection;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit uses a bitwise OR, so any lower bits already in label stay as they
        // were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.b(null, null, null, null, null, null, this);
    }
}
