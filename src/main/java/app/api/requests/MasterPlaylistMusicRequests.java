/*
 * Picks, by an integer fixed at construction, one of thirty static calls on Jellyfin SDK request
 * classes for live TV programs, master HLS audio and video playlists, movie recommendations, music
 * genre images and music genres, and returns the result. d switches on index on each call and
 * keeps nothing, so the chosen static method runs every time d does. Each class's calls sit in one
 * unbroken block of cases.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetLiveTvProgramsRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsAudioPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsAudioPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsVideoPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsVideoPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetMovieRecommendationsRequest;
import org.jellyfin.sdk.model.api.request.GetMusicGenreImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetMusicGenreImageRequest;
import org.jellyfin.sdk.model.api.request.GetMusicGenresRequest;
import app.functions.a_2;

public final class MasterPlaylistMusicRequests implements a_2 {
    /**
     * Final switch key for d; values 0 to 28 have their own case and any other int, negatives
     * included, ends at default.
     */
    public final int index;

    public MasterPlaylistMusicRequests(int i) {
        this.index = i;
    }

    /**
     * The value comes back as Object, so callers cast it; for example index 19 calls
     * GetMasterHlsVideoPlaylistRequest.b().
     */
    @Override
    public final Object d() {
        switch (this.index) {
            // Cases 0 to 5 finish the GetLiveTvProgramsRequest calls started at case 23 of
            // LatestLiveTvRequests.
            case 0:
                return GetLiveTvProgramsRequest.e();
            case 1:
                return GetLiveTvProgramsRequest.c();
            case 2:
                return GetLiveTvProgramsRequest.g();
            case 3:
                return GetLiveTvProgramsRequest.k();
            case 4:
                return GetLiveTvProgramsRequest.i();
            case 5:
                return GetLiveTvProgramsRequest.b();
            case 6:
                return GetMasterHlsAudioPlaylistDeprecatedRequest.a();
            case 7:
                return GetMasterHlsAudioPlaylistDeprecatedRequest.c();
            case 8:
                return GetMasterHlsAudioPlaylistDeprecatedRequest.b();
            case 9:
                return GetMasterHlsAudioPlaylistDeprecatedRequest.d();
            case 10:
                return GetMasterHlsAudioPlaylistRequest.c();
            case 11:
                return GetMasterHlsAudioPlaylistRequest.a();
            case 12:
                return GetMasterHlsAudioPlaylistRequest.b();
            case 13:
                return GetMasterHlsAudioPlaylistRequest.d();
            case 14:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.b();
            case 15:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.d();
            case 16:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.a();
            case 17:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.c();
            case 18:
                return GetMasterHlsVideoPlaylistRequest.a();
            case 19:
                return GetMasterHlsVideoPlaylistRequest.b();
            case 20:
                return GetMasterHlsVideoPlaylistRequest.d();
            case 21:
                return GetMasterHlsVideoPlaylistRequest.c();
            // Cases 22 to 24 are the three GetMovieRecommendationsRequest calls; 25 to 28 cover
            // the two music genre image classes, two cases each.
            case 22:
                return GetMovieRecommendationsRequest.c();
            case 23:
                return GetMovieRecommendationsRequest.b();
            case 24:
                return GetMovieRecommendationsRequest.a();
            case 25:
                return GetMusicGenreImageByIndexRequest.a();
            case 26:
                return GetMusicGenreImageByIndexRequest.b();
            case 27:
                return GetMusicGenreImageRequest.a();
            case 28:
                return GetMusicGenreImageRequest.b();
            // Takes 29 and every out-of-range index; GetMusicGenresRequest.b() here is joined by
            // seven more GetMusicGenresRequest calls at cases 0 to 6 of NextUpPersonRequests.
            default:
                return GetMusicGenresRequest.b();
        }
    }
}
