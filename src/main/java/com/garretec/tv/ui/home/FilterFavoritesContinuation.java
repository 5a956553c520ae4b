/*
 * Combines a media list with a favorites list. Favorites whose sync status is "PENDING_REMOVE" are
 * dropped, and the rest are reduced to (tmdbId, mediaType) pairs. The result is a pair of the
 * unchanged media list and that key set. invoke creates a fresh instance per call, stores both
 * lists in its fields, and runs invokeSuspend directly.
 */
package com.garretec.tv.ui.home;

import com.garretec.tv.data.database.entity.Favorite;


import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;


import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pairs the media list with the (tmdbId, mediaType) keys of the favorites
 * that are not pending removal.
 */
public final class FilterFavoritesContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    /**
     * Set by invoke before invokeSuspend reads them; the constructor leaves both null.
     */
    public List mediaItems;
    public List favoriteItems;

    public FilterFavoritesContinuation(int i, kotlin.coroutines.Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List list = this.mediaItems;
        final List favorites = this.favoriteItems;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume value is a failure; invoke passes Unit, so this passes through.
        kotlin.ResultKt.throwOnFailure(obj);
        
        final Iterable activeItems = favorites;
        ArrayList filtered = new ArrayList();
        for (Object element : activeItems) {
            String str = ((Favorite) element).getSyncStatus();
            // A null status differs from the marker, so such favorites are kept.
            if (!Intrinsics.areEqual(str, "PENDING_REMOVE")) {
                filtered.add(element);
            }
        }
        
        ArrayList tmdbPairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(filtered, 10));
        for (Object fav : (ArrayList) filtered) {
            Favorite favorite = (Favorite) fav;
            Integer tmdbId = new Integer(favorite.getTmdbId());
            String mediaType = favorite.getMediaType();
            tmdbPairs.add(new Pair(tmdbId, mediaType));
        }
        // Duplicates collapse here: two favorites with tmdbId 550 and the same media type give a
        // single key.
        Set set = CollectionsKt.toSet(tmdbPairs);
        return new Pair(list, set);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        FilterFavoritesContinuation continuation = 
                new FilterFavoritesContinuation(3, (kotlin.coroutines.Continuation) obj3);
        continuation.mediaItems = list;
        continuation.favoriteItems = list2;
        return continuation.invokeSuspend(Unit.INSTANCE);
    }
}
