/*
 * Resumption frame for TokenStore.store. invokeSuspend saves the result, sets the sign bit of
 * label and calls store again with two null arguments and this frame. userId is never assigned in
 * this class.
 */
package app.session2;

import java.util.UUID;

public final class SessionContinuationM extends ij.c_2 {
    public final TokenStore owner;
    public UUID userId;
    public Object result;
    public int label;

    public SessionContinuationM(TokenStore tokenStore, ij.c_2 continuation) {
        super(continuation);
        this.owner = tokenStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.store(null, null, this);
    }
}
