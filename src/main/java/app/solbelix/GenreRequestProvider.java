/*
 * Returns, for the index fixed at construction, the result of one of thirty no-argument static
 * calls spread over the seven request classes imported above. Cases 0 to 5 call
 * GetEpisodesRequest, 6 to 9 the two genre image request classes, 10 to 17 GetGenresRequest, 18 to
 * 25 the two HLS audio segment classes, and 26 onward with the default
 * GetHlsVideoSegmentDeprecatedRequest.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetEpisodesRequest;
import org.jellyfin.sdk.model.api.request.GetGenreImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetGenreImageRequest;
import org.jellyfin.sdk.model.api.request.GetGenresRequest;
import org.jellyfin.sdk.model.api.request.GetHlsAudioSegmentDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetHlsAudioSegmentRequest;
import org.jellyfin.sdk.model.api.request.GetHlsVideoSegmentDeprecatedRequest;

public final class GenreRequestProvider implements ValueSupplier {
    /**
     * Fixed selector; a caller that needs a different result must create a new instance with
     * another index.
     */
    public final int index;

    /**
     * Stores the index unchecked, so whether it is valid is settled only by which case of get it
     * matches.
     */
    public GenreRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // Example: index 10 returns GetGenresRequest.a(), and index 6 returns
        // GetGenreImageByIndexRequest.a().
        switch (this.index) {
            case 0:
                return GetEpisodesRequest.a();
            case 1:
                return GetEpisodesRequest.b();
            case 2:
                return GetEpisodesRequest.g();
            case 3:
                return GetEpisodesRequest.h();
            case 4:
                return GetEpisodesRequest.e();
            case 5:
                return GetEpisodesRequest.f();
            case 6:
                return GetGenreImageByIndexRequest.a();
            case 7:
                return GetGenreImageByIndexRequest.b();
            case 8:
                return GetGenreImageRequest.b();
            case 9:
                return GetGenreImageRequest.a();
            case 10:
                return GetGenresRequest.a();
            case 11:
                return GetGenresRequest.f();
            case 12:
                return GetGenresRequest.g();
            case 13:
                return GetGenresRequest.c();
            case 14:
                return GetGenresRequest.e();
            case 15:
                return GetGenresRequest.h();
            case 16:
                return GetGenresRequest.b();
            case 17:
                return GetGenresRequest.d();
            case 18:
                return GetHlsAudioSegmentDeprecatedRequest.d();
            case 19:
                return GetHlsAudioSegmentDeprecatedRequest.a();
            case 20:
                return GetHlsAudioSegmentDeprecatedRequest.c();
            case 21:
                return GetHlsAudioSegmentDeprecatedRequest.b();
            case 22:
                return GetHlsAudioSegmentRequest.d();
            case 23:
                return GetHlsAudioSegmentRequest.c();
            case 24:
                return GetHlsAudioSegmentRequest.a();
            case 25:
                return GetHlsAudioSegmentRequest.b();
            case 26:
                return GetHlsVideoSegmentDeprecatedRequest.b();
            case 27:
                return GetHlsVideoSegmentDeprecatedRequest.a();
            case 28:
                return GetHlsVideoSegmentDeprecatedRequest.d();
            // Catches every index outside 0 to 28, so -5 and 100 both return
            // GetHlsVideoSegmentDeprecatedRequest.c().
            default:
                return GetHlsVideoSegmentDeprecatedRequest.c();
        }
    }
}
