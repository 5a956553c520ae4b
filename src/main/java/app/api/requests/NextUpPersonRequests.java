/*
 * Selects, by an integer set when the instance is built, one of thirty static calls on Jellyfin
 * SDK request classes for music genres, next-up items, person images and persons, and returns the
 * call's result. index is stored once and d switches on it on each call, so the same static method
 * is rerun every time.
 */
package app.api.requests;

import org.jellyfin.sdk.model.api.request.GetMusicGenresRequest;
import org.jellyfin.sdk.model.api.request.GetNextUpDeprecatedRequest;
import org.jellyfin.sdk.model.api.request.GetNextUpRequest;
import org.jellyfin.sdk.model.api.request.GetPersonImageByIndexRequest;
import org.jellyfin.sdk.model.api.request.GetPersonImageRequest;
import org.jellyfin.sdk.model.api.request.GetPersonsRequest;
import app.functions.a_2;

public final class NextUpPersonRequests implements a_2 {
    /**
     * Final; 0 to 28 pick named cases and all other ints fall to default.
     */
    public final int index;

    public NextUpPersonRequests(int i) {
        this.index = i;
    }

    /**
     * Returns an uncast Object; index 15, for instance, calls GetNextUpRequest.a().
     */
    @Override
    public final Object d() {
        switch (this.index) {
            case 0:
                return GetMusicGenresRequest.a();
            case 1:
                return GetMusicGenresRequest.c();
            case 2:
                return GetMusicGenresRequest.e();
            case 3:
                return GetMusicGenresRequest.d();
            case 4:
                return GetMusicGenresRequest.h();
            case 5:
                return GetMusicGenresRequest.g();
            case 6:
                return GetMusicGenresRequest.f();
            // Cases 7 to 12 and 13 to 18 give six calls each to the deprecated and current next-up
            // request classes.
            case 7:
                return GetNextUpDeprecatedRequest.d();
            case 8:
                return GetNextUpDeprecatedRequest.f();
            case 9:
                return GetNextUpDeprecatedRequest.c();
            case 10:
                return GetNextUpDeprecatedRequest.e();
            case 11:
                return GetNextUpDeprecatedRequest.a();
            case 12:
                return GetNextUpDeprecatedRequest.b();
            case 13:
                return GetNextUpRequest.f();
            case 14:
                return GetNextUpRequest.c();
            case 15:
                return GetNextUpRequest.a();
            case 16:
                return GetNextUpRequest.b();
            case 17:
                return GetNextUpRequest.d();
            case 18:
                return GetNextUpRequest.e();
            case 19:
                return GetPersonImageByIndexRequest.b();
            case 20:
                return GetPersonImageByIndexRequest.a();
            case 21:
                return GetPersonImageRequest.b();
            case 22:
                return GetPersonImageRequest.a();
            case 23:
                return GetPersonsRequest.b();
            case 24:
                return GetPersonsRequest.a();
            case 25:
                return GetPersonsRequest.f();
            case 26:
                return GetPersonsRequest.d();
            case 27:
                return GetPersonsRequest.e();
            case 28:
                return GetPersonsRequest.c();
            // Index 29 or any value outside 0 to 28 calls GetPersonsRequest.g(), the seventh
            // GetPersonsRequest call after cases 23 to 28.
            default:
                return GetPersonsRequest.g();
        }
    }
}
