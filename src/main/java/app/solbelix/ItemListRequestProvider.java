/*
 * Chooses by a stored integer one of thirty no-argument static calls and returns the result from
 * get as an Object. Cases 0 to 21 call GetItemsRequest, 22 to 25 GetLatestChannelItemsRequest, and
 * 26 onward with the default GetLatestMediaRequest, whose a() is called from LiveTvRequestProvider
 * case 0 instead.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetItemsRequest;
import org.jellyfin.sdk.model.api.request.GetLatestChannelItemsRequest;
import org.jellyfin.sdk.model.api.request.GetLatestMediaRequest;

public final class ItemListRequestProvider implements ValueSupplier {
    /**
     * Never reassigned, so each get on one instance takes the same branch.
     */
    public final int index;

    /**
     * Stores any int; only the range 0 to 28 selects a listed case.
     */
    public ItemListRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // The GetItemsRequest methods not listed here are called from ItemRequestProvider cases 14
        // onward and its default.
        switch (this.index) {
            case 0:
                return GetItemsRequest.s();
            case 1:
                return GetItemsRequest.F();
            case 2:
                return GetItemsRequest.k();
            case 3:
                return GetItemsRequest.J();
            case 4:
                return GetItemsRequest.A();
            case 5:
                return GetItemsRequest.K();
            case 6:
                return GetItemsRequest.L();
            case 7:
                return GetItemsRequest.u();
            case 8:
                return GetItemsRequest.I();
            case 9:
                return GetItemsRequest.t();
            case 10:
                return GetItemsRequest.G();
            case 11:
                return GetItemsRequest.j();
            case 12:
                return GetItemsRequest.f();
            case 13:
                return GetItemsRequest.y();
            case 14:
                return GetItemsRequest.r();
            case 15:
                return GetItemsRequest.h();
            case 16:
                return GetItemsRequest.w();
            case 17:
                return GetItemsRequest.p();
            case 18:
                return GetItemsRequest.i();
            case 19:
                return GetItemsRequest.l();
            case 20:
                return GetItemsRequest.H();
            case 21:
                return GetItemsRequest.x();
            case 22:
                return GetLatestChannelItemsRequest.b();
            case 23:
                return GetLatestChannelItemsRequest.a();
            case 24:
                return GetLatestChannelItemsRequest.d();
            case 25:
                return GetLatestChannelItemsRequest.c();
            case 26:
                return GetLatestMediaRequest.e();
            case 27:
                return GetLatestMediaRequest.d();
            case 28:
                return GetLatestMediaRequest.c();
            // Reached when the index is outside 0 to 28; for example 29 returns
            // GetLatestMediaRequest.b().
            default:
                return GetLatestMediaRequest.b();
        }
    }
}
