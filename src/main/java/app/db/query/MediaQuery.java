/*
 * Reads the rows of one SQL query into a list of MediaEntity objects, packaged as a Kotlin
 * one-argument function that takes an open SQLiteConnection. The caller supplies the SQL text, a
 * list of string arguments, their count and one trailing string. On each call the statement is
 * prepared on the given connection, the list values are bound to the first placeholders and the
 * trailing value after them, and then every row is stepped through. Column positions are resolved
 * by name once per call, and each row is read column by column, with SQL NULL becoming Java null
 * in optional columns and integer flags becoming booleans. The variant field picks the branch in
 * invoke: 0 calls readMedia, and any other value runs the same steps inline. Any throwable from
 * either branch leaves invoke unchecked and unwrapped.
 */
package app.db.query;

import com.garretec.tv.data.database.entity.MediaEntity;

import aw.SQLiteStatementUtil;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import l9.SourceTypeConverter;
import app.sqlite.SQLiteConnection;
import app.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds one query's SQL and arguments in final fields and keeps no statement or row state between
 * calls, so each invoke prepares, reads and closes its own statement on whatever connection it is
 * given.
 */
public final class MediaQuery implements Function1 {
    /**
     * Selects the branch in invoke: 0 routes to readMedia, and every other value, negatives
     * included, falls to the default branch, which reads rows the same way.
     */
    public final int variant;
    public final String sql;
    /**
     * Raw list whose elements are cast to String during binding, so a non-String element fails
     * only when the query runs, not at construction. Its iteration order fixes which placeholder
     * each value takes, starting at 1.
     */
    public final List args;
    /**
     * Fixes where lastArg is bound, at position argCount + 1, independent of how many elements
     * args actually yielded; with args [a, b] and argCount 2 the trailing value takes placeholder
     * 3.
     */
    public final int argCount;
    /**
     * Single text value bound after the list values, at the slot given by argCount.
     */
    public final String lastArg;

    /**
     * Stores the query pieces as given; no SQL is prepared or checked here, so errors in the text
     * or arguments surface only on invoke.
     */
    public MediaQuery(String sql, List args, int argCount, String lastArg, MediaDaoImpl dao, int variant) {
        this.variant = variant;
        this.sql = sql;
        this.args = args;
        this.argCount = argCount;
        this.lastArg = lastArg;
    }

    /**
     * Runs the query on connection p0 and returns an ArrayList of MediaEntity, one per row in the
     * order the statement yields them, or an empty list when no row matches. It is declared to
     * throw Exception, which invoke catches and passes on unchecked.
     */
    private final Object readMedia(Object p0) throws Exception {
        // Fields are copied into locals once; they are final, so these are the values set in the
        // constructor.
        List list = args;
        int count = argCount;
        String value = lastArg;
        // p0 must be a SQLiteConnection: any other type fails here with ClassCastException, while
        // null passes the cast and is stopped by the next line.
        SQLiteConnection connection = (SQLiteConnection) p0;
        // Rejects a null connection at once with Kotlin's parameter-null exception naming
        // _connection, before prepare would be called on it.
        Intrinsics.checkNotNullParameter(connection, "_connection");
        // Prepared outside the try: if prepare throws there is nothing to close, and once it
        // succeeds the finally block closes the statement on every path.
        SQLiteStatement statement = connection.prepare(sql);
        ArrayList result;
        try {
            // Bind the list arguments first, then the trailing argument after them
            Iterator iterator = list.iterator();
            // SQLite parameter positions are numbered from 1, so the first list element goes to
            // position 1.
            int argIndex = 1;
            while (iterator.hasNext()) {
                // Each element is cast to String here, inside the try, so a failing cast still
                // leaves the statement closed by the finally block.
                statement.bindText(argIndex, (String) iterator.next());
                argIndex++;
            }
            // Bound at argCount + 1, not at the loop's argIndex; with args [x, y, z] and argCount
            // 3 the loop fills 1 to 3 and this fills 4.
            statement.bindText(count + 1, value);
            // Each column's position is looked up by name once, before the first step, so the
            // per-row reads below use plain integer indexes; the lookups depend on the result set
            // naming each column exactly as written, whatever order the SELECT lists them in.
            int localPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localPath");
            int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceId");
            int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
            int tmdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbId");
            int imdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdbId");
            int tvdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvdbId");
            int mediaTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaType");
            int seriesNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seriesName");
            int seasonNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seasonNumber");
            int episodeNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeNumber");
            int overviewColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "overview");
            int genresColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genres");
            int posterPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "posterPath");
            int backdropPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropPath");
            int logoPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logoPath");
            int logoUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logoUrl");
            int stillPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stillPath");
            int dateAddedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateAdded");
            int lastScannedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastScanned");
            int lastScrapeDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastScrapeDate");
            int sourceTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceType");
            int remoteUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteUrl");
            int parentPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentPath");
            int fileSizeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileSize");
            int isDocumentaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDocumentary");
            int videoIdentityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoIdentity");
            int audioIdentityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioIdentity");
            int hdrIdentityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hdrIdentity");
            int remoteLastModifiedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteLastModified");
            int missingCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "missingCount");
            int imdbRatingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdbRating");
            int metacriticScoreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metacriticScore");
            int rtTomatometerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtTomatometer");
            int rtAudienceScoreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtAudienceScore");
            int runtimeMinutesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "runtimeMinutes");
            int taglineColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tagline");
            int productionCompaniesJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productionCompaniesJson");
            int productionCountriesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productionCountries");
            int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
            int originalLanguageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalLanguage");
            int trailersJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trailersJson");
            int omdbSyncDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "omdbSyncDate");
            int tmdbRatingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbRating");
            int tmdbVoteCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbVoteCount");
            int tmdbSyncDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbSyncDate");
            int hasBackdropColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasBackdrop");
            int backdropFocalXColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropFocalX");
            int backdropFocalYColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropFocalY");
            int scrapeStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scrapeStatus");
            int scopeIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scopeId");
            int isHiddenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isHidden");
            int actorsJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "actorsJson");
            int directorsJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "directorsJson");
            // Created only after every column lookup has passed; it starts empty, so a query that
            // matches nothing returns an empty list, never null.
            result = new ArrayList<>();
            // step moves to the next row and returns false when the rows run out, ending the loop;
            // each pass builds one entity from the current row only.
            while (statement.step()) {
                // localPath, sourceId, title and mediaType, along with the sourceType and
                // scrapeStatus text, are read with no isNull check, so these columns are treated
                // as always holding a value.
                String localPath = statement.getText(localPathColumn);
                String sourceId = statement.getText(sourceIdColumn);
                String title = statement.getText(titleColumn);
                // Optional integer columns check isNull first, so SQL NULL becomes a null Integer
                // rather than 0. The long is narrowed with an int cast, so a stored value outside
                // int range wraps: 4294967297 comes back as 1.
                Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                Integer tmdbId = statement.isNull(tmdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbIdColumn));
                String imdbId = statement.isNull(imdbIdColumn) ? null : statement.getText(imdbIdColumn);
                Integer tvdbId = statement.isNull(tvdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tvdbIdColumn));
                String mediaType = statement.getText(mediaTypeColumn);
                String seriesName = statement.isNull(seriesNameColumn) ? null : statement.getText(seriesNameColumn);
                Integer seasonNumber = statement.isNull(seasonNumberColumn) ? null : Integer.valueOf((int) statement.getLong(seasonNumberColumn));
                Integer episodeNumber = statement.isNull(episodeNumberColumn) ? null : Integer.valueOf((int) statement.getLong(episodeNumberColumn));
                String overview = statement.isNull(overviewColumn) ? null : statement.getText(overviewColumn);
                String genres = statement.isNull(genresColumn) ? null : statement.getText(genresColumn);
                String posterPath = statement.isNull(posterPathColumn) ? null : statement.getText(posterPathColumn);
                String backdropPath = statement.isNull(backdropPathColumn) ? null : statement.getText(backdropPathColumn);
                String logoPath = statement.isNull(logoPathColumn) ? null : statement.getText(logoPathColumn);
                String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                String stillPath = statement.isNull(stillPathColumn) ? null : statement.getText(stillPathColumn);
                // dateAdded and lastScanned are read as primitive longs with no isNull check,
                // unlike lastScrapeDate just below, which keeps NULL as null.
                long dateAdded = statement.getLong(dateAddedColumn);
                long lastScanned = statement.getLong(lastScannedColumn);
                Long lastScrapeDate = statement.isNull(lastScrapeDateColumn) ? null : Long.valueOf(statement.getLong(lastScrapeDateColumn));
                // The stored text is turned into a SourceType by SourceTypeConverter, so the
                // column holds that converter's text form, not an ordinal.
                SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeColumn));
                String remoteUrl = statement.isNull(remoteUrlColumn) ? null : statement.getText(remoteUrlColumn);
                String parentPath = statement.isNull(parentPathColumn) ? null : statement.getText(parentPathColumn);
                // fileSize is a primitive long with no null check, so the entity always receives a
                // number here.
                long fileSize = statement.getLong(fileSizeColumn);
                // Stored as an integer: any nonzero value gives true, so 1 and 2 both read as
                // true. The int cast runs before the comparison, so a long whose low 32 bits are
                // zero, such as 4294967296, reads as false.
                boolean isDocumentary = ((int) statement.getLong(isDocumentaryColumn)) != 0;
                String videoIdentity = statement.isNull(videoIdentityColumn) ? null : statement.getText(videoIdentityColumn);
                String audioIdentity = statement.isNull(audioIdentityColumn) ? null : statement.getText(audioIdentityColumn);
                String hdrIdentity = statement.isNull(hdrIdentityColumn) ? null : statement.getText(hdrIdentityColumn);
                Long remoteLastModified = statement.isNull(remoteLastModifiedColumn) ? null : Long.valueOf(statement.getLong(remoteLastModifiedColumn));
                // missingCount is read without an isNull check and narrowed to a primitive int,
                // unlike the nullable Integer columns around it.
                int missingCount = (int) statement.getLong(missingCountColumn);
                // Read as a double and narrowed to float, so a stored 7.3 becomes the nearest
                // float, about 7.3000002; NULL stays null.
                Float imdbRating = statement.isNull(imdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(imdbRatingColumn));
                Integer metacriticScore = statement.isNull(metacriticScoreColumn) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreColumn));
                Integer rtTomatometer = statement.isNull(rtTomatometerColumn) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerColumn));
                Integer rtAudienceScore = statement.isNull(rtAudienceScoreColumn) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreColumn));
                Integer runtimeMinutes = statement.isNull(runtimeMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesColumn));
                String tagline = statement.isNull(taglineColumn) ? null : statement.getText(taglineColumn);
                String productionCompaniesJson = statement.isNull(productionCompaniesJsonColumn) ? null : statement.getText(productionCompaniesJsonColumn);
                String productionCountries = statement.isNull(productionCountriesColumn) ? null : statement.getText(productionCountriesColumn);
                String status = statement.isNull(statusColumn) ? null : statement.getText(statusColumn);
                String originalLanguage = statement.isNull(originalLanguageColumn) ? null : statement.getText(originalLanguageColumn);
                String trailersJson = statement.isNull(trailersJsonColumn) ? null : statement.getText(trailersJsonColumn);
                Long omdbSyncDate = statement.isNull(omdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(omdbSyncDateColumn));
                Float tmdbRating = statement.isNull(tmdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingColumn));
                Integer tmdbVoteCount = statement.isNull(tmdbVoteCountColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountColumn));
                Long tmdbSyncDate = statement.isNull(tmdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(tmdbSyncDateColumn));
                boolean hasBackdrop = ((int) statement.getLong(hasBackdropColumn)) != 0;
                Integer backdropFocalX = statement.isNull(backdropFocalXColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXColumn));
                Integer backdropFocalY = statement.isNull(backdropFocalYColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYColumn));
                // The scrapeStatus text is mapped to the ScrapeStatus enum by the static helper on
                // MediaDaoImpl, the same helper the default branch uses.
                ScrapeStatus scrapeStatus = MediaDaoImpl.toScrapeStatus(statement.getText(scrapeStatusColumn));
                String scopeId = statement.isNull(scopeIdColumn) ? null : statement.getText(scopeIdColumn);
                // Same nonzero-is-true rule as isDocumentary and hasBackdrop, with the int cast
                // applied before the comparison.
                boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
                String actorsJson = statement.isNull(actorsJsonColumn) ? null : statement.getText(actorsJsonColumn);
                String directorsJson = statement.isNull(directorsJsonColumn) ? null : statement.getText(directorsJsonColumn);
                // Values are passed positionally in MediaEntity's constructor order; adding or
                // moving a column means changing its index lookup, its read and its argument slot
                // here together, and keeping the default branch in step.
                result.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
            }
        } finally {
            // Runs whether rows were read fully or an exception came up, releasing the prepared
            // statement; an exception thrown by close itself would replace any earlier one.
            statement.close();
        }
        // Reached only when the try block finished normally, so result is assigned by this point.
        return result;
    }

    /**
     * Called through Function1 with the connection as p0. The whole body sits in one try so that
     * any Throwable, including checked exceptions from readMedia, leaves through sneakyThrow as
     * the same object.
     */
    @Override
    public final Object invoke(Object p0) {
        try {
            // Only variant 0 has its own case; every other value takes the default branch, which
            // carries out readMedia's steps inline on the same fields.
            switch (this.variant) {
                case 0:
                    // Returns readMedia's list directly as the function result.
                    return readMedia(p0);
                default: {
                    // Fields are copied into locals once, as in readMedia.
                    List list = args;
                    int count = argCount;
                    String value = lastArg;
                    // A non-connection argument fails on this cast; null passes it and is stopped
                    // by the check below.
                    SQLiteConnection connection = (SQLiteConnection) p0;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Prepared before the try, so only a statement that was actually created is
                    // closed in finally.
                    SQLiteStatement statement = connection.prepare(sql);
                    ArrayList result;
                    try {
                        // Bind the list arguments first, then the trailing argument after them
                        Iterator iterator = list.iterator();
                        // Placeholder positions start at 1, matching SQLite's numbering.
                        int argIndex = 1;
                        while (iterator.hasNext()) {
                            // The String cast can fail for a non-String element; it happens inside
                            // the try, so the statement is still closed.
                            statement.bindText(argIndex, (String) iterator.next());
                            argIndex++;
                        }
                        // Uses argCount rather than the loop's argIndex; with an empty list and
                        // argCount 0, the trailing value takes position 1.
                        statement.bindText(count + 1, value);
                        // Column positions are resolved by name once before stepping, so each row
                        // read below indexes by number.
                        int localPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "localPath");
                        int sourceIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceId");
                        int titleColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                        int yearColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "year");
                        int tmdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbId");
                        int imdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdbId");
                        int tvdbIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tvdbId");
                        int mediaTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "mediaType");
                        int seriesNameColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seriesName");
                        int seasonNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "seasonNumber");
                        int episodeNumberColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "episodeNumber");
                        int overviewColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "overview");
                        int genresColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "genres");
                        int posterPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "posterPath");
                        int backdropPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropPath");
                        int logoPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logoPath");
                        int logoUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "logoUrl");
                        int stillPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "stillPath");
                        int dateAddedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "dateAdded");
                        int lastScannedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastScanned");
                        int lastScrapeDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lastScrapeDate");
                        int sourceTypeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sourceType");
                        int remoteUrlColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteUrl");
                        int parentPathColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "parentPath");
                        int fileSizeColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fileSize");
                        int isDocumentaryColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isDocumentary");
                        int videoIdentityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "videoIdentity");
                        int audioIdentityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "audioIdentity");
                        int hdrIdentityColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hdrIdentity");
                        int remoteLastModifiedColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "remoteLastModified");
                        int missingCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "missingCount");
                        int imdbRatingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "imdbRating");
                        int metacriticScoreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "metacriticScore");
                        int rtTomatometerColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtTomatometer");
                        int rtAudienceScoreColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rtAudienceScore");
                        int runtimeMinutesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "runtimeMinutes");
                        int taglineColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tagline");
                        int productionCompaniesJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productionCompaniesJson");
                        int productionCountriesColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "productionCountries");
                        int statusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "status");
                        int originalLanguageColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "originalLanguage");
                        int trailersJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "trailersJson");
                        int omdbSyncDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "omdbSyncDate");
                        int tmdbRatingColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbRating");
                        int tmdbVoteCountColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbVoteCount");
                        int tmdbSyncDateColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "tmdbSyncDate");
                        int hasBackdropColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "hasBackdrop");
                        int backdropFocalXColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropFocalX");
                        int backdropFocalYColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "backdropFocalY");
                        int scrapeStatusColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scrapeStatus");
                        int scopeIdColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "scopeId");
                        int isHiddenColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "isHidden");
                        int actorsJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "actorsJson");
                        int directorsJsonColumn = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "directorsJson");
                        // Starts empty, so zero matching rows give an empty list rather than null.
                        result = new ArrayList<>();
                        // Loops until step reports no further row; each pass reads only the
                        // current row.
                        while (statement.step()) {
                            String localPath = statement.getText(localPathColumn);
                            String sourceId = statement.getText(sourceIdColumn);
                            String title = statement.getText(titleColumn);
                            // NULL becomes a null Integer; the int cast wraps values beyond int
                            // range, so 4294967297 reads as 1.
                            Integer year = statement.isNull(yearColumn) ? null : Integer.valueOf((int) statement.getLong(yearColumn));
                            Integer tmdbId = statement.isNull(tmdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbIdColumn));
                            String imdbId = statement.isNull(imdbIdColumn) ? null : statement.getText(imdbIdColumn);
                            Integer tvdbId = statement.isNull(tvdbIdColumn) ? null : Integer.valueOf((int) statement.getLong(tvdbIdColumn));
                            String mediaType = statement.getText(mediaTypeColumn);
                            String seriesName = statement.isNull(seriesNameColumn) ? null : statement.getText(seriesNameColumn);
                            Integer seasonNumber = statement.isNull(seasonNumberColumn) ? null : Integer.valueOf((int) statement.getLong(seasonNumberColumn));
                            Integer episodeNumber = statement.isNull(episodeNumberColumn) ? null : Integer.valueOf((int) statement.getLong(episodeNumberColumn));
                            String overview = statement.isNull(overviewColumn) ? null : statement.getText(overviewColumn);
                            String genres = statement.isNull(genresColumn) ? null : statement.getText(genresColumn);
                            String posterPath = statement.isNull(posterPathColumn) ? null : statement.getText(posterPathColumn);
                            String backdropPath = statement.isNull(backdropPathColumn) ? null : statement.getText(backdropPathColumn);
                            String logoPath = statement.isNull(logoPathColumn) ? null : statement.getText(logoPathColumn);
                            String logoUrl = statement.isNull(logoUrlColumn) ? null : statement.getText(logoUrlColumn);
                            String stillPath = statement.isNull(stillPathColumn) ? null : statement.getText(stillPathColumn);
                            // Primitive longs with no null check, unlike the nullable Long
                            // timestamps further on.
                            long dateAdded = statement.getLong(dateAddedColumn);
                            long lastScanned = statement.getLong(lastScannedColumn);
                            Long lastScrapeDate = statement.isNull(lastScrapeDateColumn) ? null : Long.valueOf(statement.getLong(lastScrapeDateColumn));
                            SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeColumn));
                            String remoteUrl = statement.isNull(remoteUrlColumn) ? null : statement.getText(remoteUrlColumn);
                            String parentPath = statement.isNull(parentPathColumn) ? null : statement.getText(parentPathColumn);
                            long fileSize = statement.getLong(fileSizeColumn);
                            // Nonzero after the int cast means true; 0 and 4294967296 both read as
                            // false.
                            boolean isDocumentary = ((int) statement.getLong(isDocumentaryColumn)) != 0;
                            String videoIdentity = statement.isNull(videoIdentityColumn) ? null : statement.getText(videoIdentityColumn);
                            String audioIdentity = statement.isNull(audioIdentityColumn) ? null : statement.getText(audioIdentityColumn);
                            String hdrIdentity = statement.isNull(hdrIdentityColumn) ? null : statement.getText(hdrIdentityColumn);
                            Long remoteLastModified = statement.isNull(remoteLastModifiedColumn) ? null : Long.valueOf(statement.getLong(remoteLastModifiedColumn));
                            int missingCount = (int) statement.getLong(missingCountColumn);
                            // Double narrowed to float, so 7.3 becomes about 7.3000002; NULL stays
                            // null.
                            Float imdbRating = statement.isNull(imdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(imdbRatingColumn));
                            Integer metacriticScore = statement.isNull(metacriticScoreColumn) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreColumn));
                            Integer rtTomatometer = statement.isNull(rtTomatometerColumn) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerColumn));
                            Integer rtAudienceScore = statement.isNull(rtAudienceScoreColumn) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreColumn));
                            Integer runtimeMinutes = statement.isNull(runtimeMinutesColumn) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesColumn));
                            String tagline = statement.isNull(taglineColumn) ? null : statement.getText(taglineColumn);
                            String productionCompaniesJson = statement.isNull(productionCompaniesJsonColumn) ? null : statement.getText(productionCompaniesJsonColumn);
                            String productionCountries = statement.isNull(productionCountriesColumn) ? null : statement.getText(productionCountriesColumn);
                            String status = statement.isNull(statusColumn) ? null : statement.getText(statusColumn);
                            String originalLanguage = statement.isNull(originalLanguageColumn) ? null : statement.getText(originalLanguageColumn);
                            String trailersJson = statement.isNull(trailersJsonColumn) ? null : statement.getText(trailersJsonColumn);
                            Long omdbSyncDate = statement.isNull(omdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(omdbSyncDateColumn));
                            Float tmdbRating = statement.isNull(tmdbRatingColumn) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingColumn));
                            Integer tmdbVoteCount = statement.isNull(tmdbVoteCountColumn) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountColumn));
                            Long tmdbSyncDate = statement.isNull(tmdbSyncDateColumn) ? null : Long.valueOf(statement.getLong(tmdbSyncDateColumn));
                            boolean hasBackdrop = ((int) statement.getLong(hasBackdropColumn)) != 0;
                            Integer backdropFocalX = statement.isNull(backdropFocalXColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXColumn));
                            Integer backdropFocalY = statement.isNull(backdropFocalYColumn) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYColumn));
                            // Mapped from text to ScrapeStatus by the same static helper readMedia
                            // uses.
                            ScrapeStatus scrapeStatus = MediaDaoImpl.toScrapeStatus(statement.getText(scrapeStatusColumn));
                            String scopeId = statement.isNull(scopeIdColumn) ? null : statement.getText(scopeIdColumn);
                            boolean isHidden = ((int) statement.getLong(isHiddenColumn)) != 0;
                            String actorsJson = statement.isNull(actorsJsonColumn) ? null : statement.getText(actorsJsonColumn);
                            String directorsJson = statement.isNull(directorsJsonColumn) ? null : statement.getText(directorsJsonColumn);
                            // Built with the same positional argument order as in readMedia, so a
                            // change to MediaEntity's constructor needs both call sites updated.
                            result.add(new MediaEntity(localPath, sourceId, title, year, tmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                        }
                    } finally {
                        // Closes the statement on both normal and exceptional exit from the try
                        // above.
                        statement.close();
                    }
                    // Only reached after a normal finish, so result holds every row read.
                    return result;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow throws thrown itself and never returns; the throw keyword here only lets
            // the compiler see that the catch ends, so no return is needed after it.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable unchecked, without wrapping it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at run time, so the original object is thrown
        // unchanged with its own type and stack trace, while T is inferred as an unchecked type at
        // the call site and invoke needs no throws clause.
        throw (T) thrown;
    }
}
