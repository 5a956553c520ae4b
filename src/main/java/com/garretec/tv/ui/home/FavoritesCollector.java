/*
 * Receives each emitted pair of a media list and a favorite key set, and hands both to the grid
 * fragment before asking it to rebuild its items. Returning Unit completes the emission.
 */
package com.garretec.tv.ui.home;

import java.util.List;
import java.util.Set;


import kotlin.Pair;
import kotlin.Unit;

public final class FavoritesCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final AllMediaGridActivity.GridFragment fragment;

    public FavoritesCollector(AllMediaGridActivity.GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        Pair pair = (Pair) obj;
        List media = (List) pair.getFirst();
        Set favoriteKeys = (Set) pair.getSecond();
        AllMediaGridActivity.GridFragment target = this.fragment;
        target.setItems(media);
        target.setTmdbKeys(favoriteKeys);
        // populateItems runs only after both the list and the keys for this emission are set.
        target.populateItems();
        return Unit.INSTANCE;
    }
}
