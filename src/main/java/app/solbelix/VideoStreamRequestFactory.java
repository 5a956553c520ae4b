/*
 * Maps a fixed integer index to one no-argument static call on a Jellyfin SDK request class, and
 * returns the result as an Object. The calls span the imported classes from
 * GetVideoStreamByContainerRequest to PostCapabilitiesRequest. The index is set once and read only
 * by createRequest, so an instance always takes one branch. Indices 0 and 1 call a() and d() on
 * GetVideoStreamByContainerRequest, whose c() and b() are called at the end of
 * VariantHlsRequestFactory.
 */
package app.solbelix;

import app.functional.RequestSupplier;
import org.jellyfin.sdk.model.api.request.GetVideoStreamByContainerRequest;
import org.jellyfin.sdk.model.api.request.GetVideoStreamDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetVideoStreamRequest;
import org.jellyfin.sdk.model.api.request.GetYearsRequest;
import org.jellyfin.sdk.model.api.request.OnPlaybackProgressRequest;
import org.jellyfin.sdk.model.api.request.OnPlaybackStartRequest;
import org.jellyfin.sdk.model.api.request.OnPlaybackStoppedRequest;
import org.jellyfin.sdk.model.api.request.OpenLiveStreamRequest;
import org.jellyfin.sdk.model.api.request.PlayRequest;
import org.jellyfin.sdk.model.api.request.PostCapabilitiesRequest;

public final class VideoStreamRequestFactory implements RequestSupplier {
    // Selects which value createRequest returns.
    public final int requestIndex;

    /**
     * Any int is stored unchecked; values outside 0 to 28 reach the default branch in
     * createRequest.
     */
    public VideoStreamRequestFactory(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    /**
     * Declared Object, so a caller that needs the concrete type must cast.
     */
    @Override
    public final Object createRequest() {
        // Nothing is cached, so each call runs the chosen method again. Index 12, for example,
        // calls GetYearsRequest.i(), one of nine GetYearsRequest branches covering indices 10 to
        // 18.
        switch (this.requestIndex) {
            case 0:
                return GetVideoStreamByContainerRequest.a();
            case 1:
                return GetVideoStreamByContainerRequest.d();
            case 2:
                return GetVideoStreamDeprecatedRequest.d();
            case 3:
                return GetVideoStreamDeprecatedRequest.b();
            case 4:
                return GetVideoStreamDeprecatedRequest.c();
            case 5:
                return GetVideoStreamDeprecatedRequest.a();
            case 6:
                return GetVideoStreamRequest.a();
            case 7:
                return GetVideoStreamRequest.c();
            case 8:
                return GetVideoStreamRequest.b();
            case 9:
                return GetVideoStreamRequest.d();
            case 10:
                return GetYearsRequest.d();
            case 11:
                return GetYearsRequest.f();
            case 12:
                return GetYearsRequest.i();
            case 13:
                return GetYearsRequest.c();
            case 14:
                return GetYearsRequest.h();
            case 15:
                return GetYearsRequest.b();
            case 16:
                return GetYearsRequest.e();
            case 17:
                return GetYearsRequest.a();
            case 18:
                return GetYearsRequest.g();
            case 19:
                return OnPlaybackProgressRequest.a();
            case 20:
                return OnPlaybackProgressRequest.c();
            case 21:
                return OnPlaybackProgressRequest.b();
            case 22:
                return OnPlaybackStartRequest.b();
            case 23:
                return OnPlaybackStartRequest.a();
            case 24:
                return OnPlaybackStoppedRequest.a();
            case 25:
                return OpenLiveStreamRequest.b();
            case 26:
                return OpenLiveStreamRequest.a();
            case 27:
                return PlayRequest.b();
            case 28:
                return PlayRequest.a();
            // Taken by 29 and every unlisted value, negatives included, so 29 and -2 both call
            // PostCapabilitiesRequest.b().
            default:
                return PostCapabilitiesRequest.b();
        }
    }
}
