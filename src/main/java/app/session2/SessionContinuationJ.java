/*
 * Resumption frame for the static TokenStore.read. invokeSuspend keeps the result, sets the sign
 * bit of label and re-enters read with the owner, a null argument and this frame.
 */
package app.session2;

public final class SessionContinuationJ extends ij.c_2 {
    public final TokenStore owner;
    public Object result;
    public int label;

    public SessionContinuationJ(TokenStore tokenStore, ij.c_2 continuation) {
        super(continuation);
        this.owner = tokenStore;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return TokenStore.read(this.owner, null, this);
    }
}
