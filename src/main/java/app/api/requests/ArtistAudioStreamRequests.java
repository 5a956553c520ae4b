/*
 * Turns a small integer, fixed when an instance is built, into one of thirty static calls on
 * Jellyfin SDK request classes for artists, audio streams and channel items, and returns that
 * call's result. The constructor stores the integer in index and d switches on it each time it is
 * called, so an instance always takes the same branch. Nothing is cached between calls.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamByContainerDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamByContainerRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamRequest;
import org.jellyfin.sdk.model.api.request.GetChannelItemsRequest;
import app.functions.a_2;

public final class ArtistAudioStreamRequests implements a_2 {
    /**
     * Set once by the constructor; 0 to 28 pick a named case, and any other int, negatives
     * included, reaches default.
     */
    public final int index;

    public ArtistAudioStreamRequests(int i) {
        this.index = i;
    }

    /**
     * Returns the result as a plain Object, so callers cast it themselves; the static method runs
     * again on every call. Example: index 13 calls GetAudioStreamByContainerDeprecatedRequest.d().
     */
    @Override
    public final Object d() {
        switch (this.index) {
            // Every case returns at once, so no branch falls through to the next.
            case 0:
                return GetArtistsRequest.p();
            case 1:
                return GetArtistsRequest.a();
            case 2:
                return GetArtistsRequest.k();
            case 3:
                return GetArtistsRequest.d();
            case 4:
                return GetArtistsRequest.b();
            case 5:
                return GetArtistsRequest.h();
            case 6:
                return GetArtistsRequest.r();
            case 7:
                return GetArtistsRequest.e();
            case 8:
                return GetArtistsRequest.c();
            case 9:
                return GetArtistsRequest.o();
            case 10:
                return GetArtistsRequest.j();
            case 11:
                return GetArtistsRequest.n();
            case 12:
                return GetAudioStreamByContainerDeprecatedRequest.b();
            case 13:
                return GetAudioStreamByContainerDeprecatedRequest.d();
            case 14:
                return GetAudioStreamByContainerDeprecatedRequest.a();
            case 15:
                return GetAudioStreamByContainerDeprecatedRequest.c();
            case 16:
                return GetAudioStreamByContainerRequest.c();
            case 17:
                return GetAudioStreamByContainerRequest.d();
            case 18:
                return GetAudioStreamByContainerRequest.a();
            case 19:
                return GetAudioStreamByContainerRequest.b();
            case 20:
                return GetAudioStreamDeprecatedRequest.c();
            case 21:
                return GetAudioStreamDeprecatedRequest.b();
            case 22:
                return GetAudioStreamDeprecatedRequest.a();
            case 23:
                return GetAudioStreamDeprecatedRequest.d();
            case 24:
                return GetAudioStreamRequest.d();
            case 25:
                return GetAudioStreamRequest.c();
            case 26:
                return GetAudioStreamRequest.a();
            case 27:
                return GetAudioStreamRequest.b();
            case 28:
                return GetChannelItemsRequest.c();
            // Takes 29 and every value outside 0 to 28, so index 500 also returns
            // GetChannelItemsRequest.f().
            default:
                return GetChannelItemsRequest.f();
        }
    }
}
