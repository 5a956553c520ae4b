/*
 * Holds the suspended state of MediaContentProvider.loadMedia. invokeSuspend stores the result,
 * sets the top bit of state and calls the static loadMedia again with null, 0 and this object.
 */
package app.leanback;

import com.garretec.tv.integration.MediaContentProvider;

public final class MediaProviderContinuation extends hj.c_2
{
    public int state;
    public Object result;

    public MediaProviderContinuation(MediaContentProvider provider, hj.c_2 completion)
    {
        super(completion);
        this.provider = provider;
    }

    @Override
    public final Object invokeSuspend(Object object)
    {
        this.result = object;
        this.state |= 0x80000000;
        return MediaContentProvider.loadMedia(this.provider, null, 0, this);
    }

    public final MediaContentProvider provider;
}
