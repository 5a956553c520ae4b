/*
 * Keeps the source id, path and cursor of Pan123MediaProvider.listFilesPage across suspensions;
 * invokeSuspend stores the resumed value and re-enters listFilesPage.
 */
package app.util2;

public final class ResumeContinuation extends ij.c_2 {
    public final Pan123MediaProvider provider;
    public String sourceId;
    public int label;
    public Object result;
    public String path;
    public String cursor;

    public ResumeContinuation(Pan123MediaProvider provider, ij.c_2 continuation) {
        super(continuation);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.label |= Integer.MIN_VALUE;
        return this.provider.listFilesPage(null, null, this);
    }
}
