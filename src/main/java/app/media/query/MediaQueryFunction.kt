/*
 * Maps a fixed integer code to one operation and runs it each time the object is called with a
 * single argument, so one class can serve as many separate callbacks. Most codes take an open
 * SQLiteConnection, prepare one SQL statement, step through its rows into entity objects or a
 * count, and close the statement in a finally block. Codes 12, 14, 16, 19, 21 and 23 pass the
 * connection to private helpers that follow the same pattern. The code stored at construction
 * never changes, and no other state is kept between calls, so one instance can be invoked
 * repeatedly. The caller must pass an argument of the type the chosen code casts to, or the cast
 * fails with ClassCastException.
 */
package app.media.query

import android.graphics.drawable.Drawable
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import app.db.query.RecommendationCandidate
import app.db.query.ScrapeStatusConverter
import app.scraper.EpisodeLockCache
import app.text.saver.k0_2
import app.text.saver.w0_2
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import converter.SourceTypeConverter
import java.util.Locale

/**
 * Function object whose [i] selects what [invoke] runs: a database query on a connection,
 * the restore step of a text field saver, a placeholder image or a small string helper.
 */
class MediaQueryFunction(@JvmField val i: Int) : Function1<Any?, Any?> {

    /**
     * Accepts a second argument, discards it and delegates to the primary constructor, so the
     * instance behaves exactly like one built from i alone.
     */
    constructor(i: Int, ignored: Any?) : this(i)

    /**
     * Returns every media row whose isHidden is 0 as a full MediaEntity, reading all 54 columns by
     * name; invoke reaches it through code 12. An empty table, or one in which every row is
     * hidden, yields an empty list.
     */
    private fun getAllVisible(connection: SQLiteConnection): List<MediaEntity> {
        // SELECT * leaves the column order to the table definition, which is why each index below
        // is looked up by name instead of assumed.
        val statement = connection.prepare("SELECT * FROM media WHERE isHidden = 0")
        try {
            // Every index is resolved once, before the first step, and reused for every row. If
            // the result has no column of a given name, the lookup throws, the finally block still
            // closes the statement, and no partial list is returned.
            val localPathColumn = getColumnIndexOrThrow(statement, "localPath")
            val sourceIdColumn = getColumnIndexOrThrow(statement, "sourceId")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val yearColumn = getColumnIndexOrThrow(statement, "year")
            val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdbId")
            val imdbIdColumn = getColumnIndexOrThrow(statement, "imdbId")
            val tvdbIdColumn = getColumnIndexOrThrow(statement, "tvdbId")
            val mediaTypeColumn = getColumnIndexOrThrow(statement, "mediaType")
            val seriesNameColumn = getColumnIndexOrThrow(statement, "seriesName")
            val seasonNumberColumn = getColumnIndexOrThrow(statement, "seasonNumber")
            val episodeNumberColumn = getColumnIndexOrThrow(statement, "episodeNumber")
            val overviewColumn = getColumnIndexOrThrow(statement, "overview")
            val genresColumn = getColumnIndexOrThrow(statement, "genres")
            val posterPathColumn = getColumnIndexOrThrow(statement, "posterPath")
            val backdropPathColumn = getColumnIndexOrThrow(statement, "backdropPath")
            val logoPathColumn = getColumnIndexOrThrow(statement, "logoPath")
            val logoUrlColumn = getColumnIndexOrThrow(statement, "logoUrl")
            val stillPathColumn = getColumnIndexOrThrow(statement, "stillPath")
            val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
            val lastScannedColumn = getColumnIndexOrThrow(statement, "lastScanned")
            val lastScrapeDateColumn = getColumnIndexOrThrow(statement, "lastScrapeDate")
            val sourceTypeColumn = getColumnIndexOrThrow(statement, "sourceType")
            val remoteUrlColumn = getColumnIndexOrThrow(statement, "remoteUrl")
            val parentPathColumn = getColumnIndexOrThrow(statement, "parentPath")
            val fileSizeColumn = getColumnIndexOrThrow(statement, "fileSize")
            val isDocumentaryColumn = getColumnIndexOrThrow(statement, "isDocumentary")
            val videoIdentityColumn = getColumnIndexOrThrow(statement, "videoIdentity")
            val audioIdentityColumn = getColumnIndexOrThrow(statement, "audioIdentity")
            val hdrIdentityColumn = getColumnIndexOrThrow(statement, "hdrIdentity")
            val remoteLastModifiedColumn = getColumnIndexOrThrow(statement, "remoteLastModified")
            val missingCountColumn = getColumnIndexOrThrow(statement, "missingCount")
            val imdbRatingColumn = getColumnIndexOrThrow(statement, "imdbRating")
            val metacriticScoreColumn = getColumnIndexOrThrow(statement, "metacriticScore")
            val rtTomatometerColumn = getColumnIndexOrThrow(statement, "rtTomatometer")
            val rtAudienceScoreColumn = getColumnIndexOrThrow(statement, "rtAudienceScore")
            val runtimeMinutesColumn = getColumnIndexOrThrow(statement, "runtimeMinutes")
            val taglineColumn = getColumnIndexOrThrow(statement, "tagline")
            val productionCompaniesJsonColumn = getColumnIndexOrThrow(statement, "productionCompaniesJson")
            val productionCountriesColumn = getColumnIndexOrThrow(statement, "productionCountries")
            val statusColumn = getColumnIndexOrThrow(statement, "status")
            val originalLanguageColumn = getColumnIndexOrThrow(statement, "originalLanguage")
            val trailersJsonColumn = getColumnIndexOrThrow(statement, "trailersJson")
            val omdbSyncDateColumn = getColumnIndexOrThrow(statement, "omdbSyncDate")
            val tmdbRatingColumn = getColumnIndexOrThrow(statement, "tmdbRating")
            val tmdbVoteCountColumn = getColumnIndexOrThrow(statement, "tmdbVoteCount")
            val tmdbSyncDateColumn = getColumnIndexOrThrow(statement, "tmdbSyncDate")
            val hasBackdropColumn = getColumnIndexOrThrow(statement, "hasBackdrop")
            val backdropFocalXColumn = getColumnIndexOrThrow(statement, "backdropFocalX")
            val backdropFocalYColumn = getColumnIndexOrThrow(statement, "backdropFocalY")
            val scrapeStatusColumn = getColumnIndexOrThrow(statement, "scrapeStatus")
            val scopeIdColumn = getColumnIndexOrThrow(statement, "scopeId")
            val isHiddenColumn = getColumnIndexOrThrow(statement, "isHidden")
            val actorsJsonColumn = getColumnIndexOrThrow(statement, "actorsJson")
            val directorsJsonColumn = getColumnIndexOrThrow(statement, "directorsJson")
            // The list is filled in the order the rows are stepped and is returned as is.
            val list = ArrayList<MediaEntity>()
            // step moves to the next row and returns false once the rows run out, so the body runs
            // once per visible row and never for an empty result.
            while (statement.step()) {
                // localPath, sourceId and title are read without an isNull check, so the code
                // relies on these columns never holding NULL; mediaType, dateAdded, lastScanned,
                // fileSize and missingCount are read the same way further down.
                val localPath: String = statement.getText(localPathColumn)
                val sourceId: String = statement.getText(sourceIdColumn)
                val title: String = statement.getText(titleColumn)
                // Nullable integers test isNull before reading, so a SQL NULL becomes Kotlin null
                // instead of a number. getLong returns 64 bits and toInt keeps only the low 32, so
                // a stored 2024 stays 2024, while 4294967301 would become 5.
                val year: Int? = if (statement.isNull(yearColumn)) null else statement.getLong(yearColumn).toInt()
                val tmdbId: Int? = if (statement.isNull(tmdbIdColumn)) null else statement.getLong(tmdbIdColumn).toInt()
                val imdbId: String? = if (statement.isNull(imdbIdColumn)) null else statement.getText(imdbIdColumn)
                val tvdbId: Int? = if (statement.isNull(tvdbIdColumn)) null else statement.getLong(tvdbIdColumn).toInt()
                val mediaType: String = statement.getText(mediaTypeColumn)
                val seriesName: String? = if (statement.isNull(seriesNameColumn)) null else statement.getText(seriesNameColumn)
                val seasonNumber: Int? = if (statement.isNull(seasonNumberColumn)) null else
                    statement.getLong(seasonNumberColumn).toInt()
                val episodeNumber: Int? = if (statement.isNull(episodeNumberColumn)) null else
                    statement.getLong(episodeNumberColumn).toInt()
                val overview: String? = if (statement.isNull(overviewColumn)) null else statement.getText(overviewColumn)
                val genres: String? = if (statement.isNull(genresColumn)) null else statement.getText(genresColumn)
                val posterPath: String? = if (statement.isNull(posterPathColumn)) null else statement.getText(posterPathColumn)
                val backdropPath: String? = if (statement.isNull(backdropPathColumn)) null else
                    statement.getText(backdropPathColumn)
                val logoPath: String? = if (statement.isNull(logoPathColumn)) null else statement.getText(logoPathColumn)
                val logoUrl: String? = if (statement.isNull(logoUrlColumn)) null else statement.getText(logoUrlColumn)
                val stillPath: String? = if (statement.isNull(stillPathColumn)) null else statement.getText(stillPathColumn)
                // dateAdded and lastScanned are kept as full 64-bit values, with no null check and
                // no narrowing.
                val dateAdded: Long = statement.getLong(dateAddedColumn)
                val lastScanned: Long = statement.getLong(lastScannedColumn)
                // lastScrapeDate may be absent, so it keeps the isNull guard but stays a Long,
                // unlike the Int columns above.
                val lastScrapeDate: Long? = if (statement.isNull(lastScrapeDateColumn)) null else
                    statement.getLong(lastScrapeDateColumn)
                // The stored text becomes the entity's source type through SourceTypeConverter;
                // the column is read with getText directly, without an isNull guard.
                val sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeColumn))
                val remoteUrl: String? = if (statement.isNull(remoteUrlColumn)) null else statement.getText(remoteUrlColumn)
                val parentPath: String? = if (statement.isNull(parentPathColumn)) null else statement.getText(parentPathColumn)
                val fileSize: Long = statement.getLong(fileSizeColumn)
                // The flag is stored as an integer: 0 maps to false and 1 maps to true.
                val isDocumentary: Boolean = statement.getLong(isDocumentaryColumn).toInt() != 0
                val videoIdentity: String? = if (statement.isNull(videoIdentityColumn)) null else
                    statement.getText(videoIdentityColumn)
                val audioIdentity: String? = if (statement.isNull(audioIdentityColumn)) null else
                    statement.getText(audioIdentityColumn)
                val hdrIdentity: String? = if (statement.isNull(hdrIdentityColumn)) null else
                    statement.getText(hdrIdentityColumn)
                val remoteLastModified: Long? = if (statement.isNull(remoteLastModifiedColumn)) null else
                    statement.getLong(remoteLastModifiedColumn)
                // missingCount has no null guard and is narrowed to Int like the other counters.
                val missingCount: Int = statement.getLong(missingCountColumn).toInt()
                // Ratings are read as Double and narrowed to Float, so a stored 7.35 comes back as
                // the nearest Float value, not the exact double.
                val imdbRating: Float? = if (statement.isNull(imdbRatingColumn)) null else
                    statement.getDouble(imdbRatingColumn).toFloat()
                val metacriticScore: Int? = if (statement.isNull(metacriticScoreColumn)) null else
                    statement.getLong(metacriticScoreColumn).toInt()
                val rtTomatometer: Int? = if (statement.isNull(rtTomatometerColumn)) null else
                    statement.getLong(rtTomatometerColumn).toInt()
                val rtAudienceScore: Int? = if (statement.isNull(rtAudienceScoreColumn)) null else
                    statement.getLong(rtAudienceScoreColumn).toInt()
                val runtimeMinutes: Int? = if (statement.isNull(runtimeMinutesColumn)) null else
                    statement.getLong(runtimeMinutesColumn).toInt()
                val tagline: String? = if (statement.isNull(taglineColumn)) null else statement.getText(taglineColumn)
                val productionCompaniesJson: String? = if (statement.isNull(productionCompaniesJsonColumn)) null else
                    statement.getText(productionCompaniesJsonColumn)
                val productionCountries: String? = if (statement.isNull(productionCountriesColumn)) null else
                    statement.getText(productionCountriesColumn)
                val status: String? = if (statement.isNull(statusColumn)) null else statement.getText(statusColumn)
                val originalLanguage: String? = if (statement.isNull(originalLanguageColumn)) null else
                    statement.getText(originalLanguageColumn)
                val trailersJson: String? = if (statement.isNull(trailersJsonColumn)) null else
                    statement.getText(trailersJsonColumn)
                val omdbSyncDate: Long? = if (statement.isNull(omdbSyncDateColumn)) null else
                    statement.getLong(omdbSyncDateColumn)
                val tmdbRating: Float? = if (statement.isNull(tmdbRatingColumn)) null else
                    statement.getDouble(tmdbRatingColumn).toFloat()
                val tmdbVoteCount: Int? = if (statement.isNull(tmdbVoteCountColumn)) null else
                    statement.getLong(tmdbVoteCountColumn).toInt()
                val tmdbSyncDate: Long? = if (statement.isNull(tmdbSyncDateColumn)) null else
                    statement.getLong(tmdbSyncDateColumn)
                // hasBackdrop follows the same zero-or-nonzero rule as isDocumentary.
                val hasBackdrop: Boolean = statement.getLong(hasBackdropColumn).toInt() != 0
                val backdropFocalX: Int? = if (statement.isNull(backdropFocalXColumn)) null else
                    statement.getLong(backdropFocalXColumn).toInt()
                val backdropFocalY: Int? = if (statement.isNull(backdropFocalYColumn)) null else
                    statement.getLong(backdropFocalYColumn).toInt()
                // The scrape status text is converted by ScrapeStatusConverter and is read without
                // an isNull guard.
                val scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusColumn))
                val scopeId: String? = if (statement.isNull(scopeIdColumn)) null else statement.getText(scopeIdColumn)
                // The WHERE clause keeps only rows with isHidden = 0, so this flag reads as false
                // in every entity this method returns.
                val isHidden: Boolean = statement.getLong(isHiddenColumn).toInt() != 0
                val actorsJson: String? = if (statement.isNull(actorsJsonColumn)) null else statement.getText(actorsJsonColumn)
                val directorsJson: String? = if (statement.isNull(directorsJsonColumn)) null else
                    statement.getText(directorsJsonColumn)
                // Arguments are positional and must follow MediaEntity's constructor order
                // exactly; swapping two values of the same type, such as two String? columns,
                // still compiles but puts data in the wrong fields.
                list.add(MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                    seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath,
                    dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary,
                    videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating,
                    metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                    productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount,
                    tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden,
                    actorsJson, directorsJson))
            }
            // No ORDER BY is given, so the list keeps whatever row order SQLite produced, and
            // callers should not depend on any particular order.
            return list
        } finally {
            // Closing in finally releases the prepared statement whether the loop finished, a
            // column lookup threw or a converter threw.
            statement.close()
        }
    }

    /**
     * Returns visible media that have a tmdbId and a non-empty posterPath, selecting 48 named
     * columns instead of the whole row; invoke reaches it through code 14. The six columns left
     * out of the projection (tagline, productionCompaniesJson, productionCountries, trailersJson,
     * actorsJson, directorsJson) reach the entity as null.
     */
    private fun queryPlayableMediaWithPosters(connection: SQLiteConnection): List<MediaEntity> {
        // The CASE keeps remoteUrl only for rows whose sourceType is one of the two listed values;
        // every other source type gets NULL, and the alias keeps the result column named
        // remoteUrl. Requiring posterPath to be both not NULL and not '' drops missing and empty
        // poster paths alike.
        val statement = connection.prepare("SELECT \n    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber,\n    overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,\n    sourceType, CASE WHEN sourceType IN ('GUANGYAPAN', 'BAIDUPAN') THEN remoteUrl END AS remoteUrl,\n    parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,\n    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, status, originalLanguage, omdbSyncDate,\n    tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden\n FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != ''")
        try {
            val list = ArrayList<MediaEntity>()
            while (statement.step()) {
                // Columns are read by position, so each index is tied to the order of the SELECT
                // list: 0 is localPath, 21 is sourceType and 47 is isHidden. Inserting or removing
                // a column in the query shifts every later index, and that shift has to be
                // repeated here.
                val localPath: String = statement.getText(0)
                val sourceId: String = statement.getText(1)
                val title: String = statement.getText(2)
                val year: Int? = if (statement.isNull(3)) null else statement.getLong(3).toInt()
                val tmdbId: Int? = if (statement.isNull(4)) null else statement.getLong(4).toInt()
                val imdbId: String? = if (statement.isNull(5)) null else statement.getText(5)
                val tvdbId: Int? = if (statement.isNull(6)) null else statement.getLong(6).toInt()
                val mediaType: String = statement.getText(7)
                val seriesName: String? = if (statement.isNull(8)) null else statement.getText(8)
                val seasonNumber: Int? = if (statement.isNull(9)) null else statement.getLong(9).toInt()
                val episodeNumber: Int? = if (statement.isNull(10)) null else statement.getLong(10).toInt()
                val overview: String? = if (statement.isNull(11)) null else statement.getText(11)
                val genres: String? = if (statement.isNull(12)) null else statement.getText(12)
                val posterPath: String? = if (statement.isNull(13)) null else statement.getText(13)
                val backdropPath: String? = if (statement.isNull(14)) null else statement.getText(14)
                val logoPath: String? = if (statement.isNull(15)) null else statement.getText(15)
                val logoUrl: String? = if (statement.isNull(16)) null else statement.getText(16)
                val stillPath: String? = if (statement.isNull(17)) null else statement.getText(17)
                val dateAdded: Long = statement.getLong(18)
                val lastScanned: Long = statement.getLong(19)
                val lastScrapeDate: Long? = if (statement.isNull(20)) null else statement.getLong(20)
                val sourceType = SourceTypeConverter.toSourceType(statement.getText(21))
                // For source types outside the CASE list this is null, even when the table holds a
                // URL for that row.
                val remoteUrl: String? = if (statement.isNull(22)) null else statement.getText(22)
                val parentPath: String? = if (statement.isNull(23)) null else statement.getText(23)
                val fileSize: Long = statement.getLong(24)
                val isDocumentary: Boolean = statement.getLong(25).toInt() != 0
                val videoIdentity: String? = if (statement.isNull(26)) null else statement.getText(26)
                val audioIdentity: String? = if (statement.isNull(27)) null else statement.getText(27)
                val hdrIdentity: String? = if (statement.isNull(28)) null else statement.getText(28)
                val remoteLastModified: Long? = if (statement.isNull(29)) null else statement.getLong(29)
                val missingCount: Int = statement.getLong(30).toInt()
                val imdbRating: Float? = if (statement.isNull(31)) null else statement.getDouble(31).toFloat()
                val metacriticScore: Int? = if (statement.isNull(32)) null else statement.getLong(32).toInt()
                val rtTomatometer: Int? = if (statement.isNull(33)) null else statement.getLong(33).toInt()
                val rtAudienceScore: Int? = if (statement.isNull(34)) null else statement.getLong(34).toInt()
                val runtimeMinutes: Int? = if (statement.isNull(35)) null else statement.getLong(35).toInt()
                // Index 36 is status, not tagline: tagline and the two production columns are
                // absent from the projection, so the positions after runtimeMinutes close up.
                val status: String? = if (statement.isNull(36)) null else statement.getText(36)
                val originalLanguage: String? = if (statement.isNull(37)) null else statement.getText(37)
                val omdbSyncDate: Long? = if (statement.isNull(38)) null else statement.getLong(38)
                val tmdbRating: Float? = if (statement.isNull(39)) null else statement.getDouble(39).toFloat()
                val tmdbVoteCount: Int? = if (statement.isNull(40)) null else statement.getLong(40).toInt()
                val tmdbSyncDate: Long? = if (statement.isNull(41)) null else statement.getLong(41)
                val hasBackdrop: Boolean = statement.getLong(42).toInt() != 0
                val backdropFocalX: Int? = if (statement.isNull(43)) null else statement.getLong(43).toInt()
                val backdropFocalY: Int? = if (statement.isNull(44)) null else statement.getLong(44).toInt()
                val scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(45))
                val scopeId: String? = if (statement.isNull(46)) null else statement.getText(46)
                // Index 47 is the last selected column; the result has no index 48.
                val isHidden: Boolean = statement.getLong(47).toInt() != 0
                // Columns not selected by this projection are passed as null.
                list.add(MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                    seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath,
                    dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary,
                    videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating,
                    metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, null, null, null, status,
                    originalLanguage, null, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop,
                    backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, null, null))
            }
            return list
        } finally {
            // The statement is closed on every exit path, including a failed conversion inside the
            // loop.
            statement.close()
        }
    }

    /**
     * Runs the same SELECT * query and builds the same full MediaEntity rows as getAllVisible.
     * invoke reaches this method through code 16, so codes 12 and 16 return the same rows for the
     * same database state.
     */
    private fun getAllVisibleMedia(connection: SQLiteConnection): List<MediaEntity> {
        // The visibility filter is the same: only rows with isHidden = 0 are returned, with no
        // ordering.
        val statement = connection.prepare("SELECT * FROM media WHERE isHidden = 0")
        try {
            // Column positions are again resolved by name before stepping, so a missing column
            // throws before any row is read.
            val localPathColumn = getColumnIndexOrThrow(statement, "localPath")
            val sourceIdColumn = getColumnIndexOrThrow(statement, "sourceId")
            val titleColumn = getColumnIndexOrThrow(statement, "title")
            val yearColumn = getColumnIndexOrThrow(statement, "year")
            val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdbId")
            val imdbIdColumn = getColumnIndexOrThrow(statement, "imdbId")
            val tvdbIdColumn = getColumnIndexOrThrow(statement, "tvdbId")
            val mediaTypeColumn = getColumnIndexOrThrow(statement, "mediaType")
            val seriesNameColumn = getColumnIndexOrThrow(statement, "seriesName")
            val seasonNumberColumn = getColumnIndexOrThrow(statement, "seasonNumber")
            val episodeNumberColumn = getColumnIndexOrThrow(statement, "episodeNumber")
            val overviewColumn = getColumnIndexOrThrow(statement, "overview")
            val genresColumn = getColumnIndexOrThrow(statement, "genres")
            val posterPathColumn = getColumnIndexOrThrow(statement, "posterPath")
            val backdropPathColumn = getColumnIndexOrThrow(statement, "backdropPath")
            val logoPathColumn = getColumnIndexOrThrow(statement, "logoPath")
            val logoUrlColumn = getColumnIndexOrThrow(statement, "logoUrl")
            val stillPathColumn = getColumnIndexOrThrow(statement, "stillPath")
            val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
            val lastScannedColumn = getColumnIndexOrThrow(statement, "lastScanned")
            val lastScrapeDateColumn = getColumnIndexOrThrow(statement, "lastScrapeDate")
            val sourceTypeColumn = getColumnIndexOrThrow(statement, "sourceType")
            val remoteUrlColumn = getColumnIndexOrThrow(statement, "remoteUrl")
            val parentPathColumn = getColumnIndexOrThrow(statement, "parentPath")
            val fileSizeColumn = getColumnIndexOrThrow(statement, "fileSize")
            val isDocumentaryColumn = getColumnIndexOrThrow(statement, "isDocumentary")
            val videoIdentityColumn = getColumnIndexOrThrow(statement, "videoIdentity")
            val audioIdentityColumn = getColumnIndexOrThrow(statement, "audioIdentity")
            val hdrIdentityColumn = getColumnIndexOrThrow(statement, "hdrIdentity")
            val remoteLastModifiedColumn = getColumnIndexOrThrow(statement, "remoteLastModified")
            val missingCountColumn = getColumnIndexOrThrow(statement, "missingCount")
            val imdbRatingColumn = getColumnIndexOrThrow(statement, "imdbRating")
            val metacriticScoreColumn = getColumnIndexOrThrow(statement, "metacriticScore")
            val rtTomatometerColumn = getColumnIndexOrThrow(statement, "rtTomatometer")
            val rtAudienceScoreColumn = getColumnIndexOrThrow(statement, "rtAudienceScore")
            val runtimeMinutesColumn = getColumnIndexOrThrow(statement, "runtimeMinutes")
            val taglineColumn = getColumnIndexOrThrow(statement, "tagline")
            val productionCompaniesJsonColumn = getColumnIndexOrThrow(statement, "productionCompaniesJson")
            val productionCountriesColumn = getColumnIndexOrThrow(statement, "productionCountries")
            val statusColumn = getColumnIndexOrThrow(statement, "status")
            val originalLanguageColumn = getColumnIndexOrThrow(statement, "originalLanguage")
            val trailersJsonColumn = getColumnIndexOrThrow(statement, "trailersJson")
            val omdbSyncDateColumn = getColumnIndexOrThrow(statement, "omdbSyncDate")
            val tmdbRatingColumn = getColumnIndexOrThrow(statement, "tmdbRating")
            val tmdbVoteCountColumn = getColumnIndexOrThrow(statement, "tmdbVoteCount")
            val tmdbSyncDateColumn = getColumnIndexOrThrow(statement, "tmdbSyncDate")
            val hasBackdropColumn = getColumnIndexOrThrow(statement, "hasBackdrop")
            val backdropFocalXColumn = getColumnIndexOrThrow(statement, "backdropFocalX")
            val backdropFocalYColumn = getColumnIndexOrThrow(statement, "backdropFocalY")
            val scrapeStatusColumn = getColumnIndexOrThrow(statement, "scrapeStatus")
            val scopeIdColumn = getColumnIndexOrThrow(statement, "scopeId")
            val isHiddenColumn = getColumnIndexOrThrow(statement, "isHidden")
            val actorsJsonColumn = getColumnIndexOrThrow(statement, "actorsJson")
            val directorsJsonColumn = getColumnIndexOrThrow(statement, "directorsJson")
            val list = ArrayList<MediaEntity>()
            // Each visible row produces one MediaEntity, and an empty result leaves the list
            // empty.
            while (statement.step()) {
                val localPath: String = statement.getText(localPathColumn)
                val sourceId: String = statement.getText(sourceIdColumn)
                val title: String = statement.getText(titleColumn)
                val year: Int? = if (statement.isNull(yearColumn)) null else statement.getLong(yearColumn).toInt()
                val tmdbId: Int? = if (statement.isNull(tmdbIdColumn)) null else statement.getLong(tmdbIdColumn).toInt()
                val imdbId: String? = if (statement.isNull(imdbIdColumn)) null else statement.getText(imdbIdColumn)
                val tvdbId: Int? = if (statement.isNull(tvdbIdColumn)) null else statement.getLong(tvdbIdColumn).toInt()
                val mediaType: String = statement.getText(mediaTypeColumn)
                val seriesName: String? = if (statement.isNull(seriesNameColumn)) null else statement.getText(seriesNameColumn)
                val seasonNumber: Int? = if (statement.isNull(seasonNumberColumn)) null else
                    statement.getLong(seasonNumberColumn).toInt()
                val episodeNumber: Int? = if (statement.isNull(episodeNumberColumn)) null else
                    statement.getLong(episodeNumberColumn).toInt()
                val overview: String? = if (statement.isNull(overviewColumn)) null else statement.getText(overviewColumn)
                val genres: String? = if (statement.isNull(genresColumn)) null else statement.getText(genresColumn)
                val posterPath: String? = if (statement.isNull(posterPathColumn)) null else statement.getText(posterPathColumn)
                val backdropPath: String? = if (statement.isNull(backdropPathColumn)) null else
                    statement.getText(backdropPathColumn)
                val logoPath: String? = if (statement.isNull(logoPathColumn)) null else statement.getText(logoPathColumn)
                val logoUrl: String? = if (statement.isNull(logoUrlColumn)) null else statement.getText(logoUrlColumn)
                val stillPath: String? = if (statement.isNull(stillPathColumn)) null else statement.getText(stillPathColumn)
                val dateAdded: Long = statement.getLong(dateAddedColumn)
                val lastScanned: Long = statement.getLong(lastScannedColumn)
                val lastScrapeDate: Long? = if (statement.isNull(lastScrapeDateColumn)) null else
                    statement.getLong(lastScrapeDateColumn)
                val sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeColumn))
                val remoteUrl: String? = if (statement.isNull(remoteUrlColumn)) null else statement.getText(remoteUrlColumn)
                val parentPath: String? = if (statement.isNull(parentPathColumn)) null else statement.getText(parentPathColumn)
                val fileSize: Long = statement.getLong(fileSizeColumn)
                val isDocumentary: Boolean = statement.getLong(isDocumentaryColumn).toInt() != 0
                val videoIdentity: String? = if (statement.isNull(videoIdentityColumn)) null else
                    statement.getText(videoIdentityColumn)
                val audioIdentity: String? = if (statement.isNull(audioIdentityColumn)) null else
                    statement.getText(audioIdentityColumn)
                val hdrIdentity: String? = if (statement.isNull(hdrIdentityColumn)) null else
                    statement.getText(hdrIdentityColumn)
                val remoteLastModified: Long? = if (statement.isNull(remoteLastModifiedColumn)) null else
                    statement.getLong(remoteLastModifiedColumn)
                val missingCount: Int = statement.getLong(missingCountColumn).toInt()
                val imdbRating: Float? = if (statement.isNull(imdbRatingColumn)) null else
                    statement.getDouble(imdbRatingColumn).toFloat()
                val metacriticScore: Int? = if (statement.isNull(metacriticScoreColumn)) null else
                    statement.getLong(metacriticScoreColumn).toInt()
                val rtTomatometer: Int? = if (statement.isNull(rtTomatometerColumn)) null else
                    statement.getLong(rtTomatometerColumn).toInt()
                val rtAudienceScore: Int? = if (statement.isNull(rtAudienceScoreColumn)) null else
                    statement.getLong(rtAudienceScoreColumn).toInt()
                val runtimeMinutes: Int? = if (statement.isNull(runtimeMinutesColumn)) null else
                    statement.getLong(runtimeMinutesColumn).toInt()
                val tagline: String? = if (statement.isNull(taglineColumn)) null else statement.getText(taglineColumn)
                val productionCompaniesJson: String? = if (statement.isNull(productionCompaniesJsonColumn)) null else
                    statement.getText(productionCompaniesJsonColumn)
                val productionCountries: String? = if (statement.isNull(productionCountriesColumn)) null else
                    statement.getText(productionCountriesColumn)
                val status: String? = if (statement.isNull(statusColumn)) null else statement.getText(statusColumn)
                val originalLanguage: String? = if (statement.isNull(originalLanguageColumn)) null else
                    statement.getText(originalLanguageColumn)
                val trailersJson: String? = if (statement.isNull(trailersJsonColumn)) null else
                    statement.getText(trailersJsonColumn)
                val omdbSyncDate: Long? = if (statement.isNull(omdbSyncDateColumn)) null else
                    statement.getLong(omdbSyncDateColumn)
                val tmdbRating: Float? = if (statement.isNull(tmdbRatingColumn)) null else
                    statement.getDouble(tmdbRatingColumn).toFloat()
                val tmdbVoteCount: Int? = if (statement.isNull(tmdbVoteCountColumn)) null else
                    statement.getLong(tmdbVoteCountColumn).toInt()
                val tmdbSyncDate: Long? = if (statement.isNull(tmdbSyncDateColumn)) null else
                    statement.getLong(tmdbSyncDateColumn)
                val hasBackdrop: Boolean = statement.getLong(hasBackdropColumn).toInt() != 0
                val backdropFocalX: Int? = if (statement.isNull(backdropFocalXColumn)) null else
                    statement.getLong(backdropFocalXColumn).toInt()
                val backdropFocalY: Int? = if (statement.isNull(backdropFocalYColumn)) null else
                    statement.getLong(backdropFocalYColumn).toInt()
                val scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusColumn))
                val scopeId: String? = if (statement.isNull(scopeIdColumn)) null else statement.getText(scopeIdColumn)
                val isHidden: Boolean = statement.getLong(isHiddenColumn).toInt() != 0
                val actorsJson: String? = if (statement.isNull(actorsJsonColumn)) null else statement.getText(actorsJsonColumn)
                val directorsJson: String? = if (statement.isNull(directorsJsonColumn)) null else
                    statement.getText(directorsJsonColumn)
                // The constructor arguments follow the same positional order as in getAllVisible,
                // so any change to MediaEntity's parameters has to be made in both places.
                list.add(MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                    seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath,
                    dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary,
                    videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating,
                    metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                    productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount,
                    tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden,
                    actorsJson, directorsJson))
            }
            return list
        } finally {
            // Released in finally, as in the other helpers.
            statement.close()
        }
    }

    /**
     * Runs the same 48-column poster query as queryPlayableMediaWithPosters and builds the
     * entities the same way; invoke reaches it through code 19.
     */
    private fun queryPosterMediaEntities(connection: SQLiteConnection): List<MediaEntity> {
        // Rows need a tmdbId that is not NULL and a poster path that is neither NULL nor empty;
        // remoteUrl survives only for the two source types named in the CASE.
        val statement = connection.prepare("SELECT \n    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber,\n    overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,\n    sourceType, CASE WHEN sourceType IN ('GUANGYAPAN', 'BAIDUPAN') THEN remoteUrl END AS remoteUrl,\n    parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,\n    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, status, originalLanguage, omdbSyncDate,\n    tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden\n FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != ''")
        try {
            val list = ArrayList<MediaEntity>()
            while (statement.step()) {
                // Reads columns by fixed position exactly as queryPlayableMediaWithPosters does,
                // so both index sequences must stay aligned with their identical queries.
                val localPath: String = statement.getText(0)
                val sourceId: String = statement.getText(1)
                val title: String = statement.getText(2)
                val year: Int? = if (statement.isNull(3)) null else statement.getLong(3).toInt()
                val tmdbId: Int? = if (statement.isNull(4)) null else statement.getLong(4).toInt()
                val imdbId: String? = if (statement.isNull(5)) null else statement.getText(5)
                val tvdbId: Int? = if (statement.isNull(6)) null else statement.getLong(6).toInt()
                val mediaType: String = statement.getText(7)
                val seriesName: String? = if (statement.isNull(8)) null else statement.getText(8)
                val seasonNumber: Int? = if (statement.isNull(9)) null else statement.getLong(9).toInt()
                val episodeNumber: Int? = if (statement.isNull(10)) null else statement.getLong(10).toInt()
                val overview: String? = if (statement.isNull(11)) null else statement.getText(11)
                val genres: String? = if (statement.isNull(12)) null else statement.getText(12)
                val posterPath: String? = if (statement.isNull(13)) null else statement.getText(13)
                val backdropPath: String? = if (statement.isNull(14)) null else statement.getText(14)
                val logoPath: String? = if (statement.isNull(15)) null else statement.getText(15)
                val logoUrl: String? = if (statement.isNull(16)) null else statement.getText(16)
                val stillPath: String? = if (statement.isNull(17)) null else statement.getText(17)
                val dateAdded: Long = statement.getLong(18)
                val lastScanned: Long = statement.getLong(19)
                val lastScrapeDate: Long? = if (statement.isNull(20)) null else statement.getLong(20)
                val sourceType = SourceTypeConverter.toSourceType(statement.getText(21))
                val remoteUrl: String? = if (statement.isNull(22)) null else statement.getText(22)
                val parentPath: String? = if (statement.isNull(23)) null else statement.getText(23)
                val fileSize: Long = statement.getLong(24)
                val isDocumentary: Boolean = statement.getLong(25).toInt() != 0
                val videoIdentity: String? = if (statement.isNull(26)) null else statement.getText(26)
                val audioIdentity: String? = if (statement.isNull(27)) null else statement.getText(27)
                val hdrIdentity: String? = if (statement.isNull(28)) null else statement.getText(28)
                val remoteLastModified: Long? = if (statement.isNull(29)) null else statement.getLong(29)
                val missingCount: Int = statement.getLong(30).toInt()
                val imdbRating: Float? = if (statement.isNull(31)) null else statement.getDouble(31).toFloat()
                val metacriticScore: Int? = if (statement.isNull(32)) null else statement.getLong(32).toInt()
                val rtTomatometer: Int? = if (statement.isNull(33)) null else statement.getLong(33).toInt()
                val rtAudienceScore: Int? = if (statement.isNull(34)) null else statement.getLong(34).toInt()
                val runtimeMinutes: Int? = if (statement.isNull(35)) null else statement.getLong(35).toInt()
                val status: String? = if (statement.isNull(36)) null else statement.getText(36)
                val originalLanguage: String? = if (statement.isNull(37)) null else statement.getText(37)
                val omdbSyncDate: Long? = if (statement.isNull(38)) null else statement.getLong(38)
                val tmdbRating: Float? = if (statement.isNull(39)) null else statement.getDouble(39).toFloat()
                val tmdbVoteCount: Int? = if (statement.isNull(40)) null else statement.getLong(40).toInt()
                val tmdbSyncDate: Long? = if (statement.isNull(41)) null else statement.getLong(41)
                val hasBackdrop: Boolean = statement.getLong(42).toInt() != 0
                val backdropFocalX: Int? = if (statement.isNull(43)) null else statement.getLong(43).toInt()
                val backdropFocalY: Int? = if (statement.isNull(44)) null else statement.getLong(44).toInt()
                val scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(45))
                val scopeId: String? = if (statement.isNull(46)) null else statement.getText(46)
                val isHidden: Boolean = statement.getLong(47).toInt() != 0
                // Columns not selected by this projection are passed as null.
                list.add(MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName,
                    seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath,
                    dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary,
                    videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating,
                    metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, null, null, null, status,
                    originalLanguage, null, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop,
                    backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, null, null))
            }
            return list
        } finally {
            // Closed on both normal and exceptional exit.
            statement.close()
        }
    }

    /**
     * Returns the media source rows whose migrationVersion is exactly 0, reading all 14 columns by
     * name; invoke reaches it through code 21. Rows with any other migrationVersion are left out,
     * and so are rows where it is NULL, because NULL = 0 is not true in SQL.
     */
    private fun getAllUnmigrated(connection: SQLiteConnection): List<MediaSourceEntity> {
        val statement = connection.prepare("SELECT * FROM media_sources WHERE migrationVersion = 0")
        try {
            // Indexes are resolved by name once, so a renamed column makes the lookup throw before
            // any row is read.
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val nameColumn = getColumnIndexOrThrow(statement, "name")
            val typeColumn = getColumnIndexOrThrow(statement, "type")
            val baseUrlColumn = getColumnIndexOrThrow(statement, "baseUrl")
            val normalizedPathColumn = getColumnIndexOrThrow(statement, "normalizedPath")
            val credentialsColumn = getColumnIndexOrThrow(statement, "credentials")
            val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
            val lastScannedColumn = getColumnIndexOrThrow(statement, "lastScanned")
            val itemCountColumn = getColumnIndexOrThrow(statement, "itemCount")
            val scrapedCountColumn = getColumnIndexOrThrow(statement, "scrapedCount")
            val scrapingStatusColumn = getColumnIndexOrThrow(statement, "scrapingStatus")
            val migrationVersionColumn = getColumnIndexOrThrow(statement, "migrationVersion")
            val lastErrorCodeColumn = getColumnIndexOrThrow(statement, "lastErrorCode")
            val lastErrorMsgColumn = getColumnIndexOrThrow(statement, "lastErrorMsg")
            val list = ArrayList<MediaSourceEntity>()
            while (statement.step()) {
                // id, name, the type text, baseUrl and normalizedPath are read without null
                // guards.
                val id: String = statement.getText(idColumn)
                val name: String = statement.getText(nameColumn)
                // The stored type text is converted through SourceTypeConverter, the same
                // converter the media queries use for sourceType.
                val type = SourceTypeConverter.toSourceType(statement.getText(typeColumn))
                val baseUrl: String = statement.getText(baseUrlColumn)
                val normalizedPath: String = statement.getText(normalizedPathColumn)
                // credentials may be NULL and is passed through unchanged as a String.
                val credentials: String? = if (statement.isNull(credentialsColumn)) null else
                    statement.getText(credentialsColumn)
                val dateAdded: Long = statement.getLong(dateAddedColumn)
                // lastScanned is nullable here, unlike the lastScanned column of media, which is
                // read as a plain Long.
                val lastScanned: Long? = if (statement.isNull(lastScannedColumn)) null else
                    statement.getLong(lastScannedColumn)
                // The counters, scrapingStatus, migrationVersion and lastErrorCode are read as
                // 64-bit values, narrowed to Int and not checked for null.
                val itemCount: Int = statement.getLong(itemCountColumn).toInt()
                val scrapedCount: Int = statement.getLong(scrapedCountColumn).toInt()
                val scrapingStatus: Int = statement.getLong(scrapingStatusColumn).toInt()
                // Because of the WHERE clause, this is 0 in every returned entity.
                val migrationVersion: Int = statement.getLong(migrationVersionColumn).toInt()
                val lastErrorCode: Int = statement.getLong(lastErrorCodeColumn).toInt()
                val lastErrorMsg: String? = if (statement.isNull(lastErrorMsgColumn)) null else
                    statement.getText(lastErrorMsgColumn)
                // Arguments must follow MediaSourceEntity's constructor order, from id through
                // lastErrorMsg.
                list.add(MediaSourceEntity(id, name, type, baseUrl, normalizedPath, credentials, dateAdded, lastScanned,
                    itemCount, scrapedCount, scrapingStatus, migrationVersion, lastErrorCode, lastErrorMsg))
            }
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Returns all media sources with the newest dateAdded first; invoke reaches it through code
     * 23, and code 20 runs the same query and mapping inline.
     */
    private fun queryMediaSourcesByDate(connection: SQLiteConnection): List<MediaSourceEntity> {
        // DESC puts the largest dateAdded first: sources added at 300, 100 and 200 come back as
        // 300, 200, 100. Rows with equal dateAdded have no defined order relative to each other.
        val statement = connection.prepare("SELECT * FROM media_sources ORDER BY dateAdded DESC")
        try {
            val idColumn = getColumnIndexOrThrow(statement, "id")
            val nameColumn = getColumnIndexOrThrow(statement, "name")
            val typeColumn = getColumnIndexOrThrow(statement, "type")
            val baseUrlColumn = getColumnIndexOrThrow(statement, "baseUrl")
            val normalizedPathColumn = getColumnIndexOrThrow(statement, "normalizedPath")
            val credentialsColumn = getColumnIndexOrThrow(statement, "credentials")
            val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
            val lastScannedColumn = getColumnIndexOrThrow(statement, "lastScanned")
            val itemCountColumn = getColumnIndexOrThrow(statement, "itemCount")
            val scrapedCountColumn = getColumnIndexOrThrow(statement, "scrapedCount")
            val scrapingStatusColumn = getColumnIndexOrThrow(statement, "scrapingStatus")
            val migrationVersionColumn = getColumnIndexOrThrow(statement, "migrationVersion")
            val lastErrorCodeColumn = getColumnIndexOrThrow(statement, "lastErrorCode")
            val lastErrorMsgColumn = getColumnIndexOrThrow(statement, "lastErrorMsg")
            val list = ArrayList<MediaSourceEntity>()
            while (statement.step()) {
                val id: String = statement.getText(idColumn)
                val name: String = statement.getText(nameColumn)
                val type = SourceTypeConverter.toSourceType(statement.getText(typeColumn))
                val baseUrl: String = statement.getText(baseUrlColumn)
                val normalizedPath: String = statement.getText(normalizedPathColumn)
                val credentials: String? = if (statement.isNull(credentialsColumn)) null else
                    statement.getText(credentialsColumn)
                val dateAdded: Long = statement.getLong(dateAddedColumn)
                val lastScanned: Long? = if (statement.isNull(lastScannedColumn)) null else
                    statement.getLong(lastScannedColumn)
                val itemCount: Int = statement.getLong(itemCountColumn).toInt()
                val scrapedCount: Int = statement.getLong(scrapedCountColumn).toInt()
                val scrapingStatus: Int = statement.getLong(scrapingStatusColumn).toInt()
                val migrationVersion: Int = statement.getLong(migrationVersionColumn).toInt()
                val lastErrorCode: Int = statement.getLong(lastErrorCodeColumn).toInt()
                val lastErrorMsg: String? = if (statement.isNull(lastErrorMsgColumn)) null else
                    statement.getText(lastErrorMsgColumn)
                list.add(MediaSourceEntity(id, name, type, baseUrl, normalizedPath, credentials, dateAdded, lastScanned,
                    itemCount, scrapedCount, scrapingStatus, migrationVersion, lastErrorCode, lastErrorMsg))
            }
            return list
        } finally {
            statement.close()
        }
    }

    /**
     * Switches on i and casts arg to what that branch needs: a List for code 0, an
     * SQLiteConnection for codes 2 to 26, a Byte for 27 and a String for any code not listed. The
     * database branches return a List, an Int count, or Unit after a DELETE, so a caller has to
     * know which code it built in order to cast the Any? result.
     */
    override fun invoke(arg: Any?): Any? {
        when (i) {
            // Expects a list with at least two elements; a shorter list throws
            // IndexOutOfBoundsException at the indexed read.
            0 -> {
                // Restores a text field value saved as [annotated string, selection].
                val list = arg as List<Any?>
                // The first element is restored through the object read from k0_2.a.
                val first = list[0]
                val annotatedStringSaver = k0_2.a
                // Because && binds tighter than ||, the value is null when first is null, or when
                // first is false and that object is not a b3.u_2. Otherwise its B function is
                // applied to first and the result is cast to b3.g_2. The trailing !! turns a null
                // outcome into a NullPointerException, so a list holding null in this slot always
                // fails.
                val annotatedString = (if (first == false && (annotatedStringSaver as Any) !is b3.u_2 || first == null) {
                    null
                } else {
                    (annotatedStringSaver.B as Function1<Any?, Any?>).invoke(first) as b3.g_2
                })!!
                // The second element is restored the same way through k0_2.p, with the same null
                // rule and the same NullPointerException on a null outcome; the result is cast to
                // w0_2.
                val second = list[1]
                val selectionSaver = k0_2.p
                val selection = (if (second == false && (selectionSaver as Any) !is b3.u_2 || second == null) {
                    null
                } else {
                    (selectionSaver.B as Function1<Any?, Any?>).invoke(second) as w0_2
                })!!
                // The restored first value and the a field of the restored second value are
                // passed, with a null third argument, to f3.c0_2, and that object becomes the
                // branch's result.
                return f3.c0_2(annotatedString, selection.a, null)
            }
            // Casts arg to f8.i_2 and passes its a field, together with the placeholder_icon
            // drawable resource, to aw.c_2.z to get a Drawable.
            1 -> {
                val drawable: Drawable? = aw.c_2.z((arg as f8.i_2).a, R.drawable.placeholder_icon)
                // A null Drawable is not passed on: the branch throws IllegalStateException
                // instead of returning, so callers never receive a result built from a missing
                // drawable.
                if (drawable == null) {
                    throw IllegalStateException("Invalid resource ID: 2131231395")
                }
                // A non-null Drawable is handed to o7.n_2.c, and whatever that returns is the
                // branch's result.
                return o7.n_2.c(drawable)
            }
            // Counts the rows in episode_locks. COUNT(*) yields one row even for an empty table,
            // so an empty table gives 0 from the query itself; the else branch returns 0 when step
            // reports no row.
            2 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT COUNT(*) FROM episode_locks")
                try {
                    // The 64-bit count is narrowed to Int before it is returned as the Any?
                    // result.
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            // Loads every episode lock row. This table uses snake_case column names, unlike the
            // camelCase media tables, and the lookups below must spell them exactly that way.
            3 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM episode_locks")
                try {
                    val parentPathColumn = getColumnIndexOrThrow(statement, "parent_path")
                    val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdb_id")
                    val mediaTypeColumn = getColumnIndexOrThrow(statement, "media_type")
                    val seriesNameColumn = getColumnIndexOrThrow(statement, "series_name")
                    val createdAtColumn = getColumnIndexOrThrow(statement, "created_at")
                    val updatedAtColumn = getColumnIndexOrThrow(statement, "updated_at")
                    val list = ArrayList<EpisodeLockEntity>()
                    while (statement.step()) {
                        // parent_path, tmdb_id, media_type, created_at and updated_at are read
                        // without null guards; only series_name may be NULL.
                        val parentPath: String = statement.getText(parentPathColumn)
                        val tmdbId: Int = statement.getLong(tmdbIdColumn).toInt()
                        val mediaType: String = statement.getText(mediaTypeColumn)
                        val seriesName: String? = if (statement.isNull(seriesNameColumn)) null else
                            statement.getText(seriesNameColumn)
                        val createdAt: Long = statement.getLong(createdAtColumn)
                        val updatedAt: Long = statement.getLong(updatedAtColumn)
                        // Positional order must match EpisodeLockEntity's constructor: path, id,
                        // type, series name, then the two timestamps.
                        list.add(EpisodeLockEntity(parentPath, tmdbId, mediaType, seriesName, createdAt, updatedAt))
                    }
                    // There is no ORDER BY, so the list follows SQLite's scan order, and an empty
                    // table gives an empty list.
                    return list
                } finally {
                    statement.close()
                }
            }
            // Deletes every episode lock. One step runs the DELETE to completion; the number of
            // removed rows is not read, and the branch returns Unit.
            4 -> {
                val statement = (arg as SQLiteConnection).prepare("DELETE FROM episode_locks")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Loads all favorites with the newest dateAdded first. Code 7 runs the identical query
            // and mapping, so both codes return the same list for the same data.
            5 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM favorites ORDER BY dateAdded DESC")
                try {
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdbId")
                    val mediaTypeColumn = getColumnIndexOrThrow(statement, "mediaType")
                    val titleColumn = getColumnIndexOrThrow(statement, "title")
                    val posterPathColumn = getColumnIndexOrThrow(statement, "posterPath")
                    val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
                    val syncStatusColumn = getColumnIndexOrThrow(statement, "syncStatus")
                    val list = ArrayList<Favorite>()
                    while (statement.step()) {
                        // id is kept as a full Long, while tmdbId is narrowed to Int.
                        val id: Long = statement.getLong(idColumn)
                        val tmdbId: Int = statement.getLong(tmdbIdColumn).toInt()
                        val mediaType: String = statement.getText(mediaTypeColumn)
                        val title: String = statement.getText(titleColumn)
                        // posterPath is read without an isNull check, so every favorite is
                        // expected to have a poster path that is not NULL, unlike media rows,
                        // where it is nullable.
                        val posterPath: String = statement.getText(posterPathColumn)
                        val dateAdded: Long = statement.getLong(dateAddedColumn)
                        val syncStatus: String = statement.getText(syncStatusColumn)
                        // Positional order must match Favorite's constructor: id, tmdbId,
                        // mediaType, title, posterPath, dateAdded, syncStatus.
                        list.add(Favorite(id, tmdbId, mediaType, title, posterPath, dateAdded, syncStatus))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Loads favorites whose syncStatus differs from 'SYNCED'. Under SQL's three-valued
            // logic a NULL syncStatus makes the comparison NULL, so such rows are excluded; a row
            // holding any other text is returned, and one holding 'SYNCED' is not. No ORDER BY is
            // given.
            6 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM favorites WHERE syncStatus != 'SYNCED'")
                try {
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdbId")
                    val mediaTypeColumn = getColumnIndexOrThrow(statement, "mediaType")
                    val titleColumn = getColumnIndexOrThrow(statement, "title")
                    val posterPathColumn = getColumnIndexOrThrow(statement, "posterPath")
                    val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
                    val syncStatusColumn = getColumnIndexOrThrow(statement, "syncStatus")
                    val list = ArrayList<Favorite>()
                    while (statement.step()) {
                        val id: Long = statement.getLong(idColumn)
                        val tmdbId: Int = statement.getLong(tmdbIdColumn).toInt()
                        val mediaType: String = statement.getText(mediaTypeColumn)
                        val title: String = statement.getText(titleColumn)
                        val posterPath: String = statement.getText(posterPathColumn)
                        val dateAdded: Long = statement.getLong(dateAddedColumn)
                        // Every row returned here carries a syncStatus other than 'SYNCED'.
                        val syncStatus: String = statement.getText(syncStatusColumn)
                        list.add(Favorite(id, tmdbId, mediaType, title, posterPath, dateAdded, syncStatus))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Same query, ordering and mapping as code 5.
            7 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM favorites ORDER BY dateAdded DESC")
                try {
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdbId")
                    val mediaTypeColumn = getColumnIndexOrThrow(statement, "mediaType")
                    val titleColumn = getColumnIndexOrThrow(statement, "title")
                    val posterPathColumn = getColumnIndexOrThrow(statement, "posterPath")
                    val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
                    val syncStatusColumn = getColumnIndexOrThrow(statement, "syncStatus")
                    val list = ArrayList<Favorite>()
                    while (statement.step()) {
                        val id: Long = statement.getLong(idColumn)
                        val tmdbId: Int = statement.getLong(tmdbIdColumn).toInt()
                        val mediaType: String = statement.getText(mediaTypeColumn)
                        val title: String = statement.getText(titleColumn)
                        val posterPath: String = statement.getText(posterPathColumn)
                        val dateAdded: Long = statement.getLong(dateAddedColumn)
                        val syncStatus: String = statement.getText(syncStatusColumn)
                        list.add(Favorite(id, tmdbId, mediaType, title, posterPath, dateAdded, syncStatus))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Removes every favorite in one step and returns Unit without reading how many rows
            // were affected.
            8 -> {
                val statement = (arg as SQLiteConnection).prepare("DELETE FROM favorites")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Keeps a history row when its sourceType is outside the five listed types, or when a
            // media row with the same localPath and sourceId exists and is not hidden. A history
            // entry of a listed type whose media row is hidden or gone is dropped. A NULL
            // sourceType makes NOT IN yield NULL, so such a row survives only through the EXISTS
            // test.
            9 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM playback_history WHERE \n            (sourceType NOT IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123')\n             OR EXISTS (SELECT 1 FROM media m WHERE m.localPath = playback_history.mediaPath\n                        AND m.sourceId = playback_history.sourceId AND m.isHidden = 0))\n        ")
                try {
                    val mediaPathColumn = getColumnIndexOrThrow(statement, "mediaPath")
                    val sourceIdColumn = getColumnIndexOrThrow(statement, "sourceId")
                    val positionTicksColumn = getColumnIndexOrThrow(statement, "positionTicks")
                    val durationTicksColumn = getColumnIndexOrThrow(statement, "durationTicks")
                    val lastPlayedDateColumn = getColumnIndexOrThrow(statement, "lastPlayedDate")
                    val sourceTypeColumn = getColumnIndexOrThrow(statement, "sourceType")
                    val mediaTitleColumn = getColumnIndexOrThrow(statement, "mediaTitle")
                    val thumbnailUrlColumn = getColumnIndexOrThrow(statement, "thumbnailUrl")
                    val backdropUrlColumn = getColumnIndexOrThrow(statement, "backdropUrl")
                    val episodeStillUrlColumn = getColumnIndexOrThrow(statement, "episodeStillUrl")
                    val seriesNameColumn = getColumnIndexOrThrow(statement, "seriesName")
                    val seasonNumberColumn = getColumnIndexOrThrow(statement, "seasonNumber")
                    val episodeNumberColumn = getColumnIndexOrThrow(statement, "episodeNumber")
                    val episodeNameColumn = getColumnIndexOrThrow(statement, "episodeName")
                    val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdbId")
                    val mediaTypeColumn = getColumnIndexOrThrow(statement, "mediaType")
                    val list = ArrayList<PlaybackHistory>()
                    while (statement.step()) {
                        // mediaPath, sourceId, positionTicks, lastPlayedDate and sourceType are
                        // read without null guards; the remaining columns turn SQL NULL into
                        // Kotlin null.
                        val mediaPath: String = statement.getText(mediaPathColumn)
                        val sourceId: String = statement.getText(sourceIdColumn)
                        val positionTicks: Long = statement.getLong(positionTicksColumn)
                        val durationTicks: Long? = if (statement.isNull(durationTicksColumn)) null else
                            statement.getLong(durationTicksColumn)
                        val lastPlayedDate: Long = statement.getLong(lastPlayedDateColumn)
                        // sourceType stays a plain String here and is not passed through
                        // SourceTypeConverter, as it is for media rows.
                        val sourceType: String = statement.getText(sourceTypeColumn)
                        val mediaTitle: String? = if (statement.isNull(mediaTitleColumn)) null else
                            statement.getText(mediaTitleColumn)
                        val thumbnailUrl: String? = if (statement.isNull(thumbnailUrlColumn)) null else
                            statement.getText(thumbnailUrlColumn)
                        val backdropUrl: String? = if (statement.isNull(backdropUrlColumn)) null else
                            statement.getText(backdropUrlColumn)
                        val episodeStillUrl: String? = if (statement.isNull(episodeStillUrlColumn)) null else
                            statement.getText(episodeStillUrlColumn)
                        val seriesName: String? = if (statement.isNull(seriesNameColumn)) null else
                            statement.getText(seriesNameColumn)
                        val seasonNumber: Int? = if (statement.isNull(seasonNumberColumn)) null else
                            statement.getLong(seasonNumberColumn).toInt()
                        val episodeNumber: Int? = if (statement.isNull(episodeNumberColumn)) null else
                            statement.getLong(episodeNumberColumn).toInt()
                        val episodeName: String? = if (statement.isNull(episodeNameColumn)) null else
                            statement.getText(episodeNameColumn)
                        val tmdbId: Int? = if (statement.isNull(tmdbIdColumn)) null else
                            statement.getLong(tmdbIdColumn).toInt()
                        val mediaType: String? = if (statement.isNull(mediaTypeColumn)) null else
                            statement.getText(mediaTypeColumn)
                        // Positional order must match PlaybackHistory's constructor: the two tick
                        // values come before lastPlayedDate, and tmdbId comes before mediaType at
                        // the end.
                        list.add(PlaybackHistory(mediaPath, sourceId, positionTicks, durationTicks, lastPlayedDate,
                            sourceType, mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl, seriesName, seasonNumber,
                            episodeNumber, episodeName, tmdbId, mediaType))
                    }
                    // No ORDER BY is given, so the caller gets rows in SQLite's scan order, not
                    // sorted by lastPlayedDate.
                    return list
                } finally {
                    statement.close()
                }
            }
            // Same filtered history query and mapping as code 9, so both return the same rows for
            // the same data.
            10 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM playback_history WHERE \n            (sourceType NOT IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123')\n             OR EXISTS (SELECT 1 FROM media m WHERE m.localPath = playback_history.mediaPath\n                        AND m.sourceId = playback_history.sourceId AND m.isHidden = 0))\n        ")
                try {
                    val mediaPathColumn = getColumnIndexOrThrow(statement, "mediaPath")
                    val sourceIdColumn = getColumnIndexOrThrow(statement, "sourceId")
                    val positionTicksColumn = getColumnIndexOrThrow(statement, "positionTicks")
                    val durationTicksColumn = getColumnIndexOrThrow(statement, "durationTicks")
                    val lastPlayedDateColumn = getColumnIndexOrThrow(statement, "lastPlayedDate")
                    val sourceTypeColumn = getColumnIndexOrThrow(statement, "sourceType")
                    val mediaTitleColumn = getColumnIndexOrThrow(statement, "mediaTitle")
                    val thumbnailUrlColumn = getColumnIndexOrThrow(statement, "thumbnailUrl")
                    val backdropUrlColumn = getColumnIndexOrThrow(statement, "backdropUrl")
                    val episodeStillUrlColumn = getColumnIndexOrThrow(statement, "episodeStillUrl")
                    val seriesNameColumn = getColumnIndexOrThrow(statement, "seriesName")
                    val seasonNumberColumn = getColumnIndexOrThrow(statement, "seasonNumber")
                    val episodeNumberColumn = getColumnIndexOrThrow(statement, "episodeNumber")
                    val episodeNameColumn = getColumnIndexOrThrow(statement, "episodeName")
                    val tmdbIdColumn = getColumnIndexOrThrow(statement, "tmdbId")
                    val mediaTypeColumn = getColumnIndexOrThrow(statement, "mediaType")
                    val list = ArrayList<PlaybackHistory>()
                    while (statement.step()) {
                        val mediaPath: String = statement.getText(mediaPathColumn)
                        val sourceId: String = statement.getText(sourceIdColumn)
                        val positionTicks: Long = statement.getLong(positionTicksColumn)
                        val durationTicks: Long? = if (statement.isNull(durationTicksColumn)) null else
                            statement.getLong(durationTicksColumn)
                        val lastPlayedDate: Long = statement.getLong(lastPlayedDateColumn)
                        val sourceType: String = statement.getText(sourceTypeColumn)
                        val mediaTitle: String? = if (statement.isNull(mediaTitleColumn)) null else
                            statement.getText(mediaTitleColumn)
                        val thumbnailUrl: String? = if (statement.isNull(thumbnailUrlColumn)) null else
                            statement.getText(thumbnailUrlColumn)
                        val backdropUrl: String? = if (statement.isNull(backdropUrlColumn)) null else
                            statement.getText(backdropUrlColumn)
                        val episodeStillUrl: String? = if (statement.isNull(episodeStillUrlColumn)) null else
                            statement.getText(episodeStillUrlColumn)
                        val seriesName: String? = if (statement.isNull(seriesNameColumn)) null else
                            statement.getText(seriesNameColumn)
                        val seasonNumber: Int? = if (statement.isNull(seasonNumberColumn)) null else
                            statement.getLong(seasonNumberColumn).toInt()
                        val episodeNumber: Int? = if (statement.isNull(episodeNumberColumn)) null else
                            statement.getLong(episodeNumberColumn).toInt()
                        val episodeName: String? = if (statement.isNull(episodeNameColumn)) null else
                            statement.getText(episodeNameColumn)
                        val tmdbId: Int? = if (statement.isNull(tmdbIdColumn)) null else
                            statement.getLong(tmdbIdColumn).toInt()
                        val mediaType: String? = if (statement.isNull(mediaTypeColumn)) null else
                            statement.getText(mediaTypeColumn)
                        list.add(PlaybackHistory(mediaPath, sourceId, positionTicks, durationTicks, lastPlayedDate,
                            sourceType, mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl, seriesName, seasonNumber,
                            episodeNumber, episodeName, tmdbId, mediaType))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Clears playback_history in one step and returns Unit; the deleted count is not read.
            11 -> {
                val statement = (arg as SQLiteConnection).prepare("DELETE FROM playback_history")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Code 12 delegates to getAllVisible, which returns full entities for every media row
            // that is not hidden.
            12 -> return getAllVisible(arg as SQLiteConnection)
            // Returns one candidate per distinct tmdbId among visible rows that have a backdrop, a
            // non-empty logoPath or logoUrl and a tmdbId, and are a movie, tv, episode or
            // documentary. GROUP BY without an aggregate makes SQLite take rowid from an arbitrary
            // row of each group: three episodes that share tmdbId 100 give a single candidate
            // carrying one of their rowids.
            13 -> {
                val statement = (arg as SQLiteConnection).prepare("\n        SELECT rowid, tmdbId FROM media \n        WHERE hasBackdrop = 1 AND isHidden = 0\n        AND ((logoPath IS NOT NULL AND logoPath != '') OR (logoUrl IS NOT NULL AND logoUrl != ''))\n        AND tmdbId IS NOT NULL\n        AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1)\n        GROUP BY tmdbId\n    ")
                try {
                    val list = ArrayList<RecommendationCandidate>()
                    while (statement.step()) {
                        // rowid is SQLite's implicit row key, read at position 0 as a Long; tmdbId
                        // sits at position 1.
                        val rowId: Long = statement.getLong(0)
                        val tmdbId: Int? = if (statement.isNull(1)) null else statement.getLong(1).toInt()
                        // RecommendationCandidate takes the row key first and the tmdbId second.
                        list.add(RecommendationCandidate(rowId, tmdbId))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Code 14 delegates to queryPlayableMediaWithPosters, the 48-column poster query.
            14 -> return queryPlayableMediaWithPosters(arg as SQLiteConnection)
            // Returns only the localPath strings of visible media, read at position 0 without a
            // null guard and in no particular order.
            15 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT localPath FROM media WHERE isHidden = 0")
                try {
                    val list = ArrayList<String>()
                    while (statement.step()) {
                        list.add(statement.getText(0))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Code 16 delegates to getAllVisibleMedia, which yields the same rows as code 12.
            16 -> return getAllVisibleMedia(arg as SQLiteConnection)
            // Adds the row counts of media, playback_history and favorites in one scalar query: 10
            // media rows, 3 history rows and 2 favorites give 15. Hidden media are counted too,
            // because no filter is applied.
            17 -> {
                val statement = (arg as SQLiteConnection).prepare("\n        SELECT (SELECT COUNT(*) FROM media) + (SELECT COUNT(*) FROM playback_history) + (SELECT COUNT(*) FROM favorites)\n    ")
                try {
                    // The single result row holds the sum; it is narrowed to Int, and 0 is
                    // returned if step reports no row.
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            // Same as code 13 without the logo condition, so every tmdbId returned by code 13 also
            // appears here, along with qualifying rows that lack both logo fields. The rowid for
            // each group again comes from an arbitrary member.
            18 -> {
                val statement = (arg as SQLiteConnection).prepare("\n        SELECT rowid, tmdbId FROM media \n        WHERE hasBackdrop = 1 AND isHidden = 0\n        AND tmdbId IS NOT NULL\n        AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1)\n        GROUP BY tmdbId\n    ")
                try {
                    val list = ArrayList<RecommendationCandidate>()
                    while (statement.step()) {
                        val rowId: Long = statement.getLong(0)
                        val tmdbId: Int? = if (statement.isNull(1)) null else statement.getLong(1).toInt()
                        list.add(RecommendationCandidate(rowId, tmdbId))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Code 19 delegates to queryPosterMediaEntities, which runs the same poster query as
            // code 14.
            19 -> return queryPosterMediaEntities(arg as SQLiteConnection)
            // Loads all media sources newest first, reading columns by name;
            // queryMediaSourcesByDate, used by code 23, does the same work.
            20 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT * FROM media_sources ORDER BY dateAdded DESC")
                try {
                    val idColumn = getColumnIndexOrThrow(statement, "id")
                    val nameColumn = getColumnIndexOrThrow(statement, "name")
                    val typeColumn = getColumnIndexOrThrow(statement, "type")
                    val baseUrlColumn = getColumnIndexOrThrow(statement, "baseUrl")
                    val normalizedPathColumn = getColumnIndexOrThrow(statement, "normalizedPath")
                    val credentialsColumn = getColumnIndexOrThrow(statement, "credentials")
                    val dateAddedColumn = getColumnIndexOrThrow(statement, "dateAdded")
                    val lastScannedColumn = getColumnIndexOrThrow(statement, "lastScanned")
                    val itemCountColumn = getColumnIndexOrThrow(statement, "itemCount")
                    val scrapedCountColumn = getColumnIndexOrThrow(statement, "scrapedCount")
                    val scrapingStatusColumn = getColumnIndexOrThrow(statement, "scrapingStatus")
                    val migrationVersionColumn = getColumnIndexOrThrow(statement, "migrationVersion")
                    val lastErrorCodeColumn = getColumnIndexOrThrow(statement, "lastErrorCode")
                    val lastErrorMsgColumn = getColumnIndexOrThrow(statement, "lastErrorMsg")
                    val list = ArrayList<MediaSourceEntity>()
                    while (statement.step()) {
                        val id: String = statement.getText(idColumn)
                        val name: String = statement.getText(nameColumn)
                        // type is converted through SourceTypeConverter, as in the helper methods.
                        val type = SourceTypeConverter.toSourceType(statement.getText(typeColumn))
                        val baseUrl: String = statement.getText(baseUrlColumn)
                        val normalizedPath: String = statement.getText(normalizedPathColumn)
                        val credentials: String? = if (statement.isNull(credentialsColumn)) null else
                            statement.getText(credentialsColumn)
                        val dateAdded: Long = statement.getLong(dateAddedColumn)
                        val lastScanned: Long? = if (statement.isNull(lastScannedColumn)) null else
                            statement.getLong(lastScannedColumn)
                        val itemCount: Int = statement.getLong(itemCountColumn).toInt()
                        val scrapedCount: Int = statement.getLong(scrapedCountColumn).toInt()
                        val scrapingStatus: Int = statement.getLong(scrapingStatusColumn).toInt()
                        val migrationVersion: Int = statement.getLong(migrationVersionColumn).toInt()
                        val lastErrorCode: Int = statement.getLong(lastErrorCodeColumn).toInt()
                        val lastErrorMsg: String? = if (statement.isNull(lastErrorMsgColumn)) null else
                            statement.getText(lastErrorMsgColumn)
                        // Arguments follow MediaSourceEntity's constructor order, the same order
                        // used in the two helper methods.
                        list.add(MediaSourceEntity(id, name, type, baseUrl, normalizedPath, credentials, dateAdded,
                            lastScanned, itemCount, scrapedCount, scrapingStatus, migrationVersion, lastErrorCode,
                            lastErrorMsg))
                    }
                    return list
                } finally {
                    statement.close()
                }
            }
            // Code 21 delegates to getAllUnmigrated, which keeps only sources whose
            // migrationVersion is 0.
            21 -> return getAllUnmigrated(arg as SQLiteConnection)
            // Deletes every media source in one step and returns Unit without reading the affected
            // count.
            22 -> {
                val statement = (arg as SQLiteConnection).prepare("DELETE FROM media_sources")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Code 23 delegates to queryMediaSourcesByDate.
            23 -> return queryMediaSourcesByDate(arg as SQLiteConnection)
            // Counts media sources; an empty table gives 0, and the count is narrowed to Int.
            24 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT COUNT(*) FROM media_sources")
                try {
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            // Deletes each version preference whose tmdbId and mediaType pair has no matching
            // media row, but only when media_sources holds no row of the type named in the second
            // NOT EXISTS. If even one such source exists, that condition is false for every row
            // and nothing is deleted. A preference with a NULL tmdbId never matches a media row,
            // so it is deleted whenever the second condition holds.
            25 -> {
                val statement = (arg as SQLiteConnection).prepare("DELETE FROM media_version_preference WHERE NOT EXISTS (SELECT 1 FROM media WHERE media.tmdbId = media_version_preference.tmdbId AND media.mediaType = media_version_preference.mediaType) AND NOT EXISTS (SELECT 1 FROM media_sources WHERE type = 'EMBY')")
                try {
                    statement.step()
                } finally {
                    statement.close()
                }
                return Unit
            }
            // Counts semantic_cache rows the same way as the other counts: COUNT(*) gives one row,
            // the value is narrowed to Int, and 0 is returned if no row is reported.
            26 -> {
                val statement = (arg as SQLiteConnection).prepare("SELECT COUNT(*) FROM semantic_cache")
                try {
                    return if (statement.step()) statement.getLong(0).toInt() else 0
                } finally {
                    statement.close()
                }
            }
            // Formats a Byte as two lowercase hex digits with a leading zero: 10 gives 0a, and the
            // byte -1 gives ff, because the formatter treats a negative Byte as an unsigned 8-bit
            // value.
            27 -> return "%02x".format(arg as Byte)
            28 -> return (arg as kotlin.text.n_2).value.lowercase(Locale.ROOT)
            else -> {
                // Every code not matched above, including negative values and values above 28,
                // lands here and treats arg as a String; an arg that is not a String throws
                // ClassCastException.
                val s: String = arg as String
                // Returns true when the string is absent from EpisodeLockCache.QUALITY_TAGS and
                // false when it is present, so the result is a negated membership test on one
                // exact value.
                return !EpisodeLockCache.QUALITY_TAGS.contains(s)
            }
        }
    }
}
