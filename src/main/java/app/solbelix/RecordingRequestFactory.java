/*
 * Maps a fixed integer index to one no-argument static call on a Jellyfin SDK request class, and
 * returns the result as an Object. The calls span the imported classes from GetQueryFiltersRequest
 * to GetSeasonsRequest. The index is stored once and read only by createRequest, so an instance
 * always takes one branch. Index 0 calls GetQueryFiltersRequest.b(), alongside the a() and c()
 * calls in NextUpPersonRequestFactory. The default calls GetSeasonsRequest.d(), and that class's
 * b() and c() follow at the start of SimilarRequestFactory.
 */
package app.solbelix;

import app.functional.RequestSupplier;
import org.jellyfin.sdk.model.api.request.GetQueryFiltersRequest;
import org.jellyfin.sdk.model.api.request.GetRecommendedProgramsRequest;
import org.jellyfin.sdk.model.api.request.GetRecordingsRequest;
import org.jellyfin.sdk.model.api.request.GetRecordingsSeriesRequest;
import org.jellyfin.sdk.model.api.request.GetRemoteImagesRequest;
import org.jellyfin.sdk.model.api.request.GetResumeItemsRequest;
import org.jellyfin.sdk.model.api.request.GetSearchHintsRequest;
import org.jellyfin.sdk.model.api.request.GetSeasonsRequest;

/**
 * Holds nothing beyond the index, so two instances built with the same index take the same branch.
 */
public final class RecordingRequestFactory implements RequestSupplier {
    // Selects which value createRequest returns.
    public final int requestIndex;

    /**
     * Accepts any int unchecked; out-of-range values are not rejected and fall through to the
     * default in createRequest.
     */
    public RecordingRequestFactory(int requestIndex) {
        this.requestIndex = requestIndex;
    }

    @Override
    public final Object createRequest() {
        // Each call invokes the selected method again with no caching; index 15, for example,
        // calls GetResumeItemsRequest.c().
        switch (this.requestIndex) {
            case 0:
                return GetQueryFiltersRequest.b();
            case 1:
                return GetRecommendedProgramsRequest.b();
            case 2:
                return GetRecommendedProgramsRequest.d();
            case 3:
                return GetRecommendedProgramsRequest.c();
            case 4:
                return GetRecommendedProgramsRequest.a();
            case 5:
                return GetRecordingsRequest.b();
            case 6:
                return GetRecordingsRequest.a();
            case 7:
                return GetRecordingsRequest.c();
            case 8:
                return GetRecordingsRequest.d();
            case 9:
                return GetRecordingsSeriesRequest.d();
            case 10:
                return GetRecordingsSeriesRequest.c();
            case 11:
                return GetRecordingsSeriesRequest.a();
            case 12:
                return GetRecordingsSeriesRequest.b();
            case 13:
                return GetRemoteImagesRequest.a();
            case 14:
                return GetRemoteImagesRequest.b();
            case 15:
                return GetResumeItemsRequest.c();
            case 16:
                return GetResumeItemsRequest.b();
            case 17:
                return GetResumeItemsRequest.f();
            case 18:
                return GetResumeItemsRequest.d();
            case 19:
                return GetResumeItemsRequest.e();
            case 20:
                return GetResumeItemsRequest.g();
            case 21:
                return GetResumeItemsRequest.a();
            case 22:
                return GetSearchHintsRequest.e();
            case 23:
                return GetSearchHintsRequest.c();
            case 24:
                return GetSearchHintsRequest.a();
            case 25:
                return GetSearchHintsRequest.d();
            case 26:
                return GetSearchHintsRequest.b();
            case 27:
                return GetSeasonsRequest.e();
            case 28:
                return GetSeasonsRequest.a();
            // Reached by index 29 and every unlisted value, negatives included, so both 29 and -3
            // call GetSeasonsRequest.d().
            default:
                return GetSeasonsRequest.d();
        }
    }
}
