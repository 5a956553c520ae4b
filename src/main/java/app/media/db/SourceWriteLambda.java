/*
 * Runs a single write of one MediaSourceEntity through its owning MediaSourceDaoImpl on the
 * connection passed to invoke. caseIndex 0 passes the entity to updateAdapter.handle, and any
 * other index passes it to insertAdapter.insert. Both paths check that the connection is non-null
 * and return Unit.INSTANCE.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SourceWriteLambda implements kotlin.jvm.functions.Function1 {
    public final int caseIndex;
    public final MediaSourceEntity entity;
    public final MediaSourceDaoImpl owner;

    public SourceWriteLambda(MediaSourceDaoImpl owner, MediaSourceEntity entityParam, int index) {
        this.caseIndex = index;
        this.owner = owner;
        this.entity = entityParam;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.caseIndex;
        // The cast comes before the switch, so an argument of another type fails the same way for
        // update and insert.
        androidx.sqlite.SQLiteConnection _connection = (androidx.sqlite.SQLiteConnection) obj;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                this.owner.updateAdapter.handle(_connection, this.entity);
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                this.owner.insertAdapter.insert(_connection, this.entity);
                return Unit.INSTANCE;
        }
    }
}
