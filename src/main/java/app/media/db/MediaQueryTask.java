/*
 * Runs one prepared SQL query against a database connection and turns each result row into a
 * MediaEntity, returning them all in an ArrayList. The constructor stores the query text, a list
 * of string arguments, a count and one trailing string. invoke is the entry point: it prepares the
 * query, binds the list strings from position 1 upward and the trailing string at count plus one,
 * then reads every row. Mode 0 hands this work to readEntities, while every other mode runs the
 * same binding and row mapping inline. Whatever either path throws leaves invoke unwrapped,
 * through sneakyThrow.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaEntity;

import app.playback.PlayerUtils;
import app.scan.ScrapeStatus;
import app.scan.SourceType;
import database.DatabaseConnection;
import database.DatabaseCursor;
import kotlin.reflect.c0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements uj.l_2 through invoke(Object), which receives the connection. Every field is final
 * and set once, and each call prepares and closes its own cursor, so nothing carries over from one
 * invoke to the next.
 */
public final class MediaQueryTask implements uj.l_2 {
    /**
     * Picks the branch in invoke: 0 goes to readEntities, and any other value, negatives included,
     * takes the default branch.
     */
    public final int mode;
    /**
     * Prepared again on every invoke. Its placeholders are filled by position: the list strings
     * first, then trailingArg.
     */
    public final String sql;
    /**
     * Raw List whose elements are cast to String as they are bound, so a non-String element fails
     * with ClassCastException at bind time. An empty list binds nothing before the trailing value.
     */
    public final List args;
    /**
     * Sets only the position of the trailing binding, which is argCount + 1. It is never compared
     * with args.size().
     */
    public final int argCount;
    /**
     * Bound as text after the list strings, on every call.
     */
    public final String trailingArg;

    /**
     * Stores its arguments as given, without checks. The last parameter becomes mode, so the
     * branch is chosen at construction.
     */
    public MediaQueryTask(String sql, List list, int i, String str, MediaDaoHolder mediaDaoHolder, int i2) {
        this.mode = i2;
        this.sql = sql;
        this.args = list;
        this.argCount = i;
        this.trailingArg = str;
    }

    /**
     * Mode 0 path. The Kotlin null-parameter check rejects a null connection before prepare is
     * reached, and a non-connection object fails the cast. The whole list is built before the
     * finally block closes the cursor, so the caller gets plain entities with no open cursor
     * behind them.
     */
    private final Object readEntities(Object obj) throws Exception {
        List list = this.args;
        int i = this.argCount;
        String str = this.trailingArg;
        Intrinsics.checkNotNullParameter((DatabaseConnection) obj, "_connection");
        // Prepared before the try, so if prepare itself throws there is no cursor yet to close.
        // Every later step is covered by the finally.
        DatabaseCursor cursor = ((DatabaseConnection) obj).prepare(this.sql);
        try {
            // Bind positions are 1-based: three list strings fill positions 1, 2 and 3, in
            // iteration order.
            int argIndex = 1;
            Iterator it = list.iterator();
            while (it.hasNext()) {
                cursor.bindText(argIndex, (String) it.next());
                argIndex++;
            }
            // Uses argCount, not the loop counter. With two list strings and argCount 2 this binds
            // position 3, right after them; the two values line up only when the caller passes a
            // count equal to the list size.
            cursor.bindText(i + 1, str);
            // Every column position is computed once, before the row loop, from the cursor and a
            // column name. The loop then reuses these ints on each row.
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
            // Starts empty, so a query that matches no rows returns an empty list, not null.
            ArrayList entities = new ArrayList();
            // moveToNext advances one row and returns false after the last one, which ends the
            // loop.
            while (cursor.moveToNext()) {
                // localPath, sourceId, title and mediaType are read without an isNull test. By
                // contrast, the optional text columns map SQL NULL to Java null explicitly.
                String localPath = cursor.getString(localPathIndex);
                String sourceId = cursor.getString(sourceIdIndex);
                String title = cursor.getString(titleIndex);
                // Nullable integers are read as long and narrowed with an int cast, which keeps
                // only the low 32 bits. A stored 2147483648 would come back as -2147483648.
                Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf((int) cursor.getLong(yearIndex));
                Integer tmdbId = cursor.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) cursor.getLong(tmdbIdIndex));
                String imdbId = cursor.isNull(imdbIdIndex) ? null : cursor.getString(imdbIdIndex);
                Integer tvdbId = cursor.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) cursor.getLong(tvdbIdIndex));
                String mediaType = cursor.getString(mediaTypeIndex);
                String seriesName = cursor.isNull(seriesNameIndex) ? null : cursor.getString(seriesNameIndex);
                Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) cursor.getLong(seasonNumberIndex));
                Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) cursor.getLong(episodeNumberIndex));
                String overview = cursor.isNull(overviewIndex) ? null : cursor.getString(overviewIndex);
                String genres = cursor.isNull(genresIndex) ? null : cursor.getString(genresIndex);
                String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                String logoPath = cursor.isNull(logoPathIndex) ? null : cursor.getString(logoPathIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                // dateAdded, lastScanned, fileSize and missingCount are read as primitives with no
                // null test, so the entity always receives a number for them.
                long dateAdded = cursor.getLong(dateAddedIndex);
                long lastScanned = cursor.getLong(lastScannedIndex);
                Long lastScrapeDate = cursor.isNull(lastScrapeDateIndex) ? null : Long.valueOf(cursor.getLong(lastScrapeDateIndex));
                // PlayerUtils.parseLinkTarget turns the stored text into a SourceType. The column
                // is not tested for null first.
                SourceType sourceType = PlayerUtils.parseLinkTarget(cursor.getString(sourceTypeIndex));
                String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                String parentPath = cursor.isNull(parentPathIndex) ? null : cursor.getString(parentPathIndex);
                long fileSize = cursor.getLong(fileSizeIndex);
                // Flags are stored as integers and become true when nonzero after the int cast. So
                // 1 and 5 both read as true, and 0 reads as false.
                boolean isDocumentary = ((int) cursor.getLong(isDocumentaryIndex)) != 0;
                String videoIdentity = cursor.isNull(videoIdentityIndex) ? null : cursor.getString(videoIdentityIndex);
                String audioIdentity = cursor.isNull(audioIdentityIndex) ? null : cursor.getString(audioIdentityIndex);
                String hdrIdentity = cursor.isNull(hdrIdentityIndex) ? null : cursor.getString(hdrIdentityIndex);
                Long remoteLastModified = cursor.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(cursor.getLong(remoteLastModifiedIndex));
                int missingCount = (int) cursor.getLong(missingCountIndex);
                // Ratings are read as double and narrowed to Float, so a stored 7.3 is kept only
                // to float precision.
                Float imdbRating = cursor.isNull(imdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(imdbRatingIndex));
                Integer metacriticScore = cursor.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) cursor.getLong(metacriticScoreIndex));
                Integer rtTomatometer = cursor.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) cursor.getLong(rtTomatometerIndex));
                Integer rtAudienceScore = cursor.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) cursor.getLong(rtAudienceScoreIndex));
                Integer runtimeMinutes = cursor.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) cursor.getLong(runtimeMinutesIndex));
                String tagline = cursor.isNull(taglineIndex) ? null : cursor.getString(taglineIndex);
                String productionCompaniesJson = cursor.isNull(productionCompaniesJsonIndex) ? null : cursor.getString(productionCompaniesJsonIndex);
                String productionCountries = cursor.isNull(productionCountriesIndex) ? null : cursor.getString(productionCountriesIndex);
                String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                String originalLanguage = cursor.isNull(originalLanguageIndex) ? null : cursor.getString(originalLanguageIndex);
                String trailersJson = cursor.isNull(trailersJsonIndex) ? null : cursor.getString(trailersJsonIndex);
                Long omdbSyncDate = cursor.isNull(omdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(omdbSyncDateIndex));
                Float tmdbRating = cursor.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(tmdbRatingIndex));
                Integer tmdbVoteCount = cursor.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) cursor.getLong(tmdbVoteCountIndex));
                Long tmdbSyncDate = cursor.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(tmdbSyncDateIndex));
                boolean hasBackdrop = ((int) cursor.getLong(hasBackdropIndex)) != 0;
                Integer backdropFocalX = cursor.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) cursor.getLong(backdropFocalXIndex));
                Integer backdropFocalY = cursor.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) cursor.getLong(backdropFocalYIndex));
                // MediaDaoHolder.toScrapeStatus converts the stored text. Like sourceType, this
                // column is read without an isNull test.
                ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(cursor.getString(scrapeStatusIndex));
                String scopeId = cursor.isNull(scopeIdIndex) ? null : cursor.getString(scopeIdIndex);
                boolean isHidden = ((int) cursor.getLong(isHiddenIndex)) != 0;
                String actorsJson = cursor.isNull(actorsJsonIndex) ? null : cursor.getString(actorsJsonIndex);
                // Arguments follow the MediaEntity constructor order exactly, with directorsJson
                // read inline as the last one. Reordering them would shift values into the wrong
                // fields, and where neighbouring types match, such as the many nullable strings,
                // it would do so without a compile error.
                entities.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, cursor.isNull(directorsJsonIndex) ? null : cursor.getString(directorsJsonIndex)));
            }
            // The return value is fixed before the finally block runs, so closing the cursor
            // afterwards cannot change the entities already built.
            return entities;
        } finally {
            // Runs whether the loop completes or a bind or read throws, so the cursor is released
            // on both paths.
            cursor.close();
        }
    }

    /**
     * Takes the connection as Object to match uj.l_2 and returns the entity list as Object. The
     * whole switch sits inside the try, so the checked Exception declared by readEntities, and
     * anything else thrown, come out through sneakyThrow unchanged.
     */
    @Override
    public final Object invoke(Object connection) {
        try {
            // These locals are used only by the default branch; readEntities reads the same fields
            // itself.
            List list = this.args;
            int i = this.argCount;
            String str = this.trailingArg;
            // mode is final and fixed at construction, so a given instance always takes the same
            // branch.
            switch (this.mode) {
                case 0:
                    return readEntities(connection);
                // Any nonzero mode runs the same null check, binding, column lookup and row
                // mapping as readEntities, written out in place.
                default:
                    Intrinsics.checkNotNullParameter((DatabaseConnection) connection, "_connection");
                    // Prepared per call. As in readEntities, a failing prepare happens before the
                    // try, with no cursor to close.
                    DatabaseCursor cursor = ((DatabaseConnection) connection).prepare(this.sql);
                    try {
                        int argIndex = 1;
                        Iterator it = list.iterator();
                        while (it.hasNext()) {
                            cursor.bindText(argIndex, (String) it.next());
                            argIndex++;
                        }
                        // Position argCount + 1, however many list strings the loop above bound.
                        cursor.bindText(i + 1, str);
                        // Column positions are again computed once per query, before any row is
                        // read.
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
                        // Empty when no row matches, so callers get an empty list rather than
                        // null.
                        ArrayList entities = new ArrayList();
                        while (cursor.moveToNext()) {
                            String localPath = cursor.getString(localPathIndex);
                            String sourceId = cursor.getString(sourceIdIndex);
                            String title = cursor.getString(titleIndex);
                            // Same narrowing as the mode 0 path: long to int, keeping only the low
                            // 32 bits.
                            Integer year = cursor.isNull(yearIndex) ? null : Integer.valueOf((int) cursor.getLong(yearIndex));
                            Integer tmdbId = cursor.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) cursor.getLong(tmdbIdIndex));
                            String imdbId = cursor.isNull(imdbIdIndex) ? null : cursor.getString(imdbIdIndex);
                            Integer tvdbId = cursor.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) cursor.getLong(tvdbIdIndex));
                            String mediaType = cursor.getString(mediaTypeIndex);
                            String seriesName = cursor.isNull(seriesNameIndex) ? null : cursor.getString(seriesNameIndex);
                            Integer seasonNumber = cursor.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) cursor.getLong(seasonNumberIndex));
                            Integer episodeNumber = cursor.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) cursor.getLong(episodeNumberIndex));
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
                            // Read without a null test and converted to SourceType, exactly as in
                            // readEntities.
                            SourceType sourceType = PlayerUtils.parseLinkTarget(cursor.getString(sourceTypeIndex));
                            String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                            String parentPath = cursor.isNull(parentPathIndex) ? null : cursor.getString(parentPathIndex);
                            long fileSize = cursor.getLong(fileSizeIndex);
                            // Nonzero after the int cast means true, so 1 reads as true and 0 as
                            // false.
                            boolean isDocumentary = ((int) cursor.getLong(isDocumentaryIndex)) != 0;
                            String videoIdentity = cursor.isNull(videoIdentityIndex) ? null : cursor.getString(videoIdentityIndex);
                            String audioIdentity = cursor.isNull(audioIdentityIndex) ? null : cursor.getString(audioIdentityIndex);
                            String hdrIdentity = cursor.isNull(hdrIdentityIndex) ? null : cursor.getString(hdrIdentityIndex);
                            Long remoteLastModified = cursor.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(cursor.getLong(remoteLastModifiedIndex));
                            int missingCount = (int) cursor.getLong(missingCountIndex);
                            // Stored double narrowed to Float precision.
                            Float imdbRating = cursor.isNull(imdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(imdbRatingIndex));
                            Integer metacriticScore = cursor.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) cursor.getLong(metacriticScoreIndex));
                            Integer rtTomatometer = cursor.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) cursor.getLong(rtTomatometerIndex));
                            Integer rtAudienceScore = cursor.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) cursor.getLong(rtAudienceScoreIndex));
                            Integer runtimeMinutes = cursor.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) cursor.getLong(runtimeMinutesIndex));
                            String tagline = cursor.isNull(taglineIndex) ? null : cursor.getString(taglineIndex);
                            String productionCompaniesJson = cursor.isNull(productionCompaniesJsonIndex) ? null : cursor.getString(productionCompaniesJsonIndex);
                            String productionCountries = cursor.isNull(productionCountriesIndex) ? null : cursor.getString(productionCountriesIndex);
                            String status = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                            String originalLanguage = cursor.isNull(originalLanguageIndex) ? null : cursor.getString(originalLanguageIndex);
                            String trailersJson = cursor.isNull(trailersJsonIndex) ? null : cursor.getString(trailersJsonIndex);
                            Long omdbSyncDate = cursor.isNull(omdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(omdbSyncDateIndex));
                            Float tmdbRating = cursor.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) cursor.getDouble(tmdbRatingIndex));
                            Integer tmdbVoteCount = cursor.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) cursor.getLong(tmdbVoteCountIndex));
                            Long tmdbSyncDate = cursor.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(cursor.getLong(tmdbSyncDateIndex));
                            boolean hasBackdrop = ((int) cursor.getLong(hasBackdropIndex)) != 0;
                            Integer backdropFocalX = cursor.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) cursor.getLong(backdropFocalXIndex));
                            Integer backdropFocalY = cursor.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) cursor.getLong(backdropFocalYIndex));
                            // Status text converted through MediaDaoHolder.toScrapeStatus, with no
                            // isNull test first.
                            ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(cursor.getString(scrapeStatusIndex));
                            String scopeId = cursor.isNull(scopeIdIndex) ? null : cursor.getString(scopeIdIndex);
                            boolean isHidden = ((int) cursor.getLong(isHiddenIndex)) != 0;
                            String actorsJson = cursor.isNull(actorsJsonIndex) ? null : cursor.getString(actorsJsonIndex);
                            // Arguments must match the MediaEntity constructor order, as in
                            // readEntities; directorsJson is again read inline as the last
                            // argument.
                            entities.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, cursor.isNull(directorsJsonIndex) ? null : cursor.getString(directorsJsonIndex)));
                        }
                        // Computed before the finally runs, so closing the cursor leaves the built
                        // list intact.
                        return entities;
                    } finally {
                        // Closes the cursor on normal return and on any exception thrown after
                        // prepare.
                        cursor.close();
                    }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Putting throw in front of it tells the compiler
            // this path ends here, so no return is needed after the catch, and the caller sees the
            // original exception type and stack trace.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and unchecked, so it does nothing at run time. At the call site
        // T is inferred as RuntimeException, which lets checked exceptions through without a
        // throws clause on invoke.
        throw (T) thrown;
    }
}
