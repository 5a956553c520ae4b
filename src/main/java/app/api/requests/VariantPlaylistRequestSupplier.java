/*
 * Resolves an index fixed at construction to one of thirty static calls on SDK request classes,
 * returning the result as Object. They cover the rest of GetTrailersRequest, then universal audio
 * streams, upcoming episodes, deprecated and current variant HLS audio playlists, and two
 * deprecated variant HLS video playlist calls. invoke repeats the call each time. The other
 * deprecated video playlist calls sit in VideoStreamRequestSupplier at indexes 0 and 1.
 */
package app.api.requests;

import functions.Producer;

import org.jellyfin.sdk.model.api.request.GetTrailersRequest;
import org.jellyfin.sdk.model.api.request.GetUniversalAudioStreamRequest;
import org.jellyfin.sdk.model.api.request.GetUpcomingEpisodesRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsAudioPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsAudioPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsVideoPlaylistDeprecatedRequest;

/**
 * The final index is the only state, so each instance is bound to one branch for its whole life.
 */
public final class VariantPlaylistRequestSupplier implements Producer {
    /**
     * Values 0 to 28 select a case; anything else, including negatives, goes to the default.
     */
    public final int index;

    public VariantPlaylistRequestSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Twelve GetTrailersRequest cases (0 to 11) come first, then four cases for each of the
        // next four classes. For example, index 16 returns GetUpcomingEpisodesRequest.d() and
        // index 24 returns GetVariantHlsAudioPlaylistRequest.b().
        switch (this.index) {
            case 0:
                return GetTrailersRequest.w();
            case 1:
                return GetTrailersRequest.h();
            case 2:
                return GetTrailersRequest.A();
            case 3:
                return GetTrailersRequest.F();
            case 4:
                return GetTrailersRequest.G();
            case 5:
                return GetTrailersRequest.r();
            case 6:
                return GetTrailersRequest.H();
            case 7:
                return GetTrailersRequest.f();
            case 8:
                return GetTrailersRequest.k();
            case 9:
                return GetTrailersRequest.y();
            case 10:
                return GetTrailersRequest.v();
            case 11:
                return GetTrailersRequest.t();
            case 12:
                return GetUniversalAudioStreamRequest.d();
            case 13:
                return GetUniversalAudioStreamRequest.a();
            case 14:
                return GetUniversalAudioStreamRequest.c();
            case 15:
                return GetUniversalAudioStreamRequest.b();
            case 16:
                return GetUpcomingEpisodesRequest.d();
            case 17:
                return GetUpcomingEpisodesRequest.b();
            case 18:
                return GetUpcomingEpisodesRequest.c();
            case 19:
                return GetUpcomingEpisodesRequest.a();
            case 20:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.c();
            case 21:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.a();
            case 22:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.d();
            case 23:
                return GetVariantHlsAudioPlaylistDeprecatedRequest.b();
            case 24:
                return GetVariantHlsAudioPlaylistRequest.b();
            case 25:
                return GetVariantHlsAudioPlaylistRequest.c();
            case 26:
                return GetVariantHlsAudioPlaylistRequest.d();
            case 27:
                return GetVariantHlsAudioPlaylistRequest.a();
            case 28:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.c();
            // Index 29 and every unmatched value return
            // GetVariantHlsVideoPlaylistDeprecatedRequest.b(), so inserting a case here changes
            // what those callers receive.
            default:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.b();
        }
    }
}
