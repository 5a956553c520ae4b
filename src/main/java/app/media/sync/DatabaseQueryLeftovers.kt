/*
 * Runs one of several small operations chosen by the integer kind fixed at construction, applied
 * to the single untyped argument given to invoke. Kinds 0, 1, 3, 4, 9 and 11 read fields of option
 * or outcome values, accept a node scope, or load a placeholder image. Every other kind, listed or
 * not, treats the argument as an open DatabaseConnection and hands it to a private helper. Each
 * helper prepares one fixed SQL statement, steps through its rows, maps the columns into entity
 * objects or a count, and closes the statement in a finally block. Nothing but kind is stored, so
 * one instance can serve repeated calls.
 */
package app.media.sync

import android.graphics.drawable.Drawable
import app.media.db.RecommendationCandidate
import app.media.image.ImageUtils
import app.playback.PlayerUtils
import app.scan.ScrapeStatus
import app.scan.SourceType
import app.viewtarget.ImageLoadRequest
import com.garretec.tv.R
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.PlaybackHistory
import database.DatabaseConnection
import formatting.Formatters
import kotlin.reflect.c0_2
import lazyConfig.LazyConfigHolder
import nodes.NodeScope
import outcome.Outcome
import selection.OptionItem

/**
 * Leftover (kept out of the build): the kinds of DatabaseQuery that nothing in the tree builds (only 2, 5 and 7 are
 * built), moved here verbatim with their helpers: the option, outcome and node lambdas (0, 1, 3, 4, 9) on classes the
 * tree lacks, the placeholder image (11), and the favourites, history, episode-lock and media statements (12-28 and the
 * former else branch) on a `DatabaseConnection` the tree lacks; the built DAOs in app/media/db run these tables. The
 * constructor taking a LazyConfigHolder, which nothing calls, is here too.
 */
internal class DatabaseQueryLeftovers(val kind: Int) {

    /**
     * This form always builds kind 9. The given kind and host are not kept.
     */
    constructor(kind: Int, host: LazyConfigHolder) : this(9)

    /**
     * Nothing checks arg before the cast, so the caller must already pass the type its kind
     * expects. That is OptionItem for 0 and 1, Outcome for 3 and 4, NodeScope for 9 and
     * ImageLoadRequest for 11. Every other kind needs a DatabaseConnection, including unlisted
     * values such as 2, 6 or -1, which reach the else branch. A null or mistyped argument makes
     * that cast throw. The result is typed Any?, so the caller casts it back, for example to
     * List<Favorite> after kind 15 or to Int after kind 12.
     */
    @Suppress("UNCHECKED_CAST")
    fun invoke(arg: Any?): Any? {
        // The when is the return expression, so the value of the chosen branch is exactly what
        // invoke returns. The type-check branch and the three DELETE branches yield Unit, which
        // the caller receives as a non-null Any.
        return when (kind) {
            // Kind 0 returns the option's key as it is, with no formatting or null handling added
            // here.
            0 -> (arg as OptionItem).key
            // True only when the option carries a subtitle. An empty subtitle string still counts
            // as present.
            1 -> (arg as OptionItem).subtitle != null
            // Gives the runtime class name of the wrapped value, not its contents.
            3 -> (arg as Outcome).value.javaClass.name
            // Kind 4 returns the result of Formatters.format applied to the outcome's detail, so
            // the text produced depends on that formatter and not on this class.
            4 -> Formatters.format((arg as Outcome).detail)
            // Only checks the argument type and returns Unit.
            9 -> {
                arg as NodeScope
                Unit
            }
            // Loads the placeholder icon from the request's context. If no drawable comes back, it
            // throws IllegalStateException instead of returning an empty image.
            11 -> {
                // The drawable is fetched anew on every invoke through the context carried by the
                // request. No drawable is cached in this object between calls.
                val drawable: Drawable = AppUtils.getDrawable((arg as ImageLoadRequest).context, R.drawable.placeholder_icon)
                    ?: throw IllegalStateException("Invalid resource ID: 2131231395")
                // The non-null drawable is converted by ImageUtils.fromDrawable, and that
                // converted value, not the Drawable itself, is what kind 11 returns.
                ImageUtils.fromDrawable(drawable)
            }
            // Kinds 12 to 28 all take an open DatabaseConnection. Each helper below closes its
            // statement before returning, including when it throws.
            12 -> countEpisodeLocks(arg as DatabaseConnection)
            // Kind 13 returns every lock row in the order SQLite produces them, since the helper's
            // query has no ORDER BY. An empty table gives an empty list, not null.
            13 -> queryEpisodeLocks(arg as DatabaseConnection)
            // Kind 14 reports nothing about how many rows were removed. Right after this branch,
            // kind 12 on the same connection returns 0 unless rows are inserted in between.
            14 -> {
                // Clears every episode lock row. There is no WHERE clause.
                executeStatement(arg as DatabaseConnection, "DELETE FROM episode_locks")
                Unit
            }
            // Newest first, by dateAdded.
            15 -> queryFavorites(arg as DatabaseConnection, "SELECT * FROM favorites ORDER BY dateAdded DESC")
            // Rows whose syncStatus is NULL are not returned, because a comparison with NULL is
            // never true in SQL.
            16 -> queryFavorites(arg as DatabaseConnection, "SELECT * FROM favorites WHERE syncStatus != 'SYNCED'")
            // Kind 17 passes exactly the same SQL text as kind 15, so for the same table contents
            // both return the same favourites in the same newest-first order.
            17 -> queryFavorites(arg as DatabaseConnection, "SELECT * FROM favorites ORDER BY dateAdded DESC")
            18 -> {
                // Kind 18 removes every favourite whatever its syncStatus, so rows that kind 16
                // would still list as unsynced are gone too.
                executeStatement(arg as DatabaseConnection, "DELETE FROM favorites")
                Unit
            }
            // Kinds 19 and 20 both return the filtered history described at queryPlaybackHistory.
            19 -> queryPlaybackHistory(arg as DatabaseConnection)
            20 -> queryPlaybackHistory(arg as DatabaseConnection)
            21 -> {
                // Kind 21 empties playback_history entirely, including entries that kinds 19 and
                // 20 leave out because their media row is hidden or gone. The total from kind 27
                // drops by the number of rows removed.
                executeStatement(arg as DatabaseConnection, "DELETE FROM playback_history")
                Unit
            }
            // Kinds 22 and 26 return the same rows and columns. Kinds 24 and the fallback use the
            // slimmer summary projection.
            22 -> queryVisibleMedia(arg as DatabaseConnection)
            // Kind 23 applies every condition of kind 28 plus a logo test, so its set of tmdbIds
            // is a subset of kind 28's. For a tmdbId that both return, the rowid may still differ,
            // because the grouping picks from a smaller set of rows.
            23 -> queryLogoCandidates(arg as DatabaseConnection)
            // Kind 24 and the else branch share the summary helper, whose WHERE clause also drops
            // rows lacking a tmdbId or a non-empty posterPath. Kinds 22 and 26 keep those rows, so
            // their lists can be longer for the same table.
            24 -> queryMediaSummaries(arg as DatabaseConnection)
            // Kind 25 returns paths only. If several visible rows share a localPath, that path
            // appears once per row, since the query has no DISTINCT.
            25 -> queryVisibleLocalPaths(arg as DatabaseConnection)
            26 -> queryVisibleMediaEntities(arg as DatabaseConnection)
            // Kind 27 is the only count spanning several tables, and the only media read here that
            // includes hidden rows. Every other media query in this class filters on isHidden = 0.
            27 -> countLibraryRows(arg as DatabaseConnection)
            // Kind 28 yields at most one candidate per tmdbId because of the GROUP BY in its
            // helper.
            28 -> queryBackdropCandidates(arg as DatabaseConnection)
            else -> queryMediaSummaries(arg as DatabaseConnection)
        }
    }

    /**
     * Steps the statement once, which is enough for a single DELETE. Nothing is returned, so a
     * failure shows up only as an exception from prepare or step.
     */
    private fun executeStatement(connection: DatabaseConnection, sql: String) {
        // prepare runs before the try, so if it throws there is no statement to close. Once it
        // succeeds, the finally releases the statement whether step returns or throws.
        val statement = connection.prepare(sql)
        try {
            // The Boolean result of step is discarded. A DELETE yields no row to read, so only an
            // exception from step signals that the statement did not run.
            statement.step()
        } finally { statement.close() }
    }

    /**
     * COUNT(*) always yields one row, so the 0 fallback covers only a step that returns no row.
     * toInt would wrap a count above Int.MAX_VALUE.
     */
    private fun countEpisodeLocks(connection: DatabaseConnection): Int {
        // Uses the same prepare-then-try order as executeStatement, so close is called only on a
        // statement that was actually created.
        val statement = connection.prepare("SELECT COUNT(*) FROM episode_locks")
        try {
            // The single selected value sits at position 0. With five lock rows, the statement
            // yields one row holding 5, and the method returns 5.
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally { statement.close() }
    }

    /**
     * Returns an empty list when the table is empty. series_name is the only column read as
     * nullable. A NULL in any other column is read as-is, not checked.
     */
    private fun queryEpisodeLocks(connection: DatabaseConnection): List<EpisodeLockEntity> {
        // The query has no WHERE and no ORDER BY, so the list holds every lock row in the order
        // SQLite returns them.
        val statement = connection.prepare("SELECT * FROM episode_locks")
        // The list is created outside the try so it can be returned after the finally has closed
        // the statement. Rows are added only while step reports another row.
        val result = mutableListOf<EpisodeLockEntity>()
        try {
            // Each string passed here has to match a column of episode_locks exactly as spelled.
            // The six values stored here are then used as getter positions for every row, so
            // renaming a column means changing the matching string.
            val _cursorIndexOfParentPath = c0_2.z(statement, "parent_path")
            val _cursorIndexOfTmdbId = c0_2.z(statement, "tmdb_id")
            val _cursorIndexOfMediaType = c0_2.z(statement, "media_type")
            val _cursorIndexOfSeriesName = c0_2.z(statement, "series_name")
            val _cursorIndexOfCreatedAt = c0_2.z(statement, "created_at")
            val _cursorIndexOfUpdatedAt = c0_2.z(statement, "updated_at")
            // Column positions are fixed before the first step and reused for every row.
            while (statement.step()) {
                // EpisodeLockEntity receives positional arguments, so their order has to match its
                // constructor. The order is: parent path, tmdb id narrowed from Long to Int, media
                // type, the nullable series name, then the two Long timestamps for created and
                // updated.
                result.add(
                    EpisodeLockEntity(
                        statement.getText(_cursorIndexOfParentPath),
                        statement.getLong(_cursorIndexOfTmdbId).toInt(),
                        statement.getText(_cursorIndexOfMediaType),
                        if (statement.isNull(_cursorIndexOfSeriesName)) null else statement.getText(_cursorIndexOfSeriesName),
                        statement.getLong(_cursorIndexOfCreatedAt),
                        statement.getLong(_cursorIndexOfUpdatedAt),
                    )
                )
            }
        } finally { statement.close() }
        // The return happens after the finally block has run. If a getter throws partway, the
        // partly filled list is lost and the exception reaches the caller of invoke.
        return result
    }

    /**
     * Used with different SQL strings. Each one must select every column named below, because all
     * seven are read on every row.
     */
    private fun queryFavorites(connection: DatabaseConnection, sql: String): List<Favorite> {
        // All three call sites pass SELECT * on favorites with different WHERE or ORDER BY parts.
        // The row order and filtering of the result therefore come entirely from the SQL given.
        val statement = connection.prepare(sql)
        val result = mutableListOf<Favorite>()
        try {
            val _cursorIndexOfId = c0_2.z(statement, "id")
            val _cursorIndexOfTmdbId = c0_2.z(statement, "tmdbId")
            val _cursorIndexOfMediaType = c0_2.z(statement, "mediaType")
            val _cursorIndexOfTitle = c0_2.z(statement, "title")
            val _cursorIndexOfPosterPath = c0_2.z(statement, "posterPath")
            // dateAdded drives the newest-first order of kinds 15 and 17. Here it is read back as
            // a Long without a null check.
            val _cursorIndexOfDateAdded = c0_2.z(statement, "dateAdded")
            val _cursorIndexOfSyncStatus = c0_2.z(statement, "syncStatus")
            // tmdbId is stored as an integer and narrowed with toInt. posterPath and syncStatus
            // are read as non-null text.
            while (statement.step()) {
                // Favorite takes positional arguments in the same order as the seven lookups
                // above: id, tmdbId, media type, title, poster path, date added and sync status.
                // Adding a field means changing both places in step.
                result.add(
                    Favorite(
                        statement.getLong(_cursorIndexOfId),
                        statement.getLong(_cursorIndexOfTmdbId).toInt(),
                        statement.getText(_cursorIndexOfMediaType),
                        statement.getText(_cursorIndexOfTitle),
                        statement.getText(_cursorIndexOfPosterPath),
                        statement.getLong(_cursorIndexOfDateAdded),
                        statement.getText(_cursorIndexOfSyncStatus),
                    )
                )
            }
        } finally { statement.close() }
        return result
    }

    /**
     * Reads only the first selected column, localPath. Hidden rows, where isHidden is not 0, are
     * left out.
     */
    private fun queryVisibleLocalPaths(connection: DatabaseConnection): List<String> {
        // With one selected column, localPath is always at position 0, so no lookup of positions
        // is needed as in the SELECT * helpers.
        val statement = connection.prepare("SELECT localPath FROM media WHERE isHidden = 0")
        val result = mutableListOf<String>()
        try {
            while (statement.step()) {
                // getText is called with no isNull check, so every visible row is expected to have
                // a localPath.
                result.add(statement.getText(0))
            }
        } finally { statement.close() }
        return result
    }

    /**
     * Reads every column of every visible media row into a full MediaEntity. The result is empty
     * when all rows are hidden.
     */
    private fun queryVisibleMedia(connection: DatabaseConnection): List<MediaEntity> {
        // SELECT * returns every media column. The getters below use the positions these
        // fifty-four lookups return, rather than literal numbers as queryMediaSummaries does.
        val statement = connection.prepare("SELECT * FROM media WHERE isHidden = 0")
        val result = mutableListOf<MediaEntity>()
        try {
            // Every name passed here has to match a media column exactly. Each stored position is
            // reused for all rows of the loop, and the same list of names appears again in
            // queryVisibleMediaEntities.
            val _cursorIndexOfLocalPath = c0_2.z(statement, "localPath")
            val _cursorIndexOfSourceId = c0_2.z(statement, "sourceId")
            val _cursorIndexOfTitle = c0_2.z(statement, "title")
            val _cursorIndexOfYear = c0_2.z(statement, "year")
            val _cursorIndexOfTmdbId = c0_2.z(statement, "tmdbId")
            val _cursorIndexOfImdbId = c0_2.z(statement, "imdbId")
            val _cursorIndexOfTvdbId = c0_2.z(statement, "tvdbId")
            val _cursorIndexOfMediaType = c0_2.z(statement, "mediaType")
            val _cursorIndexOfSeriesName = c0_2.z(statement, "seriesName")
            val _cursorIndexOfSeasonNumber = c0_2.z(statement, "seasonNumber")
            val _cursorIndexOfEpisodeNumber = c0_2.z(statement, "episodeNumber")
            val _cursorIndexOfOverview = c0_2.z(statement, "overview")
            val _cursorIndexOfGenres = c0_2.z(statement, "genres")
            val _cursorIndexOfPosterPath = c0_2.z(statement, "posterPath")
            val _cursorIndexOfBackdropPath = c0_2.z(statement, "backdropPath")
            val _cursorIndexOfLogoPath = c0_2.z(statement, "logoPath")
            val _cursorIndexOfLogoUrl = c0_2.z(statement, "logoUrl")
            val _cursorIndexOfStillPath = c0_2.z(statement, "stillPath")
            val _cursorIndexOfDateAdded = c0_2.z(statement, "dateAdded")
            val _cursorIndexOfLastScanned = c0_2.z(statement, "lastScanned")
            val _cursorIndexOfLastScrapeDate = c0_2.z(statement, "lastScrapeDate")
            val _cursorIndexOfSourceType = c0_2.z(statement, "sourceType")
            val _cursorIndexOfRemoteUrl = c0_2.z(statement, "remoteUrl")
            val _cursorIndexOfParentPath = c0_2.z(statement, "parentPath")
            val _cursorIndexOfFileSize = c0_2.z(statement, "fileSize")
            val _cursorIndexOfIsDocumentary = c0_2.z(statement, "isDocumentary")
            val _cursorIndexOfVideoIdentity = c0_2.z(statement, "videoIdentity")
            val _cursorIndexOfAudioIdentity = c0_2.z(statement, "audioIdentity")
            val _cursorIndexOfHdrIdentity = c0_2.z(statement, "hdrIdentity")
            val _cursorIndexOfRemoteLastModified = c0_2.z(statement, "remoteLastModified")
            val _cursorIndexOfMissingCount = c0_2.z(statement, "missingCount")
            val _cursorIndexOfImdbRating = c0_2.z(statement, "imdbRating")
            val _cursorIndexOfMetacriticScore = c0_2.z(statement, "metacriticScore")
            val _cursorIndexOfRtTomatometer = c0_2.z(statement, "rtTomatometer")
            val _cursorIndexOfRtAudienceScore = c0_2.z(statement, "rtAudienceScore")
            val _cursorIndexOfRuntimeMinutes = c0_2.z(statement, "runtimeMinutes")
            val _cursorIndexOfTagline = c0_2.z(statement, "tagline")
            val _cursorIndexOfProductionCompaniesJson = c0_2.z(statement, "productionCompaniesJson")
            val _cursorIndexOfProductionCountries = c0_2.z(statement, "productionCountries")
            val _cursorIndexOfStatus = c0_2.z(statement, "status")
            val _cursorIndexOfOriginalLanguage = c0_2.z(statement, "originalLanguage")
            val _cursorIndexOfTrailersJson = c0_2.z(statement, "trailersJson")
            val _cursorIndexOfOmdbSyncDate = c0_2.z(statement, "omdbSyncDate")
            val _cursorIndexOfTmdbRating = c0_2.z(statement, "tmdbRating")
            val _cursorIndexOfTmdbVoteCount = c0_2.z(statement, "tmdbVoteCount")
            val _cursorIndexOfTmdbSyncDate = c0_2.z(statement, "tmdbSyncDate")
            val _cursorIndexOfHasBackdrop = c0_2.z(statement, "hasBackdrop")
            val _cursorIndexOfBackdropFocalX = c0_2.z(statement, "backdropFocalX")
            val _cursorIndexOfBackdropFocalY = c0_2.z(statement, "backdropFocalY")
            val _cursorIndexOfScrapeStatus = c0_2.z(statement, "scrapeStatus")
            val _cursorIndexOfScopeId = c0_2.z(statement, "scopeId")
            val _cursorIndexOfIsHidden = c0_2.z(statement, "isHidden")
            val _cursorIndexOfActorsJson = c0_2.z(statement, "actorsJson")
            val _cursorIndexOfDirectorsJson = c0_2.z(statement, "directorsJson")
            // For each row, all fifty-four values are first read into temporaries and then passed
            // by name to MediaEntity, so reading order and constructor order are independent of
            // each other.
            while (statement.step()) {
                val _tmpLocalPath: String
                // localPath, sourceId, title and mediaType are read with getText and no isNull
                // check, so the mapping treats them as always present on a media row.
                _tmpLocalPath = statement.getText(_cursorIndexOfLocalPath)
                val _tmpSourceId: String
                _tmpSourceId = statement.getText(_cursorIndexOfSourceId)
                val _tmpTitle: String
                _tmpTitle = statement.getText(_cursorIndexOfTitle)
                val _tmpYear: Int?
                if (statement.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null
                } else {
                    _tmpYear = statement.getLong(_cursorIndexOfYear).toInt()
                }
                val _tmpTmdbId: Int?
                if (statement.isNull(_cursorIndexOfTmdbId)) {
                    _tmpTmdbId = null
                } else {
                    _tmpTmdbId = statement.getLong(_cursorIndexOfTmdbId).toInt()
                }
                val _tmpImdbId: String?
                if (statement.isNull(_cursorIndexOfImdbId)) {
                    _tmpImdbId = null
                } else {
                    // Text identifiers such as imdbId keep their stored string as it is. Only
                    // integer identifiers like tmdbId and tvdbId are narrowed to Int.
                    _tmpImdbId = statement.getText(_cursorIndexOfImdbId)
                }
                val _tmpTvdbId: Int?
                if (statement.isNull(_cursorIndexOfTvdbId)) {
                    _tmpTvdbId = null
                } else {
                    _tmpTvdbId = statement.getLong(_cursorIndexOfTvdbId).toInt()
                }
                val _tmpMediaType: String
                _tmpMediaType = statement.getText(_cursorIndexOfMediaType)
                val _tmpSeriesName: String?
                if (statement.isNull(_cursorIndexOfSeriesName)) {
                    _tmpSeriesName = null
                } else {
                    _tmpSeriesName = statement.getText(_cursorIndexOfSeriesName)
                }
                val _tmpSeasonNumber: Int?
                if (statement.isNull(_cursorIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null
                } else {
                    _tmpSeasonNumber = statement.getLong(_cursorIndexOfSeasonNumber).toInt()
                }
                val _tmpEpisodeNumber: Int?
                if (statement.isNull(_cursorIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null
                } else {
                    _tmpEpisodeNumber = statement.getLong(_cursorIndexOfEpisodeNumber).toInt()
                }
                val _tmpOverview: String?
                if (statement.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null
                } else {
                    _tmpOverview = statement.getText(_cursorIndexOfOverview)
                }
                val _tmpGenres: String?
                if (statement.isNull(_cursorIndexOfGenres)) {
                    _tmpGenres = null
                } else {
                    _tmpGenres = statement.getText(_cursorIndexOfGenres)
                }
                val _tmpPosterPath: String?
                if (statement.isNull(_cursorIndexOfPosterPath)) {
                    _tmpPosterPath = null
                } else {
                    _tmpPosterPath = statement.getText(_cursorIndexOfPosterPath)
                }
                val _tmpBackdropPath: String?
                if (statement.isNull(_cursorIndexOfBackdropPath)) {
                    _tmpBackdropPath = null
                } else {
                    _tmpBackdropPath = statement.getText(_cursorIndexOfBackdropPath)
                }
                val _tmpLogoPath: String?
                if (statement.isNull(_cursorIndexOfLogoPath)) {
                    _tmpLogoPath = null
                } else {
                    _tmpLogoPath = statement.getText(_cursorIndexOfLogoPath)
                }
                val _tmpLogoUrl: String?
                if (statement.isNull(_cursorIndexOfLogoUrl)) {
                    _tmpLogoUrl = null
                } else {
                    _tmpLogoUrl = statement.getText(_cursorIndexOfLogoUrl)
                }
                val _tmpStillPath: String?
                if (statement.isNull(_cursorIndexOfStillPath)) {
                    _tmpStillPath = null
                } else {
                    _tmpStillPath = statement.getText(_cursorIndexOfStillPath)
                }
                val _tmpDateAdded: Long
                // dateAdded and lastScanned have no null branch and stay Long, whereas
                // lastScrapeDate just below becomes null when unset.
                _tmpDateAdded = statement.getLong(_cursorIndexOfDateAdded)
                val _tmpLastScanned: Long
                _tmpLastScanned = statement.getLong(_cursorIndexOfLastScanned)
                val _tmpLastScrapeDate: Long?
                if (statement.isNull(_cursorIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null
                } else {
                    _tmpLastScrapeDate = statement.getLong(_cursorIndexOfLastScrapeDate)
                }
                // The stored text goes through PlayerUtils.parseLinkTarget, so the column holds
                // the text form, not an ordinal.
                val _tmpSourceType: SourceType
                val _tmp: String
                _tmp = statement.getText(_cursorIndexOfSourceType)
                _tmpSourceType = PlayerUtils.parseLinkTarget(_tmp)
                val _tmpRemoteUrl: String?
                if (statement.isNull(_cursorIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null
                } else {
                    _tmpRemoteUrl = statement.getText(_cursorIndexOfRemoteUrl)
                }
                val _tmpParentPath: String?
                if (statement.isNull(_cursorIndexOfParentPath)) {
                    _tmpParentPath = null
                } else {
                    _tmpParentPath = statement.getText(_cursorIndexOfParentPath)
                }
                val _tmpFileSize: Long
                // fileSize keeps its full Long value, unlike the integer fields this loop narrows
                // with toInt. A size above Int.MAX_VALUE, for example 5000000000 bytes, arrives
                // intact.
                _tmpFileSize = statement.getLong(_cursorIndexOfFileSize)
                // Booleans are stored as integers. Any non-zero value reads as true, so 2 is also
                // true.
                val _tmpIsDocumentary: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_cursorIndexOfIsDocumentary).toInt()
                _tmpIsDocumentary = _tmp_1 != 0
                val _tmpVideoIdentity: String?
                if (statement.isNull(_cursorIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null
                } else {
                    _tmpVideoIdentity = statement.getText(_cursorIndexOfVideoIdentity)
                }
                val _tmpAudioIdentity: String?
                if (statement.isNull(_cursorIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null
                } else {
                    _tmpAudioIdentity = statement.getText(_cursorIndexOfAudioIdentity)
                }
                val _tmpHdrIdentity: String?
                if (statement.isNull(_cursorIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null
                } else {
                    _tmpHdrIdentity = statement.getText(_cursorIndexOfHdrIdentity)
                }
                val _tmpRemoteLastModified: Long?
                if (statement.isNull(_cursorIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null
                } else {
                    _tmpRemoteLastModified = statement.getLong(_cursorIndexOfRemoteLastModified)
                }
                val _tmpMissingCount: Int
                // missingCount is read as a non-null Int. Unlike the score fields that follow, it
                // has no isNull branch.
                _tmpMissingCount = statement.getLong(_cursorIndexOfMissingCount).toInt()
                // Ratings are read as double and narrowed to Float, so some precision is lost.
                val _tmpImdbRating: Float?
                if (statement.isNull(_cursorIndexOfImdbRating)) {
                    _tmpImdbRating = null
                } else {
                    _tmpImdbRating = statement.getDouble(_cursorIndexOfImdbRating).toFloat()
                }
                val _tmpMetacriticScore: Int?
                if (statement.isNull(_cursorIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null
                } else {
                    // Scores such as metacriticScore and the two tomatometer values are nullable
                    // Ints. A stored 0 stays 0, and only NULL means no score.
                    _tmpMetacriticScore = statement.getLong(_cursorIndexOfMetacriticScore).toInt()
                }
                val _tmpRtTomatometer: Int?
                if (statement.isNull(_cursorIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null
                } else {
                    _tmpRtTomatometer = statement.getLong(_cursorIndexOfRtTomatometer).toInt()
                }
                val _tmpRtAudienceScore: Int?
                if (statement.isNull(_cursorIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null
                } else {
                    _tmpRtAudienceScore = statement.getLong(_cursorIndexOfRtAudienceScore).toInt()
                }
                val _tmpRuntimeMinutes: Int?
                if (statement.isNull(_cursorIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null
                } else {
                    _tmpRuntimeMinutes = statement.getLong(_cursorIndexOfRuntimeMinutes).toInt()
                }
                val _tmpTagline: String?
                if (statement.isNull(_cursorIndexOfTagline)) {
                    _tmpTagline = null
                } else {
                    _tmpTagline = statement.getText(_cursorIndexOfTagline)
                }
                val _tmpProductionCompaniesJson: String?
                if (statement.isNull(_cursorIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null
                } else {
                    _tmpProductionCompaniesJson = statement.getText(_cursorIndexOfProductionCompaniesJson)
                }
                val _tmpProductionCountries: String?
                if (statement.isNull(_cursorIndexOfProductionCountries)) {
                    _tmpProductionCountries = null
                } else {
                    _tmpProductionCountries = statement.getText(_cursorIndexOfProductionCountries)
                }
                val _tmpStatus: String?
                if (statement.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = statement.getText(_cursorIndexOfStatus)
                }
                val _tmpOriginalLanguage: String?
                if (statement.isNull(_cursorIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null
                } else {
                    _tmpOriginalLanguage = statement.getText(_cursorIndexOfOriginalLanguage)
                }
                val _tmpTrailersJson: String?
                if (statement.isNull(_cursorIndexOfTrailersJson)) {
                    _tmpTrailersJson = null
                } else {
                    _tmpTrailersJson = statement.getText(_cursorIndexOfTrailersJson)
                }
                val _tmpOmdbSyncDate: Long?
                if (statement.isNull(_cursorIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null
                } else {
                    _tmpOmdbSyncDate = statement.getLong(_cursorIndexOfOmdbSyncDate)
                }
                val _tmpTmdbRating: Float?
                if (statement.isNull(_cursorIndexOfTmdbRating)) {
                    _tmpTmdbRating = null
                } else {
                    _tmpTmdbRating = statement.getDouble(_cursorIndexOfTmdbRating).toFloat()
                }
                val _tmpTmdbVoteCount: Int?
                if (statement.isNull(_cursorIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null
                } else {
                    _tmpTmdbVoteCount = statement.getLong(_cursorIndexOfTmdbVoteCount).toInt()
                }
                val _tmpTmdbSyncDate: Long?
                if (statement.isNull(_cursorIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null
                } else {
                    _tmpTmdbSyncDate = statement.getLong(_cursorIndexOfTmdbSyncDate)
                }
                val _tmpHasBackdrop: Boolean
                val _tmp_2: Int
                _tmp_2 = statement.getLong(_cursorIndexOfHasBackdrop).toInt()
                // hasBackdrop counts as true for any non-zero integer here, whereas
                // queryBackdropCandidates and queryLogoCandidates select only rows where it equals
                // exactly 1. A row storing 2 therefore reads as having a backdrop but is never a
                // candidate.
                _tmpHasBackdrop = _tmp_2 != 0
                val _tmpBackdropFocalX: Int?
                if (statement.isNull(_cursorIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null
                } else {
                    // Focal coordinates are nullable Ints, and X and Y are read independently, so
                    // a row may yield one value set and the other null.
                    _tmpBackdropFocalX = statement.getLong(_cursorIndexOfBackdropFocalX).toInt()
                }
                val _tmpBackdropFocalY: Int?
                if (statement.isNull(_cursorIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null
                } else {
                    _tmpBackdropFocalY = statement.getLong(_cursorIndexOfBackdropFocalY).toInt()
                }
                // Stored as text and turned into ScrapeStatus through
                // MediaDaoHolder.scrapeStatusFromString.
                val _tmpScrapeStatus: ScrapeStatus
                val _tmp_3: String
                _tmp_3 = statement.getText(_cursorIndexOfScrapeStatus)
                _tmpScrapeStatus = MediaDaoHolder.scrapeStatusFromString(_tmp_3)
                val _tmpScopeId: String?
                if (statement.isNull(_cursorIndexOfScopeId)) {
                    _tmpScopeId = null
                } else {
                    _tmpScopeId = statement.getText(_cursorIndexOfScopeId)
                }
                val _tmpIsHidden: Boolean
                val _tmp_4: Int
                _tmp_4 = statement.getLong(_cursorIndexOfIsHidden).toInt()
                // Always false in this result, since the WHERE clause keeps only rows where
                // isHidden is 0. The value is still read from the column rather than assumed.
                _tmpIsHidden = _tmp_4 != 0
                val _tmpActorsJson: String?
                if (statement.isNull(_cursorIndexOfActorsJson)) {
                    _tmpActorsJson = null
                } else {
                    _tmpActorsJson = statement.getText(_cursorIndexOfActorsJson)
                }
                val _tmpDirectorsJson: String?
                if (statement.isNull(_cursorIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null
                } else {
                    _tmpDirectorsJson = statement.getText(_cursorIndexOfDirectorsJson)
                }
                // Named arguments tie each temporary to its parameter, so reordering them is
                // harmless. A new MediaEntity parameter without a default value has to be supplied
                // here, in queryMediaSummaries and in queryVisibleMediaEntities.
                result.add(
                    MediaEntity(
                        localPath = _tmpLocalPath,
                        sourceId = _tmpSourceId,
                        title = _tmpTitle,
                        year = _tmpYear,
                        tmdbId = _tmpTmdbId,
                        imdbId = _tmpImdbId,
                        tvdbId = _tmpTvdbId,
                        mediaType = _tmpMediaType,
                        seriesName = _tmpSeriesName,
                        seasonNumber = _tmpSeasonNumber,
                        episodeNumber = _tmpEpisodeNumber,
                        overview = _tmpOverview,
                        genres = _tmpGenres,
                        posterPath = _tmpPosterPath,
                        backdropPath = _tmpBackdropPath,
                        logoPath = _tmpLogoPath,
                        logoUrl = _tmpLogoUrl,
                        stillPath = _tmpStillPath,
                        dateAdded = _tmpDateAdded,
                        lastScanned = _tmpLastScanned,
                        lastScrapeDate = _tmpLastScrapeDate,
                        sourceType = _tmpSourceType,
                        remoteUrl = _tmpRemoteUrl,
                        parentPath = _tmpParentPath,
                        fileSize = _tmpFileSize,
                        isDocumentary = _tmpIsDocumentary,
                        videoIdentity = _tmpVideoIdentity,
                        audioIdentity = _tmpAudioIdentity,
                        hdrIdentity = _tmpHdrIdentity,
                        remoteLastModified = _tmpRemoteLastModified,
                        missingCount = _tmpMissingCount,
                        imdbRating = _tmpImdbRating,
                        metacriticScore = _tmpMetacriticScore,
                        rtTomatometer = _tmpRtTomatometer,
                        rtAudienceScore = _tmpRtAudienceScore,
                        runtimeMinutes = _tmpRuntimeMinutes,
                        tagline = _tmpTagline,
                        productionCompaniesJson = _tmpProductionCompaniesJson,
                        productionCountries = _tmpProductionCountries,
                        status = _tmpStatus,
                        originalLanguage = _tmpOriginalLanguage,
                        trailersJson = _tmpTrailersJson,
                        omdbSyncDate = _tmpOmdbSyncDate,
                        tmdbRating = _tmpTmdbRating,
                        tmdbVoteCount = _tmpTmdbVoteCount,
                        tmdbSyncDate = _tmpTmdbSyncDate,
                        hasBackdrop = _tmpHasBackdrop,
                        backdropFocalX = _tmpBackdropFocalX,
                        backdropFocalY = _tmpBackdropFocalY,
                        scrapeStatus = _tmpScrapeStatus,
                        scopeId = _tmpScopeId,
                        isHidden = _tmpIsHidden,
                        actorsJson = _tmpActorsJson,
                        directorsJson = _tmpDirectorsJson,
                    )
                )
            }
        } finally { statement.close() }
        // The query has no ORDER BY, so the order of the entities is whatever SQLite returns. An
        // empty table, or one with only hidden rows, gives an empty list.
        return result
    }

    /**
     * Slimmer projection: tagline, production companies and countries, trailers, actors and
     * directors are not selected and stay null; remoteUrl is only kept for GUANGYAPAN and
     * BAIDUPAN sources.
     */
    private fun queryMediaSummaries(connection: DatabaseConnection): List<MediaEntity> {
        // The getter positions below follow this select list exactly. Inserting or removing a
        // column shifts every later index. For example, status is at 36 right after runtimeMinutes
        // at 35, because tagline and productionCompanies are not selected. The WHERE clause keeps
        // only visible rows that have a tmdbId and a non-empty posterPath, so both are non-null in
        // every result. For any sourceType outside GUANGYAPAN and BAIDUPAN, the CASE yields NULL,
        // and remoteUrl then reads as null.
        val sql = "SELECT \n" +
            "    localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber,\n" +
            "    overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate,\n" +
            "    sourceType, CASE WHEN sourceType IN ('GUANGYAPAN', 'BAIDUPAN') THEN remoteUrl END AS remoteUrl,\n" +
            "    parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount,\n" +
            "    imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, status, originalLanguage, omdbSyncDate,\n" +
            "    tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden\n" +
            " FROM media WHERE isHidden = 0 AND tmdbId IS NOT NULL AND posterPath IS NOT NULL AND posterPath != ''"
        // The select list has forty-eight entries, positions 0 to 47, running from localPath to
        // isHidden. The CASE expression with its alias occupies a single slot.
        val statement = connection.prepare(sql)
        // Unlike the SELECT * helpers, no position lookups are made here. Every getter below uses
        // a literal index into the select list.
        val result = mutableListOf<MediaEntity>()
        try {
            // Index 21 is sourceType and index 22 is the filtered remoteUrl. Index 45 is
            // scrapeStatus, read as non-null text.
            while (statement.step()) {
                // A worked case for position 22: a BAIDUPAN row with a stored remoteUrl gets that
                // URL. A row of any other type gets NULL from the CASE, so isNull(22) is true and
                // remoteUrl ends up null even though the table holds a value. fileSize is at
                // position 24, the twenty-fifth name when counting from localPath at 0.
                result.add(
                    MediaEntity(
                        localPath = statement.getText(0),
                        sourceId = statement.getText(1),
                        title = statement.getText(2),
                        year = if (statement.isNull(3)) null else statement.getLong(3).toInt(),
                        tmdbId = if (statement.isNull(4)) null else statement.getLong(4).toInt(),
                        imdbId = if (statement.isNull(5)) null else statement.getText(5),
                        tvdbId = if (statement.isNull(6)) null else statement.getLong(6).toInt(),
                        mediaType = statement.getText(7),
                        seriesName = if (statement.isNull(8)) null else statement.getText(8),
                        seasonNumber = if (statement.isNull(9)) null else statement.getLong(9).toInt(),
                        episodeNumber = if (statement.isNull(10)) null else statement.getLong(10).toInt(),
                        overview = if (statement.isNull(11)) null else statement.getText(11),
                        genres = if (statement.isNull(12)) null else statement.getText(12),
                        posterPath = if (statement.isNull(13)) null else statement.getText(13),
                        backdropPath = if (statement.isNull(14)) null else statement.getText(14),
                        logoPath = if (statement.isNull(15)) null else statement.getText(15),
                        logoUrl = if (statement.isNull(16)) null else statement.getText(16),
                        stillPath = if (statement.isNull(17)) null else statement.getText(17),
                        dateAdded = statement.getLong(18),
                        lastScanned = statement.getLong(19),
                        lastScrapeDate = if (statement.isNull(20)) null else statement.getLong(20),
                        sourceType = PlayerUtils.parseLinkTarget(statement.getText(21)),
                        remoteUrl = if (statement.isNull(22)) null else statement.getText(22),
                        parentPath = if (statement.isNull(23)) null else statement.getText(23),
                        fileSize = statement.getLong(24),
                        isDocumentary = statement.getLong(25).toInt() != 0,
                        videoIdentity = if (statement.isNull(26)) null else statement.getText(26),
                        audioIdentity = if (statement.isNull(27)) null else statement.getText(27),
                        hdrIdentity = if (statement.isNull(28)) null else statement.getText(28),
                        remoteLastModified = if (statement.isNull(29)) null else statement.getLong(29),
                        missingCount = statement.getLong(30).toInt(),
                        imdbRating = if (statement.isNull(31)) null else statement.getDouble(31).toFloat(),
                        metacriticScore = if (statement.isNull(32)) null else statement.getLong(32).toInt(),
                        rtTomatometer = if (statement.isNull(33)) null else statement.getLong(33).toInt(),
                        rtAudienceScore = if (statement.isNull(34)) null else statement.getLong(34).toInt(),
                        runtimeMinutes = if (statement.isNull(35)) null else statement.getLong(35).toInt(),
                        // Columns not selected by this projection.
                        tagline = null,
                        productionCompaniesJson = null,
                        productionCountries = null,
                        status = if (statement.isNull(36)) null else statement.getText(36),
                        originalLanguage = if (statement.isNull(37)) null else statement.getText(37),
                        trailersJson = null,
                        omdbSyncDate = if (statement.isNull(38)) null else statement.getLong(38),
                        tmdbRating = if (statement.isNull(39)) null else statement.getDouble(39).toFloat(),
                        tmdbVoteCount = if (statement.isNull(40)) null else statement.getLong(40).toInt(),
                        tmdbSyncDate = if (statement.isNull(41)) null else statement.getLong(41),
                        hasBackdrop = statement.getLong(42).toInt() != 0,
                        backdropFocalX = if (statement.isNull(43)) null else statement.getLong(43).toInt(),
                        backdropFocalY = if (statement.isNull(44)) null else statement.getLong(44).toInt(),
                        scrapeStatus = MediaDaoHolder.scrapeStatusFromString(statement.getText(45)),
                        scopeId = if (statement.isNull(46)) null else statement.getText(46),
                        isHidden = statement.getLong(47).toInt() != 0,
                        actorsJson = null,
                        directorsJson = null,
                    )
                )
            }
        } finally { statement.close() }
        // Every returned entity has isHidden false, a non-null tmdbId and a non-empty posterPath,
        // because the WHERE clause admits no other rows.
        return result
    }

    /**
     * Same query and mapping as queryVisibleMedia, with all columns read by name, including
     * tagline, the JSON columns, actors and directors.
     */
    private fun queryVisibleMediaEntities(connection: DatabaseConnection): List<MediaEntity> {
        // Uses the same SQL text as queryVisibleMedia. Kinds 22 and 26 reach the two copies
        // separately, so a change to one mapping has to be repeated in the other for the two kinds
        // to keep returning identical entities.
        val statement = connection.prepare("SELECT * FROM media WHERE isHidden = 0")
        val result = mutableListOf<MediaEntity>()
        try {
            // The fifty-four lookups repeat those of queryVisibleMedia in the same order and with
            // the same names.
            val _cursorIndexOfLocalPath = c0_2.z(statement, "localPath")
            val _cursorIndexOfSourceId = c0_2.z(statement, "sourceId")
            val _cursorIndexOfTitle = c0_2.z(statement, "title")
            val _cursorIndexOfYear = c0_2.z(statement, "year")
            val _cursorIndexOfTmdbId = c0_2.z(statement, "tmdbId")
            val _cursorIndexOfImdbId = c0_2.z(statement, "imdbId")
            val _cursorIndexOfTvdbId = c0_2.z(statement, "tvdbId")
            val _cursorIndexOfMediaType = c0_2.z(statement, "mediaType")
            val _cursorIndexOfSeriesName = c0_2.z(statement, "seriesName")
            val _cursorIndexOfSeasonNumber = c0_2.z(statement, "seasonNumber")
            val _cursorIndexOfEpisodeNumber = c0_2.z(statement, "episodeNumber")
            val _cursorIndexOfOverview = c0_2.z(statement, "overview")
            val _cursorIndexOfGenres = c0_2.z(statement, "genres")
            val _cursorIndexOfPosterPath = c0_2.z(statement, "posterPath")
            val _cursorIndexOfBackdropPath = c0_2.z(statement, "backdropPath")
            val _cursorIndexOfLogoPath = c0_2.z(statement, "logoPath")
            val _cursorIndexOfLogoUrl = c0_2.z(statement, "logoUrl")
            val _cursorIndexOfStillPath = c0_2.z(statement, "stillPath")
            val _cursorIndexOfDateAdded = c0_2.z(statement, "dateAdded")
            val _cursorIndexOfLastScanned = c0_2.z(statement, "lastScanned")
            val _cursorIndexOfLastScrapeDate = c0_2.z(statement, "lastScrapeDate")
            val _cursorIndexOfSourceType = c0_2.z(statement, "sourceType")
            val _cursorIndexOfRemoteUrl = c0_2.z(statement, "remoteUrl")
            val _cursorIndexOfParentPath = c0_2.z(statement, "parentPath")
            val _cursorIndexOfFileSize = c0_2.z(statement, "fileSize")
            val _cursorIndexOfIsDocumentary = c0_2.z(statement, "isDocumentary")
            val _cursorIndexOfVideoIdentity = c0_2.z(statement, "videoIdentity")
            val _cursorIndexOfAudioIdentity = c0_2.z(statement, "audioIdentity")
            val _cursorIndexOfHdrIdentity = c0_2.z(statement, "hdrIdentity")
            val _cursorIndexOfRemoteLastModified = c0_2.z(statement, "remoteLastModified")
            val _cursorIndexOfMissingCount = c0_2.z(statement, "missingCount")
            val _cursorIndexOfImdbRating = c0_2.z(statement, "imdbRating")
            val _cursorIndexOfMetacriticScore = c0_2.z(statement, "metacriticScore")
            val _cursorIndexOfRtTomatometer = c0_2.z(statement, "rtTomatometer")
            val _cursorIndexOfRtAudienceScore = c0_2.z(statement, "rtAudienceScore")
            val _cursorIndexOfRuntimeMinutes = c0_2.z(statement, "runtimeMinutes")
            val _cursorIndexOfTagline = c0_2.z(statement, "tagline")
            val _cursorIndexOfProductionCompaniesJson = c0_2.z(statement, "productionCompaniesJson")
            val _cursorIndexOfProductionCountries = c0_2.z(statement, "productionCountries")
            val _cursorIndexOfStatus = c0_2.z(statement, "status")
            val _cursorIndexOfOriginalLanguage = c0_2.z(statement, "originalLanguage")
            val _cursorIndexOfTrailersJson = c0_2.z(statement, "trailersJson")
            val _cursorIndexOfOmdbSyncDate = c0_2.z(statement, "omdbSyncDate")
            val _cursorIndexOfTmdbRating = c0_2.z(statement, "tmdbRating")
            val _cursorIndexOfTmdbVoteCount = c0_2.z(statement, "tmdbVoteCount")
            val _cursorIndexOfTmdbSyncDate = c0_2.z(statement, "tmdbSyncDate")
            val _cursorIndexOfHasBackdrop = c0_2.z(statement, "hasBackdrop")
            val _cursorIndexOfBackdropFocalX = c0_2.z(statement, "backdropFocalX")
            val _cursorIndexOfBackdropFocalY = c0_2.z(statement, "backdropFocalY")
            val _cursorIndexOfScrapeStatus = c0_2.z(statement, "scrapeStatus")
            val _cursorIndexOfScopeId = c0_2.z(statement, "scopeId")
            val _cursorIndexOfIsHidden = c0_2.z(statement, "isHidden")
            val _cursorIndexOfActorsJson = c0_2.z(statement, "actorsJson")
            val _cursorIndexOfDirectorsJson = c0_2.z(statement, "directorsJson")
            // Each temporary is a val declared inside the loop body. It is assigned exactly once
            // per row, in either its null or its non-null branch, and no value can carry over from
            // the previous row.
            while (statement.step()) {
                val _tmpLocalPath: String
                _tmpLocalPath = statement.getText(_cursorIndexOfLocalPath)
                val _tmpSourceId: String
                _tmpSourceId = statement.getText(_cursorIndexOfSourceId)
                val _tmpTitle: String
                _tmpTitle = statement.getText(_cursorIndexOfTitle)
                val _tmpYear: Int?
                if (statement.isNull(_cursorIndexOfYear)) {
                    _tmpYear = null
                } else {
                    _tmpYear = statement.getLong(_cursorIndexOfYear).toInt()
                }
                val _tmpTmdbId: Int?
                if (statement.isNull(_cursorIndexOfTmdbId)) {
                    _tmpTmdbId = null
                } else {
                    // tmdbId may be null in this result, unlike in queryMediaSummaries, because
                    // this query applies no tmdbId condition.
                    _tmpTmdbId = statement.getLong(_cursorIndexOfTmdbId).toInt()
                }
                val _tmpImdbId: String?
                if (statement.isNull(_cursorIndexOfImdbId)) {
                    _tmpImdbId = null
                } else {
                    _tmpImdbId = statement.getText(_cursorIndexOfImdbId)
                }
                val _tmpTvdbId: Int?
                if (statement.isNull(_cursorIndexOfTvdbId)) {
                    _tmpTvdbId = null
                } else {
                    _tmpTvdbId = statement.getLong(_cursorIndexOfTvdbId).toInt()
                }
                val _tmpMediaType: String
                _tmpMediaType = statement.getText(_cursorIndexOfMediaType)
                val _tmpSeriesName: String?
                if (statement.isNull(_cursorIndexOfSeriesName)) {
                    _tmpSeriesName = null
                } else {
                    _tmpSeriesName = statement.getText(_cursorIndexOfSeriesName)
                }
                val _tmpSeasonNumber: Int?
                if (statement.isNull(_cursorIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null
                } else {
                    _tmpSeasonNumber = statement.getLong(_cursorIndexOfSeasonNumber).toInt()
                }
                val _tmpEpisodeNumber: Int?
                if (statement.isNull(_cursorIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null
                } else {
                    _tmpEpisodeNumber = statement.getLong(_cursorIndexOfEpisodeNumber).toInt()
                }
                val _tmpOverview: String?
                if (statement.isNull(_cursorIndexOfOverview)) {
                    _tmpOverview = null
                } else {
                    _tmpOverview = statement.getText(_cursorIndexOfOverview)
                }
                val _tmpGenres: String?
                if (statement.isNull(_cursorIndexOfGenres)) {
                    _tmpGenres = null
                } else {
                    _tmpGenres = statement.getText(_cursorIndexOfGenres)
                }
                val _tmpPosterPath: String?
                if (statement.isNull(_cursorIndexOfPosterPath)) {
                    _tmpPosterPath = null
                } else {
                    // posterPath can be null or empty here, since only the summary query requires
                    // a non-empty poster.
                    _tmpPosterPath = statement.getText(_cursorIndexOfPosterPath)
                }
                val _tmpBackdropPath: String?
                if (statement.isNull(_cursorIndexOfBackdropPath)) {
                    _tmpBackdropPath = null
                } else {
                    _tmpBackdropPath = statement.getText(_cursorIndexOfBackdropPath)
                }
                val _tmpLogoPath: String?
                if (statement.isNull(_cursorIndexOfLogoPath)) {
                    _tmpLogoPath = null
                } else {
                    _tmpLogoPath = statement.getText(_cursorIndexOfLogoPath)
                }
                val _tmpLogoUrl: String?
                if (statement.isNull(_cursorIndexOfLogoUrl)) {
                    _tmpLogoUrl = null
                } else {
                    _tmpLogoUrl = statement.getText(_cursorIndexOfLogoUrl)
                }
                val _tmpStillPath: String?
                if (statement.isNull(_cursorIndexOfStillPath)) {
                    _tmpStillPath = null
                } else {
                    _tmpStillPath = statement.getText(_cursorIndexOfStillPath)
                }
                val _tmpDateAdded: Long
                _tmpDateAdded = statement.getLong(_cursorIndexOfDateAdded)
                val _tmpLastScanned: Long
                _tmpLastScanned = statement.getLong(_cursorIndexOfLastScanned)
                val _tmpLastScrapeDate: Long?
                if (statement.isNull(_cursorIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null
                } else {
                    _tmpLastScrapeDate = statement.getLong(_cursorIndexOfLastScrapeDate)
                }
                val _tmpSourceType: SourceType
                val _tmp: String
                _tmp = statement.getText(_cursorIndexOfSourceType)
                // The raw sourceType text reaches parseLinkTarget without an isNull check, so
                // every visible row is expected to carry a sourceType value.
                _tmpSourceType = PlayerUtils.parseLinkTarget(_tmp)
                val _tmpRemoteUrl: String?
                if (statement.isNull(_cursorIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null
                } else {
                    // remoteUrl is passed through as stored for every source type. The summary
                    // query is the one that blanks it for types other than GUANGYAPAN and
                    // BAIDUPAN.
                    _tmpRemoteUrl = statement.getText(_cursorIndexOfRemoteUrl)
                }
                val _tmpParentPath: String?
                if (statement.isNull(_cursorIndexOfParentPath)) {
                    _tmpParentPath = null
                } else {
                    _tmpParentPath = statement.getText(_cursorIndexOfParentPath)
                }
                val _tmpFileSize: Long
                _tmpFileSize = statement.getLong(_cursorIndexOfFileSize)
                val _tmpIsDocumentary: Boolean
                val _tmp_1: Int
                _tmp_1 = statement.getLong(_cursorIndexOfIsDocumentary).toInt()
                _tmpIsDocumentary = _tmp_1 != 0
                val _tmpVideoIdentity: String?
                if (statement.isNull(_cursorIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null
                } else {
                    _tmpVideoIdentity = statement.getText(_cursorIndexOfVideoIdentity)
                }
                val _tmpAudioIdentity: String?
                if (statement.isNull(_cursorIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null
                } else {
                    _tmpAudioIdentity = statement.getText(_cursorIndexOfAudioIdentity)
                }
                val _tmpHdrIdentity: String?
                if (statement.isNull(_cursorIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null
                } else {
                    _tmpHdrIdentity = statement.getText(_cursorIndexOfHdrIdentity)
                }
                val _tmpRemoteLastModified: Long?
                if (statement.isNull(_cursorIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null
                } else {
                    _tmpRemoteLastModified = statement.getLong(_cursorIndexOfRemoteLastModified)
                }
                val _tmpMissingCount: Int
                _tmpMissingCount = statement.getLong(_cursorIndexOfMissingCount).toInt()
                val _tmpImdbRating: Float?
                if (statement.isNull(_cursorIndexOfImdbRating)) {
                    _tmpImdbRating = null
                } else {
                    _tmpImdbRating = statement.getDouble(_cursorIndexOfImdbRating).toFloat()
                }
                val _tmpMetacriticScore: Int?
                if (statement.isNull(_cursorIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null
                } else {
                    _tmpMetacriticScore = statement.getLong(_cursorIndexOfMetacriticScore).toInt()
                }
                val _tmpRtTomatometer: Int?
                if (statement.isNull(_cursorIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null
                } else {
                    _tmpRtTomatometer = statement.getLong(_cursorIndexOfRtTomatometer).toInt()
                }
                val _tmpRtAudienceScore: Int?
                if (statement.isNull(_cursorIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null
                } else {
                    _tmpRtAudienceScore = statement.getLong(_cursorIndexOfRtAudienceScore).toInt()
                }
                val _tmpRuntimeMinutes: Int?
                if (statement.isNull(_cursorIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null
                } else {
                    _tmpRuntimeMinutes = statement.getLong(_cursorIndexOfRuntimeMinutes).toInt()
                }
                val _tmpTagline: String?
                if (statement.isNull(_cursorIndexOfTagline)) {
                    _tmpTagline = null
                } else {
                    // tagline and the JSON-bearing columns are read here. queryMediaSummaries sets
                    // them to null because it does not select them, so kinds 24 and 26 give
                    // different entities for the same row.
                    _tmpTagline = statement.getText(_cursorIndexOfTagline)
                }
                val _tmpProductionCompaniesJson: String?
                if (statement.isNull(_cursorIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null
                } else {
                    _tmpProductionCompaniesJson = statement.getText(_cursorIndexOfProductionCompaniesJson)
                }
                val _tmpProductionCountries: String?
                if (statement.isNull(_cursorIndexOfProductionCountries)) {
                    _tmpProductionCountries = null
                } else {
                    _tmpProductionCountries = statement.getText(_cursorIndexOfProductionCountries)
                }
                val _tmpStatus: String?
                if (statement.isNull(_cursorIndexOfStatus)) {
                    _tmpStatus = null
                } else {
                    _tmpStatus = statement.getText(_cursorIndexOfStatus)
                }
                val _tmpOriginalLanguage: String?
                if (statement.isNull(_cursorIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null
                } else {
                    _tmpOriginalLanguage = statement.getText(_cursorIndexOfOriginalLanguage)
                }
                val _tmpTrailersJson: String?
                if (statement.isNull(_cursorIndexOfTrailersJson)) {
                    _tmpTrailersJson = null
                } else {
                    _tmpTrailersJson = statement.getText(_cursorIndexOfTrailersJson)
                }
                val _tmpOmdbSyncDate: Long?
                if (statement.isNull(_cursorIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null
                } else {
                    _tmpOmdbSyncDate = statement.getLong(_cursorIndexOfOmdbSyncDate)
                }
                val _tmpTmdbRating: Float?
                if (statement.isNull(_cursorIndexOfTmdbRating)) {
                    _tmpTmdbRating = null
                } else {
                    _tmpTmdbRating = statement.getDouble(_cursorIndexOfTmdbRating).toFloat()
                }
                val _tmpTmdbVoteCount: Int?
                if (statement.isNull(_cursorIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null
                } else {
                    _tmpTmdbVoteCount = statement.getLong(_cursorIndexOfTmdbVoteCount).toInt()
                }
                val _tmpTmdbSyncDate: Long?
                if (statement.isNull(_cursorIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null
                } else {
                    _tmpTmdbSyncDate = statement.getLong(_cursorIndexOfTmdbSyncDate)
                }
                val _tmpHasBackdrop: Boolean
                val _tmp_2: Int
                _tmp_2 = statement.getLong(_cursorIndexOfHasBackdrop).toInt()
                _tmpHasBackdrop = _tmp_2 != 0
                val _tmpBackdropFocalX: Int?
                if (statement.isNull(_cursorIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null
                } else {
                    _tmpBackdropFocalX = statement.getLong(_cursorIndexOfBackdropFocalX).toInt()
                }
                val _tmpBackdropFocalY: Int?
                if (statement.isNull(_cursorIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null
                } else {
                    _tmpBackdropFocalY = statement.getLong(_cursorIndexOfBackdropFocalY).toInt()
                }
                val _tmpScrapeStatus: ScrapeStatus
                val _tmp_3: String
                _tmp_3 = statement.getText(_cursorIndexOfScrapeStatus)
                // The scrapeStatus text is converted with no isNull check, as in the other two
                // media mappings.
                _tmpScrapeStatus = MediaDaoHolder.scrapeStatusFromString(_tmp_3)
                val _tmpScopeId: String?
                if (statement.isNull(_cursorIndexOfScopeId)) {
                    _tmpScopeId = null
                } else {
                    _tmpScopeId = statement.getText(_cursorIndexOfScopeId)
                }
                val _tmpIsHidden: Boolean
                val _tmp_4: Int
                _tmp_4 = statement.getLong(_cursorIndexOfIsHidden).toInt()
                _tmpIsHidden = _tmp_4 != 0
                val _tmpActorsJson: String?
                if (statement.isNull(_cursorIndexOfActorsJson)) {
                    _tmpActorsJson = null
                } else {
                    _tmpActorsJson = statement.getText(_cursorIndexOfActorsJson)
                }
                val _tmpDirectorsJson: String?
                if (statement.isNull(_cursorIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null
                } else {
                    _tmpDirectorsJson = statement.getText(_cursorIndexOfDirectorsJson)
                }
                // The named arguments match queryVisibleMedia's call one for one, so for the same
                // table contents kinds 22 and 26 give equal field values.
                result.add(
                    MediaEntity(
                        localPath = _tmpLocalPath,
                        sourceId = _tmpSourceId,
                        title = _tmpTitle,
                        year = _tmpYear,
                        tmdbId = _tmpTmdbId,
                        imdbId = _tmpImdbId,
                        tvdbId = _tmpTvdbId,
                        mediaType = _tmpMediaType,
                        seriesName = _tmpSeriesName,
                        seasonNumber = _tmpSeasonNumber,
                        episodeNumber = _tmpEpisodeNumber,
                        overview = _tmpOverview,
                        genres = _tmpGenres,
                        posterPath = _tmpPosterPath,
                        backdropPath = _tmpBackdropPath,
                        logoPath = _tmpLogoPath,
                        logoUrl = _tmpLogoUrl,
                        stillPath = _tmpStillPath,
                        dateAdded = _tmpDateAdded,
                        lastScanned = _tmpLastScanned,
                        lastScrapeDate = _tmpLastScrapeDate,
                        sourceType = _tmpSourceType,
                        remoteUrl = _tmpRemoteUrl,
                        parentPath = _tmpParentPath,
                        fileSize = _tmpFileSize,
                        isDocumentary = _tmpIsDocumentary,
                        videoIdentity = _tmpVideoIdentity,
                        audioIdentity = _tmpAudioIdentity,
                        hdrIdentity = _tmpHdrIdentity,
                        remoteLastModified = _tmpRemoteLastModified,
                        missingCount = _tmpMissingCount,
                        imdbRating = _tmpImdbRating,
                        metacriticScore = _tmpMetacriticScore,
                        rtTomatometer = _tmpRtTomatometer,
                        rtAudienceScore = _tmpRtAudienceScore,
                        runtimeMinutes = _tmpRuntimeMinutes,
                        tagline = _tmpTagline,
                        productionCompaniesJson = _tmpProductionCompaniesJson,
                        productionCountries = _tmpProductionCountries,
                        status = _tmpStatus,
                        originalLanguage = _tmpOriginalLanguage,
                        trailersJson = _tmpTrailersJson,
                        omdbSyncDate = _tmpOmdbSyncDate,
                        tmdbRating = _tmpTmdbRating,
                        tmdbVoteCount = _tmpTmdbVoteCount,
                        tmdbSyncDate = _tmpTmdbSyncDate,
                        hasBackdrop = _tmpHasBackdrop,
                        backdropFocalX = _tmpBackdropFocalX,
                        backdropFocalY = _tmpBackdropFocalY,
                        scrapeStatus = _tmpScrapeStatus,
                        scopeId = _tmpScopeId,
                        isHidden = _tmpIsHidden,
                        actorsJson = _tmpActorsJson,
                        directorsJson = _tmpDirectorsJson,
                    )
                )
            }
        } finally { statement.close() }
        // Returned after the statement is closed. An empty list means media has no visible rows.
        return result
    }

    /**
     * The result is the sum of the media, playback_history and favorites row counts, hidden media
     * included. For example, 10 + 4 + 3 gives 17. Scalar subqueries always produce one row, so
     * step normally returns true.
     */
    private fun countLibraryRows(connection: DatabaseConnection): Int {
        // The three counts are added inside SQLite, so one value comes back. An empty database
        // gives 0 + 0 + 0 = 0 from the query itself, not from the else fallback, and the sum is
        // narrowed with toInt like the lock count.
        val statement = connection.prepare("\n        SELECT (SELECT COUNT(*) FROM media) + (SELECT COUNT(*) FROM playback_history) + (SELECT COUNT(*) FROM favorites)\n    ")
        try {
            return if (statement.step()) statement.getLong(0).toInt() else 0
        } finally { statement.close() }
    }

    /**
     * Keeps an entry when its sourceType is not one of SMB, WEBDAV, BAIDUPAN, GUANGYAPAN or
     * PAN123. An entry of one of those types is kept only if a visible media row still matches
     * both its mediaPath and its sourceId. So remote entries drop out once their media row is
     * hidden or deleted, while other types are always kept. There is no ORDER BY, so the row order
     * is not fixed.
     */
    private fun queryPlaybackHistory(connection: DatabaseConnection): List<PlaybackHistory> {
        // Both columns must match within the same media row. For example, a WEBDAV entry whose
        // mediaPath is the localPath of a visible row under a different sourceId is dropped. An
        // entry whose sourceType is outside the five listed names stays even when no media row
        // exists at all.
        val statement = connection.prepare(
            "SELECT * FROM playback_history WHERE \n" +
                "            (sourceType NOT IN ('SMB','WEBDAV','BAIDUPAN','GUANGYAPAN','PAN123')\n" +
                "             OR EXISTS (SELECT 1 FROM media m WHERE m.localPath = playback_history.mediaPath\n" +
                "                        AND m.sourceId = playback_history.sourceId AND m.isHidden = 0))\n" +
                "        "
        )
        val result = mutableListOf<PlaybackHistory>()
        try {
            // Sixteen positions are taken before the first step and reused for every row of the
            // loop.
            val _cursorIndexOfMediaPath = c0_2.z(statement, "mediaPath")
            val _cursorIndexOfSourceId = c0_2.z(statement, "sourceId")
            val _cursorIndexOfPositionTicks = c0_2.z(statement, "positionTicks")
            val _cursorIndexOfDurationTicks = c0_2.z(statement, "durationTicks")
            val _cursorIndexOfLastPlayedDate = c0_2.z(statement, "lastPlayedDate")
            val _cursorIndexOfSourceType = c0_2.z(statement, "sourceType")
            val _cursorIndexOfMediaTitle = c0_2.z(statement, "mediaTitle")
            val _cursorIndexOfThumbnailUrl = c0_2.z(statement, "thumbnailUrl")
            val _cursorIndexOfBackdropUrl = c0_2.z(statement, "backdropUrl")
            val _cursorIndexOfEpisodeStillUrl = c0_2.z(statement, "episodeStillUrl")
            val _cursorIndexOfSeriesName = c0_2.z(statement, "seriesName")
            val _cursorIndexOfSeasonNumber = c0_2.z(statement, "seasonNumber")
            val _cursorIndexOfEpisodeNumber = c0_2.z(statement, "episodeNumber")
            val _cursorIndexOfEpisodeName = c0_2.z(statement, "episodeName")
            val _cursorIndexOfTmdbId = c0_2.z(statement, "tmdbId")
            val _cursorIndexOfMediaType = c0_2.z(statement, "mediaType")
            // positionTicks, lastPlayedDate and sourceType are read as non-null. Every other
            // column except mediaPath and sourceId may be NULL.
            while (statement.step()) {
                val _tmpMediaPath: String
                _tmpMediaPath = statement.getText(_cursorIndexOfMediaPath)
                val _tmpSourceId: String
                _tmpSourceId = statement.getText(_cursorIndexOfSourceId)
                val _tmpPositionTicks: Long
                // positionTicks has no isNull branch, unlike durationTicks, so every entry carries
                // a position while its duration may be unknown.
                _tmpPositionTicks = statement.getLong(_cursorIndexOfPositionTicks)
                val _tmpDurationTicks: Long?
                if (statement.isNull(_cursorIndexOfDurationTicks)) {
                    _tmpDurationTicks = null
                } else {
                    _tmpDurationTicks = statement.getLong(_cursorIndexOfDurationTicks)
                }
                val _tmpLastPlayedDate: Long
                _tmpLastPlayedDate = statement.getLong(_cursorIndexOfLastPlayedDate)
                val _tmpSourceType: String
                // sourceType stays a plain String here, unlike the media mappings, which pass
                // theirs through parseLinkTarget. It holds the same text that the WHERE clause
                // compares against the five names.
                _tmpSourceType = statement.getText(_cursorIndexOfSourceType)
                val _tmpMediaTitle: String?
                if (statement.isNull(_cursorIndexOfMediaTitle)) {
                    _tmpMediaTitle = null
                } else {
                    _tmpMediaTitle = statement.getText(_cursorIndexOfMediaTitle)
                }
                val _tmpThumbnailUrl: String?
                if (statement.isNull(_cursorIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null
                } else {
                    _tmpThumbnailUrl = statement.getText(_cursorIndexOfThumbnailUrl)
                }
                val _tmpBackdropUrl: String?
                if (statement.isNull(_cursorIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null
                } else {
                    _tmpBackdropUrl = statement.getText(_cursorIndexOfBackdropUrl)
                }
                val _tmpEpisodeStillUrl: String?
                if (statement.isNull(_cursorIndexOfEpisodeStillUrl)) {
                    _tmpEpisodeStillUrl = null
                } else {
                    _tmpEpisodeStillUrl = statement.getText(_cursorIndexOfEpisodeStillUrl)
                }
                val _tmpSeriesName: String?
                if (statement.isNull(_cursorIndexOfSeriesName)) {
                    _tmpSeriesName = null
                } else {
                    _tmpSeriesName = statement.getText(_cursorIndexOfSeriesName)
                }
                val _tmpSeasonNumber: Int?
                if (statement.isNull(_cursorIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null
                } else {
                    // Season and episode numbers are nullable and narrowed to Int, so entries
                    // without episode data carry null for both.
                    _tmpSeasonNumber = statement.getLong(_cursorIndexOfSeasonNumber).toInt()
                }
                val _tmpEpisodeNumber: Int?
                if (statement.isNull(_cursorIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null
                } else {
                    _tmpEpisodeNumber = statement.getLong(_cursorIndexOfEpisodeNumber).toInt()
                }
                val _tmpEpisodeName: String?
                if (statement.isNull(_cursorIndexOfEpisodeName)) {
                    _tmpEpisodeName = null
                } else {
                    _tmpEpisodeName = statement.getText(_cursorIndexOfEpisodeName)
                }
                val _tmpTmdbId: Int?
                if (statement.isNull(_cursorIndexOfTmdbId)) {
                    _tmpTmdbId = null
                } else {
                    _tmpTmdbId = statement.getLong(_cursorIndexOfTmdbId).toInt()
                }
                val _tmpMediaType: String?
                if (statement.isNull(_cursorIndexOfMediaType)) {
                    _tmpMediaType = null
                } else {
                    _tmpMediaType = statement.getText(_cursorIndexOfMediaType)
                }
                // Named arguments are used here too, so a new PlaybackHistory parameter without a
                // default value has to be supplied in this call.
                result.add(
                    PlaybackHistory(
                        mediaPath = _tmpMediaPath,
                        sourceId = _tmpSourceId,
                        positionTicks = _tmpPositionTicks,
                        durationTicks = _tmpDurationTicks,
                        lastPlayedDate = _tmpLastPlayedDate,
                        sourceType = _tmpSourceType,
                        mediaTitle = _tmpMediaTitle,
                        thumbnailUrl = _tmpThumbnailUrl,
                        backdropUrl = _tmpBackdropUrl,
                        episodeStillUrl = _tmpEpisodeStillUrl,
                        seriesName = _tmpSeriesName,
                        seasonNumber = _tmpSeasonNumber,
                        episodeNumber = _tmpEpisodeNumber,
                        episodeName = _tmpEpisodeName,
                        tmdbId = _tmpTmdbId,
                        mediaType = _tmpMediaType,
                    )
                )
            }
        } finally { statement.close() }
        // Entries excluded by the WHERE clause remain in the table; only this read leaves them
        // out. Kind 21 still deletes them and kind 27 still counts them.
        return result
    }

    /**
     * Returns one row per tmdbId among visible movie, tv and episode rows with a backdrop, plus
     * documentaries of any mediaType. rowid is not aggregated, so SQLite takes it from one of the
     * grouped rows without saying which. tmdbId IS NOT NULL means the nullable tmdbId in the
     * result is always set.
     */
    private fun queryBackdropCandidates(connection: DatabaseConnection): List<RecommendationCandidate> {
        // The type test mediaType = 'movie' OR mediaType IN ('tv', 'episode') accepts the same
        // rows as a single IN list of the three names. A row of any other mediaType qualifies only
        // when isDocumentary equals 1.
        val statement = connection.prepare(
            "\n        SELECT rowid, tmdbId FROM media \n" +
                "        WHERE hasBackdrop = 1 AND isHidden = 0\n" +
                "        AND tmdbId IS NOT NULL\n" +
                "        AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1)\n" +
                "        GROUP BY tmdbId\n" +
                "    "
        )
        val result = mutableListOf<RecommendationCandidate>()
        try {
            // An empty list means no row passed the filter.
            while (statement.step()) {
                // A worked case: three visible rows share tmdbId 550, and one of them has
                // hasBackdrop 0. Two rows pass the filter and GROUP BY merges them, so one
                // candidate comes back with tmdbId 550 and the rowid of one of those two.
                result.add(
                    RecommendationCandidate(
                        rowid = statement.getLong(0),
                        tmdbId = if (statement.isNull(1)) null else statement.getLong(1).toInt(),
                    )
                )
            }
        } finally { statement.close() }
        // No ORDER BY is given, so candidates come back in whatever order SQLite produces after
        // grouping.
        return result
    }

    /**
     * Same grouping and filter as queryBackdropCandidates, plus a logo requirement. logoPath or
     * logoUrl must be both non-NULL and non-empty. An empty string in one of them is enough to
     * fail that side, but the other side can still qualify.
     */
    private fun queryLogoCandidates(connection: DatabaseConnection): List<RecommendationCandidate> {
        // The logo test runs before GROUP BY, so a tmdbId qualifies when any one of its rows has
        // both a backdrop and a logo. The returned rowid is taken only from those rows.
        val statement = connection.prepare(
            "\n        SELECT rowid, tmdbId FROM media \n" +
                "        WHERE hasBackdrop = 1 AND isHidden = 0\n" +
                "        AND ((logoPath IS NOT NULL AND logoPath != '') OR (logoUrl IS NOT NULL AND logoUrl != ''))\n" +
                "        AND tmdbId IS NOT NULL\n" +
                "        AND (mediaType = 'movie' OR mediaType IN ('tv', 'episode') OR isDocumentary = 1)\n" +
                "        GROUP BY tmdbId\n" +
                "    "
        )
        val result = mutableListOf<RecommendationCandidate>()
        try {
            // The mapping matches queryBackdropCandidates: rowid at position 0 as a Long, and
            // tmdbId at position 1 narrowed to Int.
            while (statement.step()) {
                result.add(
                    RecommendationCandidate(
                        rowid = statement.getLong(0),
                        tmdbId = if (statement.isNull(1)) null else statement.getLong(1).toInt(),
                    )
                )
            }
        } finally { statement.close() }
        // An empty list means no visible row combines a backdrop, a usable logo, a tmdbId and an
        // eligible type.
        return result
    }
}
