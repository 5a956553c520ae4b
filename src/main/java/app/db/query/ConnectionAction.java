/*
 * Runs one write of a MediaSourceEntity on a connection for MediaSourceDaoImpl. Kind 0 hands the
 * source to the owner's updateAdapter through L, and every other kind hands it to insertionAdapter
 * through B. Both branches return Unit.
 */
package app.db.query;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ConnectionAction implements tj.l_2 {
    public final MediaSourceDaoImpl owner;
    public final MediaSourceEntity source;
    public final int kind;

    public ConnectionAction(final MediaSourceDaoImpl owner, final MediaSourceEntity source, final int kind) {
        this.kind = kind;
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object invoke(final Object value) {
        final int prevKind = this.kind;
        // The cast runs before the null check, so a non-null value of another type throws
        // ClassCastException without reaching the check.
        final var _connection = (p6.b_2) value;
        switch (prevKind) {
            case 0:
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                this.owner.updateAdapter.L(_connection, this.source);
                break;
            default:
                Intrinsics.checkNotNullParameter(_connection, "_connection");
                this.owner.insertionAdapter.B(_connection, this.source);
                break;
        }
        return Unit.INSTANCE;
    }
}
