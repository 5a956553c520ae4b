/*
 * Maps an index fixed at construction to one of thirty static calls, returning the result as an
 * untyped Object. These are the last theme-songs call, four theme-videos calls and twenty-five
 * calls on GetTrailersRequest. The remaining GetTrailersRequest calls sit in
 * VariantPlaylistRequestSupplier at indexes 0 to 11, so that request class spans two suppliers.
 */
package app.api.requests;

import functions.Producer;

import org.jellyfin.sdk.model.api.request.GetThemeSongsRequest;
import org.jellyfin.sdk.model.api.request.GetThemeVideosRequest;
import org.jellyfin.sdk.model.api.request.GetTrailersRequest;

/**
 * Only the final index is kept, so an instance always makes the same call, freshly on each invoke.
 */
public final class TrailersRequestSupplier implements Producer {
    public final int index;

    public TrailersRequestSupplier(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        // Index 0 is GetThemeSongsRequest.a(), 1 to 4 are the theme-videos calls, and 5 onward are
        // GetTrailersRequest. The method letters there follow no alphabetical order; for example,
        // index 9 returns J() and index 17 returns a().
        switch (this.index) {
            case 0:
                return GetThemeSongsRequest.a();
            case 1:
                return GetThemeVideosRequest.a();
            case 2:
                return GetThemeVideosRequest.c();
            case 3:
                return GetThemeVideosRequest.b();
            case 4:
                return GetThemeVideosRequest.d();
            case 5:
                return GetTrailersRequest.q();
            case 6:
                return GetTrailersRequest.u();
            case 7:
                return GetTrailersRequest.m();
            case 8:
                return GetTrailersRequest.z();
            case 9:
                return GetTrailersRequest.J();
            case 10:
                return GetTrailersRequest.p();
            case 11:
                return GetTrailersRequest.B();
            case 12:
                return GetTrailersRequest.d();
            case 13:
                return GetTrailersRequest.g();
            case 14:
                return GetTrailersRequest.D();
            case 15:
                return GetTrailersRequest.n();
            case 16:
                return GetTrailersRequest.i();
            case 17:
                return GetTrailersRequest.a();
            case 18:
                return GetTrailersRequest.s();
            case 19:
                return GetTrailersRequest.C();
            case 20:
                return GetTrailersRequest.c();
            case 21:
                return GetTrailersRequest.K();
            case 22:
                return GetTrailersRequest.x();
            case 23:
                return GetTrailersRequest.j();
            case 24:
                return GetTrailersRequest.l();
            case 25:
                return GetTrailersRequest.I();
            case 26:
                return GetTrailersRequest.e();
            case 27:
                return GetTrailersRequest.o();
            case 28:
                return GetTrailersRequest.b();
            // Index 29 and any value outside 0 to 28, negatives included, return
            // GetTrailersRequest.E().
            default:
                return GetTrailersRequest.E();
        }
    }
}
