/*
 * Maps an integer chosen at construction to one of thirty static calls on Jellyfin SDK request
 * classes for HLS audio and video segments and instant mixes, and returns that call's result. The
 * integer lives in index; d reads it and runs the matching branch, so one instance always yields
 * the same call. The classes appear in blocks of four cases, except the last, which has two.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetHlsAudioSegmentRequest;
import org.jellyfin.sdk.model.api.request.GetHlsVideoSegmentDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetHlsVideoSegmentRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromAlbumRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromArtists2Request;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromItemRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromMusicGenreByIdRequest;
import app.functions.a_2;

public final class HlsInstantMixRequests implements a_2 {
    /**
     * Stored once; d treats 0 to 28 as named cases and sends every other int, negatives included,
     * to default.
     */
    public final int index;

    public HlsInstantMixRequests(int i) {
        this.index = i;
    }

    /**
     * No result is stored, so the chosen static method runs again on each call, and its value is
     * typed Object for the caller to cast. Example: index 17 calls
     * GetInstantMixFromArtists2Request.a().
     */
    @Override
    public final Object d() {
        switch (this.index) {
            case 0:
                return GetHlsAudioSegmentRequest.d();
            case 1:
                return GetHlsAudioSegmentRequest.c();
            case 2:
                return GetHlsAudioSegmentRequest.a();
            case 3:
                return GetHlsAudioSegmentRequest.b();
            case 4:
                return GetHlsVideoSegmentDeprecatedRequest.b();
            case 5:
                return GetHlsVideoSegmentDeprecatedRequest.a();
            case 6:
                return GetHlsVideoSegmentDeprecatedRequest.d();
            case 7:
                return GetHlsVideoSegmentDeprecatedRequest.c();
            case 8:
                return GetHlsVideoSegmentRequest.c();
            case 9:
                return GetHlsVideoSegmentRequest.b();
            case 10:
                return GetHlsVideoSegmentRequest.a();
            case 11:
                return GetHlsVideoSegmentRequest.d();
            case 12:
                return GetInstantMixFromAlbumRequest.d();
            case 13:
                return GetInstantMixFromAlbumRequest.b();
            case 14:
                return GetInstantMixFromAlbumRequest.a();
            case 15:
                return GetInstantMixFromAlbumRequest.c();
            case 16:
                return GetInstantMixFromArtists2Request.b();
            case 17:
                return GetInstantMixFromArtists2Request.a();
            case 18:
                return GetInstantMixFromArtists2Request.d();
            case 19:
                return GetInstantMixFromArtists2Request.c();
            case 20:
                return GetInstantMixFromArtistsRequest.b();
            case 21:
                return GetInstantMixFromArtistsRequest.d();
            case 22:
                return GetInstantMixFromArtistsRequest.a();
            case 23:
                return GetInstantMixFromArtistsRequest.c();
            case 24:
                return GetInstantMixFromItemRequest.c();
            case 25:
                return GetInstantMixFromItemRequest.b();
            case 26:
                return GetInstantMixFromItemRequest.d();
            case 27:
                return GetInstantMixFromItemRequest.a();
            // GetInstantMixFromMusicGenreByIdRequest spans this case, the default and cases 0 and
            // 1 of InstantMixItemImageRequests.
            case 28:
                return GetInstantMixFromMusicGenreByIdRequest.b();
            // Index 29, and equally index 1000 or -1, lands here and calls
            // GetInstantMixFromMusicGenreByIdRequest.c().
            default:
                return GetInstantMixFromMusicGenreByIdRequest.c();
        }
    }
}
