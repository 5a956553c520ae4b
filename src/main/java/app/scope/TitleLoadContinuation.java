/*
 * Holds the values that MediaSourceScanner.rescrapeScope keeps across a suspension: three
 * references, a name, a path, the results map and the resumed value.
 */
package app.scope;

import java.util.LinkedHashMap;

/** Suspension state of {@link MediaSourceScanner#rescrapeScope}. */
public final class TitleLoadContinuation extends ij.c_2 {
    public final MediaSourceScanner owner;
    public int flags;
    public vj.b0_2 left;
    public vj.b0_2 right;
    public vj.b0_2 extra;
    public String name;
    public LinkedHashMap results;
    public String path;
    public Object result;

    public TitleLoadContinuation(MediaSourceScanner mediaSourceScanner, ij.c_2 completion) {
        super(completion);
        this.owner = mediaSourceScanner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        // Sets the sign bit of flags and calls rescrapeScope again with null and zero arguments
        // plus this object, which supplies the saved state.
        return this.owner.rescrapeScope(null, null, 0L, this);
    }
}
