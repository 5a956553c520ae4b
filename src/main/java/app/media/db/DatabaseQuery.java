/*
 * Runs one prepared SQL statement against the DatabaseConnection passed to invoke and converts its
 * result; mode chooses how arguments are bound and how rows are read. Modes 0 and 1 bind integer
 * or text arguments and collect column 0 of each row. Mode 2 builds PlaybackHistory objects. Modes
 * 3 and 4 step the statement once and return the changed-row count. Any other mode, including the
 * 5 set by the second constructor, binds long arguments and builds MediaEntity objects. Every
 * branch binds args in list order from position 1, closes its cursor in a finally block and sends
 * failures through rethrow.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaEntity;
import com.garretec.tv.data.database.entity.PlaybackHistory;

import app.playback.PlayerUtils;
import database.DatabaseConnection;
import database.DatabaseCursor;
import net.CloseUtils;
import kotlin.reflect.c0_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Instances cannot change: all three fields are final and set once by a constructor, so one
 * instance always runs the same statement with the same arguments.
 */
public final class DatabaseQuery implements uj.l_2 {
    /**
     * Selects the branch in invoke: values 0 to 4 have their own cases, and every other value
     * falls to the default MediaEntity branch.
     */
    public final int mode;
    /**
     * Prepared anew on each invoke call. Each element of args is bound to the placeholder at its
     * 1-based position.
     */
    public final String sql;
    /**
     * Raw list whose element type depends on mode: Number for mode 0 and the default branch,
     * String for modes 1 to 4. An element of another type fails its cast while binding, inside the
     * try, so the cursor is still closed.
     */
    public final List args;

    /**
     * Constructor for an explicit mode; the argument order is sql, args, mode.
     */
    public DatabaseQuery(String sql, List args, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.args = args;
    }

    /**
     * Expects obj to be a DatabaseConnection: another type fails the cast with ClassCastException,
     * and null fails checkNotNullParameter. The cursor opened here is closed in every branch, but
     * the connection itself is left open.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    List list = this.args;
                    DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection, "_connection");
                    DatabaseCursor cursorPrepare = databaseConnection.prepare(this.sql);
                    try {
                        Iterator it = list.iterator();
                        // Placeholder positions start at 1, so the first list element goes to the
                        // first placeholder; an empty list binds nothing.
                        int i = 1;
                        while (it.hasNext()) {
                            // Each argument is narrowed with intValue before bindLong widens it
                            // again, so only values in int range keep their value; for example,
                            // 4294967297L is bound as 1.
                            cursorPrepare.bindLong(i, ((Number) it.next()).intValue());
                            i++;
                        }
                        ArrayList arrayList = new ArrayList();
                        while (cursorPrepare.moveToNext()) {
                            // Only column 0 is read. It is fetched as a long and cast to int, the
                            // same narrowing used when binding.
                            arrayList.add(Integer.valueOf((int) cursorPrepare.getLong(0)));
                        }
                        // The list is fully built before the finally block closes the cursor. A
                        // query with no rows returns an empty list, not null.
                        return arrayList;
                    } finally {
                        cursorPrepare.close();
                    }
                case 1:
                    List list2 = this.args;
                    DatabaseConnection databaseConnection2 = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection2, "_connection");
                    DatabaseCursor cursorPrepare2 = databaseConnection2.prepare(this.sql);
                    try {
                        Iterator it2 = list2.iterator();
                        int i2 = 1;
                        while (it2.hasNext()) {
                            // Text branch: each element is cast to String before it is bound.
                            cursorPrepare2.bindText(i2, (String) it2.next());
                            i2++;
                        }
                        ArrayList arrayList2 = new ArrayList();
                        while (cursorPrepare2.moveToNext()) {
                            // Collects column 0 of each row as a string, in cursor order.
                            arrayList2.add(cursorPrepare2.getString(0));
                        }
                        return arrayList2;
                    } finally {
                        cursorPrepare2.close();
                    }
                case 2:
                    List list3 = this.args;
                    DatabaseConnection databaseConnection3 = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection3, "_connection");
                    DatabaseCursor cursorPrepare3 = databaseConnection3.prepare(this.sql);
                    try {
                        Iterator it3 = list3.iterator();
                        int i3 = 1;
                        while (it3.hasNext()) {
                            cursorPrepare3.bindText(i3, (String) it3.next());
                            i3++;
                        }
                        // The c0_2.z results for all sixteen names are computed once, before any
                        // row is read, and reused as the column positions for every row.
                        int columnIndexOrThrow = c0_2.z(cursorPrepare3, "mediaPath");
                        int columnIndexOrThrow2 = c0_2.z(cursorPrepare3, "sourceId");
                        int columnIndexOrThrow3 = c0_2.z(cursorPrepare3, "positionTicks");
                        int columnIndexOrThrow4 = c0_2.z(cursorPrepare3, "durationTicks");
                        int columnIndexOrThrow5 = c0_2.z(cursorPrepare3, "lastPlayedDate");
                        int columnIndexOrThrow6 = c0_2.z(cursorPrepare3, "sourceType");
                        int columnIndexOrThrow7 = c0_2.z(cursorPrepare3, "mediaTitle");
                        int columnIndexOrThrow8 = c0_2.z(cursorPrepare3, "thumbnailUrl");
                        int columnIndexOrThrow9 = c0_2.z(cursorPrepare3, "backdropUrl");
                        int columnIndexOrThrow10 = c0_2.z(cursorPrepare3, "episodeStillUrl");
                        int columnIndexOrThrow11 = c0_2.z(cursorPrepare3, "seriesName");
                        int columnIndexOrThrow12 = c0_2.z(cursorPrepare3, "seasonNumber");
                        int columnIndexOrThrow13 = c0_2.z(cursorPrepare3, "episodeNumber");
                        int columnIndexOrThrow14 = c0_2.z(cursorPrepare3, "episodeName");
                        int columnIndexOrThrow15 = c0_2.z(cursorPrepare3, "tmdbId");
                        int columnIndexOrThrow16 = c0_2.z(cursorPrepare3, "mediaType");
                        ArrayList arrayList3 = new ArrayList();
                        // For each row, mediaPath, sourceId, positionTicks, lastPlayedDate and
                        // sourceType are read without an isNull check; every other column is
                        // checked and becomes null when it is empty.
                        while (cursorPrepare3.moveToNext()) {
                            ArrayList arrayList4 = arrayList3;
                            // seasonNumber, episodeNumber and tmdbId are read as long and cast to
                            // Integer, while durationTicks stays a Long. Values are passed
                            // positionally, so their order must follow the PlaybackHistory
                            // constructor's parameters.
                            arrayList4.add(new PlaybackHistory(cursorPrepare3.getString(columnIndexOrThrow), cursorPrepare3.getString(columnIndexOrThrow2), cursorPrepare3.getLong(columnIndexOrThrow3), cursorPrepare3.isNull(columnIndexOrThrow4) ? null : Long.valueOf(cursorPrepare3.getLong(columnIndexOrThrow4)), cursorPrepare3.getLong(columnIndexOrThrow5), cursorPrepare3.getString(columnIndexOrThrow6), cursorPrepare3.isNull(columnIndexOrThrow7) ? null : cursorPrepare3.getString(columnIndexOrThrow7), cursorPrepare3.isNull(columnIndexOrThrow8) ? null : cursorPrepare3.getString(columnIndexOrThrow8), cursorPrepare3.isNull(columnIndexOrThrow9) ? null : cursorPrepare3.getString(columnIndexOrThrow9), cursorPrepare3.isNull(columnIndexOrThrow10) ? null : cursorPrepare3.getString(columnIndexOrThrow10), cursorPrepare3.isNull(columnIndexOrThrow11) ? null : cursorPrepare3.getString(columnIndexOrThrow11), cursorPrepare3.isNull(columnIndexOrThrow12) ? null : Integer.valueOf((int) cursorPrepare3.getLong(columnIndexOrThrow12)), cursorPrepare3.isNull(columnIndexOrThrow13) ? null : Integer.valueOf((int) cursorPrepare3.getLong(columnIndexOrThrow13)), cursorPrepare3.isNull(columnIndexOrThrow14) ? null : cursorPrepare3.getString(columnIndexOrThrow14), cursorPrepare3.isNull(columnIndexOrThrow15) ? null : Integer.valueOf((int) cursorPrepare3.getLong(columnIndexOrThrow15)), cursorPrepare3.isNull(columnIndexOrThrow16) ? null : cursorPrepare3.getString(columnIndexOrThrow16)));
                        }
                        return arrayList3;
                    } finally {
                        cursorPrepare3.close();
                    }
                case 3:
                    List list4 = this.args;
                    DatabaseConnection databaseConnection4 = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection4, "_connection");
                    DatabaseCursor cursorPrepare4 = databaseConnection4.prepare(this.sql);
                    try {
                        Iterator it4 = list4.iterator();
                        int i4 = 1;
                        while (it4.hasNext()) {
                            cursorPrepare4.bindText(i4, (String) it4.next());
                            i4++;
                        }
                        // moveToNext is called exactly once to step the statement. Its boolean
                        // result is ignored and no column is read.
                        cursorPrepare4.moveToNext();
                        // The count is taken from the connection after the step and before the
                        // finally block closes the cursor.
                        return CloseUtils.getChangedRowCount(databaseConnection4);
                    } finally {
                        cursorPrepare4.close();
                    }
                // Same steps as mode 3; the two differ only in the sql text the instance holds.
                case 4:
                    List list5 = this.args;
                    DatabaseConnection databaseConnection5 = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection5, "_connection");
                    DatabaseCursor cursorPrepare5 = databaseConnection5.prepare(this.sql);
                    try {
                        Iterator it5 = list5.iterator();
                        int i5 = 1;
                        while (it5.hasNext()) {
                            cursorPrepare5.bindText(i5, (String) it5.next());
                            i5++;
                        }
                        cursorPrepare5.moveToNext();
                        return CloseUtils.getChangedRowCount(databaseConnection5);
                    } finally {
                        cursorPrepare5.close();
                    }
                // Reached by mode 5 from the second constructor and by any mode value outside 0 to
                // 4.
                default:
                    List list6 = this.args;
                    DatabaseConnection databaseConnection6 = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection6, "_connection");
                    DatabaseCursor cursorPrepare6 = databaseConnection6.prepare(this.sql);
                    try {
                        Iterator it6 = list6.iterator();
                        int i6 = 1;
                        while (it6.hasNext()) {
                            // Unlike mode 0, longValue keeps the full 64-bit value of each
                            // argument.
                            cursorPrepare6.bindLong(i6, ((Number) it6.next()).longValue());
                            i6++;
                        }
                        // All 54 c0_2.z calls happen once, before the loop, and their int results
                        // serve as the column positions for every row.
                        int columnIndexOrThrow17 = c0_2.z(cursorPrepare6, "localPath");
                        int columnIndexOrThrow18 = c0_2.z(cursorPrepare6, "sourceId");
                        int columnIndexOrThrow19 = c0_2.z(cursorPrepare6, "title");
                        int columnIndexOrThrow20 = c0_2.z(cursorPrepare6, "year");
                        int columnIndexOrThrow21 = c0_2.z(cursorPrepare6, "tmdbId");
                        int columnIndexOrThrow22 = c0_2.z(cursorPrepare6, "imdbId");
                        int columnIndexOrThrow23 = c0_2.z(cursorPrepare6, "tvdbId");
                        int columnIndexOrThrow24 = c0_2.z(cursorPrepare6, "mediaType");
                        int columnIndexOrThrow25 = c0_2.z(cursorPrepare6, "seriesName");
                        int columnIndexOrThrow26 = c0_2.z(cursorPrepare6, "seasonNumber");
                        int columnIndexOrThrow27 = c0_2.z(cursorPrepare6, "episodeNumber");
                        int columnIndexOrThrow28 = c0_2.z(cursorPrepare6, "overview");
                        int columnIndexOrThrow29 = c0_2.z(cursorPrepare6, "genres");
                        int columnIndexOrThrow30 = c0_2.z(cursorPrepare6, "posterPath");
                        int columnIndexOrThrow31 = c0_2.z(cursorPrepare6, "backdropPath");
                        int columnIndexOrThrow32 = c0_2.z(cursorPrepare6, "logoPath");
                        int columnIndexOrThrow33 = c0_2.z(cursorPrepare6, "logoUrl");
                        int columnIndexOrThrow34 = c0_2.z(cursorPrepare6, "stillPath");
                        int columnIndexOrThrow35 = c0_2.z(cursorPrepare6, "dateAdded");
                        int columnIndexOrThrow36 = c0_2.z(cursorPrepare6, "lastScanned");
                        int columnIndexOrThrow37 = c0_2.z(cursorPrepare6, "lastScrapeDate");
                        int columnIndexOrThrow38 = c0_2.z(cursorPrepare6, "sourceType");
                        int columnIndexOrThrow39 = c0_2.z(cursorPrepare6, "remoteUrl");
                        int columnIndexOrThrow40 = c0_2.z(cursorPrepare6, "parentPath");
                        int columnIndexOrThrow41 = c0_2.z(cursorPrepare6, "fileSize");
                        int columnIndexOrThrow42 = c0_2.z(cursorPrepare6, "isDocumentary");
                        int columnIndexOrThrow43 = c0_2.z(cursorPrepare6, "videoIdentity");
                        int columnIndexOrThrow44 = c0_2.z(cursorPrepare6, "audioIdentity");
                        int columnIndexOrThrow45 = c0_2.z(cursorPrepare6, "hdrIdentity");
                        int columnIndexOrThrow46 = c0_2.z(cursorPrepare6, "remoteLastModified");
                        int columnIndexOrThrow47 = c0_2.z(cursorPrepare6, "missingCount");
                        int columnIndexOrThrow48 = c0_2.z(cursorPrepare6, "imdbRating");
                        int columnIndexOrThrow49 = c0_2.z(cursorPrepare6, "metacriticScore");
                        int columnIndexOrThrow50 = c0_2.z(cursorPrepare6, "rtTomatometer");
                        int columnIndexOrThrow51 = c0_2.z(cursorPrepare6, "rtAudienceScore");
                        int columnIndexOrThrow52 = c0_2.z(cursorPrepare6, "runtimeMinutes");
                        int columnIndexOrThrow53 = c0_2.z(cursorPrepare6, "tagline");
                        int columnIndexOrThrow54 = c0_2.z(cursorPrepare6, "productionCompaniesJson");
                        int columnIndexOrThrow55 = c0_2.z(cursorPrepare6, "productionCountries");
                        int columnIndexOrThrow56 = c0_2.z(cursorPrepare6, "status");
                        int columnIndexOrThrow57 = c0_2.z(cursorPrepare6, "originalLanguage");
                        int columnIndexOrThrow58 = c0_2.z(cursorPrepare6, "trailersJson");
                        int columnIndexOrThrow59 = c0_2.z(cursorPrepare6, "omdbSyncDate");
                        int columnIndexOrThrow60 = c0_2.z(cursorPrepare6, "tmdbRating");
                        int columnIndexOrThrow61 = c0_2.z(cursorPrepare6, "tmdbVoteCount");
                        int columnIndexOrThrow62 = c0_2.z(cursorPrepare6, "tmdbSyncDate");
                        int columnIndexOrThrow63 = c0_2.z(cursorPrepare6, "hasBackdrop");
                        int columnIndexOrThrow64 = c0_2.z(cursorPrepare6, "backdropFocalX");
                        int columnIndexOrThrow65 = c0_2.z(cursorPrepare6, "backdropFocalY");
                        int columnIndexOrThrow66 = c0_2.z(cursorPrepare6, "scrapeStatus");
                        int columnIndexOrThrow67 = c0_2.z(cursorPrepare6, "scopeId");
                        int columnIndexOrThrow68 = c0_2.z(cursorPrepare6, "isHidden");
                        int columnIndexOrThrow69 = c0_2.z(cursorPrepare6, "actorsJson");
                        int columnIndexOrThrow70 = c0_2.z(cursorPrepare6, "directorsJson");
                        ArrayList arrayList5 = new ArrayList();
                        while (cursorPrepare6.moveToNext()) {
                            // Rows are appended in cursor order, so any ORDER BY in sql carries
                            // through to the list.
                            ArrayList arrayList6 = arrayList5;
                            // sourceType goes through PlayerUtils.parseLinkTarget and scrapeStatus
                            // through MediaDaoHolder.parseScrapeStatus, both without an isNull
                            // check. isDocumentary, hasBackdrop and isHidden become true for any
                            // nonzero value, so 2 reads as true and 0 as false. imdbRating and
                            // tmdbRating are read as double and narrowed to Float. Year, ids,
                            // scores, counts and focal points are narrowed from long to Integer.
                            // localPath, title, mediaType, dateAdded, lastScanned, fileSize and
                            // missingCount are read directly; the remaining columns become null
                            // when empty.
                            arrayList6.add(new MediaEntity(cursorPrepare6.getString(columnIndexOrThrow17), cursorPrepare6.getString(columnIndexOrThrow18), cursorPrepare6.getString(columnIndexOrThrow19), cursorPrepare6.isNull(columnIndexOrThrow20) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow20)), cursorPrepare6.isNull(columnIndexOrThrow21) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow21)), cursorPrepare6.isNull(columnIndexOrThrow22) ? null : cursorPrepare6.getString(columnIndexOrThrow22), cursorPrepare6.isNull(columnIndexOrThrow23) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow23)), cursorPrepare6.getString(columnIndexOrThrow24), cursorPrepare6.isNull(columnIndexOrThrow25) ? null : cursorPrepare6.getString(columnIndexOrThrow25), cursorPrepare6.isNull(columnIndexOrThrow26) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow26)), cursorPrepare6.isNull(columnIndexOrThrow27) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow27)), cursorPrepare6.isNull(columnIndexOrThrow28) ? null : cursorPrepare6.getString(columnIndexOrThrow28), cursorPrepare6.isNull(columnIndexOrThrow29) ? null : cursorPrepare6.getString(columnIndexOrThrow29), cursorPrepare6.isNull(columnIndexOrThrow30) ? null : cursorPrepare6.getString(columnIndexOrThrow30), cursorPrepare6.isNull(columnIndexOrThrow31) ? null : cursorPrepare6.getString(columnIndexOrThrow31), cursorPrepare6.isNull(columnIndexOrThrow32) ? null : cursorPrepare6.getString(columnIndexOrThrow32), cursorPrepare6.isNull(columnIndexOrThrow33) ? null : cursorPrepare6.getString(columnIndexOrThrow33), cursorPrepare6.isNull(columnIndexOrThrow34) ? null : cursorPrepare6.getString(columnIndexOrThrow34), cursorPrepare6.getLong(columnIndexOrThrow35), cursorPrepare6.getLong(columnIndexOrThrow36), cursorPrepare6.isNull(columnIndexOrThrow37) ? null : Long.valueOf(cursorPrepare6.getLong(columnIndexOrThrow37)), PlayerUtils.parseLinkTarget(cursorPrepare6.getString(columnIndexOrThrow38)), cursorPrepare6.isNull(columnIndexOrThrow39) ? null : cursorPrepare6.getString(columnIndexOrThrow39), cursorPrepare6.isNull(columnIndexOrThrow40) ? null : cursorPrepare6.getString(columnIndexOrThrow40), cursorPrepare6.getLong(columnIndexOrThrow41), ((int) cursorPrepare6.getLong(columnIndexOrThrow42)) != 0, cursorPrepare6.isNull(columnIndexOrThrow43) ? null : cursorPrepare6.getString(columnIndexOrThrow43), cursorPrepare6.isNull(columnIndexOrThrow44) ? null : cursorPrepare6.getString(columnIndexOrThrow44), cursorPrepare6.isNull(columnIndexOrThrow45) ? null : cursorPrepare6.getString(columnIndexOrThrow45), cursorPrepare6.isNull(columnIndexOrThrow46) ? null : Long.valueOf(cursorPrepare6.getLong(columnIndexOrThrow46)), (int) cursorPrepare6.getLong(columnIndexOrThrow47), cursorPrepare6.isNull(columnIndexOrThrow48) ? null : Float.valueOf((float) cursorPrepare6.getDouble(columnIndexOrThrow48)), cursorPrepare6.isNull(columnIndexOrThrow49) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow49)), cursorPrepare6.isNull(columnIndexOrThrow50) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow50)), cursorPrepare6.isNull(columnIndexOrThrow51) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow51)), cursorPrepare6.isNull(columnIndexOrThrow52) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow52)), cursorPrepare6.isNull(columnIndexOrThrow53) ? null : cursorPrepare6.getString(columnIndexOrThrow53), cursorPrepare6.isNull(columnIndexOrThrow54) ? null : cursorPrepare6.getString(columnIndexOrThrow54), cursorPrepare6.isNull(columnIndexOrThrow55) ? null : cursorPrepare6.getString(columnIndexOrThrow55), cursorPrepare6.isNull(columnIndexOrThrow56) ? null : cursorPrepare6.getString(columnIndexOrThrow56), cursorPrepare6.isNull(columnIndexOrThrow57) ? null : cursorPrepare6.getString(columnIndexOrThrow57), cursorPrepare6.isNull(columnIndexOrThrow58) ? null : cursorPrepare6.getString(columnIndexOrThrow58), cursorPrepare6.isNull(columnIndexOrThrow59) ? null : Long.valueOf(cursorPrepare6.getLong(columnIndexOrThrow59)), cursorPrepare6.isNull(columnIndexOrThrow60) ? null : Float.valueOf((float) cursorPrepare6.getDouble(columnIndexOrThrow60)), cursorPrepare6.isNull(columnIndexOrThrow61) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow61)), cursorPrepare6.isNull(columnIndexOrThrow62) ? null : Long.valueOf(cursorPrepare6.getLong(columnIndexOrThrow62)), ((int) cursorPrepare6.getLong(columnIndexOrThrow63)) != 0, cursorPrepare6.isNull(columnIndexOrThrow64) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow64)), cursorPrepare6.isNull(columnIndexOrThrow65) ? null : Integer.valueOf((int) cursorPrepare6.getLong(columnIndexOrThrow65)), MediaDaoHolder.parseScrapeStatus(cursorPrepare6.getString(columnIndexOrThrow66)), cursorPrepare6.isNull(columnIndexOrThrow67) ? null : cursorPrepare6.getString(columnIndexOrThrow67), ((int) cursorPrepare6.getLong(columnIndexOrThrow68)) != 0, cursorPrepare6.isNull(columnIndexOrThrow69) ? null : cursorPrepare6.getString(columnIndexOrThrow69), cursorPrepare6.isNull(columnIndexOrThrow70) ? null : cursorPrepare6.getString(columnIndexOrThrow70)));
                        }
                        // The returned list is complete before the cursor closes.
                        return arrayList5;
                    } finally {
                        cursorPrepare6.close();
                    }
            }
        } catch (Throwable th) {
            // By this point the branch's finally block has already closed the cursor. rethrow
            // always throws, so this outer throw never runs; it is there so that the method ends
            // in a throw statement.
            throw rethrow(th);
        }
    }

    /**
     * Fixes mode at 5, which reaches the default MediaEntity branch; only sql and args are kept.
     */
    public DatabaseQuery(String str, List list, MediaDaoHolder mediaDaoHolder) {
        this.mode = 5;
        this.sql = str;
        this.args = list;
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // T is inferred at the call site and erased at run time, so the cast is unchecked and the
        // original throwable, checked or not, propagates with its type and stack trace unchanged.
        throw (T) th;
    }
}
