/*
 * Picks one of thirty static calls on SDK request classes for search hints, seasons and similar
 * albums, artists, items, movies and shows, using an index fixed when the object is built. invoke
 * makes the chosen call anew on every use and hands back its result as a plain Object, so callers
 * must cast it to the type they expect.
 */
package app.api.requests;

import functions.Producer;

import org.jellyfin.sdk.model.api.request.GetSearchHintsRequest;
import org.jellyfin.sdk.model.api.request.GetSeasonsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarAlbumsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarMoviesRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarShowsRequest;

/**
 * The object serves as a Producer value, and its only state is a final index, so one instance
 * always runs the same branch.
 */
public final class SearchHintsRequestSupplier implements Producer {
    /**
     * Values 0 to 28 each map to their own case, and any other int, negative ones included, falls
     * to the default branch.
     */
    public final int index;

    public SearchHintsRequestSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The cases go through each request class in turn: five for search hints, five for
        // seasons, four each for similar albums, artists, items and movies, and three for shows
        // plus the default. For example, index 7 returns GetSeasonsRequest.d() and index 12
        // returns GetSimilarAlbumsRequest.c().
        switch (this.index) {
            case 0:
                return GetSearchHintsRequest.e();
            case 1:
                return GetSearchHintsRequest.c();
            case 2:
                return GetSearchHintsRequest.a();
            case 3:
                return GetSearchHintsRequest.d();
            case 4:
                return GetSearchHintsRequest.b();
            case 5:
                return GetSeasonsRequest.e();
            case 6:
                return GetSeasonsRequest.a();
            case 7:
                return GetSeasonsRequest.d();
            case 8:
                return GetSeasonsRequest.b();
            case 9:
                return GetSeasonsRequest.c();
            case 10:
                return GetSimilarAlbumsRequest.b();
            case 11:
                return GetSimilarAlbumsRequest.d();
            case 12:
                return GetSimilarAlbumsRequest.c();
            case 13:
                return GetSimilarAlbumsRequest.a();
            case 14:
                return GetSimilarArtistsRequest.c();
            case 15:
                return GetSimilarArtistsRequest.b();
            case 16:
                return GetSimilarArtistsRequest.d();
            case 17:
                return GetSimilarArtistsRequest.a();
            case 18:
                return GetSimilarItemsRequest.d();
            case 19:
                return GetSimilarItemsRequest.c();
            case 20:
                return GetSimilarItemsRequest.a();
            case 21:
                return GetSimilarItemsRequest.b();
            case 22:
                return GetSimilarMoviesRequest.c();
            case 23:
                return GetSimilarMoviesRequest.d();
            case 24:
                return GetSimilarMoviesRequest.b();
            case 25:
                return GetSimilarMoviesRequest.a();
            case 26:
                return GetSimilarShowsRequest.c();
            case 27:
                return GetSimilarShowsRequest.a();
            case 28:
                return GetSimilarShowsRequest.b();
            // Index 29 and every out-of-range value end up here, so adding a case 29 would change
            // what those callers receive.
            default:
                return GetSimilarShowsRequest.d();
        }
    }
}
