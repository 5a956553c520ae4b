/*
 * Selects, by an integer fixed at construction, one of thirty no-argument static calls and returns
 * its result as an Object from get. Case 0 calls GetLatestMediaRequest, 1 to 8 the two live HLS
 * stream classes four cases each, 9 to 14 GetLiveTvChannelsRequest, 15 to 27
 * GetLiveTvProgramsRequest, and 28 plus the default GetMasterHlsAudioPlaylistDeprecatedRequest.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest;
import org.jellyfin.sdk.model.api.request.GetLiveHlsStreamDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetLiveHlsStreamRequest;
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest;
import org.jellyfin.sdk.model.api.request.GetLiveTvProgramsRequest;
import org.jellyfin.sdk.model.api.request.GetMasterHlsAudioPlaylistDeprecatedRequest;

public final class LiveTvRequestProvider implements ValueSupplier {
    /**
     * The only state; being final, it fixes the branch that every get call on this instance takes.
     */
    public final int index;

    /**
     * Accepts any int; no bounds check happens here or later, the switch default absorbs
     * out-of-range values.
     */
    public LiveTvRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // Example: index 15 returns GetLiveTvProgramsRequest.h(), and index 9 returns
        // GetLiveTvChannelsRequest.e().
        switch (this.index) {
            case 0:
                return GetLatestMediaRequest.a();
            case 1:
                return GetLiveHlsStreamDeprecatedRequest.a();
            case 2:
                return GetLiveHlsStreamDeprecatedRequest.d();
            case 3:
                return GetLiveHlsStreamDeprecatedRequest.b();
            case 4:
                return GetLiveHlsStreamDeprecatedRequest.c();
            case 5:
                return GetLiveHlsStreamRequest.b();
            case 6:
                return GetLiveHlsStreamRequest.d();
            case 7:
                return GetLiveHlsStreamRequest.a();
            case 8:
                return GetLiveHlsStreamRequest.c();
            case 9:
                return GetLiveTvChannelsRequest.e();
            case 10:
                return GetLiveTvChannelsRequest.a();
            case 11:
                return GetLiveTvChannelsRequest.c();
            case 12:
                return GetLiveTvChannelsRequest.f();
            case 13:
                return GetLiveTvChannelsRequest.b();
            case 14:
                return GetLiveTvChannelsRequest.d();
            case 15:
                return GetLiveTvProgramsRequest.h();
            case 16:
                return GetLiveTvProgramsRequest.f();
            case 17:
                return GetLiveTvProgramsRequest.l();
            case 18:
                return GetLiveTvProgramsRequest.a();
            case 19:
                return GetLiveTvProgramsRequest.j();
            case 20:
                return GetLiveTvProgramsRequest.d();
            case 21:
                return GetLiveTvProgramsRequest.m();
            case 22:
                return GetLiveTvProgramsRequest.e();
            case 23:
                return GetLiveTvProgramsRequest.c();
            case 24:
                return GetLiveTvProgramsRequest.g();
            case 25:
                return GetLiveTvProgramsRequest.k();
            case 26:
                return GetLiveTvProgramsRequest.i();
            case 27:
                return GetLiveTvProgramsRequest.b();
            case 28:
                return GetMasterHlsAudioPlaylistDeprecatedRequest.a();
            // Covers every index outside 0 to 28; the b() and d() methods of
            // GetMasterHlsAudioPlaylistDeprecatedRequest are called from MusicGenreRequestProvider
            // cases 0 and 1 instead.
            default:
                return GetMasterHlsAudioPlaylistDeprecatedRequest.c();
        }
    }
}
