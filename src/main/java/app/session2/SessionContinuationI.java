/*
 * Resumption frame for TokenStore.restore. invokeSuspend stores the result, sets the sign bit of
 * label and calls restore again with a null argument and this frame. Any state the resumed call
 * needs must therefore come from this frame.
 */
package app.session2;

public final class SessionContinuationI extends ij.c_2 {
    public final TokenStore owner;
    public boolean restoring;
    public Object result;
    public int label;

    public SessionContinuationI(TokenStore tokenStore, ij.c_2 continuation) {
        super(continuation);
        this.owner = tokenStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.restore(null, this);
    }
}
