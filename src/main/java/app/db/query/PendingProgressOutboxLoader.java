/*
 * Reads the due progress-outbox rows for one user from a connection it is given. It selects rows
 * whose nextRetryAt is at or before now, oldest eventAt first and at most limit of them, and turns
 * each row into a ProgressOutboxEntity. Column positions are looked up by name once before the row
 * loop, and the statement is closed in a finally block whether reading succeeds or throws.
 */
package app.db.query;

import app.sqlite.Connection;
import app.sqlite.SqlStatement;

import com.garretec.tv.data.database.entity.ProgressOutboxEntity;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PendingProgressOutboxLoader implements Function1 {
    /**
     * Bound as the SQL LIMIT: 0 yields an empty list, and in SQLite a negative value means no
     * upper bound.
     */
    public final int $limit;
    /**
     * A row whose nextRetryAt equals this value counts as due, because the filter uses <=.
     */
    public final long $now;
    public final long $userId;

    public PendingProgressOutboxLoader(int limit, long userId, long now) {
        this.$userId = userId;
        this.$now = now;
        this.$limit = limit;
    }

    @Override
    public final Object invoke(Object _connection) {
        ArrayList rows;
        Connection it = (Connection) _connection;
        Intrinsics.checkNotNullParameter(it, "_connection");
        // Ascending eventAt means that when the limit cuts the result, the newest pending rows are
        // left for a later call; for example, with limit 2 and events at 10, 20 and 30, only 10
        // and 20 are returned.
        SqlStatement stmt = it.prepare("SELECT * FROM progress_outbox WHERE userId = ? AND nextRetryAt <= ? ORDER BY eventAt ASC LIMIT ?");
        try {
            stmt.bindLong(1, this.$userId);
            stmt.bindLong(2, this.$now);
            stmt.bindLong(3, this.$limit);
            // Each index is computed once here, before the row loop, instead of being looked up
            // again for every row.
            int _columnIndexOfUserId = aw.c_2.y(stmt, "userId");
            int _columnIndexOfContentKeyLocal = aw.c_2.y(stmt, "contentKeyLocal");
            int _columnIndexOfMediaType = aw.c_2.y(stmt, "mediaType");
            int _columnIndexOfTmdbId = aw.c_2.y(stmt, "tmdbId");
            int _columnIndexOfSeason = aw.c_2.y(stmt, "season");
            int _columnIndexOfEpisode = aw.c_2.y(stmt, "episode");
            int _columnIndexOfPositionMs = aw.c_2.y(stmt, "positionMs");
            int _columnIndexOfDurationMs = aw.c_2.y(stmt, "durationMs");
            int _columnIndexOfCompleted = aw.c_2.y(stmt, "completed");
            int _columnIndexOfHidden = aw.c_2.y(stmt, "hidden");
            int _columnIndexOfEventAt = aw.c_2.y(stmt, "eventAt");
            int _columnIndexOfTitle = aw.c_2.y(stmt, "title");
            int _columnIndexOfTriggerReason = aw.c_2.y(stmt, "triggerReason");
            int _columnIndexOfLocalSeq = aw.c_2.y(stmt, "localSeq");
            int _columnIndexOfAttempts = aw.c_2.y(stmt, "attempts");
            int _columnIndexOfNextRetryAt = aw.c_2.y(stmt, "nextRetryAt");
            // The list is created before stepping, so a query that matches nothing returns an
            // empty list rather than null.
            rows = new ArrayList<>();
            while (stmt.step()) {
                long tmp = stmt.getLong(_columnIndexOfUserId);
                String tmp_1 = stmt.getText(_columnIndexOfContentKeyLocal);
                String tmp_2 = stmt.getText(_columnIndexOfMediaType);
                // tmdbId and attempts are narrowed from long to int, and a stored value outside
                // int range wraps.
                int tmp_3 = (int) stmt.getLong(_columnIndexOfTmdbId);
                // A NULL season or episode becomes null instead of a number.
                Integer tmp_4 = stmt.isNull(_columnIndexOfSeason) ? null : Integer.valueOf((int) stmt.getLong(_columnIndexOfSeason));
                Integer tmp_5 = stmt.isNull(_columnIndexOfEpisode) ? null : Integer.valueOf((int) stmt.getLong(_columnIndexOfEpisode));
                long tmp_6 = stmt.getLong(_columnIndexOfPositionMs);
                long tmp_7 = stmt.getLong(_columnIndexOfDurationMs);
                // completed and hidden are stored as integers; any non-zero value maps to true, so
                // 2 becomes true and only 0 becomes false.
                int tmp_8 = (int) stmt.getLong(_columnIndexOfCompleted);
                int tmp_9 = (int) stmt.getLong(_columnIndexOfHidden);
                // title is checked for NULL before it is read, while triggerReason is read with
                // getText and no null check.
                rows.add(new ProgressOutboxEntity(tmp, tmp_1, tmp_2, tmp_3, tmp_4, tmp_5, tmp_6, tmp_7, tmp_8 != 0, tmp_9 != 0, stmt.getLong(_columnIndexOfEventAt), stmt.isNull(_columnIndexOfTitle) ? null : stmt.getText(_columnIndexOfTitle), stmt.getText(_columnIndexOfTriggerReason), stmt.getLong(_columnIndexOfLocalSeq), (int) stmt.getLong(_columnIndexOfAttempts), stmt.getLong(_columnIndexOfNextRetryAt)));
            }
        } finally {
            stmt.close();
        }
        // The list is returned only after the finally block has closed the statement.
        return rows;
    }
}
