/*
 * Writes one MediaEntity on the connection it is given, using the adapters of a MediaDaoHolder,
 * and picks the path by kind. Kind 0 passes the entity straight to the holder's updateAdapter. Any
 * other kind goes through the holder's upsertAdapter: the MediaEntityInsertAdapter call runs
 * first, and the MediaUpdateAdapter call runs when that throws SQLException. Both paths return
 * Unit.INSTANCE.
 */
package app.media.db;

import android.database.SQLException;
import com.garretec.tv.data.database.entity.MediaEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class MediaEntityWriter implements uj.l_2 {
    public final int kind;
    public final MediaDaoHolder holder;
    public final MediaEntity entity;

    public MediaEntityWriter(MediaDaoHolder holder, MediaEntity entity, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object _connection) {
        int i = this.kind;
        MediaEntity mediaEntity = this.entity;
        MediaDaoHolder mediaDaoHolder = this.holder;
        // Every kind other than 0 falls into the default branch, so only 0 selects the update-only
        // path.
        switch (i) {
            case 0:
                p6.b_2 _connection2 = (p6.b_2) _connection;
                Intrinsics.checkNotNullParameter(_connection2, "_connection");
                mediaDaoHolder.updateAdapter.E(_connection2, mediaEntity);
                return Unit.INSTANCE;
            default:
                p6.b_2 _connection3 = (p6.b_2) _connection;
                Intrinsics.checkNotNullParameter(_connection3, "_connection");
                androidx.room.b_2 upsertAdapter = mediaDaoHolder.upsertAdapter;
                // getClass() throws NullPointerException when upsertAdapter is null, so that
                // failure happens before any write is attempted.
                upsertAdapter.getClass();
                try {
                    ((MediaEntityInsertAdapter) upsertAdapter.i).A(_connection3, mediaEntity);
                } catch (SQLException e) {
                    // Falls back to an update when the insert fails
                    androidx.room.b_2.t(e);
                    ((MediaUpdateAdapter) upsertAdapter.z).E(_connection3, mediaEntity);
                }
                return Unit.INSTANCE;
        }
    }
}
