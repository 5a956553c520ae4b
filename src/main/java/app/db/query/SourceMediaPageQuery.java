/*
 * Reads one page of a source's visible media rows as ScrapeStatsRow objects, ordered by rowid.
 * Paging is keyset based: the caller passes the last rowid it saw as afterRowId. With afterRowId 0
 * and limit 3, the first call might return rowids 4, 9 and 12, and the next call then passes 12. A
 * page shorter than limit, or an empty list, means no further rows matched at that moment.
 */
package app.db.query;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SourceMediaPageQuery implements tj.l_2 {
    public final String sourceId;
    public final long afterRowId;
    public final int limit;

    /**
     * The constructor takes afterRowId first, unlike the field order, so callers must pass the
     * arguments in this order.
     */
    public SourceMediaPageQuery(long afterRowId, String sourceId, int limit) {
        this.sourceId = sourceId;
        this.afterRowId = afterRowId;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            String sourceId = this.sourceId;
            long afterRowId = this.afterRowId;
            int limit = this.limit;
            p6.b_2 connection = (p6.b_2) arg;
            Intrinsics.checkNotNullParameter(connection, "_connection");
            p6.d_2 statement = connection.b1("\n        SELECT rowid, localPath, remoteUrl, mediaType, fileSize, scrapeStatus FROM media\n        WHERE sourceId = ? AND isHidden = 0 AND rowid > ?\n        ORDER BY rowid LIMIT ?\n    ");
            try {
                statement.X(1, sourceId);
                statement.h(2, afterRowId);
                statement.h(3, limit);
                ArrayList arrayList = new ArrayList();
                while (statement.W0()) {
                    // Columns are read by position, 0 to 5, matching the SELECT list; only
                    // remoteUrl is checked for NULL.
                    long rowId = statement.getLong(0);
                    String localPath = statement.w0(1);
                    String remoteUrl = statement.isNull(2) ? null : statement.w0(2);
                    String mediaType = statement.w0(3);
                    long fileSize = statement.getLong(4);
                    String scrapeStatus = statement.w0(5);
                    arrayList.add(new ScrapeStatsRow(rowId, localPath, remoteUrl, mediaType, fileSize, scrapeStatus));
                }
                return arrayList;
            } finally {
                statement.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the statement without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
