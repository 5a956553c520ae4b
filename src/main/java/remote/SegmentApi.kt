package remote

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The IntroDB segment lookup (https://api.introdb.app/, built in the Koin definitions; the setting SegmentApiOverride
 * points it elsewhere): the intro, outro and recap ranges known for one episode of a series, by its IMDb id.
 * SegmentRepository caches the answer in the segment table.
 */
interface SegmentApi {

    /** A null body means the service knows no segments for the episode; an unknown episode answers 404. */
    @GET("segments")
    suspend fun fetchMedia(
        @Query("imdb_id") imdb: String,
        @Query("season") season: Int,
        @Query("episode") episode: Int,
    ): SegmentResponse?
}
