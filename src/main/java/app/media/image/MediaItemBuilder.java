/*
 * Mutable builder seeded from a PlaylistTracks: it copies three track lists through r_2.C0, wraps
 * each item of the two lazily collected lists, and lets callers append more. The copies cross
 * over: imageTracks comes from videoTracks, videoTracks from audioTracks and audioTracks from
 * textTracks.
 */
package app.media.image;

import app.runtime.KeyValuePair;

import app.converters.ValueConverter;
import app.factories.ModelProvider;
import app.sources.ItemSource;
import app.tasks2.ActionLambda;
import app.tv.layout.TaskDispatcher;

import java.util.ArrayList;
import java.util.List;

public final class MediaItemBuilder {
    public final ArrayList audioTracks;
    public final ArrayList extraItems;
    public final ArrayList imageTracks;
    public final ArrayList trackItems;
    public final ArrayList videoTracks;

    public MediaItemBuilder(PlaylistTracks tracks) {
        this.imageTracks = kotlin.collections.r_2.C0(tracks.videoTracks);
        this.videoTracks = kotlin.collections.r_2.C0(tracks.audioTracks);
        this.audioTracks = kotlin.collections.r_2.C0(tracks.textTracks);
        // Reading the lazy runs ChildrenCollector on first use, which replaces the PlaylistTracks
        // trackItems field; each resulting pair is then wrapped in an ActionLambda.
        List<KeyValuePair> list = (List) tracks.trackItemsLazy.getValue();
        ArrayList arrayList = new ArrayList();
        for (KeyValuePair pair : list) {
            arrayList.add(new ActionLambda(25, pair));
        }
        this.trackItems = arrayList;
        // The same happens for extraItems, with each factory wrapped in a ListSupplier of kind 1.
        List<ItemSource.Factory> list2 = (List) tracks.extraItemsLazy.getValue();
        ArrayList arrayList2 = new ArrayList();
        for (ItemSource.Factory factory : list2) {
            arrayList2.add(new ListSupplier(factory, 1));
        }
        this.extraItems = arrayList2;
    }

    public final void addImageTrack(ModelProvider.Factory factory, kotlin.reflect.d_2 kClass) {
        // Appends to trackItems, which therefore mixes ActionLambda and TaskDispatcher entries.
        this.trackItems.add(new TaskDispatcher(4, factory, kClass));
    }

    public final void addVideoTrack(ValueConverter converter, kotlin.reflect.d_2 kClass) {
        this.videoTracks.add(new KeyValuePair(converter, kClass));
    }
}
