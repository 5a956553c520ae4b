/*
 * Cases 2 to 8 of androidx/work/impl/model/t_2 (a merged Function1 class), moved here whole and kept out:
 * the episode_locks, progress_sync_state, progress_outbox, cloud_progress and semantic_cache statements
 * of the app's DAOs, which app/media/db/DaoLambdas.kt holds for the built DAOs. Only the kept-out copies
 * app/db/query/{EpisodeLock,ProgressSync,SemanticCache}DaoImpl build t_2 with these cases. (Only the
 * ArrayList import is repeated from the library copies beside it.) The switch around them is t_2.invoke().
 */
package androidx.work.impl.model;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.EpisodeLockEntity;
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity;
import java.util.ArrayList;
            /**
             * Each case runs one SQL statement on the connection passed as arg and maps what comes
             * back. There are two deletes keyed on a time bound, list reads of episode_locks and
             * of unapplied cloud_progress rows, one read of a single progress_sync_state row, and
             * two progress_outbox aggregates. Every case casts arg the same way and checks it with
             * checkNotNullParameter, so a null arg throws before any SQL is prepared. Every case
             * then prepares its text with b1, hands this.cutoffTime to h at index 1, and closes
             * the statement in a finally block. That field is the only state the cases share. The
             * result type differs by case: an int, a list, an entity or null, a long, a Long or
             * null, and unit.
             */
            case 2: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Rows whose created_at is strictly below the bound are removed, and a row equal
                // to it stays.
                p6.d_2 sqlStatement = connection.b1("DELETE FROM episode_locks WHERE created_at < ?");
                int deletedRows;
                try {
                    sqlStatement.h(1, this.cutoffTime);
                    sqlStatement.W0();
                    // The returned number comes from a0_2.D on the same connection. It is taken
                    // after W0 and while the statement is still open, and the finally then closes
                    // the statement whether or not either call throws.
                    deletedRows = a0_2.D(connection);
                } finally {
                    sqlStatement.close();
                }
                return deletedRows;
            }
            case 3: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                p6.d_2 sqlStatement2 = connection.b1("SELECT * FROM episode_locks WHERE created_at < ?");
                ArrayList<EpisodeLockEntity> arrayList;
                try {
                    sqlStatement2.h(1, this.cutoffTime);
                    // The six lookups run once, before the loop, and their results are reused as
                    // the column argument of every read in it.
                    int parentPathIndex = aw.c_2.y(sqlStatement2, "parent_path");
                    int tmdbIdIndex = aw.c_2.y(sqlStatement2, "tmdb_id");
                    int mediaTypeIndex = aw.c_2.y(sqlStatement2, "media_type");
                    int seriesNameIndex = aw.c_2.y(sqlStatement2, "series_name");
                    int createdAtIndex = aw.c_2.y(sqlStatement2, "created_at");
                    int updatedAtIndex = aw.c_2.y(sqlStatement2, "updated_at");
                    arrayList = new ArrayList<>();
                    // One entity is added per pass while W0 returns true. With no matching rows
                    // the list stays empty, and that empty list, not null, is returned.
                    while (sqlStatement2.W0()) {
                        String text = sqlStatement2.w0(parentPathIndex);
                        // The cast narrows getLong's value to int, so a stored value outside the
                        // int range comes back wrapped, e.g. 2147483648 becomes -2147483648.
                        int tmdbId = (int) sqlStatement2.getLong(tmdbIdIndex);
                        String text2 = sqlStatement2.w0(mediaTypeIndex);
                        // series_name is the only column in this case tested with isNull first, so
                        // a NULL becomes null before w0 is reached.
                        String seriesName = sqlStatement2.isNull(seriesNameIndex) ? null : sqlStatement2.w0(seriesNameIndex);
                        long createdAt = sqlStatement2.getLong(createdAtIndex);
                        long updatedAt = sqlStatement2.getLong(updatedAtIndex);
                        arrayList.add(new EpisodeLockEntity(text, tmdbId, text2, seriesName, createdAt, updatedAt));
                    }
                } finally {
                    sqlStatement2.close();
                }
                return arrayList;
            }
            case 4: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                p6.d_2 sqlStatement3 = connection.b1("SELECT * FROM progress_sync_state WHERE userId = ?");
                ProgressSyncStateEntity progressSyncStateEntity;
                try {
                    // The userId placeholder takes the field cutoffTime, the same long every other
                    // case here binds.
                    sqlStatement3.h(1, this.cutoffTime);
                    int userIdIndex = aw.c_2.y(sqlStatement3, "userId");
                    int cursorIndex = aw.c_2.y(sqlStatement3, "cursor");
                    int lastPullAtIndex = aw.c_2.y(sqlStatement3, "lastPullAt");
                    int lastSyncAtIndex = aw.c_2.y(sqlStatement3, "lastSyncAt");
                    int skewMsIndex = aw.c_2.y(sqlStatement3, "skewMs");
                    int importDecisionIndex = aw.c_2.y(sqlStatement3, "importDecision");
                    int serverEnabledIndex = aw.c_2.y(sqlStatement3, "serverEnabled");
                    int serverReasonIndex = aw.c_2.y(sqlStatement3, "serverReason");
                    int reportIntervalSecIndex = aw.c_2.y(sqlStatement3, "reportIntervalSec");
                    // Only one row is read. If W0 returns true, the first row becomes the entity
                    // and any later rows are ignored; if it returns false, the result is null.
                    if (sqlStatement3.W0()) {
                        long userId = sqlStatement3.getLong(userIdIndex);
                        long cursor = sqlStatement3.getLong(cursorIndex);
                        // lastPullAt and lastSyncAt stay boxed Long, so NULL columns come through
                        // as null instead of 0.
                        Long lastPullAt = sqlStatement3.isNull(lastPullAtIndex) ? null : Long.valueOf(sqlStatement3.getLong(lastPullAtIndex));
                        Long lastSyncAt = sqlStatement3.isNull(lastSyncAtIndex) ? null : Long.valueOf(sqlStatement3.getLong(lastSyncAtIndex));
                        long skewMs = sqlStatement3.getLong(skewMsIndex);
                        String importDecision = sqlStatement3.isNull(importDecisionIndex) ? null : sqlStatement3.w0(importDecisionIndex);
                        // Stored integers map to booleans as nonzero-is-true, so 0 gives false and
                        // both 1 and 2 give true.
                        boolean serverEnabled = (int) sqlStatement3.getLong(serverEnabledIndex) != 0;
                        String serverReason = sqlStatement3.isNull(serverReasonIndex) ? null : sqlStatement3.w0(serverReasonIndex);
                        int reportIntervalSec = (int) sqlStatement3.getLong(reportIntervalSecIndex);
                        progressSyncStateEntity = new ProgressSyncStateEntity(userId, cursor, lastPullAt, lastSyncAt, skewMs,
                                importDecision, serverEnabled, serverReason, reportIntervalSec);
                    } else {
                        progressSyncStateEntity = null;
                    }
                } finally {
                    sqlStatement3.close();
                }
                return progressSyncStateEntity;
            }
            case 5: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // COALESCE turns the NULL that MAX yields over no matching rows into 0. A user
                // with no outbox rows gets 0; with localSeq values 3 and 7 the result is 7.
                p6.d_2 sqlStatement4 = connection.b1("SELECT COALESCE(MAX(localSeq), 0) FROM progress_outbox WHERE userId = ?");
                long maxLocalSeq;
                try {
                    sqlStatement4.h(1, this.cutoffTime);
                    // The 0L fallback covers W0 returning false, so an empty aggregate and a
                    // missing row both end up as the same 0.
                    maxLocalSeq = sqlStatement4.W0() ? sqlStatement4.getLong(0) : 0L;
                } finally {
                    sqlStatement4.close();
                }
                return maxLocalSeq;
            }
            case 6: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Because the query keeps only rows with appliedLocally = 0, the appliedLocally
                // read below is false for every entity in the returned list.
                p6.d_2 sqlStatement5 = connection.b1("SELECT * FROM cloud_progress WHERE userId = ? AND appliedLocally = 0");
                ArrayList<CloudProgressEntity> arrayList2;
                try {
                    sqlStatement5.h(1, this.cutoffTime);
                    int userIdIndex = aw.c_2.y(sqlStatement5, "userId");
                    int contentKeyIndex = aw.c_2.y(sqlStatement5, "contentKey");
                    int mediaTypeIndex = aw.c_2.y(sqlStatement5, "mediaType");
                    int tmdbIdIndex = aw.c_2.y(sqlStatement5, "tmdbId");
                    int seasonIndex = aw.c_2.y(sqlStatement5, "season");
                    int episodeIndex = aw.c_2.y(sqlStatement5, "episode");
                    int titleIndex = aw.c_2.y(sqlStatement5, "title");
                    int positionMsIndex = aw.c_2.y(sqlStatement5, "positionMs");
                    int durationMsIndex = aw.c_2.y(sqlStatement5, "durationMs");
                    int completedIndex = aw.c_2.y(sqlStatement5, "completed");
                    int hiddenIndex = aw.c_2.y(sqlStatement5, "hidden");
                    int eventAtIndex = aw.c_2.y(sqlStatement5, "eventAt");
                    int revisionIndex = aw.c_2.y(sqlStatement5, "revision");
                    int deviceTypeIndex = aw.c_2.y(sqlStatement5, "deviceType");
                    int deviceNameIndex = aw.c_2.y(sqlStatement5, "deviceName");
                    int appliedLocallyIndex = aw.c_2.y(sqlStatement5, "appliedLocally");
                    int appliedMediaPathIndex = aw.c_2.y(sqlStatement5, "appliedMediaPath");
                    int appliedSourceIdIndex = aw.c_2.y(sqlStatement5, "appliedSourceId");
                    int appliedLastPlayedIndex = aw.c_2.y(sqlStatement5, "appliedLastPlayed");
                    arrayList2 = new ArrayList<>();
                    while (sqlStatement5.W0()) {
                        long userId = sqlStatement5.getLong(userIdIndex);
                        String text3 = sqlStatement5.w0(contentKeyIndex);
                        String text4 = sqlStatement5.w0(mediaTypeIndex);
                        int tmdbId = (int) sqlStatement5.getLong(tmdbIdIndex);
                        Integer season;
                        // season, episode and appliedLastPlayed keep their NULLs as null through
                        // boxed types, and non-null season and episode values are narrowed from
                        // long to int.
                        if (sqlStatement5.isNull(seasonIndex)) {
                            season = null;
                        } else {
                            season = (int) sqlStatement5.getLong(seasonIndex);
                        }
                        Integer episode = sqlStatement5.isNull(episodeIndex) ? null : Integer.valueOf((int) sqlStatement5.getLong(episodeIndex));
                        String text5 = sqlStatement5.isNull(titleIndex) ? null : sqlStatement5.w0(titleIndex);
                        long positionMs = sqlStatement5.getLong(positionMsIndex);
                        long durationMs = sqlStatement5.getLong(durationMsIndex);
                        boolean completed = (int) sqlStatement5.getLong(completedIndex) != 0;
                        boolean hidden = (int) sqlStatement5.getLong(hiddenIndex) != 0;
                        long eventAt = sqlStatement5.getLong(eventAtIndex);
                        long revision = sqlStatement5.getLong(revisionIndex);
                        String text6 = sqlStatement5.isNull(deviceTypeIndex) ? null : sqlStatement5.w0(deviceTypeIndex);
                        String text7 = sqlStatement5.isNull(deviceNameIndex) ? null : sqlStatement5.w0(deviceNameIndex);
                        boolean appliedLocally = (int) sqlStatement5.getLong(appliedLocallyIndex) != 0;
                        String text8 = sqlStatement5.isNull(appliedMediaPathIndex) ? null : sqlStatement5.w0(appliedMediaPathIndex);
                        String appliedSourceId = sqlStatement5.isNull(appliedSourceIdIndex) ? null : sqlStatement5.w0(appliedSourceIdIndex);
                        Long appliedLastPlayed = sqlStatement5.isNull(appliedLastPlayedIndex) ? null : Long.valueOf(sqlStatement5.getLong(appliedLastPlayedIndex));
                        // The nineteen constructor arguments follow the column reads in order, so
                        // a column added or moved has to go at the matching argument position.
                        arrayList2.add(new CloudProgressEntity(userId, text3, text4, tmdbId, season, episode, text5, positionMs,
                                durationMs, completed, hidden, eventAt, revision, text6, text7, appliedLocally, text8,
                                appliedSourceId, appliedLastPlayed));
                    }
                } finally {
                    sqlStatement5.close();
                }
                return arrayList2;
            }
            case 7: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Unlike case 5 there is no COALESCE, so MIN over no matching rows yields NULL.
                p6.d_2 sqlStatement6 = connection.b1("SELECT MIN(nextRetryAt) FROM progress_outbox WHERE userId = ?");
                try {
                    sqlStatement6.h(1, this.cutoffTime);
                    // The isNull check maps that NULL to a null Long rather than 0. The return
                    // inside try still runs the finally, so the statement is closed before the
                    // value leaves.
                    return sqlStatement6.W0() && !sqlStatement6.isNull(0) ? Long.valueOf(sqlStatement6.getLong(0)) : null;
                } finally {
                    sqlStatement6.close();
                }
            }
            case 8: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                p6.d_2 sqlStatement7 = connection.b1("DELETE FROM semantic_cache WHERE lastUsed < ?");
                try {
                    sqlStatement7.h(1, this.cutoffTime);
                    // Nothing is counted here. W0 is called once for the delete, and unit is
                    // returned whatever number of semantic_cache rows had lastUsed below the
                    // bound.
                    sqlStatement7.W0();
                } finally {
                    sqlStatement7.close();
                }
                return unit;
            }
