/*
 * Runs one fixed SQLite statement per call against the connection given to invoke, picking the
 * statement by the integer fixed at construction and binding the stored string to every
 * placeholder. Read branches walk the result with step and turn rows into PlaybackHistory,
 * MediaEntity or MediaSourceEntity objects, lists of them, path strings, counts or a ScrapeStats.
 * Write branches return Unit or the int a helper yields for the connection after stepping. Each
 * branch prepares its own statement and closes it in a finally block, so the two final fields are
 * the only state that carries from one call to the next. Branch 0 finds some history rows through
 * the media table, so it has to run before branch 18 deletes that source's media if those rows are
 * to be removed too.
 */
package app.db.query;

import static aw.SQLiteStatementUtil.getColumnIndexOrThrow;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import converter.SourceTypeConverter;
import app.media.model.ScrapeStatus;
import app.media.model.SourceType;
import app.sqlite.SQLiteConnection;
import app.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.ArrayList;

/**
 * Query bodies for the media, media source, playback history and scope tables.
 * {@code classId} selects the query; {@code sourceId} is its single bound argument.
 */
public final class LibraryQueries implements Function1 {
    /**
     * Selects the branch of invoke. Values 0 to 28 pick specific statements. Every other value,
     * negative ones included, runs the default branch, which deletes a resource_library_scopes
     * row.
     */
    public final int classId;
    /**
     * The only argument any statement receives, bound as text to each ? placeholder. Depending on
     * the branch it is matched against media.sourceId, media.localPath, media.parentPath,
     * media.seriesName, media.scopeId, playback_history.mediaPath, media_sources.id,
     * media_sources.type or resource_library_scopes.id.
     */
    public final String sourceId;

    /**
     * Takes the selector first and the bound string second. The two stored fields are all that
     * invoke reads later, so instances built through either constructor behave alike for the same
     * pair of values.
     */
    public LibraryQueries(int classId, String sourceId, Object ignored) {
        this.classId = classId;
        this.sourceId = sourceId;
    }

    /**
     * Takes the bound string first and the selector second, the reverse of the other constructor.
     * Because the parameter types differ, a call with the arguments swapped fails to compile
     * instead of binding the wrong value.
     */
    public LibraryQueries(String sourceId, int classId) {
        this.classId = classId;
        this.sourceId = sourceId;
    }

    /**
     * Receives the connection as a plain Object because Function1 is used raw here. Every branch
     * casts it to SQLiteConnection, so any other type throws ClassCastException before SQL runs.
     * The result type depends on classId: Integer, a List, a single entity or null, ScrapeStats,
     * or Unit.INSTANCE. A caller must cast the result to match the branch it constructed.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every case is a braced block that ends in a return or propagates an exception, so
        // control never falls through into the next case even though no break appears.
        switch (classId) {
            // Removes the playback history tied to one source and returns the int the helper gives
            // for the connection after the delete.
            case 0: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                // Casting null succeeds in Java, so this check is what makes a null connection
                // fail at once with a Kotlin null-parameter exception naming _connection, before
                // prepare is called on it.
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The first condition matches history rows recorded with this source id. The
                // second matches rows whose sourceId is the empty string and whose mediaPath
                // equals the localPath of one of this source's media rows. For source 'nas1', a
                // row ('', '/m/a.mkv') goes only while media still holds ('/m/a.mkv', 'nas1'). A
                // NULL sourceId satisfies neither condition, because = '' is not true for NULL.
                SQLiteStatement statement = connection.prepare("DELETE FROM playback_history WHERE sourceId = ? OR (sourceId = '' AND mediaPath IN (SELECT localPath FROM media WHERE sourceId = ?))");
                int changes;
                try {
                    // Both placeholders get the same string. The first is compared with
                    // playback_history.sourceId and the second filters the media subquery, so they
                    // must stay equal for the two conditions to describe one source.
                    statement.bindText(1, sourceId);
                    statement.bindText(2, sourceId);
                    // A DELETE produces no result rows, so the boolean from step is ignored. One
                    // step executes the whole statement.
                    statement.step();
                    // Called on the connection, not on the statement, after the step and while the
                    // statement is still open. Whatever int it returns becomes this branch's
                    // result.
                    changes = androidx.work.impl.a0_2.D(connection);
                } finally {
                    // Closing in finally releases the prepared statement even if binding or
                    // stepping throws. The exception then propagates and nothing is returned.
                    statement.close();
                }
                return changes;
            }
            // Looks up the most recent playback history row for one media path, and returns null
            // when there is none.
            case 1: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // ORDER BY lastPlayedDate DESC with LIMIT 1 keeps only the newest row. When two
                // rows share the same lastPlayedDate, the SQL does not fix which one is returned.
                // A path with no history yields an empty result, not an error.
                SQLiteStatement statement = connection.prepare("SELECT * FROM playback_history WHERE mediaPath = ? ORDER BY lastPlayedDate DESC LIMIT 1");
                try {
                    // In this branch the stored string is a media path, compared with = against
                    // playback_history.mediaPath, so it has to equal the stored value exactly.
                    statement.bindText(1, sourceId);
                    // Column positions are resolved by name once, before the first step. The
                    // per-column reads below therefore do not depend on the column order that
                    // SELECT * produces.
                    int mediaPathIndex = getColumnIndexOrThrow(statement, "mediaPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int positionTicksIndex = getColumnIndexOrThrow(statement, "positionTicks");
                    int durationTicksIndex = getColumnIndexOrThrow(statement, "durationTicks");
                    int lastPlayedDateIndex = getColumnIndexOrThrow(statement, "lastPlayedDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int mediaTitleIndex = getColumnIndexOrThrow(statement, "mediaTitle");
                    int thumbnailUrlIndex = getColumnIndexOrThrow(statement, "thumbnailUrl");
                    int backdropUrlIndex = getColumnIndexOrThrow(statement, "backdropUrl");
                    int episodeStillUrlIndex = getColumnIndexOrThrow(statement, "episodeStillUrl");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int episodeNameIndex = getColumnIndexOrThrow(statement, "episodeName");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    // Stays null when no row comes back, which is how this branch reports that the
                    // path has no history.
                    PlaybackHistory playbackHistory = null;
                    // A single step is enough because the query is capped at one row.
                    if (statement.step()) {
                        String mediaPath = statement.getText(mediaPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        long positionTicks = statement.getLong(positionTicksIndex);
                        // durationTicks is nullable, so it is wrapped in a Long only when present.
                        // A NULL column gives null rather than 0, while positionTicks and
                        // lastPlayedDate above are read as primitives with no null test.
                        Long durationTicks = statement.isNull(durationTicksIndex) ? null : Long.valueOf(statement.getLong(durationTicksIndex));
                        long lastPlayedDate = statement.getLong(lastPlayedDateIndex);
                        // sourceType stays raw text in PlaybackHistory. The media branches pass
                        // the same-named column through SourceTypeConverter into a SourceType
                        // instead.
                        String sourceType = statement.getText(sourceTypeIndex);
                        // The display fields from here on are each optional on their own. Any
                        // subset can be null without affecting the others.
                        String mediaTitle = statement.isNull(mediaTitleIndex) ? null : statement.getText(mediaTitleIndex);
                        String thumbnailUrl = statement.isNull(thumbnailUrlIndex) ? null : statement.getText(thumbnailUrlIndex);
                        String backdropUrl = statement.isNull(backdropUrlIndex) ? null : statement.getText(backdropUrlIndex);
                        String episodeStillUrl = statement.isNull(episodeStillUrlIndex) ? null : statement.getText(episodeStillUrlIndex);
                        String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getText(seriesNameIndex);
                        // Casting the 64-bit value to int keeps its low 32 bits. In-range numbers
                        // such as 3 pass unchanged, but 4294967299 would become 3. seasonNumber,
                        // episodeNumber and tmdbId all follow this rule.
                        Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                        Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                        String episodeName = statement.isNull(episodeNameIndex) ? null : statement.getText(episodeNameIndex);
                        Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                        String mediaType = statement.isNull(mediaTypeIndex) ? null : statement.getText(mediaTypeIndex);
                        // Arguments are positional and must follow the PlaybackHistory
                        // constructor's order. The compiler catches a type mismatch but not two
                        // swapped String or Integer values, such as thumbnailUrl and backdropUrl.
                        playbackHistory = new PlaybackHistory(mediaPath, itemSourceId, positionTicks, durationTicks,
                                lastPlayedDate, sourceType, mediaTitle, thumbnailUrl, backdropUrl, episodeStillUrl,
                                seriesName, seasonNumber, episodeNumber, episodeName, tmdbId, mediaType);
                    }
                    // Returning from inside try still runs the finally block, so the statement is
                    // closed before the caller receives the result.
                    return playbackHistory;
                } finally {
                    statement.close();
                }
            }
            // Deletes every history row for one media path and returns Unit, so the caller gets no
            // count of removed rows.
            case 2: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Unlike branch 0, this matches on mediaPath alone, so rows for that path go
                // whatever sourceId they carry.
                SQLiteStatement statement = connection.prepare("DELETE FROM playback_history WHERE mediaPath = ?");
                try {
                    statement.bindText(1, sourceId);
                    // The step's boolean is discarded, and a path with no rows is not treated as
                    // an error.
                    statement.step();
                } finally {
                    statement.close();
                }
                // Unit.INSTANCE stands in for a void result, which a Function1 still has to return
                // as an object.
                return Unit.INSTANCE;
            }
            // Loads every media row of one source as MediaEntity objects, including hidden rows.
            case 3: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // There is no isHidden filter and no ORDER BY. Hidden rows are returned too, and
                // list order is whatever SQLite yields.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media WHERE sourceId = ?");
                try {
                    statement.bindText(1, sourceId);
                    // All fifty-four column positions are looked up before stepping. Adding a
                    // MediaEntity field means adding its lookup here, its read in the loop and its
                    // argument in the constructor call, in each media branch separately, since
                    // each repeats this mapping.
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    // A source with no media yields an empty list, never null.
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    // Each step advances to the next row and returns false once the rows run out,
                    // which ends the loop.
                    while (statement.step()) {
                        // localPath, sourceId, title and mediaType are read with no isNull check,
                        // so this mapping relies on those columns holding text in every row.
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
                        // The isNull test comes first because getLong returns a primitive and
                        // cannot report a missing value. A row with no year maps to null rather
                        // than 0.
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                        String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getText(imdbIdIndex);
                        Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                        String mediaType = statement.getText(mediaTypeIndex);
                        String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getText(seriesNameIndex);
                        Integer seasonNumber = statement.isNull(seasonNumberIndex) ? null : Integer.valueOf((int) statement.getLong(seasonNumberIndex));
                        Integer episodeNumber = statement.isNull(episodeNumberIndex) ? null : Integer.valueOf((int) statement.getLong(episodeNumberIndex));
                        String overview = statement.isNull(overviewIndex) ? null : statement.getText(overviewIndex);
                        // genres is passed through as the stored text. No splitting or parsing
                        // happens in this mapping.
                        String genres = statement.isNull(genresIndex) ? null : statement.getText(genresIndex);
                        String posterPath = statement.isNull(posterPathIndex) ? null : statement.getText(posterPathIndex);
                        String backdropPath = statement.isNull(backdropPathIndex) ? null : statement.getText(backdropPathIndex);
                        String logoPath = statement.isNull(logoPathIndex) ? null : statement.getText(logoPathIndex);
                        String logoUrl = statement.isNull(logoUrlIndex) ? null : statement.getText(logoUrlIndex);
                        String stillPath = statement.isNull(stillPathIndex) ? null : statement.getText(stillPathIndex);
                        // dateAdded and lastScanned are read as primitives with no null check,
                        // unlike lastScrapeDate just below, which may be absent.
                        long dateAdded = statement.getLong(dateAddedIndex);
                        long lastScanned = statement.getLong(lastScannedIndex);
                        Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                        // The stored text goes through SourceTypeConverter. The column keeps the
                        // textual form, and the entity receives the SourceType the converter
                        // returns.
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
                        // Flags are stored as integers. 0 maps to false, and any value that is
                        // nonzero after the int cast, such as 1 or 2, maps to true.
                        boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                        String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getText(videoIdentityIndex);
                        String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getText(audioIdentityIndex);
                        String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getText(hdrIdentityIndex);
                        Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                        // missingCount has no null check and is narrowed to int, so a stored value
                        // is taken as-is into the entity.
                        int missingCount = (int) statement.getLong(missingCountIndex);
                        // Ratings are read as double and narrowed to float. A stored 7.3 is kept
                        // as the nearest float value, not exactly.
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
                        // The scrapeStatus text is converted to the ScrapeStatus enum. The SQL in
                        // other branches compares this column with 'PENDING', 'SUCCESS', 'FAILED',
                        // 'REASONING' and 'REASONING_FAILED', so those are the strings those
                        // branches look for.
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        // The JSON-named columns stay raw strings here, and nothing in this
                        // mapping parses them.
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        // Fifty-four positional arguments in column order. A swapped pair of
                        // same-typed values, such as posterPath and backdropPath, would compile
                        // and silently put data in the wrong field.
                        list.add(new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                    }
                    // The list is returned fully built. The finally block closes the statement
                    // only after every row has been read.
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Moves a source's failed or reasoning items back to PENDING and returns the helper's
            // int for the connection.
            case 4: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Only rows in FAILED, REASONING or REASONING_FAILED change. PENDING and SUCCESS
                // rows, and any other status text, are left alone. Hidden rows are included
                // because nothing tests isHidden. The newlines around the SQL are whitespace to
                // SQLite and do not change the statement.
                SQLiteStatement statement = connection.prepare("\n        UPDATE media SET\n            scrapeStatus = 'PENDING'\n        WHERE sourceId = ?\n        AND scrapeStatus IN ('FAILED', 'REASONING', 'REASONING_FAILED')\n    ");
                int changes;
                try {
                    // The single placeholder is matched against media.sourceId.
                    statement.bindText(1, sourceId);
                    // The UPDATE runs in one step, and its false return is ignored.
                    statement.step();
                    // Read after the update completes and before the finally block closes the
                    // statement.
                    changes = androidx.work.impl.a0_2.D(connection);
                } finally {
                    statement.close();
                }
                return changes;
            }
            // Lists the local paths of a source's visible items whose scrape status is FAILED.
            case 5: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The newest failures come first by lastScrapeDate. In SQLite's descending order,
                // rows with a NULL lastScrapeDate sort after all dated rows. REASONING_FAILED rows
                // are not included, only FAILED.
                SQLiteStatement statement = connection.prepare("\n        SELECT localPath FROM media \n        WHERE sourceId = ? \n        AND isHidden = 0\n        AND scrapeStatus = 'FAILED'\n        ORDER BY lastScrapeDate DESC\n    ");
                try {
                    statement.bindText(1, sourceId);
                    // Empty when nothing matches, never null.
                    ArrayList<String> list = new ArrayList<>();
                    while (statement.step()) {
                        // Column 0 is localPath, the only selected column, so no name lookup is
                        // needed.
                        list.add(statement.getText(0));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Hides every visible media row assigned to one scope and returns the helper's int for
            // the connection.
            case 6: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Matches on scopeId alone, whatever sourceId the rows carry. The isHidden = 0
                // condition leaves rows that are already hidden untouched.
                SQLiteStatement statement = connection.prepare("UPDATE media SET isHidden = 1 WHERE scopeId = ? AND isHidden = 0");
                int changes;
                try {
                    // In this branch the stored string is a scope id.
                    statement.bindText(1, sourceId);
                    statement.step();
                    changes = androidx.work.impl.a0_2.D(connection);
                } finally {
                    statement.close();
                }
                return changes;
            }
            // Loads the visible media rows of one source.
            case 7: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Differs from branch 3 only by isHidden = 0, so the same source can yield fewer
                // entities here than there.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media WHERE sourceId = ? AND isHidden = 0");
                try {
                    statement.bindText(1, sourceId);
                    // The same fifty-four name lookups as branch 3. Both blocks have to change
                    // together when the media schema does.
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    // There is no ORDER BY, so a caller that needs a stable order must sort the
                    // list itself.
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    // Rows are mapped one at a time. An exception on any row aborts the whole
                    // call, and the partly filled list is discarded.
                    while (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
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
                        // A nullable timestamp. A NULL column becomes a null Long, while a stored
                        // 0 becomes Long 0, so the two stay distinguishable.
                        Long lastScrapeDate = statement.isNull(lastScrapeDateIndex) ? null : Long.valueOf(statement.getLong(lastScrapeDateIndex));
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
                        // isDocumentary also drives the doc_ key in branch 14's distinct count,
                        // where SQL tests it as isDocumentary = 1.
                        boolean isDocumentary = (int) statement.getLong(isDocumentaryIndex) != 0;
                        String videoIdentity = statement.isNull(videoIdentityIndex) ? null : statement.getText(videoIdentityIndex);
                        String audioIdentity = statement.isNull(audioIdentityIndex) ? null : statement.getText(audioIdentityIndex);
                        String hdrIdentity = statement.isNull(hdrIdentityIndex) ? null : statement.getText(hdrIdentityIndex);
                        Long remoteLastModified = statement.isNull(remoteLastModifiedIndex) ? null : Long.valueOf(statement.getLong(remoteLastModifiedIndex));
                        // This is the media row's own missingCount. Branch 19 consults the
                        // missingCount on media_scope_memberships instead.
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        // hasBackdrop, like the other flags, is read with no null check.
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        // The focal coordinates are nullable integers, each null only when its own
                        // column is NULL, so one can be set while the other is not.
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        // Always false in this branch, since the WHERE clause admits only rows
                        // where isHidden is 0.
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        list.add(new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Counts a source's visible media rows.
            case 8: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // An aggregate without GROUP BY returns exactly one row. For a source with no
                // media the count is 0, not an empty result.
                SQLiteStatement statement = connection.prepare("SELECT COUNT(*) FROM media WHERE sourceId = ? AND isHidden = 0");
                int count;
                try {
                    statement.bindText(1, sourceId);
                    // The ternary falls back to 0 if step reports no row. The count is narrowed
                    // from long to int, which keeps values up to 2147483647 intact.
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            // Lists every local path of a source, including hidden rows.
            case 9: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // No isHidden filter and no ORDER BY, unlike branch 5, which also filters on
                // status and sorts.
                SQLiteStatement statement = connection.prepare("SELECT localPath FROM media WHERE sourceId = ?");
                try {
                    statement.bindText(1, sourceId);
                    ArrayList<String> list = new ArrayList<>();
                    while (statement.step()) {
                        // localPath is column 0 and is read with no null check.
                        list.add(statement.getText(0));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Loads visible media whose localPath begins with the given string, ordered by season
            // and then episode.
            case 10: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The argument is joined with '%' into a prefix pattern. '/tv/Show/' matches
                // '/tv/Show/S01E02.mkv' and also '/tv/Show/Extras/a.mkv', and '/tv/Show' without
                // the slash matches '/tv/Show 2/x.mkv' as well. A '%' or '_' inside the argument
                // also acts as a wildcard, and SQLite's LIKE ignores ASCII case by default.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media \n        WHERE localPath LIKE ? || '%' AND isHidden = 0\n        ORDER BY seasonNumber ASC, episodeNumber ASC\n    ");
                try {
                    // In this branch the stored string is bound as a path prefix, not a source id.
                    statement.bindText(1, sourceId);
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    // List order follows the ORDER BY, so season 1 episode 2 comes before season 2
                    // episode 1. Rows with equal numbers come back in an order the SQL does not
                    // fix.
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    while (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
                        Integer year = statement.isNull(yearIndex) ? null : Integer.valueOf((int) statement.getLong(yearIndex));
                        Integer tmdbId = statement.isNull(tmdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbIdIndex));
                        String imdbId = statement.isNull(imdbIdIndex) ? null : statement.getText(imdbIdIndex);
                        Integer tvdbId = statement.isNull(tvdbIdIndex) ? null : Integer.valueOf((int) statement.getLong(tvdbIdIndex));
                        String mediaType = statement.getText(mediaTypeIndex);
                        String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getText(seriesNameIndex);
                        // A NULL seasonNumber maps to null. Those rows are the ones the ascending
                        // ORDER BY places at the front of the list.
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
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        list.add(new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Summarises scrape progress for a source's visible items as one row of five counts.
            case 11: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // COUNT over a CASE with no ELSE counts only the rows where the CASE gives 1,
                // since an unmatched CASE yields NULL and COUNT skips NULLs. FAILED rows are
                // counted in both failedCount and reasoningPendingCount. For visible rows PENDING,
                // FAILED, FAILED, REASONING_FAILED, REASONING and SUCCESS the counts are 1, 1, 3,
                // 2, 1. Statuses outside these literals are counted nowhere.
                SQLiteStatement statement = connection.prepare("\n        SELECT \n            COUNT(CASE WHEN scrapeStatus = 'PENDING' THEN 1 END) as pendingCount,\n            COUNT(CASE WHEN scrapeStatus = 'SUCCESS' THEN 1 END) as successCount,\n            COUNT(CASE WHEN scrapeStatus IN ('FAILED', 'REASONING_FAILED') THEN 1 END) as failedCount,\n            COUNT(CASE WHEN scrapeStatus = 'FAILED' THEN 1 END) as reasoningPendingCount,\n            COUNT(CASE WHEN scrapeStatus = 'REASONING' THEN 1 END) as reasoningInProgressCount\n        FROM media\n        WHERE sourceId = ?\n        AND isHidden = 0\n    ");
                try {
                    statement.bindText(1, sourceId);
                    // An aggregate without GROUP BY still yields one row when no media matches,
                    // with every count 0. This throw therefore fires only if step reports no row
                    // at all.
                    if (!statement.step()) {
                        throw new IllegalStateException("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.garretec.tv.`data`.database.dao.MediaDao.ScrapeStats'.");
                    }
                    // Columns are read by position, so the SELECT list must keep this order: 0
                    // pending, 1 success, 2 failed, 3 reasoning pending, 4 reasoning in progress.
                    int pendingCount = (int) statement.getLong(0);
                    int successCount = (int) statement.getLong(1);
                    // failedCount includes REASONING_FAILED rows, so failedCount minus
                    // reasoningPendingCount gives the REASONING_FAILED rows alone. In the example
                    // above that is 3 − 2 = 1.
                    int failedCount = (int) statement.getLong(2);
                    int reasoningPendingCount = (int) statement.getLong(3);
                    int reasoningInProgressCount = (int) statement.getLong(4);
                    // The constructor arguments follow the SELECT-list order.
                    return new ScrapeStats(pendingCount, successCount, failedCount, reasoningPendingCount,
                            reasoningInProgressCount);
                } finally {
                    statement.close();
                }
            }
            // Returns the visible media rows with exactly this localPath, as a list.
            case 12: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The same SQL as branch 17. This branch collects every matching row, while branch
                // 17 keeps only the first. The list is empty for a hidden or unknown path.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media WHERE localPath = ? AND isHidden = 0");
                try {
                    // Bound as a complete local path, compared with =.
                    statement.bindText(1, sourceId);
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    // Nothing in this query limits the result to one row, so the list holds
                    // however many visible rows share the path.
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    while (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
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
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        list.add(new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Loads the visible media rows whose parentPath equals the argument.
            case 13: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Only rows whose parentPath equals the argument exactly are returned, unlike
                // branch 10's prefix match on localPath. Rows with a NULL parentPath never satisfy
                // =.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media WHERE parentPath = ? AND isHidden = 0");
                try {
                    // In this branch the stored string is bound as a parent path.
                    statement.bindText(1, sourceId);
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    while (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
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
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        list.add(new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Counts distinct titles among a source's visible items that have a tmdbId, folding
            // all episodes of one series into a single key.
            case 14: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Each row gets a text key, and COUNT(DISTINCT) counts the different keys. The
                // CASE arms are tried in order, so a documentary episode takes the series_ key and
                // a documentary movie takes movie_. Because tmdbId IS NOT NULL holds for every
                // counted row, each COALESCE returns tmdbId and never seriesName. Two episodes
                // with tmdbId 1399 plus a movie with tmdbId 1399 give series_1399 and movie_1399,
                // a count of 2.
                SQLiteStatement statement = connection.prepare("\n        SELECT COUNT(DISTINCT \n            CASE \n                WHEN mediaType = 'movie' THEN 'movie_' || tmdbId\n                WHEN mediaType = 'episode' THEN 'series_' || COALESCE(tmdbId, seriesName)\n                WHEN isDocumentary = 1 THEN 'doc_' || COALESCE(tmdbId, seriesName)\n                ELSE 'other_' || tmdbId\n            END\n        ) FROM media \n        WHERE sourceId = ? \n        AND isHidden = 0\n        AND tmdbId IS NOT NULL\n    ");
                int count;
                try {
                    // The one placeholder receives the source id.
                    statement.bindText(1, sourceId);
                    // Defaults to 0 if no row comes back. The aggregate normally returns one row,
                    // holding 0 for a source with no matching rows.
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            // Loads the visible media rows of a source that are waiting to be scraped.
            case 15: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Only the exact text 'PENDING' matches. Rows that branch 4 resets to PENDING
                // become eligible here.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media WHERE sourceId = ? AND scrapeStatus = 'PENDING' AND isHidden = 0");
                try {
                    statement.bindText(1, sourceId);
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    // Unordered. The list is empty once every visible item of the source has left
                    // PENDING.
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    while (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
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
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        // Each entity here carries the status converted from 'PENDING', since the
                        // WHERE clause admits no other value.
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        list.add(new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Loads the visible media rows with one series name, in season and episode order.
            case 16: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // seriesName is compared with =, an exact match unlike branch 10's LIKE, and rows
                // from every source are returned. In ascending order, NULL season or episode
                // numbers sort first.
                SQLiteStatement statement = connection.prepare("\n        SELECT * FROM media \n        WHERE seriesName = ? AND isHidden = 0\n        ORDER BY seasonNumber ASC, episodeNumber ASC\n    ");
                try {
                    // In this branch the stored string is bound as a series name.
                    statement.bindText(1, sourceId);
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    ArrayList<MediaEntity> list = new ArrayList<>();
                    while (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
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
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        list.add(new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Returns the first visible media row with this localPath, or null.
            case 17: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // There is no LIMIT, but only one row is read below, so any further matches are
                // left unread. The SQL does not fix which matching row comes first.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media WHERE localPath = ? AND isHidden = 0");
                try {
                    statement.bindText(1, sourceId);
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    // null is the result for a path that is missing or hidden.
                    MediaEntity mediaEntity = null;
                    // An if rather than a while, so exactly one step is taken.
                    if (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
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
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        ScrapeStatus scrapeStatus = ScrapeStatusConverter.toScrapeStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        // Assigned once, and only after every column of the row has been read into
                        // locals.
                        mediaEntity = new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson);
                    }
                    return mediaEntity;
                } finally {
                    statement.close();
                }
            }
            // Deletes every media row of a source, including hidden rows, and returns Unit.
            case 18: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Branch 0 finds empty-sourceId history rows through these media rows. It has to
                // run before this delete if those history rows are to be removed too.
                SQLiteStatement statement = connection.prepare("DELETE FROM media WHERE sourceId = ?");
                try {
                    statement.bindText(1, sourceId);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Hides a source's scoped media rows whose scope membership has lapsed, and returns
            // the helper's int for the connection.
            case 19: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // A row is hidden only if it belongs to the source, is visible, has a scopeId, and
                // has no membership row with the same sourceId and localPath whose missingCount is
                // below 3. It also needs at least one membership row, all at 3 or more, or no
                // resource_library_scopes row for its scopeId and sourceId. Counts 3 and 5 hide;
                // count 2 keeps; none with the scope present keeps; none with no scope row hides.
                // A NULL missingCount fails < 3.
                SQLiteStatement statement = connection.prepare("\n        UPDATE media SET isHidden = 1 WHERE sourceId = ? AND isHidden = 0 AND scopeId IS NOT NULL\n        AND NOT EXISTS (SELECT 1 FROM media_scope_memberships c WHERE c.sourceId = media.sourceId\n            AND c.localPath = media.localPath AND c.missingCount < 3)\n        AND (EXISTS (SELECT 1 FROM media_scope_memberships c WHERE c.sourceId = media.sourceId AND c.localPath = media.localPath)\n            OR NOT EXISTS (SELECT 1 FROM resource_library_scopes s WHERE s.id = media.scopeId AND s.sourceId = media.sourceId))\n    ");
                int changes;
                try {
                    // Bound once. The subqueries correlate through media.sourceId and
                    // media.localPath rather than through extra placeholders.
                    statement.bindText(1, sourceId);
                    statement.step();
                    // Read after the update, while the statement is still open.
                    changes = androidx.work.impl.a0_2.D(connection);
                } finally {
                    statement.close();
                }
                return changes;
            }
            // Counts a source's visible media rows that have no tmdbId.
            case 20: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Covers exactly the visible rows that branch 14 leaves out through tmdbId IS NOT
                // NULL. This branch counts rows, though, while branch 14 counts distinct keys.
                SQLiteStatement statement = connection.prepare("\n        SELECT COUNT(*) FROM media \n        WHERE sourceId = ? \n        AND isHidden = 0\n        AND tmdbId IS NULL\n    ");
                int count;
                try {
                    statement.bindText(1, sourceId);
                    // Falls back to 0 if no row is returned. The count is narrowed to int.
                    count = statement.step() ? (int) statement.getLong(0) : 0;
                } finally {
                    statement.close();
                }
                return count;
            }
            // Writes a source's visible media count into its media_sources row.
            case 21: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The subquery runs inside the UPDATE, so itemCount matches the media table as it
                // stands at that moment. A source with 12 visible and 3 hidden rows gets itemCount
                // 12. If no media_sources row has this id, nothing is written and no error is
                // raised.
                SQLiteStatement statement = connection.prepare("UPDATE media_sources SET itemCount = (SELECT COUNT(*) FROM media WHERE sourceId = ? AND isHidden = 0) WHERE id = ?");
                try {
                    // Placeholder 1 feeds the subquery's filter on media.sourceId.
                    statement.bindText(1, sourceId);
                    // Placeholder 2 selects the media_sources row by id. Both placeholders must
                    // receive the same value for the count to land on its own source.
                    statement.bindText(2, sourceId);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Deletes a media_sources row by id. This statement leaves the source's media and
            // history rows untouched.
            case 22: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // An unknown id deletes nothing and raises no error.
                SQLiteStatement statement = connection.prepare("DELETE FROM media_sources WHERE id = ?");
                try {
                    statement.bindText(1, sourceId);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Reads one media_sources row by id, and returns null when it is absent.
            case 23: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // id is compared exactly, and only the first row read is mapped.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media_sources WHERE id = ?");
                try {
                    statement.bindText(1, sourceId);
                    int idIndex = getColumnIndexOrThrow(statement, "id");
                    int nameIndex = getColumnIndexOrThrow(statement, "name");
                    int typeIndex = getColumnIndexOrThrow(statement, "type");
                    int baseUrlIndex = getColumnIndexOrThrow(statement, "baseUrl");
                    int normalizedPathIndex = getColumnIndexOrThrow(statement, "normalizedPath");
                    int credentialsIndex = getColumnIndexOrThrow(statement, "credentials");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int itemCountIndex = getColumnIndexOrThrow(statement, "itemCount");
                    int scrapedCountIndex = getColumnIndexOrThrow(statement, "scrapedCount");
                    int scrapingStatusIndex = getColumnIndexOrThrow(statement, "scrapingStatus");
                    int migrationVersionIndex = getColumnIndexOrThrow(statement, "migrationVersion");
                    int lastErrorCodeIndex = getColumnIndexOrThrow(statement, "lastErrorCode");
                    int lastErrorMsgIndex = getColumnIndexOrThrow(statement, "lastErrorMsg");
                    // Remains null for an unknown id.
                    MediaSourceEntity mediaSourceEntity = null;
                    if (statement.step()) {
                        String id = statement.getText(idIndex);
                        String name = statement.getText(nameIndex);
                        // The type column goes through the same converter as media.sourceType does
                        // in the media branches.
                        SourceType type = SourceTypeConverter.toSourceType(statement.getText(typeIndex));
                        String baseUrl = statement.getText(baseUrlIndex);
                        String normalizedPath = statement.getText(normalizedPathIndex);
                        // credentials is optional and read only when not NULL. It reaches the
                        // entity as the stored text.
                        String credentials = statement.isNull(credentialsIndex) ? null : statement.getText(credentialsIndex);
                        long dateAdded = statement.getLong(dateAddedIndex);
                        // Unlike the media table's lastScanned, this one is nullable and can map
                        // to null.
                        Long lastScanned = statement.isNull(lastScannedIndex) ? null : Long.valueOf(statement.getLong(lastScannedIndex));
                        int itemCount = (int) statement.getLong(itemCountIndex);
                        int scrapedCount = (int) statement.getLong(scrapedCountIndex);
                        // scrapingStatus is an integer here, while media.scrapeStatus is text.
                        // This mapping passes the number through as it is.
                        int scrapingStatus = (int) statement.getLong(scrapingStatusIndex);
                        int migrationVersion = (int) statement.getLong(migrationVersionIndex);
                        int lastErrorCode = (int) statement.getLong(lastErrorCodeIndex);
                        // lastErrorMsg may be null, while lastErrorCode above is always read as a
                        // primitive int.
                        String lastErrorMsg = statement.isNull(lastErrorMsgIndex) ? null : statement.getText(lastErrorMsgIndex);
                        // Fourteen positional arguments in column order.
                        mediaSourceEntity = new MediaSourceEntity(id, name, type, baseUrl, normalizedPath, credentials,
                                dateAdded, lastScanned, itemCount, scrapedCount, scrapingStatus, migrationVersion,
                                lastErrorCode, lastErrorMsg);
                    }
                    return mediaSourceEntity;
                } finally {
                    statement.close();
                }
            }
            // Lists the media_sources rows of one type, newest first.
            case 24: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // ORDER BY dateAdded DESC puts the most recently added sources first. Equal
                // dateAdded values come back in an order the SQL does not fix.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media_sources WHERE type = ? ORDER BY dateAdded DESC");
                try {
                    // The stored string is compared with the type column's text, so it must be in
                    // the same textual form that SourceTypeConverter reads back.
                    statement.bindText(1, sourceId);
                    int idIndex = getColumnIndexOrThrow(statement, "id");
                    int nameIndex = getColumnIndexOrThrow(statement, "name");
                    int typeIndex = getColumnIndexOrThrow(statement, "type");
                    int baseUrlIndex = getColumnIndexOrThrow(statement, "baseUrl");
                    int normalizedPathIndex = getColumnIndexOrThrow(statement, "normalizedPath");
                    int credentialsIndex = getColumnIndexOrThrow(statement, "credentials");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int itemCountIndex = getColumnIndexOrThrow(statement, "itemCount");
                    int scrapedCountIndex = getColumnIndexOrThrow(statement, "scrapedCount");
                    int scrapingStatusIndex = getColumnIndexOrThrow(statement, "scrapingStatus");
                    int migrationVersionIndex = getColumnIndexOrThrow(statement, "migrationVersion");
                    int lastErrorCodeIndex = getColumnIndexOrThrow(statement, "lastErrorCode");
                    int lastErrorMsgIndex = getColumnIndexOrThrow(statement, "lastErrorMsg");
                    // Empty when no source has this type.
                    ArrayList<MediaSourceEntity> list = new ArrayList<>();
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        String name = statement.getText(nameIndex);
                        SourceType type = SourceTypeConverter.toSourceType(statement.getText(typeIndex));
                        String baseUrl = statement.getText(baseUrlIndex);
                        String normalizedPath = statement.getText(normalizedPathIndex);
                        String credentials = statement.isNull(credentialsIndex) ? null : statement.getText(credentialsIndex);
                        long dateAdded = statement.getLong(dateAddedIndex);
                        Long lastScanned = statement.isNull(lastScannedIndex) ? null : Long.valueOf(statement.getLong(lastScannedIndex));
                        int itemCount = (int) statement.getLong(itemCountIndex);
                        int scrapedCount = (int) statement.getLong(scrapedCountIndex);
                        int scrapingStatus = (int) statement.getLong(scrapingStatusIndex);
                        int migrationVersion = (int) statement.getLong(migrationVersionIndex);
                        int lastErrorCode = (int) statement.getLong(lastErrorCodeIndex);
                        String lastErrorMsg = statement.isNull(lastErrorMsgIndex) ? null : statement.getText(lastErrorMsgIndex);
                        list.add(new MediaSourceEntity(id, name, type, baseUrl, normalizedPath, credentials, dateAdded,
                                lastScanned, itemCount, scrapedCount, scrapingStatus, migrationVersion, lastErrorCode,
                                lastErrorMsg));
                    }
                    return list;
                } finally {
                    statement.close();
                }
            }
            // Sets migrationVersion to 1 for one source.
            case 25: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The value is a literal, so repeating the call leaves the row unchanged. An
                // unknown id updates nothing.
                SQLiteStatement statement = connection.prepare("UPDATE media_sources SET migrationVersion = 1 WHERE id = ?");
                try {
                    statement.bindText(1, sourceId);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Reads the first media row with this localPath whether or not it is hidden, or null.
            case 26: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Unlike branches 12 and 17 there is no isHidden filter, so hidden rows can be
                // returned. LIMIT 1 caps the result at one row.
                SQLiteStatement statement = connection.prepare("SELECT * FROM media WHERE localPath = ? LIMIT 1");
                try {
                    // In this branch the stored string is bound as a local path.
                    statement.bindText(1, sourceId);
                    int localPathIndex = getColumnIndexOrThrow(statement, "localPath");
                    int sourceIdIndex = getColumnIndexOrThrow(statement, "sourceId");
                    int titleIndex = getColumnIndexOrThrow(statement, "title");
                    int yearIndex = getColumnIndexOrThrow(statement, "year");
                    int tmdbIdIndex = getColumnIndexOrThrow(statement, "tmdbId");
                    int imdbIdIndex = getColumnIndexOrThrow(statement, "imdbId");
                    int tvdbIdIndex = getColumnIndexOrThrow(statement, "tvdbId");
                    int mediaTypeIndex = getColumnIndexOrThrow(statement, "mediaType");
                    int seriesNameIndex = getColumnIndexOrThrow(statement, "seriesName");
                    int seasonNumberIndex = getColumnIndexOrThrow(statement, "seasonNumber");
                    int episodeNumberIndex = getColumnIndexOrThrow(statement, "episodeNumber");
                    int overviewIndex = getColumnIndexOrThrow(statement, "overview");
                    int genresIndex = getColumnIndexOrThrow(statement, "genres");
                    int posterPathIndex = getColumnIndexOrThrow(statement, "posterPath");
                    int backdropPathIndex = getColumnIndexOrThrow(statement, "backdropPath");
                    int logoPathIndex = getColumnIndexOrThrow(statement, "logoPath");
                    int logoUrlIndex = getColumnIndexOrThrow(statement, "logoUrl");
                    int stillPathIndex = getColumnIndexOrThrow(statement, "stillPath");
                    int dateAddedIndex = getColumnIndexOrThrow(statement, "dateAdded");
                    int lastScannedIndex = getColumnIndexOrThrow(statement, "lastScanned");
                    int lastScrapeDateIndex = getColumnIndexOrThrow(statement, "lastScrapeDate");
                    int sourceTypeIndex = getColumnIndexOrThrow(statement, "sourceType");
                    int remoteUrlIndex = getColumnIndexOrThrow(statement, "remoteUrl");
                    int parentPathIndex = getColumnIndexOrThrow(statement, "parentPath");
                    int fileSizeIndex = getColumnIndexOrThrow(statement, "fileSize");
                    int isDocumentaryIndex = getColumnIndexOrThrow(statement, "isDocumentary");
                    int videoIdentityIndex = getColumnIndexOrThrow(statement, "videoIdentity");
                    int audioIdentityIndex = getColumnIndexOrThrow(statement, "audioIdentity");
                    int hdrIdentityIndex = getColumnIndexOrThrow(statement, "hdrIdentity");
                    int remoteLastModifiedIndex = getColumnIndexOrThrow(statement, "remoteLastModified");
                    int missingCountIndex = getColumnIndexOrThrow(statement, "missingCount");
                    int imdbRatingIndex = getColumnIndexOrThrow(statement, "imdbRating");
                    int metacriticScoreIndex = getColumnIndexOrThrow(statement, "metacriticScore");
                    int rtTomatometerIndex = getColumnIndexOrThrow(statement, "rtTomatometer");
                    int rtAudienceScoreIndex = getColumnIndexOrThrow(statement, "rtAudienceScore");
                    int runtimeMinutesIndex = getColumnIndexOrThrow(statement, "runtimeMinutes");
                    int taglineIndex = getColumnIndexOrThrow(statement, "tagline");
                    int productionCompaniesJsonIndex = getColumnIndexOrThrow(statement, "productionCompaniesJson");
                    int productionCountriesIndex = getColumnIndexOrThrow(statement, "productionCountries");
                    int statusIndex = getColumnIndexOrThrow(statement, "status");
                    int originalLanguageIndex = getColumnIndexOrThrow(statement, "originalLanguage");
                    int trailersJsonIndex = getColumnIndexOrThrow(statement, "trailersJson");
                    int omdbSyncDateIndex = getColumnIndexOrThrow(statement, "omdbSyncDate");
                    int tmdbRatingIndex = getColumnIndexOrThrow(statement, "tmdbRating");
                    int tmdbVoteCountIndex = getColumnIndexOrThrow(statement, "tmdbVoteCount");
                    int tmdbSyncDateIndex = getColumnIndexOrThrow(statement, "tmdbSyncDate");
                    int hasBackdropIndex = getColumnIndexOrThrow(statement, "hasBackdrop");
                    int backdropFocalXIndex = getColumnIndexOrThrow(statement, "backdropFocalX");
                    int backdropFocalYIndex = getColumnIndexOrThrow(statement, "backdropFocalY");
                    int scrapeStatusIndex = getColumnIndexOrThrow(statement, "scrapeStatus");
                    int scopeIdIndex = getColumnIndexOrThrow(statement, "scopeId");
                    int isHiddenIndex = getColumnIndexOrThrow(statement, "isHidden");
                    int actorsJsonIndex = getColumnIndexOrThrow(statement, "actorsJson");
                    int directorsJsonIndex = getColumnIndexOrThrow(statement, "directorsJson");
                    // null when no row has this path.
                    MediaEntity mediaEntity = null;
                    if (statement.step()) {
                        String localPath = statement.getText(localPathIndex);
                        String itemSourceId = statement.getText(sourceIdIndex);
                        String title = statement.getText(titleIndex);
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
                        SourceType sourceType = SourceTypeConverter.toSourceType(statement.getText(sourceTypeIndex));
                        String remoteUrl = statement.isNull(remoteUrlIndex) ? null : statement.getText(remoteUrlIndex);
                        String parentPath = statement.isNull(parentPathIndex) ? null : statement.getText(parentPathIndex);
                        long fileSize = statement.getLong(fileSizeIndex);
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
                        Float tmdbRating = statement.isNull(tmdbRatingIndex) ? null : Float.valueOf((float) statement.getDouble(tmdbRatingIndex));
                        Integer tmdbVoteCount = statement.isNull(tmdbVoteCountIndex) ? null : Integer.valueOf((int) statement.getLong(tmdbVoteCountIndex));
                        Long tmdbSyncDate = statement.isNull(tmdbSyncDateIndex) ? null : Long.valueOf(statement.getLong(tmdbSyncDateIndex));
                        boolean hasBackdrop = (int) statement.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalX = statement.isNull(backdropFocalXIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalXIndex));
                        Integer backdropFocalY = statement.isNull(backdropFocalYIndex) ? null : Integer.valueOf((int) statement.getLong(backdropFocalYIndex));
                        ScrapeStatus scrapeStatus = ProgressSyncDaoImpl.toSyncStatus(statement.getText(scrapeStatusIndex));
                        String scopeId = statement.isNull(scopeIdIndex) ? null : statement.getText(scopeIdIndex);
                        boolean isHidden = (int) statement.getLong(isHiddenIndex) != 0;
                        String actorsJson = statement.isNull(actorsJsonIndex) ? null : statement.getText(actorsJsonIndex);
                        String directorsJson = statement.isNull(directorsJsonIndex) ? null : statement.getText(directorsJsonIndex);
                        mediaEntity = new MediaEntity(localPath, itemSourceId, title, year, tmdbId, imdbId, tvdbId, mediaType,
                                seriesName, seasonNumber, episodeNumber, overview, genres, posterPath, backdropPath,
                                logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapeDate, sourceType,
                                remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity,
                                hdrIdentity, remoteLastModified, missingCount, imdbRating, metacriticScore,
                                rtTomatometer, rtAudienceScore, runtimeMinutes, tagline, productionCompaniesJson,
                                productionCountries, status, originalLanguage, trailersJson, omdbSyncDate, tmdbRating,
                                tmdbVoteCount, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY,
                                scrapeStatus, scopeId, isHidden, actorsJson, directorsJson);
                    }
                    return mediaEntity;
                } finally {
                    statement.close();
                }
            }
            // Clears membershipReady on one resource_library_scopes row.
            case 27: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Writes 0 regardless of the current value. Branch 28 writes 1 the same way.
                // Neither toggles, so repeating either call leaves the same value.
                SQLiteStatement statement = connection.prepare("UPDATE resource_library_scopes SET membershipReady = 0 WHERE id = ?");
                try {
                    statement.bindText(1, sourceId);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Sets membershipReady on one resource_library_scopes row.
            case 28: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // An id with no row updates nothing and raises no error.
                SQLiteStatement statement = connection.prepare("UPDATE resource_library_scopes SET membershipReady = 1 WHERE id = ?");
                try {
                    statement.bindText(1, sourceId);
                    statement.step();
                } finally {
                    statement.close();
                }
                return Unit.INSTANCE;
            }
            // Reached for any classId other than 0 through 28, and deletes one
            // resource_library_scopes row.
            default: {
                SQLiteConnection connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Only the scope row is deleted. Media rows whose scopeId named it stay, and
                // branch 19's NOT EXISTS test on resource_library_scopes then holds for them.
                SQLiteStatement statement = connection.prepare("DELETE FROM resource_library_scopes WHERE id = ?");
                try {
                    statement.bindText(1, sourceId);
                    statement.step();
                } finally {
                    statement.close();
                }
                // Returns Unit.INSTANCE, like the other write branches that report no count.
                return Unit.INSTANCE;
            }
        }
    }
}
