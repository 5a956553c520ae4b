/*
 * Writes one set of rating values and a sync timestamp to every media row matching a local path
 * and source id, and returns Unit rather than a row count. Each rating is optional. A null field
 * binds SQL NULL and so clears whatever that column held, instead of leaving it unchanged.
 */
package app.media.db;

import kotlin.Unit;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MediaRatingsUpdateOperation implements Function1 {
    public final Float imdbRating;
    public final Integer metacriticScore;
    public final Integer rtTomatometer;
    public final Integer rtAudienceScore;
    public final long omdbSyncDate;
    public final String localPath;
    public final String sourceId;

    public MediaRatingsUpdateOperation(Float f, Integer num, Integer num2, Integer num3, long j, String str, String str2) {
        this.imdbRating = f;
        this.metacriticScore = num;
        this.rtTomatometer = num2;
        this.rtAudienceScore = num3;
        this.omdbSyncDate = j;
        this.localPath = str;
        this.sourceId = str2;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        long j = this.omdbSyncDate;
        String str = this.localPath;
        String str2 = this.sourceId;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare("\n        UPDATE media \n        SET imdbRating = ?,\n            metacriticScore = ?,\n            rtTomatometer = ?,\n            rtAudienceScore = ?,\n            omdbSyncDate = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
        try {
            // Float ratings bind as a floating value and integer scores widen to long;
            // placeholders 1 to 4 must follow the order of the SET clause.
            Float f = this.imdbRating;
            if (f == null) {
                _stmt.bindNull(1);
            } else {
                _stmt.bindFloat(1, f.floatValue());
            }
            Integer num = this.metacriticScore;
            if (num == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindLong(2, num.intValue());
            }
            Integer num2 = this.rtTomatometer;
            if (num2 == null) {
                _stmt.bindNull(3);
            } else {
                _stmt.bindLong(3, num2.intValue());
            }
            Integer num3 = this.rtAudienceScore;
            if (num3 == null) {
                _stmt.bindNull(4);
            } else {
                _stmt.bindLong(4, num3.intValue());
            }
            // The sync date is always written, so even an update where every rating is null marks
            // the row with this date.
            _stmt.bindLong(5, j);
            _stmt.bindText(6, str);
            _stmt.bindText(7, str2);
            _stmt.step();
        } catch (Throwable th) {
            _stmt.close();
            throw th;
        }
        _stmt.close();
        return Unit.INSTANCE;
    }
}
