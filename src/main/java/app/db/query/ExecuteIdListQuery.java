/*
 * Runs one parameterized SQL statement on the Connection passed as the function argument. It binds
 * two text values, then a variable-length list of id strings, then a timestamp, steps the
 * statement once and closes it. The SQL must have a matching number of placeholders: two, then one
 * per id, then one for the timestamp.
 */
package app.db.query;

import app.sqlite.Connection;
import app.sqlite.SqlStatement;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.functions.Function1;

public final class ExecuteIdListQuery implements Function1 {

    public final String sql;

    public final String first;

    public final String second;

    public final List ids;

    public final int idCount;

    public final long timestamp;

    public ExecuteIdListQuery(final int idCount, final long timestamp, final String sql, final String first, final String second, final List ids) {
        this.sql = sql;
        this.first = first;
        this.second = second;
        this.ids = ids;
        this.idCount = idCount;
        this.timestamp = timestamp;
    }

    @Override
    public final Object invoke(final Object it) {
        final String first = this.first;
        final String second = this.second;
        final List ids = this.ids;
        final int idCount = this.idCount;
        final long timestamp = this.timestamp;
        final Connection connection = (Connection) it;
        final SqlStatement prepare = connection.prepare(this.sql);
        try {
            prepare.bindText(1, first);
            prepare.bindText(2, second);
            final Iterator<String> iterator = ids.iterator();
            // The ids fill the placeholders that follow the two fixed text arguments.
            int n = 3;
            while (iterator.hasNext()) {
                prepare.bindText(n, iterator.next());
                ++n;
            }
            // The timestamp index comes from idCount, not from the loop counter, so idCount must
            // equal the number of ids. With two ids, they take slots 3 and 4 and the timestamp
            // takes slot 5.
            prepare.bindLong(idCount + 3, timestamp);
            prepare.step();
            return androidx.work.impl.a0_2.D(connection);
        }
        finally {
            // Closing in finally releases the statement even when a bind or the step throws.
            prepare.close();
        }
    }
}
