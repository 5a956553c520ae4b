/*
 * Loads the progress_outbox entries for one user that are due, oldest event first, up to a limit.
 * invoke runs the SELECT on the given connection, finds each column's index by name and builds one
 * ProgressOutboxEntity per row into a list. An entry whose nextRetryAt was moved forward by
 * OutboxRetryUpdate stays out until nowMs reaches it, and an entry removed by OutboxActionRunner's
 * delete no longer appears.
 */
package app.media.db;

import com.garretec.tv.data.database.entity.ProgressOutboxEntity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressOutboxQuery implements kotlin.jvm.functions.Function1 {
    public final long $userId;
    public final long $nowMs;
    public final int $limit;

    /**
     * The arguments arrive as (limit, userId, nowMs), which is not the field order.
     */
    public ProgressOutboxQuery(int i, long j, long j2) {
        this.$userId = j;
        this.$nowMs = j2;
        this.$limit = i;
    }

    @Override
    public final Object invoke(Object _connection) {
        try {
            long j = this.$userId;
            long j2 = this.$nowMs;
            int i = this.$limit;
            androidx.sqlite.SQLiteConnection _connection2 = (androidx.sqlite.SQLiteConnection) _connection;
            Intrinsics.checkNotNullParameter(_connection2, "_connection");
            // nextRetryAt <= ? includes entries that are due exactly now: with nowMs 1000, a row
            // with nextRetryAt 1000 is picked and one with 1001 is not. ORDER BY eventAt ASC with
            // LIMIT keeps the oldest events when more are due than fit.
            androidx.sqlite.SQLiteStatement prepare = _connection2.prepare("SELECT * FROM progress_outbox WHERE userId = ? AND nextRetryAt <= ? ORDER BY eventAt ASC LIMIT ?");
            try {
                prepare.bindLong(1, j);
                prepare.bindLong(2, j2);
                prepare.bindLong(3, i);
                // Columns are located by name because SELECT * gives no fixed order; a missing
                // column throws here, before any row is read.
                int columnIndexOrThrow = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "userId");
                int columnIndexOrThrow2 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "contentKeyLocal");
                int columnIndexOrThrow3 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "mediaType");
                int columnIndexOrThrow4 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "tmdbId");
                int columnIndexOrThrow5 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "season");
                int columnIndexOrThrow6 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "episode");
                int columnIndexOrThrow7 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "positionMs");
                int columnIndexOrThrow8 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "durationMs");
                int columnIndexOrThrow9 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "completed");
                int columnIndexOrThrow10 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "hidden");
                int columnIndexOrThrow11 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "eventAt");
                int columnIndexOrThrow12 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "title");
                int columnIndexOrThrow13 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "triggerReason");
                int columnIndexOrThrow14 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "localSeq");
                int columnIndexOrThrow15 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "attempts");
                int columnIndexOrThrow16 = androidx.room.util.SQLiteStatementUtil.getColumnIndexOrThrow(prepare, "nextRetryAt");
                ArrayList arrayList = new ArrayList();
                while (prepare.step()) {
                    // season, episode and title are the only columns allowed to be null. tmdbId,
                    // season, episode and attempts are narrowed from long to int, and completed
                    // and hidden become true for any non-zero value.
                    arrayList.add(new ProgressOutboxEntity(prepare.getLong(columnIndexOrThrow), prepare.getText(columnIndexOrThrow2), prepare.getText(columnIndexOrThrow3), (int) prepare.getLong(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow5)), prepare.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow6)), prepare.getLong(columnIndexOrThrow7), prepare.getLong(columnIndexOrThrow8), ((int) prepare.getLong(columnIndexOrThrow9)) != 0, ((int) prepare.getLong(columnIndexOrThrow10)) != 0, prepare.getLong(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.getText(columnIndexOrThrow12), prepare.getText(columnIndexOrThrow13), prepare.getLong(columnIndexOrThrow14), (int) prepare.getLong(columnIndexOrThrow15), prepare.getLong(columnIndexOrThrow16)));
                }
                // When nothing is due, an empty list is returned.
                return arrayList;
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
