/*
 * Chooses, by an integer fixed at construction, one of thirty static methods of GetItemsRequest
 * from the Jellyfin SDK and returns its result; unlike the other request classes here, every
 * branch uses that single class. d reads index on each call, so one instance always runs the same
 * method.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetItemsRequest;
import app.functions.a_2;

public final class ItemsRequests implements a_2 {
    /**
     * Final; 0 to 28 match named cases and all other values go to default.
     */
    public final int index;

    public ItemsRequests(int i) {
        this.index = i;
    }

    /**
     * The result is typed Object and not cached; for example index 3 calls GetItemsRequest.E().
     */
    @Override
    public final Object d() {
        switch (this.index) {
            // Each case returns at once, so no case falls through.
            case 0:
                return GetItemsRequest.c();
            case 1:
                return GetItemsRequest.q();
            case 2:
                return GetItemsRequest.v();
            case 3:
                return GetItemsRequest.E();
            case 4:
                return GetItemsRequest.b();
            case 5:
                return GetItemsRequest.D();
            case 6:
                return GetItemsRequest.o();
            case 7:
                return GetItemsRequest.m();
            case 8:
                return GetItemsRequest.s();
            case 9:
                return GetItemsRequest.F();
            case 10:
                return GetItemsRequest.k();
            case 11:
                return GetItemsRequest.J();
            case 12:
                return GetItemsRequest.A();
            case 13:
                return GetItemsRequest.K();
            case 14:
                return GetItemsRequest.L();
            case 15:
                return GetItemsRequest.u();
            case 16:
                return GetItemsRequest.I();
            case 17:
                return GetItemsRequest.t();
            case 18:
                return GetItemsRequest.G();
            case 19:
                return GetItemsRequest.j();
            case 20:
                return GetItemsRequest.f();
            case 21:
                return GetItemsRequest.y();
            case 22:
                return GetItemsRequest.r();
            case 23:
                return GetItemsRequest.h();
            case 24:
                return GetItemsRequest.w();
            case 25:
                return GetItemsRequest.p();
            case 26:
                return GetItemsRequest.i();
            case 27:
                return GetItemsRequest.l();
            case 28:
                return GetItemsRequest.H();
            // Index 29 or any value outside 0 to 28 calls GetItemsRequest.x().
            default:
                return GetItemsRequest.x();
        }
    }
}
