/*
 * Maps a fixed integer index to one no-argument static call on GetTrailersRequest alone, and
 * returns the result as an Object. The index is set once and read only by createRequest. This
 * class has thirty branches, StudioSubtitleRequestFactory has three more and
 * VariantHlsRequestFactory has four. Together they call thirty-seven distinct GetTrailersRequest
 * methods, with no name repeated.
 */
package app.solbelix;

import app.functional.RequestSupplier;
import org.jellyfin.sdk.model.api.request.GetTrailersRequest;

public final class TrailerRequestFactory implements RequestSupplier {
    // Selects which value createRequest returns.
    public final int requestIndex;

    /**
     * Any int is kept without a range check; only the default branch deals with values outside 0
     * to 28.
     */
    public TrailerRequestFactory(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    @Override
    public final Object createRequest() {
        // No caching, so every call runs the chosen method again; index 3 calls
        // GetTrailersRequest.B(), which is a different method from the b() called at index 20.
        switch (this.requestIndex) {
            case 0:
                return GetTrailersRequest.z();
            case 1:
                return GetTrailersRequest.J();
            case 2:
                return GetTrailersRequest.p();
            case 3:
                return GetTrailersRequest.B();
            case 4:
                return GetTrailersRequest.d();
            case 5:
                return GetTrailersRequest.g();
            case 6:
                return GetTrailersRequest.D();
            case 7:
                return GetTrailersRequest.n();
            case 8:
                return GetTrailersRequest.i();
            case 9:
                return GetTrailersRequest.a();
            case 10:
                return GetTrailersRequest.s();
            case 11:
                return GetTrailersRequest.C();
            case 12:
                return GetTrailersRequest.c();
            case 13:
                return GetTrailersRequest.K();
            case 14:
                return GetTrailersRequest.x();
            case 15:
                return GetTrailersRequest.j();
            case 16:
                return GetTrailersRequest.l();
            case 17:
                return GetTrailersRequest.I();
            case 18:
                return GetTrailersRequest.e();
            case 19:
                return GetTrailersRequest.o();
            case 20:
                return GetTrailersRequest.b();
            case 21:
                return GetTrailersRequest.E();
            case 22:
                return GetTrailersRequest.w();
            case 23:
                return GetTrailersRequest.h();
            case 24:
                return GetTrailersRequest.A();
            case 25:
                return GetTrailersRequest.F();
            case 26:
                return GetTrailersRequest.G();
            case 27:
                return GetTrailersRequest.r();
            case 28:
                return GetTrailersRequest.H();
            // Reached by 29 and all unlisted values, negatives included, so each of them calls
            // GetTrailersRequest.f().
            default:
                return GetTrailersRequest.f();
        }
    }
}
