/*
 * Supplies one dependency of a LeanbackChannelWorker each time d is called. Id 0 gives
 * ServiceScope, 1 gives PlaybackSettings, 2 gives CollectionTypeFilter, and any other id gives
 * ItemImages.
 */
package app.leanback;

import app.media3.ItemImages;
import app.remote.CollectionTypeFilter;
import app.settings.PlaybackSettings;

import com.garretec.tv.integration.LeanbackChannelWorker;

import uj.e0_2;

import websocket.ServiceScope;

public final class ChannelWorkerServiceSupplier implements tj.a_2
{
    // Resolves the dependency selected by id, from the worker's own scope when it has one.
    @Override
    public final Object d()
    {
        switch (this.id)
        {
            case 0:
                // A worker that is not a vv.b_2 falls back to rb.a_2.y().c.d. Nothing is cached
                // here, so every call of d repeats the whole lookup, including that instanceof
                // test.
                return ((Object) worker instanceof vv.b_2 ? ((vv.b_2) (Object) worker).c() : rb.a_2.y().c.d)
                        .a(e0_2.a.b(ServiceScope.class), null, null);

            case 1:
                return ((Object) worker instanceof vv.b_2 ? ((vv.b_2) (Object) worker).c() : rb.a_2.y().c.d)
                        .a(e0_2.a.b(PlaybackSettings.class), null, null);

            case 2:
                return ((Object) worker instanceof vv.b_2 ? ((vv.b_2) (Object) worker).c() : rb.a_2.y().c.d)
                        .a(e0_2.a.b(CollectionTypeFilter.class), null, null);

            default:
                return ((Object) worker instanceof vv.b_2 ? ((vv.b_2) (Object) worker).c() : rb.a_2.y().c.d)
                        .a(e0_2.a.b(ItemImages.class), null, null);
        }
    }

    public final int id;

    public ChannelWorkerServiceSupplier(LeanbackChannelWorker worker, int b)
    {
        this.id = b;
        this.worker = worker;
    }

    public final LeanbackChannelWorker worker;
}
