/*
 * Serves two unrelated callbacks chosen by which constructor built the object: one runs an UPDATE
 * that stamps lastScanned and remoteLastModified on the media row matching a localPath and
 * sourceId, and the other draws content in a draw scope and then an overlay. The same four fields
 * carry the values for both, so their meaning depends on mode.
 */
package app.db.query;

import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.graphics.drawscope.DrawStyle;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MediaScanUpdate implements Function1 {
    public final int mode;
    public final long lastScanned;
    public final long remoteLastModified;
    /**
     * Typed Object because mode 1 stores a brush here and a draw style in sourceId; each branch
     * casts back to the type its constructor stored.
     */
    public final Object localPath;
    public final Object sourceId;

    public MediaScanUpdate(long lastScanned, long remoteLastModified, String localPath, String sourceId) {
        this.mode = 0;
        this.lastScanned = lastScanned;
        this.remoteLastModified = remoteLastModified;
        this.localPath = localPath;
        this.sourceId = sourceId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                // If no row has both the given localPath and sourceId, the UPDATE changes nothing
                // and raises no error.
                SQLiteStatement statement = ((SQLiteConnection) obj).prepare("\n        UPDATE media \n        SET lastScanned = ?, remoteLastModified = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                try {
                    statement.bindLong(1, (long) this.lastScanned);
                    statement.bindLong(2, (long) this.remoteLastModified);
                    statement.bindText(3, (String) this.localPath);
                    statement.bindText(4, (String) this.sourceId);
                    statement.step();
                    return Unit.INSTANCE;
                } finally {
                    statement.close();
                }
            default:
                // Draws the content first, then a rectangle with the stored brush and style over it.
                ContentDrawScope drawScope = (ContentDrawScope) obj;
                // Content is drawn first so the overlay from the next call lands on top of it.
                drawScope.drawContent();
                a2.g_2.f0(drawScope, (Brush) this.localPath, this.lastScanned, this.remoteLastModified, 0.0f, (DrawStyle) this.sourceId, 104);
                return Unit.INSTANCE;
        }
    }

    /**
     * Maps topLeft and size onto the two long fields and the brush and style onto the Object
     * fields, then sets mode 1 so invoke takes the draw branch.
     */
    public MediaScanUpdate(y1.b1_2 brush, long topLeft, long size, DrawStyle style) {
        this.mode = 1;
        this.localPath = brush;
        this.lastScanned = topLeft;
        this.remoteLastModified = size;
        this.sourceId = style;
    }
}
