/*
 * Replaces either the poster path or the backdrop path of one non-hidden media row, but only while
 * that column still holds an expected value, and returns how many rows changed. isPoster picks the
 * column: with true, the statement sets posterPath and leaves backdropPath as it was, and with
 * false it does the reverse. The same flag picks which column the final WHERE test compares with
 * expectedPath.
 */
package app.media.db;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.internal.Intrinsics;

public final class MediaArtworkUpdateOperation implements Function1 {
    public final boolean isPoster;
    public final String newPath;
    public final String localPath;
    public final String sourceId;
    public final int tmdbId;
    public final String expectedPath;

    public MediaArtworkUpdateOperation(boolean z, String str, String str2, String str3, int i, String str4) {
        this.isPoster = z;
        this.newPath = str;
        this.localPath = str2;
        this.sourceId = str3;
        this.tmdbId = i;
        this.expectedPath = str4;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        // The flag goes in as the number 1 or 0 and is bound to all three CASE placeholders, where
        // SQLite reads nonzero as true.
        int i = this.isPoster ? 1 : 0;
        String str = this.newPath;
        String str2 = this.localPath;
        String str3 = this.sourceId;
        int i2 = this.tmdbId;
        String str4 = this.expectedPath;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare("\n        UPDATE media SET\n            posterPath = CASE WHEN ? THEN ? ELSE posterPath END,\n            backdropPath = CASE WHEN ? THEN backdropPath ELSE ? END\n        WHERE localPath = ? AND sourceId = ? AND tmdbId = ? AND isHidden = 0\n            AND CASE WHEN ? THEN posterPath ELSE backdropPath END = ?\n    ");
        try {
            _stmt.bindLong(1, i);
            _stmt.bindText(2, str);
            _stmt.bindLong(3, i);
            _stmt.bindText(4, str);
            _stmt.bindText(5, str2);
            _stmt.bindText(6, str3);
            _stmt.bindLong(7, i2);
            _stmt.bindLong(8, i);
            _stmt.bindText(9, str4);
            _stmt.step();
            // Returns the changed-row count, so 0 means no row matched, for instance because the
            // compared column no longer equals expectedPath or the row is hidden.
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
