/*
 * Runs one of seven parameterized SQL statements on a DatabaseConnection, picked by the kind field
 * when invoke is called, and maps the result rows into entity objects. The three values given to
 * the constructor (value, count and scope) are reused with a different meaning for each kind: a
 * source id, search text, row limit, sync status, id, host, port or share. Kinds 1 through 4
 * search the media table by actor text, by combined title and people text, by title alone or by
 * director text, and each returns an ArrayList of MediaEntity. Kind 0 updates favorites rows and
 * returns Unit, while kind 5 and every other kind look up one SMB row in media_sources and return
 * a MediaSourceEntity or null. Each prepared statement is closed in a finally block, and checked
 * exceptions from the helpers leave invoke unchanged through sneakyThrow.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;

import app.playback.PlayerUtils;
import app.scan.SourceType;
import database.DatabaseConnection;
import database.DatabaseCursor;
import kotlin.reflect.c0_2;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

// Statement lambdas for the media and media-source queries; `kind` selects which statement runs.
public final class MediaQuery implements uj.l_2 {
    /**
     * Selects the branch in invoke: 0 is the favorites update, 1 the actor search, 2 the combined
     * search, 3 the title search, 4 the director search and 5 the case-insensitive SMB lookup. Any
     * other value, negative ones included, falls to the exact SMB lookup. It is final and set only
     * by the constructors, so one instance always runs the same statement however many times
     * invoke is called.
     */
    public final int kind;
    /**
     * Always bound as an integer parameter. It is the LIMIT for kinds 1 to 4, the tmdbId for kind
     * 0 and the port for the SMB lookups. For a search, a count of 3 returns at most three rows,
     * counted after filtering, grouping and sorting.
     */
    public final int count;
    /**
     * Its meaning depends on kind. It is the search text for kinds 2 and 3, the mediaType for kind
     * 0 and the share name for the SMB lookups. For kinds 1 and 4 it is an optional source id, and
     * null there removes the source filter entirely instead of matching nothing.
     */
    public final String scope;
    /**
     * The first string parameter of each statement: the source id for kinds 2 and 3, the search
     * text for kinds 1 and 4, the new syncStatus for kind 0 and the host for the SMB lookups.
     * Kinds 2 and 3 read the search text from scope while kinds 1 and 4 read it from value, so the
     * two pairs take source id and query in swapped slots.
     */
    public final String value;

    /**
     * Always builds a kind 0 instance, the favorites syncStatus update. Value becomes the new
     * status, count the tmdbId and scope the mediaType.
     */
    public MediaQuery(String value, int count, String scope) {
        // Fixed at 0 here; the other two constructors take kind from the caller.
        this.kind = 0;
        this.value = value;
        this.count = count;
        this.scope = scope;
    }

    /**
     * Lets the caller choose kind, with the three shared values in the order value, count, scope,
     * the same order as the kind-0 constructor.
     */
    public MediaQuery(String value, int count, String scope, MediaSourceDaoImpl sourceDao, int kind) {
        this.kind = kind;
        this.value = value;
        this.count = count;
        this.scope = scope;
    }

    /**
     * Also lets the caller choose kind, but scope comes before count in this argument list.
     * Because the second and third parameters differ in type between the two constructors, passing
     * arguments in the other constructor's order fails to compile rather than silently swapping
     * meanings.
     */
    public MediaQuery(String value, String scope, int count, MediaDaoHolder daoHolder, int kind) {
        this.kind = kind;
        this.value = value;
        this.scope = scope;
        this.count = count;
    }

    /**
     * Kind 2 searches one source for visible rows with a tmdbId whose title, series name, actor
     * text or director text contains the query. It keeps one row per movie title, series or
     * documentary, and returns up to limit MediaEntity rows sorted by title. The full filter is
     * written twice: once in the outer query and once inside a subquery that picks MIN(rowid) per
     * group. Only rows whose rowid is in that set survive, which removes the duplicates.
     */
    private final Object searchMedia(Object _connection) throws Exception {
        // Source id comes from value, the query from scope and the limit from count. The same
        // query string fills all eight LIKE placeholders.
        String _sourceId = this.value;
        String _query = this.scope;
        int _limit = this.count;
        // The cast throws ClassCastException if the argument is not a DatabaseConnection. A null
        // passes the cast and is then rejected by the Kotlin null check on the next line, before
        // any SQL is prepared.
        DatabaseConnection _connection2 = (DatabaseConnection) _connection;
        Intrinsics.checkNotNullParameter(_connection2, "_connection");
        // A row passes if any of four tests hits: a movie by title; a non-movie by seriesName, or
        // by title when seriesName is null; or the lowered actorsJson or directorsJson text
        // containing the lowered query. The inner GROUP BY key is chosen in CASE order. A
        // non-documentary movie titled Heat gives movie_Heat. Any episode gives series_ plus its
        // series name, even if flagged documentary. Other documentaries give doc_ plus series name
        // or title, and everything else gives other_ plus title. Three episodes of one series
        // therefore collapse to the one with the smallest rowid. The prefixes keep a movie and a
        // series of the same name in separate groups.
        DatabaseCursor _stmt = _connection2.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND tmdbId IS NOT NULL\n        AND (\n            (mediaType = 'movie' AND title LIKE '%' || ? || '%')\n            OR\n            (mediaType != 'movie' AND COALESCE(seriesName, title) LIKE '%' || ? || '%')\n            OR\n            (actorsJson IS NOT NULL AND LOWER(actorsJson) LIKE '%' || LOWER(?) || '%')\n            OR\n            (directorsJson IS NOT NULL AND LOWER(directorsJson) LIKE '%' || LOWER(?) || '%')\n        )\n        AND rowid IN (\n            SELECT MIN(rowid) FROM media\n            WHERE sourceId = ?\n            AND isHidden = 0\n            AND tmdbId IS NOT NULL\n            AND (\n                (mediaType = 'movie' AND title LIKE '%' || ? || '%')\n                OR\n                (mediaType != 'movie' AND COALESCE(seriesName, title) LIKE '%' || ? || '%')\n                OR\n                (actorsJson IS NOT NULL AND LOWER(actorsJson) LIKE '%' || LOWER(?) || '%')\n                OR\n                (directorsJson IS NOT NULL AND LOWER(directorsJson) LIKE '%' || LOWER(?) || '%')\n            )\n            GROUP BY \n                CASE \n                    WHEN mediaType = 'movie' AND isDocumentary = 0 THEN 'movie_' || title\n                    WHEN mediaType = 'episode' THEN 'series_' || COALESCE(seriesName, title)\n                    WHEN isDocumentary = 1 THEN 'doc_' || COALESCE(seriesName, title)\n                    ELSE 'other_' || title\n                END\n        )\n        ORDER BY title ASC\n        LIMIT ?\n    ");
        // The try/finally closes the statement whether binding, stepping or row mapping succeeds
        // or throws.
        try {
            // Parameters are positional: 1 to 5 feed the outer filter, 6 to 10 repeat the same
            // source id and query for the inner subquery, and 11 is the LIMIT. Adding or
            // reordering a placeholder in the SQL shifts every later index. The two blocks of five
            // must keep carrying identical values, so that the outer filter and the deduplicated
            // set are computed over the same rows.
            _stmt.bindText(1, _sourceId);
            _stmt.bindText(2, _query);
            _stmt.bindText(3, _query);
            _stmt.bindText(4, _query);
            _stmt.bindText(5, _query);
            _stmt.bindText(6, _sourceId);
            _stmt.bindText(7, _query);
            _stmt.bindText(8, _query);
            _stmt.bindText(9, _query);
            _stmt.bindText(10, _query);
            // The int limit is widened for bindLong. LIMIT applies after the grouping and the
            // title sort, so a limit of 20 returns the first 20 surviving groups in title order,
            // not the first 20 matching rows.
            _stmt.bindLong(11, _limit);
            // These lookups run once, before any row is read. The ints they produce are the
            // arguments every getter in the loop below receives, for every row.
            int _columnIndexOflocalPath = c0_2.z(_stmt, "localPath");
            int _columnIndexOfsourceId = c0_2.z(_stmt, "sourceId");
            int _columnIndexOftitle = c0_2.z(_stmt, "title");
            int _columnIndexOfyear = c0_2.z(_stmt, "year");
            int _columnIndexOftmdbId = c0_2.z(_stmt, "tmdbId");
            int _columnIndexOfimdbId = c0_2.z(_stmt, "imdbId");
            int _columnIndexOftvdbId = c0_2.z(_stmt, "tvdbId");
            int _columnIndexOfmediaType = c0_2.z(_stmt, "mediaType");
            int _columnIndexOfseriesName = c0_2.z(_stmt, "seriesName");
            int _columnIndexOfseasonNumber = c0_2.z(_stmt, "seasonNumber");
            int _columnIndexOfepisodeNumber = c0_2.z(_stmt, "episodeNumber");
            int _columnIndexOfoverview = c0_2.z(_stmt, "overview");
            int _columnIndexOfgenres = c0_2.z(_stmt, "genres");
            int _columnIndexOfposterPath = c0_2.z(_stmt, "posterPath");
            int _columnIndexOfbackdropPath = c0_2.z(_stmt, "backdropPath");
            int _columnIndexOflogoPath = c0_2.z(_stmt, "logoPath");
            int _columnIndexOflogoUrl = c0_2.z(_stmt, "logoUrl");
            int _columnIndexOfstillPath = c0_2.z(_stmt, "stillPath");
            int _columnIndexOfdateAdded = c0_2.z(_stmt, "dateAdded");
            int _columnIndexOflastScanned = c0_2.z(_stmt, "lastScanned");
            int _columnIndexOflastScrapeDate = c0_2.z(_stmt, "lastScrapeDate");
            int _columnIndexOfsourceType = c0_2.z(_stmt, "sourceType");
            int _columnIndexOfremoteUrl = c0_2.z(_stmt, "remoteUrl");
            int _columnIndexOfparentPath = c0_2.z(_stmt, "parentPath");
            int _columnIndexOffileSize = c0_2.z(_stmt, "fileSize");
            int _columnIndexOfisDocumentary = c0_2.z(_stmt, "isDocumentary");
            int _columnIndexOfvideoIdentity = c0_2.z(_stmt, "videoIdentity");
            int _columnIndexOfaudioIdentity = c0_2.z(_stmt, "audioIdentity");
            int _columnIndexOfhdrIdentity = c0_2.z(_stmt, "hdrIdentity");
            int _columnIndexOfremoteLastModified = c0_2.z(_stmt, "remoteLastModified");
            int _columnIndexOfmissingCount = c0_2.z(_stmt, "missingCount");
            int _columnIndexOfimdbRating = c0_2.z(_stmt, "imdbRating");
            int _columnIndexOfmetacriticScore = c0_2.z(_stmt, "metacriticScore");
            int _columnIndexOfrtTomatometer = c0_2.z(_stmt, "rtTomatometer");
            int _columnIndexOfrtAudienceScore = c0_2.z(_stmt, "rtAudienceScore");
            int _columnIndexOfruntimeMinutes = c0_2.z(_stmt, "runtimeMinutes");
            int _columnIndexOftagline = c0_2.z(_stmt, "tagline");
            int _columnIndexOfproductionCompaniesJson = c0_2.z(_stmt, "productionCompaniesJson");
            int _columnIndexOfproductionCountries = c0_2.z(_stmt, "productionCountries");
            int _columnIndexOfstatus = c0_2.z(_stmt, "status");
            int _columnIndexOforiginalLanguage = c0_2.z(_stmt, "originalLanguage");
            int _columnIndexOftrailersJson = c0_2.z(_stmt, "trailersJson");
            int _columnIndexOfomdbSyncDate = c0_2.z(_stmt, "omdbSyncDate");
            int _columnIndexOftmdbRating = c0_2.z(_stmt, "tmdbRating");
            int _columnIndexOftmdbVoteCount = c0_2.z(_stmt, "tmdbVoteCount");
            int _columnIndexOftmdbSyncDate = c0_2.z(_stmt, "tmdbSyncDate");
            int _columnIndexOfhasBackdrop = c0_2.z(_stmt, "hasBackdrop");
            int _columnIndexOfbackdropFocalX = c0_2.z(_stmt, "backdropFocalX");
            int _columnIndexOfbackdropFocalY = c0_2.z(_stmt, "backdropFocalY");
            int _columnIndexOfscrapeStatus = c0_2.z(_stmt, "scrapeStatus");
            int _columnIndexOfscopeId = c0_2.z(_stmt, "scopeId");
            int _columnIndexOfisHidden = c0_2.z(_stmt, "isHidden");
            int _columnIndexOfactorsJson = c0_2.z(_stmt, "actorsJson");
            int _columnIndexOfdirectorsJson = c0_2.z(_stmt, "directorsJson");
            // Stays empty, not null, when nothing matches, so callers get a list in every
            // successful case.
            ArrayList<MediaEntity> _result = new ArrayList<>();
            // Each moveToNext advances to the next result row; false ends the loop and the list is
            // complete.
            while (_stmt.moveToNext()) {
                // localPath, sourceId, title and mediaType are read without an isNull test, so the
                // mapping treats them as always present. Every nullable column is tested with
                // isNull first and becomes Java null rather than 0 or a default value.
                String localPath = _stmt.getString(_columnIndexOflocalPath);
                String sourceId = _stmt.getString(_columnIndexOfsourceId);
                String title = _stmt.getString(_columnIndexOftitle);
                // Integer columns are read as long and narrowed with an int cast, which keeps only
                // the low 32 bits. A year of 2021 stays 2021, but a stored 4294967297 would come
                // out as 1.
                Integer year = _stmt.isNull(_columnIndexOfyear) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfyear));
                Integer tmdbId = _stmt.isNull(_columnIndexOftmdbId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOftmdbId));
                String imdbId = _stmt.isNull(_columnIndexOfimdbId) ? null : _stmt.getString(_columnIndexOfimdbId);
                Integer tvdbId = _stmt.isNull(_columnIndexOftvdbId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOftvdbId));
                String mediaType = _stmt.getString(_columnIndexOfmediaType);
                String seriesName = _stmt.isNull(_columnIndexOfseriesName) ? null : _stmt.getString(_columnIndexOfseriesName);
                Integer seasonNumber = _stmt.isNull(_columnIndexOfseasonNumber) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfseasonNumber));
                Integer episodeNumber = _stmt.isNull(_columnIndexOfepisodeNumber) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfepisodeNumber));
                String overview = _stmt.isNull(_columnIndexOfoverview) ? null : _stmt.getString(_columnIndexOfoverview);
                String genres = _stmt.isNull(_columnIndexOfgenres) ? null : _stmt.getString(_columnIndexOfgenres);
                String posterPath = _stmt.isNull(_columnIndexOfposterPath) ? null : _stmt.getString(_columnIndexOfposterPath);
                String backdropPath = _stmt.isNull(_columnIndexOfbackdropPath) ? null : _stmt.getString(_columnIndexOfbackdropPath);
                String logoPath = _stmt.isNull(_columnIndexOflogoPath) ? null : _stmt.getString(_columnIndexOflogoPath);
                String logoUrl = _stmt.isNull(_columnIndexOflogoUrl) ? null : _stmt.getString(_columnIndexOflogoUrl);
                String stillPath = _stmt.isNull(_columnIndexOfstillPath) ? null : _stmt.getString(_columnIndexOfstillPath);
                // dateAdded, lastScanned and fileSize are read straight into primitive longs with
                // no isNull test, so the entity receives them as non-nullable values.
                long dateAdded = _stmt.getLong(_columnIndexOfdateAdded);
                long lastScanned = _stmt.getLong(_columnIndexOflastScanned);
                Long lastScrapeDate = _stmt.isNull(_columnIndexOflastScrapeDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOflastScrapeDate));
                // The stored sourceType text is converted to a SourceType by
                // PlayerUtils.parseLinkTarget, the same converter the SMB branches use for
                // media_sources.type.
                SourceType sourceType = PlayerUtils.parseLinkTarget(_stmt.getString(_columnIndexOfsourceType));
                String remoteUrl = _stmt.isNull(_columnIndexOfremoteUrl) ? null : _stmt.getString(_columnIndexOfremoteUrl);
                String parentPath = _stmt.isNull(_columnIndexOfparentPath) ? null : _stmt.getString(_columnIndexOfparentPath);
                long fileSize = _stmt.getLong(_columnIndexOffileSize);
                // Booleans are stored as integers: 0 maps to false and any other value, such as 1
                // or 2, maps to true.
                boolean isDocumentary = ((int) _stmt.getLong(_columnIndexOfisDocumentary)) != 0;
                String videoIdentity = _stmt.isNull(_columnIndexOfvideoIdentity) ? null : _stmt.getString(_columnIndexOfvideoIdentity);
                String audioIdentity = _stmt.isNull(_columnIndexOfaudioIdentity) ? null : _stmt.getString(_columnIndexOfaudioIdentity);
                String hdrIdentity = _stmt.isNull(_columnIndexOfhdrIdentity) ? null : _stmt.getString(_columnIndexOfhdrIdentity);
                // Constructor arguments are positional and must follow MediaEntity's parameter
                // order exactly. The later ones are read inline. Ratings come through getDouble
                // narrowed to float, so 7.3 becomes the nearest float. scrapeStatus text goes
                // through MediaDaoHolder.parseScrapeStatus. missingCount is read without a null
                // test, and hasBackdrop and isHidden use the same nonzero-is-true rule as
                // isDocumentary.
                _result.add(new MediaEntity(
                        localPath,
                        sourceId,
                        title,
                        year,
                        tmdbId,
                        imdbId,
                        tvdbId,
                        mediaType,
                        seriesName,
                        seasonNumber,
                        episodeNumber,
                        overview,
                        genres,
                        posterPath,
                        backdropPath,
                        logoPath,
                        logoUrl,
                        stillPath,
                        dateAdded,
                        lastScanned,
                        lastScrapeDate,
                        sourceType,
                        remoteUrl,
                        parentPath,
                        fileSize,
                        isDocumentary,
                        videoIdentity,
                        audioIdentity,
                        hdrIdentity,
                        _stmt.isNull(_columnIndexOfremoteLastModified) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfremoteLastModified)),
                        (int) _stmt.getLong(_columnIndexOfmissingCount),
                        _stmt.isNull(_columnIndexOfimdbRating) ? null : Float.valueOf((float) _stmt.getDouble(_columnIndexOfimdbRating)),
                        _stmt.isNull(_columnIndexOfmetacriticScore) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfmetacriticScore)),
                        _stmt.isNull(_columnIndexOfrtTomatometer) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfrtTomatometer)),
                        _stmt.isNull(_columnIndexOfrtAudienceScore) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfrtAudienceScore)),
                        _stmt.isNull(_columnIndexOfruntimeMinutes) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfruntimeMinutes)),
                        _stmt.isNull(_columnIndexOftagline) ? null : _stmt.getString(_columnIndexOftagline),
                        _stmt.isNull(_columnIndexOfproductionCompaniesJson) ? null : _stmt.getString(_columnIndexOfproductionCompaniesJson),
                        _stmt.isNull(_columnIndexOfproductionCountries) ? null : _stmt.getString(_columnIndexOfproductionCountries),
                        _stmt.isNull(_columnIndexOfstatus) ? null : _stmt.getString(_columnIndexOfstatus),
                        _stmt.isNull(_columnIndexOforiginalLanguage) ? null : _stmt.getString(_columnIndexOforiginalLanguage),
                        _stmt.isNull(_columnIndexOftrailersJson) ? null : _stmt.getString(_columnIndexOftrailersJson),
                        _stmt.isNull(_columnIndexOfomdbSyncDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfomdbSyncDate)),
                        _stmt.isNull(_columnIndexOftmdbRating) ? null : Float.valueOf((float) _stmt.getDouble(_columnIndexOftmdbRating)),
                        _stmt.isNull(_columnIndexOftmdbVoteCount) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOftmdbVoteCount)),
                        _stmt.isNull(_columnIndexOftmdbSyncDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOftmdbSyncDate)),
                        ((int) _stmt.getLong(_columnIndexOfhasBackdrop)) != 0,
                        _stmt.isNull(_columnIndexOfbackdropFocalX) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfbackdropFocalX)),
                        _stmt.isNull(_columnIndexOfbackdropFocalY) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfbackdropFocalY)),
                        MediaDaoHolder.parseScrapeStatus(_stmt.getString(_columnIndexOfscrapeStatus)),
                        _stmt.isNull(_columnIndexOfscopeId) ? null : _stmt.getString(_columnIndexOfscopeId),
                        ((int) _stmt.getLong(_columnIndexOfisHidden)) != 0,
                        _stmt.isNull(_columnIndexOfactorsJson) ? null : _stmt.getString(_columnIndexOfactorsJson),
                        _stmt.isNull(_columnIndexOfdirectorsJson) ? null : _stmt.getString(_columnIndexOfdirectorsJson)));
            }
            // Returned as Object because invoke passes its result back untyped; the list holds at
            // most limit entries.
            return _result;
        } finally {
            // Runs on every way out of the try, including exceptions from binding or mapping, so
            // the prepared statement is closed on each path.
            _stmt.close();
        }
    }

    /**
     * Kind 3 is a narrower search than kind 2. It matches title alone within one source and skips
     * hidden rows, but it has no tmdbId requirement and no grouping, so every matching episode or
     * duplicate file appears as its own row. An episode titled Pilot with seriesName Lost is found
     * here by Pilot but not by Lost, which is the reverse of the series branch in searchMedia.
     */
    private final Object searchByTitle(Object _connection) throws Exception {
        // As in kind 2, the source id is in value and the query in scope.
        String _sourceId = this.value;
        String _query = this.scope;
        int _limit = this.count;
        DatabaseConnection _connection2 = (DatabaseConnection) _connection;
        // A null connection fails here, before prepare is reached.
        Intrinsics.checkNotNullParameter(_connection2, "_connection");
        // An empty-string query is not tested specially; it simply becomes the pattern %%. Percent
        // and underscore characters in the query act as LIKE wildcards, because the text is
        // concatenated into the pattern as is: a query of a_c matches both abc and aXc.
        DatabaseCursor _stmt = _connection2.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND title LIKE '%' || ? || '%'\n        ORDER BY title ASC\n        LIMIT ?\n    ");
        try {
            // Three positional parameters: source id, query, then the limit.
            _stmt.bindText(1, _sourceId);
            _stmt.bindText(2, _query);
            _stmt.bindLong(3, _limit);
            // The column lookups and row mapping below match searchMedia field for field, since
            // both read SELECT * from media into the same MediaEntity constructor.
            int _columnIndexOflocalPath = c0_2.z(_stmt, "localPath");
            int _columnIndexOfsourceId = c0_2.z(_stmt, "sourceId");
            int _columnIndexOftitle = c0_2.z(_stmt, "title");
            int _columnIndexOfyear = c0_2.z(_stmt, "year");
            int _columnIndexOftmdbId = c0_2.z(_stmt, "tmdbId");
            int _columnIndexOfimdbId = c0_2.z(_stmt, "imdbId");
            int _columnIndexOftvdbId = c0_2.z(_stmt, "tvdbId");
            int _columnIndexOfmediaType = c0_2.z(_stmt, "mediaType");
            int _columnIndexOfseriesName = c0_2.z(_stmt, "seriesName");
            int _columnIndexOfseasonNumber = c0_2.z(_stmt, "seasonNumber");
            int _columnIndexOfepisodeNumber = c0_2.z(_stmt, "episodeNumber");
            int _columnIndexOfoverview = c0_2.z(_stmt, "overview");
            int _columnIndexOfgenres = c0_2.z(_stmt, "genres");
            int _columnIndexOfposterPath = c0_2.z(_stmt, "posterPath");
            int _columnIndexOfbackdropPath = c0_2.z(_stmt, "backdropPath");
            int _columnIndexOflogoPath = c0_2.z(_stmt, "logoPath");
            int _columnIndexOflogoUrl = c0_2.z(_stmt, "logoUrl");
            int _columnIndexOfstillPath = c0_2.z(_stmt, "stillPath");
            int _columnIndexOfdateAdded = c0_2.z(_stmt, "dateAdded");
            int _columnIndexOflastScanned = c0_2.z(_stmt, "lastScanned");
            int _columnIndexOflastScrapeDate = c0_2.z(_stmt, "lastScrapeDate");
            int _columnIndexOfsourceType = c0_2.z(_stmt, "sourceType");
            int _columnIndexOfremoteUrl = c0_2.z(_stmt, "remoteUrl");
            int _columnIndexOfparentPath = c0_2.z(_stmt, "parentPath");
            int _columnIndexOffileSize = c0_2.z(_stmt, "fileSize");
            int _columnIndexOfisDocumentary = c0_2.z(_stmt, "isDocumentary");
            int _columnIndexOfvideoIdentity = c0_2.z(_stmt, "videoIdentity");
            int _columnIndexOfaudioIdentity = c0_2.z(_stmt, "audioIdentity");
            int _columnIndexOfhdrIdentity = c0_2.z(_stmt, "hdrIdentity");
            int _columnIndexOfremoteLastModified = c0_2.z(_stmt, "remoteLastModified");
            int _columnIndexOfmissingCount = c0_2.z(_stmt, "missingCount");
            int _columnIndexOfimdbRating = c0_2.z(_stmt, "imdbRating");
            int _columnIndexOfmetacriticScore = c0_2.z(_stmt, "metacriticScore");
            int _columnIndexOfrtTomatometer = c0_2.z(_stmt, "rtTomatometer");
            int _columnIndexOfrtAudienceScore = c0_2.z(_stmt, "rtAudienceScore");
            int _columnIndexOfruntimeMinutes = c0_2.z(_stmt, "runtimeMinutes");
            int _columnIndexOftagline = c0_2.z(_stmt, "tagline");
            int _columnIndexOfproductionCompaniesJson = c0_2.z(_stmt, "productionCompaniesJson");
            int _columnIndexOfproductionCountries = c0_2.z(_stmt, "productionCountries");
            int _columnIndexOfstatus = c0_2.z(_stmt, "status");
            int _columnIndexOforiginalLanguage = c0_2.z(_stmt, "originalLanguage");
            int _columnIndexOftrailersJson = c0_2.z(_stmt, "trailersJson");
            int _columnIndexOfomdbSyncDate = c0_2.z(_stmt, "omdbSyncDate");
            int _columnIndexOftmdbRating = c0_2.z(_stmt, "tmdbRating");
            int _columnIndexOftmdbVoteCount = c0_2.z(_stmt, "tmdbVoteCount");
            int _columnIndexOftmdbSyncDate = c0_2.z(_stmt, "tmdbSyncDate");
            int _columnIndexOfhasBackdrop = c0_2.z(_stmt, "hasBackdrop");
            int _columnIndexOfbackdropFocalX = c0_2.z(_stmt, "backdropFocalX");
            int _columnIndexOfbackdropFocalY = c0_2.z(_stmt, "backdropFocalY");
            int _columnIndexOfscrapeStatus = c0_2.z(_stmt, "scrapeStatus");
            int _columnIndexOfscopeId = c0_2.z(_stmt, "scopeId");
            int _columnIndexOfisHidden = c0_2.z(_stmt, "isHidden");
            int _columnIndexOfactorsJson = c0_2.z(_stmt, "actorsJson");
            int _columnIndexOfdirectorsJson = c0_2.z(_stmt, "directorsJson");
            // Empty when no title in the source contains the query.
            ArrayList<MediaEntity> _result = new ArrayList<>();
            while (_stmt.moveToNext()) {
                String localPath = _stmt.getString(_columnIndexOflocalPath);
                String sourceId = _stmt.getString(_columnIndexOfsourceId);
                String title = _stmt.getString(_columnIndexOftitle);
                Integer year = _stmt.isNull(_columnIndexOfyear) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfyear));
                Integer tmdbId = _stmt.isNull(_columnIndexOftmdbId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOftmdbId));
                String imdbId = _stmt.isNull(_columnIndexOfimdbId) ? null : _stmt.getString(_columnIndexOfimdbId);
                Integer tvdbId = _stmt.isNull(_columnIndexOftvdbId) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOftvdbId));
                String mediaType = _stmt.getString(_columnIndexOfmediaType);
                String seriesName = _stmt.isNull(_columnIndexOfseriesName) ? null : _stmt.getString(_columnIndexOfseriesName);
                Integer seasonNumber = _stmt.isNull(_columnIndexOfseasonNumber) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfseasonNumber));
                Integer episodeNumber = _stmt.isNull(_columnIndexOfepisodeNumber) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfepisodeNumber));
                String overview = _stmt.isNull(_columnIndexOfoverview) ? null : _stmt.getString(_columnIndexOfoverview);
                String genres = _stmt.isNull(_columnIndexOfgenres) ? null : _stmt.getString(_columnIndexOfgenres);
                String posterPath = _stmt.isNull(_columnIndexOfposterPath) ? null : _stmt.getString(_columnIndexOfposterPath);
                String backdropPath = _stmt.isNull(_columnIndexOfbackdropPath) ? null : _stmt.getString(_columnIndexOfbackdropPath);
                String logoPath = _stmt.isNull(_columnIndexOflogoPath) ? null : _stmt.getString(_columnIndexOflogoPath);
                String logoUrl = _stmt.isNull(_columnIndexOflogoUrl) ? null : _stmt.getString(_columnIndexOflogoUrl);
                String stillPath = _stmt.isNull(_columnIndexOfstillPath) ? null : _stmt.getString(_columnIndexOfstillPath);
                long dateAdded = _stmt.getLong(_columnIndexOfdateAdded);
                long lastScanned = _stmt.getLong(_columnIndexOflastScanned);
                Long lastScrapeDate = _stmt.isNull(_columnIndexOflastScrapeDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOflastScrapeDate));
                SourceType sourceType = PlayerUtils.parseLinkTarget(_stmt.getString(_columnIndexOfsourceType));
                String remoteUrl = _stmt.isNull(_columnIndexOfremoteUrl) ? null : _stmt.getString(_columnIndexOfremoteUrl);
                String parentPath = _stmt.isNull(_columnIndexOfparentPath) ? null : _stmt.getString(_columnIndexOfparentPath);
                long fileSize = _stmt.getLong(_columnIndexOffileSize);
                boolean isDocumentary = ((int) _stmt.getLong(_columnIndexOfisDocumentary)) != 0;
                String videoIdentity = _stmt.isNull(_columnIndexOfvideoIdentity) ? null : _stmt.getString(_columnIndexOfvideoIdentity);
                String audioIdentity = _stmt.isNull(_columnIndexOfaudioIdentity) ? null : _stmt.getString(_columnIndexOfaudioIdentity);
                String hdrIdentity = _stmt.isNull(_columnIndexOfhdrIdentity) ? null : _stmt.getString(_columnIndexOfhdrIdentity);
                // Any column added to media has to be added to this argument list and to the other
                // three media mappings in this class, each time in the same position.
                _result.add(new MediaEntity(
                        localPath,
                        sourceId,
                        title,
                        year,
                        tmdbId,
                        imdbId,
                        tvdbId,
                        mediaType,
                        seriesName,
                        seasonNumber,
                        episodeNumber,
                        overview,
                        genres,
                        posterPath,
                        backdropPath,
                        logoPath,
                        logoUrl,
                        stillPath,
                        dateAdded,
                        lastScanned,
                        lastScrapeDate,
                        sourceType,
                        remoteUrl,
                        parentPath,
                        fileSize,
                        isDocumentary,
                        videoIdentity,
                        audioIdentity,
                        hdrIdentity,
                        _stmt.isNull(_columnIndexOfremoteLastModified) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfremoteLastModified)),
                        (int) _stmt.getLong(_columnIndexOfmissingCount),
                        _stmt.isNull(_columnIndexOfimdbRating) ? null : Float.valueOf((float) _stmt.getDouble(_columnIndexOfimdbRating)),
                        _stmt.isNull(_columnIndexOfmetacriticScore) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfmetacriticScore)),
                        _stmt.isNull(_columnIndexOfrtTomatometer) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfrtTomatometer)),
                        _stmt.isNull(_columnIndexOfrtAudienceScore) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfrtAudienceScore)),
                        _stmt.isNull(_columnIndexOfruntimeMinutes) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfruntimeMinutes)),
                        _stmt.isNull(_columnIndexOftagline) ? null : _stmt.getString(_columnIndexOftagline),
                        _stmt.isNull(_columnIndexOfproductionCompaniesJson) ? null : _stmt.getString(_columnIndexOfproductionCompaniesJson),
                        _stmt.isNull(_columnIndexOfproductionCountries) ? null : _stmt.getString(_columnIndexOfproductionCountries),
                        _stmt.isNull(_columnIndexOfstatus) ? null : _stmt.getString(_columnIndexOfstatus),
                        _stmt.isNull(_columnIndexOforiginalLanguage) ? null : _stmt.getString(_columnIndexOforiginalLanguage),
                        _stmt.isNull(_columnIndexOftrailersJson) ? null : _stmt.getString(_columnIndexOftrailersJson),
                        _stmt.isNull(_columnIndexOfomdbSyncDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOfomdbSyncDate)),
                        _stmt.isNull(_columnIndexOftmdbRating) ? null : Float.valueOf((float) _stmt.getDouble(_columnIndexOftmdbRating)),
                        _stmt.isNull(_columnIndexOftmdbVoteCount) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOftmdbVoteCount)),
                        _stmt.isNull(_columnIndexOftmdbSyncDate) ? null : Long.valueOf(_stmt.getLong(_columnIndexOftmdbSyncDate)),
                        ((int) _stmt.getLong(_columnIndexOfhasBackdrop)) != 0,
                        _stmt.isNull(_columnIndexOfbackdropFocalX) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfbackdropFocalX)),
                        _stmt.isNull(_columnIndexOfbackdropFocalY) ? null : Integer.valueOf((int) _stmt.getLong(_columnIndexOfbackdropFocalY)),
                        MediaDaoHolder.parseScrapeStatus(_stmt.getString(_columnIndexOfscrapeStatus)),
                        _stmt.isNull(_columnIndexOfscopeId) ? null : _stmt.getString(_columnIndexOfscopeId),
                        ((int) _stmt.getLong(_columnIndexOfisHidden)) != 0,
                        _stmt.isNull(_columnIndexOfactorsJson) ? null : _stmt.getString(_columnIndexOfactorsJson),
                        _stmt.isNull(_columnIndexOfdirectorsJson) ? null : _stmt.getString(_columnIndexOfdirectorsJson)));
            }
            // Up to limit entries, already sorted by title by the SQL.
            return _result;
        } finally {
            // Closes the statement even when a getter or the entity constructor throws.
            _stmt.close();
        }
    }

    /**
     * Kind 4 finds visible media whose directorsJson text contains the query. It searches all
     * sources when scope is null, or one source otherwise, sorts by title and caps the result at
     * count. Unlike the two helpers above, it wraps its own body in a try that rethrows through
     * sneakyThrow, so any Throwable leaves unchanged. invoke's catch then rethrows it once more,
     * again without altering it.
     */
    private final Object searchByDirector(Object _connection) throws Exception {
        try {
            // Here the query comes from value and the optional source id from scope, the reverse
            // of kinds 2 and 3.
            String _query = this.value;
            int _limit = this.count;
            DatabaseConnection _connection2 = (DatabaseConnection) _connection;
            Intrinsics.checkNotNullParameter(_connection2, "_connection");
            // All three tests must pass. The lowered JSON text must contain the quoted key "name",
            // it must contain the lowered query, and the source test must hold. For the query
            // Smith and stored text [{"name":"A. Smith"}], both LIKE tests hit. The query is
            // matched against the whole stored text rather than a parsed field, so it also hits
            // any key or other value in that text containing the same letters.
            DatabaseCursor _stmt = _connection2.prepare("\n        SELECT * FROM media\n        WHERE directorsJson IS NOT NULL\n        AND isHidden = 0\n        AND LOWER(directorsJson) LIKE '%\"name\"%'\n        AND LOWER(directorsJson) LIKE '%' || LOWER(?) || '%'\n        AND (? IS NULL OR sourceId = ?)\n        ORDER BY title ASC\n        LIMIT ?\n    ");
            try {
                // Parameter 1 is the director query; 2 and 3 both carry the optional source id for
                // the (? IS NULL OR sourceId = ?) test.
                _stmt.bindText(1, _query);
                String _sourceId = this.scope;
                // With a null scope, NULL is bound to both slots, the IS NULL test is true and the
                // source filter drops out. With a scope of src1, parameter 2 is not null, so
                // sourceId must equal src1. Both slots must always receive the same value for the
                // test to mean "optional source".
                if (_sourceId == null) {
                    _stmt.bindNull(2);
                } else {
                    _stmt.bindText(2, _sourceId);
                }
                if (_sourceId == null) {
                    _stmt.bindNull(3);
                } else {
                    _stmt.bindText(3, _sourceId);
                }
                // The limit is parameter 4, bound last, after both source slots.
                _stmt.bindLong(4, _limit);
                // The same lookups as the other media searches under shorter local names; they run
                // once, before the first row.
                int localPathIdx = c0_2.z(_stmt, "localPath");
                int sourceIdIdx = c0_2.z(_stmt, "sourceId");
                int titleIdx = c0_2.z(_stmt, "title");
                int yearIdx = c0_2.z(_stmt, "year");
                int tmdbIdIdx = c0_2.z(_stmt, "tmdbId");
                int imdbIdIdx = c0_2.z(_stmt, "imdbId");
                int tvdbIdIdx = c0_2.z(_stmt, "tvdbId");
                int mediaTypeIdx = c0_2.z(_stmt, "mediaType");
                int seriesNameIdx = c0_2.z(_stmt, "seriesName");
                int seasonNumberIdx = c0_2.z(_stmt, "seasonNumber");
                int episodeNumberIdx = c0_2.z(_stmt, "episodeNumber");
                int overviewIdx = c0_2.z(_stmt, "overview");
                int genresIdx = c0_2.z(_stmt, "genres");
                int posterPathIdx = c0_2.z(_stmt, "posterPath");
                int backdropPathIdx = c0_2.z(_stmt, "backdropPath");
                int logoPathIdx = c0_2.z(_stmt, "logoPath");
                int logoUrlIdx = c0_2.z(_stmt, "logoUrl");
                int stillPathIdx = c0_2.z(_stmt, "stillPath");
                int dateAddedIdx = c0_2.z(_stmt, "dateAdded");
                int lastScannedIdx = c0_2.z(_stmt, "lastScanned");
                int lastScrapeDateIdx = c0_2.z(_stmt, "lastScrapeDate");
                int sourceTypeIdx = c0_2.z(_stmt, "sourceType");
                int remoteUrlIdx = c0_2.z(_stmt, "remoteUrl");
                int parentPathIdx = c0_2.z(_stmt, "parentPath");
                int fileSizeIdx = c0_2.z(_stmt, "fileSize");
                int isDocumentaryIdx = c0_2.z(_stmt, "isDocumentary");
                int videoIdentityIdx = c0_2.z(_stmt, "videoIdentity");
                int audioIdentityIdx = c0_2.z(_stmt, "audioIdentity");
                int hdrIdentityIdx = c0_2.z(_stmt, "hdrIdentity");
                int remoteLastModifiedIdx = c0_2.z(_stmt, "remoteLastModified");
                int missingCountIdx = c0_2.z(_stmt, "missingCount");
                int imdbRatingIdx = c0_2.z(_stmt, "imdbRating");
                int metacriticScoreIdx = c0_2.z(_stmt, "metacriticScore");
                int rtTomatometerIdx = c0_2.z(_stmt, "rtTomatometer");
                int rtAudienceScoreIdx = c0_2.z(_stmt, "rtAudienceScore");
                int runtimeMinutesIdx = c0_2.z(_stmt, "runtimeMinutes");
                int taglineIdx = c0_2.z(_stmt, "tagline");
                int productionCompaniesJsonIdx = c0_2.z(_stmt, "productionCompaniesJson");
                int productionCountriesIdx = c0_2.z(_stmt, "productionCountries");
                int statusIdx = c0_2.z(_stmt, "status");
                int originalLanguageIdx = c0_2.z(_stmt, "originalLanguage");
                int trailersJsonIdx = c0_2.z(_stmt, "trailersJson");
                int omdbSyncDateIdx = c0_2.z(_stmt, "omdbSyncDate");
                int tmdbRatingIdx = c0_2.z(_stmt, "tmdbRating");
                int tmdbVoteCountIdx = c0_2.z(_stmt, "tmdbVoteCount");
                int tmdbSyncDateIdx = c0_2.z(_stmt, "tmdbSyncDate");
                int hasBackdropIdx = c0_2.z(_stmt, "hasBackdrop");
                int backdropFocalXIdx = c0_2.z(_stmt, "backdropFocalX");
                int backdropFocalYIdx = c0_2.z(_stmt, "backdropFocalY");
                int scrapeStatusIdx = c0_2.z(_stmt, "scrapeStatus");
                int scopeIdIdx = c0_2.z(_stmt, "scopeId");
                int isHiddenIdx = c0_2.z(_stmt, "isHidden");
                int actorsJsonIdx = c0_2.z(_stmt, "actorsJson");
                int directorsJsonIdx = c0_2.z(_stmt, "directorsJson");
                // An empty list is returned when no director text matches, never null.
                ArrayList<MediaEntity> _result = new ArrayList<>();
                while (_stmt.moveToNext()) {
                    String localPath = _stmt.getString(localPathIdx);
                    String sourceId = _stmt.getString(sourceIdIdx);
                    String title = _stmt.getString(titleIdx);
                    Integer year = _stmt.isNull(yearIdx) ? null : Integer.valueOf((int) _stmt.getLong(yearIdx));
                    Integer tmdbId = _stmt.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) _stmt.getLong(tmdbIdIdx));
                    String imdbId = _stmt.isNull(imdbIdIdx) ? null : _stmt.getString(imdbIdIdx);
                    Integer tvdbId = _stmt.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) _stmt.getLong(tvdbIdIdx));
                    String mediaType = _stmt.getString(mediaTypeIdx);
                    String seriesName = _stmt.isNull(seriesNameIdx) ? null : _stmt.getString(seriesNameIdx);
                    Integer seasonNumber = _stmt.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) _stmt.getLong(seasonNumberIdx));
                    Integer episodeNumber = _stmt.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) _stmt.getLong(episodeNumberIdx));
                    String overview = _stmt.isNull(overviewIdx) ? null : _stmt.getString(overviewIdx);
                    String genres = _stmt.isNull(genresIdx) ? null : _stmt.getString(genresIdx);
                    String posterPath = _stmt.isNull(posterPathIdx) ? null : _stmt.getString(posterPathIdx);
                    String backdropPath = _stmt.isNull(backdropPathIdx) ? null : _stmt.getString(backdropPathIdx);
                    String logoPath = _stmt.isNull(logoPathIdx) ? null : _stmt.getString(logoPathIdx);
                    String logoUrl = _stmt.isNull(logoUrlIdx) ? null : _stmt.getString(logoUrlIdx);
                    String stillPath = _stmt.isNull(stillPathIdx) ? null : _stmt.getString(stillPathIdx);
                    long dateAdded = _stmt.getLong(dateAddedIdx);
                    long lastScanned = _stmt.getLong(lastScannedIdx);
                    Long lastScrapeDate = _stmt.isNull(lastScrapeDateIdx) ? null : Long.valueOf(_stmt.getLong(lastScrapeDateIdx));
                    // Converts the stored source type text to the enum, as in the other media
                    // mappings.
                    SourceType sourceType = PlayerUtils.parseLinkTarget(_stmt.getString(sourceTypeIdx));
                    String remoteUrl = _stmt.isNull(remoteUrlIdx) ? null : _stmt.getString(remoteUrlIdx);
                    String parentPath = _stmt.isNull(parentPathIdx) ? null : _stmt.getString(parentPathIdx);
                    long fileSize = _stmt.getLong(fileSizeIdx);
                    boolean isDocumentary = ((int) _stmt.getLong(isDocumentaryIdx)) != 0;
                    String videoIdentity = _stmt.isNull(videoIdentityIdx) ? null : _stmt.getString(videoIdentityIdx);
                    String audioIdentity = _stmt.isNull(audioIdentityIdx) ? null : _stmt.getString(audioIdentityIdx);
                    String hdrIdentity = _stmt.isNull(hdrIdentityIdx) ? null : _stmt.getString(hdrIdentityIdx);
                    // Argument order mirrors the other media mappings; the reads are identical and
                    // only the index variable names differ.
                    _result.add(new MediaEntity(
                            localPath,
                            sourceId,
                            title,
                            year,
                            tmdbId,
                            imdbId,
                            tvdbId,
                            mediaType,
                            seriesName,
                            seasonNumber,
                            episodeNumber,
                            overview,
                            genres,
                            posterPath,
                            backdropPath,
                            logoPath,
                            logoUrl,
                            stillPath,
                            dateAdded,
                            lastScanned,
                            lastScrapeDate,
                            sourceType,
                            remoteUrl,
                            parentPath,
                            fileSize,
                            isDocumentary,
                            videoIdentity,
                            audioIdentity,
                            hdrIdentity,
                            _stmt.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(_stmt.getLong(remoteLastModifiedIdx)),
                            (int) _stmt.getLong(missingCountIdx),
                            _stmt.isNull(imdbRatingIdx) ? null : Float.valueOf((float) _stmt.getDouble(imdbRatingIdx)),
                            _stmt.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) _stmt.getLong(metacriticScoreIdx)),
                            _stmt.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) _stmt.getLong(rtTomatometerIdx)),
                            _stmt.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) _stmt.getLong(rtAudienceScoreIdx)),
                            _stmt.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) _stmt.getLong(runtimeMinutesIdx)),
                            _stmt.isNull(taglineIdx) ? null : _stmt.getString(taglineIdx),
                            _stmt.isNull(productionCompaniesJsonIdx) ? null : _stmt.getString(productionCompaniesJsonIdx),
                            _stmt.isNull(productionCountriesIdx) ? null : _stmt.getString(productionCountriesIdx),
                            _stmt.isNull(statusIdx) ? null : _stmt.getString(statusIdx),
                            _stmt.isNull(originalLanguageIdx) ? null : _stmt.getString(originalLanguageIdx),
                            _stmt.isNull(trailersJsonIdx) ? null : _stmt.getString(trailersJsonIdx),
                            _stmt.isNull(omdbSyncDateIdx) ? null : Long.valueOf(_stmt.getLong(omdbSyncDateIdx)),
                            _stmt.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) _stmt.getDouble(tmdbRatingIdx)),
                            _stmt.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) _stmt.getLong(tmdbVoteCountIdx)),
                            _stmt.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(_stmt.getLong(tmdbSyncDateIdx)),
                            ((int) _stmt.getLong(hasBackdropIdx)) != 0,
                            _stmt.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) _stmt.getLong(backdropFocalXIdx)),
                            _stmt.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) _stmt.getLong(backdropFocalYIdx)),
                            MediaDaoHolder.parseScrapeStatus(_stmt.getString(scrapeStatusIdx)),
                            _stmt.isNull(scopeIdIdx) ? null : _stmt.getString(scopeIdIdx),
                            ((int) _stmt.getLong(isHiddenIdx)) != 0,
                            _stmt.isNull(actorsJsonIdx) ? null : _stmt.getString(actorsJsonIdx),
                            _stmt.isNull(directorsJsonIdx) ? null : _stmt.getString(directorsJsonIdx)));
                }
                // At most limit entries, already sorted by title.
                return _result;
            } finally {
                // Closes the statement before the outer catch sees any exception.
                _stmt.close();
            }
        } catch (Throwable ex) {
            // Rethrows, as is, any Throwable from the cast, the null check, preparing, binding,
            // reading or closing. sneakyThrow never returns normally; the throw keyword here only
            // satisfies the compiler's need for a statement that ends the method.
            throw sneakyThrow(ex);
        }
    }

    /**
     * The single entry point. It dispatches on kind and casts the untyped argument to
     * DatabaseConnection inside each branch. The return type varies with kind: Unit for 0, an
     * ArrayList of MediaEntity for 1 to 4, and a MediaSourceEntity or null for 5 and for values
     * outside 0 to 5. The surrounding try is what lets the checked exceptions of the helpers pass
     * through a method with no throws clause.
     */
    @Override
    public final Object invoke(Object _connection) {
        try {
        // Each case returns directly, so no branch falls through into the next.
        switch (this.kind) {
            case 0:
                {
                    // The kind-0 constructor's value, count and scope become syncStatus, tmdbId
                    // and mediaType.
                    String syncStatus = this.value;
                    int tmdbId = this.count;
                    String mediaType = this.scope;
                    DatabaseConnection _connection2 = (DatabaseConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection2, "_connection");
                    // Updates every favorites row that matches both tmdbId and mediaType. If none
                    // match, nothing changes and no error is raised; if several match, all of them
                    // get the new status.
                    DatabaseCursor _stmt = _connection2.prepare("UPDATE favorites SET syncStatus = ? WHERE tmdbId = ? AND mediaType = ?");
                    try {
                        _stmt.bindText(1, syncStatus);
                        _stmt.bindLong(2, tmdbId);
                        _stmt.bindText(3, mediaType);
                        // A single step executes the UPDATE. Its return value is ignored, so this
                        // result does not tell the caller how many rows changed.
                        _stmt.moveToNext();
                        // Unit.INSTANCE gives this branch a non-null result like the query
                        // branches.
                        return Unit.INSTANCE;
                    } finally {
                        // Closes the update statement whether it succeeded or threw.
                        _stmt.close();
                    }
                }
            // Kind 1 is the actor counterpart of searchByDirector, written inline. The same three
            // tests run against actorsJson, with value as the query, scope as the optional source
            // id and count as the limit.
            case 1:
                {
                    String _query = this.value;
                    int _limit = this.count;
                    DatabaseConnection _connection3 = (DatabaseConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection3, "_connection");
                    // Only rows with non-null actorsJson whose lowered text contains "name" and
                    // the lowered query pass. Hidden rows are excluded before the title sort and
                    // the LIMIT.
                    DatabaseCursor _stmt2 = _connection3.prepare("\n        SELECT * FROM media\n        WHERE actorsJson IS NOT NULL\n        AND isHidden = 0\n        AND LOWER(actorsJson) LIKE '%\"name\"%'\n        AND LOWER(actorsJson) LIKE '%' || LOWER(?) || '%'\n        AND (? IS NULL OR sourceId = ?)\n        ORDER BY title ASC\n        LIMIT ?\n    ");
                    try {
                        // Parameter 1 is the actor query. Parameters 2 and 3 both receive scope,
                        // or NULL for both when scope is null, in which case every source
                        // qualifies. The two slots must carry the same value, as in
                        // searchByDirector.
                        _stmt2.bindText(1, _query);
                        String _sourceId = this.scope;
                        if (_sourceId == null) {
                            _stmt2.bindNull(2);
                        } else {
                            _stmt2.bindText(2, _sourceId);
                        }
                        if (_sourceId == null) {
                            _stmt2.bindNull(3);
                        } else {
                            _stmt2.bindText(3, _sourceId);
                        }
                        // Limit goes last, as parameter 4.
                        _stmt2.bindLong(4, _limit);
                        // The same column lookups and row mapping as the other media searches;
                        // they are computed once, before the first row.
                        int localPathIdx = c0_2.z(_stmt2, "localPath");
                        int sourceIdIdx = c0_2.z(_stmt2, "sourceId");
                        int titleIdx = c0_2.z(_stmt2, "title");
                        int yearIdx = c0_2.z(_stmt2, "year");
                        int tmdbIdIdx = c0_2.z(_stmt2, "tmdbId");
                        int imdbIdIdx = c0_2.z(_stmt2, "imdbId");
                        int tvdbIdIdx = c0_2.z(_stmt2, "tvdbId");
                        int mediaTypeIdx = c0_2.z(_stmt2, "mediaType");
                        int seriesNameIdx = c0_2.z(_stmt2, "seriesName");
                        int seasonNumberIdx = c0_2.z(_stmt2, "seasonNumber");
                        int episodeNumberIdx = c0_2.z(_stmt2, "episodeNumber");
                        int overviewIdx = c0_2.z(_stmt2, "overview");
                        int genresIdx = c0_2.z(_stmt2, "genres");
                        int posterPathIdx = c0_2.z(_stmt2, "posterPath");
                        int backdropPathIdx = c0_2.z(_stmt2, "backdropPath");
                        int logoPathIdx = c0_2.z(_stmt2, "logoPath");
                        int logoUrlIdx = c0_2.z(_stmt2, "logoUrl");
                        int stillPathIdx = c0_2.z(_stmt2, "stillPath");
                        int dateAddedIdx = c0_2.z(_stmt2, "dateAdded");
                        int lastScannedIdx = c0_2.z(_stmt2, "lastScanned");
                        int lastScrapeDateIdx = c0_2.z(_stmt2, "lastScrapeDate");
                        int sourceTypeIdx = c0_2.z(_stmt2, "sourceType");
                        int remoteUrlIdx = c0_2.z(_stmt2, "remoteUrl");
                        int parentPathIdx = c0_2.z(_stmt2, "parentPath");
                        int fileSizeIdx = c0_2.z(_stmt2, "fileSize");
                        int isDocumentaryIdx = c0_2.z(_stmt2, "isDocumentary");
                        int videoIdentityIdx = c0_2.z(_stmt2, "videoIdentity");
                        int audioIdentityIdx = c0_2.z(_stmt2, "audioIdentity");
                        int hdrIdentityIdx = c0_2.z(_stmt2, "hdrIdentity");
                        int remoteLastModifiedIdx = c0_2.z(_stmt2, "remoteLastModified");
                        int missingCountIdx = c0_2.z(_stmt2, "missingCount");
                        int imdbRatingIdx = c0_2.z(_stmt2, "imdbRating");
                        int metacriticScoreIdx = c0_2.z(_stmt2, "metacriticScore");
                        int rtTomatometerIdx = c0_2.z(_stmt2, "rtTomatometer");
                        int rtAudienceScoreIdx = c0_2.z(_stmt2, "rtAudienceScore");
                        int runtimeMinutesIdx = c0_2.z(_stmt2, "runtimeMinutes");
                        int taglineIdx = c0_2.z(_stmt2, "tagline");
                        int productionCompaniesJsonIdx = c0_2.z(_stmt2, "productionCompaniesJson");
                        int productionCountriesIdx = c0_2.z(_stmt2, "productionCountries");
                        int statusIdx = c0_2.z(_stmt2, "status");
                        int originalLanguageIdx = c0_2.z(_stmt2, "originalLanguage");
                        int trailersJsonIdx = c0_2.z(_stmt2, "trailersJson");
                        int omdbSyncDateIdx = c0_2.z(_stmt2, "omdbSyncDate");
                        int tmdbRatingIdx = c0_2.z(_stmt2, "tmdbRating");
                        int tmdbVoteCountIdx = c0_2.z(_stmt2, "tmdbVoteCount");
                        int tmdbSyncDateIdx = c0_2.z(_stmt2, "tmdbSyncDate");
                        int hasBackdropIdx = c0_2.z(_stmt2, "hasBackdrop");
                        int backdropFocalXIdx = c0_2.z(_stmt2, "backdropFocalX");
                        int backdropFocalYIdx = c0_2.z(_stmt2, "backdropFocalY");
                        int scrapeStatusIdx = c0_2.z(_stmt2, "scrapeStatus");
                        int scopeIdIdx = c0_2.z(_stmt2, "scopeId");
                        int isHiddenIdx = c0_2.z(_stmt2, "isHidden");
                        int actorsJsonIdx = c0_2.z(_stmt2, "actorsJson");
                        int directorsJsonIdx = c0_2.z(_stmt2, "directorsJson");
                        // Empty when no actor text matches.
                        ArrayList<MediaEntity> _result2 = new ArrayList<>();
                        // One MediaEntity is appended per matching row, in the title order the SQL
                        // produced.
                        while (_stmt2.moveToNext()) {
                            String localPath2 = _stmt2.getString(localPathIdx);
                            String sourceId2 = _stmt2.getString(sourceIdIdx);
                            String title2 = _stmt2.getString(titleIdx);
                            Integer year2 = _stmt2.isNull(yearIdx) ? null : Integer.valueOf((int) _stmt2.getLong(yearIdx));
                            Integer tmdbId2 = _stmt2.isNull(tmdbIdIdx) ? null : Integer.valueOf((int) _stmt2.getLong(tmdbIdIdx));
                            String imdbId2 = _stmt2.isNull(imdbIdIdx) ? null : _stmt2.getString(imdbIdIdx);
                            Integer tvdbId2 = _stmt2.isNull(tvdbIdIdx) ? null : Integer.valueOf((int) _stmt2.getLong(tvdbIdIdx));
                            String mediaType2 = _stmt2.getString(mediaTypeIdx);
                            String seriesName2 = _stmt2.isNull(seriesNameIdx) ? null : _stmt2.getString(seriesNameIdx);
                            Integer seasonNumber2 = _stmt2.isNull(seasonNumberIdx) ? null : Integer.valueOf((int) _stmt2.getLong(seasonNumberIdx));
                            Integer episodeNumber2 = _stmt2.isNull(episodeNumberIdx) ? null : Integer.valueOf((int) _stmt2.getLong(episodeNumberIdx));
                            String overview2 = _stmt2.isNull(overviewIdx) ? null : _stmt2.getString(overviewIdx);
                            String genres2 = _stmt2.isNull(genresIdx) ? null : _stmt2.getString(genresIdx);
                            String posterPath2 = _stmt2.isNull(posterPathIdx) ? null : _stmt2.getString(posterPathIdx);
                            String backdropPath2 = _stmt2.isNull(backdropPathIdx) ? null : _stmt2.getString(backdropPathIdx);
                            String logoPath2 = _stmt2.isNull(logoPathIdx) ? null : _stmt2.getString(logoPathIdx);
                            String logoUrl2 = _stmt2.isNull(logoUrlIdx) ? null : _stmt2.getString(logoUrlIdx);
                            String stillPath2 = _stmt2.isNull(stillPathIdx) ? null : _stmt2.getString(stillPathIdx);
                            long dateAdded2 = _stmt2.getLong(dateAddedIdx);
                            long lastScanned2 = _stmt2.getLong(lastScannedIdx);
                            Long lastScrapeDate2 = _stmt2.isNull(lastScrapeDateIdx) ? null : Long.valueOf(_stmt2.getLong(lastScrapeDateIdx));
                            // Same SourceType conversion as the other media mappings.
                            SourceType sourceType2 = PlayerUtils.parseLinkTarget(_stmt2.getString(sourceTypeIdx));
                            String remoteUrl2 = _stmt2.isNull(remoteUrlIdx) ? null : _stmt2.getString(remoteUrlIdx);
                            String parentPath2 = _stmt2.isNull(parentPathIdx) ? null : _stmt2.getString(parentPathIdx);
                            long fileSize2 = _stmt2.getLong(fileSizeIdx);
                            // Nonzero means documentary, as elsewhere in this class.
                            boolean isDocumentary2 = ((int) _stmt2.getLong(isDocumentaryIdx)) != 0;
                            String videoIdentity2 = _stmt2.isNull(videoIdentityIdx) ? null : _stmt2.getString(videoIdentityIdx);
                            String audioIdentity2 = _stmt2.isNull(audioIdentityIdx) ? null : _stmt2.getString(audioIdentityIdx);
                            String hdrIdentity2 = _stmt2.isNull(hdrIdentityIdx) ? null : _stmt2.getString(hdrIdentityIdx);
                            // Positional arguments in MediaEntity's order; a column change in
                            // media means editing this call too.
                            _result2.add(new MediaEntity(
                                    localPath2,
                                    sourceId2,
                                    title2,
                                    year2,
                                    tmdbId2,
                                    imdbId2,
                                    tvdbId2,
                                    mediaType2,
                                    seriesName2,
                                    seasonNumber2,
                                    episodeNumber2,
                                    overview2,
                                    genres2,
                                    posterPath2,
                                    backdropPath2,
                                    logoPath2,
                                    logoUrl2,
                                    stillPath2,
                                    dateAdded2,
                                    lastScanned2,
                                    lastScrapeDate2,
                                    sourceType2,
                                    remoteUrl2,
                                    parentPath2,
                                    fileSize2,
                                    isDocumentary2,
                                    videoIdentity2,
                                    audioIdentity2,
                                    hdrIdentity2,
                                    _stmt2.isNull(remoteLastModifiedIdx) ? null : Long.valueOf(_stmt2.getLong(remoteLastModifiedIdx)),
                                    (int) _stmt2.getLong(missingCountIdx),
                                    _stmt2.isNull(imdbRatingIdx) ? null : Float.valueOf((float) _stmt2.getDouble(imdbRatingIdx)),
                                    _stmt2.isNull(metacriticScoreIdx) ? null : Integer.valueOf((int) _stmt2.getLong(metacriticScoreIdx)),
                                    _stmt2.isNull(rtTomatometerIdx) ? null : Integer.valueOf((int) _stmt2.getLong(rtTomatometerIdx)),
                                    _stmt2.isNull(rtAudienceScoreIdx) ? null : Integer.valueOf((int) _stmt2.getLong(rtAudienceScoreIdx)),
                                    _stmt2.isNull(runtimeMinutesIdx) ? null : Integer.valueOf((int) _stmt2.getLong(runtimeMinutesIdx)),
                                    _stmt2.isNull(taglineIdx) ? null : _stmt2.getString(taglineIdx),
                                    _stmt2.isNull(productionCompaniesJsonIdx) ? null : _stmt2.getString(productionCompaniesJsonIdx),
                                    _stmt2.isNull(productionCountriesIdx) ? null : _stmt2.getString(productionCountriesIdx),
                                    _stmt2.isNull(statusIdx) ? null : _stmt2.getString(statusIdx),
                                    _stmt2.isNull(originalLanguageIdx) ? null : _stmt2.getString(originalLanguageIdx),
                                    _stmt2.isNull(trailersJsonIdx) ? null : _stmt2.getString(trailersJsonIdx),
                                    _stmt2.isNull(omdbSyncDateIdx) ? null : Long.valueOf(_stmt2.getLong(omdbSyncDateIdx)),
                                    _stmt2.isNull(tmdbRatingIdx) ? null : Float.valueOf((float) _stmt2.getDouble(tmdbRatingIdx)),
                                    _stmt2.isNull(tmdbVoteCountIdx) ? null : Integer.valueOf((int) _stmt2.getLong(tmdbVoteCountIdx)),
                                    _stmt2.isNull(tmdbSyncDateIdx) ? null : Long.valueOf(_stmt2.getLong(tmdbSyncDateIdx)),
                                    ((int) _stmt2.getLong(hasBackdropIdx)) != 0,
                                    _stmt2.isNull(backdropFocalXIdx) ? null : Integer.valueOf((int) _stmt2.getLong(backdropFocalXIdx)),
                                    _stmt2.isNull(backdropFocalYIdx) ? null : Integer.valueOf((int) _stmt2.getLong(backdropFocalYIdx)),
                                    MediaDaoHolder.parseScrapeStatus(_stmt2.getString(scrapeStatusIdx)),
                                    _stmt2.isNull(scopeIdIdx) ? null : _stmt2.getString(scopeIdIdx),
                                    ((int) _stmt2.getLong(isHiddenIdx)) != 0,
                                    _stmt2.isNull(actorsJsonIdx) ? null : _stmt2.getString(actorsJsonIdx),
                                    _stmt2.isNull(directorsJsonIdx) ? null : _stmt2.getString(directorsJsonIdx)));
                        }
                        // The list of matching actors' media, at most count entries.
                        return _result2;
                    } finally {
                        // Closes the actor statement on every exit from the try.
                        _stmt2.close();
                    }
                }
            // Kinds 2 to 4 delegate to the private helpers above. Exceptions they throw reach the
            // catch at the end of this method.
            case 2:
                return searchMedia(_connection);
            case 3:
                return searchByTitle(_connection);
            case 4:
                return searchByDirector(_connection);
            case 5:
                {
                    String host = this.value;
                    int port = this.count;
                    String share = this.scope;
                    DatabaseConnection _connection4 = (DatabaseConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection4, "_connection");
                    DatabaseCursor _stmt3 = _connection4.prepare("\n        SELECT * FROM media_sources \n        WHERE type = 'SMB' \n        AND LOWER(baseUrl) = LOWER('smb://' || ? || ':' || ? || '/' || ?)\n        LIMIT 1\n    ");
                    try {
                        // Positional: host, port, share.
                        _stmt3.bindText(1, host);
                        _stmt3.bindLong(2, port);
                        _stmt3.bindText(3, share);
                        // These lookups run once, for the single row that may follow.
                        int _columnIndexOfid = c0_2.z(_stmt3, "id");
                        int _columnIndexOfname = c0_2.z(_stmt3, "name");
                        int _columnIndexOftype = c0_2.z(_stmt3, "type");
                        int _columnIndexOfbaseUrl = c0_2.z(_stmt3, "baseUrl");
                        int _columnIndexOfnormalizedPath = c0_2.z(_stmt3, "normalizedPath");
                        int _columnIndexOfcredentials = c0_2.z(_stmt3, "credentials");
                        int _columnIndexOfdateAdded = c0_2.z(_stmt3, "dateAdded");
                        int _columnIndexOflastScanned = c0_2.z(_stmt3, "lastScanned");
                        int _columnIndexOfitemCount = c0_2.z(_stmt3, "itemCount");
                        int _columnIndexOfscrapedCount = c0_2.z(_stmt3, "scrapedCount");
                        int _columnIndexOfscrapingStatus = c0_2.z(_stmt3, "scrapingStatus");
                        int _columnIndexOfmigrationVersion = c0_2.z(_stmt3, "migrationVersion");
                        int _columnIndexOflastErrorCode = c0_2.z(_stmt3, "lastErrorCode");
                        int _columnIndexOflastErrorMsg = c0_2.z(_stmt3, "lastErrorMsg");
                        // Stays null when no source matches, and null is then what invoke returns.
                        MediaSourceEntity _result3 = null;
                        // An if, not a while: only the first row is read, in line with LIMIT 1.
                        if (_stmt3.moveToNext()) {
                            String id2 = _stmt3.getString(_columnIndexOfid);
                            String name2 = _stmt3.getString(_columnIndexOfname);
                            // The type text goes through the same PlayerUtils.parseLinkTarget
                            // converter used for media rows.
                            SourceType type2 = PlayerUtils.parseLinkTarget(_stmt3.getString(_columnIndexOftype));
                            String baseUrl2 = _stmt3.getString(_columnIndexOfbaseUrl);
                            String normalizedPath2 = _stmt3.getString(_columnIndexOfnormalizedPath);
                            // credentials, lastScanned and lastErrorMsg are the nullable columns
                            // here. id, name, type, baseUrl and normalizedPath are read as always
                            // present.
                            String credentials2 = _stmt3.isNull(_columnIndexOfcredentials) ? null : _stmt3.getString(_columnIndexOfcredentials);
                            long dateAdded3 = _stmt3.getLong(_columnIndexOfdateAdded);
                            Long lastScanned3 = _stmt3.isNull(_columnIndexOflastScanned) ? null : Long.valueOf(_stmt3.getLong(_columnIndexOflastScanned));
                            // Counters and status codes are stored as integers and narrowed to int
                            // by cast.
                            int itemCount = (int) _stmt3.getLong(_columnIndexOfitemCount);
                            int scrapedCount = (int) _stmt3.getLong(_columnIndexOfscrapedCount);
                            int scrapingStatus = (int) _stmt3.getLong(_columnIndexOfscrapingStatus);
                            int migrationVersion = (int) _stmt3.getLong(_columnIndexOfmigrationVersion);
                            int lastErrorCode = (int) _stmt3.getLong(_columnIndexOflastErrorCode);
                            String _tmpLastErrorMsg = _stmt3.isNull(_columnIndexOflastErrorMsg) ? null : _stmt3.getString(_columnIndexOflastErrorMsg);
                            // Positional arguments follow MediaSourceEntity's parameter order.
                            // Reordering fields in that entity means updating this call and the
                            // matching one in the default branch.
                            _result3 = new MediaSourceEntity(
                                    id2,
                                    name2,
                                    type2,
                                    baseUrl2,
                                    normalizedPath2,
                                    credentials2,
                                    dateAdded3,
                                    lastScanned3,
                                    itemCount,
                                    scrapedCount,
                                    scrapingStatus,
                                    migrationVersion,
                                    lastErrorCode,
                                    _tmpLastErrorMsg);
                        }
                        // Either the single matched source or null.
                        return _result3;
                    } finally {
                        // Closes the lookup statement whether a row was found or not.
                        _stmt3.close();
                    }
                }
            default:
                {
                    String host = this.value;
                    int port = this.count;
                    String share = this.scope;
                    DatabaseConnection _connection5 = (DatabaseConnection) _connection;
                    Intrinsics.checkNotNullParameter(_connection5, "_connection");
                    DatabaseCursor _stmt4 = _connection5.prepare("\n        SELECT * FROM media_sources \n        WHERE type = 'SMB' \n        AND baseUrl = 'smb://' || ? || ':' || ? || '/' || ?\n        LIMIT 1\n    ");
                    try {
                        // Same positional order as kind 5: host, port, share.
                        _stmt4.bindText(1, host);
                        _stmt4.bindLong(2, port);
                        _stmt4.bindText(3, share);
                        // These lookups are computed once, before the single row is read.
                        int _columnIndexOfid2 = c0_2.z(_stmt4, "id");
                        int _columnIndexOfname2 = c0_2.z(_stmt4, "name");
                        int _columnIndexOftype2 = c0_2.z(_stmt4, "type");
                        int _columnIndexOfbaseUrl2 = c0_2.z(_stmt4, "baseUrl");
                        int _columnIndexOfnormalizedPath2 = c0_2.z(_stmt4, "normalizedPath");
                        int _columnIndexOfcredentials2 = c0_2.z(_stmt4, "credentials");
                        int _columnIndexOfdateAdded2 = c0_2.z(_stmt4, "dateAdded");
                        int _columnIndexOflastScanned2 = c0_2.z(_stmt4, "lastScanned");
                        int _columnIndexOfitemCount2 = c0_2.z(_stmt4, "itemCount");
                        int _columnIndexOfscrapedCount2 = c0_2.z(_stmt4, "scrapedCount");
                        int _columnIndexOfscrapingStatus2 = c0_2.z(_stmt4, "scrapingStatus");
                        int _columnIndexOfmigrationVersion2 = c0_2.z(_stmt4, "migrationVersion");
                        int _columnIndexOflastErrorCode2 = c0_2.z(_stmt4, "lastErrorCode");
                        int _columnIndexOflastErrorMsg2 = c0_2.z(_stmt4, "lastErrorMsg");
                        // Null unless a row matches exactly.
                        MediaSourceEntity _result4 = null;
                        // Reads at most one row, matching LIMIT 1.
                        if (_stmt4.moveToNext()) {
                            String id3 = _stmt4.getString(_columnIndexOfid2);
                            String name3 = _stmt4.getString(_columnIndexOfname2);
                            SourceType type3 = PlayerUtils.parseLinkTarget(_stmt4.getString(_columnIndexOftype2));
                            String baseUrl3 = _stmt4.getString(_columnIndexOfbaseUrl2);
                            String normalizedPath3 = _stmt4.getString(_columnIndexOfnormalizedPath2);
                            String credentials3 = _stmt4.isNull(_columnIndexOfcredentials2) ? null : _stmt4.getString(_columnIndexOfcredentials2);
                            long dateAdded4 = _stmt4.getLong(_columnIndexOfdateAdded2);
                            Long lastScanned4 = _stmt4.isNull(_columnIndexOflastScanned2) ? null : Long.valueOf(_stmt4.getLong(_columnIndexOflastScanned2));
                            int itemCount2 = (int) _stmt4.getLong(_columnIndexOfitemCount2);
                            int scrapedCount2 = (int) _stmt4.getLong(_columnIndexOfscrapedCount2);
                            int scrapingStatus2 = (int) _stmt4.getLong(_columnIndexOfscrapingStatus2);
                            int migrationVersion2 = (int) _stmt4.getLong(_columnIndexOfmigrationVersion2);
                            int lastErrorCode2 = (int) _stmt4.getLong(_columnIndexOflastErrorCode2);
                            String _tmpLastErrorMsg2 = _stmt4.isNull(_columnIndexOflastErrorMsg2) ? null : _stmt4.getString(_columnIndexOflastErrorMsg2);
                            _result4 = new MediaSourceEntity(
                                    id3,
                                    name3,
                                    type3,
                                    baseUrl3,
                                    normalizedPath3,
                                    credentials3,
                                    dateAdded4,
                                    lastScanned4,
                                    itemCount2,
                                    scrapedCount2,
                                    scrapingStatus2,
                                    migrationVersion2,
                                    lastErrorCode2,
                                    _tmpLastErrorMsg2);
                        }
                        // Either the exactly matched source or null.
                        return _result4;
                    } finally {
                        // Closes the statement on every exit.
                        _stmt4.close();
                    }
                }
        }

        } catch (Throwable ex) {
            // Catches everything thrown by any branch, including the checked exceptions declared
            // by the helper methods, and rethrows it without wrapping, so callers see the original
            // exception type.
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable unchanged without declaring it as checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
        // is. Java infers T as RuntimeException at the call sites, which is why invoke needs no
        // throws clause.
        throw (T) thrown;
    }
}
