/*
 * Records a failed send for one progress_outbox entry by writing its new attempt count and next
 * retry time, matched by user and local content key. The constructor takes (attempts, nextRetryAt,
 * userId, contentKeyLocal), and invoke binds these values in the order of the UPDATE's
 * placeholders on the connection it is given.
 */
package app.media.db;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class OutboxRetryUpdate implements kotlin.jvm.functions.Function1 {
    public final int $attempts;
    public final long $nextRetryAt;
    public final long $userId;
    public final String $contentKeyLocal;

    public OutboxRetryUpdate(int i, long j, long j2, String str) {
        this.$attempts = i;
        this.$nextRetryAt = j;
        this.$userId = j2;
        this.$contentKeyLocal = str;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            int i = this.$attempts;
            long j = this.$nextRetryAt;
            long j2 = this.$userId;
            String str = this.$contentKeyLocal;
            androidx.sqlite.SQLiteConnection _connection2 = (androidx.sqlite.SQLiteConnection) _connection;
            Intrinsics.checkNotNullParameter(_connection2, "_connection");
            // Unlike OutboxActionRunner's delete, this statement does not match on localSeq, so
            // every entry for that user and key gets the same values.
            androidx.sqlite.SQLiteStatement prepare = _connection2.prepare("UPDATE progress_outbox SET attempts = ?, nextRetryAt = ? WHERE userId = ? AND contentKeyLocal = ?");
            try {
                prepare.bindLong(1, i);
                prepare.bindLong(2, j);
                prepare.bindLong(3, j2);
                prepare.bindText(4, str);
                prepare.step();
                // Returns the fixed Unit.INSTANCE value, not a row count.
                return Unit.INSTANCE;
            } finally {
                prepare.close();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
