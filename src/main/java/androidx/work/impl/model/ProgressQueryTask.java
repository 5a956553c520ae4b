/*
 * Runs one of eight fixed SQL statements against a connection passed to invoke, picking it by the
 * kind given at construction, so one class can stand in for several one-shot database callbacks.
 * Every branch uses the same two stored values: time is passed with position 1 and workId with
 * position 2, even where the SQL names those slots userId, sourceId or lastScrapeDate. Updates on
 * workspec and media return either a1_2.a or the value of io.g_2.H. Reads on cloud_progress and
 * progress_outbox map at most one row to an entity or return null, and the count query returns an
 * int. Each statement is closed in a finally block, and any throwable leaves invoke unchanged
 * through rethrow.
 */
package androidx.work.impl.model;

import aj.a1_2;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.ProgressOutboxEntity;

import kotlin.reflect.c0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ProgressQueryTask implements uj.l_2 {
    /**
     * Chooses the branch in invoke: 0 to 6 each select a specific statement, and every other
     * value, negative ones included, falls to the default cloud_progress lookup by contentKey.
     */
    public final int kind;
    /**
     * Long value passed first in every branch; what it means depends on kind, such as the new
     * next_schedule_time_override, a userId or the lastScrapeDate.
     */
    public final long time;
    /**
     * String value passed second: a workspec id for kinds 0 to 2, a media sourceId for 3, an
     * appliedMediaPath for 4 and a content key otherwise.
     */
    public final String workId;

    /**
     * Argument order is (time, workId, kind), with kind last, which is not the order in which the
     * fields are declared.
     */
    public ProgressQueryTask(long time, String workId, int kind) {
        this.kind = kind;
        this.time = time;
        this.workId = workId;
    }

    @Override
    public final Object invoke(Object obj) {
        // The try covers all branches, so a failure from preparing, running or closing a statement
        // reaches rethrow and is thrown as is rather than wrapped.
        try {
            switch (this.kind) {
                case 0: {
                    long time = this.time;
                    String workId = this.workId;
                    // The argument must be the connection: another type fails this cast with
                    // ClassCastException, and null fails the check on the next line before any SQL
                    // is prepared.
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Changes only the row whose id matches; an unknown id changes no row and
                    // still returns a1_2.a.
                    p6.d_2 statement = _connection.a1("UPDATE workspec SET next_schedule_time_override=? WHERE id=?");
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        statement.U0();
                    } finally {
                        // Closing in finally releases the statement even when a call inside the
                        // try throws.
                        statement.close();
                    }
                    return a1_2.a;
                }
                case 1: {
                    long time = this.time;
                    String workId = this.workId;
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    p6.d_2 statement = _connection.a1("UPDATE workspec SET schedule_requested_at=? WHERE id=?");
                    int i;
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        statement.U0();
                        // Taken after the update has run and before the statement is closed; its
                        // result, not a1_2.a, is what this kind returns.
                        i = io.g_2.H(_connection);
                    } finally {
                        statement.close();
                    }
                    return i;
                }
                case 2: {
                    long time = this.time;
                    String workId = this.workId;
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    p6.d_2 statement = _connection.a1("UPDATE workspec SET last_enqueue_time=? WHERE id=?");
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        statement.U0();
                    } finally {
                        statement.close();
                    }
                    return a1_2.a;
                }
                case 3: {
                    long time = this.time;
                    String workId = this.workId;
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Only media rows of this sourceId that are still in REASONING change: each
                    // becomes FAILED if its tmdbId is NULL and SUCCESS otherwise, and gets
                    // lastScrapeDate set to time. For example, a REASONING row with tmdbId 550
                    // becomes SUCCESS, while a row already FAILED is left alone, so a second run
                    // changes nothing.
                    p6.d_2 statement = _connection.a1("\n        UPDATE media SET\n            scrapeStatus = CASE WHEN tmdbId IS NULL THEN 'FAILED' ELSE 'SUCCESS' END,\n            lastScrapeDate = ?\n        WHERE sourceId = ? AND scrapeStatus = 'REASONING'\n    ");
                    int i;
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        statement.U0();
                        i = io.g_2.H(_connection);
                    } finally {
                        statement.close();
                    }
                    return i;
                }
                case 4: {
                    long time = this.time;
                    String workId = this.workId;
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Picks the newest applied row for this user and media path by eventAt; rows
                    // with appliedLocally 0 are skipped, and when several share the top eventAt
                    // the query does not fix which one comes back.
                    p6.d_2 statement = _connection.a1("SELECT * FROM cloud_progress WHERE userId = ? AND appliedLocally = 1 AND appliedMediaPath = ? ORDER BY eventAt DESC LIMIT 1");
                    CloudProgressEntity cloudProgressEntity;
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        // Each int kept here is later passed to getLong, isNull or v0 as the
                        // column for its field, so every name string must match a cloud_progress
                        // column exactly.
                        int userIdColumn = c0_2.z(statement, "userId");
                        int contentKeyColumn = c0_2.z(statement, "contentKey");
                        int mediaTypeColumn = c0_2.z(statement, "mediaType");
                        int tmdbIdColumn = c0_2.z(statement, "tmdbId");
                        int seasonColumn = c0_2.z(statement, "season");
                        int episodeColumn = c0_2.z(statement, "episode");
                        int titleColumn = c0_2.z(statement, "title");
                        int positionMsColumn = c0_2.z(statement, "positionMs");
                        int durationMsColumn = c0_2.z(statement, "durationMs");
                        int completedColumn = c0_2.z(statement, "completed");
                        int hiddenColumn = c0_2.z(statement, "hidden");
                        int eventAtColumn = c0_2.z(statement, "eventAt");
                        int revisionColumn = c0_2.z(statement, "revision");
                        int deviceTypeColumn = c0_2.z(statement, "deviceType");
                        int deviceNameColumn = c0_2.z(statement, "deviceName");
                        int appliedLocallyColumn = c0_2.z(statement, "appliedLocally");
                        int appliedMediaPathColumn = c0_2.z(statement, "appliedMediaPath");
                        int appliedSourceIdColumn = c0_2.z(statement, "appliedSourceId");
                        int appliedLastPlayedColumn = c0_2.z(statement, "appliedLastPlayed");
                        // When this is false no row matched, and the branch returns null rather
                        // than throwing.
                        if (statement.U0()) {
                            long userId = statement.getLong(userIdColumn);
                            String contentKey = statement.v0(contentKeyColumn);
                            String mediaType = statement.v0(mediaTypeColumn);
                            // tmdbId is read as a long and cast to int, so only values within the
                            // int range come through unchanged.
                            int tmdbId = (int) statement.getLong(tmdbIdColumn);
                            // Nullable columns are checked with isNull first so a SQL NULL becomes
                            // a Java null instead of 0; for example, a NULL season gives null, not
                            // 0.
                            Integer season = statement.isNull(seasonColumn) ? null : Integer.valueOf((int) statement.getLong(seasonColumn));
                            Integer episode = statement.isNull(episodeColumn) ? null : Integer.valueOf((int) statement.getLong(episodeColumn));
                            String title = statement.isNull(titleColumn) ? null : statement.v0(titleColumn);
                            long positionMs = statement.getLong(positionMsColumn);
                            long durationMs = statement.getLong(durationMsColumn);
                            // Flags are stored as integers, and any nonzero value reads as true,
                            // so 1 and 2 both give true and only 0 gives false.
                            boolean completed = ((int) statement.getLong(completedColumn)) != 0;
                            boolean hidden = ((int) statement.getLong(hiddenColumn)) != 0;
                            long eventAt = statement.getLong(eventAtColumn);
                            long revision = statement.getLong(revisionColumn);
                            String deviceType = statement.isNull(deviceTypeColumn) ? null : statement.v0(deviceTypeColumn);
                            String deviceName = statement.isNull(deviceNameColumn) ? null : statement.v0(deviceNameColumn);
                            boolean appliedLocally = ((int) statement.getLong(appliedLocallyColumn)) != 0;
                            String appliedMediaPath = statement.isNull(appliedMediaPathColumn) ? null : statement.v0(appliedMediaPathColumn);
                            String appliedSourceId = statement.isNull(appliedSourceIdColumn) ? null : statement.v0(appliedSourceIdColumn);
                            Long appliedLastPlayed = statement.isNull(appliedLastPlayedColumn) ? null : Long.valueOf(statement.getLong(appliedLastPlayedColumn));
                            // Arguments must follow the CloudProgressEntity constructor positions;
                            // neighbouring values of the same type, such as positionMs and
                            // durationMs or deviceType and deviceName, would swap without any
                            // error if reordered.
                            cloudProgressEntity = new CloudProgressEntity(userId, contentKey, mediaType, tmdbId, season, episode, title, positionMs, durationMs, completed, hidden, eventAt, revision, deviceType, deviceName, appliedLocally, appliedMediaPath, appliedSourceId, appliedLastPlayed);
                        } else {
                            cloudProgressEntity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return cloudProgressEntity;
                }
                case 5: {
                    long time = this.time;
                    String workId = this.workId;
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Matches on userId and contentKeyLocal only and maps at most one row, so if
                    // several rows match, only the first one the database yields is used.
                    p6.d_2 statement = _connection.a1("SELECT * FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ?");
                    ProgressOutboxEntity progressOutboxEntity;
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        int userIdColumn = c0_2.z(statement, "userId");
                        int contentKeyLocalColumn = c0_2.z(statement, "contentKeyLocal");
                        int mediaTypeColumn = c0_2.z(statement, "mediaType");
                        int tmdbIdColumn = c0_2.z(statement, "tmdbId");
                        int seasonColumn = c0_2.z(statement, "season");
                        int episodeColumn = c0_2.z(statement, "episode");
                        int positionMsColumn = c0_2.z(statement, "positionMs");
                        int durationMsColumn = c0_2.z(statement, "durationMs");
                        int completedColumn = c0_2.z(statement, "completed");
                        int hiddenColumn = c0_2.z(statement, "hidden");
                        int eventAtColumn = c0_2.z(statement, "eventAt");
                        int titleColumn = c0_2.z(statement, "title");
                        int triggerReasonColumn = c0_2.z(statement, "triggerReason");
                        int localSeqColumn = c0_2.z(statement, "localSeq");
                        int attemptsColumn = c0_2.z(statement, "attempts");
                        int nextRetryAtColumn = c0_2.z(statement, "nextRetryAt");
                        if (statement.U0()) {
                            // Here title comes after eventAt, unlike the cloud entity where it
                            // follows episode, so keep each value aligned with the
                            // ProgressOutboxEntity constructor. season, episode and title may be
                            // null, while contentKeyLocal, mediaType and triggerReason are read
                            // without a null check.
                            progressOutboxEntity = new ProgressOutboxEntity(statement.getLong(userIdColumn), statement.v0(contentKeyLocalColumn), statement.v0(mediaTypeColumn), (int) statement.getLong(tmdbIdColumn), statement.isNull(seasonColumn) ? null : Integer.valueOf((int) statement.getLong(seasonColumn)), statement.isNull(episodeColumn) ? null : Integer.valueOf((int) statement.getLong(episodeColumn)), statement.getLong(positionMsColumn), statement.getLong(durationMsColumn), ((int) statement.getLong(completedColumn)) != 0, ((int) statement.getLong(hiddenColumn)) != 0, statement.getLong(eventAtColumn), statement.isNull(titleColumn) ? null : statement.v0(titleColumn), statement.v0(triggerReasonColumn), statement.getLong(localSeqColumn), (int) statement.getLong(attemptsColumn), statement.getLong(nextRetryAtColumn));
                        } else {
                            progressOutboxEntity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return progressOutboxEntity;
                }
                case 6: {
                    long time = this.time;
                    String workId = this.workId;
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // COUNT(*) yields one row holding 0 even when nothing matches, so the 0
                    // fallback below applies only when no row comes back at all.
                    p6.d_2 statement = _connection.a1("SELECT COUNT(*) FROM progress_outbox WHERE userId = ? AND contentKeyLocal = ?");
                    int i;
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        // Column 0 is the only column in this result, and the long count is cast
                        // to int.
                        i = statement.U0() ? (int) statement.getLong(0) : 0;
                    } finally {
                        statement.close();
                    }
                    return i;
                }
                // Any kind outside 0 to 6 lands here, so an unexpected kind runs this lookup
                // instead of failing.
                default: {
                    long time = this.time;
                    String workId = this.workId;
                    p6.b_2 _connection = (p6.b_2) obj;
                    Intrinsics.checkNotNullParameter(_connection, "_connection");
                    // Unlike kind 4, this ignores appliedLocally and the media path and matches
                    // the exact contentKey with no ORDER BY, so with more than one match the row
                    // used is the first the database yields.
                    p6.d_2 statement = _connection.a1("SELECT * FROM cloud_progress WHERE userId = ? AND contentKey = ?");
                    CloudProgressEntity cloudProgressEntity;
                    try {
                        statement.h(1, time);
                        statement.N(2, workId);
                        int userIdColumn = c0_2.z(statement, "userId");
                        int contentKeyColumn = c0_2.z(statement, "contentKey");
                        int mediaTypeColumn = c0_2.z(statement, "mediaType");
                        int tmdbIdColumn = c0_2.z(statement, "tmdbId");
                        int seasonColumn = c0_2.z(statement, "season");
                        int episodeColumn = c0_2.z(statement, "episode");
                        int titleColumn = c0_2.z(statement, "title");
                        int positionMsColumn = c0_2.z(statement, "positionMs");
                        int durationMsColumn = c0_2.z(statement, "durationMs");
                        int completedColumn = c0_2.z(statement, "completed");
                        int hiddenColumn = c0_2.z(statement, "hidden");
                        int eventAtColumn = c0_2.z(statement, "eventAt");
                        int revisionColumn = c0_2.z(statement, "revision");
                        int deviceTypeColumn = c0_2.z(statement, "deviceType");
                        int deviceNameColumn = c0_2.z(statement, "deviceName");
                        int appliedLocallyColumn = c0_2.z(statement, "appliedLocally");
                        int appliedMediaPathColumn = c0_2.z(statement, "appliedMediaPath");
                        int appliedSourceIdColumn = c0_2.z(statement, "appliedSourceId");
                        int appliedLastPlayedColumn = c0_2.z(statement, "appliedLastPlayed");
                        if (statement.U0()) {
                            long userId = statement.getLong(userIdColumn);
                            String contentKey = statement.v0(contentKeyColumn);
                            String mediaType = statement.v0(mediaTypeColumn);
                            int tmdbId = (int) statement.getLong(tmdbIdColumn);
                            Integer season = statement.isNull(seasonColumn) ? null : Integer.valueOf((int) statement.getLong(seasonColumn));
                            Integer episode = statement.isNull(episodeColumn) ? null : Integer.valueOf((int) statement.getLong(episodeColumn));
                            String title = statement.isNull(titleColumn) ? null : statement.v0(titleColumn);
                            long positionMs = statement.getLong(positionMsColumn);
                            long durationMs = statement.getLong(durationMsColumn);
                            boolean completed = ((int) statement.getLong(completedColumn)) != 0;
                            boolean hidden = ((int) statement.getLong(hiddenColumn)) != 0;
                            long eventAt = statement.getLong(eventAtColumn);
                            long revision = statement.getLong(revisionColumn);
                            String deviceType = statement.isNull(deviceTypeColumn) ? null : statement.v0(deviceTypeColumn);
                            String deviceName = statement.isNull(deviceNameColumn) ? null : statement.v0(deviceNameColumn);
                            boolean appliedLocally = ((int) statement.getLong(appliedLocallyColumn)) != 0;
                            String appliedMediaPath = statement.isNull(appliedMediaPathColumn) ? null : statement.v0(appliedMediaPathColumn);
                            String appliedSourceId = statement.isNull(appliedSourceIdColumn) ? null : statement.v0(appliedSourceIdColumn);
                            Long appliedLastPlayed = statement.isNull(appliedLastPlayedColumn) ? null : Long.valueOf(statement.getLong(appliedLastPlayedColumn));
                            // Same mapping as kind 4, so a change to the cloud_progress columns
                            // must be made in both branches.
                            cloudProgressEntity = new CloudProgressEntity(userId, contentKey, mediaType, tmdbId, season, episode, title, positionMs, durationMs, completed, hidden, eventAt, revision, deviceType, deviceName, appliedLocally, appliedMediaPath, appliedSourceId, appliedLastPlayed);
                        } else {
                            cloudProgressEntity = null;
                        }
                    } finally {
                        statement.close();
                    }
                    return cloudProgressEntity;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw here only lets the compiler see that this
            // path ends.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
