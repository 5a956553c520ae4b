/*
 * Picks one of thirty static calls on Jellyfin SDK request classes for channel items, channels,
 * episodes, genres, genre images and deprecated HLS audio segments, using an integer set at
 * construction, and returns what that call gives. index is written once by the constructor and
 * read by d on each call, so repeated calls repeat the same branch and rerun the same static
 * method.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetChannelItemsRequest;
import org.jellyfin.sdk.model.api.request.GetChannelsRequest;
import org.jellyfin.sdk.model.api.request.GetEpisodesRequest;
import org.jellyfin.sdk.model.api.request.GetGenreImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetGenreImageRequest;
import org.jellyfin.sdk.model.api.request.GetGenresRequest;
import org.jellyfin.sdk.model.api.request.GetHlsAudioSegmentDeprecatedRequest;
import app.functions.a_2;

public final class ChannelEpisodeGenreRequests implements a_2 {
    /**
     * Final switch key for d; values 0 to 28 each have their own case.
     */
    public final int index;

    public ChannelEpisodeGenreRequests(int i) {
        this.index = i;
    }

    /**
     * The result comes back as Object, so the caller must cast; for example index 7 calls
     * GetEpisodesRequest.c() and index 18 calls GetGenresRequest.a().
     */
    @Override
    public final Object d() {
        switch (this.index) {
            // Cases 0 to 4 hold the GetChannelItemsRequest calls not covered by
            // ArtistAudioStreamRequests, which reaches c() and f() of that class.
            case 0:
                return GetChannelItemsRequest.g();
            case 1:
                return GetChannelItemsRequest.d();
            case 2:
                return GetChannelItemsRequest.b();
            case 3:
                return GetChannelItemsRequest.e();
            case 4:
                return GetChannelItemsRequest.a();
            case 5:
                return GetChannelsRequest.a();
            case 6:
                return GetEpisodesRequest.d();
            case 7:
                return GetEpisodesRequest.c();
            case 8:
                return GetEpisodesRequest.a();
            case 9:
                return GetEpisodesRequest.b();
            case 10:
                return GetEpisodesRequest.g();
            case 11:
                return GetEpisodesRequest.h();
            case 12:
                return GetEpisodesRequest.e();
            case 13:
                return GetEpisodesRequest.f();
            case 14:
                return GetGenreImageByIndexRequest.a();
            case 15:
                return GetGenreImageByIndexRequest.b();
            case 16:
                return GetGenreImageRequest.b();
            case 17:
                return GetGenreImageRequest.a();
            case 18:
                return GetGenresRequest.a();
            case 19:
                return GetGenresRequest.f();
            case 20:
                return GetGenresRequest.g();
            case 21:
                return GetGenresRequest.c();
            case 22:
                return GetGenresRequest.e();
            case 23:
                return GetGenresRequest.h();
            case 24:
                return GetGenresRequest.b();
            case 25:
                return GetGenresRequest.d();
            case 26:
                return GetHlsAudioSegmentDeprecatedRequest.d();
            case 27:
                return GetHlsAudioSegmentDeprecatedRequest.a();
            case 28:
                return GetHlsAudioSegmentDeprecatedRequest.c();
            // Any index above 28 or below 0 ends here and calls
            // GetHlsAudioSegmentDeprecatedRequest.b().
            default:
                return GetHlsAudioSegmentDeprecatedRequest.b();
        }
    }
}
