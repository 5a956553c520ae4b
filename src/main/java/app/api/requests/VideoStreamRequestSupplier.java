/*
 * Turns an index fixed at construction into one of thirty static calls on SDK request classes,
 * returning the result as Object. The calls cover variant HLS video playlists, video streams by
 * container, deprecated and current video streams, years and playback progress. invoke repeats the
 * call on each use. Indexes 0 and 1 finish the deprecated variant HLS video playlist calls that
 * begin in VariantPlaylistRequestSupplier.
 */
package app.api.requests;

import functions.Producer;

import org.jellyfin.sdk.model.api.request.GetVariantHlsVideoPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetVariantHlsVideoPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetVideoStreamByContainerRequest;
import org.jellyfin.sdk.model.api.request.GetVideoStreamDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetVideoStreamRequest;
import org.jellyfin.sdk.model.api.request.GetYearsRequest;
import org.jellyfin.sdk.model.api.request.OnPlaybackProgressRequest;

/**
 * Holding only a final index, one instance always returns the result of the same static call.
 */
public final class VideoStreamRequestSupplier implements Producer {
    /**
     * Values 0 to 28 pick their own case; any other int reaches the default.
     */
    public final int index;

    public VideoStreamRequestSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // The case counts per class are two, four, four, four and four, then nine for years and
        // three for playback progress including the default. For example, index 20 returns
        // GetYearsRequest.i() and index 27 returns OnPlaybackProgressRequest.a().
        switch (this.index) {
            case 0:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.d();
            case 1:
                return GetVariantHlsVideoPlaylistDeprecatedRequest.a();
            case 2:
                return GetVariantHlsVideoPlaylistRequest.c();
            case 3:
                return GetVariantHlsVideoPlaylistRequest.a();
            case 4:
                return GetVariantHlsVideoPlaylistRequest.b();
            case 5:
                return GetVariantHlsVideoPlaylistRequest.d();
            case 6:
                return GetVideoStreamByContainerRequest.c();
            case 7:
                return GetVideoStreamByContainerRequest.b();
            case 8:
                return GetVideoStreamByContainerRequest.a();
            case 9:
                return GetVideoStreamByContainerRequest.d();
            case 10:
                return GetVideoStreamDeprecatedRequest.d();
            case 11:
                return GetVideoStreamDeprecatedRequest.b();
            case 12:
                return GetVideoStreamDeprecatedRequest.c();
            case 13:
                return GetVideoStreamDeprecatedRequest.a();
            case 14:
                return GetVideoStreamRequest.a();
            case 15:
                return GetVideoStreamRequest.c();
            case 16:
                return GetVideoStreamRequest.b();
            case 17:
                return GetVideoStreamRequest.d();
            case 18:
                return GetYearsRequest.d();
            case 19:
                return GetYearsRequest.f();
            case 20:
                return GetYearsRequest.i();
            case 21:
                return GetYearsRequest.c();
            case 22:
                return GetYearsRequest.h();
            case 23:
                return GetYearsRequest.b();
            case 24:
                return GetYearsRequest.e();
            case 25:
                return GetYearsRequest.a();
            case 26:
                return GetYearsRequest.g();
            case 27:
                return OnPlaybackProgressRequest.a();
            case 28:
                return OnPlaybackProgressRequest.c();
            // Index 29 and any out-of-range value return OnPlaybackProgressRequest.b().
            default:
                return OnPlaybackProgressRequest.b();
        }
    }
}
