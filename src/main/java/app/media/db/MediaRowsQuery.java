/*
 * Reads one page of visible media rows for a source and scope that were scanned at or after a
 * cutoff, paging by rowid. The constructor captures the filter and page values. invoke runs the
 * prepared SELECT on the connection it receives, maps each row to a ScrapeStatsRow and returns the
 * list in rowid order. The next page is reached by passing the last rowid returned as lastRowId.
 */
package app.media.db;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRowsQuery implements kotlin.jvm.functions.Function1 {
    public final String $sourceId;
    public final String $scopeId;
    public final long $lastScanned;
    public final long $lastRowId;
    public final int $batchLimit;

    /**
     * The parameter order differs from the field order: i is the batch limit, j the lastScanned
     * cutoff, j2 the rowid to read after, str the source id and str2 the scope id.
     */
    public MediaRowsQuery(int i, long j, long j2, String str, String str2) {
        this.$sourceId = str;
        this.$scopeId = str2;
        this.$lastScanned = j;
        this.$lastRowId = j2;
        this.$batchLimit = i;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            androidx.sqlite.SQLiteConnection _connection2 = (androidx.sqlite.SQLiteConnection) _connection;
          String sourceId = this.$sourceId;
          String scopeId = this.$scopeId;
          long lastScanned = this.$lastScanned;
          long lastRowId = this.$lastRowId;
          int batchLimit = this.$batchLimit;
            Intrinsics.checkNotNullParameter(_connection2, "_connection");
            // rowid > ? together with ORDER BY rowid starts each page strictly after the given
            // rowid. With lastRowId 0 and batchLimit 500, the first page holds up to 500 rows with
            // the lowest rowids, and passing the last of those continues with no repeats. isHidden
            // = 0 leaves hidden rows out.
            androidx.sqlite.SQLiteStatement prepare = _connection2.prepare("\n        SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media\n        WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned >= ? AND rowid > ?\n        ORDER BY rowid LIMIT ?\n    ");
            try {
                prepare.bindText(1, sourceId);
                prepare.bindText(2, scopeId);
                prepare.bindLong(3, lastScanned);
                prepare.bindLong(4, lastRowId);
                prepare.bindLong(5, batchLimit);
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    // Column 2, remoteUrl, is the only column checked for NULL and may come back
                    // null; every other column is read as a non-null value.
                    arrayList.add(new ScrapeStatsRow(prepare.getLong(0), prepare.getText(1), prepare.isNull(2) ? null : prepare.getText(2), prepare.getText(3), prepare.getLong(4), prepare.getText(5)));
                }
                return arrayList;
            } finally {
                // Closing in finally releases the statement whether the mapping finishes or
                // throws.
                prepare.close();
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so this throw never runs; it only lets the compiler see
            // that the branch ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
