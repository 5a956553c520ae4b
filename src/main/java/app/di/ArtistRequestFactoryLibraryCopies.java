/*
 * Maps a kind number to one of the SDK request classes' static accessors and returns whatever that
 * accessor yields. It keeps no state, and calls need no order. Kinds 2 to 20 go to
 * GetAlbumArtistsRequest, 21 and 22 to GetArtistImageRequest, and 23 to 28 and every other value
 * to GetArtistsRequest.
 */
package app.di;

import org.jellyfin.sdk.model.api.request.GetAlbumArtistsRequest;
import org.jellyfin.sdk.model.api.request.GetArtistImageRequest;
import org.jellyfin.sdk.model.api.request.GetArtistsRequest;

/**
 * Copy of library code (kept out of the build): kinds 2 to 29 of ArtistRequestFactory, moved here verbatim. They are
 * the Jellyfin SDK's lazy child-serializer lambdas of GetAlbumArtistsRequest, GetArtistImageRequest and
 * GetArtistsRequest (R8 merged them into the app's lambda class); the SDK runs its own.
 */
final class ArtistRequestFactoryLibraryCopies {
    /**
     * Every int gives a result. Unlike ArtistRequestFactoryLeftovers, which throws on an unknown
     * kind, invoke(0) or invoke(99) here falls into the default and returns GetArtistsRequest.f().
     */
    static Object invoke(int kind) {
        switch (kind) {
            case 2:
                return GetAlbumArtistsRequest.r();
            case 3:
                return GetAlbumArtistsRequest.l();
            case 4:
                return GetAlbumArtistsRequest.i();
            case 5:
                return GetAlbumArtistsRequest.d();
            case 6:
                return GetAlbumArtistsRequest.o();
            case 7:
                return GetAlbumArtistsRequest.n();
            case 8:
                return GetAlbumArtistsRequest.e();
            case 9:
                return GetAlbumArtistsRequest.k();
            case 10:
                return GetAlbumArtistsRequest.b();
            case 11:
                return GetAlbumArtistsRequest.c();
            case 12:
                return GetAlbumArtistsRequest.p();
            case 13:
                return GetAlbumArtistsRequest.s();
            case 14:
                return GetAlbumArtistsRequest.j();
            case 15:
                return GetAlbumArtistsRequest.g();
            case 16:
                return GetAlbumArtistsRequest.m();
            case 17:
                return GetAlbumArtistsRequest.f();
            case 18:
                return GetAlbumArtistsRequest.h();
            case 19:
                return GetAlbumArtistsRequest.a();
            case 20:
                return GetAlbumArtistsRequest.q();
            case 21:
                // Only these two kinds reach GetArtistImageRequest, through accessors b and a.
                return GetArtistImageRequest.b();
            case 22:
                return GetArtistImageRequest.a();
            case 23:
                return GetArtistsRequest.q();
            case 24:
                return GetArtistsRequest.l();
            case 25:
                return GetArtistsRequest.m();
            case 26:
                return GetArtistsRequest.g();
            case 27:
                return GetArtistsRequest.s();
            case 28:
                return GetArtistsRequest.i();
            // The default also covers kind 29, the last of the copied kinds, since no case names
            // it.
            default:
                return GetArtistsRequest.f();
        }
    }
}
