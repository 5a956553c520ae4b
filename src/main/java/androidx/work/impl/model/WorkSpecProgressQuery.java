/*
 * Runs one single-statement database operation against the Connection passed to invoke, with the
 * kind chosen at construction picking the SQL and the long and string fields supplying its two
 * parameters. Kinds 0 to 2 update one timestamp-like column of a workspec row by id, kind 3 and
 * the default read at most one cloud_progress row, kind 4 reads one progress_outbox row, and kind
 * 5 counts progress_outbox rows. Each branch prepares the statement, binds the long to parameter 1
 * and the string to parameter 2, steps, and closes the statement in a finally block. The result is
 * Unit, an Integer, or an entity that is null when no row matched.
 */
package androidx.work.impl.model;

import androidx.work.impl.ConnectionUtil;

import aw.StatementColumns;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.ProgressOutboxEntity;

import app.sqlite.Connection;
import app.sqlite.SqlStatement;

import kotlin.jvm.functions.Function1;
import uj.NullChecks;
import kotlin.Unit;

public final class WorkSpecProgressQuery implements Function1 {
    // Selects which statement this instance runs.
    public final int kind;
    /**
     * Always bound as parameter 1: the new column value for the workspec updates and the userId
     * for the three selects and the count.
     */
    public final long longValue;
    /**
     * Always bound as parameter 2: the workspec id for the updates, appliedMediaPath for kind 3,
     * and the content key for kinds 4, 5 and the default.
     */
    public final String stringValue;

    /**
     * The constructor takes the long, the string and then the kind, which is not the order the
     * fields are declared in, so call sites must keep that order; a kind outside 0 to 5 runs the
     * default branch.
     */
    public WorkSpecProgressQuery(long j, String str, int i) {
        this.kind = i;
        this.longValue = j;
        this.stringValue = str;
    }

    @Override // tj.Function1
    public final Object invoke(Object obj) {
        // Shared result holder for the two branches that return a number, kind 1 and kind 5.
        int i;
        switch (this.kind) {
            case 0:
                long j = this.longValue;
                String str = this.stringValue;
                Connection connection = (Connection) obj;
                // The null check comes before prepare, so a null connection fails before any
                // statement exists that would need closing.
                NullChecks.checkParameter("_connection", connection);
                // Kind 0 returns Unit whether or not any row matched the id, so the caller cannot
                // tell from the result that the update was a no-op.
                SqlStatement sqlStatementPrepare = connection.prepare("UPDATE workspec SET next_schedule_time_override=? WHERE id=?");
                try {
                    sqlStatementPrepare.bindLong(1, j);
                    sqlStatementPrepare.bindText(2, str);
                    sqlStatementPrepare.step();
                    return Unit.INSTANCE;
                } finally {
                    sqlStatementPrepare.close();
                }
            case 1:
                long j2 = this.longValue;
                String str2 = this.stringValue;
                connection = (Connection) obj;
                NullChecks.checkParameter("_connection", connection);
                sqlStatementPrepare = connection.prepare("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                try {
                    sqlStatementPrepare.bindLong(1, j2);
                    sqlStatementPrepare.bindText(2, str2);
                    sqlStatementPrepare.step();
                    // Kind 1 differs from kinds 0 and 2 by reporting a count, taken from
                    // ConnectionUtil.getTotalChangedRows on the same connection after step and
                    // before the finally block closes the statement.
                    i = ConnectionUtil.getTotalChangedRows(connection);
                    return Integer.valueOf(i);
                } finally {
                    sqlStatementPrepare.close();
                }
            case 2:
                long j3 = this.longValue;
                String str3 = this.stringValue;
                connection = (Connection) obj;
                NullChecks.checkParameter("_connection", connection);
                sqlStatementPrepare = connection.prepare("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                try {
                    sqlStatementPrepare.bindLong(1, j3);
                    sqlStatementPrepare.bindText(2, str3);
                    sqlStatementPrepare.step();
                    return Unit.INSTANCE;
                } finally {
                    sqlStatementPrepare.close();
                }
            case 3:
                long j4 = this.longValue;
                String str4 = this.stringValue;
                connection = (Connection) obj;
                NullChecks.checkParameter("_connection", connection);
                // Only rows already applied locally for the given media path qualify, and the
                // descending order with LIMIT 1 keeps the newest: with matching rows at eventAt
                // 100 and 250, the row at 250 is returned.
                sqlStatementPrepare = connection.prepare("SELECT * FROM cloud_progress WHERE userId = ? AND appliedLocally = 1 AND appliedMediaPath = ? ORDER BY eventAt DESC LIMIT 1");
                try {
                    sqlStatementPrepare.bindLong(1, j4);
                    sqlStatementPrepare.bindText(2, str4);
                    // Column positions are looked up by name, so the mapping does not depend on
                    // the column order that SELECT * yields; if a column is missing the lookup
                    // throws, and the finally block still closes the statement.
                    int iColumnIndexOrThrow = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "userId");
                    int iColumnIndexOrThrow2 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "contentKey");
                    int iColumnIndexOrThrow3 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "mediaType");
                    int iColumnIndexOrThrow4 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "tmdbId");
                    int iColumnIndexOrThrow5 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "season");
                    int iColumnIndexOrThrow6 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "episode");
                    int iColumnIndexOrThrow7 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "title");
                    int iColumnIndexOrThrow8 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "positionMs");
                    int iColumnIndexOrThrow9 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "durationMs");
                    int iColumnIndexOrThrow10 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "completed");
                    int iColumnIndexOrThrow11 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "hidden");
                    int iColumnIndexOrThrow12 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "eventAt");
                    int iColumnIndexOrThrow13 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "revision");
                    int iColumnIndexOrThrow14 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "deviceType");
                    int iColumnIndexOrThrow15 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "deviceName");
                    int iColumnIndexOrThrow16 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "appliedLocally");
                    int iColumnIndexOrThrow17 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "appliedMediaPath");
                    int iColumnIndexOrThrow18 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "appliedSourceId");
                    int iColumnIndexOrThrow19 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "appliedLastPlayed");
                    // Stays null when the query yields no row, which is what the caller receives
                    // for no match.
                    CloudProgressEntity cloudProgressEntity = null;
                    // A single step reads only the first row; with LIMIT 1 there is never a
                    // second.
                    if (sqlStatementPrepare.step()) {
                        // Nullable columns are tested with isNull before reading; the others are
                        // read directly. Flag columns are stored as integers and any non-zero
                        // value, such as 1 or 2, becomes true. tmdbId, season and episode are
                        // narrowed from long to int, so values beyond the int range wrap.
                        // appliedLastPlayed stays a boxed Long so that null can be kept.
                        cloudProgressEntity = new CloudProgressEntity(sqlStatementPrepare.getLong(iColumnIndexOrThrow), sqlStatementPrepare.getText(iColumnIndexOrThrow2), sqlStatementPrepare.getText(iColumnIndexOrThrow3), (int) sqlStatementPrepare.getLong(iColumnIndexOrThrow4), sqlStatementPrepare.isNull(iColumnIndexOrThrow5) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow5)), sqlStatementPrepare.isNull(iColumnIndexOrThrow6) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow6)), sqlStatementPrepare.isNull(iColumnIndexOrThrow7) ? null : sqlStatementPrepare.getText(iColumnIndexOrThrow7), sqlStatementPrepare.getLong(iColumnIndexOrThrow8), sqlStatementPrepare.getLong(iColumnIndexOrThrow9), ((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow10)) != 0, ((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow11)) != 0, sqlStatementPrepare.getLong(iColumnIndexOrThrow12), sqlStatementPrepare.getLong(iColumnIndexOrThrow13), sqlStatementPrepare.isNull(iColumnIndexOrThrow14) ? null : sqlStatementPrepare.getText(iColumnIndexOrThrow14), sqlStatementPrepare.isNull(iColumnIndexOrThrow15) ? null : sqlStatementPrepare.getText(iColumnIndexOrThrow15), ((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow16)) != 0, sqlStatementPrepare.isNull(iColumnIndexOrThrow17) ? null : sqlStatementPrepare.getText(iColumnIndexOrThrow17), sqlStatementPrepare.isNull(iColumnIndexOrThrow18) ? null : sqlStatementPrepare.getText(iColumnIndexOrThrow18), sqlStatementPrepare.isNull(iColumnIndexOrThrow19) ? null : Long.valueOf(sqlStatementPrepare.getLong(iColumnIndexOrThrow19)));
                    }
                    return cloudProgressEntity;
                } finally {
                    sqlStatementPrepare.close();
                }
            case 4:
                long j5 = this.longValue;
                String str5 = this.stringValue;
                connection = (Connection) obj;
                NullChecks.checkParameter("_connection", connection);
                // Unlike kind 3 there is no ORDER BY or LIMIT, so if several rows share this
                // userId and contentKeyLocal, only the first one the database yields is mapped.
                sqlStatementPrepare = connection.prepare("SELECT * FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ?");
                try {
                    sqlStatementPrepare.bindLong(1, j5);
                    sqlStatementPrepare.bindText(2, str5);
                    // As in kind 3, indexes are resolved by name before stepping, and an absent
                    // column throws while the statement is still closed by finally.
                    int iColumnIndexOrThrow20 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "userId");
                    int iColumnIndexOrThrow21 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "contentKeyLocal");
                    int iColumnIndexOrThrow22 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "mediaType");
                    int iColumnIndexOrThrow23 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "tmdbId");
                    int iColumnIndexOrThrow24 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "season");
                    int iColumnIndexOrThrow25 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "episode");
                    int iColumnIndexOrThrow26 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "positionMs");
                    int iColumnIndexOrThrow27 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "durationMs");
                    int iColumnIndexOrThrow28 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "completed");
                    int iColumnIndexOrThrow29 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "hidden");
                    int iColumnIndexOrThrow30 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "eventAt");
                    int iColumnIndexOrThrow31 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "title");
                    int iColumnIndexOrThrow32 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "triggerReason");
                    int iColumnIndexOrThrow33 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "localSeq");
                    int iColumnIndexOrThrow34 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "attempts");
                    int iColumnIndexOrThrow35 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare, "nextRetryAt");
                    // Null is returned when no outbox row matches the pair.
                    ProgressOutboxEntity progressOutboxEntity = null;
                    if (sqlStatementPrepare.step()) {
                        // Only season, episode and title are null-checked here; triggerReason is
                        // read as text without a check. completed and hidden become booleans by
                        // comparing with zero, attempts is narrowed to int, and localSeq and
                        // nextRetryAt stay long.
                        progressOutboxEntity = new ProgressOutboxEntity(sqlStatementPrepare.getLong(iColumnIndexOrThrow20), sqlStatementPrepare.getText(iColumnIndexOrThrow21), sqlStatementPrepare.getText(iColumnIndexOrThrow22), (int) sqlStatementPrepare.getLong(iColumnIndexOrThrow23), sqlStatementPrepare.isNull(iColumnIndexOrThrow24) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow24)), sqlStatementPrepare.isNull(iColumnIndexOrThrow25) ? null : Integer.valueOf((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow25)), sqlStatementPrepare.getLong(iColumnIndexOrThrow26), sqlStatementPrepare.getLong(iColumnIndexOrThrow27), ((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow28)) != 0, ((int) sqlStatementPrepare.getLong(iColumnIndexOrThrow29)) != 0, sqlStatementPrepare.getLong(iColumnIndexOrThrow30), sqlStatementPrepare.isNull(iColumnIndexOrThrow31) ? null : sqlStatementPrepare.getText(iColumnIndexOrThrow31), sqlStatementPrepare.getText(iColumnIndexOrThrow32), sqlStatementPrepare.getLong(iColumnIndexOrThrow33), (int) sqlStatementPrepare.getLong(iColumnIndexOrThrow34), sqlStatementPrepare.getLong(iColumnIndexOrThrow35));
                    }
                    return progressOutboxEntity;
                } finally {
                    sqlStatementPrepare.close();
                }
            case 5:
                long j6 = this.longValue;
                String str6 = this.stringValue;
                connection = (Connection) obj;
                NullChecks.checkParameter("_connection", connection);
                // COUNT(*) always yields exactly one row, even when nothing matches, in which case
                // the count is 0.
                SqlStatement sqlStatementPrepare3 = connection.prepare("SELECT COUNT(*) FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ?");
                try {
                    sqlStatementPrepare3.bindLong(1, j6);
                    sqlStatementPrepare3.bindText(2, str6);
                    // Index 0 is the only column in the result. The 0 fallback applies only if
                    // step reports no row, and the long count is narrowed to int.
                    i = sqlStatementPrepare3.step() ? (int) sqlStatementPrepare3.getLong(0) : 0;
                    return Integer.valueOf(i);
                } finally {
                    sqlStatementPrepare3.close();
                }
            // Any kind other than 0 to 5 lands here and looks up a cloud_progress row by userId
            // and contentKey, with no filter on appliedLocally.
            default:
                long j7 = this.longValue;
                String str7 = this.stringValue;
                connection = (Connection) obj;
                NullChecks.checkParameter("_connection", connection);
                // No ORDER BY or LIMIT is given, so when several rows match, the one mapped is
                // whichever the database yields first.
                SqlStatement sqlStatementPrepare4 = connection.prepare("SELECT * FROM cloud_progress WHERE userId = ? AND contentKey = ?");
                try {
                    sqlStatementPrepare4.bindLong(1, j7);
                    sqlStatementPrepare4.bindText(2, str7);
                    int iColumnIndexOrThrow36 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "userId");
                    int iColumnIndexOrThrow37 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "contentKey");
                    int iColumnIndexOrThrow38 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "mediaType");
                    int iColumnIndexOrThrow39 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "tmdbId");
                    int iColumnIndexOrThrow40 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "season");
                    int iColumnIndexOrThrow41 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "episode");
                    int iColumnIndexOrThrow42 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "title");
                    int iColumnIndexOrThrow43 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "positionMs");
                    int iColumnIndexOrThrow44 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "durationMs");
                    int iColumnIndexOrThrow45 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "completed");
                    int iColumnIndexOrThrow46 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "hidden");
                    int iColumnIndexOrThrow47 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "eventAt");
                    int iColumnIndexOrThrow48 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "revision");
                    int iColumnIndexOrThrow49 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "deviceType");
                    int iColumnIndexOrThrow50 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "deviceName");
                    int iColumnIndexOrThrow51 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "appliedLocally");
                    int iColumnIndexOrThrow52 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "appliedMediaPath");
                    int iColumnIndexOrThrow53 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "appliedSourceId");
                    int iColumnIndexOrThrow54 = StatementColumns.getColumnIndexOrThrow(sqlStatementPrepare4, "appliedLastPlayed");
                    // Null when there is no cloud_progress row for this userId and contentKey.
                    CloudProgressEntity cloudProgressEntity2 = null;
                    if (sqlStatementPrepare4.step()) {
                        // Same column-to-constructor mapping as kind 3, including the
                        // non-zero-is-true flags, the int narrowing of tmdbId, season and episode,
                        // and the isNull checks on the nullable columns.
                        cloudProgressEntity2 = new CloudProgressEntity(sqlStatementPrepare4.getLong(iColumnIndexOrThrow36), sqlStatementPrepare4.getText(iColumnIndexOrThrow37), sqlStatementPrepare4.getText(iColumnIndexOrThrow38), (int) sqlStatementPrepare4.getLong(iColumnIndexOrThrow39), sqlStatementPrepare4.isNull(iColumnIndexOrThrow40) ? null : Integer.valueOf((int) sqlStatementPrepare4.getLong(iColumnIndexOrThrow40)), sqlStatementPrepare4.isNull(iColumnIndexOrThrow41) ? null : Integer.valueOf((int) sqlStatementPrepare4.getLong(iColumnIndexOrThrow41)), sqlStatementPrepare4.isNull(iColumnIndexOrThrow42) ? null : sqlStatementPrepare4.getText(iColumnIndexOrThrow42), sqlStatementPrepare4.getLong(iColumnIndexOrThrow43), sqlStatementPrepare4.getLong(iColumnIndexOrThrow44), ((int) sqlStatementPrepare4.getLong(iColumnIndexOrThrow45)) != 0, ((int) sqlStatementPrepare4.getLong(iColumnIndexOrThrow46)) != 0, sqlStatementPrepare4.getLong(iColumnIndexOrThrow47), sqlStatementPrepare4.getLong(iColumnIndexOrThrow48), sqlStatementPrepare4.isNull(iColumnIndexOrThrow49) ? null : sqlStatementPrepare4.getText(iColumnIndexOrThrow49), sqlStatementPrepare4.isNull(iColumnIndexOrThrow50) ? null : sqlStatementPrepare4.getText(iColumnIndexOrThrow50), ((int) sqlStatementPrepare4.getLong(iColumnIndexOrThrow51)) != 0, sqlStatementPrepare4.isNull(iColumnIndexOrThrow52) ? null : sqlStatementPrepare4.getText(iColumnIndexOrThrow52), sqlStatementPrepare4.isNull(iColumnIndexOrThrow53) ? null : sqlStatementPrepare4.getText(iColumnIndexOrThrow53), sqlStatementPrepare4.isNull(iColumnIndexOrThrow54) ? null : Long.valueOf(sqlStatementPrepare4.getLong(iColumnIndexOrThrow54)));
                    }
                    return cloudProgressEntity2;
                } finally {
                    sqlStatementPrepare4.close();
                }
        }
    }
}
