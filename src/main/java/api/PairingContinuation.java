/*
 * Saved state for a suspended TvQrLoginManager.acknowledgeCancel call: label is the resume point
 * and L$0 keeps a PairingInfo across the suspension. On resume, invokeSuspend stores the result,
 * sets label's sign bit and re-enters acknowledgeCancel with this frame.
 */
package api;

import continuation.ContinuationFrame;

import model.PairingInfo;

public final class PairingContinuation extends ContinuationFrame {
    public PairingInfo L$0;
    public int label;
    public final TvQrLoginManager this$0;
    public Object result;

    public PairingContinuation(TvQrLoginManager tvQrLoginManager, ContinuationFrame continuation) {
        super(continuation);
        this.this$0 = tvQrLoginManager;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return TvQrLoginManager.acknowledgeCancel(this.this$0, null, this);
    }
}
