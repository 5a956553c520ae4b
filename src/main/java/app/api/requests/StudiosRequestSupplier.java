/*
 * Chooses one of thirty static calls on SDK request classes for similar trailers, studio images,
 * studios, subtitles, suggestions, theme media and theme songs, using an index fixed at
 * construction. invoke repeats the chosen call on every use and returns its result untyped as
 * Object. The theme-songs calls are split across two files: b, c and d are reached here, while
 * GetThemeSongsRequest.a() sits at index 0 of TrailersRequestSupplier.
 */
package app.api.requests;

import functions.Producer;

import org.jellyfin.sdk.model.api.request.GetSimilarTrailersRequest;
import org.jellyfin.sdk.model.api.request.GetStudioImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetStudioImageRequest;
import org.jellyfin.sdk.model.api.request.GetStudiosRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleWithTicksDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetSubtitleWithTicksRequest;
import org.jellyfin.sdk.model.api.request.GetSuggestionsRequest;
import org.jellyfin.sdk.model.api.request.GetThemeMediaRequest;
import org.jellyfin.sdk.model.api.request.GetThemeSongsRequest;

/**
 * The only state is the final index, so every call on one instance follows the same branch.
 */
public final class StudiosRequestSupplier implements Producer {
    /**
     * Values 0 to 28 hit their own case; every other value, negative ones too, takes the default.
     */
    public final int index;

    public StudiosRequestSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Per class, in order, the case counts are four, two, two, six, two, one, two, one, three
        // and four, then two plus the default for theme songs. For example, index 13 returns
        // GetStudiosRequest.f() and index 19 returns GetSubtitleWithTicksRequest.a().
        switch (this.index) {
            case 0:
                return GetSimilarTrailersRequest.a();
            case 1:
                return GetSimilarTrailersRequest.b();
            case 2:
                return GetSimilarTrailersRequest.d();
            case 3:
                return GetSimilarTrailersRequest.c();
            case 4:
                return GetStudioImageByIndexRequest.a();
            case 5:
                return GetStudioImageByIndexRequest.b();
            case 6:
                return GetStudioImageRequest.a();
            case 7:
                return GetStudioImageRequest.b();
            case 8:
                return GetStudiosRequest.a();
            case 9:
                return GetStudiosRequest.d();
            case 10:
                return GetStudiosRequest.c();
            case 11:
                return GetStudiosRequest.e();
            case 12:
                return GetStudiosRequest.b();
            case 13:
                return GetStudiosRequest.f();
            case 14:
                return GetSubtitleDeprecatedRequest.b();
            case 15:
                return GetSubtitleDeprecatedRequest.a();
            case 16:
                return GetSubtitleRequest.a();
            case 17:
                return GetSubtitleWithTicksDeprecatedRequest.a();
            case 18:
                return GetSubtitleWithTicksDeprecatedRequest.b();
            case 19:
                return GetSubtitleWithTicksRequest.a();
            case 20:
                return GetSuggestionsRequest.a();
            case 21:
                return GetSuggestionsRequest.b();
            case 22:
                return GetSuggestionsRequest.c();
            case 23:
                return GetThemeMediaRequest.c();
            case 24:
                return GetThemeMediaRequest.d();
            case 25:
                return GetThemeMediaRequest.a();
            case 26:
                return GetThemeMediaRequest.b();
            case 27:
                return GetThemeSongsRequest.d();
            case 28:
                return GetThemeSongsRequest.c();
            // Index 29 and any out-of-range index end here, so a new case 29 would take those
            // callers away from GetThemeSongsRequest.b().
            default:
                return GetThemeSongsRequest.b();
        }
    }
}
