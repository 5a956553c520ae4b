/*
 * Saved state for a suspended TvQrLoginManager.pollPairing call: two ints, a PairingInfo and the
 * resume label survive across suspension. On resume, invokeSuspend stores the value, sets label's
 * sign bit and calls pollPairing again with this frame.
 */
package api;

import continuation.ContinuationFrame;

import model.PairingInfo;

public final class PollContinuation extends ContinuationFrame {
    public int I$0;
    public int I$1;
    public PairingInfo L$0;
    public int label;
    public final TvQrLoginManager this$0;
    public Object result;

    public PollContinuation(TvQrLoginManager tvQrLoginManager, ContinuationFrame continuation) {
        super(continuation);
        this.this$0 = tvQrLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return TvQrLoginManager.pollPairing(this.this$0, null, this);
    }
}
