/*
 * Runs a caller-supplied SQL statement whose placeholders are two strings, then a variable-length
 * string list, then one long, and returns the changed-row count. The SQL text and listSize must
 * agree with the list, because the statement needs listSize + 3 placeholders.
 */
package app.media.db;

import java.util.Iterator;
import java.util.List;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import kotlin.jvm.functions.Function1;
import androidx.room.util.SQLiteConnectionUtil;
import kotlin.jvm.internal.Intrinsics;

public final class MediaIdsStatementOperation implements Function1 {
    public final String sql;
    public final String firstValue;
    public final String secondValue;
    public final List listValues;
    public final int listSize;
    public final long lastValue;

    public MediaIdsStatementOperation(int i, long j, String str, String str2, String str3, List list) {
        this.sql = str;
        this.firstValue = str2;
        this.secondValue = str3;
        this.listValues = list;
        this.listSize = i;
        this.lastValue = j;
    }

    @Override // app.functions.Function1
    public final Object invoke(Object obj) {
        String str = this.firstValue;
        String str2 = this.secondValue;
        List list = this.listValues;
        int i = this.listSize;
        long j = this.lastValue;
        SQLiteConnection _connection = (SQLiteConnection) obj;
        Intrinsics.checkNotNullParameter(_connection, "_connection");
        SQLiteStatement _stmt = _connection.prepare(this.sql);
        try {
            _stmt.bindText(1, str);
            _stmt.bindText(2, str2);
            // list values take the placeholders from index 3 on
            Iterator it = list.iterator();
            int i2 = 3;
            while (it.hasNext()) {
                // Elements are cast to String, so a list holding anything else fails here with a
                // ClassCastException.
                _stmt.bindText(i2, (String) it.next());
                i2++;
            }
            // The long is placed after the list using listSize, not the iterated count. With a
            // two-element list, the list fills ?3 and ?4 and this value goes to ?5.
            _stmt.bindLong(i + 3, j);
            _stmt.step();
            return SQLiteConnectionUtil.getTotalChangedRows(_connection);
        } finally {
            _stmt.close();
        }
    }
}
