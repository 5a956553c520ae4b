/*
 * Turns a fixed integer index into one call to a no-argument static method on a Jellyfin SDK
 * request class, and returns that result as a plain Object. The calls span the classes imported
 * here, from GetNextUpDeprecatedRequest to GetQueryFiltersRequest. The index is set once in the
 * constructor and read only by createRequest, so one instance keeps taking the same branch.
 * Indices 0 through 28 each name their own call, and any other int lands on the default.
 * GetQueryFiltersRequest is shared with RecordingRequestFactory: that class calls its b() at index
 * 0, while this class uses a() and c().
 */
package app.solbelix;

import app.functional.RequestSupplier;
import org.jellyfin.sdk.model.api.request.GetNextUpDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetNextUpRequest;
import org.jellyfin.sdk.model.api.request.GetPersonImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetPersonImageRequest;
import org.jellyfin.sdk.model.api.request.GetPersonsRequest;
import org.jellyfin.sdk.model.api.request.GetPlaylistItemsRequest;
import org.jellyfin.sdk.model.api.request.GetPostedPlaybackInfoDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetQueryFiltersRequest;

public final class NextUpPersonRequestFactory implements RequestSupplier {
    // Selects which value createRequest returns.
    public final int requestIndex;

    /**
     * No range check is done here; an index outside 0 to 28 is accepted and only resolved later by
     * the default branch.
     */
    public NextUpPersonRequestFactory(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    /**
     * The return type is Object, so a caller that needs the concrete type of the returned value
     * must cast it.
     */
    @Override
    public final Object createRequest() {
        // Nothing is cached, so each call runs the chosen static method again; index 5, for
        // example, calls GetNextUpRequest.f() every time.
        switch (requestIndex) {
            case 0:
                return GetNextUpDeprecatedRequest.f();
            case 1:
                return GetNextUpDeprecatedRequest.c();
            case 2:
                return GetNextUpDeprecatedRequest.e();
            case 3:
                return GetNextUpDeprecatedRequest.a();
            case 4:
                return GetNextUpDeprecatedRequest.b();
            case 5:
                return GetNextUpRequest.f();
            case 6:
                return GetNextUpRequest.c();
            case 7:
                return GetNextUpRequest.a();
            case 8:
                return GetNextUpRequest.b();
            case 9:
                return GetNextUpRequest.d();
            case 10:
                return GetNextUpRequest.e();
            case 11:
                return GetPersonImageByIndexRequest.b();
            case 12:
                return GetPersonImageByIndexRequest.a();
            case 13:
                return GetPersonImageRequest.b();
            case 14:
                return GetPersonImageRequest.a();
            case 15:
                return GetPersonsRequest.b();
            case 16:
                return GetPersonsRequest.a();
            case 17:
                return GetPersonsRequest.f();
            case 18:
                return GetPersonsRequest.d();
            case 19:
                return GetPersonsRequest.e();
            case 20:
                return GetPersonsRequest.c();
            case 21:
                return GetPersonsRequest.g();
            case 22:
                return GetPlaylistItemsRequest.d();
            case 23:
                return GetPlaylistItemsRequest.c();
            case 24:
                return GetPlaylistItemsRequest.a();
            case 25:
                return GetPlaylistItemsRequest.b();
            case 26:
                return GetPostedPlaybackInfoDeprecatedRequest.a();
            case 27:
                return GetPostedPlaybackInfoDeprecatedRequest.b();
            case 28:
                return GetQueryFiltersRequest.a();
            // Catches index 29 and every value not listed, including negatives, so -1, 29 and 500
            // all call GetQueryFiltersRequest.c().
            default:
                return GetQueryFiltersRequest.c();
        }
    }
}
