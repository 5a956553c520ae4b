/*
 * Resumption frame for AuthInterceptor.authorize. invokeSuspend saves the result, sets the sign
 * bit of label and calls authorize again with a null argument and this frame.
 */
package app.session2;

public final class SessionContinuationQ extends ij.c_2 {
    public final AuthInterceptor owner;
    public Object result;
    public int label;

    public SessionContinuationQ(AuthInterceptor authInterceptor, ij.c_2 continuation) {
        super(continuation);
        this.owner = authInterceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.authorize(null, this);
    }
}
