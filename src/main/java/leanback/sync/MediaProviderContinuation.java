/*
 * Continuation for MediaContentProvider.loadMediaItems: each resume saves the value, sets label's
 * sign bit and calls the static loadMediaItems again with null and 0 as the other arguments,
 * passing itself so the suspended call continues.
 */
package leanback.sync;

import com.garretec.tv.integration.MediaContentProvider;

public final class MediaProviderContinuation extends ij.c_2 {
    public final MediaContentProvider provider;
    public Object result;
    public int label;

    public MediaProviderContinuation(MediaContentProvider mediaContentProvider, ij.c_2 continuation) {
        super(continuation);
        this.provider = mediaContentProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return MediaContentProvider.loadMediaItems(this.provider, null, 0, this);
    }
}
