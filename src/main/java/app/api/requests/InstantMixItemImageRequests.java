/*
 * Uses an integer fixed at construction to pick one of thirty static calls on Jellyfin SDK request
 * classes for instant mixes from music genres, playlists and songs, for item images and for item
 * queries, and returns that call's result. The constructor sets index and d switches on it on each
 * call, with no cached result, so each call reruns the chosen static method.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetInstantMixFromMusicGenreByIdRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromMusicGenreByNameRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromSongRequest;
import org.jellyfin.sdk.model.api.request.GetItemImage2Request;
import org.jellyfin.sdk.model.api.request.GetItemImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetItemImageRequest;
import org.jellyfin.sdk.model.api.request.GetItemsRequest;
import app.functions.a_2;

public final class InstantMixItemImageRequests implements a_2 {
    /**
     * Final switch key; 0 to 28 have their own case, and all other values reach default.
     */
    public final int index;

    public InstantMixItemImageRequests(int i) {
        this.index = i;
    }

    /**
     * Returns an Object the caller must cast; index 11 calls GetInstantMixFromSongRequest.d(), for
     * example.
     */
    @Override
    public final Object d() {
        switch (this.index) {
            // Cases 0 and 1 finish the GetInstantMixFromMusicGenreByIdRequest calls begun in
            // HlsInstantMixRequests.
            case 0:
                return GetInstantMixFromMusicGenreByIdRequest.d();
            case 1:
                return GetInstantMixFromMusicGenreByIdRequest.a();
            case 2:
                return GetInstantMixFromMusicGenreByNameRequest.b();
            case 3:
                return GetInstantMixFromMusicGenreByNameRequest.a();
            case 4:
                return GetInstantMixFromMusicGenreByNameRequest.c();
            case 5:
                return GetInstantMixFromPlaylistRequest.b();
            case 6:
                return GetInstantMixFromPlaylistRequest.a();
            case 7:
                return GetInstantMixFromPlaylistRequest.c();
            case 8:
                return GetInstantMixFromPlaylistRequest.d();
            case 9:
                return GetInstantMixFromSongRequest.a();
            case 10:
                return GetInstantMixFromSongRequest.c();
            case 11:
                return GetInstantMixFromSongRequest.d();
            case 12:
                return GetInstantMixFromSongRequest.b();
            case 13:
                return GetItemImage2Request.c();
            case 14:
                return GetItemImage2Request.a();
            case 15:
                return GetItemImage2Request.b();
            case 16:
                return GetItemImageByIndexRequest.c();
            case 17:
                return GetItemImageByIndexRequest.a();
            case 18:
                return GetItemImageByIndexRequest.b();
            case 19:
                return GetItemImageRequest.a();
            case 20:
                return GetItemImageRequest.b();
            case 21:
                return GetItemImageRequest.c();
            // Cases 22 to 28 and the default call eight GetItemsRequest methods; more calls of
            // that class sit in ItemsRequests.
            case 22:
                return GetItemsRequest.d();
            case 23:
                return GetItemsRequest.C();
            case 24:
                return GetItemsRequest.e();
            case 25:
                return GetItemsRequest.g();
            case 26:
                return GetItemsRequest.n();
            case 27:
                return GetItemsRequest.z();
            case 28:
                return GetItemsRequest.B();
            // Reached by 29 and any out-of-range index, such as -5, and calls GetItemsRequest.a().
            default:
                return GetItemsRequest.a();
        }
    }
}
