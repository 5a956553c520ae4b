/*
 * Runs one SQLite statement against the media, playback_history or media_sources tables, picked by
 * an integer opcode fixed when the object is built. It returns a mapped row object, a list of
 * rows, a single string, a completion marker, or the result of a follow-up call on the same
 * connection. invoke is the only entry point: it dispatches on opcode to one private method and
 * rethrows any failure unchecked. Each private method prepares its SQL, binds mediaKey and
 * sourceKey as text parameters, steps the statement, maps columns by name into entity objects, and
 * closes the statement in a finally block. All three fields are final, so one instance runs the
 * same statement with the same arguments each time it is invoked.
 */
package app.db.query;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import runtime.VoidResult;
import app.sqlite.Connection;
import app.sqlite.SqlStatement;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs one of the media database statements on a connection, chosen by {@code opcode},
 * with {@code mediaKey} and {@code sourceKey} bound as its arguments.
 *
 * Function registry:
 * - 0: Delete playback history by path and source
 * - 1: Get playback history by path and source
 * - 2: Increment missing count
 * - 3: Get media by path and source
 * - 4: Get visible media by path and source
 * - 5: Get parent remote URL
 * - 6: Get visible media by key
 * - 7: Hide missing items
 * - 8: Reset failed scraping
 * - 9: List media in path range
 * - 10: Delete media by path and source
 * - 11: Find first episode for series
 * - 12: Get media source by type and URL
 * - default: Get first media by path and source
 */
public final class MediaQueryFunction implements function.SingleArgFunction {

    /**
     * Selects which private method invoke runs. Values 0 to 12 each map to one statement, and any
     * other value, negative ones included, falls to the default single-row media lookup. It is
     * fixed at construction, so one instance serves one statement kind.
     */
    public final int opcode;
    /**
     * Text bound to the first SQL parameter of every statement here. Most methods compare it with
     * a path column (localPath or mediaPath). In opcodes 5 and 9 it is compared with sourceId, in
     * opcode 11 with seriesName, and in opcode 12 with the media source type.
     */
    public final String mediaKey;
    /**
     * Text bound to the second SQL parameter of every statement. In opcode 9 it also fills
     * parameters three to five, so one value there acts as the lower bound, the upper-bound
     * prefix, the equality target and the length reference of the path range.
     */
    public final String sourceKey;

    // The second argument is not used.
    public MediaQueryFunction(int opcode, Object owner, String mediaKey, String sourceKey) {
        // Only opcode and the two keys are kept, so instances built by either constructor behave
        // the same for the same three values.
        this.opcode = opcode;
        this.mediaKey = mediaKey;
        this.sourceKey = sourceKey;
    }

    /**
     * Stores the three values as given with no checks; a null key reaches the bindText calls
     * unchanged when invoke runs.
     */
    public MediaQueryFunction(int opcode, String mediaKey, String sourceKey) {
        this.opcode = opcode;
        this.mediaKey = mediaKey;
        this.sourceKey = sourceKey;
    }

    /**
     * The argument is cast to Connection inside each private method, not here, so an object of
     * another type fails with ClassCastException only once the chosen method runs; that exception
     * is rethrown through the catch below like any other.
     */
    @Override
    public final Object invoke(Object connection) {
        // The private methods declare throws Exception, but this method overrides one that does
        // not. Catching every Throwable here and rethrowing it unchecked lets the checked
        // exceptions from prepare, bind and step escape unchanged instead of being wrapped.
        try {
            // Each case returns directly, so no case falls through into the next. The branch
            // numbers here must match the numbers callers use when they build an instance, because
            // nothing else ties an opcode to its statement.
            switch (opcode) {
                case 0:
                    return delete(connection);
                case 1:
                    return findPlaybackHistory(connection);
                case 2:
                    return incrementMissingCount(connection);
                case 3:
                    return findMedia(connection);
                case 4:
                    return findVisibleMedia(connection);
                case 5:
                    return findParentRemoteUrl(connection);
                case 6:
                    return findVisibleMediaByKey(connection);
                case 7:
                    return hideMissingMedia(connection);
                case 8:
                    return resetFailedScrape(connection);
                case 9:
                    return listMediaInPathRange(connection);
                case 10:
                    return deleteMedia(connection);
                case 11:
                    return findFirstEpisode(connection);
                case 12:
                    return findMediaSource(connection);
                // Any opcode outside 0 to 12 ends here, so a mistyped opcode such as 13 silently
                // runs the default media lookup instead of failing.
                default:
                    return findFirstMedia(connection);
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so the throw keyword in front of it is never reached. It
            // only tells the compiler that this path ends, so no return value is needed after the
            // catch.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Find visible media item by path and source.
     * Function registry: 4
     */
    private Object findVisibleMedia(Object _connection) throws Exception {
        // Opcode 4 goes through the same prepare, bind, map and close steps as opcode 3, with one
        // extra filter on isHidden. A row hidden by opcode 7 therefore yields null here, while
        // opcode 3 still returns it.
        final Connection _connection10 = (Connection) _connection;
        // isHidden = 0 keeps only visible rows. Binding mediaKey and sourceKey to localPath and
        // sourceId means at most one visible row per path and source is read, whatever the table
        // holds.
        final String _sql = "SELECT * FROM media WHERE localPath = ? AND sourceId = ? AND isHidden = 0";
        // The statement is prepared before the try block, so if prepare throws there is nothing to
        // close and the finally clause never runs on a null statement.
        final SqlStatement _stmt = _connection10.prepare(_sql);
        try {
            // SQLite parameter indexes start at 1. mediaKey fills the first placeholder
            // (localPath) and sourceKey the second (sourceId); swapping the two assignments would
            // compare each key with the other column.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // Column positions are resolved by name once, before any row is read, so the mapping
            // does not depend on the order SELECT * returns. Renaming a column in the schema
            // requires changing the matching string here, in each method that reads the media
            // table.
            final int _columnIndexOfLocalPath = dbutil.ColumnLookup.columnIndex(_stmt, "localPath");
            final int _columnIndexOfSourceId = dbutil.ColumnLookup.columnIndex(_stmt, "sourceId");
            final int _columnIndexOfTitle = dbutil.ColumnLookup.columnIndex(_stmt, "title");
            final int _columnIndexOfYear = dbutil.ColumnLookup.columnIndex(_stmt, "year");
            final int _columnIndexOfTmdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbId");
            final int _columnIndexOfImdbId = dbutil.ColumnLookup.columnIndex(_stmt, "imdbId");
            final int _columnIndexOfTvdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tvdbId");
            final int _columnIndexOfMediaType = dbutil.ColumnLookup.columnIndex(_stmt, "mediaType");
            final int _columnIndexOfSeriesName = dbutil.ColumnLookup.columnIndex(_stmt, "seriesName");
            final int _columnIndexOfSeasonNumber = dbutil.ColumnLookup.columnIndex(_stmt, "seasonNumber");
            final int _columnIndexOfEpisodeNumber = dbutil.ColumnLookup.columnIndex(_stmt, "episodeNumber");
            final int _columnIndexOfOverview = dbutil.ColumnLookup.columnIndex(_stmt, "overview");
            final int _columnIndexOfGenres = dbutil.ColumnLookup.columnIndex(_stmt, "genres");
            final int _columnIndexOfPosterPath = dbutil.ColumnLookup.columnIndex(_stmt, "posterPath");
            final int _columnIndexOfBackdropPath = dbutil.ColumnLookup.columnIndex(_stmt, "backdropPath");
            final int _columnIndexOfLogoPath = dbutil.ColumnLookup.columnIndex(_stmt, "logoPath");
            final int _columnIndexOfLogoUrl = dbutil.ColumnLookup.columnIndex(_stmt, "logoUrl");
            final int _columnIndexOfStillPath = dbutil.ColumnLookup.columnIndex(_stmt, "stillPath");
            final int _columnIndexOfDateAdded = dbutil.ColumnLookup.columnIndex(_stmt, "dateAdded");
            final int _columnIndexOfLastScanned = dbutil.ColumnLookup.columnIndex(_stmt, "lastScanned");
            final int _columnIndexOfLastScrapeDate = dbutil.ColumnLookup.columnIndex(_stmt, "lastScrapeDate");
            final int _columnIndexOfSourceType = dbutil.ColumnLookup.columnIndex(_stmt, "sourceType");
            final int _columnIndexOfRemoteUrl = dbutil.ColumnLookup.columnIndex(_stmt, "remoteUrl");
            final int _columnIndexOfParentPath = dbutil.ColumnLookup.columnIndex(_stmt, "parentPath");
            final int _columnIndexOfFileSize = dbutil.ColumnLookup.columnIndex(_stmt, "fileSize");
            final int _columnIndexOfIsDocumentary = dbutil.ColumnLookup.columnIndex(_stmt, "isDocumentary");
            final int _columnIndexOfVideoIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "videoIdentity");
            final int _columnIndexOfAudioIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "audioIdentity");
            final int _columnIndexOfHdrIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "hdrIdentity");
            final int _columnIndexOfRemoteLastModified = dbutil.ColumnLookup.columnIndex(_stmt, "remoteLastModified");
            final int _columnIndexOfMissingCount = dbutil.ColumnLookup.columnIndex(_stmt, "missingCount");
            final int _columnIndexOfImdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "imdbRating");
            final int _columnIndexOfMetacriticScore = dbutil.ColumnLookup.columnIndex(_stmt, "metacriticScore");
            final int _columnIndexOfRtTomatometer = dbutil.ColumnLookup.columnIndex(_stmt, "rtTomatometer");
            final int _columnIndexOfRtAudienceScore = dbutil.ColumnLookup.columnIndex(_stmt, "rtAudienceScore");
            final int _columnIndexOfRuntimeMinutes = dbutil.ColumnLookup.columnIndex(_stmt, "runtimeMinutes");
            final int _columnIndexOfTagline = dbutil.ColumnLookup.columnIndex(_stmt, "tagline");
            final int _columnIndexOfProductionCompaniesJson = dbutil.ColumnLookup.columnIndex(_stmt, "productionCompaniesJson");
            final int _columnIndexOfProductionCountries = dbutil.ColumnLookup.columnIndex(_stmt, "productionCountries");
            final int _columnIndexOfStatus = dbutil.ColumnLookup.columnIndex(_stmt, "status");
            final int _columnIndexOfOriginalLanguage = dbutil.ColumnLookup.columnIndex(_stmt, "originalLanguage");
            final int _columnIndexOfTrailersJson = dbutil.ColumnLookup.columnIndex(_stmt, "trailersJson");
            final int _columnIndexOfOmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "omdbSyncDate");
            final int _columnIndexOfTmdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbRating");
            final int _columnIndexOfTmdbVoteCount = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbVoteCount");
            final int _columnIndexOfTmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbSyncDate");
            final int _columnIndexOfHasBackdrop = dbutil.ColumnLookup.columnIndex(_stmt, "hasBackdrop");
            final int _columnIndexOfBackdropFocalX = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalX");
            final int _columnIndexOfBackdropFocalY = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalY");
            final int _columnIndexOfScrapeStatus = dbutil.ColumnLookup.columnIndex(_stmt, "scrapeStatus");
            final int _columnIndexOfScopeId = dbutil.ColumnLookup.columnIndex(_stmt, "scopeId");
            final int _columnIndexOfIsHidden = dbutil.ColumnLookup.columnIndex(_stmt, "isHidden");
            final int _columnIndexOfActorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "actorsJson");
            final int _columnIndexOfDirectorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "directorsJson");
            // Left unassigned until the branch below, so each path must give it exactly one value:
            // the mapped row, or null when the query finds nothing.
            final MediaEntity _result;
            // step advances to the first result row and returns false when there is none. It is
            // called only once, so any further matching rows are never read.
            if (_stmt.step()) {
                final String _tmpLocalPath;
                // localPath, sourceId and title are read without an isNull check. These columns
                // are treated as always filled, and whatever getText yields is passed straight
                // into the entity.
                _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final Integer _tmpYear;
                // The NULL test comes before the numeric read, so a missing year reaches
                // MediaEntity as a Java null rather than as a number read from a NULL column.
                if (_stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    // The column is read as a 64-bit long and narrowed to int, which keeps only
                    // the low 32 bits. A year of 2021 passes unchanged, while a stored 4294967297
                    // would become 1.
                    _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                }
                final Integer _tmpTmdbId;
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = (int) (_stmt.getLong(_columnIndexOfTmdbId));
                }
                final String _tmpImdbId;
                if (_stmt.isNull(_columnIndexOfImdbId)) {
                    _tmpImdbId = null;
                } else {
                    _tmpImdbId = _stmt.getText(_columnIndexOfImdbId);
                }
                final Integer _tmpTvdbId;
                if (_stmt.isNull(_columnIndexOfTvdbId)) {
                    _tmpTvdbId = null;
                } else {
                    _tmpTvdbId = (int) (_stmt.getLong(_columnIndexOfTvdbId));
                }
                final String _tmpMediaType;
                // mediaType has no null check, unlike seriesName below. Opcode 11 filters on this
                // column with the literal 'episode', so the stored text has to match that spelling
                // exactly for episodes to be found.
                _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                final String _tmpSeriesName;
                if (_stmt.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
                }
                final Integer _tmpSeasonNumber;
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null;
                } else {
                    _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
                }
                final Integer _tmpEpisodeNumber;
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null;
                } else {
                    _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
                }
                final String _tmpOverview;
                if (_stmt.isNull(_columnIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _stmt.getText(_columnIndexOfOverview);
                }
                final String _tmpGenres;
                if (_stmt.isNull(_columnIndexOfGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _stmt.getText(_columnIndexOfGenres);
                }
                final String _tmpPosterPath;
                if (_stmt.isNull(_columnIndexOfPosterPath)) {
                    _tmpPosterPath = null;
                } else {
                    _tmpPosterPath = _stmt.getText(_columnIndexOfPosterPath);
                }
                final String _tmpBackdropPath;
                if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                    _tmpBackdropPath = null;
                } else {
                    _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath);
                }
                final String _tmpLogoPath;
                if (_stmt.isNull(_columnIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _stmt.getText(_columnIndexOfLogoPath);
                }
                final String _tmpLogoUrl;
                if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                }
                final String _tmpStillPath;
                if (_stmt.isNull(_columnIndexOfStillPath)) {
                    _tmpStillPath = null;
                } else {
                    _tmpStillPath = _stmt.getText(_columnIndexOfStillPath);
                }
                // dateAdded and lastScanned go into primitive longs with no null check, unlike
                // lastScrapeDate just below, which may be absent and uses a boxed Long.
                final long _tmpDateAdded;
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                final long _tmpLastScanned;
                _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                final Long _tmpLastScrapeDate;
                if (_stmt.isNull(_columnIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null;
                } else {
                    _tmpLastScrapeDate = _stmt.getLong(_columnIndexOfLastScrapeDate);
                }
                final SourceType _tmpSourceType;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfSourceType);
                // sourceType is stored as text and turned into a SourceType value by
                // SourceTypeConverter for each row read; how unknown text is treated depends on
                // that converter.
                _tmpSourceType = converter.SourceTypeConverter.toSourceType(_tmp);
                final String _tmpRemoteUrl;
                if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null;
                } else {
                    _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl);
                }
                final String _tmpParentPath;
                if (_stmt.isNull(_columnIndexOfParentPath)) {
                    _tmpParentPath = null;
                } else {
                    _tmpParentPath = _stmt.getText(_columnIndexOfParentPath);
                }
                final long _tmpFileSize;
                // fileSize keeps the full 64-bit value with no narrowing cast, so a size such as
                // 3000000000 bytes, which is beyond int range, survives intact.
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                final boolean _tmpIsDocumentary;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDocumentary));
                // The stored integer is read as a long, narrowed to int, and any nonzero result
                // counts as true. A stored 1 or 2 gives true, and 0 gives false.
                _tmpIsDocumentary = _tmp_1 != 0;
                final String _tmpVideoIdentity;
                if (_stmt.isNull(_columnIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null;
                } else {
                    _tmpVideoIdentity = _stmt.getText(_columnIndexOfVideoIdentity);
                }
                final String _tmpAudioIdentity;
                if (_stmt.isNull(_columnIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null;
                } else {
                    _tmpAudioIdentity = _stmt.getText(_columnIndexOfAudioIdentity);
                }
                final String _tmpHdrIdentity;
                if (_stmt.isNull(_columnIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null;
                } else {
                    _tmpHdrIdentity = _stmt.getText(_columnIndexOfHdrIdentity);
                }
                final Long _tmpRemoteLastModified;
                if (_stmt.isNull(_columnIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null;
                } else {
                    _tmpRemoteLastModified = _stmt.getLong(_columnIndexOfRemoteLastModified);
                }
                final int _tmpMissingCount;
                // missingCount is the counter that opcode 2 raises by one and opcode 7 compares
                // with 3. It is read as a plain int with no null check.
                _tmpMissingCount = (int) (_stmt.getLong(_columnIndexOfMissingCount));
                final Float _tmpImdbRating;
                if (_stmt.isNull(_columnIndexOfImdbRating)) {
                    _tmpImdbRating = null;
                } else {
                    // Ratings are read as double and narrowed to float, keeping about seven
                    // significant digits. A stored 7.3 becomes the nearest float, which prints as
                    // 7.3 but is not exactly the double value.
                    _tmpImdbRating = (float) (_stmt.getDouble(_columnIndexOfImdbRating));
                }
                final Integer _tmpMetacriticScore;
                if (_stmt.isNull(_columnIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null;
                } else {
                    _tmpMetacriticScore = (int) (_stmt.getLong(_columnIndexOfMetacriticScore));
                }
                final Integer _tmpRtTomatometer;
                if (_stmt.isNull(_columnIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null;
                } else {
                    _tmpRtTomatometer = (int) (_stmt.getLong(_columnIndexOfRtTomatometer));
                }
                final Integer _tmpRtAudienceScore;
                if (_stmt.isNull(_columnIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null;
                } else {
                    _tmpRtAudienceScore = (int) (_stmt.getLong(_columnIndexOfRtAudienceScore));
                }
                final Integer _tmpRuntimeMinutes;
                if (_stmt.isNull(_columnIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null;
                } else {
                    _tmpRuntimeMinutes = (int) (_stmt.getLong(_columnIndexOfRuntimeMinutes));
                }
                final String _tmpTagline;
                if (_stmt.isNull(_columnIndexOfTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _stmt.getText(_columnIndexOfTagline);
                }
                final String _tmpProductionCompaniesJson;
                if (_stmt.isNull(_columnIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null;
                } else {
                    _tmpProductionCompaniesJson = _stmt.getText(_columnIndexOfProductionCompaniesJson);
                }
                final String _tmpProductionCountries;
                if (_stmt.isNull(_columnIndexOfProductionCountries)) {
                    _tmpProductionCountries = null;
                } else {
                    _tmpProductionCountries = _stmt.getText(_columnIndexOfProductionCountries);
                }
                final String _tmpStatus;
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                }
                final String _tmpOriginalLanguage;
                if (_stmt.isNull(_columnIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null;
                } else {
                    _tmpOriginalLanguage = _stmt.getText(_columnIndexOfOriginalLanguage);
                }
                final String _tmpTrailersJson;
                if (_stmt.isNull(_columnIndexOfTrailersJson)) {
                    _tmpTrailersJson = null;
                } else {
                    _tmpTrailersJson = _stmt.getText(_columnIndexOfTrailersJson);
                }
                final Long _tmpOmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null;
                } else {
                    _tmpOmdbSyncDate = _stmt.getLong(_columnIndexOfOmdbSyncDate);
                }
                final Float _tmpTmdbRating;
                if (_stmt.isNull(_columnIndexOfTmdbRating)) {
                    _tmpTmdbRating = null;
                } else {
                    _tmpTmdbRating = (float) (_stmt.getDouble(_columnIndexOfTmdbRating));
                }
                final Integer _tmpTmdbVoteCount;
                if (_stmt.isNull(_columnIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null;
                } else {
                    _tmpTmdbVoteCount = (int) (_stmt.getLong(_columnIndexOfTmdbVoteCount));
                }
                final Long _tmpTmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null;
                } else {
                    _tmpTmdbSyncDate = _stmt.getLong(_columnIndexOfTmdbSyncDate);
                }
                final boolean _tmpHasBackdrop;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasBackdrop));
                _tmpHasBackdrop = _tmp_2 != 0;
                final Integer _tmpBackdropFocalX;
                if (_stmt.isNull(_columnIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null;
                } else {
                    _tmpBackdropFocalX = (int) (_stmt.getLong(_columnIndexOfBackdropFocalX));
                }
                final Integer _tmpBackdropFocalY;
                if (_stmt.isNull(_columnIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null;
                } else {
                    _tmpBackdropFocalY = (int) (_stmt.getLong(_columnIndexOfBackdropFocalY));
                }
                final ScrapeStatus _tmpScrapeStatus;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(_columnIndexOfScrapeStatus);
                // scrapeStatus text is turned into a ScrapeStatus by ScrapeStatusConverter. The
                // strings that opcode 8 writes and tests ('PENDING', 'FAILED', 'REASONING',
                // 'REASONING_FAILED') are among the values this conversion receives.
                _tmpScrapeStatus = ScrapeStatusConverter.toScrapeStatus(_tmp_3);
                final String _tmpScopeId;
                if (_stmt.isNull(_columnIndexOfScopeId)) {
                    _tmpScopeId = null;
                } else {
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId);
                }
                final boolean _tmpIsHidden;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
                // Rows that pass the isHidden = 0 filter hold 0 here, so in this method the flag
                // reads false for each row returned.
                _tmpIsHidden = _tmp_4 != 0;
                final String _tmpActorsJson;
                if (_stmt.isNull(_columnIndexOfActorsJson)) {
                    _tmpActorsJson = null;
                } else {
                    _tmpActorsJson = _stmt.getText(_columnIndexOfActorsJson);
                }
                final String _tmpDirectorsJson;
                if (_stmt.isNull(_columnIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null;
                } else {
                    _tmpDirectorsJson = _stmt.getText(_columnIndexOfDirectorsJson);
                }
                // Arguments are passed by position in the same order as the 54 column lookups
                // above. Many neighbouring parameters share a type (String, Integer, Long), so a
                // reordering would still compile while putting values into the wrong fields.
                _result = new MediaEntity(_tmpLocalPath,_tmpSourceId,_tmpTitle,_tmpYear,_tmpTmdbId,_tmpImdbId,_tmpTvdbId,_tmpMediaType,_tmpSeriesName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpOverview,_tmpGenres,_tmpPosterPath,_tmpBackdropPath,_tmpLogoPath,_tmpLogoUrl,_tmpStillPath,_tmpDateAdded,_tmpLastScanned,_tmpLastScrapeDate,_tmpSourceType,_tmpRemoteUrl,_tmpParentPath,_tmpFileSize,_tmpIsDocumentary,_tmpVideoIdentity,_tmpAudioIdentity,_tmpHdrIdentity,_tmpRemoteLastModified,_tmpMissingCount,_tmpImdbRating,_tmpMetacriticScore,_tmpRtTomatometer,_tmpRtAudienceScore,_tmpRuntimeMinutes,_tmpTagline,_tmpProductionCompaniesJson,_tmpProductionCountries,_tmpStatus,_tmpOriginalLanguage,_tmpTrailersJson,_tmpOmdbSyncDate,_tmpTmdbRating,_tmpTmdbVoteCount,_tmpTmdbSyncDate,_tmpHasBackdrop,_tmpBackdropFocalX,_tmpBackdropFocalY,_tmpScrapeStatus,_tmpScopeId,_tmpIsHidden,_tmpActorsJson,_tmpDirectorsJson);
            } else {
                // No matching visible row gives null, which invoke passes back to the caller as
                // the whole result.
                _result = null;
            }
            return _result;
        } finally {
            // The finally block closes the statement on the null path, the found path, and when a
            // bind, step or getter throws.
            _stmt.close();
        }
    }

    /**
     * Find media item by path and source.
     * Function registry: 3
     */
    private Object findMedia(Object _connection) throws Exception {
        // Opcode 3 reads one row by path and source without looking at isHidden, so rows hidden by
        // opcode 7 are still returned, with their isHidden flag mapped to true.
        final Connection _connection9 = (Connection) _connection;
        // There is no LIMIT and no ORDER BY. The single step below takes whichever matching row
        // SQLite yields first, and the default opcode runs the same filter with LIMIT 1.
        final String _sql = "SELECT * FROM media WHERE localPath = ? AND sourceId = ?";
        final SqlStatement _stmt = _connection9.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // Lookup by name, done before stepping: the loop-free mapping below then reads each
            // field through a fixed int index.
            final int _columnIndexOfLocalPath = dbutil.ColumnLookup.columnIndex(_stmt, "localPath");
            final int _columnIndexOfSourceId = dbutil.ColumnLookup.columnIndex(_stmt, "sourceId");
            final int _columnIndexOfTitle = dbutil.ColumnLookup.columnIndex(_stmt, "title");
            final int _columnIndexOfYear = dbutil.ColumnLookup.columnIndex(_stmt, "year");
            final int _columnIndexOfTmdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbId");
            final int _columnIndexOfImdbId = dbutil.ColumnLookup.columnIndex(_stmt, "imdbId");
            final int _columnIndexOfTvdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tvdbId");
            final int _columnIndexOfMediaType = dbutil.ColumnLookup.columnIndex(_stmt, "mediaType");
            final int _columnIndexOfSeriesName = dbutil.ColumnLookup.columnIndex(_stmt, "seriesName");
            final int _columnIndexOfSeasonNumber = dbutil.ColumnLookup.columnIndex(_stmt, "seasonNumber");
            final int _columnIndexOfEpisodeNumber = dbutil.ColumnLookup.columnIndex(_stmt, "episodeNumber");
            final int _columnIndexOfOverview = dbutil.ColumnLookup.columnIndex(_stmt, "overview");
            final int _columnIndexOfGenres = dbutil.ColumnLookup.columnIndex(_stmt, "genres");
            final int _columnIndexOfPosterPath = dbutil.ColumnLookup.columnIndex(_stmt, "posterPath");
            final int _columnIndexOfBackdropPath = dbutil.ColumnLookup.columnIndex(_stmt, "backdropPath");
            final int _columnIndexOfLogoPath = dbutil.ColumnLookup.columnIndex(_stmt, "logoPath");
            final int _columnIndexOfLogoUrl = dbutil.ColumnLookup.columnIndex(_stmt, "logoUrl");
            final int _columnIndexOfStillPath = dbutil.ColumnLookup.columnIndex(_stmt, "stillPath");
            final int _columnIndexOfDateAdded = dbutil.ColumnLookup.columnIndex(_stmt, "dateAdded");
            final int _columnIndexOfLastScanned = dbutil.ColumnLookup.columnIndex(_stmt, "lastScanned");
            final int _columnIndexOfLastScrapeDate = dbutil.ColumnLookup.columnIndex(_stmt, "lastScrapeDate");
            final int _columnIndexOfSourceType = dbutil.ColumnLookup.columnIndex(_stmt, "sourceType");
            final int _columnIndexOfRemoteUrl = dbutil.ColumnLookup.columnIndex(_stmt, "remoteUrl");
            final int _columnIndexOfParentPath = dbutil.ColumnLookup.columnIndex(_stmt, "parentPath");
            final int _columnIndexOfFileSize = dbutil.ColumnLookup.columnIndex(_stmt, "fileSize");
            final int _columnIndexOfIsDocumentary = dbutil.ColumnLookup.columnIndex(_stmt, "isDocumentary");
            final int _columnIndexOfVideoIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "videoIdentity");
            final int _columnIndexOfAudioIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "audioIdentity");
            final int _columnIndexOfHdrIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "hdrIdentity");
            final int _columnIndexOfRemoteLastModified = dbutil.ColumnLookup.columnIndex(_stmt, "remoteLastModified");
            final int _columnIndexOfMissingCount = dbutil.ColumnLookup.columnIndex(_stmt, "missingCount");
            final int _columnIndexOfImdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "imdbRating");
            final int _columnIndexOfMetacriticScore = dbutil.ColumnLookup.columnIndex(_stmt, "metacriticScore");
            final int _columnIndexOfRtTomatometer = dbutil.ColumnLookup.columnIndex(_stmt, "rtTomatometer");
            final int _columnIndexOfRtAudienceScore = dbutil.ColumnLookup.columnIndex(_stmt, "rtAudienceScore");
            final int _columnIndexOfRuntimeMinutes = dbutil.ColumnLookup.columnIndex(_stmt, "runtimeMinutes");
            final int _columnIndexOfTagline = dbutil.ColumnLookup.columnIndex(_stmt, "tagline");
            final int _columnIndexOfProductionCompaniesJson = dbutil.ColumnLookup.columnIndex(_stmt, "productionCompaniesJson");
            final int _columnIndexOfProductionCountries = dbutil.ColumnLookup.columnIndex(_stmt, "productionCountries");
            final int _columnIndexOfStatus = dbutil.ColumnLookup.columnIndex(_stmt, "status");
            final int _columnIndexOfOriginalLanguage = dbutil.ColumnLookup.columnIndex(_stmt, "originalLanguage");
            final int _columnIndexOfTrailersJson = dbutil.ColumnLookup.columnIndex(_stmt, "trailersJson");
            final int _columnIndexOfOmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "omdbSyncDate");
            final int _columnIndexOfTmdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbRating");
            final int _columnIndexOfTmdbVoteCount = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbVoteCount");
            final int _columnIndexOfTmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbSyncDate");
            final int _columnIndexOfHasBackdrop = dbutil.ColumnLookup.columnIndex(_stmt, "hasBackdrop");
            final int _columnIndexOfBackdropFocalX = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalX");
            final int _columnIndexOfBackdropFocalY = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalY");
            final int _columnIndexOfScrapeStatus = dbutil.ColumnLookup.columnIndex(_stmt, "scrapeStatus");
            final int _columnIndexOfScopeId = dbutil.ColumnLookup.columnIndex(_stmt, "scopeId");
            final int _columnIndexOfIsHidden = dbutil.ColumnLookup.columnIndex(_stmt, "isHidden");
            final int _columnIndexOfActorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "actorsJson");
            final int _columnIndexOfDirectorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "directorsJson");
            final MediaEntity _result;
            // Only one step is made, so the result is the first row or null; a second matching
            // row, if the table holds one, is ignored.
            if (_stmt.step()) {
                final String _tmpLocalPath;
                _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                }
                final Integer _tmpTmdbId;
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = (int) (_stmt.getLong(_columnIndexOfTmdbId));
                }
                final String _tmpImdbId;
                if (_stmt.isNull(_columnIndexOfImdbId)) {
                    _tmpImdbId = null;
                } else {
                    _tmpImdbId = _stmt.getText(_columnIndexOfImdbId);
                }
                final Integer _tmpTvdbId;
                if (_stmt.isNull(_columnIndexOfTvdbId)) {
                    _tmpTvdbId = null;
                } else {
                    _tmpTvdbId = (int) (_stmt.getLong(_columnIndexOfTvdbId));
                }
                final String _tmpMediaType;
                _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                final String _tmpSeriesName;
                if (_stmt.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
                }
                final Integer _tmpSeasonNumber;
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null;
                } else {
                    _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
                }
                final Integer _tmpEpisodeNumber;
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null;
                } else {
                    _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
                }
                final String _tmpOverview;
                if (_stmt.isNull(_columnIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _stmt.getText(_columnIndexOfOverview);
                }
                final String _tmpGenres;
                if (_stmt.isNull(_columnIndexOfGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _stmt.getText(_columnIndexOfGenres);
                }
                final String _tmpPosterPath;
                if (_stmt.isNull(_columnIndexOfPosterPath)) {
                    _tmpPosterPath = null;
                } else {
                    _tmpPosterPath = _stmt.getText(_columnIndexOfPosterPath);
                }
                final String _tmpBackdropPath;
                if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                    _tmpBackdropPath = null;
                } else {
                    _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath);
                }
                final String _tmpLogoPath;
                if (_stmt.isNull(_columnIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _stmt.getText(_columnIndexOfLogoPath);
                }
                final String _tmpLogoUrl;
                if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                }
                final String _tmpStillPath;
                if (_stmt.isNull(_columnIndexOfStillPath)) {
                    _tmpStillPath = null;
                } else {
                    _tmpStillPath = _stmt.getText(_columnIndexOfStillPath);
                }
                final long _tmpDateAdded;
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                final long _tmpLastScanned;
                _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                final Long _tmpLastScrapeDate;
                if (_stmt.isNull(_columnIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null;
                } else {
                    _tmpLastScrapeDate = _stmt.getLong(_columnIndexOfLastScrapeDate);
                }
                final SourceType _tmpSourceType;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfSourceType);
                // Each media reader converts the sourceType text afresh for its row; the value is
                // not cached between rows or calls.
                _tmpSourceType = converter.SourceTypeConverter.toSourceType(_tmp);
                final String _tmpRemoteUrl;
                if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null;
                } else {
                    _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl);
                }
                final String _tmpParentPath;
                if (_stmt.isNull(_columnIndexOfParentPath)) {
                    _tmpParentPath = null;
                } else {
                    _tmpParentPath = _stmt.getText(_columnIndexOfParentPath);
                }
                final long _tmpFileSize;
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                final boolean _tmpIsDocumentary;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDocumentary));
                _tmpIsDocumentary = _tmp_1 != 0;
                final String _tmpVideoIdentity;
                if (_stmt.isNull(_columnIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null;
                } else {
                    _tmpVideoIdentity = _stmt.getText(_columnIndexOfVideoIdentity);
                }
                final String _tmpAudioIdentity;
                if (_stmt.isNull(_columnIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null;
                } else {
                    _tmpAudioIdentity = _stmt.getText(_columnIndexOfAudioIdentity);
                }
                final String _tmpHdrIdentity;
                if (_stmt.isNull(_columnIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null;
                } else {
                    _tmpHdrIdentity = _stmt.getText(_columnIndexOfHdrIdentity);
                }
                final Long _tmpRemoteLastModified;
                if (_stmt.isNull(_columnIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null;
                } else {
                    _tmpRemoteLastModified = _stmt.getLong(_columnIndexOfRemoteLastModified);
                }
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (_stmt.getLong(_columnIndexOfMissingCount));
                final Float _tmpImdbRating;
                if (_stmt.isNull(_columnIndexOfImdbRating)) {
                    _tmpImdbRating = null;
                } else {
                    _tmpImdbRating = (float) (_stmt.getDouble(_columnIndexOfImdbRating));
                }
                final Integer _tmpMetacriticScore;
                if (_stmt.isNull(_columnIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null;
                } else {
                    _tmpMetacriticScore = (int) (_stmt.getLong(_columnIndexOfMetacriticScore));
                }
                final Integer _tmpRtTomatometer;
                if (_stmt.isNull(_columnIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null;
                } else {
                    _tmpRtTomatometer = (int) (_stmt.getLong(_columnIndexOfRtTomatometer));
                }
                final Integer _tmpRtAudienceScore;
                if (_stmt.isNull(_columnIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null;
                } else {
                    _tmpRtAudienceScore = (int) (_stmt.getLong(_columnIndexOfRtAudienceScore));
                }
                final Integer _tmpRuntimeMinutes;
                if (_stmt.isNull(_columnIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null;
                } else {
                    _tmpRuntimeMinutes = (int) (_stmt.getLong(_columnIndexOfRuntimeMinutes));
                }
                final String _tmpTagline;
                if (_stmt.isNull(_columnIndexOfTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _stmt.getText(_columnIndexOfTagline);
                }
                final String _tmpProductionCompaniesJson;
                if (_stmt.isNull(_columnIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null;
                } else {
                    _tmpProductionCompaniesJson = _stmt.getText(_columnIndexOfProductionCompaniesJson);
                }
                final String _tmpProductionCountries;
                if (_stmt.isNull(_columnIndexOfProductionCountries)) {
                    _tmpProductionCountries = null;
                } else {
                    _tmpProductionCountries = _stmt.getText(_columnIndexOfProductionCountries);
                }
                final String _tmpStatus;
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                }
                final String _tmpOriginalLanguage;
                if (_stmt.isNull(_columnIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null;
                } else {
                    _tmpOriginalLanguage = _stmt.getText(_columnIndexOfOriginalLanguage);
                }
                final String _tmpTrailersJson;
                if (_stmt.isNull(_columnIndexOfTrailersJson)) {
                    _tmpTrailersJson = null;
                } else {
                    _tmpTrailersJson = _stmt.getText(_columnIndexOfTrailersJson);
                }
                final Long _tmpOmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null;
                } else {
                    _tmpOmdbSyncDate = _stmt.getLong(_columnIndexOfOmdbSyncDate);
                }
                final Float _tmpTmdbRating;
                if (_stmt.isNull(_columnIndexOfTmdbRating)) {
                    _tmpTmdbRating = null;
                } else {
                    _tmpTmdbRating = (float) (_stmt.getDouble(_columnIndexOfTmdbRating));
                }
                final Integer _tmpTmdbVoteCount;
                if (_stmt.isNull(_columnIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null;
                } else {
                    _tmpTmdbVoteCount = (int) (_stmt.getLong(_columnIndexOfTmdbVoteCount));
                }
                final Long _tmpTmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null;
                } else {
                    _tmpTmdbSyncDate = _stmt.getLong(_columnIndexOfTmdbSyncDate);
                }
                final boolean _tmpHasBackdrop;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasBackdrop));
                _tmpHasBackdrop = _tmp_2 != 0;
                final Integer _tmpBackdropFocalX;
                if (_stmt.isNull(_columnIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null;
                } else {
                    _tmpBackdropFocalX = (int) (_stmt.getLong(_columnIndexOfBackdropFocalX));
                }
                final Integer _tmpBackdropFocalY;
                if (_stmt.isNull(_columnIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null;
                } else {
                    _tmpBackdropFocalY = (int) (_stmt.getLong(_columnIndexOfBackdropFocalY));
                }
                final ScrapeStatus _tmpScrapeStatus;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(_columnIndexOfScrapeStatus);
                // Status text is converted here through ScrapeStatusConverter, the same call used
                // by opcodes 4, 6, 9 and 11.
                _tmpScrapeStatus = ScrapeStatusConverter.toScrapeStatus(_tmp_3);
                final String _tmpScopeId;
                if (_stmt.isNull(_columnIndexOfScopeId)) {
                    _tmpScopeId = null;
                } else {
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId);
                }
                final boolean _tmpIsHidden;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
                _tmpIsHidden = _tmp_4 != 0;
                final String _tmpActorsJson;
                if (_stmt.isNull(_columnIndexOfActorsJson)) {
                    _tmpActorsJson = null;
                } else {
                    _tmpActorsJson = _stmt.getText(_columnIndexOfActorsJson);
                }
                final String _tmpDirectorsJson;
                if (_stmt.isNull(_columnIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null;
                } else {
                    _tmpDirectorsJson = _stmt.getText(_columnIndexOfDirectorsJson);
                }
                // The entity receives the 54 values in the order the columns were looked up;
                // adding a column means adding a lookup, a read and an argument in the matching
                // position.
                _result = new MediaEntity(_tmpLocalPath,_tmpSourceId,_tmpTitle,_tmpYear,_tmpTmdbId,_tmpImdbId,_tmpTvdbId,_tmpMediaType,_tmpSeriesName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpOverview,_tmpGenres,_tmpPosterPath,_tmpBackdropPath,_tmpLogoPath,_tmpLogoUrl,_tmpStillPath,_tmpDateAdded,_tmpLastScanned,_tmpLastScrapeDate,_tmpSourceType,_tmpRemoteUrl,_tmpParentPath,_tmpFileSize,_tmpIsDocumentary,_tmpVideoIdentity,_tmpAudioIdentity,_tmpHdrIdentity,_tmpRemoteLastModified,_tmpMissingCount,_tmpImdbRating,_tmpMetacriticScore,_tmpRtTomatometer,_tmpRtAudienceScore,_tmpRuntimeMinutes,_tmpTagline,_tmpProductionCompaniesJson,_tmpProductionCountries,_tmpStatus,_tmpOriginalLanguage,_tmpTrailersJson,_tmpOmdbSyncDate,_tmpTmdbRating,_tmpTmdbVoteCount,_tmpTmdbSyncDate,_tmpHasBackdrop,_tmpBackdropFocalX,_tmpBackdropFocalY,_tmpScrapeStatus,_tmpScopeId,_tmpIsHidden,_tmpActorsJson,_tmpDirectorsJson);
            } else {
                // A path and source pair with no row in the media table produces null, not an
                // exception.
                _result = null;
            }
            return _result;
        } finally {
            // Closing here releases the prepared statement whether mapping succeeded or failed
            // partway through the columns.
            _stmt.close();
        }
    }

    /**
     * Delete playback history by path and source.
     * Function registry: 0
     */
    private Object delete(Object _connection) throws Exception {
        // Opcode 0 removes playback history rows. It reads no columns and returns a fixed marker
        // instead of a count, so callers cannot tell from the result whether any row was deleted.
        final Connection _connection1 = (Connection) _connection;
        // mediaPath and sourceId together select the rows; every row matching both is deleted, and
        // a pair with no rows deletes nothing without error.
        final String _sql = "DELETE FROM playback_history WHERE mediaPath = ? AND sourceId = ?";
        final SqlStatement _stmt = _connection1.prepare(_sql);
        try {
            // mediaKey matches mediaPath and sourceKey matches sourceId, in the same order as in
            // opcode 1, so the two opcodes act on the same rows for the same keys.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // A single step runs a DELETE to completion; the boolean it returns is not used, since
            // a DELETE produces no result rows.
            _stmt.step();
            // The shared VoidResult instance stands for "completed", the same value opcode 10
            // returns.
            return VoidResult.INSTANCE;
        } finally {
            // The statement is closed even when binding or stepping throws, so a failed delete
            // does not leave it open.
            _stmt.close();
        }
    }

    /**
     * List media items in path range.
     * Function registry: 9
     */
    private Object listMediaInPathRange(Object _connection) throws Exception {
        // Opcode 9 is the only opcode that returns a List. It reads every matching row into
        // MediaEntity objects and returns an empty list, not null, when nothing matches.
        final Connection _connection12 = (Connection) _connection;
        // The unary plus in front of sourceId and isHidden stops SQLite from using an index on
        // those columns, so the localPath range drives the search. Rows pass when localPath lies
        // between the bound text and that text with '@' appended, and when either localPath equals
        // the text or the character just after the text is a question mark; the quoted '?' is a
        // literal character, not a placeholder. With "/a" bound, the bounds are "/a" and "/a@",
        // and "/a" itself passes through the equality test.
        final String _sql = "\n        SELECT * FROM media\n        WHERE +sourceId = ? AND +isHidden = 0\n        AND localPath >= ? AND localPath < ? || '@'\n        AND (localPath = ? OR substr(localPath, length(?) + 1, 1) = '?')\n    ";
        final SqlStatement _stmt = _connection12.prepare(_sql);
        try {
            // Here mediaKey fills the first placeholder, which is compared with sourceId, not with
            // a path column as in most other opcodes.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // sourceKey is bound four times, to placeholders three, four and five as well as two,
            // because SQLite numbers each plain ? separately; binding fewer would leave those
            // placeholders without values.
            _argIndex = 3;
            _stmt.bindText(_argIndex, sourceKey);
            _argIndex = 4;
            _stmt.bindText(_argIndex, sourceKey);
            // The fifth placeholder is the argument to length(), so substr starts one character
            // past the bound text. With "/a" bound, length gives 2, and substr reads the third
            // character of localPath.
            _argIndex = 5;
            _stmt.bindText(_argIndex, sourceKey);
            // Indexes are looked up once for the whole result set and reused on every loop
            // iteration below, rather than being looked up per row.
            final int _columnIndexOfLocalPath = dbutil.ColumnLookup.columnIndex(_stmt, "localPath");
            final int _columnIndexOfSourceId = dbutil.ColumnLookup.columnIndex(_stmt, "sourceId");
            final int _columnIndexOfTitle = dbutil.ColumnLookup.columnIndex(_stmt, "title");
            final int _columnIndexOfYear = dbutil.ColumnLookup.columnIndex(_stmt, "year");
            final int _columnIndexOfTmdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbId");
            final int _columnIndexOfImdbId = dbutil.ColumnLookup.columnIndex(_stmt, "imdbId");
            final int _columnIndexOfTvdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tvdbId");
            final int _columnIndexOfMediaType = dbutil.ColumnLookup.columnIndex(_stmt, "mediaType");
            final int _columnIndexOfSeriesName = dbutil.ColumnLookup.columnIndex(_stmt, "seriesName");
            final int _columnIndexOfSeasonNumber = dbutil.ColumnLookup.columnIndex(_stmt, "seasonNumber");
            final int _columnIndexOfEpisodeNumber = dbutil.ColumnLookup.columnIndex(_stmt, "episodeNumber");
            final int _columnIndexOfOverview = dbutil.ColumnLookup.columnIndex(_stmt, "overview");
            final int _columnIndexOfGenres = dbutil.ColumnLookup.columnIndex(_stmt, "genres");
            final int _columnIndexOfPosterPath = dbutil.ColumnLookup.columnIndex(_stmt, "posterPath");
            final int _columnIndexOfBackdropPath = dbutil.ColumnLookup.columnIndex(_stmt, "backdropPath");
            final int _columnIndexOfLogoPath = dbutil.ColumnLookup.columnIndex(_stmt, "logoPath");
            final int _columnIndexOfLogoUrl = dbutil.ColumnLookup.columnIndex(_stmt, "logoUrl");
            final int _columnIndexOfStillPath = dbutil.ColumnLookup.columnIndex(_stmt, "stillPath");
            final int _columnIndexOfDateAdded = dbutil.ColumnLookup.columnIndex(_stmt, "dateAdded");
            final int _columnIndexOfLastScanned = dbutil.ColumnLookup.columnIndex(_stmt, "lastScanned");
            final int _columnIndexOfLastScrapeDate = dbutil.ColumnLookup.columnIndex(_stmt, "lastScrapeDate");
            final int _columnIndexOfSourceType = dbutil.ColumnLookup.columnIndex(_stmt, "sourceType");
            final int _columnIndexOfRemoteUrl = dbutil.ColumnLookup.columnIndex(_stmt, "remoteUrl");
            final int _columnIndexOfParentPath = dbutil.ColumnLookup.columnIndex(_stmt, "parentPath");
            final int _columnIndexOfFileSize = dbutil.ColumnLookup.columnIndex(_stmt, "fileSize");
            final int _columnIndexOfIsDocumentary = dbutil.ColumnLookup.columnIndex(_stmt, "isDocumentary");
            final int _columnIndexOfVideoIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "videoIdentity");
            final int _columnIndexOfAudioIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "audioIdentity");
            final int _columnIndexOfHdrIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "hdrIdentity");
            final int _columnIndexOfRemoteLastModified = dbutil.ColumnLookup.columnIndex(_stmt, "remoteLastModified");
            final int _columnIndexOfMissingCount = dbutil.ColumnLookup.columnIndex(_stmt, "missingCount");
            final int _columnIndexOfImdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "imdbRating");
            final int _columnIndexOfMetacriticScore = dbutil.ColumnLookup.columnIndex(_stmt, "metacriticScore");
            final int _columnIndexOfRtTomatometer = dbutil.ColumnLookup.columnIndex(_stmt, "rtTomatometer");
            final int _columnIndexOfRtAudienceScore = dbutil.ColumnLookup.columnIndex(_stmt, "rtAudienceScore");
            final int _columnIndexOfRuntimeMinutes = dbutil.ColumnLookup.columnIndex(_stmt, "runtimeMinutes");
            final int _columnIndexOfTagline = dbutil.ColumnLookup.columnIndex(_stmt, "tagline");
            final int _columnIndexOfProductionCompaniesJson = dbutil.ColumnLookup.columnIndex(_stmt, "productionCompaniesJson");
            final int _columnIndexOfProductionCountries = dbutil.ColumnLookup.columnIndex(_stmt, "productionCountries");
            final int _columnIndexOfStatus = dbutil.ColumnLookup.columnIndex(_stmt, "status");
            final int _columnIndexOfOriginalLanguage = dbutil.ColumnLookup.columnIndex(_stmt, "originalLanguage");
            final int _columnIndexOfTrailersJson = dbutil.ColumnLookup.columnIndex(_stmt, "trailersJson");
            final int _columnIndexOfOmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "omdbSyncDate");
            final int _columnIndexOfTmdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbRating");
            final int _columnIndexOfTmdbVoteCount = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbVoteCount");
            final int _columnIndexOfTmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbSyncDate");
            final int _columnIndexOfHasBackdrop = dbutil.ColumnLookup.columnIndex(_stmt, "hasBackdrop");
            final int _columnIndexOfBackdropFocalX = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalX");
            final int _columnIndexOfBackdropFocalY = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalY");
            final int _columnIndexOfScrapeStatus = dbutil.ColumnLookup.columnIndex(_stmt, "scrapeStatus");
            final int _columnIndexOfScopeId = dbutil.ColumnLookup.columnIndex(_stmt, "scopeId");
            final int _columnIndexOfIsHidden = dbutil.ColumnLookup.columnIndex(_stmt, "isHidden");
            final int _columnIndexOfActorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "actorsJson");
            final int _columnIndexOfDirectorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "directorsJson");
            // The list starts empty, so a query with no matches returns an empty list, never null.
            final List<MediaEntity> _result = new ArrayList<MediaEntity>();
            // The loop steps until SQLite reports no further row. Rows are added in the order
            // SQLite yields them, since the SQL has no ORDER BY.
            while (_stmt.step()) {
                final MediaEntity _item;
                final String _tmpLocalPath;
                _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                }
                final Integer _tmpTmdbId;
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = (int) (_stmt.getLong(_columnIndexOfTmdbId));
                }
                final String _tmpImdbId;
                if (_stmt.isNull(_columnIndexOfImdbId)) {
                    _tmpImdbId = null;
                } else {
                    _tmpImdbId = _stmt.getText(_columnIndexOfImdbId);
                }
                final Integer _tmpTvdbId;
                if (_stmt.isNull(_columnIndexOfTvdbId)) {
                    _tmpTvdbId = null;
                } else {
                    _tmpTvdbId = (int) (_stmt.getLong(_columnIndexOfTvdbId));
                }
                final String _tmpMediaType;
                _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                final String _tmpSeriesName;
                if (_stmt.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
                }
                final Integer _tmpSeasonNumber;
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null;
                } else {
                    _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
                }
                final Integer _tmpEpisodeNumber;
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null;
                } else {
                    _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
                }
                final String _tmpOverview;
                if (_stmt.isNull(_columnIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _stmt.getText(_columnIndexOfOverview);
                }
                final String _tmpGenres;
                if (_stmt.isNull(_columnIndexOfGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _stmt.getText(_columnIndexOfGenres);
                }
                final String _tmpPosterPath;
                if (_stmt.isNull(_columnIndexOfPosterPath)) {
                    _tmpPosterPath = null;
                } else {
                    _tmpPosterPath = _stmt.getText(_columnIndexOfPosterPath);
                }
                final String _tmpBackdropPath;
                if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                    _tmpBackdropPath = null;
                } else {
                    _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath);
                }
                final String _tmpLogoPath;
                if (_stmt.isNull(_columnIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _stmt.getText(_columnIndexOfLogoPath);
                }
                final String _tmpLogoUrl;
                if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                }
                final String _tmpStillPath;
                if (_stmt.isNull(_columnIndexOfStillPath)) {
                    _tmpStillPath = null;
                } else {
                    _tmpStillPath = _stmt.getText(_columnIndexOfStillPath);
                }
                final long _tmpDateAdded;
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                final long _tmpLastScanned;
                _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                final Long _tmpLastScrapeDate;
                if (_stmt.isNull(_columnIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null;
                } else {
                    _tmpLastScrapeDate = _stmt.getLong(_columnIndexOfLastScrapeDate);
                }
                final SourceType _tmpSourceType;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfSourceType);
                // Each row in the list gets its own SourceType conversion from that row's
                // sourceType text.
                _tmpSourceType = converter.SourceTypeConverter.toSourceType(_tmp);
                final String _tmpRemoteUrl;
                if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null;
                } else {
                    _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl);
                }
                final String _tmpParentPath;
                if (_stmt.isNull(_columnIndexOfParentPath)) {
                    _tmpParentPath = null;
                } else {
                    _tmpParentPath = _stmt.getText(_columnIndexOfParentPath);
                }
                final long _tmpFileSize;
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                final boolean _tmpIsDocumentary;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDocumentary));
                _tmpIsDocumentary = _tmp_1 != 0;
                final String _tmpVideoIdentity;
                if (_stmt.isNull(_columnIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null;
                } else {
                    _tmpVideoIdentity = _stmt.getText(_columnIndexOfVideoIdentity);
                }
                final String _tmpAudioIdentity;
                if (_stmt.isNull(_columnIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null;
                } else {
                    _tmpAudioIdentity = _stmt.getText(_columnIndexOfAudioIdentity);
                }
                final String _tmpHdrIdentity;
                if (_stmt.isNull(_columnIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null;
                } else {
                    _tmpHdrIdentity = _stmt.getText(_columnIndexOfHdrIdentity);
                }
                final Long _tmpRemoteLastModified;
                if (_stmt.isNull(_columnIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null;
                } else {
                    _tmpRemoteLastModified = _stmt.getLong(_columnIndexOfRemoteLastModified);
                }
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (_stmt.getLong(_columnIndexOfMissingCount));
                final Float _tmpImdbRating;
                if (_stmt.isNull(_columnIndexOfImdbRating)) {
                    _tmpImdbRating = null;
                } else {
                    _tmpImdbRating = (float) (_stmt.getDouble(_columnIndexOfImdbRating));
                }
                final Integer _tmpMetacriticScore;
                if (_stmt.isNull(_columnIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null;
                } else {
                    _tmpMetacriticScore = (int) (_stmt.getLong(_columnIndexOfMetacriticScore));
                }
                final Integer _tmpRtTomatometer;
                if (_stmt.isNull(_columnIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null;
                } else {
                    _tmpRtTomatometer = (int) (_stmt.getLong(_columnIndexOfRtTomatometer));
                }
                final Integer _tmpRtAudienceScore;
                if (_stmt.isNull(_columnIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null;
                } else {
                    _tmpRtAudienceScore = (int) (_stmt.getLong(_columnIndexOfRtAudienceScore));
                }
                final Integer _tmpRuntimeMinutes;
                if (_stmt.isNull(_columnIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null;
                } else {
                    _tmpRuntimeMinutes = (int) (_stmt.getLong(_columnIndexOfRuntimeMinutes));
                }
                final String _tmpTagline;
                if (_stmt.isNull(_columnIndexOfTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _stmt.getText(_columnIndexOfTagline);
                }
                final String _tmpProductionCompaniesJson;
                if (_stmt.isNull(_columnIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null;
                } else {
                    _tmpProductionCompaniesJson = _stmt.getText(_columnIndexOfProductionCompaniesJson);
                }
                final String _tmpProductionCountries;
                if (_stmt.isNull(_columnIndexOfProductionCountries)) {
                    _tmpProductionCountries = null;
                } else {
                    _tmpProductionCountries = _stmt.getText(_columnIndexOfProductionCountries);
                }
                final String _tmpStatus;
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                }
                final String _tmpOriginalLanguage;
                if (_stmt.isNull(_columnIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null;
                } else {
                    _tmpOriginalLanguage = _stmt.getText(_columnIndexOfOriginalLanguage);
                }
                final String _tmpTrailersJson;
                if (_stmt.isNull(_columnIndexOfTrailersJson)) {
                    _tmpTrailersJson = null;
                } else {
                    _tmpTrailersJson = _stmt.getText(_columnIndexOfTrailersJson);
                }
                final Long _tmpOmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null;
                } else {
                    _tmpOmdbSyncDate = _stmt.getLong(_columnIndexOfOmdbSyncDate);
                }
                final Float _tmpTmdbRating;
                if (_stmt.isNull(_columnIndexOfTmdbRating)) {
                    _tmpTmdbRating = null;
                } else {
                    _tmpTmdbRating = (float) (_stmt.getDouble(_columnIndexOfTmdbRating));
                }
                final Integer _tmpTmdbVoteCount;
                if (_stmt.isNull(_columnIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null;
                } else {
                    _tmpTmdbVoteCount = (int) (_stmt.getLong(_columnIndexOfTmdbVoteCount));
                }
                final Long _tmpTmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null;
                } else {
                    _tmpTmdbSyncDate = _stmt.getLong(_columnIndexOfTmdbSyncDate);
                }
                final boolean _tmpHasBackdrop;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasBackdrop));
                _tmpHasBackdrop = _tmp_2 != 0;
                final Integer _tmpBackdropFocalX;
                if (_stmt.isNull(_columnIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null;
                } else {
                    _tmpBackdropFocalX = (int) (_stmt.getLong(_columnIndexOfBackdropFocalX));
                }
                final Integer _tmpBackdropFocalY;
                if (_stmt.isNull(_columnIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null;
                } else {
                    _tmpBackdropFocalY = (int) (_stmt.getLong(_columnIndexOfBackdropFocalY));
                }
                final ScrapeStatus _tmpScrapeStatus;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(_columnIndexOfScrapeStatus);
                _tmpScrapeStatus = ScrapeStatusConverter.toScrapeStatus(_tmp_3);
                final String _tmpScopeId;
                if (_stmt.isNull(_columnIndexOfScopeId)) {
                    _tmpScopeId = null;
                } else {
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId);
                }
                final boolean _tmpIsHidden;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
                _tmpIsHidden = _tmp_4 != 0;
                final String _tmpActorsJson;
                if (_stmt.isNull(_columnIndexOfActorsJson)) {
                    _tmpActorsJson = null;
                } else {
                    _tmpActorsJson = _stmt.getText(_columnIndexOfActorsJson);
                }
                final String _tmpDirectorsJson;
                if (_stmt.isNull(_columnIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null;
                } else {
                    _tmpDirectorsJson = _stmt.getText(_columnIndexOfDirectorsJson);
                }
                // A new MediaEntity is built per row from values read fresh in this iteration;
                // nothing is carried over from the previous row.
                _item = new MediaEntity(_tmpLocalPath,_tmpSourceId,_tmpTitle,_tmpYear,_tmpTmdbId,_tmpImdbId,_tmpTvdbId,_tmpMediaType,_tmpSeriesName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpOverview,_tmpGenres,_tmpPosterPath,_tmpBackdropPath,_tmpLogoPath,_tmpLogoUrl,_tmpStillPath,_tmpDateAdded,_tmpLastScanned,_tmpLastScrapeDate,_tmpSourceType,_tmpRemoteUrl,_tmpParentPath,_tmpFileSize,_tmpIsDocumentary,_tmpVideoIdentity,_tmpAudioIdentity,_tmpHdrIdentity,_tmpRemoteLastModified,_tmpMissingCount,_tmpImdbRating,_tmpMetacriticScore,_tmpRtTomatometer,_tmpRtAudienceScore,_tmpRuntimeMinutes,_tmpTagline,_tmpProductionCompaniesJson,_tmpProductionCountries,_tmpStatus,_tmpOriginalLanguage,_tmpTrailersJson,_tmpOmdbSyncDate,_tmpTmdbRating,_tmpTmdbVoteCount,_tmpTmdbSyncDate,_tmpHasBackdrop,_tmpBackdropFocalX,_tmpBackdropFocalY,_tmpScrapeStatus,_tmpScopeId,_tmpIsHidden,_tmpActorsJson,_tmpDirectorsJson);
                // The entity is appended before the next step, so the list order matches the order
                // in which rows were read.
                _result.add(_item);
            }
            // The full list is returned only after the loop ends; if a step throws partway, the
            // rows collected so far are discarded with the exception.
            return _result;
        } finally {
            // The statement is closed after all rows are read or when reading fails, not between
            // rows.
            _stmt.close();
        }
    }

    /**
     * Find first episode for a series.
     * Function registry: 11
     */
    private Object findFirstEpisode(Object _connection) throws Exception {
        // Opcode 11 compares mediaKey with seriesName rather than with a path. It returns the
        // lowest-numbered visible episode of that series from one source, or null.
        final Connection _connection11 = (Connection) _connection;
        // Rows missing either number are excluded before sorting. Ordering by season and then
        // episode, then LIMIT 1, picks the earliest episode: among (2,1), (1,3) and (1,1), it
        // returns season 1, episode 1. mediaType must equal the exact text 'episode'.
        final String _sql = "\n        SELECT * FROM media \n        WHERE seriesName = ?\n        AND sourceId = ?\n        AND isHidden = 0\n        AND mediaType = 'episode'\n        AND seasonNumber IS NOT NULL\n        AND episodeNumber IS NOT NULL\n        ORDER BY seasonNumber ASC, episodeNumber ASC\n        LIMIT 1\n    ";
        final SqlStatement _stmt = _connection11.prepare(_sql);
        try {
            // mediaKey is matched against seriesName and sourceKey against sourceId, so a caller
            // passes the series name where other opcodes pass a path.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // The same 54 column names are looked up as in the other media readers, since SELECT *
            // returns every media column.
            final int _columnIndexOfLocalPath = dbutil.ColumnLookup.columnIndex(_stmt, "localPath");
            final int _columnIndexOfSourceId = dbutil.ColumnLookup.columnIndex(_stmt, "sourceId");
            final int _columnIndexOfTitle = dbutil.ColumnLookup.columnIndex(_stmt, "title");
            final int _columnIndexOfYear = dbutil.ColumnLookup.columnIndex(_stmt, "year");
            final int _columnIndexOfTmdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbId");
            final int _columnIndexOfImdbId = dbutil.ColumnLookup.columnIndex(_stmt, "imdbId");
            final int _columnIndexOfTvdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tvdbId");
            final int _columnIndexOfMediaType = dbutil.ColumnLookup.columnIndex(_stmt, "mediaType");
            final int _columnIndexOfSeriesName = dbutil.ColumnLookup.columnIndex(_stmt, "seriesName");
            final int _columnIndexOfSeasonNumber = dbutil.ColumnLookup.columnIndex(_stmt, "seasonNumber");
            final int _columnIndexOfEpisodeNumber = dbutil.ColumnLookup.columnIndex(_stmt, "episodeNumber");
            final int _columnIndexOfOverview = dbutil.ColumnLookup.columnIndex(_stmt, "overview");
            final int _columnIndexOfGenres = dbutil.ColumnLookup.columnIndex(_stmt, "genres");
            final int _columnIndexOfPosterPath = dbutil.ColumnLookup.columnIndex(_stmt, "posterPath");
            final int _columnIndexOfBackdropPath = dbutil.ColumnLookup.columnIndex(_stmt, "backdropPath");
            final int _columnIndexOfLogoPath = dbutil.ColumnLookup.columnIndex(_stmt, "logoPath");
            final int _columnIndexOfLogoUrl = dbutil.ColumnLookup.columnIndex(_stmt, "logoUrl");
            final int _columnIndexOfStillPath = dbutil.ColumnLookup.columnIndex(_stmt, "stillPath");
            final int _columnIndexOfDateAdded = dbutil.ColumnLookup.columnIndex(_stmt, "dateAdded");
            final int _columnIndexOfLastScanned = dbutil.ColumnLookup.columnIndex(_stmt, "lastScanned");
            final int _columnIndexOfLastScrapeDate = dbutil.ColumnLookup.columnIndex(_stmt, "lastScrapeDate");
            final int _columnIndexOfSourceType = dbutil.ColumnLookup.columnIndex(_stmt, "sourceType");
            final int _columnIndexOfRemoteUrl = dbutil.ColumnLookup.columnIndex(_stmt, "remoteUrl");
            final int _columnIndexOfParentPath = dbutil.ColumnLookup.columnIndex(_stmt, "parentPath");
            final int _columnIndexOfFileSize = dbutil.ColumnLookup.columnIndex(_stmt, "fileSize");
            final int _columnIndexOfIsDocumentary = dbutil.ColumnLookup.columnIndex(_stmt, "isDocumentary");
            final int _columnIndexOfVideoIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "videoIdentity");
            final int _columnIndexOfAudioIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "audioIdentity");
            final int _columnIndexOfHdrIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "hdrIdentity");
            final int _columnIndexOfRemoteLastModified = dbutil.ColumnLookup.columnIndex(_stmt, "remoteLastModified");
            final int _columnIndexOfMissingCount = dbutil.ColumnLookup.columnIndex(_stmt, "missingCount");
            final int _columnIndexOfImdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "imdbRating");
            final int _columnIndexOfMetacriticScore = dbutil.ColumnLookup.columnIndex(_stmt, "metacriticScore");
            final int _columnIndexOfRtTomatometer = dbutil.ColumnLookup.columnIndex(_stmt, "rtTomatometer");
            final int _columnIndexOfRtAudienceScore = dbutil.ColumnLookup.columnIndex(_stmt, "rtAudienceScore");
            final int _columnIndexOfRuntimeMinutes = dbutil.ColumnLookup.columnIndex(_stmt, "runtimeMinutes");
            final int _columnIndexOfTagline = dbutil.ColumnLookup.columnIndex(_stmt, "tagline");
            final int _columnIndexOfProductionCompaniesJson = dbutil.ColumnLookup.columnIndex(_stmt, "productionCompaniesJson");
            final int _columnIndexOfProductionCountries = dbutil.ColumnLookup.columnIndex(_stmt, "productionCountries");
            final int _columnIndexOfStatus = dbutil.ColumnLookup.columnIndex(_stmt, "status");
            final int _columnIndexOfOriginalLanguage = dbutil.ColumnLookup.columnIndex(_stmt, "originalLanguage");
            final int _columnIndexOfTrailersJson = dbutil.ColumnLookup.columnIndex(_stmt, "trailersJson");
            final int _columnIndexOfOmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "omdbSyncDate");
            final int _columnIndexOfTmdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbRating");
            final int _columnIndexOfTmdbVoteCount = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbVoteCount");
            final int _columnIndexOfTmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbSyncDate");
            final int _columnIndexOfHasBackdrop = dbutil.ColumnLookup.columnIndex(_stmt, "hasBackdrop");
            final int _columnIndexOfBackdropFocalX = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalX");
            final int _columnIndexOfBackdropFocalY = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalY");
            final int _columnIndexOfScrapeStatus = dbutil.ColumnLookup.columnIndex(_stmt, "scrapeStatus");
            final int _columnIndexOfScopeId = dbutil.ColumnLookup.columnIndex(_stmt, "scopeId");
            final int _columnIndexOfIsHidden = dbutil.ColumnLookup.columnIndex(_stmt, "isHidden");
            final int _columnIndexOfActorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "actorsJson");
            final int _columnIndexOfDirectorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "directorsJson");
            final MediaEntity _result;
            // With LIMIT 1 in the SQL, at most one row can come back, and the single step reads it
            // if present.
            if (_stmt.step()) {
                final String _tmpLocalPath;
                _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                }
                final Integer _tmpTmdbId;
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = (int) (_stmt.getLong(_columnIndexOfTmdbId));
                }
                final String _tmpImdbId;
                if (_stmt.isNull(_columnIndexOfImdbId)) {
                    _tmpImdbId = null;
                } else {
                    _tmpImdbId = _stmt.getText(_columnIndexOfImdbId);
                }
                final Integer _tmpTvdbId;
                if (_stmt.isNull(_columnIndexOfTvdbId)) {
                    _tmpTvdbId = null;
                } else {
                    _tmpTvdbId = (int) (_stmt.getLong(_columnIndexOfTvdbId));
                }
                final String _tmpMediaType;
                // Rows returned here passed the mediaType = 'episode' filter, so this value is
                // 'episode' for each result.
                _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                final String _tmpSeriesName;
                if (_stmt.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
                }
                final Integer _tmpSeasonNumber;
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null;
                } else {
                    // Season and episode numbers cannot be NULL for rows this query returns, but
                    // the generic null checks are kept; they simply take the non-null branch here.
                    _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
                }
                final Integer _tmpEpisodeNumber;
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null;
                } else {
                    _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
                }
                final String _tmpOverview;
                if (_stmt.isNull(_columnIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _stmt.getText(_columnIndexOfOverview);
                }
                final String _tmpGenres;
                if (_stmt.isNull(_columnIndexOfGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _stmt.getText(_columnIndexOfGenres);
                }
                final String _tmpPosterPath;
                if (_stmt.isNull(_columnIndexOfPosterPath)) {
                    _tmpPosterPath = null;
                } else {
                    _tmpPosterPath = _stmt.getText(_columnIndexOfPosterPath);
                }
                final String _tmpBackdropPath;
                if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                    _tmpBackdropPath = null;
                } else {
                    _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath);
                }
                final String _tmpLogoPath;
                if (_stmt.isNull(_columnIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _stmt.getText(_columnIndexOfLogoPath);
                }
                final String _tmpLogoUrl;
                if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                }
                final String _tmpStillPath;
                if (_stmt.isNull(_columnIndexOfStillPath)) {
                    _tmpStillPath = null;
                } else {
                    _tmpStillPath = _stmt.getText(_columnIndexOfStillPath);
                }
                final long _tmpDateAdded;
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                final long _tmpLastScanned;
                _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                final Long _tmpLastScrapeDate;
                if (_stmt.isNull(_columnIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null;
                } else {
                    _tmpLastScrapeDate = _stmt.getLong(_columnIndexOfLastScrapeDate);
                }
                final SourceType _tmpSourceType;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfSourceType);
                _tmpSourceType = converter.SourceTypeConverter.toSourceType(_tmp);
                final String _tmpRemoteUrl;
                if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null;
                } else {
                    _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl);
                }
                final String _tmpParentPath;
                if (_stmt.isNull(_columnIndexOfParentPath)) {
                    _tmpParentPath = null;
                } else {
                    _tmpParentPath = _stmt.getText(_columnIndexOfParentPath);
                }
                final long _tmpFileSize;
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                final boolean _tmpIsDocumentary;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDocumentary));
                _tmpIsDocumentary = _tmp_1 != 0;
                final String _tmpVideoIdentity;
                if (_stmt.isNull(_columnIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null;
                } else {
                    _tmpVideoIdentity = _stmt.getText(_columnIndexOfVideoIdentity);
                }
                final String _tmpAudioIdentity;
                if (_stmt.isNull(_columnIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null;
                } else {
                    _tmpAudioIdentity = _stmt.getText(_columnIndexOfAudioIdentity);
                }
                final String _tmpHdrIdentity;
                if (_stmt.isNull(_columnIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null;
                } else {
                    _tmpHdrIdentity = _stmt.getText(_columnIndexOfHdrIdentity);
                }
                final Long _tmpRemoteLastModified;
                if (_stmt.isNull(_columnIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null;
                } else {
                    _tmpRemoteLastModified = _stmt.getLong(_columnIndexOfRemoteLastModified);
                }
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (_stmt.getLong(_columnIndexOfMissingCount));
                final Float _tmpImdbRating;
                if (_stmt.isNull(_columnIndexOfImdbRating)) {
                    _tmpImdbRating = null;
                } else {
                    _tmpImdbRating = (float) (_stmt.getDouble(_columnIndexOfImdbRating));
                }
                final Integer _tmpMetacriticScore;
                if (_stmt.isNull(_columnIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null;
                } else {
                    _tmpMetacriticScore = (int) (_stmt.getLong(_columnIndexOfMetacriticScore));
                }
                final Integer _tmpRtTomatometer;
                if (_stmt.isNull(_columnIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null;
                } else {
                    _tmpRtTomatometer = (int) (_stmt.getLong(_columnIndexOfRtTomatometer));
                }
                final Integer _tmpRtAudienceScore;
                if (_stmt.isNull(_columnIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null;
                } else {
                    _tmpRtAudienceScore = (int) (_stmt.getLong(_columnIndexOfRtAudienceScore));
                }
                final Integer _tmpRuntimeMinutes;
                if (_stmt.isNull(_columnIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null;
                } else {
                    _tmpRuntimeMinutes = (int) (_stmt.getLong(_columnIndexOfRuntimeMinutes));
                }
                final String _tmpTagline;
                if (_stmt.isNull(_columnIndexOfTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _stmt.getText(_columnIndexOfTagline);
                }
                final String _tmpProductionCompaniesJson;
                if (_stmt.isNull(_columnIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null;
                } else {
                    _tmpProductionCompaniesJson = _stmt.getText(_columnIndexOfProductionCompaniesJson);
                }
                final String _tmpProductionCountries;
                if (_stmt.isNull(_columnIndexOfProductionCountries)) {
                    _tmpProductionCountries = null;
                } else {
                    _tmpProductionCountries = _stmt.getText(_columnIndexOfProductionCountries);
                }
                final String _tmpStatus;
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                }
                final String _tmpOriginalLanguage;
                if (_stmt.isNull(_columnIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null;
                } else {
                    _tmpOriginalLanguage = _stmt.getText(_columnIndexOfOriginalLanguage);
                }
                final String _tmpTrailersJson;
                if (_stmt.isNull(_columnIndexOfTrailersJson)) {
                    _tmpTrailersJson = null;
                } else {
                    _tmpTrailersJson = _stmt.getText(_columnIndexOfTrailersJson);
                }
                final Long _tmpOmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null;
                } else {
                    _tmpOmdbSyncDate = _stmt.getLong(_columnIndexOfOmdbSyncDate);
                }
                final Float _tmpTmdbRating;
                if (_stmt.isNull(_columnIndexOfTmdbRating)) {
                    _tmpTmdbRating = null;
                } else {
                    _tmpTmdbRating = (float) (_stmt.getDouble(_columnIndexOfTmdbRating));
                }
                final Integer _tmpTmdbVoteCount;
                if (_stmt.isNull(_columnIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null;
                } else {
                    _tmpTmdbVoteCount = (int) (_stmt.getLong(_columnIndexOfTmdbVoteCount));
                }
                final Long _tmpTmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null;
                } else {
                    _tmpTmdbSyncDate = _stmt.getLong(_columnIndexOfTmdbSyncDate);
                }
                final boolean _tmpHasBackdrop;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasBackdrop));
                _tmpHasBackdrop = _tmp_2 != 0;
                final Integer _tmpBackdropFocalX;
                if (_stmt.isNull(_columnIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null;
                } else {
                    _tmpBackdropFocalX = (int) (_stmt.getLong(_columnIndexOfBackdropFocalX));
                }
                final Integer _tmpBackdropFocalY;
                if (_stmt.isNull(_columnIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null;
                } else {
                    _tmpBackdropFocalY = (int) (_stmt.getLong(_columnIndexOfBackdropFocalY));
                }
                final ScrapeStatus _tmpScrapeStatus;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(_columnIndexOfScrapeStatus);
                _tmpScrapeStatus = ScrapeStatusConverter.toScrapeStatus(_tmp_3);
                final String _tmpScopeId;
                if (_stmt.isNull(_columnIndexOfScopeId)) {
                    _tmpScopeId = null;
                } else {
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId);
                }
                final boolean _tmpIsHidden;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
                _tmpIsHidden = _tmp_4 != 0;
                final String _tmpActorsJson;
                if (_stmt.isNull(_columnIndexOfActorsJson)) {
                    _tmpActorsJson = null;
                } else {
                    _tmpActorsJson = _stmt.getText(_columnIndexOfActorsJson);
                }
                final String _tmpDirectorsJson;
                if (_stmt.isNull(_columnIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null;
                } else {
                    _tmpDirectorsJson = _stmt.getText(_columnIndexOfDirectorsJson);
                }
                // The entity is built from the earliest episode row, including its own localPath,
                // which callers can use for further per-item opcodes.
                _result = new MediaEntity(_tmpLocalPath,_tmpSourceId,_tmpTitle,_tmpYear,_tmpTmdbId,_tmpImdbId,_tmpTvdbId,_tmpMediaType,_tmpSeriesName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpOverview,_tmpGenres,_tmpPosterPath,_tmpBackdropPath,_tmpLogoPath,_tmpLogoUrl,_tmpStillPath,_tmpDateAdded,_tmpLastScanned,_tmpLastScrapeDate,_tmpSourceType,_tmpRemoteUrl,_tmpParentPath,_tmpFileSize,_tmpIsDocumentary,_tmpVideoIdentity,_tmpAudioIdentity,_tmpHdrIdentity,_tmpRemoteLastModified,_tmpMissingCount,_tmpImdbRating,_tmpMetacriticScore,_tmpRtTomatometer,_tmpRtAudienceScore,_tmpRuntimeMinutes,_tmpTagline,_tmpProductionCompaniesJson,_tmpProductionCountries,_tmpStatus,_tmpOriginalLanguage,_tmpTrailersJson,_tmpOmdbSyncDate,_tmpTmdbRating,_tmpTmdbVoteCount,_tmpTmdbSyncDate,_tmpHasBackdrop,_tmpBackdropFocalX,_tmpBackdropFocalY,_tmpScrapeStatus,_tmpScopeId,_tmpIsHidden,_tmpActorsJson,_tmpDirectorsJson);
            } else {
                // Null means no visible, fully numbered episode exists for that series name and
                // source.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Get media source by type and URL.
     * Function registry: 12
     */
    private Object findMediaSource(Object _connection) throws Exception {
        // Opcode 12 reads the media_sources table and maps a row into MediaSourceEntity; it shares
        // only the binding and close steps with the media readers.
        final Connection _connection12 = (Connection) _connection;
        // Both sides drop every space and are lowercased before comparison, so "Share One" stored
        // and "shareone" passed in match. LOWER in SQLite folds only ASCII letters by default, so
        // other letters must match in case. LIMIT 1 returns one row even if several sources
        // normalise to the same text.
        final String _sql = "\n        SELECT * FROM media_sources \n        WHERE type = ? \n        AND LOWER(REPLACE(baseUrl, ' ', '')) = LOWER(REPLACE(?, ' ', ''))\n        LIMIT 1\n    ";
        final SqlStatement _stmt = _connection12.prepare(_sql);
        try {
            // mediaKey is compared with the type column as text, and sourceKey is the address that
            // gets normalised in the SQL.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // Source rows have 14 columns, looked up by name just like the media columns.
            final int _columnIndexOfId = dbutil.ColumnLookup.columnIndex(_stmt, "id");
            final int _columnIndexOfName = dbutil.ColumnLookup.columnIndex(_stmt, "name");
            final int _columnIndexOfType = dbutil.ColumnLookup.columnIndex(_stmt, "type");
            final int _columnIndexOfBaseUrl = dbutil.ColumnLookup.columnIndex(_stmt, "baseUrl");
            final int _columnIndexOfNormalizedPath = dbutil.ColumnLookup.columnIndex(_stmt, "normalizedPath");
            final int _columnIndexOfCredentials = dbutil.ColumnLookup.columnIndex(_stmt, "credentials");
            final int _columnIndexOfDateAdded = dbutil.ColumnLookup.columnIndex(_stmt, "dateAdded");
            final int _columnIndexOfLastScanned = dbutil.ColumnLookup.columnIndex(_stmt, "lastScanned");
            final int _columnIndexOfItemCount = dbutil.ColumnLookup.columnIndex(_stmt, "itemCount");
            final int _columnIndexOfScrapedCount = dbutil.ColumnLookup.columnIndex(_stmt, "scrapedCount");
            final int _columnIndexOfScrapingStatus = dbutil.ColumnLookup.columnIndex(_stmt, "scrapingStatus");
            final int _columnIndexOfMigrationVersion = dbutil.ColumnLookup.columnIndex(_stmt, "migrationVersion");
            final int _columnIndexOfLastErrorCode = dbutil.ColumnLookup.columnIndex(_stmt, "lastErrorCode");
            final int _columnIndexOfLastErrorMsg = dbutil.ColumnLookup.columnIndex(_stmt, "lastErrorMsg");
            final MediaSourceEntity _result;
            // One step reads the first matching source, if any; no row gives a null result.
            if (_stmt.step()) {
                final String _tmpId;
                _tmpId = _stmt.getText(_columnIndexOfId);
                final String _tmpName;
                _tmpName = _stmt.getText(_columnIndexOfName);
                final SourceType _tmpType;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfType);
                // The type column goes through the same SourceTypeConverter as media rows, so both
                // tables store source types in the same text form.
                _tmpType = converter.SourceTypeConverter.toSourceType(_tmp);
                final String _tmpBaseUrl;
                _tmpBaseUrl = _stmt.getText(_columnIndexOfBaseUrl);
                final String _tmpNormalizedPath;
                // normalizedPath is read as stored; the space-removing and lowercasing in the
                // WHERE clause is not applied to the values returned.
                _tmpNormalizedPath = _stmt.getText(_columnIndexOfNormalizedPath);
                final String _tmpCredentials;
                if (_stmt.isNull(_columnIndexOfCredentials)) {
                    _tmpCredentials = null;
                } else {
                    // credentials is nullable and copied as stored text; this method does not read
                    // or transform it further.
                    _tmpCredentials = _stmt.getText(_columnIndexOfCredentials);
                }
                final long _tmpDateAdded;
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                // Unlike the media table, lastScanned is nullable for sources and maps to a boxed
                // Long, so a source that was never scanned gives null here.
                final Long _tmpLastScanned;
                if (_stmt.isNull(_columnIndexOfLastScanned)) {
                    _tmpLastScanned = null;
                } else {
                    _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                }
                final int _tmpItemCount;
                // The counts are read as long and narrowed to int, so they keep only the low 32
                // bits of the stored value.
                _tmpItemCount = (int) (_stmt.getLong(_columnIndexOfItemCount));
                final int _tmpScrapedCount;
                _tmpScrapedCount = (int) (_stmt.getLong(_columnIndexOfScrapedCount));
                final int _tmpScrapingStatus;
                // scrapingStatus, migrationVersion and lastErrorCode are plain ints with no null
                // check, unlike lastErrorMsg below.
                _tmpScrapingStatus = (int) (_stmt.getLong(_columnIndexOfScrapingStatus));
                final int _tmpMigrationVersion;
                _tmpMigrationVersion = (int) (_stmt.getLong(_columnIndexOfMigrationVersion));
                final int _tmpLastErrorCode;
                _tmpLastErrorCode = (int) (_stmt.getLong(_columnIndexOfLastErrorCode));
                final String _tmpLastErrorMsg;
                if (_stmt.isNull(_columnIndexOfLastErrorMsg)) {
                    _tmpLastErrorMsg = null;
                } else {
                    _tmpLastErrorMsg = _stmt.getText(_columnIndexOfLastErrorMsg);
                }
                // The 14 values are passed by position in lookup order; several neighbours share
                // the int type, so order matters for correctness.
                _result = new MediaSourceEntity(_tmpId,_tmpName,_tmpType,_tmpBaseUrl,_tmpNormalizedPath,_tmpCredentials,_tmpDateAdded,_tmpLastScanned,_tmpItemCount,_tmpScrapedCount,_tmpScrapingStatus,_tmpMigrationVersion,_tmpLastErrorCode,_tmpLastErrorMsg);
            } else {
                // No source of the given type with a matching normalised address produces null.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Delete media item by path and source.
     * Function registry: 10
     */
    private Object deleteMedia(Object _connection) throws Exception {
        // Opcode 10 deletes media rows for one path and source and returns the same marker as
        // opcode 0; its playback history rows are not touched by this statement.
        final Connection _connection10 = (Connection) _connection;
        // No isHidden test, so hidden and visible rows for the pair are both removed.
        final String _sql = "DELETE FROM media WHERE localPath = ? AND sourceId = ?";
        final SqlStatement _stmt = _connection10.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // One step executes the DELETE; its boolean result is not used.
            _stmt.step();
            // The marker is returned whether zero or more rows were deleted.
            return VoidResult.INSTANCE;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Increment missing count for media item.
     * Function registry: 2
     */
    private Object incrementMissingCount(Object _connection) throws Exception {
        // Opcode 2 raises missingCount by one for the addressed row. Paired with opcode 7, whose
        // threshold is 3, it lets a row be hidden once enough increments have happened.
        final Connection _connection2 = (Connection) _connection;
        // The increment runs inside SQLite, so the current value is not read into Java first. From
        // 2 the row goes to 3, which meets the opcode 7 test; under SQL rules a NULL count plus
        // one stays NULL.
        final String _sql = "UPDATE media SET missingCount = missingCount + 1 WHERE localPath = ? AND sourceId = ?";
        final SqlStatement _stmt = _connection2.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // One step runs the UPDATE; a pair with no row updates nothing.
            _stmt.step();
            // The step's own result is discarded, and the value returned by this call on the same
            // connection becomes the result passed back from invoke.
            return androidx.work.impl.a0_2.D(_connection2);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Get parent remote URL for media item.
     * Function registry: 5
     */
    private Object findParentRemoteUrl(Object _connection) throws Exception {
        // Opcode 5 returns a single string, the remoteUrl column, instead of a mapped entity;
        // mediaKey is matched with sourceId and sourceKey with parentPath.
        final Connection _connection5 = (Connection) _connection;
        // LIKE with % on both sides keeps rows whose remoteUrl contains directoryContext anywhere,
        // ignoring ASCII case by SQLite default. ORDER BY lastScanned DESC with LIMIT 1 picks the
        // most recently scanned match.
        final String _sql = "SELECT remoteUrl FROM media WHERE sourceId = ? AND parentPath = ? AND remoteUrl LIKE '%directoryContext%' ORDER BY lastScanned DESC LIMIT 1";
        final SqlStatement _stmt = _connection5.prepare(_sql);
        try {
            // Here mediaKey fills the sourceId placeholder and sourceKey fills parentPath, the
            // reverse of the key-to-column pattern in opcodes 3 and 4.
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // Only one column is selected, so index 0 addresses it directly with no name lookup.
            // The && stops isNull from being called when step finds no row.
            if (_stmt.step() && !_stmt.isNull(0)) {
                // The text of the selected remoteUrl is returned as the whole result.
                return _stmt.getText(0);
            } else {
                // Null covers two cases callers cannot tell apart: no matching row, or a matching
                // row whose remoteUrl is NULL.
                return null;
            }
        } finally {
            _stmt.close();
        }
    }

    /**
     * Find visible media item by key.
     * Function registry: 6
     */
    private Object findVisibleMediaByKey(Object _connection) throws Exception {
        // Opcode 6 runs the same SQL text and mapping as opcode 4, so for equal keys the two
        // return equal results.
        final Connection _connection6 = (Connection) _connection;
        // Filtering on isHidden = 0 makes hidden rows invisible to this lookup, just as in opcode
        // 4.
        final String _sql = "SELECT * FROM media WHERE localPath = ? AND sourceId = ? AND isHidden = 0";
        final SqlStatement _stmt = _connection6.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // The column names are repeated here rather than shared, so a schema change must be
            // applied to this list too.
            final int _columnIndexOfLocalPath = dbutil.ColumnLookup.columnIndex(_stmt, "localPath");
            final int _columnIndexOfSourceId = dbutil.ColumnLookup.columnIndex(_stmt, "sourceId");
            final int _columnIndexOfTitle = dbutil.ColumnLookup.columnIndex(_stmt, "title");
            final int _columnIndexOfYear = dbutil.ColumnLookup.columnIndex(_stmt, "year");
            final int _columnIndexOfTmdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbId");
            final int _columnIndexOfImdbId = dbutil.ColumnLookup.columnIndex(_stmt, "imdbId");
            final int _columnIndexOfTvdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tvdbId");
            final int _columnIndexOfMediaType = dbutil.ColumnLookup.columnIndex(_stmt, "mediaType");
            final int _columnIndexOfSeriesName = dbutil.ColumnLookup.columnIndex(_stmt, "seriesName");
            final int _columnIndexOfSeasonNumber = dbutil.ColumnLookup.columnIndex(_stmt, "seasonNumber");
            final int _columnIndexOfEpisodeNumber = dbutil.ColumnLookup.columnIndex(_stmt, "episodeNumber");
            final int _columnIndexOfOverview = dbutil.ColumnLookup.columnIndex(_stmt, "overview");
            final int _columnIndexOfGenres = dbutil.ColumnLookup.columnIndex(_stmt, "genres");
            final int _columnIndexOfPosterPath = dbutil.ColumnLookup.columnIndex(_stmt, "posterPath");
            final int _columnIndexOfBackdropPath = dbutil.ColumnLookup.columnIndex(_stmt, "backdropPath");
            final int _columnIndexOfLogoPath = dbutil.ColumnLookup.columnIndex(_stmt, "logoPath");
            final int _columnIndexOfLogoUrl = dbutil.ColumnLookup.columnIndex(_stmt, "logoUrl");
            final int _columnIndexOfStillPath = dbutil.ColumnLookup.columnIndex(_stmt, "stillPath");
            final int _columnIndexOfDateAdded = dbutil.ColumnLookup.columnIndex(_stmt, "dateAdded");
            final int _columnIndexOfLastScanned = dbutil.ColumnLookup.columnIndex(_stmt, "lastScanned");
            final int _columnIndexOfLastScrapeDate = dbutil.ColumnLookup.columnIndex(_stmt, "lastScrapeDate");
            final int _columnIndexOfSourceType = dbutil.ColumnLookup.columnIndex(_stmt, "sourceType");
            final int _columnIndexOfRemoteUrl = dbutil.ColumnLookup.columnIndex(_stmt, "remoteUrl");
            final int _columnIndexOfParentPath = dbutil.ColumnLookup.columnIndex(_stmt, "parentPath");
            final int _columnIndexOfFileSize = dbutil.ColumnLookup.columnIndex(_stmt, "fileSize");
            final int _columnIndexOfIsDocumentary = dbutil.ColumnLookup.columnIndex(_stmt, "isDocumentary");
            final int _columnIndexOfVideoIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "videoIdentity");
            final int _columnIndexOfAudioIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "audioIdentity");
            final int _columnIndexOfHdrIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "hdrIdentity");
            final int _columnIndexOfRemoteLastModified = dbutil.ColumnLookup.columnIndex(_stmt, "remoteLastModified");
            final int _columnIndexOfMissingCount = dbutil.ColumnLookup.columnIndex(_stmt, "missingCount");
            final int _columnIndexOfImdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "imdbRating");
            final int _columnIndexOfMetacriticScore = dbutil.ColumnLookup.columnIndex(_stmt, "metacriticScore");
            final int _columnIndexOfRtTomatometer = dbutil.ColumnLookup.columnIndex(_stmt, "rtTomatometer");
            final int _columnIndexOfRtAudienceScore = dbutil.ColumnLookup.columnIndex(_stmt, "rtAudienceScore");
            final int _columnIndexOfRuntimeMinutes = dbutil.ColumnLookup.columnIndex(_stmt, "runtimeMinutes");
            final int _columnIndexOfTagline = dbutil.ColumnLookup.columnIndex(_stmt, "tagline");
            final int _columnIndexOfProductionCompaniesJson = dbutil.ColumnLookup.columnIndex(_stmt, "productionCompaniesJson");
            final int _columnIndexOfProductionCountries = dbutil.ColumnLookup.columnIndex(_stmt, "productionCountries");
            final int _columnIndexOfStatus = dbutil.ColumnLookup.columnIndex(_stmt, "status");
            final int _columnIndexOfOriginalLanguage = dbutil.ColumnLookup.columnIndex(_stmt, "originalLanguage");
            final int _columnIndexOfTrailersJson = dbutil.ColumnLookup.columnIndex(_stmt, "trailersJson");
            final int _columnIndexOfOmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "omdbSyncDate");
            final int _columnIndexOfTmdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbRating");
            final int _columnIndexOfTmdbVoteCount = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbVoteCount");
            final int _columnIndexOfTmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbSyncDate");
            final int _columnIndexOfHasBackdrop = dbutil.ColumnLookup.columnIndex(_stmt, "hasBackdrop");
            final int _columnIndexOfBackdropFocalX = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalX");
            final int _columnIndexOfBackdropFocalY = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalY");
            final int _columnIndexOfScrapeStatus = dbutil.ColumnLookup.columnIndex(_stmt, "scrapeStatus");
            final int _columnIndexOfScopeId = dbutil.ColumnLookup.columnIndex(_stmt, "scopeId");
            final int _columnIndexOfIsHidden = dbutil.ColumnLookup.columnIndex(_stmt, "isHidden");
            final int _columnIndexOfActorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "actorsJson");
            final int _columnIndexOfDirectorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "directorsJson");
            final MediaEntity _result;
            // The first visible row is read if one exists, and any later matches are ignored.
            if (_stmt.step()) {
                final String _tmpLocalPath;
                _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                }
                final Integer _tmpTmdbId;
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = (int) (_stmt.getLong(_columnIndexOfTmdbId));
                }
                final String _tmpImdbId;
                if (_stmt.isNull(_columnIndexOfImdbId)) {
                    _tmpImdbId = null;
                } else {
                    _tmpImdbId = _stmt.getText(_columnIndexOfImdbId);
                }
                final Integer _tmpTvdbId;
                if (_stmt.isNull(_columnIndexOfTvdbId)) {
                    _tmpTvdbId = null;
                } else {
                    _tmpTvdbId = (int) (_stmt.getLong(_columnIndexOfTvdbId));
                }
                final String _tmpMediaType;
                _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                final String _tmpSeriesName;
                if (_stmt.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
                }
                final Integer _tmpSeasonNumber;
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null;
                } else {
                    _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
                }
                final Integer _tmpEpisodeNumber;
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null;
                } else {
                    _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
                }
                final String _tmpOverview;
                if (_stmt.isNull(_columnIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _stmt.getText(_columnIndexOfOverview);
                }
                final String _tmpGenres;
                if (_stmt.isNull(_columnIndexOfGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _stmt.getText(_columnIndexOfGenres);
                }
                final String _tmpPosterPath;
                if (_stmt.isNull(_columnIndexOfPosterPath)) {
                    _tmpPosterPath = null;
                } else {
                    _tmpPosterPath = _stmt.getText(_columnIndexOfPosterPath);
                }
                final String _tmpBackdropPath;
                if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                    _tmpBackdropPath = null;
                } else {
                    _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath);
                }
                final String _tmpLogoPath;
                if (_stmt.isNull(_columnIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _stmt.getText(_columnIndexOfLogoPath);
                }
                final String _tmpLogoUrl;
                if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                }
                final String _tmpStillPath;
                if (_stmt.isNull(_columnIndexOfStillPath)) {
                    _tmpStillPath = null;
                } else {
                    _tmpStillPath = _stmt.getText(_columnIndexOfStillPath);
                }
                final long _tmpDateAdded;
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                final long _tmpLastScanned;
                _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                final Long _tmpLastScrapeDate;
                if (_stmt.isNull(_columnIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null;
                } else {
                    _tmpLastScrapeDate = _stmt.getLong(_columnIndexOfLastScrapeDate);
                }
                final SourceType _tmpSourceType;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfSourceType);
                _tmpSourceType = converter.SourceTypeConverter.toSourceType(_tmp);
                final String _tmpRemoteUrl;
                if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null;
                } else {
                    _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl);
                }
                final String _tmpParentPath;
                if (_stmt.isNull(_columnIndexOfParentPath)) {
                    _tmpParentPath = null;
                } else {
                    _tmpParentPath = _stmt.getText(_columnIndexOfParentPath);
                }
                final long _tmpFileSize;
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                final boolean _tmpIsDocumentary;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDocumentary));
                _tmpIsDocumentary = _tmp_1 != 0;
                final String _tmpVideoIdentity;
                if (_stmt.isNull(_columnIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null;
                } else {
                    _tmpVideoIdentity = _stmt.getText(_columnIndexOfVideoIdentity);
                }
                final String _tmpAudioIdentity;
                if (_stmt.isNull(_columnIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null;
                } else {
                    _tmpAudioIdentity = _stmt.getText(_columnIndexOfAudioIdentity);
                }
                final String _tmpHdrIdentity;
                if (_stmt.isNull(_columnIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null;
                } else {
                    _tmpHdrIdentity = _stmt.getText(_columnIndexOfHdrIdentity);
                }
                final Long _tmpRemoteLastModified;
                if (_stmt.isNull(_columnIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null;
                } else {
                    _tmpRemoteLastModified = _stmt.getLong(_columnIndexOfRemoteLastModified);
                }
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (_stmt.getLong(_columnIndexOfMissingCount));
                final Float _tmpImdbRating;
                if (_stmt.isNull(_columnIndexOfImdbRating)) {
                    _tmpImdbRating = null;
                } else {
                    _tmpImdbRating = (float) (_stmt.getDouble(_columnIndexOfImdbRating));
                }
                final Integer _tmpMetacriticScore;
                if (_stmt.isNull(_columnIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null;
                } else {
                    _tmpMetacriticScore = (int) (_stmt.getLong(_columnIndexOfMetacriticScore));
                }
                final Integer _tmpRtTomatometer;
                if (_stmt.isNull(_columnIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null;
                } else {
                    _tmpRtTomatometer = (int) (_stmt.getLong(_columnIndexOfRtTomatometer));
                }
                final Integer _tmpRtAudienceScore;
                if (_stmt.isNull(_columnIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null;
                } else {
                    _tmpRtAudienceScore = (int) (_stmt.getLong(_columnIndexOfRtAudienceScore));
                }
                final Integer _tmpRuntimeMinutes;
                if (_stmt.isNull(_columnIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null;
                } else {
                    _tmpRuntimeMinutes = (int) (_stmt.getLong(_columnIndexOfRuntimeMinutes));
                }
                final String _tmpTagline;
                if (_stmt.isNull(_columnIndexOfTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _stmt.getText(_columnIndexOfTagline);
                }
                final String _tmpProductionCompaniesJson;
                if (_stmt.isNull(_columnIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null;
                } else {
                    _tmpProductionCompaniesJson = _stmt.getText(_columnIndexOfProductionCompaniesJson);
                }
                final String _tmpProductionCountries;
                if (_stmt.isNull(_columnIndexOfProductionCountries)) {
                    _tmpProductionCountries = null;
                } else {
                    _tmpProductionCountries = _stmt.getText(_columnIndexOfProductionCountries);
                }
                final String _tmpStatus;
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                }
                final String _tmpOriginalLanguage;
                if (_stmt.isNull(_columnIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null;
                } else {
                    _tmpOriginalLanguage = _stmt.getText(_columnIndexOfOriginalLanguage);
                }
                final String _tmpTrailersJson;
                if (_stmt.isNull(_columnIndexOfTrailersJson)) {
                    _tmpTrailersJson = null;
                } else {
                    _tmpTrailersJson = _stmt.getText(_columnIndexOfTrailersJson);
                }
                final Long _tmpOmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null;
                } else {
                    _tmpOmdbSyncDate = _stmt.getLong(_columnIndexOfOmdbSyncDate);
                }
                final Float _tmpTmdbRating;
                if (_stmt.isNull(_columnIndexOfTmdbRating)) {
                    _tmpTmdbRating = null;
                } else {
                    _tmpTmdbRating = (float) (_stmt.getDouble(_columnIndexOfTmdbRating));
                }
                final Integer _tmpTmdbVoteCount;
                if (_stmt.isNull(_columnIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null;
                } else {
                    _tmpTmdbVoteCount = (int) (_stmt.getLong(_columnIndexOfTmdbVoteCount));
                }
                final Long _tmpTmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null;
                } else {
                    _tmpTmdbSyncDate = _stmt.getLong(_columnIndexOfTmdbSyncDate);
                }
                final boolean _tmpHasBackdrop;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasBackdrop));
                _tmpHasBackdrop = _tmp_2 != 0;
                final Integer _tmpBackdropFocalX;
                if (_stmt.isNull(_columnIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null;
                } else {
                    _tmpBackdropFocalX = (int) (_stmt.getLong(_columnIndexOfBackdropFocalX));
                }
                final Integer _tmpBackdropFocalY;
                if (_stmt.isNull(_columnIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null;
                } else {
                    _tmpBackdropFocalY = (int) (_stmt.getLong(_columnIndexOfBackdropFocalY));
                }
                final ScrapeStatus _tmpScrapeStatus;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(_columnIndexOfScrapeStatus);
                _tmpScrapeStatus = ScrapeStatusConverter.toScrapeStatus(_tmp_3);
                final String _tmpScopeId;
                if (_stmt.isNull(_columnIndexOfScopeId)) {
                    _tmpScopeId = null;
                } else {
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId);
                }
                final boolean _tmpIsHidden;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
                // Because of the isHidden = 0 filter, this flag is false for any row returned
                // here.
                _tmpIsHidden = _tmp_4 != 0;
                final String _tmpActorsJson;
                if (_stmt.isNull(_columnIndexOfActorsJson)) {
                    _tmpActorsJson = null;
                } else {
                    _tmpActorsJson = _stmt.getText(_columnIndexOfActorsJson);
                }
                final String _tmpDirectorsJson;
                if (_stmt.isNull(_columnIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null;
                } else {
                    _tmpDirectorsJson = _stmt.getText(_columnIndexOfDirectorsJson);
                }
                // Argument order follows the lookup order, matching the other media readers in
                // this class.
                _result = new MediaEntity(_tmpLocalPath,_tmpSourceId,_tmpTitle,_tmpYear,_tmpTmdbId,_tmpImdbId,_tmpTvdbId,_tmpMediaType,_tmpSeriesName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpOverview,_tmpGenres,_tmpPosterPath,_tmpBackdropPath,_tmpLogoPath,_tmpLogoUrl,_tmpStillPath,_tmpDateAdded,_tmpLastScanned,_tmpLastScrapeDate,_tmpSourceType,_tmpRemoteUrl,_tmpParentPath,_tmpFileSize,_tmpIsDocumentary,_tmpVideoIdentity,_tmpAudioIdentity,_tmpHdrIdentity,_tmpRemoteLastModified,_tmpMissingCount,_tmpImdbRating,_tmpMetacriticScore,_tmpRtTomatometer,_tmpRtAudienceScore,_tmpRuntimeMinutes,_tmpTagline,_tmpProductionCompaniesJson,_tmpProductionCountries,_tmpStatus,_tmpOriginalLanguage,_tmpTrailersJson,_tmpOmdbSyncDate,_tmpTmdbRating,_tmpTmdbVoteCount,_tmpTmdbSyncDate,_tmpHasBackdrop,_tmpBackdropFocalX,_tmpBackdropFocalY,_tmpScrapeStatus,_tmpScopeId,_tmpIsHidden,_tmpActorsJson,_tmpDirectorsJson);
            } else {
                // No visible row for the path and source gives null.
                _result = null;
            }
            return _result;
        } finally {
            _stmt.close();
        }
    }

    /**
     * Hide missing items (isHidden = 1) where missingCount >= 3
     * Function registry: 7
     */
    private Object hideMissingMedia(Object _connection) throws Exception {
        // Opcode 7 marks a row hidden only after its missingCount has reached 3, so rows counted
        // fewer times are left visible.
        final Connection _connection7 = (Connection) _connection;
        // The threshold is part of the WHERE clause, so the check and the write happen in one
        // statement: a row at 3 or 4 becomes hidden, a row at 2 is unchanged. Running it again on
        // a hidden row rewrites the same value.
        final String _sql = "UPDATE media SET isHidden = 1 WHERE localPath = ? AND sourceId = ? AND missingCount >= 3";
        final SqlStatement _stmt = _connection7.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // One step applies the UPDATE; nothing is read back from the row.
            _stmt.step();
            // As in opcodes 2 and 8, the value returned by this call on the connection becomes the
            // result instead of a fixed marker.
            return androidx.work.impl.a0_2.D(_connection7);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Reset failed scraping status of a media item to pending.
     * Function registry: 8
     */
    private Object resetFailedScrape(Object _connection) throws Exception {
        // Opcode 8 moves a row back to 'PENDING' only when its scrapeStatus is one of three listed
        // values, so rows in any other state are left alone.
        final Connection _connection8 = (Connection) _connection;
        // IN compares text exactly under SQLite's default collation, so 'failed' in lower case
        // would not match. Rows already 'PENDING' are not in the list and stay unchanged.
        final String _sql = "\n        UPDATE media SET\n            scrapeStatus = 'PENDING'\n        WHERE localPath = ? AND sourceId = ?\n        AND scrapeStatus IN ('FAILED', 'REASONING', 'REASONING_FAILED')\n    ";
        final SqlStatement _stmt = _connection8.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // One step applies the conditional UPDATE; a row whose status is outside the list
            // gives no change and no error.
            _stmt.step();
            // The result comes from this call on the same connection, like the other two updates
            // in this class.
            return androidx.work.impl.a0_2.D(_connection8);
        } finally {
            _stmt.close();
        }
    }

    /**
     * Get playback history by path and source.
     * Function registry: 1
     */
    private Object findPlaybackHistory(Object _connection) throws Exception {
        // Opcode 1 reads one playback_history row by path and source and maps it to
        // PlaybackHistory, or returns null; opcode 0 deletes the same rows.
        final Connection _connection3 = (Connection) _connection;
        // mediaPath, not localPath, is the path column in this table; the two keys bind in the
        // same order as in opcode 0.
        final String _sql = "SELECT * FROM playback_history WHERE mediaPath = ? AND sourceId = ?";
        final SqlStatement _stmt = _connection3.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // Sixteen history columns are looked up by name, independent of the table's column
            // order.
            final int _columnIndexOfMediaPath = dbutil.ColumnLookup.columnIndex(_stmt, "mediaPath");
            final int _columnIndexOfSourceId = dbutil.ColumnLookup.columnIndex(_stmt, "sourceId");
            final int _columnIndexOfPositionTicks = dbutil.ColumnLookup.columnIndex(_stmt, "positionTicks");
            final int _columnIndexOfDurationTicks = dbutil.ColumnLookup.columnIndex(_stmt, "durationTicks");
            final int _columnIndexOfLastPlayedDate = dbutil.ColumnLookup.columnIndex(_stmt, "lastPlayedDate");
            final int _columnIndexOfSourceType = dbutil.ColumnLookup.columnIndex(_stmt, "sourceType");
            final int _columnIndexOfMediaTitle = dbutil.ColumnLookup.columnIndex(_stmt, "mediaTitle");
            final int _columnIndexOfThumbnailUrl = dbutil.ColumnLookup.columnIndex(_stmt, "thumbnailUrl");
            final int _columnIndexOfBackdropUrl = dbutil.ColumnLookup.columnIndex(_stmt, "backdropUrl");
            final int _columnIndexOfEpisodeStillUrl = dbutil.ColumnLookup.columnIndex(_stmt, "episodeStillUrl");
            final int _columnIndexOfSeriesName = dbutil.ColumnLookup.columnIndex(_stmt, "seriesName");
            final int _columnIndexOfSeasonNumber = dbutil.ColumnLookup.columnIndex(_stmt, "seasonNumber");
            final int _columnIndexOfEpisodeNumber = dbutil.ColumnLookup.columnIndex(_stmt, "episodeNumber");
            final int _columnIndexOfEpisodeName = dbutil.ColumnLookup.columnIndex(_stmt, "episodeName");
            final int _columnIndexOfTmdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbId");
            final int _columnIndexOfMediaType = dbutil.ColumnLookup.columnIndex(_stmt, "mediaType");
            final PlaybackHistory _result;
            // A single step reads the first matching row; no history for the pair gives null.
            if (_stmt.step()) {
                final String _tmpMediaPath;
                _tmpMediaPath = _stmt.getText(_columnIndexOfMediaPath);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final long _tmpPositionTicks;
                // positionTicks is a primitive long with no null check, while durationTicks may be
                // NULL and is kept as a boxed Long.
                _tmpPositionTicks = _stmt.getLong(_columnIndexOfPositionTicks);
                final Long _tmpDurationTicks;
                // A NULL duration comes back as null, so callers cannot divide position by
                // duration without checking it first.
                if (_stmt.isNull(_columnIndexOfDurationTicks)) {
                    _tmpDurationTicks = null;
                } else {
                    _tmpDurationTicks = _stmt.getLong(_columnIndexOfDurationTicks);
                }
                final long _tmpLastPlayedDate;
                // lastPlayedDate is read as a plain long with no null check.
                _tmpLastPlayedDate = _stmt.getLong(_columnIndexOfLastPlayedDate);
                final String _tmpSourceType;
                // sourceType stays raw text here, while the media readers convert the same column
                // name into a SourceType value.
                _tmpSourceType = _stmt.getText(_columnIndexOfSourceType);
                final String _tmpMediaTitle;
                if (_stmt.isNull(_columnIndexOfMediaTitle)) {
                    _tmpMediaTitle = null;
                } else {
                    _tmpMediaTitle = _stmt.getText(_columnIndexOfMediaTitle);
                }
                final String _tmpThumbnailUrl;
                if (_stmt.isNull(_columnIndexOfThumbnailUrl)) {
                    _tmpThumbnailUrl = null;
                } else {
                    _tmpThumbnailUrl = _stmt.getText(_columnIndexOfThumbnailUrl);
                }
                final String _tmpBackdropUrl;
                if (_stmt.isNull(_columnIndexOfBackdropUrl)) {
                    _tmpBackdropUrl = null;
                } else {
                    _tmpBackdropUrl = _stmt.getText(_columnIndexOfBackdropUrl);
                }
                final String _tmpEpisodeStillUrl;
                if (_stmt.isNull(_columnIndexOfEpisodeStillUrl)) {
                    _tmpEpisodeStillUrl = null;
                } else {
                    _tmpEpisodeStillUrl = _stmt.getText(_columnIndexOfEpisodeStillUrl);
                }
                final String _tmpSeriesName;
                if (_stmt.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
                }
                final Integer _tmpSeasonNumber;
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null;
                } else {
                    _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
                }
                final Integer _tmpEpisodeNumber;
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null;
                } else {
                    _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
                }
                final String _tmpEpisodeName;
                if (_stmt.isNull(_columnIndexOfEpisodeName)) {
                    _tmpEpisodeName = null;
                } else {
                    _tmpEpisodeName = _stmt.getText(_columnIndexOfEpisodeName);
                }
                final Integer _tmpTmdbId;
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = (int) (_stmt.getLong(_columnIndexOfTmdbId));
                }
                final String _tmpMediaType;
                // mediaType may be NULL in this table, unlike in media, where it is read without a
                // check.
                if (_stmt.isNull(_columnIndexOfMediaType)) {
                    _tmpMediaType = null;
                } else {
                    _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                }
                // The 16 values are passed in lookup order; several consecutive String and Integer
                // parameters make the order easy to get wrong.
                _result = new PlaybackHistory(_tmpMediaPath,_tmpSourceId,_tmpPositionTicks,_tmpDurationTicks,_tmpLastPlayedDate,_tmpSourceType,_tmpMediaTitle,_tmpThumbnailUrl,_tmpBackdropUrl,_tmpEpisodeStillUrl,_tmpSeriesName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpEpisodeName,_tmpTmdbId,_tmpMediaType);
            } else {
                // Null means no history row exists for this path and source.
                _result = null;
            }
            return _result;
        } finally {
            // The statement is released here on every exit from the try block.
            _stmt.close();
        }
    }

    /**
     * Get the first media item by path and source.
     * Function registry: default
     */
    private Object findFirstMedia(Object _connection) throws Exception {
        // The default branch reads one media row by path and source with no visibility filter,
        // like opcode 3, but with LIMIT 1 in the SQL.
        final Connection _connection4 = (Connection) _connection;
        // LIMIT 1 without ORDER BY returns whichever matching row SQLite produces first; isHidden
        // is not tested.
        final String _sql = "SELECT * FROM media WHERE localPath = ? AND sourceId = ? LIMIT 1";
        final SqlStatement _stmt = _connection4.prepare(_sql);
        try {
            int _argIndex = 1;
            _stmt.bindText(_argIndex, mediaKey);
            _argIndex = 2;
            _stmt.bindText(_argIndex, sourceKey);
            // The same 54 media columns are resolved by name as in the other media readers.
            final int _columnIndexOfLocalPath = dbutil.ColumnLookup.columnIndex(_stmt, "localPath");
            final int _columnIndexOfSourceId = dbutil.ColumnLookup.columnIndex(_stmt, "sourceId");
            final int _columnIndexOfTitle = dbutil.ColumnLookup.columnIndex(_stmt, "title");
            final int _columnIndexOfYear = dbutil.ColumnLookup.columnIndex(_stmt, "year");
            final int _columnIndexOfTmdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbId");
            final int _columnIndexOfImdbId = dbutil.ColumnLookup.columnIndex(_stmt, "imdbId");
            final int _columnIndexOfTvdbId = dbutil.ColumnLookup.columnIndex(_stmt, "tvdbId");
            final int _columnIndexOfMediaType = dbutil.ColumnLookup.columnIndex(_stmt, "mediaType");
            final int _columnIndexOfSeriesName = dbutil.ColumnLookup.columnIndex(_stmt, "seriesName");
            final int _columnIndexOfSeasonNumber = dbutil.ColumnLookup.columnIndex(_stmt, "seasonNumber");
            final int _columnIndexOfEpisodeNumber = dbutil.ColumnLookup.columnIndex(_stmt, "episodeNumber");
            final int _columnIndexOfOverview = dbutil.ColumnLookup.columnIndex(_stmt, "overview");
            final int _columnIndexOfGenres = dbutil.ColumnLookup.columnIndex(_stmt, "genres");
            final int _columnIndexOfPosterPath = dbutil.ColumnLookup.columnIndex(_stmt, "posterPath");
            final int _columnIndexOfBackdropPath = dbutil.ColumnLookup.columnIndex(_stmt, "backdropPath");
            final int _columnIndexOfLogoPath = dbutil.ColumnLookup.columnIndex(_stmt, "logoPath");
            final int _columnIndexOfLogoUrl = dbutil.ColumnLookup.columnIndex(_stmt, "logoUrl");
            final int _columnIndexOfStillPath = dbutil.ColumnLookup.columnIndex(_stmt, "stillPath");
            final int _columnIndexOfDateAdded = dbutil.ColumnLookup.columnIndex(_stmt, "dateAdded");
            final int _columnIndexOfLastScanned = dbutil.ColumnLookup.columnIndex(_stmt, "lastScanned");
            final int _columnIndexOfLastScrapeDate = dbutil.ColumnLookup.columnIndex(_stmt, "lastScrapeDate");
            final int _columnIndexOfSourceType = dbutil.ColumnLookup.columnIndex(_stmt, "sourceType");
            final int _columnIndexOfRemoteUrl = dbutil.ColumnLookup.columnIndex(_stmt, "remoteUrl");
            final int _columnIndexOfParentPath = dbutil.ColumnLookup.columnIndex(_stmt, "parentPath");
            final int _columnIndexOfFileSize = dbutil.ColumnLookup.columnIndex(_stmt, "fileSize");
            final int _columnIndexOfIsDocumentary = dbutil.ColumnLookup.columnIndex(_stmt, "isDocumentary");
            final int _columnIndexOfVideoIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "videoIdentity");
            final int _columnIndexOfAudioIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "audioIdentity");
            final int _columnIndexOfHdrIdentity = dbutil.ColumnLookup.columnIndex(_stmt, "hdrIdentity");
            final int _columnIndexOfRemoteLastModified = dbutil.ColumnLookup.columnIndex(_stmt, "remoteLastModified");
            final int _columnIndexOfMissingCount = dbutil.ColumnLookup.columnIndex(_stmt, "missingCount");
            final int _columnIndexOfImdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "imdbRating");
            final int _columnIndexOfMetacriticScore = dbutil.ColumnLookup.columnIndex(_stmt, "metacriticScore");
            final int _columnIndexOfRtTomatometer = dbutil.ColumnLookup.columnIndex(_stmt, "rtTomatometer");
            final int _columnIndexOfRtAudienceScore = dbutil.ColumnLookup.columnIndex(_stmt, "rtAudienceScore");
            final int _columnIndexOfRuntimeMinutes = dbutil.ColumnLookup.columnIndex(_stmt, "runtimeMinutes");
            final int _columnIndexOfTagline = dbutil.ColumnLookup.columnIndex(_stmt, "tagline");
            final int _columnIndexOfProductionCompaniesJson = dbutil.ColumnLookup.columnIndex(_stmt, "productionCompaniesJson");
            final int _columnIndexOfProductionCountries = dbutil.ColumnLookup.columnIndex(_stmt, "productionCountries");
            final int _columnIndexOfStatus = dbutil.ColumnLookup.columnIndex(_stmt, "status");
            final int _columnIndexOfOriginalLanguage = dbutil.ColumnLookup.columnIndex(_stmt, "originalLanguage");
            final int _columnIndexOfTrailersJson = dbutil.ColumnLookup.columnIndex(_stmt, "trailersJson");
            final int _columnIndexOfOmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "omdbSyncDate");
            final int _columnIndexOfTmdbRating = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbRating");
            final int _columnIndexOfTmdbVoteCount = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbVoteCount");
            final int _columnIndexOfTmdbSyncDate = dbutil.ColumnLookup.columnIndex(_stmt, "tmdbSyncDate");
            final int _columnIndexOfHasBackdrop = dbutil.ColumnLookup.columnIndex(_stmt, "hasBackdrop");
            final int _columnIndexOfBackdropFocalX = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalX");
            final int _columnIndexOfBackdropFocalY = dbutil.ColumnLookup.columnIndex(_stmt, "backdropFocalY");
            final int _columnIndexOfScrapeStatus = dbutil.ColumnLookup.columnIndex(_stmt, "scrapeStatus");
            final int _columnIndexOfScopeId = dbutil.ColumnLookup.columnIndex(_stmt, "scopeId");
            final int _columnIndexOfIsHidden = dbutil.ColumnLookup.columnIndex(_stmt, "isHidden");
            final int _columnIndexOfActorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "actorsJson");
            final int _columnIndexOfDirectorsJson = dbutil.ColumnLookup.columnIndex(_stmt, "directorsJson");
            final MediaEntity _result;
            // With LIMIT 1, this single step reads the only row the query can return, if any.
            if (_stmt.step()) {
                final String _tmpLocalPath;
                _tmpLocalPath = _stmt.getText(_columnIndexOfLocalPath);
                final String _tmpSourceId;
                _tmpSourceId = _stmt.getText(_columnIndexOfSourceId);
                final String _tmpTitle;
                _tmpTitle = _stmt.getText(_columnIndexOfTitle);
                final Integer _tmpYear;
                if (_stmt.isNull(_columnIndexOfYear)) {
                    _tmpYear = null;
                } else {
                    _tmpYear = (int) (_stmt.getLong(_columnIndexOfYear));
                }
                final Integer _tmpTmdbId;
                if (_stmt.isNull(_columnIndexOfTmdbId)) {
                    _tmpTmdbId = null;
                } else {
                    _tmpTmdbId = (int) (_stmt.getLong(_columnIndexOfTmdbId));
                }
                final String _tmpImdbId;
                if (_stmt.isNull(_columnIndexOfImdbId)) {
                    _tmpImdbId = null;
                } else {
                    _tmpImdbId = _stmt.getText(_columnIndexOfImdbId);
                }
                final Integer _tmpTvdbId;
                if (_stmt.isNull(_columnIndexOfTvdbId)) {
                    _tmpTvdbId = null;
                } else {
                    _tmpTvdbId = (int) (_stmt.getLong(_columnIndexOfTvdbId));
                }
                final String _tmpMediaType;
                _tmpMediaType = _stmt.getText(_columnIndexOfMediaType);
                final String _tmpSeriesName;
                if (_stmt.isNull(_columnIndexOfSeriesName)) {
                    _tmpSeriesName = null;
                } else {
                    _tmpSeriesName = _stmt.getText(_columnIndexOfSeriesName);
                }
                final Integer _tmpSeasonNumber;
                if (_stmt.isNull(_columnIndexOfSeasonNumber)) {
                    _tmpSeasonNumber = null;
                } else {
                    _tmpSeasonNumber = (int) (_stmt.getLong(_columnIndexOfSeasonNumber));
                }
                final Integer _tmpEpisodeNumber;
                if (_stmt.isNull(_columnIndexOfEpisodeNumber)) {
                    _tmpEpisodeNumber = null;
                } else {
                    _tmpEpisodeNumber = (int) (_stmt.getLong(_columnIndexOfEpisodeNumber));
                }
                final String _tmpOverview;
                if (_stmt.isNull(_columnIndexOfOverview)) {
                    _tmpOverview = null;
                } else {
                    _tmpOverview = _stmt.getText(_columnIndexOfOverview);
                }
                final String _tmpGenres;
                if (_stmt.isNull(_columnIndexOfGenres)) {
                    _tmpGenres = null;
                } else {
                    _tmpGenres = _stmt.getText(_columnIndexOfGenres);
                }
                final String _tmpPosterPath;
                if (_stmt.isNull(_columnIndexOfPosterPath)) {
                    _tmpPosterPath = null;
                } else {
                    _tmpPosterPath = _stmt.getText(_columnIndexOfPosterPath);
                }
                final String _tmpBackdropPath;
                if (_stmt.isNull(_columnIndexOfBackdropPath)) {
                    _tmpBackdropPath = null;
                } else {
                    _tmpBackdropPath = _stmt.getText(_columnIndexOfBackdropPath);
                }
                final String _tmpLogoPath;
                if (_stmt.isNull(_columnIndexOfLogoPath)) {
                    _tmpLogoPath = null;
                } else {
                    _tmpLogoPath = _stmt.getText(_columnIndexOfLogoPath);
                }
                final String _tmpLogoUrl;
                if (_stmt.isNull(_columnIndexOfLogoUrl)) {
                    _tmpLogoUrl = null;
                } else {
                    _tmpLogoUrl = _stmt.getText(_columnIndexOfLogoUrl);
                }
                final String _tmpStillPath;
                if (_stmt.isNull(_columnIndexOfStillPath)) {
                    _tmpStillPath = null;
                } else {
                    _tmpStillPath = _stmt.getText(_columnIndexOfStillPath);
                }
                final long _tmpDateAdded;
                _tmpDateAdded = _stmt.getLong(_columnIndexOfDateAdded);
                final long _tmpLastScanned;
                _tmpLastScanned = _stmt.getLong(_columnIndexOfLastScanned);
                final Long _tmpLastScrapeDate;
                if (_stmt.isNull(_columnIndexOfLastScrapeDate)) {
                    _tmpLastScrapeDate = null;
                } else {
                    _tmpLastScrapeDate = _stmt.getLong(_columnIndexOfLastScrapeDate);
                }
                final SourceType _tmpSourceType;
                final String _tmp;
                _tmp = _stmt.getText(_columnIndexOfSourceType);
                _tmpSourceType = converter.SourceTypeConverter.toSourceType(_tmp);
                final String _tmpRemoteUrl;
                if (_stmt.isNull(_columnIndexOfRemoteUrl)) {
                    _tmpRemoteUrl = null;
                } else {
                    _tmpRemoteUrl = _stmt.getText(_columnIndexOfRemoteUrl);
                }
                final String _tmpParentPath;
                if (_stmt.isNull(_columnIndexOfParentPath)) {
                    _tmpParentPath = null;
                } else {
                    _tmpParentPath = _stmt.getText(_columnIndexOfParentPath);
                }
                final long _tmpFileSize;
                _tmpFileSize = _stmt.getLong(_columnIndexOfFileSize);
                final boolean _tmpIsDocumentary;
                final int _tmp_1;
                _tmp_1 = (int) (_stmt.getLong(_columnIndexOfIsDocumentary));
                _tmpIsDocumentary = _tmp_1 != 0;
                final String _tmpVideoIdentity;
                if (_stmt.isNull(_columnIndexOfVideoIdentity)) {
                    _tmpVideoIdentity = null;
                } else {
                    _tmpVideoIdentity = _stmt.getText(_columnIndexOfVideoIdentity);
                }
                final String _tmpAudioIdentity;
                if (_stmt.isNull(_columnIndexOfAudioIdentity)) {
                    _tmpAudioIdentity = null;
                } else {
                    _tmpAudioIdentity = _stmt.getText(_columnIndexOfAudioIdentity);
                }
                final String _tmpHdrIdentity;
                if (_stmt.isNull(_columnIndexOfHdrIdentity)) {
                    _tmpHdrIdentity = null;
                } else {
                    _tmpHdrIdentity = _stmt.getText(_columnIndexOfHdrIdentity);
                }
                final Long _tmpRemoteLastModified;
                if (_stmt.isNull(_columnIndexOfRemoteLastModified)) {
                    _tmpRemoteLastModified = null;
                } else {
                    _tmpRemoteLastModified = _stmt.getLong(_columnIndexOfRemoteLastModified);
                }
                final int _tmpMissingCount;
                _tmpMissingCount = (int) (_stmt.getLong(_columnIndexOfMissingCount));
                final Float _tmpImdbRating;
                if (_stmt.isNull(_columnIndexOfImdbRating)) {
                    _tmpImdbRating = null;
                } else {
                    _tmpImdbRating = (float) (_stmt.getDouble(_columnIndexOfImdbRating));
                }
                final Integer _tmpMetacriticScore;
                if (_stmt.isNull(_columnIndexOfMetacriticScore)) {
                    _tmpMetacriticScore = null;
                } else {
                    _tmpMetacriticScore = (int) (_stmt.getLong(_columnIndexOfMetacriticScore));
                }
                final Integer _tmpRtTomatometer;
                if (_stmt.isNull(_columnIndexOfRtTomatometer)) {
                    _tmpRtTomatometer = null;
                } else {
                    _tmpRtTomatometer = (int) (_stmt.getLong(_columnIndexOfRtTomatometer));
                }
                final Integer _tmpRtAudienceScore;
                if (_stmt.isNull(_columnIndexOfRtAudienceScore)) {
                    _tmpRtAudienceScore = null;
                } else {
                    _tmpRtAudienceScore = (int) (_stmt.getLong(_columnIndexOfRtAudienceScore));
                }
                final Integer _tmpRuntimeMinutes;
                if (_stmt.isNull(_columnIndexOfRuntimeMinutes)) {
                    _tmpRuntimeMinutes = null;
                } else {
                    _tmpRuntimeMinutes = (int) (_stmt.getLong(_columnIndexOfRuntimeMinutes));
                }
                final String _tmpTagline;
                if (_stmt.isNull(_columnIndexOfTagline)) {
                    _tmpTagline = null;
                } else {
                    _tmpTagline = _stmt.getText(_columnIndexOfTagline);
                }
                final String _tmpProductionCompaniesJson;
                if (_stmt.isNull(_columnIndexOfProductionCompaniesJson)) {
                    _tmpProductionCompaniesJson = null;
                } else {
                    _tmpProductionCompaniesJson = _stmt.getText(_columnIndexOfProductionCompaniesJson);
                }
                final String _tmpProductionCountries;
                if (_stmt.isNull(_columnIndexOfProductionCountries)) {
                    _tmpProductionCountries = null;
                } else {
                    _tmpProductionCountries = _stmt.getText(_columnIndexOfProductionCountries);
                }
                final String _tmpStatus;
                if (_stmt.isNull(_columnIndexOfStatus)) {
                    _tmpStatus = null;
                } else {
                    _tmpStatus = _stmt.getText(_columnIndexOfStatus);
                }
                final String _tmpOriginalLanguage;
                if (_stmt.isNull(_columnIndexOfOriginalLanguage)) {
                    _tmpOriginalLanguage = null;
                } else {
                    _tmpOriginalLanguage = _stmt.getText(_columnIndexOfOriginalLanguage);
                }
                final String _tmpTrailersJson;
                if (_stmt.isNull(_columnIndexOfTrailersJson)) {
                    _tmpTrailersJson = null;
                } else {
                    _tmpTrailersJson = _stmt.getText(_columnIndexOfTrailersJson);
                }
                final Long _tmpOmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfOmdbSyncDate)) {
                    _tmpOmdbSyncDate = null;
                } else {
                    _tmpOmdbSyncDate = _stmt.getLong(_columnIndexOfOmdbSyncDate);
                }
                final Float _tmpTmdbRating;
                if (_stmt.isNull(_columnIndexOfTmdbRating)) {
                    _tmpTmdbRating = null;
                } else {
                    _tmpTmdbRating = (float) (_stmt.getDouble(_columnIndexOfTmdbRating));
                }
                final Integer _tmpTmdbVoteCount;
                if (_stmt.isNull(_columnIndexOfTmdbVoteCount)) {
                    _tmpTmdbVoteCount = null;
                } else {
                    _tmpTmdbVoteCount = (int) (_stmt.getLong(_columnIndexOfTmdbVoteCount));
                }
                final Long _tmpTmdbSyncDate;
                if (_stmt.isNull(_columnIndexOfTmdbSyncDate)) {
                    _tmpTmdbSyncDate = null;
                } else {
                    _tmpTmdbSyncDate = _stmt.getLong(_columnIndexOfTmdbSyncDate);
                }
                final boolean _tmpHasBackdrop;
                final int _tmp_2;
                _tmp_2 = (int) (_stmt.getLong(_columnIndexOfHasBackdrop));
                _tmpHasBackdrop = _tmp_2 != 0;
                final Integer _tmpBackdropFocalX;
                if (_stmt.isNull(_columnIndexOfBackdropFocalX)) {
                    _tmpBackdropFocalX = null;
                } else {
                    _tmpBackdropFocalX = (int) (_stmt.getLong(_columnIndexOfBackdropFocalX));
                }
                final Integer _tmpBackdropFocalY;
                if (_stmt.isNull(_columnIndexOfBackdropFocalY)) {
                    _tmpBackdropFocalY = null;
                } else {
                    _tmpBackdropFocalY = (int) (_stmt.getLong(_columnIndexOfBackdropFocalY));
                }
                final ScrapeStatus _tmpScrapeStatus;
                final String _tmp_3;
                _tmp_3 = _stmt.getText(_columnIndexOfScrapeStatus);
                // Status text is converted here through ScrapeStatusMapper, unlike the other media
                // readers in this class, which call ScrapeStatusConverter.
                _tmpScrapeStatus = ScrapeStatusMapper.toScrapeStatus(_tmp_3);
                final String _tmpScopeId;
                if (_stmt.isNull(_columnIndexOfScopeId)) {
                    _tmpScopeId = null;
                } else {
                    _tmpScopeId = _stmt.getText(_columnIndexOfScopeId);
                }
                final boolean _tmpIsHidden;
                final int _tmp_4;
                _tmp_4 = (int) (_stmt.getLong(_columnIndexOfIsHidden));
                _tmpIsHidden = _tmp_4 != 0;
                final String _tmpActorsJson;
                if (_stmt.isNull(_columnIndexOfActorsJson)) {
                    _tmpActorsJson = null;
                } else {
                    _tmpActorsJson = _stmt.getText(_columnIndexOfActorsJson);
                }
                final String _tmpDirectorsJson;
                if (_stmt.isNull(_columnIndexOfDirectorsJson)) {
                    _tmpDirectorsJson = null;
                } else {
                    _tmpDirectorsJson = _stmt.getText(_columnIndexOfDirectorsJson);
                }
                // Same 54 arguments in the same order as the other media readers; a hidden row
                // comes back with isHidden true.
                _result = new MediaEntity(_tmpLocalPath,_tmpSourceId,_tmpTitle,_tmpYear,_tmpTmdbId,_tmpImdbId,_tmpTvdbId,_tmpMediaType,_tmpSeriesName,_tmpSeasonNumber,_tmpEpisodeNumber,_tmpOverview,_tmpGenres,_tmpPosterPath,_tmpBackdropPath,_tmpLogoPath,_tmpLogoUrl,_tmpStillPath,_tmpDateAdded,_tmpLastScanned,_tmpLastScrapeDate,_tmpSourceType,_tmpRemoteUrl,_tmpParentPath,_tmpFileSize,_tmpIsDocumentary,_tmpVideoIdentity,_tmpAudioIdentity,_tmpHdrIdentity,_tmpRemoteLastModified,_tmpMissingCount,_tmpImdbRating,_tmpMetacriticScore,_tmpRtTomatometer,_tmpRtAudienceScore,_tmpRuntimeMinutes,_tmpTagline,_tmpProductionCompaniesJson,_tmpProductionCountries,_tmpStatus,_tmpOriginalLanguage,_tmpTrailersJson,_tmpOmdbSyncDate,_tmpTmdbRating,_tmpTmdbVoteCount,_tmpTmdbSyncDate,_tmpHasBackdrop,_tmpBackdropFocalX,_tmpBackdropFocalY,_tmpScrapeStatus,_tmpScopeId,_tmpIsHidden,_tmpActorsJson,_tmpDirectorsJson);
            } else {
                // An absent path and source pair produces null.
                _result = null;
            }
            return _result;
        } finally {
            // Closing in finally keeps the statement from staying open when column mapping throws.
            _stmt.close();
        }
    }

    // Rethrows any throwable without declaring it as a checked exception.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, and T is inferred as an unchecked type at the call site, so
        // the compiler requires no throws clause there even when a checked exception is rethrown
        // unchanged.
        throw (T) thrown;
    }
}
