/*
 * Loads the single best media row for a TMDB id and turns it into a MediaEntity, or returns null
 * when none matches. A flag picks between TV-type rows (tv, series, episode) and movie-type rows
 * (movie, video), hidden rows are skipped, and a LOCAL source wins over the others before the
 * newest dateAdded decides. invoke takes a database connection, prepares the statement, binds the
 * id and the flag, resolves every column's index by name, reads at most one row, and closes the
 * statement whether or not reading succeeds. Any throwable leaves through sneakyThrow as the same
 * object, not wrapped.
 */
package app.db.query;

import com.garretec.tv.data.database.entity.MediaEntity;

import app.db.converter.SourceTypeConverter;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import kotlin.jvm.internal.Intrinsics;

/**
 * A one-shot query block whose invoke expects a p6.b_2 connection as its argument; the cast fails
 * with ClassCastException for anything else.
 */
public final class MediaByTmdbIdQuery implements tj.l_2 {
    /**
     * The TMDB id to match; it is bound to the first placeholder.
     */
    public final int tmdbId;
    /**
     * true selects TV-type rows, false selects movie-type rows.
     */
    public final boolean tvFlag;

    public MediaByTmdbIdQuery(int tmdbId, boolean tvFlag, ScrapeStatusConverter scrapeStatusConverter) {
        this.tmdbId = tmdbId;
        this.tvFlag = tvFlag;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            int tmdbId = this.tmdbId;
            // The SQL compares this number with 1 and with 0, so the boolean is bound as an int.
            // For tvFlag true both placeholders get 1: (1 = 1 AND tv types) can hold while (1 = 0
            // AND movie types) is always false, so only tv, series or episode rows pass.
            int isTv = this.tvFlag ? 1 : 0;
            p6.b_2 connection = (p6.b_2) arg;
            Intrinsics.checkNotNullParameter(connection, "_connection");
            // ORDER BY ranks sourceType LOCAL as 0 and anything else as 1, then puts the newest
            // dateAdded first, and LIMIT 1 keeps the top row. Example: a remote row with dateAdded
            // 200 and a LOCAL row with dateAdded 100 for the same id yield the LOCAL row, while
            // two LOCAL rows yield the one with 200.
            p6.d_2 statement = connection.b1("SELECT * FROM media WHERE tmdbId = ? AND isHidden = 0\n        AND ((? = 1 AND mediaType IN ('tv','series','episode'))\n          OR (? = 0 AND mediaType IN ('movie','video')))\n        ORDER BY CASE WHEN sourceType = 'LOCAL' THEN 0 ELSE 1 END, dateAdded DESC LIMIT 1");
            try {
                // Placeholders are numbered from 1 in order of appearance; the flag is bound twice
                // because it appears twice in the SQL.
                statement.h(1, tmdbId);
                statement.h(2, isTv);
                statement.h(3, isTv);
                // With SELECT * the column positions depend on the table layout, so each index is
                // looked up by name once, before the row is read.
                int localPathIndex = aw.c_2.y(statement, "localPath");
                int sourceIdIndex = aw.c_2.y(statement, "sourceId");
                int titleIndex = aw.c_2.y(statement, "title");
                int yearIndex = aw.c_2.y(statement, "year");
                int tmdbIdIndex = aw.c_2.y(statement, "tmdbId");
                int imdbIdIndex = aw.c_2.y(statement, "imdbId");
                int tvdbIdIndex = aw.c_2.y(statement, "tvdbId");
                int mediaTypeIndex = aw.c_2.y(statement, "mediaType");
                int seriesNameIndex = aw.c_2.y(statement, "seriesName");
                int seasonNumberIndex = aw.c_2.y(statement, "seasonNumber");
                int episodeNumberIndex = aw.c_2.y(statement, "episodeNumber");
                int overviewIndex = aw.c_2.y(statement, "overview");
                int genresIndex = aw.c_2.y(statement, "genres");
                int posterPathIndex = aw.c_2.y(statement, "posterPath");
                int backdropPathIndex = aw.c_2.y(statement, "backdropPath");
                int logoPathIndex = aw.c_2.y(statement, "logoPath");
                int logoUrlIndex = aw.c_2.y(statement, "logoUrl");
                int stillPathIndex = aw.c_2.y(statement, "stillPath");
                int dateAddedIndex = aw.c_2.y(statement, "dateAdded");
                int lastScannedIndex = aw.c_2.y(statement, "lastScanned");
                int lastScrapeDateIndex = aw.c_2.y(statement, "lastScrapeDate");
                int sourceTypeIndex = aw.c_2.y(statement, "sourceType");
                int remoteUrlIndex = aw.c_2.y(statement, "remoteUrl");
                int parentPathIndex = aw.c_2.y(statement, "parentPath");
                int fileSizeIndex = aw.c_2.y(statement, "fileSize");
                int isDocumentaryIndex = aw.c_2.y(statement, "isDocumentary");
                int videoIdentityIndex = aw.c_2.y(statement, "videoIdentity");
                int audioIdentityIndex = aw.c_2.y(statement, "audioIdentity");
                int hdrIdentityIndex = aw.c_2.y(statement, "hdrIdentity");
                int remoteLastModifiedIndex = aw.c_2.y(statement, "remoteLastModified");
                int missingCountIndex = aw.c_2.y(statement, "missingCount");
                int imdbRatingIndex = aw.c_2.y(statement, "imdbRating");
                int metacriticScoreIndex = aw.c_2.y(statement, "metacriticScore");
                int rtTomatometerIndex = aw.c_2.y(statement, "rtTomatometer");
                int rtAudienceScoreIndex = aw.c_2.y(statement, "rtAudienceScore");
                int runtimeMinutesIndex = aw.c_2.y(statement, "runtimeMinutes");
                int taglineIndex = aw.c_2.y(statement, "tagline");
                int productionCompaniesJsonIndex = aw.c_2.y(statement, "productionCompaniesJson");
                int productionCountriesIndex = aw.c_2.y(statement, "productionCountries");
                int statusIndex = aw.c_2.y(statement, "status");
                int originalLanguageIndex = aw.c_2.y(statement, "originalLanguage");
                int trailersJsonIndex = aw.c_2.y(statement, "trailersJson");
                int omdbSyncDateIndex = aw.c_2.y(statement, "omdbSyncDate");
                int tmdbRatingIndex = aw.c_2.y(statement, "tmdbRating");
                int tmdbVoteCountIndex = aw.c_2.y(statement, "tmdbVoteCount");
                int tmdbSyncDateIndex = aw.c_2.y(statement, "tmdbSyncDate");
                int hasBackdropIndex = aw.c_2.y(statement, "hasBackdrop");
                int backdropFocalXIndex = aw.c_2.y(statement, "backdropFocalX");
                int backdropFocalYIndex = aw.c_2.y(statement, "backdropFocalY");
                int scrapeStatusIndex = aw.c_2.y(statement, "scrapeStatus");
                int scopeIdIndex = aw.c_2.y(statement, "scopeId");
                // isHidden is looked up even though the WHERE clause fixes it at 0, because
                // MediaEntity takes it as an argument.
                int isHiddenIndex = aw.c_2.y(statement, "isHidden");
                int actorsJsonIndex = aw.c_2.y(statement, "actorsJson");
                int directorsJsonIndex = aw.c_2.y(statement, "directorsJson");
                // Stays null when the query returns no row.
                MediaEntity mediaEntity = null;
                // Steps only once, since LIMIT 1 allows at most one row.
                if (statement.W0()) {
                    // localPath, sourceId and title are read without an isNull check, unlike the
                    // optional text columns below.
                    String localPath = statement.w0(localPathIndex);
                    String sourceId = statement.w0(sourceIdIndex);
                    String title = statement.w0(titleIndex);
                    // Integer columns come back as long and are narrowed with an int cast, which
                    // keeps only the low 32 bits. NULL is checked first, so it becomes a null
                    // Integer rather than 0.
                    Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                    Integer mediaTmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                    String imdbId = statement.isNull(imdbIdIndex) ? null : statement.w0(imdbIdIndex);
                    Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                    String mediaType = statement.w0(mediaTypeIndex);
                    String seriesName = statement.isNull(seriesNameIndex) ? null : statement.w0(seriesNameIndex);
                    Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                    Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                    String overview = statement.isNull(overviewIndex) ? null : statement.w0(overviewIndex);
                    String genres = statement.isNull(genresIndex) ? null : statement.w0(genresIndex);
                    String posterPath = statement.isNull(posterPathIndex) ? null : statement.w0(posterPathIndex);
                    String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.w0(backdropPathIndex);
                    String logoPath = statement.isNull(logoPathIndex) ? null : statement.w0(logoPathIndex);
                    String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.w0(logoUrlIndex);
                    String stillPath = statement.isNull(stillPathIndex) ? null : statement.w0(stillPathIndex);
                    // dateAdded and lastScanned are read as plain long without a null check.
                    long dateAdded = statement.getLong(dateAddedIndex);
                    long lastScanned = statement.getLong(lastScannedIndex);
                    Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                    // Stored as text and mapped to the enum through SourceTypeConverter.
                    SourceType sourceType = SourceTypeConverter.toSourceType(statement.w0(sourceTypeIndex));
                    String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.w0(remoteUrlIndex);
                    String parentPath = statement.isNull(parentPathIndex) ? null : statement.w0(parentPathIndex);
                    long fileSize = statement.getLong(fileSizeIndex);
                    // Flags are stored as integers: any non-zero value reads as true and 0 reads
                    // as false.
                    boolean isDocumentary = ((int) statement.getLong(isDocumentaryIndex)) != 0;
                    String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.w0(videoIdentityIndex);
                    String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.w0(audioIdentityIndex);
                    String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.w0(hdrIdentityIndex);
                    Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                    // missingCount is read without a null check and narrowed to int.
                    int missingCount = (int) statement.getLong(missingCountIndex);
                    // Ratings are read as double and narrowed to float, so a stored value such as
                    // 7.35 comes back as the nearest float.
                    Float imdbRating = statement.isNull(imdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(imdbRatingIndex));
                    Integer metacriticScore = statement.isNull(metacriticScoreIndex) ? null : Integer.valueOf((int) statement.getLong(metacriticScoreIndex));
                    Integer rtTomatometer = statement.isNull(rtTomatometerIndex) ? null : Integer.valueOf((int) statement.getLong(rtTomatometerIndex));
                    Integer rtAudienceScore = statement.isNull(rtAudienceScoreIndex) ? null : Integer.valueOf((int) statement.getLong(rtAudienceScoreIndex));
                    Integer runtimeMinutes = statement.isNull(runtimeMinutesIndex) ? null : Integer.valueOf((int) statement.getLong(runtimeMinutesIndex));
                    String tagline = statement.isNull(taglineIndex) ? null : statement.w0(taglineIndex);
                    String productionCompaniesJson = statement.isNull(productionCompaniesJsonIndex) ? null : statement.w0(productionCompaniesJsonIndex);
                    String productionCountries = statement.isNull(productionCountriesIndex) ? null : statement.w0(productionCountriesIndex);
                    String status = statement.isNull(statusIndex) ? null : statement.w0(statusIndex);
                    String originalLanguage = statement.isNull(originalLanguageIndex) ? null : statement.w0(originalLanguageIndex);
                    String trailersJson = statement.isNull(trailersJsonIndex) ? null : statement.w0(trailersJsonIndex);
                    Long omdbSyncDate = statement.isNull(omdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(omdbSyncDateIndex));
                    Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                    Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                    Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                    boolean hasBackdrop = ((int) statement.getLong(hasBackdropIndex)) != 0;
                    Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                    Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                    // The scrapeStatus text is mapped to its enum through ScrapeStatusConverter,
                    // with no null check before the call.
                    ScrapeStatus scrapeStatus = ScrapeStatusConverter.stringToScrapeStatus(statement.w0(scrapeStatusIndex));
                    String scopeId = statement.isNull(scopeIdIndex) ? null : statement.w0(scopeIdIndex);
                    // Always false for a returned row, since the WHERE clause keeps only rows with
                    // isHidden = 0.
                    boolean isHidden = ((int) statement.getLong(isHiddenIndex)) != 0;
                    String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.w0(actorsJsonIndex);
                    String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.w0(directorsJsonIndex);
                    // Arguments are positional, so their order must match MediaEntity's
                    // constructor exactly. Swapping two values of the same type, such as
                    // backdropFocalX and backdropFocalY, would still compile.
                    mediaEntity = new MediaEntity(localPath, sourceId, title, year, mediaTmdbId, imdbId, tvdbId, mediaType, seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore, rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson, productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating, tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeId, isHidden, actorsJson, directorsJson);
                }
                // The entity is built before finally runs, so the statement is closed only after
                // every column has been read.
                return mediaEntity;
            } finally {
                // Runs on both the return and the exception paths, so the prepared statement is
                // released whether or not reading succeeds.
                statement.close();
            }
        } catch (Throwable thrown) {
            // Catches Throwable, including errors from binding, stepping or closing, and rethrows
            // that same object.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at run time, so the original throwable is thrown. At
        // the call site T is inferred as RuntimeException, which is why invoke needs no throws
        // clause. The RuntimeException return type lets callers write throw sneakyThrow(...),
        // although the method never returns.
        throw (T) thrown;
    }
}
