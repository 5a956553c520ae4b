/*
 * Holds the values that MediaSourceScanner.collectPages keeps across a suspension: pages, items,
 * filter, index, offset and the resumed result.
 */
package app.scope;

import java.util.List;

/** Suspension state of {@link MediaSourceScanner#collectPages}. */
public final class PlaylistContinuation extends ij.c_2 {
    public final MediaSourceScanner owner;
    public int flags;
    public uj.p_2 pageA;
    public uj.p_2 pageB;
    public List items;
    public uj.l_2 filter;
    public int index;
    public Object result;
    public long offset;

    public PlaylistContinuation(MediaSourceScanner mediaSourceScanner, ij.c_2 completion) {
        super(completion);
        this.owner = mediaSourceScanner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.flags |= Integer.MIN_VALUE;
        // After the sign bit of flags is set, collectPages is entered again with zero and null
        // arguments, so only this object's saved fields carry its progress.
        return this.owner.collectPages(0, null, null, null, this);
    }
}
