/*
 * Maps a construction-time integer to one of thirty no-argument static calls over nine request
 * classes and returns the result as an Object from get. Cases 0 to 13 cover the four master HLS
 * playlist classes, 14 to 16 GetMovieRecommendationsRequest, 17 to 20 the two music genre image
 * classes, 21 to 28 GetMusicGenresRequest, and only the default calls GetNextUpDeprecatedRequest.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetMasterHlsAudioPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsAudioPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsVideoPlaylistDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsVideoPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetMovieRecommendationsRequest;
import org.jellyfin.sdk.model.api.request.GetMusicGenreImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetMusicGenreImageRequest;
import org.jellyfin.sdk.model.api.request.GetMusicGenresRequest;
import org.jellyfin.sdk.model.api.request.GetNextUpDeprecatedRequest;

public final class MusicGenreRequestProvider implements ValueSupplier {
    /**
     * Public and final; get reads it once per call to pick the branch, and it cannot change
     * between calls.
     */
    public final int index;

    /**
     * Stores the given value as is, with no check against the 0 to 28 case range.
     */
    public MusicGenreRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // Example: index 2 returns GetMasterHlsAudioPlaylistRequest.c(), and index 21 returns
        // GetMusicGenresRequest.b().
        switch (this.index) {
            case 0:
                // Cases 0 and 1 call the two methods of this class that LiveTvRequestProvider does
                // not call.
                return GetMasterHlsAudioPlaylistDeprecatedRequest.b();
            case 1:
                return GetMasterHlsAudioPlaylistDeprecatedRequest.d();
            case 2:
                return GetMasterHlsAudioPlaylistRequest.c();
            case 3:
                return GetMasterHlsAudioPlaylistRequest.a();
            case 4:
                return GetMasterHlsAudioPlaylistRequest.b();
            case 5:
                return GetMasterHlsAudioPlaylistRequest.d();
            case 6:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.b();
            case 7:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.d();
            case 8:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.a();
            case 9:
                return GetMasterHlsVideoPlaylistDeprecatedRequest.c();
            case 10:
                return GetMasterHlsVideoPlaylistRequest.a();
            case 11:
                return GetMasterHlsVideoPlaylistRequest.b();
            case 12:
                return GetMasterHlsVideoPlaylistRequest.d();
            case 13:
                return GetMasterHlsVideoPlaylistRequest.c();
            case 14:
                return GetMovieRecommendationsRequest.c();
            case 15:
                return GetMovieRecommendationsRequest.b();
            case 16:
                return GetMovieRecommendationsRequest.a();
            case 17:
                return GetMusicGenreImageByIndexRequest.a();
            case 18:
                return GetMusicGenreImageByIndexRequest.b();
            case 19:
                return GetMusicGenreImageRequest.a();
            case 20:
                return GetMusicGenreImageRequest.b();
            case 21:
                return GetMusicGenresRequest.b();
            case 22:
                return GetMusicGenresRequest.a();
            case 23:
                return GetMusicGenresRequest.c();
            case 24:
                return GetMusicGenresRequest.e();
            case 25:
                return GetMusicGenresRequest.d();
            case 26:
                return GetMusicGenresRequest.h();
            case 27:
                return GetMusicGenresRequest.g();
            case 28:
                return GetMusicGenresRequest.f();
            // The default is the sole GetNextUpDeprecatedRequest call, so any index outside 0 to
            // 28, such as 29 or -1, returns GetNextUpDeprecatedRequest.d().
            default:
                return GetNextUpDeprecatedRequest.d();
        }
    }
}
