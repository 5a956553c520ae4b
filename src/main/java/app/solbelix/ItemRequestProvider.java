/*
 * Turns a fixed integer into one of thirty no-argument static calls and returns the result as an
 * Object from get. Case 0 calls GetInstantMixFromPlaylistRequest, 1 to 4
 * GetInstantMixFromSongRequest, 5 to 13 the three item image request classes in blocks of three,
 * and 14 onward with the default GetItemsRequest.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromPlaylistRequest;
import org.jellyfin.sdk.model.api.request.GetInstantMixFromSongRequest;
import org.jellyfin.sdk.model.api.request.GetItemImage2Request;
import org.jellyfin.sdk.model.api.request.GetItemImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetItemImageRequest;
import org.jellyfin.sdk.model.api.request.GetItemsRequest;

public final class ItemRequestProvider implements ValueSupplier {
    /**
     * Final, so the selected branch is fixed for the life of the instance.
     */
    public final int index;

    /**
     * Takes the index without any range check.
     */
    public ItemRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // Example: index 9 returns GetItemImageByIndexRequest.a(); index 14 is the first
        // GetItemsRequest case.
        switch (this.index) {
            case 0:
                return GetInstantMixFromPlaylistRequest.d();
            case 1:
                return GetInstantMixFromSongRequest.a();
            case 2:
                return GetInstantMixFromSongRequest.c();
            case 3:
                return GetInstantMixFromSongRequest.d();
            case 4:
                return GetInstantMixFromSongRequest.b();
            case 5:
                return GetItemImage2Request.c();
            case 6:
                return GetItemImage2Request.a();
            case 7:
                return GetItemImage2Request.b();
            case 8:
                return GetItemImageByIndexRequest.c();
            case 9:
                return GetItemImageByIndexRequest.a();
            case 10:
                return GetItemImageByIndexRequest.b();
            case 11:
                return GetItemImageRequest.a();
            case 12:
                return GetItemImageRequest.b();
            case 13:
                return GetItemImageRequest.c();
            case 14:
                return GetItemsRequest.d();
            case 15:
                return GetItemsRequest.C();
            case 16:
                return GetItemsRequest.e();
            case 17:
                return GetItemsRequest.g();
            case 18:
                return GetItemsRequest.n();
            case 19:
                return GetItemsRequest.z();
            case 20:
                return GetItemsRequest.B();
            case 21:
                return GetItemsRequest.a();
            case 22:
                return GetItemsRequest.c();
            case 23:
                return GetItemsRequest.q();
            case 24:
                return GetItemsRequest.v();
            case 25:
                return GetItemsRequest.E();
            case 26:
                return GetItemsRequest.b();
            case 27:
                return GetItemsRequest.D();
            case 28:
                return GetItemsRequest.o();
            // Any index outside 0 to 28, such as -1 or 29, ends here and returns
            // GetItemsRequest.m().
            default:
                return GetItemsRequest.m();
        }
    }
}
