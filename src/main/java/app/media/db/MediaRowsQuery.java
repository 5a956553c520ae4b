package app.media.db;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Reads one page of visible media rows seen in the current scan, using keyset paging on rowid.
 */
public final class MediaRowsQuery implements uj.l_2 {
    public final String $sourceId;
    public final String $scopeId;
    public final long $lastScanned;
    public final long $lastRowId;
    public final int $batchLimit;

    /**
     * Argument order is (limit, lastScanned, lastRowId, sourceId, scopeId). The two longs can be
     * swapped without a compile error.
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
            p6.b_2 _connection2 = (p6.b_2) _connection;
          String sourceId = this.$sourceId;
          String scopeId = this.$scopeId;
          long lastScanned = this.$lastScanned;
          long lastRowId = this.$lastRowId;
          int batchLimit = this.$batchLimit;
            Intrinsics.checkNotNullParameter(_connection2, "_connection");
            // Pass the last rowid of the previous page to get the next page. 0 starts at the first
            // automatically assigned rowid, since those are positive. lastScanned >= stamp is the
            // complement of the miss-count filter.
            p6.d_2 prepare = _connection2.a1("\n        SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media\n        WHERE sourceId = ? AND scopeId = ? AND isHidden = 0 AND lastScanned >= ? AND rowid > ?\n        ORDER BY rowid LIMIT ?\n    ");
            try {
                prepare.N(1, sourceId);
                prepare.N(2, scopeId);
                prepare.h(3, lastScanned);
                prepare.h(4, lastRowId);
                prepare.h(5, batchLimit);
                ArrayList arrayList = new ArrayList();
                while (prepare.U0()) {
                    // Columns are read by position, in SELECT order. Only remoteUrl may be NULL.
                    arrayList.add(new ScrapeStatsRow(prepare.getLong(0), prepare.v0(1), prepare.isNull(2) ? null : prepare.v0(2), prepare.v0(3), prepare.getLong(4), prepare.v0(5)));
                }
                return arrayList;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
