/*
 * Holds the paused state of TvQrPairingController.cancelRemotely. On resumption it stores the
 * result, sets the sign bit of label to mark a re-entry, and calls cancelRemotely again with
 * itself.
 */
package app.auth;

import account.TvLoginPairingResponse;

public final class ResumeFirst extends ij.c_2 {
    public Object result;
    public TvLoginPairingResponse user;
    public int label;
    public final TvQrPairingController owner;

    public ResumeFirst(TvQrPairingController owner, ij.c_2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return TvQrPairingController.cancelRemotely(this.owner, null, this);
    }
}
