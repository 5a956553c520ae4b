/*
 * Loads rows of the media table for one source and turns each into a MediaEntity, in one of two
 * orders chosen by the mode given at construction. The constructor stores the filter values.
 * invoke, the only public method, reads them and runs one of two SQL queries against the
 * DatabaseConnection passed as its argument. Mode 0 goes through queryRandomMedia, which keeps one
 * row per grouping key and shuffles the result. Every other mode returns rows sorted by
 * tmdbRating, then by year. Both paths bind the same filter values, map every column the same way,
 * and close the cursor on success and on failure.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaEntity;

import app.playback.PlayerUtils;
import app.scan.ScrapeStatus;
import app.scan.SourceType;
import database.DatabaseConnection;
import database.DatabaseCursor;
import kotlin.reflect.c0_2;
import app.functions.l_2;

import java.util.ArrayList;

/**
 * Holds a fixed set of query parameters. Each call to invoke prepares a fresh statement and builds
 * a new ArrayList, so nothing carries over from one call to the next.
 */
public final class MediaLoader implements l_2 {
    /**
     * Chooses the query in invoke. Exactly 0 means the grouped random query; any other value,
     * negative included, means the rating-ordered query.
     */
    public final int mode;

    /**
     * Bound to every sourceId placeholder, so only rows whose sourceId equals this value exactly
     * are returned.
     */
    public final String sourceId;

    /**
     * Lower bound on year. A row passes when its year reaches this value or its tmdbRating reaches
     * minRating, so meeting either test is enough.
     */
    public final int minYear;

    /**
     * Compared in SQL against tmdbRating. With minYear 2000 and minRating 7.5, a row from 1990
     * rated 8.1 fails the year test, but the rating side lets it through.
     */
    public final float minRating;

    /**
     * Bound to the final LIMIT placeholder. A value of 0 yields an empty list, and under SQLite a
     * negative value removes the cap.
     */
    public final int limit;
    /**
     * Copies the filter values and mode into final fields. Nothing is queried here; the work
     * happens only when invoke is called.
     */
    public MediaLoader(String sourceId, int minYear, float minRating, int limit, MediaDaoHolder daoHolder, int mode) {
        this.mode = mode;
        this.sourceId = sourceId;
        this.minYear = minYear;
        this.minRating = minRating;
        this.limit = limit;
    }

    /**
     * Runs the grouped random query on the connection given as obj and returns an ArrayList of
     * MediaEntity, one per row, in the order the database produced them. The fields are copied
     * into locals first, so the binding below reads plain values.
     */
    private final Object queryRandomMedia(Object obj) throws Exception {
        String sourceId = this.sourceId;
        int minYear = this.minYear;
        float minRating = this.minRating;
        int limit = this.limit;
        // The cast throws ClassCastException if invoke receives anything other than a
        // DatabaseConnection, and it does so before any statement is prepared.
        DatabaseConnection database = (DatabaseConnection) obj;
        // The subquery groups rows by a prefixed key: non-documentary movies by title, episodes
        // and then documentaries by seriesName falling back to title, and everything else by
        // title. The prefixes keep a movie and a series with the same name apart. MIN(rowid) fixes
        // each group's representative, so only the order and which groups survive LIMIT vary. For
        // example, episodes of series X at rowids 5, 9 and 12 share the key series_X, and only
        // rowid 5 remains. An episode flagged as documentary takes the episode branch, because
        // CASE uses the first WHEN that matches.
        DatabaseCursor cursor = database.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND (year >= ? OR tmdbRating >= ?)\n        AND rowid IN (\n            SELECT MIN(rowid) FROM media\n            WHERE sourceId = ?\n            AND isHidden = 0\n            AND (year >= ? OR tmdbRating >= ?)\n            GROUP BY \n                CASE \n                    WHEN mediaType = 'movie' AND isDocumentary = 0 THEN 'movie_' || title\n                    WHEN mediaType = 'episode' THEN 'series_' || COALESCE(seriesName, title)\n                    WHEN isDocumentary = 1 THEN 'doc_' || COALESCE(seriesName, title)\n                    ELSE 'other_' || title\n                END\n        )\n        ORDER BY RANDOM()\n        LIMIT ?\n    ");
        // Binding and mapping both sit inside this try, so the cursor is closed on the normal path
        // and on the failing path.
        try {
            // Placeholders are numbered from 1 in the order they appear in the SQL text. Positions
            // 1 to 3 belong to the outer WHERE, 4 to 6 to the subquery, and 7 to LIMIT.
            cursor.bindText(1, sourceId);
            // The same year value is bound at 2 and 5 because each ? needs its own binding. In the
            // OR filter, a row with a NULL year passes only on its rating, and a row with both
            // values NULL never passes, because SQL treats a comparison with NULL as unknown.
            long yearBound = minYear;
            cursor.bindLong(2, yearBound);
            // Widening float to double keeps the float's exact value, so 7.5f is bound as 7.5. The
            // same double is reused at 3 and 6. Unlike bindText and bindLong, bindDouble takes the
            // value first and the index second.
            double ratingBound = minRating;
            cursor.bindDouble(ratingBound, 3);
            // Bindings 4 to 6 repeat 1 to 3, so the subquery picks its representatives from the
            // same filtered set that the outer query checks.
            cursor.bindText(4, sourceId);
            cursor.bindLong(5, yearBound);
            cursor.bindDouble(ratingBound, 6);
            cursor.bindLong(7, (long) limit);
            // Each index is obtained once per query from the cursor and a column name, before the
            // loop, and then reused for every row.
            int localPathIndex = c0_2.z(cursor, "localPath");
            int sourceIdIndex = c0_2.z(cursor, "sourceId");
            int titleIndex = c0_2.z(cursor, "title");
            int yearIndex = c0_2.z(cursor, "year");
            int tmdbIdIndex = c0_2.z(cursor, "tmdbId");
            int imdbIdIndex = c0_2.z(cursor, "imdbId");
            int tvdbIdIndex = c0_2.z(cursor, "tvdbId");
            int mediaTypeIndex = c0_2.z(cursor, "mediaType");
            int seriesNameIndex = c0_2.z(cursor, "seriesName");
            int seasonNumberIndex = c0_2.z(cursor, "seasonNumber");
            int episodeNumberIndex = c0_2.z(cursor, "episodeNumber");
            int overviewIndex = c0_2.z(cursor, "overview");
            int genresIndex = c0_2.z(cursor, "genres");
            int posterPathIndex = c0_2.z(cursor, "posterPath");
            int backdropPathIndex = c0_2.z(cursor, "backdropPath");
            int logoPathIndex = c0_2.z(cursor, "logoPath");
            int logoUrlIndex = c0_2.z(cursor, "logoUrl");
            int stillPathIndex = c0_2.z(cursor, "stillPath");
            int dateAddedIndex = c0_2.z(cursor, "dateAdded");
            int lastScannedIndex = c0_2.z(cursor, "lastScanned");
            int lastScrapeDateIndex = c0_2.z(cursor, "lastScrapeDate");
            int sourceTypeIndex = c0_2.z(cursor, "sourceType");
            int remoteUrlIndex = c0_2.z(cursor, "remoteUrl");
            int parentPathIndex = c0_2.z(cursor, "parentPath");
            int fileSizeIndex = c0_2.z(cursor, "fileSize");
            int isDocumentaryIndex = c0_2.z(cursor, "isDocumentary");
            int videoIdentityIndex = c0_2.z(cursor, "videoIdentity");
            int audioIdentityIndex = c0_2.z(cursor, "audioIdentity");
            int hdrIdentityIndex = c0_2.z(cursor, "hdrIdentity");
            int remoteLastModifiedIndex = c0_2.z(cursor, "remoteLastModified");
            int missingCountIndex = c0_2.z(cursor, "missingCount");
            int imdbRatingIndex = c0_2.z(cursor, "imdbRating");
            int metacriticScoreIndex = c0_2.z(cursor, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(cursor, "rtTomatometer");
            int rtAudienceScoreIndex = c0_2.z(cursor, "rtAudienceScore");
            int runtimeMinutesIndex = c0_2.z(cursor, "runtimeMinutes");
            int taglineIndex = c0_2.z(cursor, "tagline");
            int productionCompaniesJsonIndex = c0_2.z(cursor, "productionCompaniesJson");
            int productionCountriesIndex = c0_2.z(cursor, "productionCountries");
            int statusIndex = c0_2.z(cursor, "status");
            int originalLanguageIndex = c0_2.z(cursor, "originalLanguage");
            int trailersJsonIndex = c0_2.z(cursor, "trailersJson");
            int omdbSyncDateIndex = c0_2.z(cursor, "omdbSyncDate");
            int tmdbRatingIndex = c0_2.z(cursor, "tmdbRating");
            int tmdbVoteCountIndex = c0_2.z(cursor, "tmdbVoteCount");
            int tmdbSyncDateIndex = c0_2.z(cursor, "tmdbSyncDate");
            int hasBackdropIndex = c0_2.z(cursor, "hasBackdrop");
            int backdropFocalXIndex = c0_2.z(cursor, "backdropFocalX");
            int backdropFocalYIndex = c0_2.z(cursor, "backdropFocalY");
            int scrapeStatusIndex = c0_2.z(cursor, "scrapeStatus");
            int scopeIdIndex = c0_2.z(cursor, "scopeId");
            int isHiddenIndex = c0_2.z(cursor, "isHidden");
            int actorsJsonIndex = c0_2.z(cursor, "actorsJson");
            int directorsJsonIndex = c0_2.z(cursor, "directorsJson");
            // A raw ArrayList that receives MediaEntity objects and is returned as Object, so
            // callers must cast it. It stays empty when no row matches.
            ArrayList result = new ArrayList();
            // moveToNext advances one row per call, and the loop ends when no row remains. Rows
            // arrive in the order ORDER BY RANDOM() gave them.
            while (cursor.moveToNext()) {
                // localPath, sourceId, title and mediaType are read without an isNull check, so
                // the mapping relies on these columns always holding text.
                String localPath = cursor.getString(localPathIndex);
                String entrySourceId = cursor.getString(sourceIdIndex);
                String title = cursor.getString(titleIndex);
                // Nullable integer columns all follow one pattern. If isNull is true the value is
                // null; otherwise the long is cast to int, which keeps only the low 32 bits, so a
                // value above Integer.MAX_VALUE wraps.
                Integer year = cursor.isNull(yearIndex) ? null : (int) cursor.getLong(yearIndex);
                Integer tmdbId = cursor.isNull(tmdbIdIndex) ? null : (int) cursor.getLong(tmdbIdIndex);
                String imdbId = cursor.isNull(imdbIdIndex) ? null : cursor.getString(imdbIdIndex);
                Integer tvdbId = cursor.isNull(tvdbIdIndex) ? null : (int) cursor.getLong(tvdbIdIndex);
                String mediaType = cursor.getString(mediaTypeIndex);
                String seriesName = cursor.isNull(seriesNameIndex) ? null : cursor.getString(seriesNameIndex);
                Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : (int) cursor.getLong(seasonNumberIndex);
                Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : (int) cursor.getLong(episodeNumberIndex);
                String overview = cursor.isNull(overviewIndex) ? null : cursor.getString(overviewIndex);
                String genres = cursor.isNull(genresIndex) ? null : cursor.getString(genresIndex);
                String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                String logoPath = cursor.isNull(logoPathIndex) ? null : cursor.getString(logoPathIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                // dateAdded, lastScanned and fileSize are read as primitive longs with no null
                // check, unlike lastScrapeDate below, which becomes a nullable Long.
                long dateAdded = cursor.getLong(dateAddedIndex);
                long lastScanned = cursor.getLong(lastScannedIndex);
                Long lastScrapeDate = cursor.isNull(lastScrapeDateIndex) ? null : Long.valueOf(cursor.getLong(lastScrapeDateIndex));
                // The stored text becomes a SourceType through PlayerUtils.parseLinkTarget. This
                // column is also read without an isNull check.
                SourceType sourceType = PlayerUtils.parseLinkTarget(cursor.getString(sourceTypeIndex));
                String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                String parentPath = cursor.isNull(parentPathIndex) ? null : cursor.getString(parentPathIndex);
                long fileSize = cursor.getLong(fileSizeIndex);
                // Flags are stored as integers. Any nonzero value becomes true, so 1 and 2 both
                // read as true and only 0 reads as false. hasBackdrop and isHidden follow the same
                // rule.
                boolean isDocumentary = ((int) cursor.getLong(isDocumentaryIndex)) != 0;
                String videoIdentity = cursor.isNull(videoIdentityIndex) ? null : cursor.getString(videoIdentityIndex);
                String audioIdentity = cursor.isNull(audioIdentityIndex) ? null : cursor.getString(audioIdentityIndex);
                String hdrIdentity = cursor.isNull(hdrIdentityIndex) ? null : cursor.getString(hdrIdentityIndex);
                Long remoteLastModified = cursor.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(cursor.getLong(remoteLastModifiedIndex));
                // missingCount has no null check and is narrowed from long to int.
                int missingCount = (int) cursor.getLong(missingCountIndex);
                // Ratings are read as double and narrowed to float, so any precision beyond float
                // is dropped. A NULL rating stays null rather than becoming 0.
                Float imdbRating = cursor.isNull(imdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(imdbRatingIndex));
                Integer metacriticScore = cursor.isNull(metacriticScoreIndex) ? null : (int) cursor.getLong(metacriticScoreIndex);
                Integer rtTomatometer = cursor.isNull(rtTomatometerIndex) ? null : (int) cursor.getLong(rtTomatometerIndex);
                Integer rtAudienceScore = cursor.isNull(rtAudienceScoreIndex) ? null : (int) cursor.getLong(rtAudienceScoreIndex);
                Integer runtimeMinutes = cursor.isNull(runtimeMinutesIndex) ? null : (int) cursor.getLong(runtimeMinutesIndex);
                String tagline = cursor.isNull(taglineIndex) ? null : cursor.getString(taglineIndex);
                String productionCompaniesJson = cursor.isNull(productionCompaniesJsonIndex) ? null : cursor.getString(productionCompaniesJsonIndex);
                String productionCountries = cursor.isNull(productionCountriesIndex) ? null : cursor.getString(productionCountriesIndex);
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                String originalLanguage = cursor.isNull(originalLanguageIndex) ? null : cursor.getString(originalLanguageIndex);
                String trailersJson = cursor.isNull(trailersJsonIndex) ? null : cursor.getString(trailersJsonIndex);
                Long omdbSyncDate = cursor.isNull(omdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(omdbSyncDateIndex));
                Float tmdbRating = cursor.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = cursor.isNull(tmdbVoteCountIndex) ? null : (int) cursor.getLong(tmdbVoteCountIndex);
                Long tmdbSyncDate = cursor.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = ((int) cursor.getLong(hasBackdropIndex)) != 0;
                Integer backdropFocalX = cursor.isNull(backdropFocalXIndex) ? null : (int) cursor.getLong(backdropFocalXIndex);
                Integer backdropFocalY = cursor.isNull(backdropFocalYIndex) ? null : (int) cursor.getLong(backdropFocalYIndex);
                // The scrapeStatus text is converted by MediaDaoHolder.parseScrapeStatus and is
                // read without an isNull check.
                ScrapeStatus scrapeStatus = MediaDaoHolder.parseScrapeStatus(cursor.getString(scrapeStatusIndex));
                String scopeId = cursor.isNull(scopeIdIndex) ? null : cursor.getString(scopeIdIndex);
                // isHidden is always false here, because both WHERE clauses admit only rows with
                // isHidden = 0.
                boolean isHidden = ((int) cursor.getLong(isHiddenIndex)) != 0;
                String actorsJson = cursor.isNull(actorsJsonIndex) ? null : cursor.getString(actorsJsonIndex);
                String directorsJson = cursor.isNull(directorsJsonIndex) ? null : cursor.getString(directorsJsonIndex);
                // Arguments go in the same order the columns were read above. The constructor
                // takes them by position, so swapping two of the same type, such as posterPath and
                // backdropPath, would still compile but store the wrong values.
                Object mediaEntity = new MediaEntity(localPath, entrySourceId, title, year, tmdbId,
                        imdbId, tvdbId, mediaType, seriesName, seasonNumber,
                        episodeNumber, overview, genres, posterPath,
                        backdropPath, logoPath, logoUrl, stillPath,
                        dateAdded, lastScanned, lastScrapeDate,
                        sourceType, remoteUrl, parentPath,
                        fileSize, isDocumentary, videoIdentity,
                        audioIdentity, hdrIdentity, remoteLastModified,
                        missingCount, imdbRating, metacriticScore,
                        rtTomatometer, rtAudienceScore, runtimeMinutes,
                        tagline, productionCompaniesJson, productionCountries,
                        status, originalLanguage, trailersJson,
                        omdbSyncDate, tmdbRating, tmdbVoteCount,
                        tmdbSyncDate, hasBackdrop, backdropFocalX,
                        backdropFocalY, scrapeStatus,
                        scopeId, isHidden, actorsJson, directorsJson);
                // One entity is appended per row, so the list size equals the number of rows
                // returned, which is at most limit when limit is positive.
                result.add(mediaEntity);
            }
            // Closes the cursor on the normal path before the list is handed back. The catch below
            // covers the failing path.
            cursor.close();
            return result;
        } catch (Throwable throwable) {
            // Closes the cursor and rethrows the original throwable unchanged, so errors from
            // binding or reading reach the caller with their own type.
            cursor.close();
            throw throwable;
        }
    }

    /**
     * The entry point required by l_2. obj must be a DatabaseConnection, and the returned Object
     * is the ArrayList built by whichever branch runs.
     */
    @Override
    public final Object invoke(Object obj) {
        // Mode 0 picks one random entry per title or series; any other mode returns the best rated entries
        switch (this.mode) {
            case 0:
                try {
                    // queryRandomMedia declares Exception, which invoke does not declare, so any
                    // exception it throws is handed to sneakyThrow.
                    return queryRandomMedia(obj);
                } catch (Exception exception) {
                    // sneakyThrow never returns; it throws the original exception itself. The
                    // throw keyword here only tells the compiler that this branch ends. Callers
                    // receive the same exception object, not a wrapper.
                    throw MediaLoader.<RuntimeException>sneakyThrow(exception);
                }
            // Every mode other than 0 lands here and runs the ungrouped query inline. It uses the
            // same filter but no per-title grouping, so several episodes of one series can all
            // appear.
            default:
                String sourceId = this.sourceId;
                int minYear = this.minYear;
                float minRating = this.minRating;
                int limit = this.limit;
                // The cast comes before prepare, so a wrong argument fails before any statement
                // exists.
                DatabaseConnection database = (DatabaseConnection) obj;
                // Rows are sorted by tmdbRating from highest, with the higher year breaking ties.
                // SQLite sorts NULL as the smallest value, so rows with a NULL rating come last.
                // For example, ratings of 8.0 in 2010, 8.0 in 2015 and 6.0 give the 2015 row
                // first, then the 2010 row, then the 6.0 row.
                DatabaseCursor cursor = database.prepare("\n        SELECT * FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n        AND (year >= ? OR tmdbRating >= ?)\n        ORDER BY tmdbRating DESC, year DESC\n        LIMIT ?\n    ");
                try {
                    // This query has only four placeholders, so LIMIT binds at index 4 rather than
                    // 7 as in the grouped query.
                    cursor.bindText(1, sourceId);
                    cursor.bindLong(2, (long) minYear);
                    // bindDouble again takes the value before the index. minRating widens from
                    // float to double without change.
                    cursor.bindDouble(minRating, 3);
                    cursor.bindLong(4, (long) limit);
                    // Column indexes are obtained the same way as in queryRandomMedia, once per
                    // call and before the loop.
                    int localPathIndex = c0_2.z(cursor, "localPath");
                    int sourceIdIndex = c0_2.z(cursor, "sourceId");
                    int titleIndex = c0_2.z(cursor, "title");
                    int yearIndex = c0_2.z(cursor, "year");
                    int tmdbIdIndex = c0_2.z(cursor, "tmdbId");
                    int imdbIdIndex = c0_2.z(cursor, "imdbId");
                    int tvdbIdIndex = c0_2.z(cursor, "tvdbId");
                    int mediaTypeIndex = c0_2.z(cursor, "mediaType");
                    int seriesNameIndex = c0_2.z(cursor, "seriesName");
                    int seasonNumberIndex = c0_2.z(cursor, "seasonNumber");
                    int episodeNumberIndex = c0_2.z(cursor, "episodeNumber");
                    int overviewIndex = c0_2.z(cursor, "overview");
                    int genresIndex = c0_2.z(cursor, "genres");
                    int posterPathIndex = c0_2.z(cursor, "posterPath");
                    int backdropPathIndex = c0_2.z(cursor, "backdropPath");
                    int logoPathIndex = c0_2.z(cursor, "logoPath");
                    int logoUrlIndex = c0_2.z(cursor, "logoUrl");
                    int stillPathIndex = c0_2.z(cursor, "stillPath");
                    int dateAddedIndex = c0_2.z(cursor, "dateAdded");
                    int lastScannedIndex = c0_2.z(cursor, "lastScanned");
                    int lastScrapeDateIndex = c0_2.z(cursor, "lastScrapeDate");
                    int sourceTypeIndex = c0_2.z(cursor, "sourceType");
                    int remoteUrlIndex = c0_2.z(cursor, "remoteUrl");
                    int parentPathIndex = c0_2.z(cursor, "parentPath");
                    int fileSizeIndex = c0_2.z(cursor, "fileSize");
                    int isDocumentaryIndex = c0_2.z(cursor, "isDocumentary");
                    int videoIdentityIndex = c0_2.z(cursor, "videoIdentity");
                    int audioIdentityIndex = c0_2.z(cursor, "audioIdentity");
                    int hdrIdentityIndex = c0_2.z(cursor, "hdrIdentity");
                    int remoteLastModifiedIndex = c0_2.z(cursor, "remoteLastModified");
                    int missingCountIndex = c0_2.z(cursor, "missingCount");
                    int imdbRatingIndex = c0_2.z(cursor, "imdbRating");
                    int metacriticScoreIndex = c0_2.z(cursor, "metacriticScore");
                    int rtTomatometerIndex = c0_2.z(cursor, "rtTomatometer");
                    int rtAudienceScoreIndex = c0_2.z(cursor, "rtAudienceScore");
                    int runtimeMinutesIndex = c0_2.z(cursor, "runtimeMinutes");
                    int taglineIndex = c0_2.z(cursor, "tagline");
                    int productionCompaniesJsonIndex = c0_2.z(cursor, "productionCompaniesJson");
                    int productionCountriesIndex = c0_2.z(cursor, "productionCountries");
                    int statusIndex = c0_2.z(cursor, "status");
                    int originalLanguageIndex = c0_2.z(cursor, "originalLanguage");
                    int trailersJsonIndex = c0_2.z(cursor, "trailersJson");
                    int omdbSyncDateIndex = c0_2.z(cursor, "omdbSyncDate");
                    int tmdbRatingIndex = c0_2.z(cursor, "tmdbRating");
                    int tmdbVoteCountIndex = c0_2.z(cursor, "tmdbVoteCount");
                    int tmdbSyncDateIndex = c0_2.z(cursor, "tmdbSyncDate");
                    int hasBackdropIndex = c0_2.z(cursor, "hasBackdrop");
                    int backdropFocalXIndex = c0_2.z(cursor, "backdropFocalX");
                    int backdropFocalYIndex = c0_2.z(cursor, "backdropFocalY");
                    int scrapeStatusIndex = c0_2.z(cursor, "scrapeStatus");
                    int scopeIdIndex = c0_2.z(cursor, "scopeId");
                    int isHiddenIndex = c0_2.z(cursor, "isHidden");
                    int actorsJsonIndex = c0_2.z(cursor, "actorsJson");
                    int directorsJsonIndex = c0_2.z(cursor, "directorsJson");
                    ArrayList result = new ArrayList();
                    // The per-row mapping matches queryRandomMedia field for field. A change to
                    // one copy must also be made in the other, or the two modes will build
                    // entities differently.
                    while (cursor.moveToNext()) {
                        String localPath = cursor.getString(localPathIndex);
                        String entrySourceId = cursor.getString(sourceIdIndex);
                        String title = cursor.getString(titleIndex);
                        Integer year = cursor.isNull(yearIndex) ? null : (int) cursor.getLong(yearIndex);
                        Integer tmdbId = cursor.isNull(tmdbIdIndex) ? null : (int) cursor.getLong(tmdbIdIndex);
                        String imdbId = cursor.isNull(imdbIdIndex) ? null : cursor.getString(imdbIdIndex);
                        Integer tvdbId = cursor.isNull(tvdbIdIndex) ? null : (int) cursor.getLong(tvdbIdIndex);
                        String mediaType = cursor.getString(mediaTypeIndex);
                        String seriesName = cursor.isNull(seriesNameIndex) ? null : cursor.getString(seriesNameIndex);
                        Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : (int) cursor.getLong(seasonNumberIndex);
                        Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : (int) cursor.getLong(episodeNumberIndex);
                        String overview = cursor.isNull(overviewIndex) ? null : cursor.getString(overviewIndex);
                        String genres = cursor.isNull(genresIndex) ? null : cursor.getString(genresIndex);
                        String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                        String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                        String logoPath = cursor.isNull(logoPathIndex) ? null : cursor.getString(logoPathIndex);
                        String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                        String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                        long dateAdded = cursor.getLong(dateAddedIndex);
                        long lastScanned = cursor.getLong(lastScannedIndex);
                        Long lastScrapeDate = cursor.isNull(lastScrapeDateIndex) ? null : Long.valueOf(cursor.getLong(lastScrapeDateIndex));
                        SourceType sourceType = PlayerUtils.parseLinkTarget(cursor.getString(sourceTypeIndex));
                        String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                        String parentPath = cursor.isNull(parentPathIndex) ? null : cursor.getString(parentPathIndex);
                        long fileSize = cursor.getLong(fileSizeIndex);
                        boolean isDocumentary = ((int) cursor.getLong(isDocumentaryIndex)) != 0;
                        String videoIdentity = cursor.isNull(videoIdentityIndex) ? null : cursor.getString(videoIdentityIndex);
                        String audioIdentity = cursor.isNull(audioIdentityIndex) ? null : cursor.getString(audioIdentityIndex);
                        String hdrIdentity = cursor.isNull(hdrIdentityIndex) ? null : cursor.getString(hdrIdentityIndex);
                        Long remoteLastModified = cursor.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(cursor.getLong(remoteLastModifiedIndex));
                        int missingCount = (int) cursor.getLong(missingCountIndex);
                        Float imdbRating = cursor.isNull(imdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(imdbRatingIndex));
                        Integer metacriticScore = cursor.isNull(metacriticScoreIndex) ? null : (int) cursor.getLong(metacriticScoreIndex);
                        Integer rtTomatometer = cursor.isNull(rtTomatometerIndex) ? null : (int) cursor.getLong(rtTomatometerIndex);
                        Integer rtAudienceScore = cursor.isNull(rtAudienceScoreIndex) ? null : (int) cursor.getLong(rtAudienceScoreIndex);
                        Integer runtimeMinutes = cursor.isNull(runtimeMinutesIndex) ? null : (int) cursor.getLong(runtimeMinutesIndex);
                        String tagline = cursor.isNull(taglineIndex) ? null : cursor.getString(taglineIndex);
                        String productionCompaniesJson = cursor.isNull(productionCompaniesJsonIndex) ? null : cursor.getString(productionCompaniesJsonIndex);
                        String productionCountries = cursor.isNull(productionCountriesIndex) ? null : cursor.getString(productionCountriesIndex);
                        String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                        String originalLanguage = cursor.isNull(originalLanguageIndex) ? null : cursor.getString(originalLanguageIndex);
                        String trailersJson = cursor.isNull(trailersJsonIndex) ? null : cursor.getString(trailersJsonIndex);
                        Long omdbSyncDate = cursor.isNull(omdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(omdbSyncDateIndex));
                        Float tmdbRating = cursor.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = cursor.isNull(tmdbVoteCountIndex) ? null : (int) cursor.getLong(tmdbVoteCountIndex);
                        Long tmdbSyncDate = cursor.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = ((int) cursor.getLong(hasBackdropIndex)) != 0;
                        Integer backdropFocalX = cursor.isNull(backdropFocalXIndex) ? null : (int) cursor.getLong(backdropFocalXIndex);
                        Integer backdropFocalY = cursor.isNull(backdropFocalYIndex) ? null : (int) cursor.getLong(backdropFocalYIndex);
                        ScrapeStatus scrapeStatus = MediaDaoHolder.parseScrapeStatus(cursor.getString(scrapeStatusIndex));
                        String scopeId = cursor.isNull(scopeIdIndex) ? null : cursor.getString(scopeIdIndex);
                        boolean isHidden = ((int) cursor.getLong(isHiddenIndex)) != 0;
                        String actorsJson = cursor.isNull(actorsJsonIndex) ? null : cursor.getString(actorsJsonIndex);
                        String directorsJson = cursor.isNull(directorsJsonIndex) ? null : cursor.getString(directorsJsonIndex);
                        // Uses the same positional argument order as the entity built in
                        // queryRandomMedia.
                        Object mediaEntity = new MediaEntity(
                                localPath, entrySourceId, title, year, tmdbId,
                                imdbId, tvdbId, mediaType, seriesName, seasonNumber,
                                episodeNumber, overview, genres, posterPath,
                                backdropPath, logoPath, logoUrl, stillPath,
                                dateAdded, lastScanned, lastScrapeDate,
                                sourceType, remoteUrl, parentPath,
                                fileSize, isDocumentary, videoIdentity,
                                audioIdentity, hdrIdentity, remoteLastModified,
                                missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes,
                                tagline, productionCompaniesJson, productionCountries,
                                status, originalLanguage, trailersJson,
                                omdbSyncDate, tmdbRating, tmdbVoteCount,
                                tmdbSyncDate, hasBackdrop, backdropFocalX,
                                backdropFocalY, scrapeStatus,
                                scopeId, isHidden, actorsJson, directorsJson);
                        result.add(mediaEntity);
                    }
                    // Returning inside the try still runs the finally block, so the cursor is
                    // closed only after the list is complete.
                    return result;
                } finally {
                    // Runs on both return and exception. Unlike the catch in queryRandomMedia, it
                    // needs no rethrow, because an exception keeps propagating on its own after
                    // finally.
                    cursor.close();
                }
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no check happens and the original Throwable is
        // thrown as is. Because T is inferred as RuntimeException at the call site, the compiler
        // requires no throws clause. The RuntimeException return type exists only so that callers
        // can write throw before the call.
        throw (T) thrown;
    }
}
