/*
 * Hands a caller-supplied sql string to the connection's b1 and fills the statement's positions in
 * a fixed order before calling W0. primaryId goes to position 1, timestamp to 2 and secondaryId to
 * 3, then each element of ids goes to the positions from 4 upward. The mode field picks between
 * two paths that differ only in what invoke returns after W0 has run. On both paths the statement
 * is closed in a finally block, and any throwable leaves through sneakyThrow unchanged.
 */
package app.db.query;

import app.sqlite.b_2;
import app.sqlite.d_2;
import zi.y0_2;

import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteByIdsQuery implements tj.l_2 {
    // 0 returns Unit, any other value returns the changed row count
    public final int mode;
    public final String sql;
    public final String primaryId;
    public final long timestamp;
    public final String secondaryId;
    /**
     * Elements are treated as Strings as the iterator yields them. An empty list leaves only
     * positions 1 to 3 filled.
     */
    public final List ids;

    public DeleteByIdsQuery(int mode, long timestamp, String sql, String primaryId, String secondaryId, List ids) {
        this.mode = mode;
        this.sql = sql;
        this.primaryId = primaryId;
        this.timestamp = timestamp;
        this.secondaryId = secondaryId;
        this.ids = ids;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            if (this.mode == 0) {
                String primaryId = this.primaryId;
                long timestamp = this.timestamp;
                String secondaryId = this.secondaryId;
                List ids = this.ids;
                b_2 connection = (b_2) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                d_2 _stmt = connection.b1(this.sql);
                try {
                    _stmt.X(1, primaryId);
                    _stmt.h(2, timestamp);
                    _stmt.X(3, secondaryId);
                    Iterator<String> it = ids.iterator();
                    // Starts at 4 because the three fixed values use positions 1 to 3. With ids
                    // ["a", "b"], "a" goes to 4 and "b" to 5, so the last position is 3 +
                    // ids.size().
                    int _argIndex = 4;
                    while (it.hasNext()) {
                        _stmt.X(_argIndex, it.next());
                        _argIndex += 1;
                    }
                    _stmt.W0();
                } finally {
                    // Closing in finally releases the statement even when X or W0 throws.
                    _stmt.close();
                }
                return y0_2.a;
            } else {
                String primaryId = this.primaryId;
                long timestamp = this.timestamp;
                String secondaryId = this.secondaryId;
                List ids = this.ids;
                b_2 connection = (b_2) _connection;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                d_2 _stmt = connection.b1(this.sql);
                try {
                    _stmt.X(1, primaryId);
                    _stmt.h(2, timestamp);
                    _stmt.X(3, secondaryId);
                    Iterator<String> it = ids.iterator();
                    int _argIndex = 4;
                    while (it.hasNext()) {
                        _stmt.X(_argIndex, it.next());
                        _argIndex += 1;
                    }
                    _stmt.W0();
                    // D(connection) is read after W0 and before the finally block closes the
                    // statement, and its int is boxed as the result.
                    return Integer.valueOf(androidx.work.impl.a0_2.D(connection));
                } finally {
                    _stmt.close();
                }
            }
        } catch (Throwable throwable) {
            // Checked exceptions from the calls above propagate as the original object, not
            // wrapped, because sneakyThrow throws what it is given.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
