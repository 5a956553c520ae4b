package app.media.db;

import com.garretec.tv.data.database.entity.ProgressOutboxEntity;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

/**
 * Fetches outbox rows for one user that are due for another attempt, oldest event first, capped at
 * a limit.
 */
public final class ProgressOutboxQuery implements uj.l_2 {
    public final long $userId;
    public final long $nowMs;
    public final int $limit;

    /**
     * Argument order is (limit, userId, nowMs), and both longs share one type, so swapping them
     * still compiles.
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
            p6.b_2 _connection2 = (p6.b_2) _connection;
            Intrinsics.checkNotNullParameter(_connection2, "_connection");
            // nextRetryAt <= now includes rows due exactly now. ORDER BY eventAt sends events in
            // the order they happened.
            p6.d_2 prepare = _connection2.a1("SELECT * FROM progress_outbox WHERE userId = ? AND nextRetryAt <= ? ORDER BY eventAt ASC LIMIT ?");
            try {
                prepare.h(1, j);
                prepare.h(2, j2);
                // Bind indexes are 1-based and follow the placeholder order in the SQL above.
                prepare.h(3, i);
                // Columns are looked up by name, so the column order of SELECT * does not matter.
                // A missing column throws here.
                int columnIndexOrThrow = kotlin.reflect.c0_2.z(prepare, "userId");
                int columnIndexOrThrow2 = kotlin.reflect.c0_2.z(prepare, "contentKeyLocal");
                int columnIndexOrThrow3 = kotlin.reflect.c0_2.z(prepare, "mediaType");
                int columnIndexOrThrow4 = kotlin.reflect.c0_2.z(prepare, "tmdbId");
                int columnIndexOrThrow5 = kotlin.reflect.c0_2.z(prepare, "season");
                int columnIndexOrThrow6 = kotlin.reflect.c0_2.z(prepare, "episode");
                int columnIndexOrThrow7 = kotlin.reflect.c0_2.z(prepare, "positionMs");
                int columnIndexOrThrow8 = kotlin.reflect.c0_2.z(prepare, "durationMs");
                int columnIndexOrThrow9 = kotlin.reflect.c0_2.z(prepare, "completed");
                int columnIndexOrThrow10 = kotlin.reflect.c0_2.z(prepare, "hidden");
                int columnIndexOrThrow11 = kotlin.reflect.c0_2.z(prepare, "eventAt");
                int columnIndexOrThrow12 = kotlin.reflect.c0_2.z(prepare, "title");
                int columnIndexOrThrow13 = kotlin.reflect.c0_2.z(prepare, "triggerReason");
                int columnIndexOrThrow14 = kotlin.reflect.c0_2.z(prepare, "localSeq");
                int columnIndexOrThrow15 = kotlin.reflect.c0_2.z(prepare, "attempts");
                int columnIndexOrThrow16 = kotlin.reflect.c0_2.z(prepare, "nextRetryAt");
                ArrayList arrayList = new ArrayList();
                while (prepare.U0()) {
                    // season, episode and title may be NULL; every other column is read as
                    // non-null. completed and hidden are stored as integers, where any nonzero
                    // value means true. tmdbId is narrowed to int.
                    arrayList.add(new ProgressOutboxEntity(prepare.getLong(columnIndexOrThrow), prepare.v0(columnIndexOrThrow2), prepare.v0(columnIndexOrThrow3), (int) prepare.getLong(columnIndexOrThrow4), prepare.isNull(columnIndexOrThrow5) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow5)), prepare.isNull(columnIndexOrThrow6) ? null : Integer.valueOf((int) prepare.getLong(columnIndexOrThrow6)), prepare.getLong(columnIndexOrThrow7), prepare.getLong(columnIndexOrThrow8), ((int) prepare.getLong(columnIndexOrThrow9)) != 0, ((int) prepare.getLong(columnIndexOrThrow10)) != 0, prepare.getLong(columnIndexOrThrow11), prepare.isNull(columnIndexOrThrow12) ? null : prepare.v0(columnIndexOrThrow12), prepare.v0(columnIndexOrThrow13), prepare.getLong(columnIndexOrThrow14), (int) prepare.getLong(columnIndexOrThrow15), prepare.getLong(columnIndexOrThrow16)));
                }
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
