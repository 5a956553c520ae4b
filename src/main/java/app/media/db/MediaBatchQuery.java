/*
 * Reads one page of rows for a source from the media table, paging on rowid. Each branch binds
 * sourceId, lastRowId and limit to fixed SQL and returns at most limit rows with a rowid above
 * lastRowId, in ascending rowid order, skipping rows whose isHidden is not 0. Mode 0 builds
 * ScrapeRecoveryRow objects that include poster and credit columns, mode 1 builds ScrapeStatsRow
 * objects for every such row, and any other mode keeps only rows whose scrapeStatus is PENDING.
 */
package app.media.db;

import database.DatabaseConnection;
import database.DatabaseCursor;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MediaBatchQuery implements uj.l_2 {
    public final int mode;
    public final String sourceId;
    /**
     * Exclusive lower bound on rowid: to read the next page, pass the largest rowid from the
     * previous page. For example, with limit 100, a page ending at rowid 250 is followed by a call
     * with lastRowId 250.
     */
    public final long lastRowId;
    /**
     * Bound as the SQL LIMIT, which caps the rows per page.
     */
    public final int limit;

    /**
     * The argument order differs from the field order: limit, mode, lastRowId, sourceId.
     */
    public MediaBatchQuery(int i, int i2, long j, String str) {
        this.mode = i2;
        this.sourceId = str;
        this.lastRowId = j;
        this.limit = i;
    }

    /**
     * obj must be a DatabaseConnection. Each branch closes its cursor in a finally block, and any
     * failure leaves through rethrow unchanged.
     */
    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    String str = this.sourceId;
                    long j = this.lastRowId;
                    int i = this.limit;
                    DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection, "_connection");
                    // rowid is selected as column 0, so each row carries the key needed to request
                    // the next page.
                    DatabaseCursor cursorPrepare = databaseConnection.prepare("\n        SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus, lastScrapeDate, posterPath, actorsJson, directorsJson\n        FROM media\n        WHERE sourceId = ? AND isHidden = 0 AND rowid > ?\n        ORDER BY rowid LIMIT ?\n    ");
                    try {
                        cursorPrepare.bindText(1, str);
                        cursorPrepare.bindLong(2, j);
                        cursorPrepare.bindLong(3, i);
                        ArrayList arrayList = new ArrayList();
                        while (cursorPrepare.moveToNext()) {
                            long j2 = cursorPrepare.getLong(0);
                            String string = cursorPrepare.getString(1);
                            // Columns are read by SELECT position: remoteUrl, lastScrapeDate,
                            // posterPath, actorsJson and directorsJson may be null, while
                            // localPath, mediaType, fileSize and scrapeStatus are read without a
                            // check.
                            arrayList.add(new ScrapeRecoveryRow(j2, string, cursorPrepare.isNull(2) ? null : cursorPrepare.getString(2), cursorPrepare.getString(3), cursorPrepare.getLong(4), cursorPrepare.getString(5), cursorPrepare.isNull(6) ? null : Long.valueOf(cursorPrepare.getLong(6)), cursorPrepare.isNull(7) ? null : cursorPrepare.getString(7), cursorPrepare.isNull(8) ? null : cursorPrepare.getString(8), cursorPrepare.isNull(9) ? null : cursorPrepare.getString(9)));
                        }
                        return arrayList;
                    } finally {
                        cursorPrepare.close();
                    }
                case 1:
                    String str2 = this.sourceId;
                    long j3 = this.lastRowId;
                    int i2 = this.limit;
                    DatabaseConnection databaseConnection2 = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection2, "_connection");
                    // Same paging as mode 0, but only the first six columns are selected.
                    DatabaseCursor cursorPrepare2 = databaseConnection2.prepare("\n        SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media\n        WHERE sourceId = ? AND isHidden = 0 AND rowid > ?\n        ORDER BY rowid LIMIT ?\n    ");
                    try {
                        cursorPrepare2.bindText(1, str2);
                        cursorPrepare2.bindLong(2, j3);
                        cursorPrepare2.bindLong(3, i2);
                        ArrayList arrayList2 = new ArrayList();
                        while (cursorPrepare2.moveToNext()) {
                            arrayList2.add(new ScrapeStatsRow(cursorPrepare2.getLong(0), cursorPrepare2.getString(1), cursorPrepare2.isNull(2) ? null : cursorPrepare2.getString(2), cursorPrepare2.getString(3), cursorPrepare2.getLong(4), cursorPrepare2.getString(5)));
                        }
                        return arrayList2;
                    } finally {
                        cursorPrepare2.close();
                    }
                default:
                    String str3 = this.sourceId;
                    long j4 = this.lastRowId;
                    int i3 = this.limit;
                    DatabaseConnection databaseConnection3 = (DatabaseConnection) obj;
                    Intrinsics.checkNotNullParameter(databaseConnection3, "_connection");
                    // Adds scrapeStatus = 'PENDING'. Because paging is by rowid rather than by
                    // offset, rows that leave the PENDING state between calls do not shift later
                    // pages.
                    DatabaseCursor cursorPrepare3 = databaseConnection3.prepare("\n        SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media\n        WHERE sourceId = ? AND scrapeStatus = 'PENDING' AND isHidden = 0 AND rowid > ?\n        ORDER BY rowid LIMIT ?\n    ");
                    try {
                        cursorPrepare3.bindText(1, str3);
                        cursorPrepare3.bindLong(2, j4);
                        cursorPrepare3.bindLong(3, i3);
                        ArrayList arrayList3 = new ArrayList();
                        while (cursorPrepare3.moveToNext()) {
                            arrayList3.add(new ScrapeStatsRow(cursorPrepare3.getLong(0), cursorPrepare3.getString(1), cursorPrepare3.isNull(2) ? null : cursorPrepare3.getString(2), cursorPrepare3.getString(3), cursorPrepare3.getLong(4), cursorPrepare3.getString(5)));
                        }
                        return arrayList3;
                    } finally {
                        cursorPrepare3.close();
                    }
            }
        } catch (Throwable th) {
            // The cursor is already closed here; rethrow always throws, so this throw is never
            // reached.
            throw rethrow(th);
        }
    }

    // Rethrows any throwable unchanged without declaring checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        // The unchecked cast under erasure lets a checked throwable leave invoke without a throws
        // clause.
        throw (T) th;
    }
}
