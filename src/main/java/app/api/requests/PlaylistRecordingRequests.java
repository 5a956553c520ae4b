/*
 * Turns an integer fixed at construction into one of thirty static calls on Jellyfin SDK request
 * classes for playlist items, deprecated posted playback info, query filters, recommended
 * programs, recordings, recording series, remote images and resume items, and returns that call's
 * result. The constructor writes index and d switches on it each call, keeping no result, so the
 * chosen static method runs again every time.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetPlaylistItemsRequest;
import org.jellyfin.sdk.model.api.request.GetPostedPlaybackInfoDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetQueryFiltersRequest;
import org.jellyfin.sdk.model.api.request.GetRecommendedProgramsRequest;
import org.jellyfin.sdk.model.api.request.GetRecordingsRequest;
import org.jellyfin.sdk.model.api.request.GetRecordingsSeriesRequest;
import org.jellyfin.sdk.model.api.request.GetRemoteImagesRequest;
import org.jellyfin.sdk.model.api.request.GetResumeItemsRequest;
import app.functions.a_2;

public final class PlaylistRecordingRequests implements a_2 {
    /**
     * Final switch key; each of 0 to 28 has one case and everything else reaches default.
     */
    public final int index;

    public PlaylistRecordingRequests(int i) {
        this.index = i;
    }

    /**
     * The result is typed Object for the caller to cast; index 16, for example, calls
     * GetRecordingsRequest.d().
     */
    @Override
    public final Object d() {
        switch (this.index) {
            case 0:
                return GetPlaylistItemsRequest.d();
            case 1:
                return GetPlaylistItemsRequest.c();
            case 2:
                return GetPlaylistItemsRequest.a();
            case 3:
                return GetPlaylistItemsRequest.b();
            case 4:
                return GetPostedPlaybackInfoDeprecatedRequest.a();
            case 5:
                return GetPostedPlaybackInfoDeprecatedRequest.b();
            case 6:
                return GetQueryFiltersRequest.a();
            case 7:
                return GetQueryFiltersRequest.c();
            case 8:
                return GetQueryFiltersRequest.b();
            case 9:
                return GetRecommendedProgramsRequest.b();
            case 10:
                return GetRecommendedProgramsRequest.d();
            case 11:
                return GetRecommendedProgramsRequest.c();
            case 12:
                return GetRecommendedProgramsRequest.a();
            case 13:
                return GetRecordingsRequest.b();
            case 14:
                return GetRecordingsRequest.a();
            case 15:
                return GetRecordingsRequest.c();
            case 16:
                return GetRecordingsRequest.d();
            case 17:
                return GetRecordingsSeriesRequest.d();
            case 18:
                return GetRecordingsSeriesRequest.c();
            case 19:
                return GetRecordingsSeriesRequest.a();
            case 20:
                return GetRecordingsSeriesRequest.b();
            // Cases 21 and 22 are the two GetRemoteImagesRequest calls; 23 to 28 and the default
            // give seven GetResumeItemsRequest calls.
            case 21:
                return GetRemoteImagesRequest.a();
            case 22:
                return GetRemoteImagesRequest.b();
            case 23:
                return GetResumeItemsRequest.c();
            case 24:
                return GetResumeItemsRequest.b();
            case 25:
                return GetResumeItemsRequest.f();
            case 26:
                return GetResumeItemsRequest.d();
            case 27:
                return GetResumeItemsRequest.e();
            case 28:
                return GetResumeItemsRequest.g();
            // Index 29 and any out-of-range value, such as 99 or -1, call
            // GetResumeItemsRequest.a().
            default:
                return GetResumeItemsRequest.a();
        }
    }
}
