/*
 * One function object serves two unrelated jobs, chosen by $stage, which is fixed by the
 * constructor used. The four-argument scan constructor selects stage 0, which runs an UPDATE on
 * the media table. That UPDATE sets lastScanned and remoteLastModified for the single row matching
 * a localPath and sourceId pair. The brush constructor selects stage 1, which treats the argument
 * as a draw scope and passes it the stored brush, top-left, size and draw style. The two long
 * fields and the two Object fields are reused by both stages.
 */
package app.media.db;

import database.DatabaseConnection;
import database.DatabaseCursor;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
public final class MediaScanUpdate implements Function1 {
    /**
     * 0 selects the database update and any other value the drawing path.
     */
    public final int $stage;
    public final long lastScanned;
    public final long lastRemoteModified;
    public final Object path;
    public final Object sourceId;

    public MediaScanUpdate(long lastScanned, long remoteLastModified, String localPath, String sourceId) {
        this.$stage = 0;
        this.lastScanned = lastScanned;
        this.lastRemoteModified = remoteLastModified;
        this.path = localPath;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$stage) {
            case 0:
                // The argument must be a database connection here; a null one fails the Kotlin
                // null-check named _connection.
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                Intrinsics.checkNotNullParameter(databaseConnection, "_connection");
                String localPath = (String) this.path;
                String source = (String) this.sourceId;
                // The placeholders bind in order: 1 scan time, 2 remote modified time, 3 local
                // path and 4 source id.
                DatabaseCursor databaseCursorPrepare = databaseConnection.prepare("\n        UPDATE media \n        SET lastScanned = ?, remoteLastModified = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                try {
                    long scannedAt = this.lastScanned;
                    long remoteModified = this.lastRemoteModified;
                    databaseCursorPrepare.bindLong(1, scannedAt);
                    databaseCursorPrepare.bindLong(2, remoteModified);
                    databaseCursorPrepare.bindText(3, localPath);
                    databaseCursorPrepare.bindText(4, source);
                    // A single step runs the UPDATE, and its return value is ignored.
                    databaseCursorPrepare.moveToNext();
                    break;
                } finally {
                    // The statement is closed whether binding and stepping succeed or throw.
                    databaseCursorPrepare.close();
                }
            default:
                // The argument is taken as the draw scope; path supplies the brush and sourceId
                // the draw style.
                a2.d_2 drawScope = (a2.d_2) obj;
                drawScope.x1();
                // lastScanned and lastRemoteModified are passed on as the top-left and size given
                // to the second constructor.
                a2.g_2.g0(drawScope, (y1.q_2) this.path, this.lastScanned, this.lastRemoteModified, 0.0f, (a2.f_2) this.sourceId, 104);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * Stores topLeft in lastScanned and size in lastRemoteModified, so the two stages share those
     * fields.
     */
    public MediaScanUpdate(y1.b1_2 brush, long topLeft, long size, a2.f_2 drawStyle) {
        this.$stage = 1;
        this.path = brush;
        this.lastScanned = topLeft;
        this.lastRemoteModified = size;
        this.sourceId = drawStyle;
    }
}
