/*
 * Converts rows of prepared SQLite statements into the app's database entities, and entities back
 * into bound statement parameters. Cols ties one statement to a name-to-position cache and typed
 * getters. readAll and readFirst step the statement and pass that single Cols to a per-entity read
 * function, so column lookups are paid once per statement rather than once per row. For writing,
 * each entity has a column-name array and a values function that lists its fields in the same
 * order; bindValues binds them to consecutive positions. Enums are written by name and read back
 * through scrapeStatusOf and sourceTypeOf, which throw on unknown text.
 */
@file:JvmName("EntityRows")

package app.media.db

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteStatement
import app.scan.ScrapeStatus
import app.scan.SourceType
import com.garretec.tv.data.database.entity.CloudProgressEntity
import com.garretec.tv.data.database.entity.EpisodeLockEntity
import com.garretec.tv.data.database.entity.Favorite
import com.garretec.tv.data.database.entity.MediaEntity
import com.garretec.tv.data.database.entity.MediaSourceEntity
import com.garretec.tv.data.database.entity.MediaVersionPreference
import com.garretec.tv.data.database.entity.PlaybackHistory
import com.garretec.tv.data.database.entity.ProgressOutboxEntity
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity
import com.garretec.tv.data.database.entity.ResourceLibraryScopeEntity
import com.garretec.tv.data.database.entity.SegmentEntity
import com.garretec.tv.data.database.entity.SemanticCacheEntity

/*
 * Row reading and binding of the entities, the part of Room's generated DAO code that every query
 * of a DAO implementation shares: a row is read by column name (positions looked up once per
 * statement), an entity is bound in the column order of its table.
 */

/** Column positions of one prepared statement, looked up by name on first use. */
class Cols(@JvmField val stmt: SQLiteStatement) {
    /**
     * Filled lazily and never cleared. Positions stay valid only because a Cols never changes
     * statement, so a new statement needs a new Cols.
     */
    private val positions = HashMap<String, Int>()

    /**
     * Only the first request for a name calls getColumnIndexOrThrow, which throws when the result
     * has no such column. For example, reading 100 media rows asks for "title" 100 times but looks
     * it up once.
     */
    fun at(name: String): Int = positions.getOrPut(name) { getColumnIndexOrThrow(stmt, name) }

    /**
     * The non-null getters do not check isNull first. Columns that can hold NULL must be read with
     * the OrNull variants, which test isNull before reading.
     */
    fun text(name: String): String = stmt.getText(at(name))
    fun textOrNull(name: String): String? = at(name).let { if (stmt.isNull(it)) null else stmt.getText(it) }
    fun long(name: String): Long = stmt.getLong(at(name))
    fun longOrNull(name: String): Long? = at(name).let { if (stmt.isNull(it)) null else stmt.getLong(it) }
    /**
     * Reads the 64-bit value and narrows it with toInt, which keeps only the low 32 bits. A stored
     * 4294967297 therefore reads as 1.
     */
    fun int(name: String): Int = stmt.getLong(at(name)).toInt()
    fun intOrNull(name: String): Int? = at(name).let { if (stmt.isNull(it)) null else stmt.getLong(it).toInt() }
    /**
     * Any nonzero stored value counts as true. This matches bindValues, which writes booleans as 1
     * or 0.
     */
    fun bool(name: String): Boolean = stmt.getLong(at(name)).toInt() != 0
    /**
     * SQLite hands back REAL values as double; they are narrowed to Float here, mirroring
     * bindValues widening Float to double on write.
     */
    fun floatOrNull(name: String): Float? = at(name).let { if (stmt.isNull(it)) null else stmt.getDouble(it).toFloat() }
    fun double(name: String): Double = stmt.getDouble(at(name))
}

/** Binds values from position [start]: null, text, whole numbers, booleans (1/0), reals, enums by name. */
fun bindValues(stmt: SQLiteStatement, values: Array<out Any?>, start: Int = 1) {
    // Bind positions are 1-based, so with the default start the values go to 1, 2, 3 and so on. A
    // later start lets these values follow parameters already bound in the same statement.
    for ((i, value) in values.withIndex()) {
        val index = start + i
        when (value) {
            // The branches handle only the listed types. Any other type throws
            // IllegalArgumentException, but positions bound before it stay bound. Enums bind their
            // name, so renaming a constant changes the stored text and makes older rows fail in
            // scrapeStatusOf or sourceTypeOf.
            null -> stmt.bindNull(index)
            is String -> stmt.bindText(index, value)
            is Boolean -> stmt.bindLong(index, if (value) 1L else 0L)
            is Int -> stmt.bindLong(index, value.toLong())
            is Long -> stmt.bindLong(index, value)
            is Float -> stmt.bindDouble(index, value.toDouble())
            is Double -> stmt.bindDouble(index, value)
            is Enum<*> -> stmt.bindText(index, value.name)
            else -> throw IllegalArgumentException("Cannot bind ${value.javaClass.name}")
        }
    }
}

/** Reads every row with [read]. */
fun <T> readAll(stmt: SQLiteStatement, read: (Cols) -> T): List<T> {
    // One Cols serves every row, so each column name is resolved once per call. A statement with
    // no rows yields an empty list. The statement is neither reset nor closed here.
    val cols = Cols(stmt)
    val result = ArrayList<T>()
    // step returns false once the rows are exhausted, which ends the loop.
    while (stmt.step()) {
        result.add(read(cols))
    }
    return result
}

/** Reads the first row with [read], or null when there is none. */
fun <T> readFirst(stmt: SQLiteStatement, read: (Cols) -> T): T? {
    // Steps only once, so any rows after the first are left unread on the statement.
    val cols = Cols(stmt)
    return if (stmt.step()) read(cols) else null
}

/**
 * An explicit mapping from stored names. A ScrapeStatus constant that has no branch here can still
 * be written by bindValues, but reading that row back throws.
 */
fun scrapeStatusOf(value: String): ScrapeStatus = when (value) {
    "PENDING" -> ScrapeStatus.PENDING
    "SUCCESS" -> ScrapeStatus.SUCCESS
    "FAILED" -> ScrapeStatus.FAILED
    "REASONING" -> ScrapeStatus.REASONING
    "REASONING_FAILED" -> ScrapeStatus.REASONING_FAILED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
}

/**
 * Matches the constant's name exactly and case-sensitively. Empty or unknown text throws instead
 * of falling back to a default.
 */
fun sourceTypeOf(value: String): SourceType =
    SourceType.entries.firstOrNull { it.name == value }
        ?: throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")

/**
 * Names the 54 media columns in binding order. Entry n pairs with element n of mediaValues, so
 * with start 1 "title" binds to position 3. Adding a column means adding it at the same index in
 * both arrays.
 */
val MEDIA_COLUMNS: Array<String> = arrayOf(
    "localPath", "sourceId", "title", "year", "tmdbId", "imdbId", "tvdbId", "mediaType", "seriesName",
    "seasonNumber", "episodeNumber", "overview", "genres", "posterPath", "backdropPath", "logoPath", "logoUrl",
    "stillPath", "dateAdded", "lastScanned", "lastScrapeDate", "sourceType", "remoteUrl", "parentPath", "fileSize",
    "isDocumentary", "videoIdentity", "audioIdentity", "hdrIdentity", "remoteLastModified", "missingCount",
    "imdbRating", "metacriticScore", "rtTomatometer", "rtAudienceScore", "runtimeMinutes", "tagline",
    "productionCompaniesJson", "productionCountries", "status", "originalLanguage", "trailersJson", "omdbSyncDate",
    "tmdbRating", "tmdbVoteCount", "tmdbSyncDate", "hasBackdrop", "backdropFocalX", "backdropFocalY",
    "scrapeStatus", "scopeId", "isHidden", "actorsJson", "directorsJson",
)

/**
 * sourceType and scrapeStatus are passed as enum values, so bindValues stores their names.
 * isDocumentary, hasBackdrop and isHidden are stored as 1 or 0.
 */
fun mediaValues(m: MediaEntity): Array<Any?> = arrayOf(
    m.localPath, m.sourceId, m.title, m.year, m.tmdbId, m.imdbId, m.tvdbId, m.mediaType, m.seriesName,
    m.seasonNumber, m.episodeNumber, m.overview, m.genres, m.posterPath, m.backdropPath, m.logoPath, m.logoUrl,
    m.stillPath, m.dateAdded, m.lastScanned, m.lastScrapeDate, m.sourceType, m.remoteUrl, m.parentPath, m.fileSize,
    m.isDocumentary, m.videoIdentity, m.audioIdentity, m.hdrIdentity, m.remoteLastModified, m.missingCount,
    m.imdbRating, m.metacriticScore, m.rtTomatometer, m.rtAudienceScore, m.runtimeMinutes, m.tagline,
    m.productionCompaniesJson, m.productionCountries, m.status, m.originalLanguage, m.trailersJson, m.omdbSyncDate,
    m.tmdbRating, m.tmdbVoteCount, m.tmdbSyncDate, m.hasBackdrop, m.backdropFocalX, m.backdropFocalY,
    m.scrapeStatus, m.scopeId, m.isHidden, m.actorsJson, m.directorsJson,
)

/**
 * Reads by name, so the query's column order does not matter. Every field calls at(), though, so
 * all 54 columns, nullable ones included, must be in the result or the lookup throws. sourceType
 * and scrapeStatus throw on unknown stored text.
 */
fun readMedia(c: Cols): MediaEntity = MediaEntity(
    localPath = c.text("localPath"), sourceId = c.text("sourceId"), title = c.text("title"),
    year = c.intOrNull("year"), tmdbId = c.intOrNull("tmdbId"), imdbId = c.textOrNull("imdbId"),
    tvdbId = c.intOrNull("tvdbId"), mediaType = c.text("mediaType"), seriesName = c.textOrNull("seriesName"),
    seasonNumber = c.intOrNull("seasonNumber"), episodeNumber = c.intOrNull("episodeNumber"),
    overview = c.textOrNull("overview"), genres = c.textOrNull("genres"), posterPath = c.textOrNull("posterPath"),
    backdropPath = c.textOrNull("backdropPath"), logoPath = c.textOrNull("logoPath"), logoUrl = c.textOrNull("logoUrl"),
    stillPath = c.textOrNull("stillPath"), dateAdded = c.long("dateAdded"), lastScanned = c.long("lastScanned"),
    lastScrapeDate = c.longOrNull("lastScrapeDate"), sourceType = sourceTypeOf(c.text("sourceType")),
    remoteUrl = c.textOrNull("remoteUrl"), parentPath = c.textOrNull("parentPath"), fileSize = c.long("fileSize"),
    isDocumentary = c.bool("isDocumentary"), videoIdentity = c.textOrNull("videoIdentity"),
    audioIdentity = c.textOrNull("audioIdentity"), hdrIdentity = c.textOrNull("hdrIdentity"),
    remoteLastModified = c.longOrNull("remoteLastModified"), missingCount = c.int("missingCount"),
    imdbRating = c.floatOrNull("imdbRating"), metacriticScore = c.intOrNull("metacriticScore"),
    rtTomatometer = c.intOrNull("rtTomatometer"), rtAudienceScore = c.intOrNull("rtAudienceScore"),
    runtimeMinutes = c.intOrNull("runtimeMinutes"), tagline = c.textOrNull("tagline"),
    productionCompaniesJson = c.textOrNull("productionCompaniesJson"),
    productionCountries = c.textOrNull("productionCountries"), status = c.textOrNull("status"),
    originalLanguage = c.textOrNull("originalLanguage"), trailersJson = c.textOrNull("trailersJson"),
    omdbSyncDate = c.longOrNull("omdbSyncDate"), tmdbRating = c.floatOrNull("tmdbRating"),
    tmdbVoteCount = c.intOrNull("tmdbVoteCount"), tmdbSyncDate = c.longOrNull("tmdbSyncDate"),
    hasBackdrop = c.bool("hasBackdrop"), backdropFocalX = c.intOrNull("backdropFocalX"),
    backdropFocalY = c.intOrNull("backdropFocalY"), scrapeStatus = scrapeStatusOf(c.text("scrapeStatus")),
    scopeId = c.textOrNull("scopeId"), isHidden = c.bool("isHidden"), actorsJson = c.textOrNull("actorsJson"),
    directorsJson = c.textOrNull("directorsJson"),
)

/**
 * Lists 14 columns, in the same order as the fields in sourceValues.
 */
val SOURCE_COLUMNS: Array<String> = arrayOf(
    "id", "name", "type", "baseUrl", "normalizedPath", "credentials", "dateAdded", "lastScanned", "itemCount",
    "scrapedCount", "scrapingStatus", "migrationVersion", "lastErrorCode", "lastErrorMsg",
)

fun sourceValues(s: MediaSourceEntity): Array<Any?> = arrayOf(
    s.id, s.name, s.type, s.baseUrl, s.normalizedPath, s.credentials, s.dateAdded, s.lastScanned, s.itemCount,
    s.scrapedCount, s.scrapingStatus, s.migrationVersion, s.lastErrorCode, s.lastErrorMsg,
)

/**
 * A NULL lastErrorCode reads back as 0, so NULL and 0 are indistinguishable after a round trip.
 * type goes through sourceTypeOf, so unknown stored text throws.
 */
fun readSource(c: Cols): MediaSourceEntity = MediaSourceEntity(
    id = c.text("id"), name = c.text("name"), type = sourceTypeOf(c.text("type")), baseUrl = c.text("baseUrl"),
    normalizedPath = c.text("normalizedPath"), credentials = c.textOrNull("credentials"), dateAdded = c.long("dateAdded"),
    lastScanned = c.longOrNull("lastScanned"), itemCount = c.int("itemCount"), scrapedCount = c.int("scrapedCount"),
    scrapingStatus = c.int("scrapingStatus"), migrationVersion = c.int("migrationVersion"),
    lastErrorCode = c.intOrNull("lastErrorCode") ?: 0, lastErrorMsg = c.textOrNull("lastErrorMsg"),
)

/**
 * Lists 16 columns, in the same order as historyValues. Here sourceType is a plain text column.
 */
val HISTORY_COLUMNS: Array<String> = arrayOf(
    "mediaPath", "sourceId", "positionTicks", "durationTicks", "lastPlayedDate", "sourceType", "mediaTitle",
    "thumbnailUrl", "backdropUrl", "episodeStillUrl", "seriesName", "seasonNumber", "episodeNumber", "episodeName",
    "tmdbId", "mediaType",
)

fun historyValues(h: PlaybackHistory): Array<Any?> = arrayOf(
    h.mediaPath, h.sourceId, h.positionTicks, h.durationTicks, h.lastPlayedDate, h.sourceType, h.mediaTitle,
    h.thumbnailUrl, h.backdropUrl, h.episodeStillUrl, h.seriesName, h.seasonNumber, h.episodeNumber, h.episodeName,
    h.tmdbId, h.mediaType,
)

/**
 * sourceType is read as plain text rather than through sourceTypeOf, so its stored value is not
 * checked. positionTicks and lastPlayedDate must be non-NULL.
 */
fun readHistory(c: Cols): PlaybackHistory = PlaybackHistory(
    mediaPath = c.text("mediaPath"), sourceId = c.text("sourceId"), positionTicks = c.long("positionTicks"),
    durationTicks = c.longOrNull("durationTicks"), lastPlayedDate = c.long("lastPlayedDate"),
    sourceType = c.text("sourceType"), mediaTitle = c.textOrNull("mediaTitle"),
    thumbnailUrl = c.textOrNull("thumbnailUrl"), backdropUrl = c.textOrNull("backdropUrl"),
    episodeStillUrl = c.textOrNull("episodeStillUrl"), seriesName = c.textOrNull("seriesName"),
    seasonNumber = c.intOrNull("seasonNumber"), episodeNumber = c.intOrNull("episodeNumber"),
    episodeName = c.textOrNull("episodeName"), tmdbId = c.intOrNull("tmdbId"), mediaType = c.textOrNull("mediaType"),
)

/**
 * The same seven columns, in the same order, as favoriteValues. id is bound like any other value.
 */
val FAVORITE_COLUMNS: Array<String> = arrayOf("id", "tmdbId", "mediaType", "title", "posterPath", "dateAdded", "syncStatus")

fun favoriteValues(f: Favorite): Array<Any?> =
    arrayOf(f.id, f.tmdbId, f.mediaType, f.title, f.posterPath, f.dateAdded, f.syncStatus)

/**
 * Every field except dateAdded and id is read as non-null, so posterPath must not be NULL in the
 * table.
 */
fun readFavorite(c: Cols): Favorite = Favorite(
    id = c.long("id"), tmdbId = c.int("tmdbId"), mediaType = c.text("mediaType"), title = c.text("title"),
    posterPath = c.text("posterPath"), dateAdded = c.long("dateAdded"), syncStatus = c.text("syncStatus"),
)

/**
 * These names are snake_case while the entity fields are camelCase. The mapping between them
 * exists only here and in readEpisodeLock.
 */
val EPISODE_LOCK_COLUMNS: Array<String> =
    arrayOf("parent_path", "tmdb_id", "media_type", "series_name", "created_at", "updated_at")

fun episodeLockValues(e: EpisodeLockEntity): Array<Any?> =
    arrayOf(e.parentPath, e.tmdbId, e.mediaType, e.seriesName, e.createdAt, e.updatedAt)

/**
 * Only series_name may be NULL. tmdb_id is narrowed to Int like every other int() read.
 */
fun readEpisodeLock(c: Cols): EpisodeLockEntity = EpisodeLockEntity(
    parentPath = c.text("parent_path"), tmdbId = c.int("tmdb_id"), mediaType = c.text("media_type"),
    seriesName = c.textOrNull("series_name"), createdAt = c.long("created_at"), updatedAt = c.long("updated_at"),
)

/**
 * Eight columns, in the same order as scopeValues. membershipReady is stored as 1 or 0.
 */
val SCOPE_COLUMNS: Array<String> =
    arrayOf("id", "sourceId", "locatorType", "locatorValue", "displayPath", "displayName", "createdAt", "membershipReady")

fun scopeValues(s: ResourceLibraryScopeEntity): Array<Any?> =
    arrayOf(s.id, s.sourceId, s.locatorType, s.locatorValue, s.displayPath, s.displayName, s.createdAt, s.membershipReady)

/**
 * Every text field is read as non-null. membershipReady is true for any nonzero stored value.
 */
fun readScope(c: Cols): ResourceLibraryScopeEntity = ResourceLibraryScopeEntity(
    id = c.text("id"), sourceId = c.text("sourceId"), locatorType = c.text("locatorType"),
    locatorValue = c.text("locatorValue"), displayPath = c.text("displayPath"), displayName = c.text("displayName"),
    createdAt = c.long("createdAt"), membershipReady = c.bool("membershipReady"),
)

/**
 * Five columns, in the same order as semanticValues. Only year may be NULL when reading.
 */
val SEMANTIC_COLUMNS: Array<String> = arrayOf("normalizedTitle", "tmdbId", "mediaType", "year", "lastUsed")

fun semanticValues(s: SemanticCacheEntity): Array<Any?> = arrayOf(s.normalizedTitle, s.tmdbId, s.mediaType, s.year, s.lastUsed)

fun readSemantic(c: Cols): SemanticCacheEntity = SemanticCacheEntity(
    normalizedTitle = c.text("normalizedTitle"), tmdbId = c.int("tmdbId"), mediaType = c.text("mediaType"),
    year = c.intOrNull("year"), lastUsed = c.long("lastUsed"),
)

/**
 * Ten columns, in the same order as segmentValues.
 */
val SEGMENT_COLUMNS: Array<String> = arrayOf(
    "id", "imdbId", "season", "episode", "segmentType", "startMs", "endMs", "confidence", "submissionCount", "updatedAt",
)

fun segmentValues(s: SegmentEntity): Array<Any?> = arrayOf(
    s.id, s.imdbId, s.season, s.episode, s.segmentType, s.startMs, s.endMs, s.confidence, s.submissionCount, s.updatedAt,
)

/**
 * confidence is read with getDouble and kept as Double, so unlike floatOrNull it is not narrowed.
 */
fun readSegment(c: Cols): SegmentEntity = SegmentEntity(
    id = c.long("id"), imdbId = c.text("imdbId"), season = c.int("season"), episode = c.int("episode"),
    segmentType = c.text("segmentType"), startMs = c.long("startMs"), endMs = c.long("endMs"),
    confidence = c.double("confidence"), submissionCount = c.int("submissionCount"), updatedAt = c.long("updatedAt"),
)

/**
 * Sixteen columns, in the same order as outboxValues. title comes after eventAt here, unlike in
 * CLOUD_COLUMNS.
 */
val OUTBOX_COLUMNS: Array<String> = arrayOf(
    "userId", "contentKeyLocal", "mediaType", "tmdbId", "season", "episode", "positionMs", "durationMs", "completed",
    "hidden", "eventAt", "title", "triggerReason", "localSeq", "attempts", "nextRetryAt",
)

fun outboxValues(o: ProgressOutboxEntity): Array<Any?> = arrayOf(
    o.userId, o.contentKeyLocal, o.mediaType, o.tmdbId, o.season, o.episode, o.positionMs, o.durationMs, o.completed,
    o.hidden, o.eventAt, o.title, o.triggerReason, o.localSeq, o.attempts, o.nextRetryAt,
)

/**
 * Only season, episode and title are nullable. completed and hidden are read as
 * nonzero-means-true.
 */
fun readOutbox(c: Cols): ProgressOutboxEntity = ProgressOutboxEntity(
    userId = c.long("userId"), contentKeyLocal = c.text("contentKeyLocal"), mediaType = c.text("mediaType"),
    tmdbId = c.int("tmdbId"), season = c.intOrNull("season"), episode = c.intOrNull("episode"),
    positionMs = c.long("positionMs"), durationMs = c.long("durationMs"), completed = c.bool("completed"),
    hidden = c.bool("hidden"), eventAt = c.long("eventAt"), title = c.textOrNull("title"),
    triggerReason = c.text("triggerReason"), localSeq = c.long("localSeq"), attempts = c.int("attempts"),
    nextRetryAt = c.long("nextRetryAt"),
)

/**
 * Nineteen columns, in the same order as cloudValues. title sits before positionMs here, which
 * only matters for binding, since reading is by name.
 */
val CLOUD_COLUMNS: Array<String> = arrayOf(
    "userId", "contentKey", "mediaType", "tmdbId", "season", "episode", "title", "positionMs", "durationMs", "completed",
    "hidden", "eventAt", "revision", "deviceType", "deviceName", "appliedLocally", "appliedMediaPath", "appliedSourceId",
    "appliedLastPlayed",
)

fun cloudValues(p: CloudProgressEntity): Array<Any?> = arrayOf(
    p.userId, p.contentKey, p.mediaType, p.tmdbId, p.season, p.episode, p.title, p.positionMs, p.durationMs, p.completed,
    p.hidden, p.eventAt, p.revision, p.deviceType, p.deviceName, p.appliedLocally, p.appliedMediaPath, p.appliedSourceId,
    p.appliedLastPlayed,
)

/**
 * appliedLastPlayed is read as a nullable Long while appliedLocally is a non-null flag. Both are
 * read independently of each other.
 */
fun readCloud(c: Cols): CloudProgressEntity = CloudProgressEntity(
    userId = c.long("userId"), contentKey = c.text("contentKey"), mediaType = c.text("mediaType"),
    tmdbId = c.int("tmdbId"), season = c.intOrNull("season"), episode = c.intOrNull("episode"),
    title = c.textOrNull("title"), positionMs = c.long("positionMs"), durationMs = c.long("durationMs"),
    completed = c.bool("completed"), hidden = c.bool("hidden"), eventAt = c.long("eventAt"), revision = c.long("revision"),
    deviceType = c.textOrNull("deviceType"), deviceName = c.textOrNull("deviceName"),
    appliedLocally = c.bool("appliedLocally"), appliedMediaPath = c.textOrNull("appliedMediaPath"),
    appliedSourceId = c.textOrNull("appliedSourceId"), appliedLastPlayed = c.longOrNull("appliedLastPlayed"),
)

/**
 * Nine columns, in the same order as stateValues.
 */
val STATE_COLUMNS: Array<String> = arrayOf(
    "userId", "cursor", "lastPullAt", "lastSyncAt", "skewMs", "importDecision", "serverEnabled", "serverReason",
    "reportIntervalSec",
)

fun stateValues(s: ProgressSyncStateEntity): Array<Any?> = arrayOf(
    s.userId, s.cursor, s.lastPullAt, s.lastSyncAt, s.skewMs, s.importDecision, s.serverEnabled, s.serverReason,
    s.reportIntervalSec,
)

/**
 * lastPullAt and lastSyncAt may be NULL, but cursor and skewMs must be present. reportIntervalSec
 * is narrowed to Int.
 */
fun readState(c: Cols): ProgressSyncStateEntity = ProgressSyncStateEntity(
    userId = c.long("userId"), cursor = c.long("cursor"), lastPullAt = c.longOrNull("lastPullAt"),
    lastSyncAt = c.longOrNull("lastSyncAt"), skewMs = c.long("skewMs"), importDecision = c.textOrNull("importDecision"),
    serverEnabled = c.bool("serverEnabled"), serverReason = c.textOrNull("serverReason"),
    reportIntervalSec = c.int("reportIntervalSec"),
)

/**
 * Four columns, in the same order as versionPreferenceValues.
 */
val VERSION_PREFERENCE_COLUMNS: Array<String> = arrayOf("tmdbId", "mediaType", "versionKey", "updatedAt")

fun versionPreferenceValues(p: MediaVersionPreference): Array<Any?> = arrayOf(p.tmdbId, p.mediaType, p.versionKey, p.updatedAt)

/**
 * All four fields are read as non-null, so a NULL in any of them is read without a null check.
 */
fun readVersionPreference(c: Cols): MediaVersionPreference = MediaVersionPreference(
    tmdbId = c.int("tmdbId"), mediaType = c.text("mediaType"), versionKey = c.text("versionKey"),
    updatedAt = c.long("updatedAt"),
)
