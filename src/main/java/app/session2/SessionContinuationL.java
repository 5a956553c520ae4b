/*
 * Resumption frame for TokenStore.fetch. invokeSuspend saves the result, sets the sign bit of
 * label and re-enters fetch with a null argument and this frame.
 */
package app.session2;

public final class SessionContinuationL extends ij.c_2 {
    public final TokenStore owner;
    public Object result;
    public int label;

    public SessionContinuationL(TokenStore tokenStore, ij.c_2 continuation) {
        super(continuation);
        this.owner = tokenStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
