/*
 * Holds the paused state of TvQrPairingController.pollPairing, including index and count between
 * suspensions. On resumption it stores the result, sets the sign bit of label to mark a re-entry,
 * and calls pollPairing again with itself.
 */
package app.auth;

import account.TvLoginPairingResponse;

public final class ResumeSecond extends ij.c_2 {
    public Object result;
    public TvLoginPairingResponse user;
    public int label;
    public int index;
    public int count;
    public final TvQrPairingController owner;

    public ResumeSecond(TvQrPairingController owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TvQrPairingController.pollPairing(this.owner, null, this);
    }
}
