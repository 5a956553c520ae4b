/*
 * Maps an integer set at construction to one of thirty static calls on Jellyfin SDK request
 * classes for latest channel items, latest media, live HLS streams, live TV channels and live TV
 * programs, returning the call's result. The constructor stores the integer in index, and d
 * switches on it each time, so an instance repeats one branch and reruns its static method on
 * every call.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetLatestChannelItemsRequest;
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest;
import org.jellyfin.sdk.model.api.request.GetLiveHlsStreamDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetLiveHlsStreamRequest;
import org.jellyfin.sdk.model.api.request.GetLiveTvChannelsRequest;
import org.jellyfin.sdk.model.api.request.GetLiveTvProgramsRequest;
import app.functions.a_2;

public final class LatestLiveTvRequests implements a_2 {
    /**
     * Read only by d; 0 to 28 have cases and any other int reaches default.
     */
    public final int index;

    public LatestLiveTvRequests(int i) {
        this.index = i;
    }

    /**
     * Returns Object, left to the caller to cast; index 20 calls GetLiveTvChannelsRequest.f(), for
     * example.
     */
    @Override
    public final Object d() {
        switch (this.index) {
            case 0:
                return GetLatestChannelItemsRequest.b();
            case 1:
                return GetLatestChannelItemsRequest.a();
            case 2:
                return GetLatestChannelItemsRequest.d();
            case 3:
                return GetLatestChannelItemsRequest.c();
            case 4:
                return GetLatestMediaRequest.e();
            case 5:
                return GetLatestMediaRequest.d();
            case 6:
                return GetLatestMediaRequest.c();
            case 7:
                return GetLatestMediaRequest.b();
            case 8:
                return GetLatestMediaRequest.a();
            case 9:
                return GetLiveHlsStreamDeprecatedRequest.a();
            case 10:
                return GetLiveHlsStreamDeprecatedRequest.d();
            case 11:
                return GetLiveHlsStreamDeprecatedRequest.b();
            case 12:
                return GetLiveHlsStreamDeprecatedRequest.c();
            case 13:
                return GetLiveHlsStreamRequest.b();
            case 14:
                return GetLiveHlsStreamRequest.d();
            case 15:
                return GetLiveHlsStreamRequest.a();
            case 16:
                return GetLiveHlsStreamRequest.c();
            case 17:
                return GetLiveTvChannelsRequest.e();
            case 18:
                return GetLiveTvChannelsRequest.a();
            case 19:
                return GetLiveTvChannelsRequest.c();
            case 20:
                return GetLiveTvChannelsRequest.f();
            case 21:
                return GetLiveTvChannelsRequest.b();
            case 22:
                return GetLiveTvChannelsRequest.d();
            // From case 23 the GetLiveTvProgramsRequest calls begin; they carry on through the
            // default here and into cases 0 to 5 of MasterPlaylistMusicRequests.
            case 23:
                return GetLiveTvProgramsRequest.h();
            case 24:
                return GetLiveTvProgramsRequest.f();
            case 25:
                return GetLiveTvProgramsRequest.l();
            case 26:
                return GetLiveTvProgramsRequest.a();
            case 27:
                return GetLiveTvProgramsRequest.j();
            case 28:
                return GetLiveTvProgramsRequest.d();
            // Index 29 and all values outside 0 to 28, such as -1, call
            // GetLiveTvProgramsRequest.m().
            default:
                return GetLiveTvProgramsRequest.m();
        }
    }
}
