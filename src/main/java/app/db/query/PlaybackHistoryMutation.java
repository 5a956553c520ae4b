/*
 * Runs one insert, update or delete of a PlaybackHistory row on the Connection it is invoked with.
 * The operation code picks which adapter of the owning HistoryDaoImpl to use.
 */
package app.db.query;

import app.sqlite.Connection;
import com.garretec.tv.data.database.entity.PlaybackHistory;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybackHistoryMutation implements Function1 {

    // 0 inserts, 1 updates, any other value deletes.
    public final int operation;

    public final HistoryDaoImpl dao;

    public final PlaybackHistory history;

    public PlaybackHistoryMutation(final HistoryDaoImpl dao, final PlaybackHistory history, final int operation) {
        this.operation = operation;
        this.dao = dao;
        this.history = history;
    }

    @Override
    public final Object invoke(final Object it) {
        // HistoryDaoImpl passes 0 from insert, 1 from update and 2 from delete. Because delete is
        // the default branch, any other code also deletes. Insert calls B on its adapter, while
        // update and delete call L.
        switch (this.operation) {
            default: {
                this.dao.deleteAdapter.L((Connection)it, this.history);
                return Unit.INSTANCE;
            }
            case 1: {
                this.dao.updateAdapter.L((Connection)it, this.history);
                return Unit.INSTANCE;
            }
            case 0: {
                this.dao.insertAdapter.B((Connection)it, this.history);
                return Unit.INSTANCE;
            }
        }
    }
}
