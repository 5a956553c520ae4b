/*
 * Maps a fixed integer index to one no-argument static call on a Jellyfin SDK request class, and
 * returns the result as an Object. The calls span the imported classes from GetStudiosRequest to
 * GetTrailersRequest. The index is set once and read only by createRequest, so an instance always
 * takes the same branch. The last three branches call q(), u() and m() on GetTrailersRequest. That
 * class's other methods are spread over TrailerRequestFactory and the first four indices of
 * VariantHlsRequestFactory.
 */
package app.solbelix;

import app.functional.RequestSupplier;
import org.jellyfin.sdk.model.api.request.GetStudiosRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleWithTicksDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleWithTicksRequest;
import org.jellyfin.sdk.model.api.request.GetSuggestionsRequest;
import org.jellyfin.sdk.model.api.request.GetThemeMediaRequest;
import org.jellyfin.sdk.model.api.request.GetThemeSongsRequest;
import org.jellyfin.sdk.model.api.request.GetThemeVideosRequest;
import org.jellyfin.sdk.model.api.request.GetTrailersRequest;

public final class StudioSubtitleRequestFactory implements RequestSupplier {
    // Selects which value createRequest returns.
    public final int requestIndex;

    /**
     * Stores any int without checking it; indices outside 0 to 28 are left for the default branch.
     */
    public StudioSubtitleRequestFactory(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    /**
     * Declared to return Object, so callers needing the concrete type must cast.
     */
    @Override
    public final Object createRequest() {
        // The selected static method runs again on each call, since nothing is cached; index 8
        // calls GetSubtitleRequest.a() every time.
        switch (this.requestIndex) {
            case 0:
                return GetStudiosRequest.a();
            case 1:
                return GetStudiosRequest.d();
            case 2:
                return GetStudiosRequest.c();
            case 3:
                return GetStudiosRequest.e();
            case 4:
                return GetStudiosRequest.b();
            case 5:
                return GetStudiosRequest.f();
            case 6:
                return GetSubtitleDeprecatedRequest.b();
            case 7:
                return GetSubtitleDeprecatedRequest.a();
            case 8:
                return GetSubtitleRequest.a();
            case 9:
                return GetSubtitleWithTicksDeprecatedRequest.a();
            case 10:
                return GetSubtitleWithTicksDeprecatedRequest.b();
            case 11:
                return GetSubtitleWithTicksRequest.a();
            case 12:
                return GetSuggestionsRequest.a();
            case 13:
                return GetSuggestionsRequest.b();
            case 14:
                return GetSuggestionsRequest.c();
            case 15:
                return GetThemeMediaRequest.c();
            case 16:
                return GetThemeMediaRequest.d();
            case 17:
                return GetThemeMediaRequest.a();
            case 18:
                return GetThemeMediaRequest.b();
            case 19:
                return GetThemeSongsRequest.d();
            case 20:
                return GetThemeSongsRequest.c();
            case 21:
                return GetThemeSongsRequest.b();
            case 22:
                return GetThemeSongsRequest.a();
            case 23:
                return GetThemeVideosRequest.a();
            case 24:
                return GetThemeVideosRequest.c();
            case 25:
                return GetThemeVideosRequest.b();
            case 26:
                return GetThemeVideosRequest.d();
            case 27:
                return GetTrailersRequest.q();
            case 28:
                return GetTrailersRequest.u();
            // Taken by index 29 and by every unlisted value, including negatives, so 29 and -7
            // both call GetTrailersRequest.m().
            default:
                return GetTrailersRequest.m();
        }
    }
}
