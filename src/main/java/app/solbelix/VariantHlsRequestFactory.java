/*
 * Maps a fixed integer index to one no-argument static call on a Jellyfin SDK request class, and
 * returns the result as an Object. The calls span the imported classes from GetTrailersRequest to
 * GetVideoStreamByContainerRequest. The index is set once and read only by createRequest, so an
 * instance always takes one branch. Indices 0 to 3 call k(), y(), v() and t() on
 * GetTrailersRequest. GetVideoStreamByContainerRequest continues into VideoStreamRequestFactory,
 * which calls its a() and d() at indices 0 and 1.
 */
package app.solbelix;

import app.functional.RequestSupplier;
import org.jellyfin.sdk.model.api.request.GetTrailersRequest;
import org.jellyfin.sdk.model.api.request.GetUniversalAudioStreamRequest;
import org.jellyfin.sdk.model.api.request.GetUpcomingEpisodesRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsAudioPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsAudioPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsVideoPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsVideoPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetVideoStreamByContainerRequest;

public final class VariantHlsRequestFactory implements RequestSupplier {
    // Selects which value createRequest returns.
    public final int requestIndex;

    /**
     * Takes any int with no check; values outside 0 to 28 only meet the default branch.
     */
    public VariantHlsRequestFactory(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    /**
     * Returns Object, so callers that need the concrete type must cast.
     */
    @Override
    public final Object createRequest() {
        // Each call re-runs the chosen method with no caching; index 16 calls
        // GetVariantHlsAudioPlaylistRequest.b(), while index 12 calls c() on the Deprecated class
        // of the same prefix.
        switch (this.requestIndex) {
            case 0:
                return GetTrailersRequest.k();
            case 1:
                return GetTrailersRequest.y();
            case 2:
                return GetTrailersRequest.v();
            case 3:
                return GetTrailersRequest.t();
            case 4:
                return GetUniversalAudioStreamRequest.d();
            case 5:
                return GetUniversalAudioStreamRequest.a();
            case 6:
                return GetUniversalAudioStreamRequest.c();
            case 7:
                return GetUniversalAudioStreamRequest.b();
            case 8:
                return GetUpcomingEpisodesRequest.d();
            case 9:
                return GetUpcomingEpisodesRequest.b();
            case 10:
                return GetUpcomingEpisodesRequest.c();
            case 11:
                return GetUpcomingEpisodesRequest.a();
            case 12:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.c();
            case 13:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.a();
            case 14:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.d();
            case 15:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.b();
            case 16:
                return GetVariantHlsAudioPlaylistRequest.b();
            case 17:
                return GetVariantHlsAudioPlaylistRequest.c();
            case 18:
                return GetVariantHlsAudioPlaylistRequest.d();
            case 19:
                return GetVariantHlsAudioPlaylistRequest.a();
            case 20:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.c();
            case 21:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.b();
            case 22:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.d();
            case 23:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.a();
            case 24:
                return GetVariantHlsVideoPlaylistRequest.c();
            case 25:
                return GetVariantHlsVideoPlaylistRequest.a();
            case 26:
                return GetVariantHlsVideoPlaylistRequest.b();
            case 27:
                return GetVariantHlsVideoPlaylistRequest.d();
            case 28:
                return GetVideoStreamByContainerRequest.c();
            // Catches 29 and every unlisted value, including negatives, so 29 and -1 both call
            // GetVideoStreamByContainerRequest.b().
            default:
                return GetVideoStreamByContainerRequest.b();
        }
    }
}
