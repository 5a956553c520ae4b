package com.garretec.tv.ui.home;

import java.util.List;
import java.util.Set;

import ym.i_2;

import zi.b0_2;
import kotlin.Unit;

public final class FavoritesCollector implements i_2 {
    public final AllMediaGridActivity.GridFragment fragment;

    public FavoritesCollector(AllMediaGridActivity.GridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object e(Object obj, kotlin.coroutines.Continuation continuation) {
        b0_2 pair = (b0_2) obj;
        List media = (List) pair.i;
        Set favoriteKeys = (Set) pair.A;
        AllMediaGridActivity.GridFragment target = this.fragment;
        // Both fields are set before refreshGrid, so the grid is rebuilt from a media list and
        // favorite set that belong together.
        target.mediaItems = media;
        target.favoriteKeys = favoriteKeys;
        target.refreshGrid();
        return y0_2.a;
    }
}
