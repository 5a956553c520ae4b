/*
 * Runs one of eighteen parameterized SQL statements against the media, playback_history and
 * media_sources tables, chosen by an integer id and fed by two text values fixed at construction.
 * invoke receives the connection, dispatches on queryId, prepares the chosen statement, binds
 * mediaKey at index 1 and sourceId at index 2 (and sourceId again at 3 to 5 for the prefix query),
 * steps the cursor and closes it in a finally block. Lookups map the first row, or every row for
 * the prefix query, into MediaEntity, PlaybackHistory, MediaSourceEntity or a String, and return
 * null when nothing matches. Updates return the connection's changed-row count, deletes return
 * Unit.INSTANCE, and all fields are final, so repeated invoke calls rerun the same statement with
 * the same values.
 */
package app.media.db;

import app.playback.PlayerUtils;
import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import database.DatabaseConnection;
import database.DatabaseCursor;
import java.util.ArrayList;
import net.CloseUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

/**
 * Each instance pairs a statement id with two text arguments and does no database work until
 * invoke is called with a connection. Every call prepares its own cursor and closes it before
 * returning, so one instance can be invoked again later without carrying cursor state between
 * calls.
 */
public final class MediaQueries implements uj.l_2 {
    /**
     * Selects the statement invoke runs: 0 to 16 each pick their own method, and any other value,
     * including 17, a negative number or anything above 17, falls through to the keyed single-row
     * media lookup.
     */
    public final int queryId;
    /**
     * First bound value in every statement, at parameter index 1. Its meaning depends on queryId:
     * a localPath or mediaPath key, a replacement image path, a source id, a series name or a
     * source type, so the field name only fits some of the queries.
     */
    public final String mediaKey;
    /**
     * Second bound value in every statement, at parameter index 2, and also at indexes 3 to 5 in
     * the prefix query. Depending on queryId it is matched against sourceId, an old image path,
     * parentPath, a path prefix or a baseUrl.
     */
    public final String sourceId;

    /**
     * Stores the three values in the order given, with the statement id first; nothing is checked
     * here, so a null key only surfaces when invoke binds it.
     */
    public MediaQueries(int queryId, String mediaKey, String sourceId) {
        this.queryId = queryId;
        this.mediaKey = mediaKey;
        this.sourceId = sourceId;
    }

    /**
     * Same result as the other constructor with the id passed last; the third argument is accepted
     * but never read or stored, so any value, including null, gives an identical instance.
     */
    public MediaQueries(String mediaKey, String sourceId, Object unused, int queryId) {
        this.queryId = queryId;
        this.mediaKey = mediaKey;
        this.sourceId = sourceId;
    }

    /**
     * Entry point for running the stored statement: param must be a DatabaseConnection, because
     * every branch casts it before calling into the chosen method, and the result type (entity,
     * String, list, count or Unit.INSTANCE) depends on queryId.
     */
    @Override
    public final Object invoke(Object param) {
        // The switch is evaluated on every call; since queryId is final, a given instance always
        // takes the same branch.
        switch (queryId) {
            case 0:
                // The cast happens before any statement is prepared, so passing an object of
                // another type throws ClassCastException and leaves the database untouched; the
                // same holds for every branch below.
                return invoke0((DatabaseConnection) param);
            case 1:
                return invoke1((DatabaseConnection) param);
            case 2:
                return invoke2((DatabaseConnection) param);
            case 3:
                return invoke3((DatabaseConnection) param);
            case 4:
                return invoke4((DatabaseConnection) param);
            case 5:
                return invoke5((DatabaseConnection) param);
            case 6:
                return invoke6((DatabaseConnection) param);
            case 7:
                return invoke7((DatabaseConnection) param);
            case 8:
                return invoke8((DatabaseConnection) param);
            case 9:
                return invoke9((DatabaseConnection) param);
            case 10:
                return invoke10((DatabaseConnection) param);
            case 11:
                return invoke11((DatabaseConnection) param);
            case 12:
                return invoke12((DatabaseConnection) param);
            case 13:
                return invoke13((DatabaseConnection) param);
            case 14:
                return invoke14((DatabaseConnection) param);
            case 15:
                return invoke15((DatabaseConnection) param);
            case 16:
                return invoke16((DatabaseConnection) param);
            default:
                // Catch-all branch: an id of 17 lands here, and so does any unexpected value such
                // as 18 or -1, which silently runs the keyed media lookup instead of failing.
                return invoke17((DatabaseConnection) param);
        }
    }

    /**
     * Removes playback history for one item, matching mediaPath against mediaKey and sourceId
     * against the sourceId field; both must match exactly for a row to go.
     */
    private Object invoke0(DatabaseConnection conn) {
        // Rejects a null connection before prepare is reached, so no cursor is opened that would
        // then need closing; every statement method starts with this same guard.
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // Prepared outside the try, so if prepare itself throws there is no cursor for the finally
        // block to close.
        DatabaseCursor cursor = conn.prepare("DELETE FROM playback_history WHERE mediaPath = ? AND sourceId = ?");
        try {
            // Parameter indexes start at 1, and the bind order follows the placeholder order in
            // the SQL text: mediaPath first, sourceId second.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // Stepping the cursor once is what executes the DELETE; its boolean result is ignored
            // because a DELETE produces no rows to read.
            cursor.moveToNext();
            // Returns Unit.INSTANCE rather than a count, so a caller cannot tell from this result
            // whether zero, one or several rows were removed.
            return Unit.INSTANCE;
        } finally {
            // Closing in finally releases the statement whether binding, stepping or the return
            // path completes normally or throws.
            cursor.close();
        }
    }

    /**
     * Loads the playback history row for one mediaPath and sourceId pair, returning a
     * PlaybackHistory or null when there is none.
     */
    private Object invoke1(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        DatabaseCursor cursor = conn.prepare("SELECT * FROM playback_history WHERE mediaPath = ? AND sourceId = ?");
        try {
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // Each column name is passed to kotlin.reflect.c0_2.z once, before the first step, and
            // the int it yields is the position every getter below reads for that column, so the
            // mapping follows the names rather than the column order of SELECT *.
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "mediaPath");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "sourceId");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "positionTicks");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "durationTicks");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "lastPlayedDate");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "sourceType");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "mediaTitle");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "thumbnailUrl");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "backdropUrl");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "episodeStillUrl");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "seriesName");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "seasonNumber");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "episodeNumber");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "episodeName");
            int rowIndex15 = kotlin.reflect.c0_2.z(cursor, "tmdbId");
            int rowIndex16 = kotlin.reflect.c0_2.z(cursor, "mediaType");
            // Only the first matching row is read; any further rows with the same pair are
            // ignored, and an empty result skips straight to the null return.
            if (cursor.moveToNext()) {
                // mediaPath, sourceId, positionTicks, lastPlayedDate and sourceType are read
                // without an isNull test, while the rest become null when the column is NULL.
                // seasonNumber, episodeNumber and tmdbId are read as long and narrowed to int,
                // keeping only the low 32 bits, so a stored 4294967297 would arrive as 1.
                return new PlaybackHistory(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    cursor.getLong(rowIndex3),
                    cursor.isNull(rowIndex4) ? null : cursor.getLong(rowIndex4),
                    cursor.getLong(rowIndex5),
                    cursor.getString(rowIndex6),
                    cursor.isNull(rowIndex7) ? null : cursor.getString(rowIndex7),
                    cursor.isNull(rowIndex8) ? null : cursor.getString(rowIndex8),
                    cursor.isNull(rowIndex9) ? null : cursor.getString(rowIndex9),
                    cursor.isNull(rowIndex10) ? null : cursor.getString(rowIndex10),
                    cursor.isNull(rowIndex11) ? null : cursor.getString(rowIndex11),
                    cursor.isNull(rowIndex12) ? null : (int) cursor.getLong(rowIndex12),
                    cursor.isNull(rowIndex13) ? null : (int) cursor.getLong(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14),
                    cursor.isNull(rowIndex15) ? null : (int) cursor.getLong(rowIndex15),
                    cursor.isNull(rowIndex16) ? null : cursor.getString(rowIndex16)
                );
            }
            // Reached when the cursor has no row, so callers must handle null as not found.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Increments missingCount for one media row keyed by localPath and sourceId and returns how
     * many rows changed, 0 when the key is absent. Works with the hide query: starting from 0,
     * three calls bring the count to 3, after which that query hides the row.
     */
    private Object invoke2(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // The increment is done in SQL as missingCount + 1, so the new value comes from the stored
        // value at execution time rather than from anything the caller read earlier.
        DatabaseCursor cursor = conn.prepare("UPDATE media SET missingCount = missingCount + 1 WHERE localPath = ? AND sourceId = ?");
        try {
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // The single step runs the UPDATE; the changed-row count is read from the connection
            // only after it, so it reflects this statement.
            cursor.moveToNext();
            // The count comes from the connection, not the cursor, and is returned as the result
            // object for the caller to test.
            return CloseUtils.changedRowCount(conn);
        } finally {
            cursor.close();
        }
    }

    /**
     * Rewrites backdropPath in bulk: every media row, across all sources, whose backdropPath
     * equals the sourceId field gets mediaKey instead.
     */
    private Object invoke3(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // There is no sourceId or localPath filter, so one call can change many rows; for example,
        // with mediaKey "b2.jpg" and sourceId "b1.jpg", each of three rows holding "b1.jpg"
        // becomes "b2.jpg" and the result is 3.
        DatabaseCursor cursor = conn.prepare("UPDATE media SET backdropPath = ? WHERE backdropPath = ?");
        try {
            // Here mediaKey is the new value written by SET and sourceId is the old value matched
            // by WHERE, following placeholder order rather than field names.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            cursor.moveToNext();
            // Returns 0 when no row holds the old path, which also happens when both values are
            // equal strings only if no row had that path; equal values with matching rows still
            // count as changed.
            return CloseUtils.changedRowCount(conn);
        } finally {
            cursor.close();
        }
    }

    /**
     * Same bulk rewrite as the backdrop query but on stillPath: rows whose stillPath equals the
     * sourceId field receive mediaKey, across every source.
     */
    private Object invoke4(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        DatabaseCursor cursor = conn.prepare("UPDATE media SET stillPath = ? WHERE stillPath = ?");
        try {
            // New value first (SET), old value second (WHERE), matching the order of the two
            // placeholders.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            cursor.moveToNext();
            // The number of rewritten stillPath rows is the result; callers can use 0 to learn
            // that no row used the old path.
            return CloseUtils.changedRowCount(conn);
        } finally {
            cursor.close();
        }
    }

    /**
     * Fetches the full media row for a localPath and sourceId pair regardless of isHidden, so rows
     * hidden after repeated misses are still returned here.
     */
    private Object invoke5(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // SELECT * brings back every column; the mapping below names each one, so the table must
        // contain all of them or the name-to-position step for a missing column runs before any
        // row is read.
        DatabaseCursor cursor = conn.prepare("SELECT * FROM media WHERE localPath = ? AND sourceId = ?");
        try {
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // Fifty-four column names are turned into positions up front; the order here matches
            // the order of MediaEntity constructor arguments below, which is how each value
            // reaches the right parameter.
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "localPath");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "sourceId");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "title");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "year");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "tmdbId");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "imdbId");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "tvdbId");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "mediaType");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "seriesName");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "seasonNumber");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "episodeNumber");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "overview");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "genres");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "posterPath");
            int rowIndex15 = kotlin.reflect.c0_2.z(cursor, "backdropPath");
            int rowIndex16 = kotlin.reflect.c0_2.z(cursor, "logoPath");
            int rowIndex17 = kotlin.reflect.c0_2.z(cursor, "logoUrl");
            int rowIndex18 = kotlin.reflect.c0_2.z(cursor, "stillPath");
            int rowIndex19 = kotlin.reflect.c0_2.z(cursor, "dateAdded");
            int rowIndex20 = kotlin.reflect.c0_2.z(cursor, "lastScanned");
            int rowIndex21 = kotlin.reflect.c0_2.z(cursor, "lastScrapeDate");
            int rowIndex22 = kotlin.reflect.c0_2.z(cursor, "sourceType");
            int rowIndex23 = kotlin.reflect.c0_2.z(cursor, "remoteUrl");
            int rowIndex24 = kotlin.reflect.c0_2.z(cursor, "parentPath");
            int rowIndex25 = kotlin.reflect.c0_2.z(cursor, "fileSize");
            int rowIndex26 = kotlin.reflect.c0_2.z(cursor, "isDocumentary");
            int rowIndex27 = kotlin.reflect.c0_2.z(cursor, "videoIdentity");
            int rowIndex28 = kotlin.reflect.c0_2.z(cursor, "audioIdentity");
            int rowIndex29 = kotlin.reflect.c0_2.z(cursor, "hdrIdentity");
            int rowIndex30 = kotlin.reflect.c0_2.z(cursor, "remoteLastModified");
            int rowIndex31 = kotlin.reflect.c0_2.z(cursor, "missingCount");
            int rowIndex32 = kotlin.reflect.c0_2.z(cursor, "imdbRating");
            int rowIndex33 = kotlin.reflect.c0_2.z(cursor, "metacriticScore");
            int rowIndex34 = kotlin.reflect.c0_2.z(cursor, "rtTomatometer");
            int rowIndex35 = kotlin.reflect.c0_2.z(cursor, "rtAudienceScore");
            int rowIndex36 = kotlin.reflect.c0_2.z(cursor, "runtimeMinutes");
            int rowIndex37 = kotlin.reflect.c0_2.z(cursor, "tagline");
            int rowIndex38 = kotlin.reflect.c0_2.z(cursor, "productionCompaniesJson");
            int rowIndex39 = kotlin.reflect.c0_2.z(cursor, "productionCountries");
            int rowIndex40 = kotlin.reflect.c0_2.z(cursor, "status");
            int rowIndex41 = kotlin.reflect.c0_2.z(cursor, "originalLanguage");
            int rowIndex42 = kotlin.reflect.c0_2.z(cursor, "trailersJson");
            int rowIndex43 = kotlin.reflect.c0_2.z(cursor, "omdbSyncDate");
            int rowIndex44 = kotlin.reflect.c0_2.z(cursor, "tmdbRating");
            int rowIndex45 = kotlin.reflect.c0_2.z(cursor, "tmdbVoteCount");
            int rowIndex46 = kotlin.reflect.c0_2.z(cursor, "tmdbSyncDate");
            int rowIndex47 = kotlin.reflect.c0_2.z(cursor, "hasBackdrop");
            int rowIndex48 = kotlin.reflect.c0_2.z(cursor, "backdropFocalX");
            int rowIndex49 = kotlin.reflect.c0_2.z(cursor, "backdropFocalY");
            int rowIndex50 = kotlin.reflect.c0_2.z(cursor, "scrapeStatus");
            int rowIndex51 = kotlin.reflect.c0_2.z(cursor, "scopeId");
            int rowIndex52 = kotlin.reflect.c0_2.z(cursor, "isHidden");
            int rowIndex53 = kotlin.reflect.c0_2.z(cursor, "actorsJson");
            int rowIndex54 = kotlin.reflect.c0_2.z(cursor, "directorsJson");
            // Only the first row is mapped; the media key is matched exactly on both columns, and
            // no row means a null result.
            if (cursor.moveToNext()) {
                // isDocumentary, hasBackdrop and isHidden are read as long, narrowed to int and
                // treated as true for any nonzero value, so 1 and 2 both give true and 0 gives
                // false. localPath, sourceId, title, mediaType, dateAdded, lastScanned, fileSize
                // and missingCount are read without an isNull test. sourceType goes through
                // PlayerUtils.parseLinkTarget and scrapeStatus through
                // MediaDaoHolder.toScrapeStatus, so both arrive as converted values rather than
                // raw strings.
                return new MediaEntity(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    cursor.getString(rowIndex3),
                    cursor.isNull(rowIndex4) ? null : (int) cursor.getLong(rowIndex4),
                    cursor.isNull(rowIndex5) ? null : (int) cursor.getLong(rowIndex5),
                    cursor.isNull(rowIndex6) ? null : cursor.getString(rowIndex6),
                    cursor.isNull(rowIndex7) ? null : (int) cursor.getLong(rowIndex7),
                    cursor.getString(rowIndex8),
                    cursor.isNull(rowIndex9) ? null : cursor.getString(rowIndex9),
                    cursor.isNull(rowIndex10) ? null : (int) cursor.getLong(rowIndex10),
                    cursor.isNull(rowIndex11) ? null : (int) cursor.getLong(rowIndex11),
                    cursor.isNull(rowIndex12) ? null : cursor.getString(rowIndex12),
                    cursor.isNull(rowIndex13) ? null : cursor.getString(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14),
                    cursor.isNull(rowIndex15) ? null : cursor.getString(rowIndex15),
                    cursor.isNull(rowIndex16) ? null : cursor.getString(rowIndex16),
                    cursor.isNull(rowIndex17) ? null : cursor.getString(rowIndex17),
                    cursor.isNull(rowIndex18) ? null : cursor.getString(rowIndex18),
                    cursor.getLong(rowIndex19),
                    cursor.getLong(rowIndex20),
                    cursor.isNull(rowIndex21) ? null : cursor.getLong(rowIndex21),
                    PlayerUtils.parseLinkTarget(cursor.getString(rowIndex22)),
                    cursor.isNull(rowIndex23) ? null : cursor.getString(rowIndex23),
                    cursor.isNull(rowIndex24) ? null : cursor.getString(rowIndex24),
                    cursor.getLong(rowIndex25),
                    (int) cursor.getLong(rowIndex26) != 0,
                    cursor.isNull(rowIndex27) ? null : cursor.getString(rowIndex27),
                    cursor.isNull(rowIndex28) ? null : cursor.getString(rowIndex28),
                    cursor.isNull(rowIndex29) ? null : cursor.getString(rowIndex29),
                    cursor.isNull(rowIndex30) ? null : cursor.getLong(rowIndex30),
                    (int) cursor.getLong(rowIndex31),
                    cursor.isNull(rowIndex32) ? null : (float) cursor.getDouble(rowIndex32),
                    cursor.isNull(rowIndex33) ? null : (int) cursor.getLong(rowIndex33),
                    cursor.isNull(rowIndex34) ? null : (int) cursor.getLong(rowIndex34),
                    cursor.isNull(rowIndex35) ? null : (int) cursor.getLong(rowIndex35),
                    cursor.isNull(rowIndex36) ? null : (int) cursor.getLong(rowIndex36),
                    cursor.isNull(rowIndex37) ? null : cursor.getString(rowIndex37),
                    cursor.isNull(rowIndex38) ? null : cursor.getString(rowIndex38),
                    cursor.isNull(rowIndex39) ? null : cursor.getString(rowIndex39),
                    cursor.isNull(rowIndex40) ? null : cursor.getString(rowIndex40),
                    cursor.isNull(rowIndex41) ? null : cursor.getString(rowIndex41),
                    cursor.isNull(rowIndex42) ? null : cursor.getString(rowIndex42),
                    cursor.isNull(rowIndex43) ? null : cursor.getLong(rowIndex43),
                    cursor.isNull(rowIndex44) ? null : (float) cursor.getDouble(rowIndex44),
                    cursor.isNull(rowIndex45) ? null : (int) cursor.getLong(rowIndex45),
                    cursor.isNull(rowIndex46) ? null : cursor.getLong(rowIndex46),
                    (int) cursor.getLong(rowIndex47) != 0,
                    cursor.isNull(rowIndex48) ? null : (int) cursor.getLong(rowIndex48),
                    cursor.isNull(rowIndex49) ? null : (int) cursor.getLong(rowIndex49),
                    MediaDaoHolder.toScrapeStatus(cursor.getString(rowIndex50)),
                    cursor.isNull(rowIndex51) ? null : cursor.getString(rowIndex51),
                    (int) cursor.getLong(rowIndex52) != 0,
                    cursor.isNull(rowIndex53) ? null : cursor.getString(rowIndex53),
                    cursor.isNull(rowIndex54) ? null : cursor.getString(rowIndex54)
                );
            }
            // Null here means no media row has this exact localPath and sourceId pair.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Like the unfiltered keyed lookup but adds isHidden = 0, so a row hidden by the missing-count
     * rule reads as absent and this returns null for it.
     */
    private Object invoke6(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // The isHidden = 0 test excludes hidden rows in SQL, before mapping; a row with isHidden 1
        // never reaches the constructor below.
        DatabaseCursor cursor = conn.prepare("SELECT * FROM media WHERE localPath = ? AND sourceId = ? AND isHidden = 0");
        try {
            // mediaKey is matched against localPath and the sourceId field against sourceId, in
            // placeholder order.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "localPath");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "sourceId");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "title");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "year");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "tmdbId");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "imdbId");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "tvdbId");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "mediaType");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "seriesName");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "seasonNumber");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "episodeNumber");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "overview");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "genres");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "posterPath");
            int rowIndex15 = kotlin.reflect.c0_2.z(cursor, "backdropPath");
            int rowIndex16 = kotlin.reflect.c0_2.z(cursor, "logoPath");
            int rowIndex17 = kotlin.reflect.c0_2.z(cursor, "logoUrl");
            int rowIndex18 = kotlin.reflect.c0_2.z(cursor, "stillPath");
            int rowIndex19 = kotlin.reflect.c0_2.z(cursor, "dateAdded");
            int rowIndex20 = kotlin.reflect.c0_2.z(cursor, "lastScanned");
            int rowIndex21 = kotlin.reflect.c0_2.z(cursor, "lastScrapeDate");
            int rowIndex22 = kotlin.reflect.c0_2.z(cursor, "sourceType");
            int rowIndex23 = kotlin.reflect.c0_2.z(cursor, "remoteUrl");
            int rowIndex24 = kotlin.reflect.c0_2.z(cursor, "parentPath");
            int rowIndex25 = kotlin.reflect.c0_2.z(cursor, "fileSize");
            int rowIndex26 = kotlin.reflect.c0_2.z(cursor, "isDocumentary");
            int rowIndex27 = kotlin.reflect.c0_2.z(cursor, "videoIdentity");
            int rowIndex28 = kotlin.reflect.c0_2.z(cursor, "audioIdentity");
            int rowIndex29 = kotlin.reflect.c0_2.z(cursor, "hdrIdentity");
            int rowIndex30 = kotlin.reflect.c0_2.z(cursor, "remoteLastModified");
            int rowIndex31 = kotlin.reflect.c0_2.z(cursor, "missingCount");
            int rowIndex32 = kotlin.reflect.c0_2.z(cursor, "imdbRating");
            int rowIndex33 = kotlin.reflect.c0_2.z(cursor, "metacriticScore");
            int rowIndex34 = kotlin.reflect.c0_2.z(cursor, "rtTomatometer");
            int rowIndex35 = kotlin.reflect.c0_2.z(cursor, "rtAudienceScore");
            int rowIndex36 = kotlin.reflect.c0_2.z(cursor, "runtimeMinutes");
            int rowIndex37 = kotlin.reflect.c0_2.z(cursor, "tagline");
            int rowIndex38 = kotlin.reflect.c0_2.z(cursor, "productionCompaniesJson");
            int rowIndex39 = kotlin.reflect.c0_2.z(cursor, "productionCountries");
            int rowIndex40 = kotlin.reflect.c0_2.z(cursor, "status");
            int rowIndex41 = kotlin.reflect.c0_2.z(cursor, "originalLanguage");
            int rowIndex42 = kotlin.reflect.c0_2.z(cursor, "trailersJson");
            int rowIndex43 = kotlin.reflect.c0_2.z(cursor, "omdbSyncDate");
            int rowIndex44 = kotlin.reflect.c0_2.z(cursor, "tmdbRating");
            int rowIndex45 = kotlin.reflect.c0_2.z(cursor, "tmdbVoteCount");
            int rowIndex46 = kotlin.reflect.c0_2.z(cursor, "tmdbSyncDate");
            int rowIndex47 = kotlin.reflect.c0_2.z(cursor, "hasBackdrop");
            int rowIndex48 = kotlin.reflect.c0_2.z(cursor, "backdropFocalX");
            int rowIndex49 = kotlin.reflect.c0_2.z(cursor, "backdropFocalY");
            int rowIndex50 = kotlin.reflect.c0_2.z(cursor, "scrapeStatus");
            int rowIndex51 = kotlin.reflect.c0_2.z(cursor, "scopeId");
            int rowIndex52 = kotlin.reflect.c0_2.z(cursor, "isHidden");
            int rowIndex53 = kotlin.reflect.c0_2.z(cursor, "actorsJson");
            int rowIndex54 = kotlin.reflect.c0_2.z(cursor, "directorsJson");
            // First visible row only; since the filter removed hidden rows, the isHidden value
            // mapped below is always false for a row returned here.
            if (cursor.moveToNext()) {
                // imdbRating and tmdbRating are read as double and narrowed to float, so a stored
                // 7.35 arrives as the nearest float value; NULL ratings become null rather than 0.
                return new MediaEntity(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    cursor.getString(rowIndex3),
                    cursor.isNull(rowIndex4) ? null : (int) cursor.getLong(rowIndex4),
                    cursor.isNull(rowIndex5) ? null : (int) cursor.getLong(rowIndex5),
                    cursor.isNull(rowIndex6) ? null : cursor.getString(rowIndex6),
                    cursor.isNull(rowIndex7) ? null : (int) cursor.getLong(rowIndex7),
                    cursor.getString(rowIndex8),
                    cursor.isNull(rowIndex9) ? null : cursor.getString(rowIndex9),
                    cursor.isNull(rowIndex10) ? null : (int) cursor.getLong(rowIndex10),
                    cursor.isNull(rowIndex11) ? null : (int) cursor.getLong(rowIndex11),
                    cursor.isNull(rowIndex12) ? null : cursor.getString(rowIndex12),
                    cursor.isNull(rowIndex13) ? null : cursor.getString(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14),
                    cursor.isNull(rowIndex15) ? null : cursor.getString(rowIndex15),
                    cursor.isNull(rowIndex16) ? null : cursor.getString(rowIndex16),
                    cursor.isNull(rowIndex17) ? null : cursor.getString(rowIndex17),
                    cursor.isNull(rowIndex18) ? null : cursor.getString(rowIndex18),
                    cursor.getLong(rowIndex19),
                    cursor.getLong(rowIndex20),
                    cursor.isNull(rowIndex21) ? null : cursor.getLong(rowIndex21),
                    PlayerUtils.parseLinkTarget(cursor.getString(rowIndex22)),
                    cursor.isNull(rowIndex23) ? null : cursor.getString(rowIndex23),
                    cursor.isNull(rowIndex24) ? null : cursor.getString(rowIndex24),
                    cursor.getLong(rowIndex25),
                    (int) cursor.getLong(rowIndex26) != 0,
                    cursor.isNull(rowIndex27) ? null : cursor.getString(rowIndex27),
                    cursor.isNull(rowIndex28) ? null : cursor.getString(rowIndex28),
                    cursor.isNull(rowIndex29) ? null : cursor.getString(rowIndex29),
                    cursor.isNull(rowIndex30) ? null : cursor.getLong(rowIndex30),
                    (int) cursor.getLong(rowIndex31),
                    cursor.isNull(rowIndex32) ? null : (float) cursor.getDouble(rowIndex32),
                    cursor.isNull(rowIndex33) ? null : (int) cursor.getLong(rowIndex33),
                    cursor.isNull(rowIndex34) ? null : (int) cursor.getLong(rowIndex34),
                    cursor.isNull(rowIndex35) ? null : (int) cursor.getLong(rowIndex35),
                    cursor.isNull(rowIndex36) ? null : (int) cursor.getLong(rowIndex36),
                    cursor.isNull(rowIndex37) ? null : cursor.getString(rowIndex37),
                    cursor.isNull(rowIndex38) ? null : cursor.getString(rowIndex38),
                    cursor.isNull(rowIndex39) ? null : cursor.getString(rowIndex39),
                    cursor.isNull(rowIndex40) ? null : cursor.getString(rowIndex40),
                    cursor.isNull(rowIndex41) ? null : cursor.getString(rowIndex41),
                    cursor.isNull(rowIndex42) ? null : cursor.getString(rowIndex42),
                    cursor.isNull(rowIndex43) ? null : cursor.getLong(rowIndex43),
                    cursor.isNull(rowIndex44) ? null : (float) cursor.getDouble(rowIndex44),
                    cursor.isNull(rowIndex45) ? null : (int) cursor.getLong(rowIndex45),
                    cursor.isNull(rowIndex46) ? null : cursor.getLong(rowIndex46),
                    (int) cursor.getLong(rowIndex47) != 0,
                    cursor.isNull(rowIndex48) ? null : (int) cursor.getLong(rowIndex48),
                    cursor.isNull(rowIndex49) ? null : (int) cursor.getLong(rowIndex49),
                    MediaDaoHolder.toScrapeStatus(cursor.getString(rowIndex50)),
                    cursor.isNull(rowIndex51) ? null : cursor.getString(rowIndex51),
                    (int) cursor.getLong(rowIndex52) != 0,
                    cursor.isNull(rowIndex53) ? null : cursor.getString(rowIndex53),
                    cursor.isNull(rowIndex54) ? null : cursor.getString(rowIndex54)
                );
            }
            // Null covers both cases, key absent and key present but hidden, so callers cannot
            // tell them apart from this result.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the remoteUrl of the most recently scanned media row in a given source and parent
     * folder whose URL contains the text directoryContext, or null.
     */
    private Object invoke7(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // LIKE with % on both sides matches the substring anywhere in remoteUrl; ORDER BY
        // lastScanned DESC with LIMIT 1 picks the newest scan, so with rows scanned at 100 and 200
        // the row at 200 wins.
        DatabaseCursor cursor = conn.prepare("SELECT remoteUrl FROM media WHERE sourceId = ? AND parentPath = ? AND remoteUrl LIKE '%directoryContext%' ORDER BY lastScanned DESC LIMIT 1");
        try {
            // Here mediaKey is bound to the sourceId column and the sourceId field to parentPath,
            // so the field names are shifted relative to the SQL columns.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // Only column 0 is read, which is remoteUrl since the SELECT names that single column.
            if (cursor.moveToNext()) {
                // Returns the URL string for the selected row; the isNull test maps a NULL column
                // to a null result instead of calling getString on it.
                return !cursor.isNull(0) ? cursor.getString(0) : null;
            }
            // No row in that source and folder with a matching URL gives null.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the visible media row for a localPath and sourceId pair; its statement and mapping
     * are the same as the other visible keyed lookup, so the two ids give identical results.
     */
    private Object invoke8(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // isHidden = 0 keeps hidden rows out, matching the other visible lookup exactly.
        DatabaseCursor cursor = conn.prepare("SELECT * FROM media WHERE localPath = ? AND sourceId = ? AND isHidden = 0");
        try {
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // Positions for all fifty-four columns are fixed before stepping so each getter call
            // below is a plain indexed read.
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "localPath");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "sourceId");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "title");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "year");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "tmdbId");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "imdbId");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "tvdbId");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "mediaType");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "seriesName");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "seasonNumber");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "episodeNumber");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "overview");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "genres");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "posterPath");
            int rowIndex15 = kotlin.reflect.c0_2.z(cursor, "backdropPath");
            int rowIndex16 = kotlin.reflect.c0_2.z(cursor, "logoPath");
            int rowIndex17 = kotlin.reflect.c0_2.z(cursor, "logoUrl");
            int rowIndex18 = kotlin.reflect.c0_2.z(cursor, "stillPath");
            int rowIndex19 = kotlin.reflect.c0_2.z(cursor, "dateAdded");
            int rowIndex20 = kotlin.reflect.c0_2.z(cursor, "lastScanned");
            int rowIndex21 = kotlin.reflect.c0_2.z(cursor, "lastScrapeDate");
            int rowIndex22 = kotlin.reflect.c0_2.z(cursor, "sourceType");
            int rowIndex23 = kotlin.reflect.c0_2.z(cursor, "remoteUrl");
            int rowIndex24 = kotlin.reflect.c0_2.z(cursor, "parentPath");
            int rowIndex25 = kotlin.reflect.c0_2.z(cursor, "fileSize");
            int rowIndex26 = kotlin.reflect.c0_2.z(cursor, "isDocumentary");
            int rowIndex27 = kotlin.reflect.c0_2.z(cursor, "videoIdentity");
            int rowIndex28 = kotlin.reflect.c0_2.z(cursor, "audioIdentity");
            int rowIndex29 = kotlin.reflect.c0_2.z(cursor, "hdrIdentity");
            int rowIndex30 = kotlin.reflect.c0_2.z(cursor, "remoteLastModified");
            int rowIndex31 = kotlin.reflect.c0_2.z(cursor, "missingCount");
            int rowIndex32 = kotlin.reflect.c0_2.z(cursor, "imdbRating");
            int rowIndex33 = kotlin.reflect.c0_2.z(cursor, "metacriticScore");
            int rowIndex34 = kotlin.reflect.c0_2.z(cursor, "rtTomatometer");
            int rowIndex35 = kotlin.reflect.c0_2.z(cursor, "rtAudienceScore");
            int rowIndex36 = kotlin.reflect.c0_2.z(cursor, "runtimeMinutes");
            int rowIndex37 = kotlin.reflect.c0_2.z(cursor, "tagline");
            int rowIndex38 = kotlin.reflect.c0_2.z(cursor, "productionCompaniesJson");
            int rowIndex39 = kotlin.reflect.c0_2.z(cursor, "productionCountries");
            int rowIndex40 = kotlin.reflect.c0_2.z(cursor, "status");
            int rowIndex41 = kotlin.reflect.c0_2.z(cursor, "originalLanguage");
            int rowIndex42 = kotlin.reflect.c0_2.z(cursor, "trailersJson");
            int rowIndex43 = kotlin.reflect.c0_2.z(cursor, "omdbSyncDate");
            int rowIndex44 = kotlin.reflect.c0_2.z(cursor, "tmdbRating");
            int rowIndex45 = kotlin.reflect.c0_2.z(cursor, "tmdbVoteCount");
            int rowIndex46 = kotlin.reflect.c0_2.z(cursor, "tmdbSyncDate");
            int rowIndex47 = kotlin.reflect.c0_2.z(cursor, "hasBackdrop");
            int rowIndex48 = kotlin.reflect.c0_2.z(cursor, "backdropFocalX");
            int rowIndex49 = kotlin.reflect.c0_2.z(cursor, "backdropFocalY");
            int rowIndex50 = kotlin.reflect.c0_2.z(cursor, "scrapeStatus");
            int rowIndex51 = kotlin.reflect.c0_2.z(cursor, "scopeId");
            int rowIndex52 = kotlin.reflect.c0_2.z(cursor, "isHidden");
            int rowIndex53 = kotlin.reflect.c0_2.z(cursor, "actorsJson");
            int rowIndex54 = kotlin.reflect.c0_2.z(cursor, "directorsJson");
            // First matching row only, null otherwise.
            if (cursor.moveToNext()) {
                // year, tmdbId, tvdbId, seasonNumber, episodeNumber, the score columns,
                // runtimeMinutes, tmdbVoteCount and the two backdrop focal values are read as long
                // and narrowed to int; NULL columns become null, so 0 and missing stay distinct.
                return new MediaEntity(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    cursor.getString(rowIndex3),
                    cursor.isNull(rowIndex4) ? null : (int) cursor.getLong(rowIndex4),
                    cursor.isNull(rowIndex5) ? null : (int) cursor.getLong(rowIndex5),
                    cursor.isNull(rowIndex6) ? null : cursor.getString(rowIndex6),
                    cursor.isNull(rowIndex7) ? null : (int) cursor.getLong(rowIndex7),
                    cursor.getString(rowIndex8),
                    cursor.isNull(rowIndex9) ? null : cursor.getString(rowIndex9),
                    cursor.isNull(rowIndex10) ? null : (int) cursor.getLong(rowIndex10),
                    cursor.isNull(rowIndex11) ? null : (int) cursor.getLong(rowIndex11),
                    cursor.isNull(rowIndex12) ? null : cursor.getString(rowIndex12),
                    cursor.isNull(rowIndex13) ? null : cursor.getString(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14),
                    cursor.isNull(rowIndex15) ? null : cursor.getString(rowIndex15),
                    cursor.isNull(rowIndex16) ? null : cursor.getString(rowIndex16),
                    cursor.isNull(rowIndex17) ? null : cursor.getString(rowIndex17),
                    cursor.isNull(rowIndex18) ? null : cursor.getString(rowIndex18),
                    cursor.getLong(rowIndex19),
                    cursor.getLong(rowIndex20),
                    cursor.isNull(rowIndex21) ? null : cursor.getLong(rowIndex21),
                    PlayerUtils.parseLinkTarget(cursor.getString(rowIndex22)),
                    cursor.isNull(rowIndex23) ? null : cursor.getString(rowIndex23),
                    cursor.isNull(rowIndex24) ? null : cursor.getString(rowIndex24),
                    cursor.getLong(rowIndex25),
                    (int) cursor.getLong(rowIndex26) != 0,
                    cursor.isNull(rowIndex27) ? null : cursor.getString(rowIndex27),
                    cursor.isNull(rowIndex28) ? null : cursor.getString(rowIndex28),
                    cursor.isNull(rowIndex29) ? null : cursor.getString(rowIndex29),
                    cursor.isNull(rowIndex30) ? null : cursor.getLong(rowIndex30),
                    (int) cursor.getLong(rowIndex31),
                    cursor.isNull(rowIndex32) ? null : (float) cursor.getDouble(rowIndex32),
                    cursor.isNull(rowIndex33) ? null : (int) cursor.getLong(rowIndex33),
                    cursor.isNull(rowIndex34) ? null : (int) cursor.getLong(rowIndex34),
                    cursor.isNull(rowIndex35) ? null : (int) cursor.getLong(rowIndex35),
                    cursor.isNull(rowIndex36) ? null : (int) cursor.getLong(rowIndex36),
                    cursor.isNull(rowIndex37) ? null : cursor.getString(rowIndex37),
                    cursor.isNull(rowIndex38) ? null : cursor.getString(rowIndex38),
                    cursor.isNull(rowIndex39) ? null : cursor.getString(rowIndex39),
                    cursor.isNull(rowIndex40) ? null : cursor.getString(rowIndex40),
                    cursor.isNull(rowIndex41) ? null : cursor.getString(rowIndex41),
                    cursor.isNull(rowIndex42) ? null : cursor.getString(rowIndex42),
                    cursor.isNull(rowIndex43) ? null : cursor.getLong(rowIndex43),
                    cursor.isNull(rowIndex44) ? null : (float) cursor.getDouble(rowIndex44),
                    cursor.isNull(rowIndex45) ? null : (int) cursor.getLong(rowIndex45),
                    cursor.isNull(rowIndex46) ? null : cursor.getLong(rowIndex46),
                    (int) cursor.getLong(rowIndex47) != 0,
                    cursor.isNull(rowIndex48) ? null : (int) cursor.getLong(rowIndex48),
                    cursor.isNull(rowIndex49) ? null : (int) cursor.getLong(rowIndex49),
                    MediaDaoHolder.toScrapeStatus(cursor.getString(rowIndex50)),
                    cursor.isNull(rowIndex51) ? null : cursor.getString(rowIndex51),
                    (int) cursor.getLong(rowIndex52) != 0,
                    cursor.isNull(rowIndex53) ? null : cursor.getString(rowIndex53),
                    cursor.isNull(rowIndex54) ? null : cursor.getString(rowIndex54)
                );
            }
            // No visible row for the key gives null.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Bulk rewrite of logoPath: each media row whose logoPath equals the sourceId field gets
     * mediaKey, in every source.
     */
    private Object invoke9(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        DatabaseCursor cursor = conn.prepare("UPDATE media SET logoPath = ? WHERE logoPath = ?");
        try {
            // As with the other path rewrites, index 1 is the replacement and index 2 the value
            // searched for.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            cursor.moveToNext();
            // Result is the number of logo paths replaced; 0 means none matched.
            return CloseUtils.changedRowCount(conn);
        } finally {
            cursor.close();
        }
    }

    /**
     * Hides one media row once it has been counted missing at least three times, returning 1 when
     * it was hidden and 0 otherwise.
     */
    private Object invoke10(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // The threshold is checked in SQL: a row with missingCount 2 is left alone and the result
        // is 0, while 3 or more sets isHidden to 1. Because the WHERE clause does not test
        // isHidden, a row already hidden still matches and is counted again.
        DatabaseCursor cursor = conn.prepare("UPDATE media SET isHidden = 1 WHERE localPath = ? AND sourceId = ? AND missingCount >= 3");
        try {
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // The single step performs the UPDATE; nothing is read from the cursor.
            cursor.moveToNext();
            // Callers can use a nonzero result to learn that the row just became, or stayed,
            // hidden.
            return CloseUtils.changedRowCount(conn);
        } finally {
            cursor.close();
        }
    }

    /**
     * Puts one media row back into the PENDING scrape state, but only from FAILED, REASONING or
     * REASONING_FAILED; any other current status is left unchanged.
     */
    private Object invoke11(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // The SQL text keeps newlines and indentation from a multi-line literal; the whitespace
        // does not affect execution. The IN list matches exact strings, so a row in PENDING or any
        // other status yields 0 rows changed.
        DatabaseCursor cursor = conn.prepare("\n        UPDATE media SET\n            scrapeStatus = 'PENDING'\n        WHERE localPath = ? AND sourceId = ?\n        AND scrapeStatus IN ('FAILED', 'REASONING', 'REASONING_FAILED')\n    ");
        try {
            // mediaKey is matched against localPath and the sourceId field against sourceId.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            cursor.moveToNext();
            // For example, a row in FAILED gives 1 and moves to PENDING, while calling again
            // immediately gives 0 because PENDING is not in the list.
            return CloseUtils.changedRowCount(conn);
        } finally {
            cursor.close();
        }
    }

    /**
     * Lists visible media rows of one source whose localPath equals a given path or starts with
     * it, using a range on localPath and returning every matching row.
     */
    private Object invoke12(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // || binds tighter than <, so the upper bound is the prefix with '@' appended. Under byte
        // ordering, with prefix "/tv/Show", "/tv/Show" and "/tv/Show/e1.mkv" fall inside (slash
        // sorts below '@'), while "/tv/ShowX" falls outside. The unary plus leaves the compared
        // values unchanged; under SQLite's planner rules it also stops indexes on those two
        // columns being used. The '?' in quotes is a string literal, not a placeholder, so the
        // statement has five placeholders.
        DatabaseCursor cursor = conn.prepare("\n        SELECT * FROM media\n        WHERE +sourceId = ? AND +isHidden = 0\n        AND localPath >= ? AND localPath < ? || '@'\n        AND (localPath = ? OR substr(localPath, length(?) + 1, 1) = '?')\n    ");
        try {
            // Index 1 is the sourceId column, so mediaKey carries the source id in this query.
            cursor.bindText(1, mediaKey);
            // The sourceId field carries the path prefix and is bound four times, once per
            // placeholder that needs it: the lower bound, the upper bound, the exact-match test
            // and the length() used to find the character right after the prefix.
            cursor.bindText(2, sourceId);
            cursor.bindText(3, sourceId);
            cursor.bindText(4, sourceId);
            cursor.bindText(5, sourceId);
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "localPath");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "sourceId");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "title");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "year");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "tmdbId");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "imdbId");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "tvdbId");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "mediaType");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "seriesName");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "seasonNumber");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "episodeNumber");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "overview");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "genres");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "posterPath");
            int rowIndex15 = kotlin.reflect.c0_2.z(cursor, "backdropPath");
            int rowIndex16 = kotlin.reflect.c0_2.z(cursor, "logoPath");
            int rowIndex17 = kotlin.reflect.c0_2.z(cursor, "logoUrl");
            int rowIndex18 = kotlin.reflect.c0_2.z(cursor, "stillPath");
            int rowIndex19 = kotlin.reflect.c0_2.z(cursor, "dateAdded");
            int rowIndex20 = kotlin.reflect.c0_2.z(cursor, "lastScanned");
            int rowIndex21 = kotlin.reflect.c0_2.z(cursor, "lastScrapeDate");
            int rowIndex22 = kotlin.reflect.c0_2.z(cursor, "sourceType");
            int rowIndex23 = kotlin.reflect.c0_2.z(cursor, "remoteUrl");
            int rowIndex24 = kotlin.reflect.c0_2.z(cursor, "parentPath");
            int rowIndex25 = kotlin.reflect.c0_2.z(cursor, "fileSize");
            int rowIndex26 = kotlin.reflect.c0_2.z(cursor, "isDocumentary");
            int rowIndex27 = kotlin.reflect.c0_2.z(cursor, "videoIdentity");
            int rowIndex28 = kotlin.reflect.c0_2.z(cursor, "audioIdentity");
            int rowIndex29 = kotlin.reflect.c0_2.z(cursor, "hdrIdentity");
            int rowIndex30 = kotlin.reflect.c0_2.z(cursor, "remoteLastModified");
            int rowIndex31 = kotlin.reflect.c0_2.z(cursor, "missingCount");
            int rowIndex32 = kotlin.reflect.c0_2.z(cursor, "imdbRating");
            int rowIndex33 = kotlin.reflect.c0_2.z(cursor, "metacriticScore");
            int rowIndex34 = kotlin.reflect.c0_2.z(cursor, "rtTomatometer");
            int rowIndex35 = kotlin.reflect.c0_2.z(cursor, "rtAudienceScore");
            int rowIndex36 = kotlin.reflect.c0_2.z(cursor, "runtimeMinutes");
            int rowIndex37 = kotlin.reflect.c0_2.z(cursor, "tagline");
            int rowIndex38 = kotlin.reflect.c0_2.z(cursor, "productionCompaniesJson");
            int rowIndex39 = kotlin.reflect.c0_2.z(cursor, "productionCountries");
            int rowIndex40 = kotlin.reflect.c0_2.z(cursor, "status");
            int rowIndex41 = kotlin.reflect.c0_2.z(cursor, "originalLanguage");
            int rowIndex42 = kotlin.reflect.c0_2.z(cursor, "trailersJson");
            int rowIndex43 = kotlin.reflect.c0_2.z(cursor, "omdbSyncDate");
            int rowIndex44 = kotlin.reflect.c0_2.z(cursor, "tmdbRating");
            int rowIndex45 = kotlin.reflect.c0_2.z(cursor, "tmdbVoteCount");
            int rowIndex46 = kotlin.reflect.c0_2.z(cursor, "tmdbSyncDate");
            int rowIndex47 = kotlin.reflect.c0_2.z(cursor, "hasBackdrop");
            int rowIndex48 = kotlin.reflect.c0_2.z(cursor, "backdropFocalX");
            int rowIndex49 = kotlin.reflect.c0_2.z(cursor, "backdropFocalY");
            int rowIndex50 = kotlin.reflect.c0_2.z(cursor, "scrapeStatus");
            int rowIndex51 = kotlin.reflect.c0_2.z(cursor, "scopeId");
            int rowIndex52 = kotlin.reflect.c0_2.z(cursor, "isHidden");
            int rowIndex53 = kotlin.reflect.c0_2.z(cursor, "actorsJson");
            int rowIndex54 = kotlin.reflect.c0_2.z(cursor, "directorsJson");
            // An empty list is created before stepping, so a query with no matches returns an
            // empty list rather than null.
            ArrayList arrayList = new ArrayList();
            // Unlike the single-row lookups, this loop maps every matching row, in whatever order
            // the database returns them, since the SQL has no ORDER BY.
            while (cursor.moveToNext()) {
                // Each row is mapped with the same column rules as the single-row media lookups,
                // including the toScrapeStatus conversion and the narrowing casts.
                arrayList.add(new MediaEntity(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    cursor.getString(rowIndex3),
                    cursor.isNull(rowIndex4) ? null : (int) cursor.getLong(rowIndex4),
                    cursor.isNull(rowIndex5) ? null : (int) cursor.getLong(rowIndex5),
                    cursor.isNull(rowIndex6) ? null : cursor.getString(rowIndex6),
                    cursor.isNull(rowIndex7) ? null : (int) cursor.getLong(rowIndex7),
                    cursor.getString(rowIndex8),
                    cursor.isNull(rowIndex9) ? null : cursor.getString(rowIndex9),
                    cursor.isNull(rowIndex10) ? null : (int) cursor.getLong(rowIndex10),
                    cursor.isNull(rowIndex11) ? null : (int) cursor.getLong(rowIndex11),
                    cursor.isNull(rowIndex12) ? null : cursor.getString(rowIndex12),
                    cursor.isNull(rowIndex13) ? null : cursor.getString(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14),
                    cursor.isNull(rowIndex15) ? null : cursor.getString(rowIndex15),
                    cursor.isNull(rowIndex16) ? null : cursor.getString(rowIndex16),
                    cursor.isNull(rowIndex17) ? null : cursor.getString(rowIndex17),
                    cursor.isNull(rowIndex18) ? null : cursor.getString(rowIndex18),
                    cursor.getLong(rowIndex19),
                    cursor.getLong(rowIndex20),
                    cursor.isNull(rowIndex21) ? null : cursor.getLong(rowIndex21),
                    PlayerUtils.parseLinkTarget(cursor.getString(rowIndex22)),
                    cursor.isNull(rowIndex23) ? null : cursor.getString(rowIndex23),
                    cursor.isNull(rowIndex24) ? null : cursor.getString(rowIndex24),
                    cursor.getLong(rowIndex25),
                    (int) cursor.getLong(rowIndex26) != 0,
                    cursor.isNull(rowIndex27) ? null : cursor.getString(rowIndex27),
                    cursor.isNull(rowIndex28) ? null : cursor.getString(rowIndex28),
                    cursor.isNull(rowIndex29) ? null : cursor.getString(rowIndex29),
                    cursor.isNull(rowIndex30) ? null : cursor.getLong(rowIndex30),
                    (int) cursor.getLong(rowIndex31),
                    cursor.isNull(rowIndex32) ? null : (float) cursor.getDouble(rowIndex32),
                    cursor.isNull(rowIndex33) ? null : (int) cursor.getLong(rowIndex33),
                    cursor.isNull(rowIndex34) ? null : (int) cursor.getLong(rowIndex34),
                    cursor.isNull(rowIndex35) ? null : (int) cursor.getLong(rowIndex35),
                    cursor.isNull(rowIndex36) ? null : (int) cursor.getLong(rowIndex36),
                    cursor.isNull(rowIndex37) ? null : cursor.getString(rowIndex37),
                    cursor.isNull(rowIndex38) ? null : cursor.getString(rowIndex38),
                    cursor.isNull(rowIndex39) ? null : cursor.getString(rowIndex39),
                    cursor.isNull(rowIndex40) ? null : cursor.getString(rowIndex40),
                    cursor.isNull(rowIndex41) ? null : cursor.getString(rowIndex41),
                    cursor.isNull(rowIndex42) ? null : cursor.getString(rowIndex42),
                    cursor.isNull(rowIndex43) ? null : cursor.getLong(rowIndex43),
                    cursor.isNull(rowIndex44) ? null : (float) cursor.getDouble(rowIndex44),
                    cursor.isNull(rowIndex45) ? null : (int) cursor.getLong(rowIndex45),
                    cursor.isNull(rowIndex46) ? null : cursor.getLong(rowIndex46),
                    (int) cursor.getLong(rowIndex47) != 0,
                    cursor.isNull(rowIndex48) ? null : (int) cursor.getLong(rowIndex48),
                    cursor.isNull(rowIndex49) ? null : (int) cursor.getLong(rowIndex49),
                    MediaDaoHolder.toScrapeStatus(cursor.getString(rowIndex50)),
                    cursor.isNull(rowIndex51) ? null : cursor.getString(rowIndex51),
                    (int) cursor.getLong(rowIndex52) != 0,
                    cursor.isNull(rowIndex53) ? null : cursor.getString(rowIndex53),
                    cursor.isNull(rowIndex54) ? null : cursor.getString(rowIndex54)
                ));
            }
            // The list is returned as built; its length is the number of visible rows under the
            // prefix, possibly zero.
            return arrayList;
        } finally {
            cursor.close();
        }
    }

    /**
     * Removes the media row keyed by localPath and sourceId; rows in other tables keyed by the
     * same path are not touched by this statement.
     */
    private Object invoke13(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        DatabaseCursor cursor = conn.prepare("DELETE FROM media WHERE localPath = ? AND sourceId = ?");
        try {
            // mediaKey is bound to localPath and the sourceId field to sourceId.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // The step executes the DELETE; no row data comes back.
            cursor.moveToNext();
            // Like the history delete, this returns Unit.INSTANCE, not the number of rows removed.
            return Unit.INSTANCE;
        } finally {
            cursor.close();
        }
    }

    /**
     * Bulk rewrite of posterPath: every media row whose posterPath equals the sourceId field gets
     * mediaKey, with no source filter.
     */
    private Object invoke14(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        DatabaseCursor cursor = conn.prepare("UPDATE media SET posterPath = ? WHERE posterPath = ?");
        try {
            // mediaKey fills SET and the sourceId field fills WHERE, following placeholder order.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            cursor.moveToNext();
            // For example, if two rows in different sources share the old poster path, both are
            // rewritten and the result is 2.
            return CloseUtils.changedRowCount(conn);
        } finally {
            cursor.close();
        }
    }

    /**
     * Finds the earliest visible episode of a series in one source, ordered by season and then
     * episode number, and returns it or null.
     */
    private Object invoke15(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // Rows missing seasonNumber or episodeNumber are excluded, so ordering never has to place
        // NULLs. Given S1E2, S2E1 and S1E1, S1E1 is returned; a season 0 row would come before
        // season 1. mediaType must equal 'episode' exactly and hidden rows are skipped.
        DatabaseCursor cursor = conn.prepare("\n        SELECT * FROM media \n        WHERE seriesName = ?\n        AND sourceId = ?\n        AND isHidden = 0\n        AND mediaType = 'episode'\n        AND seasonNumber IS NOT NULL\n        AND episodeNumber IS NOT NULL\n        ORDER BY seasonNumber ASC, episodeNumber ASC\n        LIMIT 1\n    ");
        try {
            // mediaKey is matched against seriesName here, not a path, and the sourceId field
            // against sourceId.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "localPath");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "sourceId");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "title");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "year");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "tmdbId");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "imdbId");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "tvdbId");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "mediaType");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "seriesName");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "seasonNumber");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "episodeNumber");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "overview");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "genres");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "posterPath");
            int rowIndex15 = kotlin.reflect.c0_2.z(cursor, "backdropPath");
            int rowIndex16 = kotlin.reflect.c0_2.z(cursor, "logoPath");
            int rowIndex17 = kotlin.reflect.c0_2.z(cursor, "logoUrl");
            int rowIndex18 = kotlin.reflect.c0_2.z(cursor, "stillPath");
            int rowIndex19 = kotlin.reflect.c0_2.z(cursor, "dateAdded");
            int rowIndex20 = kotlin.reflect.c0_2.z(cursor, "lastScanned");
            int rowIndex21 = kotlin.reflect.c0_2.z(cursor, "lastScrapeDate");
            int rowIndex22 = kotlin.reflect.c0_2.z(cursor, "sourceType");
            int rowIndex23 = kotlin.reflect.c0_2.z(cursor, "remoteUrl");
            int rowIndex24 = kotlin.reflect.c0_2.z(cursor, "parentPath");
            int rowIndex25 = kotlin.reflect.c0_2.z(cursor, "fileSize");
            int rowIndex26 = kotlin.reflect.c0_2.z(cursor, "isDocumentary");
            int rowIndex27 = kotlin.reflect.c0_2.z(cursor, "videoIdentity");
            int rowIndex28 = kotlin.reflect.c0_2.z(cursor, "audioIdentity");
            int rowIndex29 = kotlin.reflect.c0_2.z(cursor, "hdrIdentity");
            int rowIndex30 = kotlin.reflect.c0_2.z(cursor, "remoteLastModified");
            int rowIndex31 = kotlin.reflect.c0_2.z(cursor, "missingCount");
            int rowIndex32 = kotlin.reflect.c0_2.z(cursor, "imdbRating");
            int rowIndex33 = kotlin.reflect.c0_2.z(cursor, "metacriticScore");
            int rowIndex34 = kotlin.reflect.c0_2.z(cursor, "rtTomatometer");
            int rowIndex35 = kotlin.reflect.c0_2.z(cursor, "rtAudienceScore");
            int rowIndex36 = kotlin.reflect.c0_2.z(cursor, "runtimeMinutes");
            int rowIndex37 = kotlin.reflect.c0_2.z(cursor, "tagline");
            int rowIndex38 = kotlin.reflect.c0_2.z(cursor, "productionCompaniesJson");
            int rowIndex39 = kotlin.reflect.c0_2.z(cursor, "productionCountries");
            int rowIndex40 = kotlin.reflect.c0_2.z(cursor, "status");
            int rowIndex41 = kotlin.reflect.c0_2.z(cursor, "originalLanguage");
            int rowIndex42 = kotlin.reflect.c0_2.z(cursor, "trailersJson");
            int rowIndex43 = kotlin.reflect.c0_2.z(cursor, "omdbSyncDate");
            int rowIndex44 = kotlin.reflect.c0_2.z(cursor, "tmdbRating");
            int rowIndex45 = kotlin.reflect.c0_2.z(cursor, "tmdbVoteCount");
            int rowIndex46 = kotlin.reflect.c0_2.z(cursor, "tmdbSyncDate");
            int rowIndex47 = kotlin.reflect.c0_2.z(cursor, "hasBackdrop");
            int rowIndex48 = kotlin.reflect.c0_2.z(cursor, "backdropFocalX");
            int rowIndex49 = kotlin.reflect.c0_2.z(cursor, "backdropFocalY");
            int rowIndex50 = kotlin.reflect.c0_2.z(cursor, "scrapeStatus");
            int rowIndex51 = kotlin.reflect.c0_2.z(cursor, "scopeId");
            int rowIndex52 = kotlin.reflect.c0_2.z(cursor, "isHidden");
            int rowIndex53 = kotlin.reflect.c0_2.z(cursor, "actorsJson");
            int rowIndex54 = kotlin.reflect.c0_2.z(cursor, "directorsJson");
            // LIMIT 1 leaves at most one row, so this reads the lowest season and episode pair or
            // returns null when the series has no qualifying episode.
            if (cursor.moveToNext()) {
                // Because the SQL required non-NULL season and episode numbers, the seasonNumber
                // and episodeNumber values mapped here are never null for a returned row.
                return new MediaEntity(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    cursor.getString(rowIndex3),
                    cursor.isNull(rowIndex4) ? null : (int) cursor.getLong(rowIndex4),
                    cursor.isNull(rowIndex5) ? null : (int) cursor.getLong(rowIndex5),
                    cursor.isNull(rowIndex6) ? null : cursor.getString(rowIndex6),
                    cursor.isNull(rowIndex7) ? null : (int) cursor.getLong(rowIndex7),
                    cursor.getString(rowIndex8),
                    cursor.isNull(rowIndex9) ? null : cursor.getString(rowIndex9),
                    cursor.isNull(rowIndex10) ? null : (int) cursor.getLong(rowIndex10),
                    cursor.isNull(rowIndex11) ? null : (int) cursor.getLong(rowIndex11),
                    cursor.isNull(rowIndex12) ? null : cursor.getString(rowIndex12),
                    cursor.isNull(rowIndex13) ? null : cursor.getString(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14),
                    cursor.isNull(rowIndex15) ? null : cursor.getString(rowIndex15),
                    cursor.isNull(rowIndex16) ? null : cursor.getString(rowIndex16),
                    cursor.isNull(rowIndex17) ? null : cursor.getString(rowIndex17),
                    cursor.isNull(rowIndex18) ? null : cursor.getString(rowIndex18),
                    cursor.getLong(rowIndex19),
                    cursor.getLong(rowIndex20),
                    cursor.isNull(rowIndex21) ? null : cursor.getLong(rowIndex21),
                    PlayerUtils.parseLinkTarget(cursor.getString(rowIndex22)),
                    cursor.isNull(rowIndex23) ? null : cursor.getString(rowIndex23),
                    cursor.isNull(rowIndex24) ? null : cursor.getString(rowIndex24),
                    cursor.getLong(rowIndex25),
                    (int) cursor.getLong(rowIndex26) != 0,
                    cursor.isNull(rowIndex27) ? null : cursor.getString(rowIndex27),
                    cursor.isNull(rowIndex28) ? null : cursor.getString(rowIndex28),
                    cursor.isNull(rowIndex29) ? null : cursor.getString(rowIndex29),
                    cursor.isNull(rowIndex30) ? null : cursor.getLong(rowIndex30),
                    (int) cursor.getLong(rowIndex31),
                    cursor.isNull(rowIndex32) ? null : (float) cursor.getDouble(rowIndex32),
                    cursor.isNull(rowIndex33) ? null : (int) cursor.getLong(rowIndex33),
                    cursor.isNull(rowIndex34) ? null : (int) cursor.getLong(rowIndex34),
                    cursor.isNull(rowIndex35) ? null : (int) cursor.getLong(rowIndex35),
                    cursor.isNull(rowIndex36) ? null : (int) cursor.getLong(rowIndex36),
                    cursor.isNull(rowIndex37) ? null : cursor.getString(rowIndex37),
                    cursor.isNull(rowIndex38) ? null : cursor.getString(rowIndex38),
                    cursor.isNull(rowIndex39) ? null : cursor.getString(rowIndex39),
                    cursor.isNull(rowIndex40) ? null : cursor.getString(rowIndex40),
                    cursor.isNull(rowIndex41) ? null : cursor.getString(rowIndex41),
                    cursor.isNull(rowIndex42) ? null : cursor.getString(rowIndex42),
                    cursor.isNull(rowIndex43) ? null : cursor.getLong(rowIndex43),
                    cursor.isNull(rowIndex44) ? null : (float) cursor.getDouble(rowIndex44),
                    cursor.isNull(rowIndex45) ? null : (int) cursor.getLong(rowIndex45),
                    cursor.isNull(rowIndex46) ? null : cursor.getLong(rowIndex46),
                    (int) cursor.getLong(rowIndex47) != 0,
                    cursor.isNull(rowIndex48) ? null : (int) cursor.getLong(rowIndex48),
                    cursor.isNull(rowIndex49) ? null : (int) cursor.getLong(rowIndex49),
                    MediaDaoHolder.toScrapeStatus(cursor.getString(rowIndex50)),
                    cursor.isNull(rowIndex51) ? null : cursor.getString(rowIndex51),
                    (int) cursor.getLong(rowIndex52) != 0,
                    cursor.isNull(rowIndex53) ? null : cursor.getString(rowIndex53),
                    cursor.isNull(rowIndex54) ? null : cursor.getString(rowIndex54)
                );
            }
            // Null when the series has no visible, fully numbered episode in that source.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Finds a media source by type and base URL, comparing URLs without spaces and without case,
     * and returns a MediaSourceEntity or null.
     */
    private Object invoke16(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        DatabaseCursor cursor = conn.prepare("\n        SELECT * FROM media_sources \n        WHERE type = ? \n        AND LOWER(REPLACE(baseUrl, ' ', '')) = LOWER(REPLACE(?, ' ', ''))\n        LIMIT 1\n    ");
        try {
            // mediaKey is bound to type and the sourceId field to the URL being compared, so
            // neither field holds a key in this query.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            // Fourteen media_sources columns are mapped by name before stepping, in the order the
            // MediaSourceEntity constructor takes them.
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "id");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "name");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "type");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "baseUrl");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "normalizedPath");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "credentials");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "dateAdded");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "lastScanned");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "itemCount");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "scrapedCount");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "scrapingStatus");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "migrationVersion");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "lastErrorCode");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "lastErrorMsg");
            // Only one row can come back because of LIMIT 1; none gives null.
            if (cursor.moveToNext()) {
                // type is converted through PlayerUtils.parseLinkTarget, the same call used for
                // sourceType in media rows. credentials, lastScanned and lastErrorMsg become null
                // when NULL; itemCount, scrapedCount, scrapingStatus, migrationVersion and
                // lastErrorCode are read as long, narrowed to int and not tested for NULL.
                return new MediaSourceEntity(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    PlayerUtils.parseLinkTarget(cursor.getString(rowIndex3)),
                    cursor.getString(rowIndex4),
                    cursor.getString(rowIndex5),
                    cursor.isNull(rowIndex6) ? null : cursor.getString(rowIndex6),
                    cursor.getLong(rowIndex7),
                    cursor.isNull(rowIndex8) ? null : cursor.getLong(rowIndex8),
                    (int) cursor.getLong(rowIndex9),
                    (int) cursor.getLong(rowIndex10),
                    (int) cursor.getLong(rowIndex11),
                    (int) cursor.getLong(rowIndex12),
                    (int) cursor.getLong(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14)
                );
            }
            // No source of that type with an equivalent base URL gives null.
            return null;
        } finally {
            cursor.close();
        }
    }

    /**
     * The fallback lookup for any id not handled above: one media row by localPath and sourceId,
     * hidden or not, or null.
     */
    private Object invoke17(DatabaseConnection conn) {
        Intrinsics.checkNotNullParameter(conn, "_connection");
        // LIMIT 1 caps the result in SQL, unlike the unfiltered keyed lookup, which reads only the
        // first row but leaves the query unbounded.
        DatabaseCursor cursor = conn.prepare("SELECT * FROM media WHERE localPath = ? AND sourceId = ? LIMIT 1");
        try {
            // mediaKey is matched against localPath and the sourceId field against sourceId.
            cursor.bindText(1, mediaKey);
            cursor.bindText(2, sourceId);
            int rowIndex = kotlin.reflect.c0_2.z(cursor, "localPath");
            int rowIndex2 = kotlin.reflect.c0_2.z(cursor, "sourceId");
            int rowIndex3 = kotlin.reflect.c0_2.z(cursor, "title");
            int rowIndex4 = kotlin.reflect.c0_2.z(cursor, "year");
            int rowIndex5 = kotlin.reflect.c0_2.z(cursor, "tmdbId");
            int rowIndex6 = kotlin.reflect.c0_2.z(cursor, "imdbId");
            int rowIndex7 = kotlin.reflect.c0_2.z(cursor, "tvdbId");
            int rowIndex8 = kotlin.reflect.c0_2.z(cursor, "mediaType");
            int rowIndex9 = kotlin.reflect.c0_2.z(cursor, "seriesName");
            int rowIndex10 = kotlin.reflect.c0_2.z(cursor, "seasonNumber");
            int rowIndex11 = kotlin.reflect.c0_2.z(cursor, "episodeNumber");
            int rowIndex12 = kotlin.reflect.c0_2.z(cursor, "overview");
            int rowIndex13 = kotlin.reflect.c0_2.z(cursor, "genres");
            int rowIndex14 = kotlin.reflect.c0_2.z(cursor, "posterPath");
            int rowIndex15 = kotlin.reflect.c0_2.z(cursor, "backdropPath");
            int rowIndex16 = kotlin.reflect.c0_2.z(cursor, "logoPath");
            int rowIndex17 = kotlin.reflect.c0_2.z(cursor, "logoUrl");
            int rowIndex18 = kotlin.reflect.c0_2.z(cursor, "stillPath");
            int rowIndex19 = kotlin.reflect.c0_2.z(cursor, "dateAdded");
            int rowIndex20 = kotlin.reflect.c0_2.z(cursor, "lastScanned");
            int rowIndex21 = kotlin.reflect.c0_2.z(cursor, "lastScrapeDate");
            int rowIndex22 = kotlin.reflect.c0_2.z(cursor, "sourceType");
            int rowIndex23 = kotlin.reflect.c0_2.z(cursor, "remoteUrl");
            int rowIndex24 = kotlin.reflect.c0_2.z(cursor, "parentPath");
            int rowIndex25 = kotlin.reflect.c0_2.z(cursor, "fileSize");
            int rowIndex26 = kotlin.reflect.c0_2.z(cursor, "isDocumentary");
            int rowIndex27 = kotlin.reflect.c0_2.z(cursor, "videoIdentity");
            int rowIndex28 = kotlin.reflect.c0_2.z(cursor, "audioIdentity");
            int rowIndex29 = kotlin.reflect.c0_2.z(cursor, "hdrIdentity");
            int rowIndex30 = kotlin.reflect.c0_2.z(cursor, "remoteLastModified");
            int rowIndex31 = kotlin.reflect.c0_2.z(cursor, "missingCount");
            int rowIndex32 = kotlin.reflect.c0_2.z(cursor, "imdbRating");
            int rowIndex33 = kotlin.reflect.c0_2.z(cursor, "metacriticScore");
            int rowIndex34 = kotlin.reflect.c0_2.z(cursor, "rtTomatometer");
            int rowIndex35 = kotlin.reflect.c0_2.z(cursor, "rtAudienceScore");
            int rowIndex36 = kotlin.reflect.c0_2.z(cursor, "runtimeMinutes");
            int rowIndex37 = kotlin.reflect.c0_2.z(cursor, "tagline");
            int rowIndex38 = kotlin.reflect.c0_2.z(cursor, "productionCompaniesJson");
            int rowIndex39 = kotlin.reflect.c0_2.z(cursor, "productionCountries");
            int rowIndex40 = kotlin.reflect.c0_2.z(cursor, "status");
            int rowIndex41 = kotlin.reflect.c0_2.z(cursor, "originalLanguage");
            int rowIndex42 = kotlin.reflect.c0_2.z(cursor, "trailersJson");
            int rowIndex43 = kotlin.reflect.c0_2.z(cursor, "omdbSyncDate");
            int rowIndex44 = kotlin.reflect.c0_2.z(cursor, "tmdbRating");
            int rowIndex45 = kotlin.reflect.c0_2.z(cursor, "tmdbVoteCount");
            int rowIndex46 = kotlin.reflect.c0_2.z(cursor, "tmdbSyncDate");
            int rowIndex47 = kotlin.reflect.c0_2.z(cursor, "hasBackdrop");
            int rowIndex48 = kotlin.reflect.c0_2.z(cursor, "backdropFocalX");
            int rowIndex49 = kotlin.reflect.c0_2.z(cursor, "backdropFocalY");
            int rowIndex50 = kotlin.reflect.c0_2.z(cursor, "scrapeStatus");
            int rowIndex51 = kotlin.reflect.c0_2.z(cursor, "scopeId");
            int rowIndex52 = kotlin.reflect.c0_2.z(cursor, "isHidden");
            int rowIndex53 = kotlin.reflect.c0_2.z(cursor, "actorsJson");
            int rowIndex54 = kotlin.reflect.c0_2.z(cursor, "directorsJson");
            // At most one row is available, and none gives null.
            if (cursor.moveToNext()) {
                // Mapping matches the other media lookups except that scrapeStatus is converted
                // with ScrapeStatusConverter.fromName instead of MediaDaoHolder.toScrapeStatus, so
                // any behavior that depends on the conversion should be checked in both helpers.
                return new MediaEntity(
                    cursor.getString(rowIndex),
                    cursor.getString(rowIndex2),
                    cursor.getString(rowIndex3),
                    cursor.isNull(rowIndex4) ? null : (int) cursor.getLong(rowIndex4),
                    cursor.isNull(rowIndex5) ? null : (int) cursor.getLong(rowIndex5),
                    cursor.isNull(rowIndex6) ? null : cursor.getString(rowIndex6),
                    cursor.isNull(rowIndex7) ? null : (int) cursor.getLong(rowIndex7),
                    cursor.getString(rowIndex8),
                    cursor.isNull(rowIndex9) ? null : cursor.getString(rowIndex9),
                    cursor.isNull(rowIndex10) ? null : (int) cursor.getLong(rowIndex10),
                    cursor.isNull(rowIndex11) ? null : (int) cursor.getLong(rowIndex11),
                    cursor.isNull(rowIndex12) ? null : cursor.getString(rowIndex12),
                    cursor.isNull(rowIndex13) ? null : cursor.getString(rowIndex13),
                    cursor.isNull(rowIndex14) ? null : cursor.getString(rowIndex14),
                    cursor.isNull(rowIndex15) ? null : cursor.getString(rowIndex15),
                    cursor.isNull(rowIndex16) ? null : cursor.getString(rowIndex16),
                    cursor.isNull(rowIndex17) ? null : cursor.getString(rowIndex17),
                    cursor.isNull(rowIndex18) ? null : cursor.getString(rowIndex18),
                    cursor.getLong(rowIndex19),
                    cursor.getLong(rowIndex20),
                    cursor.isNull(rowIndex21) ? null : cursor.getLong(rowIndex21),
                    PlayerUtils.parseLinkTarget(cursor.getString(rowIndex22)),
                    cursor.isNull(rowIndex23) ? null : cursor.getString(rowIndex23),
                    cursor.isNull(rowIndex24) ? null : cursor.getString(rowIndex24),
                    cursor.getLong(rowIndex25),
                    (int) cursor.getLong(rowIndex26) != 0,
                    cursor.isNull(rowIndex27) ? null : cursor.getString(rowIndex27),
                    cursor.isNull(rowIndex28) ? null : cursor.getString(rowIndex28),
                    cursor.isNull(rowIndex29) ? null : cursor.getString(rowIndex29),
                    cursor.isNull(rowIndex30) ? null : cursor.getLong(rowIndex30),
                    (int) cursor.getLong(rowIndex31),
                    cursor.isNull(rowIndex32) ? null : (float) cursor.getDouble(rowIndex32),
                    cursor.isNull(rowIndex33) ? null : (int) cursor.getLong(rowIndex33),
                    cursor.isNull(rowIndex34) ? null : (int) cursor.getLong(rowIndex34),
                    cursor.isNull(rowIndex35) ? null : (int) cursor.getLong(rowIndex35),
                    cursor.isNull(rowIndex36) ? null : (int) cursor.getLong(rowIndex36),
                    cursor.isNull(rowIndex37) ? null : cursor.getString(rowIndex37),
                    cursor.isNull(rowIndex38) ? null : cursor.getString(rowIndex38),
                    cursor.isNull(rowIndex39) ? null : cursor.getString(rowIndex39),
                    cursor.isNull(rowIndex40) ? null : cursor.getString(rowIndex40),
                    cursor.isNull(rowIndex41) ? null : cursor.getString(rowIndex41),
                    cursor.isNull(rowIndex42) ? null : cursor.getString(rowIndex42),
                    cursor.isNull(rowIndex43) ? null : cursor.getLong(rowIndex43),
                    cursor.isNull(rowIndex44) ? null : (float) cursor.getDouble(rowIndex44),
                    cursor.isNull(rowIndex45) ? null : (int) cursor.getLong(rowIndex45),
                    cursor.isNull(rowIndex46) ? null : cursor.getLong(rowIndex46),
                    (int) cursor.getLong(rowIndex47) != 0,
                    cursor.isNull(rowIndex48) ? null : (int) cursor.getLong(rowIndex48),
                    cursor.isNull(rowIndex49) ? null : (int) cursor.getLong(rowIndex49),
                    ScrapeStatusConverter.fromName(cursor.getString(rowIndex50)),
                    cursor.isNull(rowIndex51) ? null : cursor.getString(rowIndex51),
                    (int) cursor.getLong(rowIndex52) != 0,
                    cursor.isNull(rowIndex53) ? null : cursor.getString(rowIndex53),
                    cursor.isNull(rowIndex54) ? null : cursor.getString(rowIndex54)
                );
            }
            // Null when the key does not exist at all, since hidden rows are not filtered here.
            return null;
        } finally {
            // The cursor is closed on every path, including the null return and any exception
            // thrown while mapping a column.
            cursor.close();
        }
    }
}
