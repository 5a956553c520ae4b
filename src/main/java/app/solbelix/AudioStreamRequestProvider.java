/*
 * Maps a fixed integer chosen at construction to one of thirty no-argument static calls and
 * returns that call's result as an Object through get. Cases 0 to 3 call methods of
 * GetArtistsRequest that ArtistRequestProvider does not call; 4 to 19 step through the four audio
 * stream request classes, four cases each; 20 to 27 cover the two channel request classes; 28 and
 * the default call GetEpisodesRequest.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamByContainerDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamByContainerRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetAudioStreamRequest;
import org.jellyfin.sdk.model.api.request.GetChannelItemsRequest;
import org.jellyfin.sdk.model.api.request.GetChannelsRequest;
import org.jellyfin.sdk.model.api.request.GetEpisodesRequest;

public final class AudioStreamRequestProvider implements ValueSupplier {
    /**
     * Read on every get call; being final, it cannot change between calls, so repeated calls on
     * one instance take the same branch.
     */
    public final int index;

    /**
     * No range check is made; negative or large values are stored exactly as given.
     */
    public AudioStreamRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // Case labels run 0 to 28 without gaps, giving 29 explicit entries plus the default,
        // thirty results in all.
        switch (this.index) {
            case 0:
                return GetArtistsRequest.c();
            case 1:
                return GetArtistsRequest.o();
            case 2:
                return GetArtistsRequest.j();
            case 3:
                return GetArtistsRequest.n();
            case 4:
                return GetAudioStreamByContainerDeprecatedRequest.b();
            case 5:
                return GetAudioStreamByContainerDeprecatedRequest.d();
            case 6:
                return GetAudioStreamByContainerDeprecatedRequest.a();
            case 7:
                return GetAudioStreamByContainerDeprecatedRequest.c();
            case 8:
                return GetAudioStreamByContainerRequest.c();
            case 9:
                return GetAudioStreamByContainerRequest.d();
            case 10:
                return GetAudioStreamByContainerRequest.a();
            case 11:
                return GetAudioStreamByContainerRequest.b();
            case 12:
                return GetAudioStreamDeprecatedRequest.c();
            case 13:
                return GetAudioStreamDeprecatedRequest.b();
            case 14:
                return GetAudioStreamDeprecatedRequest.a();
            case 15:
                return GetAudioStreamDeprecatedRequest.d();
            case 16:
                return GetAudioStreamRequest.d();
            case 17:
                return GetAudioStreamRequest.c();
            case 18:
                return GetAudioStreamRequest.a();
            case 19:
                return GetAudioStreamRequest.b();
            case 20:
                return GetChannelItemsRequest.c();
            case 21:
                return GetChannelItemsRequest.f();
            case 22:
                return GetChannelItemsRequest.g();
            case 23:
                return GetChannelItemsRequest.d();
            case 24:
                return GetChannelItemsRequest.b();
            case 25:
                return GetChannelItemsRequest.e();
            case 26:
                return GetChannelItemsRequest.a();
            case 27:
                return GetChannelsRequest.a();
            case 28:
                return GetEpisodesRequest.d();
            // Any index not listed above lands here; for instance 29 or Integer.MAX_VALUE returns
            // GetEpisodesRequest.c(), so this switch itself never rejects an index.
            default:
                return GetEpisodesRequest.c();
        }
    }
}
