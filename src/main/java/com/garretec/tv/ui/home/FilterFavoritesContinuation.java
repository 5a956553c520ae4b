package com.garretec.tv.ui.home;

import com.garretec.tv.data.database.entity.Favorite;

import app.coroutine2.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.s_2;
import kotlin.collections.t_2;

import tj.q_2;

import kotlin.jvm.internal.Intrinsics;
import zi.b0_2;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Pairs the media list with the (tmdbId, mediaType) keys of the favorites
 * that are not pending removal.
 */
public final class FilterFavoritesContinuation extends j_2 implements q_2 {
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
        x6.c_2.j0(obj);
        
        final Iterable activeItems = favorites;
        ArrayList filtered = new ArrayList();
        // Favorites with sync status PENDING_REMOVE are dropped so they no longer show as
        // favorited.
        for (Object element : activeItems) {
            String str = ((Favorite) element).getSyncStatus();
            if (!Intrinsics.areEqual(str, "PENDING_REMOVE")) {
                filtered.add(element);
            }
        }
        
        // Keys pair tmdbId with mediaType, so a movie and a show sharing a tmdbId stay distinct.
        ArrayList tmdbPairs = new ArrayList(t_2.A(filtered, 10));
        for (Object fav : (ArrayList) filtered) {
            Favorite favorite = (Favorite) fav;
            Integer tmdbId = new Integer(favorite.getTmdbId());
            String mediaType = favorite.getMediaType();
            tmdbPairs.add(new b0_2(tmdbId, mediaType));
        }
        // The result is a Set, so duplicate favorites collapse to one key.
        Set set = s_2.F0(tmdbPairs);
        return new b0_2(list, set);
    }

    @Override
    public final Object t(Object obj, Object obj2, Object obj3) {
        List list = (List) obj;
        List list2 = (List) obj2;
        // Each call gets a fresh instance holding its own two lists, so separate combinations
        // share no state.
        FilterFavoritesContinuation continuation = 
                new FilterFavoritesContinuation(3, (kotlin.coroutines.Continuation) obj3);
        continuation.mediaItems = list;
        continuation.favoriteItems = list2;
        return continuation.invokeSuspend(y0_2.a);
    }
}
