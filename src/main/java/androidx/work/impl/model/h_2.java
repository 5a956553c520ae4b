/*
 * Runs one of ten parameterized database statements against the connection handed to invoke, with
 * the statement chosen by the kind value fixed at construction. Two of the statements delete rows,
 * two update workspec rows, and the rest read from SystemIdInfo, favorites, media or
 * media_version_preference. Every branch casts the argument to DatabaseConnection, prepares its
 * SQL, binds the integer and string fields, steps or reads the cursor, and closes the cursor in a
 * finally block. Writes return Unit.INSTANCE. Reads return a single entity or null, a Boolean, or
 * an ArrayList of MediaEntity. All three fields are final and no cursor outlives a call, so one
 * instance can be invoked repeatedly, each time with a connection.
 */
package androidx.work.impl.model;

import checks.ParameterChecks;

import com.garretec.tv.data.database.entity.Favorite;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaVersionPreference;

import database.DatabaseConnection;
import database.DatabaseCursor;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.c0_2;

import app.media.db.MediaDaoHolder;

import app.playback.PlayerUtils;

import app.scan.ScrapeStatus;
import app.scan.SourceType;

/**
 * Implements the raw Function1 type, so invoke takes and returns plain Object and callers must
 * cast the result to the type that matches the chosen kind.
 */
public final class h_2 implements Function1 {
    /** Selects which query {@link #invoke} runs. */
    public final int i;
    /** Integer argument bound into the query. */
    public final int A;
    /** String argument bound into the query. */
    public final String z;

    /**
     * Takes the integer first and the string second; apart from that ordering, it stores the same
     * three fields as the (String, int, int) constructor, so new h_2(5, "movie", 4) and new
     * h_2("movie", 5, 4) behave identically.
     */
    public h_2(int numericKey, String stringKey, int queryKind) {
        this.i = queryKind;
        this.A = numericKey;
        this.z = stringKey;
    }

    /**
     * The argument must be a DatabaseConnection, because every branch casts to it before use; any
     * other object fails at the cast with a ClassCastException.
     */
    @Override
    public final Object invoke(Object connection) {
        // Kinds 0 through 8 each have their own branch, and every other value, such as 9 or -1,
        // falls to the default media_version_preference lookup.
        switch (this.i) {
            case 0:
                // Kind 0 deletes the SystemIdInfo row matching the work id in z and the generation
                // in A.
                String workId = this.z;
                int generation = this.A;
                DatabaseConnection db = (DatabaseConnection) connection;
                // The connection is checked before prepare is called, so a null argument is
                // reported as "_connection" rather than surfacing inside the cursor code.
                ParameterChecks.checkNotNull("_connection", db);
                String sql = "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
                DatabaseCursor cursor = db.prepare(sql);
                try {
                    // Parameter positions follow the placeholders: 1 is work_spec_id (text) and 2
                    // is generation, widened from int to long for bindLong.
                    cursor.bindText(1, workId);
                    long bindLong = generation;
                    cursor.bindLong(2, bindLong);
                    // Stepping the cursor once is what executes the DELETE; the returned flag is
                    // ignored because the statement yields no rows.
                    cursor.moveToNext();
                } finally {
                    // Closing in finally releases the prepared statement even when binding or
                    // stepping throws.
                    cursor.close();
                }
                // Function1 must return an object, so write branches hand back Unit.INSTANCE
                // instead of a result.
                return Unit.INSTANCE;
            case 1:
                // workId and generation were declared in case 0 and remain in scope for the whole
                // switch block, but they are not definitely assigned here, so each later case
                // assigns them again before use.
                workId = this.z;
                generation = this.A;
                DatabaseConnection db2 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db2);
                String sql2 = "SELECT * FROM SystemIdInfo WHERE work_spec_id=? AND generation=?";
                DatabaseCursor cursor2 = db2.prepare(sql2);
                // Stays null when no row matches, which is how callers learn that the pair has no
                // SystemIdInfo.
                SystemIdInfo info = null;
                try {
                    cursor2.bindText(1, workId);
                    long bindLong2 = generation;
                    cursor2.bindLong(2, bindLong2);
                    // All three column positions are taken before the first step, and the getters
                    // below read from those positions.
                    int workIdIndex = c0_2.z(cursor2, "work_spec_id");
                    int generationIndex = c0_2.z(cursor2, "generation");
                    int systemIdIndex = c0_2.z(cursor2, "system_id");
                    // Only the first matching row is read; any further rows for the same work id
                    // and generation are ignored.
                    if (cursor2.moveToNext()) {
                        String id = cursor2.getString(workIdIndex);
                        // The long column value is narrowed to int, which keeps only the low 32
                        // bits; a stored 4294967297 would come back as 1.
                        int columnGeneration = (int)cursor2.getLong(generationIndex);
                        int systemId = (int)cursor2.getLong(systemIdIndex);
                        info = new SystemIdInfo(id, columnGeneration, systemId);
                    }
                } finally {
                    cursor2.close();
                }
                return info;
            case 2: {
                // Kind 2 writes A into workspec.stop_reason for the row whose id equals z.
                generation = this.A;
                workId = this.z;
                DatabaseConnection db3 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db3);
                String sql3 = "UPDATE workspec SET stop_reason=? WHERE id=?";
                DatabaseCursor cursor3 = db3.prepare(sql3);
                try {
                    int bindLong3 = generation;
                    long bindLong4 = bindLong3;
                    // Unlike case 0, the integer goes to parameter 1 and the text to parameter 2,
                    // because stop_reason precedes id in this statement.
                    cursor3.bindLong(1, bindLong4);
                    cursor3.bindText(2, workId);
                    // One step executes the UPDATE; if no workspec row has that id, nothing
                    // changes and no error is raised.
                    cursor3.moveToNext();
                } finally {
                    cursor3.close();
                }
                return Unit.INSTANCE;
            }
            case 3:
                // Kind 3 sets next_schedule_time_override to Long.MAX_VALUE, but only when the
                // row's override generation equals A.
                workId = this.z;
                generation = this.A;
                DatabaseConnection db4 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db4);
                // The literal is Long.MAX_VALUE, the largest signed 64-bit value. A row whose
                // next_schedule_time_override_generation differs from A is left untouched.
                String sql4 = "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
                DatabaseCursor cursor4 = db4.prepare(sql4);
                try {
                    cursor4.bindText(1, workId);
                    long bindLong5 = generation;
                    cursor4.bindLong(2, bindLong5);
                    cursor4.moveToNext();
                } finally {
                    cursor4.close();
                }
                return Unit.INSTANCE;
            case 4: {
                // Kind 4 looks up one favorite by the integer tmdbId in A and the mediaType text
                // in z.
                int tmdbId = this.A;
                String mediaType = this.z;
                DatabaseConnection db5 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db5);
                String sql5 = "SELECT * FROM favorites WHERE tmdbId = ? AND mediaType = ?";
                DatabaseCursor cursor5 = db5.prepare(sql5);
                Favorite favorite = null;
                try {
                    long bindLong6 = tmdbId;
                    // Here the integer is parameter 1, matching tmdbId, which comes first in the
                    // WHERE clause.
                    cursor5.bindLong(1, bindLong6);
                    cursor5.bindText(2, mediaType);
                    int idIndex = c0_2.z(cursor5, "id");
                    int tmdbIdIndex = c0_2.z(cursor5, "tmdbId");
                    int mediaTypeIndex = c0_2.z(cursor5, "mediaType");
                    int titleIndex = c0_2.z(cursor5, "title");
                    int posterPathIndex = c0_2.z(cursor5, "posterPath");
                    int dateAddedIndex = c0_2.z(cursor5, "dateAdded");
                    int syncStatusIndex = c0_2.z(cursor5, "syncStatus");
                    // Only the first matching favorite is mapped; when none exists, null is
                    // returned.
                    if (cursor5.moveToNext()) {
                        long id = cursor5.getLong(idIndex);
                        int tmdb = (int)cursor5.getLong(tmdbIdIndex);
                        String mediaTypeVal = cursor5.getString(mediaTypeIndex);
                        String title = cursor5.getString(titleIndex);
                        String posterPath = cursor5.getString(posterPathIndex);
                        long dateAdded = cursor5.getLong(dateAddedIndex);
                        String syncStatus = cursor5.getString(syncStatusIndex);
                        // The constructor arguments follow the column order read above: id,
                        // tmdbId, mediaType, title, posterPath, dateAdded, syncStatus.
                        favorite = new Favorite(id, tmdb, mediaTypeVal, title, posterPath, dateAdded, syncStatus);
                    }
                } finally {
                    cursor5.close();
                }
                return favorite;
            }
            case 5: {
                // Kind 5 checks whether a favorite exists, counting only rows whose syncStatus is
                // not PENDING_REMOVE.
                int tmdbId = this.A;
                String mediaType = this.z;
                DatabaseConnection db6 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db6);
                // EXISTS yields exactly one row holding 0 or 1, so a favorite marked
                // PENDING_REMOVE reports false even though its row is still present.
                String sql6 = "SELECT EXISTS(SELECT 1 FROM favorites WHERE tmdbId = ? AND mediaType = ? AND syncStatus != 'PENDING_REMOVE')";
                DatabaseCursor cursor6 = db6.prepare(sql6);
                boolean result = false;
                try {
                    long bindLong7 = tmdbId;
                    cursor6.bindLong(1, bindLong7);
                    cursor6.bindText(2, mediaType);
                    // If no row came back, result keeps its false default.
                    if (cursor6.moveToNext()) {
                        // The single result column is at position 0; a value of 1 gives true and 0
                        // gives false.
                        int value = (int)cursor6.getLong(0);
                        result = (value != 0);
                    }
                } finally {
                    cursor6.close();
                }
                // The primitive is autoboxed to Boolean because invoke returns Object.
                return result;
            }
            case 6:
                // Kind 6 deletes every favorite matching tmdbId and mediaType, whatever its
                // syncStatus. These two locals are declared here and are reused by the default
                // branch.
                int tmdbId = this.A;
                String mediaType = this.z;
                DatabaseConnection db7 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db7);
                String sql7 = "DELETE FROM favorites WHERE tmdbId = ? AND mediaType = ?";
                DatabaseCursor cursor7 = db7.prepare(sql7);
                try {
                    long bindLong8 = tmdbId;
                    cursor7.bindLong(1, bindLong8);
                    cursor7.bindText(2, mediaType);
                    // One step executes the DELETE; deleting a pair that does not exist changes
                    // nothing.
                    cursor7.moveToNext();
                } finally {
                    cursor7.close();
                }
                return Unit.INSTANCE;
            case 7: {
                // Kind 7 treats z as the sourceId to filter on and A as the maximum number of rows
                // to return.
                String scopeId = this.z;
                int limit = this.A;
                DatabaseConnection db8 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db8);
                // Selects visible media rows from that source whose scrapeStatus is FAILED or
                // REASONING_FAILED, newest lastScrapeDate first. The surrounding newlines and
                // spaces in the string do not change the query.
                String sql8 = "\n        SELECT * FROM media\n        WHERE sourceId = ? AND scrapeStatus IN ('FAILED', 'REASONING_FAILED')\n        AND isHidden = 0\n        ORDER BY lastScrapeDate DESC\n        LIMIT ?\n    ";
                DatabaseCursor cursor8 = db8.prepare(sql8);
                try {
                    cursor8.bindText(1, scopeId);
                    long bindLong9 = limit;
                    // The limit is bound as the second parameter, widened from int to long, so it
                    // caps the result size.
                    cursor8.bindLong(2, bindLong9);
                    // Every column position is taken once before the loop, so each row only
                    // performs indexed reads. A column added to MediaEntity needs a position here,
                    // a read in the loop and a constructor argument.
                    int localPathIndex = c0_2.z(cursor8, "localPath");
                    int sourceIdIndex = c0_2.z(cursor8, "sourceId");
                    int titleIndex = c0_2.z(cursor8, "title");
                    int yearIndex = c0_2.z(cursor8, "year");
                    int tmdbIdIndex = c0_2.z(cursor8, "tmdbId");
                    int imdbIdIndex = c0_2.z(cursor8, "imdbId");
                    int tvdbIdIndex = c0_2.z(cursor8, "tvdbId");
                    int mediaTypeIndex2 = c0_2.z(cursor8, "mediaType");
                    int seriesNameIndex = c0_2.z(cursor8, "seriesName");
                    int seasonIndex = c0_2.z(cursor8, "seasonNumber");
                    int episodeIndex = c0_2.z(cursor8, "episodeNumber");
                    int overviewIndex = c0_2.z(cursor8, "overview");
                    int genresIndex = c0_2.z(cursor8, "genres");
                    int posterPathIndex2 = c0_2.z(cursor8, "posterPath");
                    int backdropPathIndex = c0_2.z(cursor8, "backdropPath");
                    int logoPathIndex = c0_2.z(cursor8, "logoPath");
                    int logoUrlIndex = c0_2.z(cursor8, "logoUrl");
                    int stillPathIndex = c0_2.z(cursor8, "stillPath");
                    int dateAddedIndex = c0_2.z(cursor8, "dateAdded");
                    int lastScannedIndex = c0_2.z(cursor8, "lastScanned");
                    int lastScrapedIndex = c0_2.z(cursor8, "lastScrapeDate");
                    int sourceTypeIndex = c0_2.z(cursor8, "sourceType");
                    int remoteUrlIndex = c0_2.z(cursor8, "remoteUrl");
                    int parentPathIndex = c0_2.z(cursor8, "parentPath");
                    int fileSizeIndex = c0_2.z(cursor8, "fileSize");
                    int isDocumentaryIndex = c0_2.z(cursor8, "isDocumentary");
                    int videoIdentityIndex = c0_2.z(cursor8, "videoIdentity");
                    int audioIdentityIndex = c0_2.z(cursor8, "audioIdentity");
                    int hdrIdentityIndex = c0_2.z(cursor8, "hdrIdentity");
                    int remoteLastModifiedIndex = c0_2.z(cursor8, "remoteLastModified");
                    int missingCountIndex = c0_2.z(cursor8, "missingCount");
                    int imdbRatingIndex = c0_2.z(cursor8, "imdbRating");
                    int metacriticIndex = c0_2.z(cursor8, "metacriticScore");
                    int rtTomatometerIndex = c0_2.z(cursor8, "rtTomatometer");
                    int rtAudienceIndex = c0_2.z(cursor8, "rtAudienceScore");
                    int runtimeIndex = c0_2.z(cursor8, "runtimeMinutes");
                    int taglineIndex = c0_2.z(cursor8, "tagline");
                    int productionCompaniesIndex = c0_2.z(cursor8, "productionCompaniesJson");
                    int productionCountriesIndex = c0_2.z(cursor8, "productionCountries");
                    int statusIndex = c0_2.z(cursor8, "status");
                    int originalLanguageIndex = c0_2.z(cursor8, "originalLanguage");
                    int trailersJsonIndex = c0_2.z(cursor8, "trailersJson");
                    int omdbSyncDateIndex = c0_2.z(cursor8, "omdbSyncDate");
                    int tmdbRatingIndex = c0_2.z(cursor8, "tmdbRating");
                    int tmdbVoteCountIndex = c0_2.z(cursor8, "tmdbVoteCount");
                    int tmdbSyncDateIndex = c0_2.z(cursor8, "tmdbSyncDate");
                    int hasBackdropIndex = c0_2.z(cursor8, "hasBackdrop");
                    int backdropFocalXIndex = c0_2.z(cursor8, "backdropFocalX");
                    int backdropFocalYIndex = c0_2.z(cursor8, "backdropFocalY");
                    int scrapeStatusIndex = c0_2.z(cursor8, "scrapeStatus");
                    int scopeIdIndex = c0_2.z(cursor8, "scopeId");
                    int isHiddenIndex = c0_2.z(cursor8, "isHidden");
                    int actorsJsonIndex = c0_2.z(cursor8, "actorsJson");
                    int directorsJsonIndex = c0_2.z(cursor8, "directorsJson");
                    // The list is created before the loop, so a query with no matching rows
                    // returns an empty list, never null.
                    ArrayList result = new ArrayList();
                    // Every row is mapped, in the order given by ORDER BY.
                    while (cursor8.moveToNext()) {
                        // localPath, sourceId, title and mediaType are read without a null check,
                        // so this mapping expects those columns to hold values.
                        String localPath = cursor8.getString(localPathIndex);
                        String sourceId = cursor8.getString(sourceIdIndex);
                        String title = cursor8.getString(titleIndex);
                        // Nullable columns use an isNull guard and map SQL NULL to a Java null.
                        // For example, a missing year yields a null Integer rather than 0.
                        Integer yearVal = cursor8.isNull(yearIndex) ? null : (int)cursor8.getLong(yearIndex);
                        Integer tmdbIdVal = cursor8.isNull(tmdbIdIndex) ? null : (int)cursor8.getLong(tmdbIdIndex);
                        String imdbId = cursor8.isNull(imdbIdIndex) ? null : cursor8.getString(imdbIdIndex);
                        Integer tvdbId = cursor8.isNull(tvdbIdIndex) ? null : (int)cursor8.getLong(tvdbIdIndex);
                        String mediaTypeVal2 = cursor8.getString(mediaTypeIndex2);
                        String seriesName = cursor8.isNull(seriesNameIndex) ? null : cursor8.getString(seriesNameIndex);
                        Integer seasonVal = cursor8.isNull(seasonIndex) ? null : (int)cursor8.getLong(seasonIndex);
                        Integer episodeVal = cursor8.isNull(episodeIndex) ? null : (int)cursor8.getLong(episodeIndex);
                        String overview = cursor8.isNull(overviewIndex) ? null : cursor8.getString(overviewIndex);
                        String genres = cursor8.isNull(genresIndex) ? null : cursor8.getString(genresIndex);
                        String posterPath = cursor8.isNull(posterPathIndex2) ? null : cursor8.getString(posterPathIndex2);
                        String backdropPath = cursor8.isNull(backdropPathIndex) ? null : cursor8.getString(backdropPathIndex);
                        String logoPath = cursor8.isNull(logoPathIndex) ? null : cursor8.getString(logoPathIndex);
                        String logoUrl = cursor8.isNull(logoUrlIndex) ? null : cursor8.getString(logoUrlIndex);
                        String stillPath = cursor8.isNull(stillPathIndex) ? null : cursor8.getString(stillPathIndex);
                        // dateAdded, lastScanned and fileSize are read as primitive longs with no
                        // null guard.
                        long dateAdded = cursor8.getLong(dateAddedIndex);
                        long lastScanned = cursor8.getLong(lastScannedIndex);
                        Long lastScrapedVal = cursor8.isNull(lastScrapedIndex) ? null : cursor8.getLong(lastScrapedIndex);
                        // The stored sourceType text is turned into a SourceType by
                        // PlayerUtils.parseLinkTarget before the entity is built.
                        SourceType sourceTypeVal = PlayerUtils.parseLinkTarget(cursor8.getString(sourceTypeIndex));
                        String remoteUrl = cursor8.isNull(remoteUrlIndex) ? null : cursor8.getString(remoteUrlIndex);
                        String parentPath = cursor8.isNull(parentPathIndex) ? null : cursor8.getString(parentPathIndex);
                        long fileSize = cursor8.getLong(fileSizeIndex);
                        // Booleans are stored as integers, and any nonzero value counts as true;
                        // both 1 and 2 give true.
                        boolean isDocumentary = (int)cursor8.getLong(isDocumentaryIndex) != 0;
                        String videoIdentity = cursor8.isNull(videoIdentityIndex) ? null : cursor8.getString(videoIdentityIndex);
                        String audioIdentity = cursor8.isNull(audioIdentityIndex) ? null : cursor8.getString(audioIdentityIndex);
                        String hdrIdentity = cursor8.isNull(hdrIdentityIndex) ? null : cursor8.getString(hdrIdentityIndex);
                        Long remoteLastModifiedVal = cursor8.isNull(remoteLastModifiedIndex) ? null : cursor8.getLong(remoteLastModifiedIndex);
                        int missingCount = (int)cursor8.getLong(missingCountIndex);
                        // Ratings are read as doubles and narrowed to float, so a stored 7.3
                        // becomes the nearest float value rather than exactly 7.3.
                        Float imdbRatingVal = cursor8.isNull(imdbRatingIndex) ? null : (float)cursor8.getDouble(imdbRatingIndex);
                        Integer metacriticVal = cursor8.isNull(metacriticIndex) ? null : (int)cursor8.getLong(metacriticIndex);
                        Integer rtTomatometerVal = cursor8.isNull(rtTomatometerIndex) ? null : (int)cursor8.getLong(rtTomatometerIndex);
                        Integer rtAudienceVal = cursor8.isNull(rtAudienceIndex) ? null : (int)cursor8.getLong(rtAudienceIndex);
                        Integer runtimeVal = cursor8.isNull(runtimeIndex) ? null : (int)cursor8.getLong(runtimeIndex);
                        String tagline = cursor8.isNull(taglineIndex) ? null : cursor8.getString(taglineIndex);
                        String productionCompanies = cursor8.isNull(productionCompaniesIndex) ? null : cursor8.getString(productionCompaniesIndex);
                        String productionCountries = cursor8.isNull(productionCountriesIndex) ? null : cursor8.getString(productionCountriesIndex);
                        String status = cursor8.isNull(statusIndex) ? null : cursor8.getString(statusIndex);
                        String originalLanguage = cursor8.isNull(originalLanguageIndex) ? null : cursor8.getString(originalLanguageIndex);
                        String trailersJson = cursor8.isNull(trailersJsonIndex) ? null : cursor8.getString(trailersJsonIndex);
                        Long omdbSyncDateVal = cursor8.isNull(omdbSyncDateIndex) ? null : cursor8.getLong(omdbSyncDateIndex);
                        Float tmdbRatingVal = cursor8.isNull(tmdbRatingIndex) ? null : (float)cursor8.getDouble(tmdbRatingIndex);
                        Integer tmdbVoteCountVal = cursor8.isNull(tmdbVoteCountIndex) ? null : (int)cursor8.getLong(tmdbVoteCountIndex);
                        Long tmdbSyncDateVal = cursor8.isNull(tmdbSyncDateIndex) ? null : cursor8.getLong(tmdbSyncDateIndex);
                        boolean hasBackdrop = (int)cursor8.getLong(hasBackdropIndex) != 0;
                        Integer backdropFocalXVal = cursor8.isNull(backdropFocalXIndex) ? null : (int)cursor8.getLong(backdropFocalXIndex);
                        Integer backdropFocalYVal = cursor8.isNull(backdropFocalYIndex) ? null : (int)cursor8.getLong(backdropFocalYIndex);
                        // The scrapeStatus text is converted by MediaDaoHolder.toScrapeStatus,
                        // which uses the same column that the WHERE clause filtered on.
                        ScrapeStatus scrapeStatusVal = MediaDaoHolder.toScrapeStatus(cursor8.getString(scrapeStatusIndex));
                        String scopeIdCol = cursor8.isNull(scopeIdIndex) ? null : cursor8.getString(scopeIdIndex);
                        boolean isHidden = (int)cursor8.getLong(isHiddenIndex) != 0;
                        String actorsJson = cursor8.isNull(actorsJsonIndex) ? null : cursor8.getString(actorsJsonIndex);
                        String directorsJson = cursor8.isNull(directorsJsonIndex) ? null : cursor8.getString(directorsJsonIndex);
                        // The constructor takes its arguments positionally in column order, so
                        // inserting or reordering a column requires the same change in this call.
                        MediaEntity entity = new MediaEntity(localPath, sourceId, title, yearVal, tmdbIdVal, imdbId, tvdbId, mediaTypeVal2, seriesName, seasonVal, episodeVal, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapedVal, sourceTypeVal, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModifiedVal, missingCount, imdbRatingVal, metacriticVal, rtTomatometerVal, rtAudienceVal, runtimeVal, tagline, productionCompanies, productionCountries, status, originalLanguage, trailersJson, omdbSyncDateVal, tmdbRatingVal, tmdbVoteCountVal, tmdbSyncDateVal, hasBackdrop, backdropFocalXVal, backdropFocalYVal, scrapeStatusVal, scopeIdCol, isHidden, actorsJson, directorsJson);
                        result.add(entity);
                    }
                    // Returning inside try still runs the finally block, so the cursor is closed
                    // before the caller receives the list.
                    return result;
                } finally {
                    cursor8.close();
                }
            }
            // Kind 8 delegates to a, which runs the visible-media lookup for tmdbId and mediaType.
            case 8:
                try {
                    return a(connection);
                } catch (Exception e) {
                    // a declares throws Exception but invoke cannot, so the exception is rethrown
                    // as it is, without wrapping, through rethrowUnchecked.
                    throw rethrowUnchecked(e);
                }
            default:
                // Reuses the tmdbId and mediaType locals declared in case 6, assigning them afresh
                // because the earlier assignments are not guaranteed on this path.
                tmdbId = this.A;
                mediaType = this.z;
                DatabaseConnection db9 = (DatabaseConnection) connection;
                ParameterChecks.checkNotNull("_connection", db9);
                // Reads the stored version preference for the pair of tmdbId and mediaType.
                String sql9 = "SELECT * FROM media_version_preference WHERE tmdbId = ? AND mediaType = ?";
                DatabaseCursor cursor9 = db9.prepare(sql9);
                MediaVersionPreference preference = null;
                try {
                    long bindLong10 = tmdbId;
                    cursor9.bindLong(1, bindLong10);
                    cursor9.bindText(2, mediaType);
                    int tmdbIdIndex2 = c0_2.z(cursor9, "tmdbId");
                    int mediaTypeIndex3 = c0_2.z(cursor9, "mediaType");
                    int versionKeyIndex = c0_2.z(cursor9, "versionKey");
                    int updatedAtIndex = c0_2.z(cursor9, "updatedAt");
                    // Only the first row is read; when the pair has no preference, null is
                    // returned.
                    if (cursor9.moveToNext()) {
                        int tmdb = (int)cursor9.getLong(tmdbIdIndex2);
                        String mediaTypeVal3 = cursor9.getString(mediaTypeIndex3);
                        String versionKey = cursor9.getString(versionKeyIndex);
                        long updatedAt = cursor9.getLong(updatedAtIndex);
                        // The constructor arguments follow the column order: tmdbId, mediaType,
                        // versionKey, updatedAt.
                        preference = new MediaVersionPreference(tmdb, mediaTypeVal3, versionKey, updatedAt);
                    }
                } finally {
                    cursor9.close();
                }
                return preference;
        }
    }

    /** Loads the visible media rows for a tmdbId and mediaType, ordered by source and path. */
    private final Object a(Object object) throws Exception {
        String sql;
        DatabaseConnection db;
        String mediaType;
        int tmdbId;
        // Uses the same pairing as cases 4, 5 and 6: A is the tmdbId and z the mediaType.
        tmdbId = this.A;
        mediaType = this.z;
        db = (DatabaseConnection) object;
        ParameterChecks.checkNotNull("_connection", db);
        // Hidden rows are excluded, and the results are sorted by sourceId and then by localPath,
        // so all files from one source appear together.
        sql = "SELECT * FROM media WHERE tmdbId = ? AND mediaType = ? AND isHidden = 0 ORDER BY sourceId, localPath";
        DatabaseCursor cursor = db.prepare(sql);
        try {
            long bindLong = tmdbId;
            // Parameter 1 is tmdbId as a long and parameter 2 is the mediaType text, matching the
            // order of the placeholders.
            cursor.bindLong(1, bindLong);
            cursor.bindText(2, mediaType);
            // Column positions are taken once, in the same order as in case 7; keep the two lists
            // aligned when the media table changes.
            int localPathIndex = c0_2.z(cursor, "localPath");
            int sourceIdIndex = c0_2.z(cursor, "sourceId");
            int titleIndex = c0_2.z(cursor, "title");
            int yearIndex = c0_2.z(cursor, "year");
            int tmdbIdIndex = c0_2.z(cursor, "tmdbId");
            int imdbIdIndex = c0_2.z(cursor, "imdbId");
            int tvdbIdIndex = c0_2.z(cursor, "tvdbId");
            int mediaTypeIndex = c0_2.z(cursor, "mediaType");
            int seriesNameIndex = c0_2.z(cursor, "seriesName");
            int seasonIndex = c0_2.z(cursor, "seasonNumber");
            int episodeIndex = c0_2.z(cursor, "episodeNumber");
            int overviewIndex = c0_2.z(cursor, "overview");
            int genresIndex = c0_2.z(cursor, "genres");
            int posterPathIndex = c0_2.z(cursor, "posterPath");
            int backdropPathIndex = c0_2.z(cursor, "backdropPath");
            int logoPathIndex = c0_2.z(cursor, "logoPath");
            int logoUrlIndex = c0_2.z(cursor, "logoUrl");
            int stillPathIndex = c0_2.z(cursor, "stillPath");
            int dateAddedIndex = c0_2.z(cursor, "dateAdded");
            int lastScannedIndex = c0_2.z(cursor, "lastScanned");
            int lastScrapedIndex = c0_2.z(cursor, "lastScrapeDate");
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
            int metacriticIndex = c0_2.z(cursor, "metacriticScore");
            int rtTomatometerIndex = c0_2.z(cursor, "rtTomatometer");
            int rtAudienceIndex = c0_2.z(cursor, "rtAudienceScore");
            int runtimeIndex = c0_2.z(cursor, "runtimeMinutes");
            int taglineIndex = c0_2.z(cursor, "tagline");
            int productionCompaniesIndex = c0_2.z(cursor, "productionCompaniesJson");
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
            // Starts empty, so a tmdbId with no visible media returns an empty list.
            ArrayList result = new ArrayList();
            while (cursor.moveToNext()) {
                String localPath = cursor.getString(localPathIndex);
                String sourceId = cursor.getString(sourceIdIndex);
                String title = cursor.getString(titleIndex);
                // The isNull guards map SQL NULL to Java null, exactly as in case 7. Columns
                // without a guard are read directly as text or primitives.
                Integer yearVal = cursor.isNull(yearIndex) ? null : (int) cursor.getLong(yearIndex);
                Integer tmdbIdVal = cursor.isNull(tmdbIdIndex) ? null : (int) cursor.getLong(tmdbIdIndex);
                String imdbId = cursor.isNull(imdbIdIndex) ? null : cursor.getString(imdbIdIndex);
                Integer tvdbId = cursor.isNull(tvdbIdIndex) ? null : (int) cursor.getLong(tvdbIdIndex);
                String mediaTypeStr = cursor.getString(mediaTypeIndex);
                String seriesName = cursor.isNull(seriesNameIndex) ? null : cursor.getString(seriesNameIndex);
                Integer seasonVal = cursor.isNull(seasonIndex) ? null : (int) cursor.getLong(seasonIndex);
                Integer episodeVal = cursor.isNull(episodeIndex) ? null : (int) cursor.getLong(episodeIndex);
                String overview = cursor.isNull(overviewIndex) ? null : cursor.getString(overviewIndex);
                String genres = cursor.isNull(genresIndex) ? null : cursor.getString(genresIndex);
                String posterPath = cursor.isNull(posterPathIndex) ? null : cursor.getString(posterPathIndex);
                String backdropPath = cursor.isNull(backdropPathIndex) ? null : cursor.getString(backdropPathIndex);
                String logoPath = cursor.isNull(logoPathIndex) ? null : cursor.getString(logoPathIndex);
                String logoUrl = cursor.isNull(logoUrlIndex) ? null : cursor.getString(logoUrlIndex);
                String stillPath = cursor.isNull(stillPathIndex) ? null : cursor.getString(stillPathIndex);
                long dateAdded = cursor.getLong(dateAddedIndex);
                long lastScanned = cursor.getLong(lastScannedIndex);
                Long lastScrapedVal = cursor.isNull(lastScrapedIndex) ? null : cursor.getLong(lastScrapedIndex);
                // As in case 7, the sourceType text becomes a SourceType through
                // PlayerUtils.parseLinkTarget.
                SourceType sourceTypeVal = PlayerUtils.parseLinkTarget(cursor.getString(sourceTypeIndex));
                String remoteUrl = cursor.isNull(remoteUrlIndex) ? null : cursor.getString(remoteUrlIndex);
                String parentPath = cursor.isNull(parentPathIndex) ? null : cursor.getString(parentPathIndex);
                long fileSize = cursor.getLong(fileSizeIndex);
                boolean isDocumentary = (int) cursor.getLong(isDocumentaryIndex) != 0;
                String videoIdentity = cursor.isNull(videoIdentityIndex) ? null : cursor.getString(videoIdentityIndex);
                String audioIdentity = cursor.isNull(audioIdentityIndex) ? null : cursor.getString(audioIdentityIndex);
                String hdrIdentity = cursor.isNull(hdrIdentityIndex) ? null : cursor.getString(hdrIdentityIndex);
                Long remoteLastModified = cursor.isNull(remoteLastModifiedIndex) ? null : cursor.getLong(remoteLastModifiedIndex);
                // missingCount is a primitive int read without a null guard and narrowed from
                // long.
                int missingCount = (int) cursor.getLong(missingCountIndex);
                Float imdbRatingVal = cursor.isNull(imdbRatingIndex) ? null : (float) cursor.getDouble(imdbRatingIndex);
                Integer metacriticVal = cursor.isNull(metacriticIndex) ? null : (int) cursor.getLong(metacriticIndex);
                Integer rtTomato = cursor.isNull(rtTomatometerIndex) ? null : (int) cursor.getLong(rtTomatometerIndex);
                Integer rtAudience = cursor.isNull(rtAudienceIndex) ? null : (int) cursor.getLong(rtAudienceIndex);
                Integer runtimeVal = cursor.isNull(runtimeIndex) ? null : (int) cursor.getLong(runtimeIndex);
                String tagline = cursor.isNull(taglineIndex) ? null : cursor.getString(taglineIndex);
                String productionCompanies = cursor.isNull(productionCompaniesIndex) ? null : cursor.getString(productionCompaniesIndex);
                String productionCountries = cursor.isNull(productionCountriesIndex) ? null : cursor.getString(productionCountriesIndex);
                String movieStatus = cursor.isNull(statusIndex) ? null : cursor.getString(statusIndex);
                String originalLanguage = cursor.isNull(originalLanguageIndex) ? null : cursor.getString(originalLanguageIndex);
                String trailersJson = cursor.isNull(trailersJsonIndex) ? null : cursor.getString(trailersJsonIndex);
                Long omdbSyncDate = cursor.isNull(omdbSyncDateIndex) ? null : cursor.getLong(omdbSyncDateIndex);
                Float tmdbRatingVal = cursor.isNull(tmdbRatingIndex) ? null : (float) cursor.getDouble(tmdbRatingIndex);
                Integer tmdbVoteCountVal = cursor.isNull(tmdbVoteCountIndex) ? null : (int) cursor.getLong(tmdbVoteCountIndex);
                Long tmdbSyncDate = cursor.isNull(tmdbSyncDateIndex) ? null : cursor.getLong(tmdbSyncDateIndex);
                // Nonzero integers map to true, so 0 gives false and 1 gives true.
                boolean hasBackdrop = (int) cursor.getLong(hasBackdropIndex) != 0;
                Integer backdropFocalX = cursor.isNull(backdropFocalXIndex) ? null : (int) cursor.getLong(backdropFocalXIndex);
                Integer backdropFocalY = cursor.isNull(backdropFocalYIndex) ? null : (int) cursor.getLong(backdropFocalYIndex);
                // The scrapeStatus text is mapped to a ScrapeStatus by
                // MediaDaoHolder.toScrapeStatus.
                ScrapeStatus scrapeStatus = MediaDaoHolder.toScrapeStatus(cursor.getString(scrapeStatusIndex));
                String scopeIdCol = cursor.isNull(scopeIdIndex) ? null : cursor.getString(scopeIdIndex);
                boolean isHidden = (int) cursor.getLong(isHiddenIndex) != 0;
                String actorsJson = cursor.isNull(actorsJsonIndex) ? null : cursor.getString(actorsJsonIndex);
                String directorsJson = cursor.isNull(directorsJsonIndex) ? null : cursor.getString(directorsJsonIndex);
                // The arguments follow the same positional order as the MediaEntity call in case
                // 7.
                MediaEntity entity = new MediaEntity(localPath, sourceId, title, yearVal, tmdbIdVal, imdbId, tvdbId, mediaTypeStr, seriesName, seasonVal, episodeVal, overview, genres, posterPath, backdropPath, logoPath, logoUrl, stillPath, dateAdded, lastScanned, lastScrapedVal, sourceTypeVal, remoteUrl, parentPath, fileSize, isDocumentary, videoIdentity, audioIdentity, hdrIdentity, remoteLastModified, missingCount, imdbRatingVal, metacriticVal, rtTomato, rtAudience, runtimeVal, tagline, productionCompanies, productionCountries, movieStatus, originalLanguage, trailersJson, omdbSyncDate, tmdbRatingVal, tmdbVoteCountVal, tmdbSyncDate, hasBackdrop, backdropFocalX, backdropFocalY, scrapeStatus, scopeIdCol, isHidden, actorsJson, directorsJson);
                result.add(entity);
            }
            // The finally block closes the cursor before the list reaches invoke.
            return result;
        } finally {
            cursor.close();
        }
    }

    /**
     * Same fields as the first constructor with the string argument first; the kind always comes
     * last in both.
     */
    public h_2(String stringKey, int numericKey, int queryKind) {
        this.i = queryKind;
        this.z = stringKey;
        this.A = numericKey;
    }

    /**
     * Builds a kind-7 instance whose string is the sourceId filter and whose integer is the row
     * limit.
     */
    public h_2(String scopeId, int limit, MediaDaoHolder holderMediaDao) {
        this(scopeId, limit, 7);
    }

    /**
     * Builds a kind-8 instance that invoke routes to a; it goes through the (int, String, int)
     * constructor.
     */
    public h_2(int tmdbId, String mediaType, MediaDaoHolder holderMediaDao) {
        this(tmdbId, mediaType, 8);
    }

    /**
     * The unchecked cast to T is erased, so it never fails, and the original throwable is thrown
     * unchanged. At the call site T is inferred as an unchecked type, so invoke needs no throws
     * clause. The method never returns normally; its RuntimeException return type only lets
     * callers write throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
