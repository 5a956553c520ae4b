/*
 * Runs one of two read-only SELECTs over the media table against a Connection passed to invoke,
 * and turns each result row into a MediaEntity. The constructor fixes the filter values and a
 * queryType. invoke sends type 0 to the grouped random pick and every other value to the
 * rating-ordered list. Both paths bind the same source, year and rating filter, resolve column
 * indexes by name before stepping, fill a fresh ArrayList and close the statement in a finally
 * block. Exceptions from the database calls leave invoke unchanged through a generic rethrow
 * helper.
 */
package app.db.query;

import app.sqlite.Connection;
import app.sqlite.SqlStatement;
import util.CursorUtil;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import com.garretec.tv.data.database.entity.MediaEntity;
import converters.SourceTypeConverter;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

/**
 * Used as a raw Function1, so invoke takes and returns Object: the argument must be a Connection,
 * and the result is the ArrayList built by whichever query ran.
 */
public final class RandomMediaQuery implements Function1 {
    /**
     * Selects the query in invoke: 0 gives the grouped random pick, and any other value, negatives
     * included, gives the top-rated list.
     */
    public final int queryType;
    /**
     * Bound to every sourceId placeholder. The random query binds it twice, once for the outer
     * filter and once inside the grouping subquery, so both filter on the same source.
     */
    public final String sourceId;
    /**
     * Lower year bound of an OR filter: a row passes if its year is at least this or its
     * tmdbRating is at least minRating. With minYear 2000 and minRating 7.0, a 1995 entry rated
     * 8.1 passes and a 1995 entry rated 6.0 does not.
     */
    public final int minYear;
    /**
     * Widened to double when bound. A NULL year makes year >= ? NULL, so such a row passes only
     * through the rating half of the filter, and a row with both NULL is dropped.
     */
    public final float minRating;
    /**
     * Bound as the LIMIT value, so it caps how many entities come back; fewer are returned when
     * fewer rows or groups qualify.
     */
    public final int limit;

    /**
     * Only stores the filter values and the selector, and nothing touches the database until
     * invoke runs. Calling invoke again reruns the query with the same bindings.
     */
    public RandomMediaQuery(String sourceId, int minYear, float minRating, int limit, MediaDaoImpl dao, int queryType) {
        this.queryType = queryType;
        this.sourceId = sourceId;
        this.minYear = minYear;
        this.minRating = minRating;
        this.limit = limit;
    }

    // One random entry per movie, series or documentary group.
    private Object queryRandom(Connection connection) throws Exception {
        // The subquery groups qualifying rows under the key built by the CASE and keeps the lowest
        // rowid of each group. The outer query returns only those rows, shuffles them and keeps
        // the first limit. CASE branches are tried in order, so an episode flagged as a
        // documentary still gets a series key. Example: two non-documentary movies titled Night
        // Train share the key movie_Night Train and yield one row. Episodes with seriesName Harbor
        // share series_Harbor, and an episode with no seriesName titled Pilot gets series_Pilot.
        SqlStatement statement = connection.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND (year >= ? OR tmdbRating >= ?)\n        AND rowid IN (\n            SELECT MIN(rowid) FROM media\n            WHERE sourceId = ?\n            AND isHidden = 0\n            AND (year >= ? OR tmdbRating >= ?)\n            GROUP BY \n                CASE \n                    WHEN mediaType = 'movie' AND isDocumentary = 0 THEN 'movie_' || title\n                    WHEN mediaType = 'episode' THEN 'series_' || COALESCE(seriesName, title)\n                    WHEN isDocumentary = 1 THEN 'doc_' || COALESCE(seriesName, title)\n                    ELSE 'other_' || title\n                END\n        )\n        ORDER BY RANDOM()\n        LIMIT ?\n    ");
        ArrayList<MediaEntity> result;
        try {
            // Placeholders are 1-based and counted in text order. Positions 1 to 3 belong to the
            // outer WHERE, 4 to 6 repeat the same values for the subquery, and 7 is the LIMIT.
            // Reordering the SQL means renumbering these binds.
            statement.bindText(1, this.sourceId);
            // One widened value feeds both year placeholders, 2 and 5. If the inner and outer
            // bounds differed, the subquery could choose a rowid that the outer filter then
            // rejects, and that whole group would vanish from the result.
            long minYearValue = this.minYear;
            statement.bindLong(2, minYearValue);
            // The float rating is widened to double once for placeholders 3 and 6. Float-to-double
            // widening is exact, so both filters compare against the same number.
            double minRatingValue = this.minRating;
            statement.bindDouble(minRatingValue, 3);
            // Because the subquery filters before it groups, a hidden or out-of-range first row
            // does not block its group. If rowid 10 of a series is hidden and rowid 12 qualifies,
            // rowid 12 represents the series.
            statement.bindText(4, this.sourceId);
            statement.bindLong(5, minYearValue);
            statement.bindDouble(minRatingValue, 6);
            // LIMIT applies after ORDER BY RANDOM(), so repeated calls can return different
            // groups. Within a group, the chosen row is still its lowest qualifying rowid.
            statement.bindLong(7, this.limit);
            // Indexes are looked up by column name once, before the first step, so the per-row
            // reads below do not depend on the column order that SELECT * produces.
            int localPathIndex = CursorUtil.columnIndexOf(statement, "localPath");
            int sourceIdIndex = CursorUtil.columnIndexOf(statement, "sourceId");
            int titleIndex = CursorUtil.columnIndexOf(statement, "title");
            int yearIndex = CursorUtil.columnIndexOf(statement, "year");
            int tmdbIdIndex = CursorUtil.columnIndexOf(statement, "tmdbId");
            int imdbIdIndex = CursorUtil.columnIndexOf(statement, "imdbId");
            int tvdbIdIndex = CursorUtil.columnIndexOf(statement, "tvdbId");
            int mediaTypeIndex = CursorUtil.columnIndexOf(statement, "mediaType");
            int seriesNameIndex = CursorUtil.columnIndexOf(statement, "seriesName");
            int seasonNumberIndex = CursorUtil.columnIndexOf(statement, "seasonNumber");
            int episodeNumberIndex = CursorUtil.columnIndexOf(statement, "episodeNumber");
            int overviewIndex = CursorUtil.columnIndexOf(statement, "overview");
            int genresIndex = CursorUtil.columnIndexOf(statement, "genres");
            int posterPathIndex = CursorUtil.columnIndexOf(statement, "posterPath");
            int backdropPathIndex = CursorUtil.columnIndexOf(statement, "backdropPath");
            int logoPathIndex = CursorUtil.columnIndexOf(statement, "logoPath");
            int logoUrlIndex = CursorUtil.columnIndexOf(statement, "logoUrl");
            int stillPathIndex = CursorUtil.columnIndexOf(statement, "stillPath");
            int dateAddedIndex = CursorUtil.columnIndexOf(statement, "dateAdded");
            int lastScannedIndex = CursorUtil.columnIndexOf(statement, "lastScanned");
            int lastScrapeDateIndex = CursorUtil.columnIndexOf(statement, "lastScrapeDate");
            int sourceTypeIndex = CursorUtil.columnIndexOf(statement, "sourceType");
            int remoteUrlIndex = CursorUtil.columnIndexOf(statement, "remoteUrl");
            int parentPathIndex = CursorUtil.columnIndexOf(statement, "parentPath");
            int fileSizeIndex = CursorUtil.columnIndexOf(statement, "fileSize");
            int isDocumentaryIndex = CursorUtil.columnIndexOf(statement, "isDocumentary");
            int videoIdentityIndex = CursorUtil.columnIndexOf(statement, "videoIdentity");
            int audioIdentityIndex = CursorUtil.columnIndexOf(statement, "audioIdentity");
            int hdrIdentityIndex = CursorUtil.columnIndexOf(statement, "hdrIdentity");
            int remoteLastModifiedIndex = CursorUtil.columnIndexOf(statement, "remoteLastModified");
            int missingCountIndex = CursorUtil.columnIndexOf(statement, "missingCount");
            int imdbRatingIndex = CursorUtil.columnIndexOf(statement, "imdbRating");
            int metacriticScoreIndex = CursorUtil.columnIndexOf(statement, "metacriticScore");
            int rtTomatometerIndex = CursorUtil.columnIndexOf(statement, "rtTomatometer");
            int rtAudienceScoreIndex = CursorUtil.columnIndexOf(statement, "rtAudienceScore");
            int runtimeMinutesIndex = CursorUtil.columnIndexOf(statement, "runtimeMinutes");
            int taglineIndex = CursorUtil.columnIndexOf(statement, "tagline");
            int productionCompaniesJsonIndex = CursorUtil.columnIndexOf(statement, "productionCompaniesJson");
            int productionCountriesIndex = CursorUtil.columnIndexOf(statement, "productionCountries");
            int statusIndex = CursorUtil.columnIndexOf(statement, "status");
            int originalLanguageIndex = CursorUtil.columnIndexOf(statement, "originalLanguage");
            int trailersJsonIndex = CursorUtil.columnIndexOf(statement, "trailersJson");
            int omdbSyncDateIndex = CursorUtil.columnIndexOf(statement, "omdbSyncDate");
            int tmdbRatingIndex = CursorUtil.columnIndexOf(statement, "tmdbRating");
            int tmdbVoteCountIndex = CursorUtil.columnIndexOf(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = CursorUtil.columnIndexOf(statement, "tmdbSyncDate");
            int hasBackdropIndex = CursorUtil.columnIndexOf(statement, "hasBackdrop");
            int backdropFocalXIndex = CursorUtil.columnIndexOf(statement, "backdropFocalX");
            int backdropFocalYIndex = CursorUtil.columnIndexOf(statement, "backdropFocalY");
            int scrapeStatusIndex = CursorUtil.columnIndexOf(statement, "scrapeStatus");
            int scopeIdIndex = CursorUtil.columnIndexOf(statement, "scopeId");
            int isHiddenIndex = CursorUtil.columnIndexOf(statement, "isHidden");
            int actorsJsonIndex = CursorUtil.columnIndexOf(statement, "actorsJson");
            int directorsJsonIndex = CursorUtil.columnIndexOf(statement, "directorsJson");
            // A new list is built on each call, so an empty result set yields an empty list.
            result = new ArrayList<>();
            // Each step moves to the next row, and the loop ends when step reports no more rows.
            // Every column read inside the loop refers to the current row.
            while (statement.step()) {
                // localPath, sourceId, title and mediaType are read without an isNull check,
                // unlike the optional text columns below, so the mapping treats them as required.
                String localPath = statement.getText(localPathIndex);
                String mediaSourceId = statement.getText(sourceIdIndex);
                String title = statement.getText(titleIndex);
                // Optional integer columns check isNull first, so SQL NULL becomes a Java null
                // instead of 0. The long is then narrowed to int, which keeps the low 32 bits:
                // 2024 stays 2024, but 3000000000 would come out negative.
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getText(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                String mediaType = statement.getText(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getText(seriesNameIndex);
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getText(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getText(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getText(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getText(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getText(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getText(stillPathIndex);
                // dateAdded, lastScanned and fileSize map to primitive longs with no null check
                // and no narrowing.
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                // The stored sourceType text goes through SourceTypeConverter to become the enum
                // value the entity holds.
                SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                // Flags are stored as integers and read as nonzero-means-true: 0 gives false,
                // while 1 or 2 give true.
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getText(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getText(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getText(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                // missingCount is treated as required: it has no null check and is narrowed to int
                // like the optional integers.
                int missingCount = (int) statement.getLong(missingCountIndex);
                // Ratings are read as double and narrowed to float, so a stored 7.35 comes back as
                // the nearest float value.
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getText(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getText(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getText(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getText(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getText(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                // The stored scrapeStatus text is mapped to its enum through the static helper on
                // MediaDaoImpl.
                ScrapeStatus scrapeStatus = MediaDaoImpl.toScrapeStatus(statement.getText(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                // Arguments follow the MediaEntity constructor's parameter order, not the column
                // order. Adding a column means adding its index lookup, its read and its argument
                // in the matching position.
                result.add(new MediaEntity(localPath, mediaSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                        seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath,
                        logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath,
                        fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified,
                        missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes,
                        tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // Closing in finally releases the statement whether binding, stepping or mapping
            // threw, and the list is returned only after the close.
            statement.close();
        }
        return result;
    }

    // Best rated entries first, then the newest.
    private Object queryTopRated(Connection connection) throws Exception {
        // Unlike the random query, this one does no grouping, so several episodes or copies of one
        // title can all appear. Rows are sorted by tmdbRating descending, with ties broken by year
        // descending: two entries rated 8.0 from 2019 and 2012 come out in that order.
        SqlStatement statement = connection.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND (year >= ? OR tmdbRating >= ?)\n        ORDER BY tmdbRating DESC, year DESC\n        LIMIT ?\n    ");
        ArrayList<MediaEntity> result;
        try {
            // Only four placeholders exist. Positions 1 to 3 carry the same source, year and
            // rating filter as the random query, and 4 is the LIMIT.
            statement.bindText(1, this.sourceId);
            statement.bindLong(2, this.minYear);
            // Rows with a NULL tmdbRating can still pass through the year half of the filter, so
            // they take part in the ordering too.
            statement.bindDouble(this.minRating, 3);
            // LIMIT applies after sorting, so the result is the first limit rows by rating and
            // then by year.
            statement.bindLong(4, this.limit);
            // From here on, the column lookups and row mapping are identical to queryRandom. A
            // change to the entity or schema must be made in both methods.
            int localPathIndex = CursorUtil.columnIndexOf(statement, "localPath");
            int sourceIdIndex = CursorUtil.columnIndexOf(statement, "sourceId");
            int titleIndex = CursorUtil.columnIndexOf(statement, "title");
            int yearIndex = CursorUtil.columnIndexOf(statement, "year");
            int tmdbIdIndex = CursorUtil.columnIndexOf(statement, "tmdbId");
            int imdbIdIndex = CursorUtil.columnIndexOf(statement, "imdbId");
            int tvdbIdIndex = CursorUtil.columnIndexOf(statement, "tvdbId");
            int mediaTypeIndex = CursorUtil.columnIndexOf(statement, "mediaType");
            int seriesNameIndex = CursorUtil.columnIndexOf(statement, "seriesName");
            int seasonNumberIndex = CursorUtil.columnIndexOf(statement, "seasonNumber");
            int episodeNumberIndex = CursorUtil.columnIndexOf(statement, "episodeNumber");
            int overviewIndex = CursorUtil.columnIndexOf(statement, "overview");
            int genresIndex = CursorUtil.columnIndexOf(statement, "genres");
            int posterPathIndex = CursorUtil.columnIndexOf(statement, "posterPath");
            int backdropPathIndex = CursorUtil.columnIndexOf(statement, "backdropPath");
            int logoPathIndex = CursorUtil.columnIndexOf(statement, "logoPath");
            int logoUrlIndex = CursorUtil.columnIndexOf(statement, "logoUrl");
            int stillPathIndex = CursorUtil.columnIndexOf(statement, "stillPath");
            int dateAddedIndex = CursorUtil.columnIndexOf(statement, "dateAdded");
            int lastScannedIndex = CursorUtil.columnIndexOf(statement, "lastScanned");
            int lastScrapeDateIndex = CursorUtil.columnIndexOf(statement, "lastScrapeDate");
            int sourceTypeIndex = CursorUtil.columnIndexOf(statement, "sourceType");
            int remoteUrlIndex = CursorUtil.columnIndexOf(statement, "remoteUrl");
            int parentPathIndex = CursorUtil.columnIndexOf(statement, "parentPath");
            int fileSizeIndex = CursorUtil.columnIndexOf(statement, "fileSize");
            int isDocumentaryIndex = CursorUtil.columnIndexOf(statement, "isDocumentary");
            int videoIdentityIndex = CursorUtil.columnIndexOf(statement, "videoIdentity");
            int audioIdentityIndex = CursorUtil.columnIndexOf(statement, "audioIdentity");
            int hdrIdentityIndex = CursorUtil.columnIndexOf(statement, "hdrIdentity");
            int remoteLastModifiedIndex = CursorUtil.columnIndexOf(statement, "remoteLastModified");
            int missingCountIndex = CursorUtil.columnIndexOf(statement, "missingCount");
            int imdbRatingIndex = CursorUtil.columnIndexOf(statement, "imdbRating");
            int metacriticScoreIndex = CursorUtil.columnIndexOf(statement, "metacriticScore");
            int rtTomatometerIndex = CursorUtil.columnIndexOf(statement, "rtTomatometer");
            int rtAudienceScoreIndex = CursorUtil.columnIndexOf(statement, "rtAudienceScore");
            int runtimeMinutesIndex = CursorUtil.columnIndexOf(statement, "runtimeMinutes");
            int taglineIndex = CursorUtil.columnIndexOf(statement, "tagline");
            int productionCompaniesJsonIndex = CursorUtil.columnIndexOf(statement, "productionCompaniesJson");
            int productionCountriesIndex = CursorUtil.columnIndexOf(statement, "productionCountries");
            int statusIndex = CursorUtil.columnIndexOf(statement, "status");
            int originalLanguageIndex = CursorUtil.columnIndexOf(statement, "originalLanguage");
            int trailersJsonIndex = CursorUtil.columnIndexOf(statement, "trailersJson");
            int omdbSyncDateIndex = CursorUtil.columnIndexOf(statement, "omdbSyncDate");
            int tmdbRatingIndex = CursorUtil.columnIndexOf(statement, "tmdbRating");
            int tmdbVoteCountIndex = CursorUtil.columnIndexOf(statement, "tmdbVoteCount");
            int tmdbSyncDateIndex = CursorUtil.columnIndexOf(statement, "tmdbSyncDate");
            int hasBackdropIndex = CursorUtil.columnIndexOf(statement, "hasBackdrop");
            int backdropFocalXIndex = CursorUtil.columnIndexOf(statement, "backdropFocalX");
            int backdropFocalYIndex = CursorUtil.columnIndexOf(statement, "backdropFocalY");
            int scrapeStatusIndex = CursorUtil.columnIndexOf(statement, "scrapeStatus");
            int scopeIdIndex = CursorUtil.columnIndexOf(statement, "scopeId");
            int isHiddenIndex = CursorUtil.columnIndexOf(statement, "isHidden");
            int actorsJsonIndex = CursorUtil.columnIndexOf(statement, "actorsJson");
            int directorsJsonIndex = CursorUtil.columnIndexOf(statement, "directorsJson");
            result = new ArrayList<>();
            // Each qualifying row becomes one entity, added in the order the database returns it,
            // so the list keeps the sort order.
            while (statement.step()) {
                String localPath = statement.getText(localPathIndex);
                String mediaSourceId = statement.getText(sourceIdIndex);
                String title = statement.getText(titleIndex);
                // isNull is checked before getLong, so a missing year stays null rather than
                // turning into 0.
                Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getText(imdbIdIndex);
                Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                String mediaType = statement.getText(mediaTypeIndex);
                String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getText(seriesNameIndex);
                Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                String overview = statement.isNull(overviewIndex) ? null : statement.getText(overviewIndex);
                String genres = statement.isNull(genresIndex) ? null : statement.getText(genresIndex);
                String posterPath = statement.isNull(posterPathIndex) ? null : statement.getText(posterPathIndex);
                String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getText(backdropPathIndex);
                String logoPath = statement.isNull(logoPathIndex) ? null : statement.getText(logoPathIndex);
                String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                String stillPath = statement.isNull(stillPathIndex) ? null : statement.getText(stillPathIndex);
                long dateAdded = statement.getLong(dateAddedIndex);
                long lastScanned = statement.getLong(lastScannedIndex);
                Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                // Like scrapeStatus further down, sourceType is read as text with no null check
                // and handed to its converter.
                SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                long fileSize = statement.getLong(fileSizeIndex);
                // Stored as an integer flag; any nonzero value reads as true.
                boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getText(videoIdentityIndex);
                String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getText(audioIdentityIndex);
                String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getText(hdrIdentityIndex);
                Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                int missingCount = (int) statement.getLong(missingCountIndex);
                Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                String tagline = statement.isNull(taglineIndex) ? null : statement.getText(taglineIndex);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.getText(productionCompaniesJsonIndex);
                String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.getText(productionCountriesIndex);
                String status = statement.isNull(statusIndex) ? null : statement.getText(statusIndex);
                String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.getText(originalLanguageIndex);
                String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.getText(trailersJsonIndex);
                Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                // This is the same column the ORDER BY sorts on, narrowed from double to float for
                // the entity.
                Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                ScrapeStatus scrapeStatus = MediaDaoImpl.toScrapeStatus(statement.getText(scrapeStatusIndex));
                String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                // The argument order must match the MediaEntity constructor exactly, just as in
                // queryRandom.
                result.add(new MediaEntity(localPath, mediaSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                        seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath,
                        logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath,
                        fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified,
                        missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes,
                        tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // The statement is closed even when stepping or mapping throws, so no prepared
            // statement outlives the call.
            statement.close();
        }
        return result;
    }

    /**
     * Runs the chosen query against the given Connection. The argument is cast, so any other
     * object fails with a ClassCastException, which is rethrown like any other error.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            // Only 0 matches the first case; every other queryType falls to the default branch.
            switch (this.queryType) {
                case 0:
                    return queryRandom((Connection) obj);
                default:
                    return queryTopRated((Connection) obj);
            }
        } catch (Throwable thrown) {
            // Catching Throwable and passing it to sneakyThrow lets checked exceptions from the
            // query methods leave invoke, whose Function1 signature declares none. The throw
            // keyword only tells the compiler that this branch ends, since sneakyThrow never
            // returns normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it checks nothing, and the original throwable
        // propagates with its own type and stack trace. At the call site T is inferred as an
        // unchecked type, so callers need no throws clause.
        throw (T) thrown;
    }
}
