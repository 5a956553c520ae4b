/*
 * Supplies one dependency of a MediaContentProvider each time d is called: id 0 gives
 * ServiceScope, and every other id gives ItemImages. Each call repeats the lookup. It uses the
 * provider's c() when the provider is a vv.b_2 and rb.a_2.y().c.d otherwise.
 */
package app.leanback;

import app.media3.ItemImages;

import com.garretec.tv.integration.MediaContentProvider;

import uj.e0_2;

import websocket.ServiceScope;

public final class MediaProviderServiceSupplier implements tj.a_2
{
    // Resolves the dependency selected by id, from the provider's own scope when it has one.
    @Override
    public final Object d()
    {
        return (this.id == 0 ? ((Object) provider instanceof vv.b_2 ? ((vv.b_2) (Object) provider).c() : rb.a_2.y().c.d)
                                       .a(e0_2.a.b(ServiceScope.class), null, null)
                             : ((Object) provider instanceof vv.b_2 ? ((vv.b_2) (Object) provider).c() : rb.a_2.y().c.d)
                                       .a(e0_2.a.b(ItemImages.class), null, null));
    }

    public final int id;

    public MediaProviderServiceSupplier(MediaContentProvider provider, int b)
    {
        this.id = b;
        this.provider = provider;
    }

    public final MediaContentProvider provider;
}
