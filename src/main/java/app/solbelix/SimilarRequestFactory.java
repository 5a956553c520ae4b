/*
 * Maps a fixed integer index to one no-argument static call on a Jellyfin SDK request class, and
 * returns the result as an Object. The calls span the imported classes from GetSeasonsRequest to
 * GetStudioImageRequest. The index is written once in the constructor and read only by
 * createRequest, so repeated calls on one instance take the same branch. Indices 0 and 1 call b()
 * and c() on GetSeasonsRequest, whose e(), a() and d() are called at the end of
 * RecordingRequestFactory.
 */
package app.solbelix;

import app.functional.RequestSupplier;
import org.jellyfin.sdk.model.api.request.GetSeasonsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarAlbumsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarItemsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarMoviesRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarShowsRequest;
import org.jellyfin.sdk.model.api.request.GetSimilarTrailersRequest;
import org.jellyfin.sdk.model.api.request.GetStudioImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetStudioImageRequest;

public final class SimilarRequestFactory implements RequestSupplier {
    // Selects which value createRequest returns.
    public final int requestIndex;

    /**
     * No range check: any int is stored, and values outside 0 to 28 are handled only by the
     * default branch.
     */
    public SimilarRequestFactory(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    /**
     * Returns Object, so a caller that needs the concrete type of the returned value must cast it.
     */
    @Override
    public final Object createRequest() {
        // Runs the chosen static method on every call, with no caching; index 14, for instance,
        // calls GetSimilarMoviesRequest.c() and index 15 calls its d().
        switch (this.requestIndex) {
            case 0:
                return GetSeasonsRequest.b();
            case 1:
                return GetSeasonsRequest.c();
            case 2:
                return GetSimilarAlbumsRequest.b();
            case 3:
                return GetSimilarAlbumsRequest.d();
            case 4:
                return GetSimilarAlbumsRequest.c();
            case 5:
                return GetSimilarAlbumsRequest.a();
            case 6:
                return GetSimilarArtistsRequest.c();
            case 7:
                return GetSimilarArtistsRequest.b();
            case 8:
                return GetSimilarArtistsRequest.d();
            case 9:
                return GetSimilarArtistsRequest.a();
            case 10:
                return GetSimilarItemsRequest.d();
            case 11:
                return GetSimilarItemsRequest.c();
            case 12:
                return GetSimilarItemsRequest.a();
            case 13:
                return GetSimilarItemsRequest.b();
            case 14:
                return GetSimilarMoviesRequest.c();
            case 15:
                return GetSimilarMoviesRequest.d();
            case 16:
                return GetSimilarMoviesRequest.b();
            case 17:
                return GetSimilarMoviesRequest.a();
            case 18:
                return GetSimilarShowsRequest.c();
            case 19:
                return GetSimilarShowsRequest.a();
            case 20:
                return GetSimilarShowsRequest.b();
            case 21:
                return GetSimilarShowsRequest.d();
            case 22:
                return GetSimilarTrailersRequest.a();
            case 23:
                return GetSimilarTrailersRequest.b();
            case 24:
                return GetSimilarTrailersRequest.d();
            case 25:
                return GetSimilarTrailersRequest.c();
            case 26:
                return GetStudioImageByIndexRequest.a();
            case 27:
                return GetStudioImageByIndexRequest.b();
            case 28:
                return GetStudioImageRequest.a();
            // Covers index 29 and any value not listed, negatives included, so 29 and -1 both call
            // GetStudioImageRequest.b().
            default:
                return GetStudioImageRequest.b();
        }
    }
}
