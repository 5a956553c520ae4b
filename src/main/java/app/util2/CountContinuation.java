/*
 * Holds the resumption state of Pan123MediaProvider.testConnection; invokeSuspend stores the
 * resumed value, flags label and calls testConnection again.
 */
package app.util2;

public final class CountContinuation extends ij.c_2 {
    public final Pan123MediaProvider provider;
    public int label;
    public Object result;

    public CountContinuation(Pan123MediaProvider provider, ij.c_2 continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.provider.testConnection(null, this);
    }
}
