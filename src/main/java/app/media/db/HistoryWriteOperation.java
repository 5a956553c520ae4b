/*
 * Runs one write of a single playback history record on a database connection. A code fixed at
 * construction picks insert, update or delete. PlaybackHistoryDaoImpl builds one per call and
 * hands it to Room's suspending runner, which calls invoke with the connection. The write goes
 * through the adapter fields of the DAO passed in, read at invoke time.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.PlaybackHistory;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class HistoryWriteOperation implements Function1 {
    public final int operation;
    public final PlaybackHistoryDaoImpl dao;
    public final PlaybackHistory history;

    public HistoryWriteOperation(PlaybackHistoryDaoImpl playbackHistoryDaoImpl, PlaybackHistory playbackHistory, int i) {
        this.operation = i;
        this.dao = playbackHistoryDaoImpl;
        this.history = playbackHistory;
    }

    // 0 inserts, 1 updates, anything else deletes
    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.operation) {
            case 0:
                // The argument is the connection the runner supplies; a null one fails the check
                // before any adapter is touched.
                SQLiteConnection _connection = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                DaoInsertAdapter insertAdapter = this.dao.insertAdapter;
                insertAdapter.insert(_connection, this.history);
                return Unit.INSTANCE;
            case 1:
                SQLiteConnection _connection2 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                DaoUpdateAdapter updateAdapter = this.dao.updateAdapter;
                updateAdapter.handle(_connection2, this.history);
                return Unit.INSTANCE;
            // PlaybackHistoryDaoImpl.delete passes code 2, which lands here; any other code
            // besides 0 and 1 lands here as well.
            default:
                SQLiteConnection _connection3 = (SQLiteConnection) obj;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                this.dao.deleteAdapter.handle(_connection3, this.history);
                return Unit.INSTANCE;
        }
    }
}
