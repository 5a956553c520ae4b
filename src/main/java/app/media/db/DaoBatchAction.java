/*
 * Runs one of three write paths for a fixed list of items against a database connection, picked by
 * the operation code given at construction. Code 0 passes the whole list to the holder's primary
 * DAO insertAll, and code 1 passes it to the secondary DAO. Any other code inserts item by item
 * through the holder's upsert adapter, updating an item when its insert throws SQLException.
 * invoke always returns Unit, so callers use it only for its writes.
 */
package app.media.db;

import android.database.SQLException;

import androidx.room.b_2;

import checks.NullChecks;
import database.DatabaseConnection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class DaoBatchAction implements Function1 {
    public final MediaDaoHolder daos;
    public final List items;
    public final int operation;

    public DaoBatchAction(MediaDaoHolder mediaDaoHolder, List list, int i) {
        this.operation = i;
        this.daos = mediaDaoHolder;
        this.items = list;
    }

    @Override
    public final Object invoke(Object _connection) {
        int i = this.operation;
        List list = this.items;
        MediaDaoHolder mediaDaoHolder = this.daos;
        Object obj = _connection;
        // Only 0 and 1 are matched exactly; every other value, negative ones included, takes the
        // per-item path.
        switch (i) {
            case 0:
                DatabaseConnection _connection1 = (DatabaseConnection) obj;
                // Each branch casts first, so an argument of another type fails at the cast before
                // the null check is reached.
                NullChecks.checkNotNullParameter("_connection", _connection1);
                mediaDaoHolder.primaryDao.insertAll(_connection1, list);
                break;
            case 1:
                DatabaseConnection _connection2 = (DatabaseConnection) obj;
                NullChecks.checkNotNullParameter("_connection", _connection2);
                mediaDaoHolder.secondaryDao.insertAll(_connection2, list);
                break;
            default:
                DatabaseConnection _connection3 = (DatabaseConnection) obj;
                NullChecks.checkNotNullParameter("_connection", _connection3);
                b_2 queryTask = mediaDaoHolder.upsertAdapter;
                // This dereference makes a null adapter fail here, before any item is touched.
                queryTask.getClass();
                Iterable $this$forEach$iv = list;
                // A null list makes this path write nothing, while codes 0 and 1 pass the list on
                // unchecked.
                if ($this$forEach$iv != null) {
                    // Insert each item; on an SQL error fall back to updating it.
                    for (Object element$iv : $this$forEach$iv) {
                        Object _item = element$iv;
                        // Only SQLException leads to the update; any other exception escapes the
                        // loop and skips the remaining items.
                        try {
                            ((MediaEntityInsertAdapter) queryTask.i).insert(_connection3, _item);
                        } catch (SQLException _ex) {
                            b_2.t(_ex);
                            ((MediaUpdateAdapter) queryTask.z).update(_connection3, _item);
                        }
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
