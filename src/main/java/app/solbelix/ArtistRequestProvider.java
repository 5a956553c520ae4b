/*
 * Picks one of thirty no-argument static calls on request classes by a fixed integer and hands
 * back that call's result through the ValueSupplier get method. The index is stored once at
 * construction and read on every get call, so one instance always makes the same call. Cases 0 to
 * 12 call GetAlbumArtistsRequest, 13 and 14 call GetArtistImageRequest, and 15 onward plus the
 * default call GetArtistsRequest.
 */
package app.solbelix;

import functions.ValueSupplier;
import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetArtistImageRequest;
import org.jellyfin.sdk.model.api.request.GetArtistsRequest;

public final class ArtistRequestProvider implements ValueSupplier {
    /**
     * Public and final, so callers can read which case an instance selects, and it never changes
     * after construction.
     */
    public final int index;

    /**
     * Accepts any int without checking it; an index outside 0 to 28 is not rejected here but
     * routes to the default branch in get.
     */
    public ArtistRequestProvider(int index) {
        this.index = index;
    }

    // The index given at construction selects which value is returned.
    @Override
    public final Object get() {
        // Each call invokes the static method again; this object caches nothing and returns the
        // result as a plain Object.
        switch (this.index) {
            case 0:
                return GetAlbumArtistsRequest.e();
            case 1:
                return GetAlbumArtistsRequest.k();
            case 2:
                return GetAlbumArtistsRequest.b();
            case 3:
                return GetAlbumArtistsRequest.c();
            case 4:
                return GetAlbumArtistsRequest.p();
            case 5:
                return GetAlbumArtistsRequest.s();
            case 6:
                return GetAlbumArtistsRequest.j();
            case 7:
                return GetAlbumArtistsRequest.g();
            case 8:
                return GetAlbumArtistsRequest.m();
            case 9:
                return GetAlbumArtistsRequest.f();
            case 10:
                return GetAlbumArtistsRequest.h();
            case 11:
                return GetAlbumArtistsRequest.a();
            case 12:
                return GetAlbumArtistsRequest.q();
            case 13:
                return GetArtistImageRequest.b();
            case 14:
                return GetArtistImageRequest.a();
            case 15:
                return GetArtistsRequest.q();
            case 16:
                return GetArtistsRequest.l();
            case 17:
                return GetArtistsRequest.m();
            case 18:
                return GetArtistsRequest.g();
            case 19:
                return GetArtistsRequest.s();
            case 20:
                return GetArtistsRequest.i();
            case 21:
                return GetArtistsRequest.f();
            case 22:
                return GetArtistsRequest.p();
            case 23:
                return GetArtistsRequest.a();
            case 24:
                return GetArtistsRequest.k();
            case 25:
                return GetArtistsRequest.d();
            case 26:
                return GetArtistsRequest.b();
            case 27:
                return GetArtistsRequest.h();
            case 28:
                return GetArtistsRequest.r();
            // Reached for any index other than 0 to 28, for example -1 or 29, both of which return
            // GetArtistsRequest.e().
            default:
                return GetArtistsRequest.e();
        }
    }
}
