/*
 * Loads at most one visible media row for a TMDB id, limited to series-like or movie-like types by
 * a flag, and maps it to a MediaEntity, or to null when nothing matches. It runs as a Function1 on
 * a DatabaseConnection. invoke prepares the statement, binds the id and flag, looks up every
 * column position, reads the first row if there is one and closes the statement on every exit.
 * Local sources win over other sources, and among equals the newest dateAdded wins.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaEntity;

import app.playback.PlayerUtils;
import app.scan.ScrapeStatus;
import app.scan.SourceType;
import checks.NullChecks;
import database.DatabaseConnection;
import database.DatabaseCursor;
import kotlin.jvm.functions.Function1;

public final class MediaByTmdbIdQuery implements Function1 {
    /**
     * Fixed at construction; each invoke binds the same id and flag, so one instance always runs
     * the same query.
     */
    public final int tmdbId;
    public final boolean isSeries;

    public MediaByTmdbIdQuery(int tmdbId, boolean isSeries, MediaDaoHolder mediaDaoHolder) {
        this.tmdbId = tmdbId;
        this.isSeries = isSeries;
    }

    @Override
    public final Object invoke(Object _connection) {
        // Widened to long because every binding below goes through bindLong; no value changes.
        long _tmpTmdbId = (long) this.tmdbId;
        // The SQL compares the flag with 1 and 0, so the boolean becomes exactly one of those
        // numbers.
        int _tmpIsSeries = this.isSeries ? 1 : 0;
        DatabaseConnection _connection_1 = (DatabaseConnection) _connection;
        NullChecks.checkNotNullParameter("_connection", _connection_1);
        // A row qualifies when its tmdbId matches, isHidden is 0 and its mediaType falls in the
        // group the flag picks: flag 1 accepts tv, series and episode, and flag 0 accepts movie
        // and video. The CASE puts LOCAL rows ahead of all others, dateAdded DESC puts newer rows
        // first, and LIMIT 1 keeps only the top row. For example, if a remote row added at 200 and
        // a LOCAL row added at 100 both match, the LOCAL row is returned although it is older.
        DatabaseCursor _stmt = _connection_1.prepare("SELECT * FROM media WHERE tmdbId = ? AND isHidden = 0\n        AND ((? = 1 AND mediaType IN ('tv','series','episode'))\n          OR (? = 0 AND mediaType IN ('movie','video')))\n        ORDER BY CASE WHEN sourceType = 'LOCAL' THEN 0 ELSE 1 END, dateAdded DESC LIMIT 1");
        try {
            // Parameter positions start at 1 and follow the order of the question marks in the
            // SQL.
            _stmt.bindLong(1, _tmpTmdbId);
            // The series flag is bound to both mediaType branches of the query.
            long _tmpIsSeries_1 = (long) _tmpIsSeries;
            // With flag 1 the second test reads 1 = 0 and fails, and with flag 0 the first test
            // fails, so at most one mediaType group applies.
            _stmt.bindLong(2, _tmpIsSeries_1);
            _stmt.bindLong(3, _tmpIsSeries_1);
            // All positions are taken before moveToNext, once per call, and every getter below
            // uses them instead of fixed numbers.
            int _columnIndexOfLocalPath = kotlin.reflect.c0_2.z(_stmt, "localPath");
            int _columnIndexOfSourceId = kotlin.reflect.c0_2.z(_stmt, "sourceId");
            int _columnIndexOfTitle = kotlin.reflect.c0_2.z(_stmt, "title");
            int _columnIndexOfYear = kotlin.reflect.c0_2.z(_stmt, "year");
            int _columnIndexOfTmdbId = kotlin.reflect.c0_2.z(_stmt, "tmdbId");
            int _columnIndexOfImdbId = kotlin.reflect.c0_2.z(_stmt, "imdbId");
            int _columnIndexOfTvdbId = kotlin.reflect.c0_2.z(_stmt, "tvdbId");
            int _columnIndexOfMediaType = kotlin.reflect.c0_2.z(_stmt, "mediaType");
            int _columnIndexOfSeriesName = kotlin.reflect.c0_2.z(_stmt, "seriesName");
            int _columnIndexOfSeasonNumber = kotlin.reflect.c0_2.z(_stmt, "seasonNumber");
            int _columnIndexOfEpisodeNumber = kotlin.reflect.c0_2.z(_stmt, "episodeNumber");
            int _columnIndexOfOverview = kotlin.reflect.c0_2.z(_stmt, "overview");
            int _columnIndexOfGenres = kotlin.reflect.c0_2.z(_stmt, "genres");
            int _columnIndexOfPosterPath = kotlin.reflect.c0_2.z(_stmt, "posterPath");
            int _columnIndexOfBackdropPath = kotlin.reflect.c0_2.z(_stmt, "backdropPath");
            int _columnIndexOfLogoPath = kotlin.reflect.c0_2.z(_stmt, "logoPath");
            int _columnIndexOfLogoUrl = kotlin.reflect.c0_2.z(_stmt, "logoUrl");
            int _columnIndexOfStillPath = kotlin.reflect.c0_2.z(_stmt, "stillPath");
            int _columnIndexOfDateAdded = kotlin.reflect.c0_2.z(_stmt, "dateAdded");
            int _columnIndexOfLastScanned = kotlin.reflect.c0_2.z(_stmt, "lastScanned");
            int _columnIndexOfLastScrapeDate = kotlin.reflect.c0_2.z(_stmt, "lastScrapeDate");
            int _columnIndexOfSourceType = kotlin.reflect.c0_2.z(_stmt, "sourceType");
            int _columnIndexOfRemoteUrl = kotlin.reflect.c0_2.z(_stmt, "remoteUrl");
            int _columnIndexOfParentPath = kotlin.reflect.c0_2.z(_stmt, "parentPath");
            int _columnIndexOfFileSize = kotlin.reflect.c0_2.z(_stmt, "fileSize");
            int _columnIndexOfIsDocumentary = kotlin.reflect.c0_2.z(_stmt, "isDocumentary");
            int _columnIndexOfVideoIdentity = kotlin.reflect.c0_2.z(_stmt, "videoIdentity");
            int _columnIndexOfAudioIdentity = kotlin.reflect.c0_2.z(_stmt, "audioIdentity");
            int _columnIndexOfHdrIdentity = kotlin.reflect.c0_2.z(_stmt, "hdrIdentity");
            int _columnIndexOfRemoteLastModified = kotlin.reflect.c0_2.z(_stmt, "remoteLastModified");
            int _columnIndexOfMissingCount = kotlin.reflect.c0_2.z(_stmt, "missingCount");
            int _columnIndexOfImdbRating = kotlin.reflect.c0_2.z(_stmt, "imdbRating");
            int _columnIndexOfMetacriticScore = kotlin.reflect.c0_2.z(_stmt, "metacriticScore");
            int _columnIndexOfRtTomatometer = kotlin.reflect.c0_2.z(_stmt, "rtTomatometer");
            int _columnIndexOfRtAudienceScore = kotlin.reflect.c0_2.z(_stmt, "rtAudienceScore");
            int _columnIndexOfRuntimeMinutes = kotlin.reflect.c0_2.z(_stmt, "runtimeMinutes");
            int _columnIndexOfTagline = kotlin.reflect.c0_2.z(_stmt, "tagline");
            int _columnIndexOfProductionCompaniesJson = kotlin.reflect.c0_2.z(_stmt, "productionCompaniesJson");
            int _columnIndexOfProductionCountries = kotlin.reflect.c0_2.z(_stmt, "productionCountries");
            int _columnIndexOfStatus = kotlin.reflect.c0_2.z(_stmt, "status");
            int _columnIndexOfOriginalLanguage = kotlin.reflect.c0_2.z(_stmt, "originalLanguage");
            int _columnIndexOfTrailersJson = kotlin.reflect.c0_2.z(_stmt, "trailersJson");
            int _columnIndexOfOmdbSyncDate = kotlin.reflect.c0_2.z(_stmt, "omdbSyncDate");
            int _columnIndexOfTmdbRating = kotlin.reflect.c0_2.z(_stmt, "tmdbRating");
            int _columnIndexOfTmdbVoteCount = kotlin.reflect.c0_2.z(_stmt, "tmdbVoteCount");
            int _columnIndexOfTmdbSyncDate = kotlin.reflect.c0_2.z(_stmt, "tmdbSyncDate");
            int _columnIndexOfHasBackdrop = kotlin.reflect.c0_2.z(_stmt, "hasBackdrop");
            int _columnIndexOfBackdropFocalX = kotlin.reflect.c0_2.z(_stmt, "backdropFocalX");
            int _columnIndexOfBackdropFocalY = kotlin.reflect.c0_2.z(_stmt, "backdropFocalY");
            int _columnIndexOfScrapeStatus = kotlin.reflect.c0_2.z(_stmt, "scrapeStatus");
            int _columnIndexOfScopeId = kotlin.reflect.c0_2.z(_stmt, "scopeId");
            int _columnIndexOfIsHidden = kotlin.reflect.c0_2.z(_stmt, "isHidden");
            int _columnIndexOfActorsJson = kotlin.reflect.c0_2.z(_stmt, "actorsJson");
            int _columnIndexOfDirectorsJson = kotlin.reflect.c0_2.z(_stmt, "directorsJson");
            // Stays null unless a row is read, which is the value callers get when nothing
            // matches.
            MediaEntity _result;
            // A single moveToNext suffices because LIMIT 1 allows at most one row.
            if (_stmt.moveToNext()) {
                // localPath, sourceId, title and mediaType are read with no isNull test, unlike
                // the optional text columns, so they are treated as always present.
                String _tmpLocalPath = _stmt.getString(_columnIndexOfLocalPath);
                String _tmpSourceId = _stmt.getString(_columnIndexOfSourceId);
                String _tmpTitle = _stmt.getString(_columnIndexOfTitle);
                // Optional numbers test isNull first, so SQL NULL becomes Java null instead of 0.
                // The long is then narrowed to int, which wraps values outside int range:
                // 3000000000 would come back as -1294967296.
                Integer _tmpYear = _stmt.isNull(_columnIndexOfYear) ? null : (int) _stmt.getLong(_columnIndexOfYear);
                Integer _tmpTmdbId_1 = _stmt.isNull(_columnIndexOfTmdbId) ? null : (int) _stmt.getLong(_columnIndexOfTmdbId);
                // Optional text columns map SQL NULL to Java null by testing isNull before
                // getString.
                String _tmpImdbId = _stmt.isNull(_columnIndexOfImdbId) ? null : _stmt.getString(_columnIndexOfImdbId);
                Integer _tmpTvdbId = _stmt.isNull(_columnIndexOfTvdbId) ? null : (int) _stmt.getLong(_columnIndexOfTvdbId);
                String _tmpMediaType = _stmt.getString(_columnIndexOfMediaType);
                String _tmpSeriesName = _stmt.isNull(_columnIndexOfSeriesName) ? null : _stmt.getString(_columnIndexOfSeriesName);
                Integer _tmpSeasonNumber = _stmt.isNull(_columnIndexOfSeasonNumber) ? null : (int) _stmt.getLong(_columnIndexOfSeasonNumber);
                Integer _tmpEpisodeNumber = _stmt.isNull(_columnIndexOfEpisodeNumber) ? null : (int) _stmt.getLong(_columnIndexOfEpisodeNumber);
                String _tmpOverview = _stmt.isNull(_columnIndexOfOverview) ? null : _stmt.getString(_columnIndexOfOverview);
                String _tmpGenres = _stmt.isNull(_columnIndexOfGenres) ? null : _stmt.getString(_columnIndexOfGenres);
                String _tmpPosterPath = _stmt.isNull(_columnIndexOfPosterPath) ? null : _stmt.getString(_columnIndexOfPosterPath);
                String _tmpBackdropPath = _stmt.isNull(_columnIndexOfBackdropPath) ? null : _stmt.getString(_columnIndexOfBackdropPath);
                String _tmpLogoPath = _stmt.isNull(_columnIndexOfLogoPath) ? null : _stmt.getString(_columnIndexOfLogoPath);
                String _tmpLogoUrl = _stmt.isNull(_columnIndexOfLogoUrl) ? null : _stmt.getString(_columnIndexOfLogoUrl);
                String _tmpStillPath = _stmt.isNull(_columnIndexOfStillPath) ? null : _stmt.getString(_columnIndexOfStillPath);
                // dateAdded and lastScanned have no null test and are kept as primitive long.
                long _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                long _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                Long _tmpLastScrapeDate = _stmt.isNull(_columnIndexOfLastScrapeDate) ? null : _stmt.getLong(_columnIndexOfLastScrapeDate);
                String _tmp = _stmt.getString(_columnIndexOfSourceType);
                // The stored text is turned into a SourceType by PlayerUtils.parseLinkTarget
                // before it reaches the entity.
                SourceType _tmpSourceType = PlayerUtils.parseLinkTarget(_tmp);
                String _tmpRemoteUrl = _stmt.isNull(_columnIndexOfRemoteUrl) ? null : _stmt.getString(_columnIndexOfRemoteUrl);
                String _tmpParentPath = _stmt.isNull(_columnIndexOfParentPath) ? null : _stmt.getString(_columnIndexOfParentPath);
                long _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                // Flags are stored as integers, and any nonzero value reads as true, so 2 gives
                // true just as 1 does; hasBackdrop and isHidden follow the same rule.
                boolean _tmpIsDocumentary = (int) _stmt.getLong(_columnIndexOfIsDocumentary) != 0;
                String _tmpVideoIdentity = _stmt.isNull(_columnIndexOfVideoIdentity) ? null : _stmt.getString(_columnIndexOfVideoIdentity);
                String _tmpAudioIdentity = _stmt.isNull(_columnIndexOfAudioIdentity) ? null : _stmt.getString(_columnIndexOfAudioIdentity);
                String _tmpHdrIdentity = _stmt.isNull(_columnIndexOfHdrIdentity) ? null : _stmt.getString(_columnIndexOfHdrIdentity);
                Long _tmpRemoteLastModified = _stmt.isNull(_columnIndexOfRemoteLastModified) ? null : _stmt.getLong(_columnIndexOfRemoteLastModified);
                // missingCount has no null test and is narrowed to int like the optional counts.
                int _tmpMissingCount = (int) _stmt.getLong(_columnIndexOfMissingCount);
                // Ratings are read as double and narrowed to float, which keeps about seven
                // significant digits; tmdbRating is handled the same way.
                Float _tmpImdbRating = _stmt.isNull(_columnIndexOfImdbRating) ? null : (float) _stmt.getDouble(_columnIndexOfImdbRating);
                Integer _tmpMetacriticScore = _stmt.isNull(_columnIndexOfMetacriticScore) ? null : (int) _stmt.getLong(_columnIndexOfMetacriticScore);
                Integer _tmpRtTomatometer = _stmt.isNull(_columnIndexOfRtTomatometer) ? null : (int) _stmt.getLong(_columnIndexOfRtTomatometer);
                Integer _tmpRtAudienceScore = _stmt.isNull(_columnIndexOfRtAudienceScore) ? null : (int) _stmt.getLong(_columnIndexOfRtAudienceScore);
                Integer _tmpRuntimeMinutes = _stmt.isNull(_columnIndexOfRuntimeMinutes) ? null : (int) _stmt.getLong(_columnIndexOfRuntimeMinutes);
                String _tmpTagline = _stmt.isNull(_columnIndexOfTagline) ? null : _stmt.getString(_columnIndexOfTagline);
                String _tmpProductionCompaniesJson = _stmt.isNull(_columnIndexOfProductionCompaniesJson) ? null : _stmt.getString(_columnIndexOfProductionCompaniesJson);
                String _tmpProductionCountries = _stmt.isNull(_columnIndexOfProductionCountries) ? null : _stmt.getString(_columnIndexOfProductionCountries);
                String _tmpStatus = _stmt.isNull(_columnIndexOfStatus) ? null : _stmt.getString(_columnIndexOfStatus);
                String _tmpOriginalLanguage = _stmt.isNull(_columnIndexOfOriginalLanguage) ? null : _stmt.getString(_columnIndexOfOriginalLanguage);
                String _tmpTrailersJson = _stmt.isNull(_columnIndexOfTrailersJson) ? null : _stmt.getString(_columnIndexOfTrailersJson);
                // Sync dates stay Long so that a missing date reaches the entity as null rather
                // than 0.
                Long _tmpOmdbSyncDate = _stmt.isNull(_columnIndexOfOmdbSyncDate) ? null : _stmt.getLong(_columnIndexOfOmdbSyncDate);
                Float _tmpTmdbRating = _stmt.isNull(_columnIndexOfTmdbRating) ? null : (float) _stmt.getDouble(_columnIndexOfTmdbRating);
                Integer _tmpTmdbVoteCount = _stmt.isNull(_columnIndexOfTmdbVoteCount) ? null : (int) _stmt.getLong(_columnIndexOfTmdbVoteCount);
                Long _tmpTmdbSyncDate = _stmt.isNull(_columnIndexOfTmdbSyncDate) ? null : _stmt.getLong(_columnIndexOfTmdbSyncDate);
                boolean _tmpHasBackdrop = (int) _stmt.getLong(_columnIndexOfHasBackdrop) != 0;
                // Focal points are optional integers, null when the column is NULL, narrowed from
                // long like the other counts.
                Integer _tmpBackdropFocalX = _stmt.isNull(_columnIndexOfBackdropFocalX) ? null : (int) _stmt.getLong(_columnIndexOfBackdropFocalX);
                Integer _tmpBackdropFocalY = _stmt.isNull(_columnIndexOfBackdropFocalY) ? null : (int) _stmt.getLong(_columnIndexOfBackdropFocalY);
                // scrapeStatus text has no isNull test and is converted by
                // MediaDaoHolder.toScrapeStatus.
                String _tmp_1 = _stmt.getString(_columnIndexOfScrapeStatus);
                ScrapeStatus _tmpScrapeStatus = MediaDaoHolder.toScrapeStatus(_tmp_1);
                // scopeId is optional text and may be null in the result.
                String _tmpScopeId = _stmt.isNull(_columnIndexOfScopeId) ? null : _stmt.getString(_columnIndexOfScopeId);
                boolean _tmpIsHidden = (int) _stmt.getLong(_columnIndexOfIsHidden) != 0;
                String _tmpActorsJson = _stmt.isNull(_columnIndexOfActorsJson) ? null : _stmt.getString(_columnIndexOfActorsJson);
                String _tmpDirectorsJson = _stmt.isNull(_columnIndexOfDirectorsJson) ? null : _stmt.getString(_columnIndexOfDirectorsJson);
                // Values are matched to the MediaEntity constructor by position only, so this
                // argument order must follow its parameter order. Swapping two arguments of the
                // same type, such as backdropFocalX and backdropFocalY, would still compile and
                // silently store them in the wrong fields.
                _result = new MediaEntity(_tmpLocalPath, _tmpSourceId, _tmpTitle, _tmpYear, _tmpTmdbId_1, _tmpImdbId, _tmpTvdbId, _tmpMediaType, _tmpSeriesName, _tmpSeasonNumber, _tmpEpisodeNumber, _tmpOverview, _tmpGenres, _tmpPosterPath, _tmpBackdropPath, _tmpLogoPath, _tmpLogoUrl, _tmpStillPath, _tmpDateAdded, _tmpLastScanned, _tmpLastScrapeDate, _tmpSourceType, _tmpRemoteUrl, _tmpParentPath, _tmpFileSize, _tmpIsDocumentary, _tmpVideoIdentity, _tmpAudioIdentity, _tmpHdrIdentity, _tmpRemoteLastModified, _tmpMissingCount, _tmpImdbRating, _tmpMetacriticScore, _tmpRtTomatometer, _tmpRtAudienceScore, _tmpRuntimeMinutes, _tmpTagline, _tmpProductionCompaniesJson, _tmpProductionCountries, _tmpStatus, _tmpOriginalLanguage, _tmpTrailersJson, _tmpOmdbSyncDate, _tmpTmdbRating, _tmpTmdbVoteCount, _tmpTmdbSyncDate, _tmpHasBackdrop, _tmpBackdropFocalX, _tmpBackdropFocalY, _tmpScrapeStatus, _tmpScopeId, _tmpIsHidden, _tmpActorsJson, _tmpDirectorsJson);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            // Runs on every exit after prepare: a return with a row, a return of null, or an
            // exception thrown while binding or reading, so the statement is not left open.
            _stmt.close();
        }
    }
}
