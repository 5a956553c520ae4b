/*
 * Resolves a construction-time integer to one of thirty no-argument static calls and returns that
 * call's result as an Object from get. Cases advance through eight request classes in blocks: 0 to
 * 3 for GetHlsVideoSegmentRequest, then four cases each for the album, artists2, artists, item and
 * music-genre-by-id instant mix classes, 24 to 26 for the genre-by-name class, and 27, 28 and the
 * default for the playlist class.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetHlsVideoSegmentRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromAlbumRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromArtists2Request;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromItemRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromMusicGenreByIdRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromMusicGenreByNameRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromPlaylistRequest;

public final class InstantMixRequestProvider implements ValueSupplier {
    /**
     * Public final int read by get on each call; it is the only state the object holds.
     */
    public final int index;

    /**
     * Does not validate; negative numbers and values above 28 are kept as given.
     */
    public InstantMixRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // Every branch returns at once, so no case falls through into the next one.
        switch (this.index) {
            case 0:
                return GetHlsVideoSegmentRequest.c();
            case 1:
                return GetHlsVideoSegmentRequest.b();
            case 2:
                return GetHlsVideoSegmentRequest.a();
            case 3:
                return GetHlsVideoSegmentRequest.d();
            case 4:
                return GetInstantMixFromAlbumRequest.d();
            case 5:
                return GetInstantMixFromAlbumRequest.b();
            case 6:
                return GetInstantMixFromAlbumRequest.a();
            case 7:
                return GetInstantMixFromAlbumRequest.c();
            case 8:
                return GetInstantMixFromArtists2Request.b();
            case 9:
                return GetInstantMixFromArtists2Request.a();
            case 10:
                return GetInstantMixFromArtists2Request.d();
            case 11:
                return GetInstantMixFromArtists2Request.c();
            case 12:
                return GetInstantMixFromArtistsRequest.b();
            case 13:
                return GetInstantMixFromArtistsRequest.d();
            case 14:
                return GetInstantMixFromArtistsRequest.a();
            case 15:
                return GetInstantMixFromArtistsRequest.c();
            case 16:
                return GetInstantMixFromItemRequest.c();
            case 17:
                return GetInstantMixFromItemRequest.b();
            case 18:
                return GetInstantMixFromItemRequest.d();
            case 19:
                return GetInstantMixFromItemRequest.a();
            case 20:
                return GetInstantMixFromMusicGenreByIdRequest.b();
            case 21:
                return GetInstantMixFromMusicGenreByIdRequest.c();
            case 22:
                return GetInstantMixFromMusicGenreByIdRequest.d();
            case 23:
                return GetInstantMixFromMusicGenreByIdRequest.a();
            case 24:
                return GetInstantMixFromMusicGenreByNameRequest.b();
            case 25:
                return GetInstantMixFromMusicGenreByNameRequest.a();
            case 26:
                return GetInstantMixFromMusicGenreByNameRequest.c();
            case 27:
                return GetInstantMixFromPlaylistRequest.b();
            case 28:
                return GetInstantMixFromPlaylistRequest.a();
            // Catches all other indexes, e.g. 29 gives GetInstantMixFromPlaylistRequest.c(); that
            // class's d() is called from ItemRequestProvider case 0 rather than here.
            default:
                return GetInstantMixFromPlaylistRequest.c();
        }
    }
}
