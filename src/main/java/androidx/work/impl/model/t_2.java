package androidx.work.impl.model;

import androidx.compose.foundation.text.selection.s0_2;
import androidx.compose.foundation.text.selection.t0_2;
import androidx.work.impl.a0_2;

import app.channelsync.r3_2;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.EpisodeLockEntity;
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity;

import java.util.ArrayList;
import java.util.LinkedHashSet;

import app.work.d0_2;
import app.work.k0_2;
import app.work.r0_2;

import m0.g0_2;

import y1.f0_2;

import zi.y0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Several single-argument functions merged into one class; {@link #caseIndex} picks the one that
 * {@link #invoke(Object)} runs.
 */
public final class t_2 implements tj.l_2 {
    public final int caseIndex;
    // A timestamp or user id for the database cases, a packed value for the drawing and semantics cases.
    public final long cutoffTime;

    /**
     * The arguments come in the order (value, index), the reverse of the field order; swapping
     * them at a call site still compiles, because an int widens to long.
     */
    public t_2(long value, int index) {
        this.caseIndex = index;
        this.cutoffTime = value;
    }

    @Override
    public final Object invoke(Object arg) {
        y0_2 unit = y0_2.a;
        // Any caseIndex outside 0 to 11, negative ones included, falls through to the default
        // branch, so a wrong index never fails here but runs the semantics case instead.
        switch (this.caseIndex) {
            case 0: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Rows come newest first by last_enqueue_time. Because the bound uses >=, a spec
                // enqueued exactly at the cutoff is included.
                p6.d_2 statement = connection.b1("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                ArrayList<WorkSpec> workSpecs;
                try {
                    statement.h(1, this.cutoffTime);
                    // Columns are looked up by name, not by position, so the order of columns that
                    // SELECT * returns does not matter.
                    int idIndex = aw.c_2.y(statement, "id");
                    int stateIndex = aw.c_2.y(statement, "state");
                    int workerClassNameIndex = aw.c_2.y(statement, "worker_class_name");
                    int inputMergerClassNameIndex = aw.c_2.y(statement, "input_merger_class_name");
                    int inputIndex = aw.c_2.y(statement, "input");
                    int outputIndex = aw.c_2.y(statement, "output");
                    int initialDelayIndex = aw.c_2.y(statement, "initial_delay");
                    int intervalDurationIndex = aw.c_2.y(statement, "interval_duration");
                    int flexDurationIndex = aw.c_2.y(statement, "flex_duration");
                    int runAttemptCountIndex = aw.c_2.y(statement, "run_attempt_count");
                    int backoffPolicyIndex = aw.c_2.y(statement, "backoff_policy");
                    int backoffDelayDurationIndex = aw.c_2.y(statement, "backoff_delay_duration");
                    int lastEnqueueTimeIndex = aw.c_2.y(statement, "last_enqueue_time");
                    int minimumRetentionDurationIndex = aw.c_2.y(statement, "minimum_retention_duration");
                    int scheduleRequestedAtIndex = aw.c_2.y(statement, "schedule_requested_at");
                    int runInForegroundIndex = aw.c_2.y(statement, "run_in_foreground");
                    int outOfQuotaPolicyIndex = aw.c_2.y(statement, "out_of_quota_policy");
                    int periodCountIndex = aw.c_2.y(statement, "period_count");
                    int generationIndex = aw.c_2.y(statement, "generation");
                    int nextScheduleTimeOverrideIndex = aw.c_2.y(statement, "next_schedule_time_override");
                    int nextScheduleTimeOverrideGenerationIndex = aw.c_2.y(statement, "next_schedule_time_override_generation");
                    int stopReasonIndex = aw.c_2.y(statement, "stop_reason");
                    int traceTagIndex = aw.c_2.y(statement, "trace_tag");
                    int backoffOnSystemInterruptionsIndex = aw.c_2.y(statement, "backoff_on_system_interruptions");
                    int requiredNetworkTypeIndex = aw.c_2.y(statement, "required_network_type");
                    int requiredNetworkRequestIndex = aw.c_2.y(statement, "required_network_request");
                    int requiresChargingIndex = aw.c_2.y(statement, "requires_charging");
                    int requiresDeviceIdleIndex = aw.c_2.y(statement, "requires_device_idle");
                    int requiresBatteryNotLowIndex = aw.c_2.y(statement, "requires_battery_not_low");
                    int requiresStorageNotLowIndex = aw.c_2.y(statement, "requires_storage_not_low");
                    int triggerContentUpdateDelayIndex = aw.c_2.y(statement, "trigger_content_update_delay");
                    int triggerMaxContentDelayIndex = aw.c_2.y(statement, "trigger_max_content_delay");
                    int contentUriTriggersIndex = aw.c_2.y(statement, "content_uri_triggers");
                    workSpecs = new ArrayList<>();
                    // The list is filled completely before it is returned. No matching rows gives
                    // an empty list, never null.
                    while (statement.W0()) {
                        String id = statement.w0(idIndex);
                        r0_2 state = a0_2.I((int) statement.getLong(stateIndex));
                        String workerClassName = statement.w0(workerClassNameIndex);
                        String inputMergerClassName = statement.w0(inputMergerClassNameIndex);
                        byte[] inputBlob = statement.getBlob(inputIndex);
                        k7.k emptyData = k7.k.b;
                        k7.k input = b8.g_2.s(inputBlob);
                        k7.k output = b8.g_2.s(statement.getBlob(outputIndex));
                        long initialDelay = statement.getLong(initialDelayIndex);
                        long intervalDuration = statement.getLong(intervalDurationIndex);
                        long flexDuration = statement.getLong(flexDurationIndex);
                        int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                        k7.a_2 backoffPolicy = a0_2.F((int) statement.getLong(backoffPolicyIndex));
                        long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                        long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                        long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                        long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                        boolean runInForeground = (int) statement.getLong(runInForegroundIndex) != 0;
                        k0_2 outOfQuotaPolicy = a0_2.H((int) statement.getLong(outOfQuotaPolicyIndex));
                        int periodCount = (int) statement.getLong(periodCountIndex);
                        int generation = (int) statement.getLong(generationIndex);
                        long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                        int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                        int stopReason = (int) statement.getLong(stopReasonIndex);
                        // Only trace_tag and backoff_on_system_interruptions are checked for NULL;
                        // every other column is read as though it always holds a value.
                        String traceTag = statement.isNull(traceTagIndex) ? null : statement.w0(traceTagIndex);
                        Integer backoffOnSystemInterruptionsValue;
                        if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                            backoffOnSystemInterruptionsValue = null;
                        } else {
                            backoffOnSystemInterruptionsValue = (int) statement.getLong(backoffOnSystemInterruptionsIndex);
                        }
                        // This flag has three states: NULL in the column stays null, and any
                        // stored value other than 0 becomes true.
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null
                                ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                        d0_2 requiredNetworkType = a0_2.G((int) statement.getLong(requiredNetworkTypeIndex));
                        androidx.work.impl.utils.g_2 requiredNetworkRequest = a0_2.c0(statement.getBlob(requiredNetworkRequestIndex));
                        boolean requiresCharging = (int) statement.getLong(requiresChargingIndex) != 0;
                        boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleIndex) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowIndex) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowIndex) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                        LinkedHashSet contentUriTriggers = a0_2.k(statement.getBlob(contentUriTriggersIndex));
                        k7.h_2 constraints = new k7.h_2(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                                requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                                triggerMaxContentDelay, contentUriTriggers);
                        workSpecs.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output,
                                initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                } finally {
                    // Closing in finally releases the statement even when a read or a conversion
                    // in the loop throws.
                    statement.close();
                }
                return workSpecs;
            }
            case 1: {
                b1.d_2 request = (b1.d_2) arg;
                tj.l_2 callback = request.b;
                // Both the callback and the continuation must be present; if either is null,
                // nothing is invoked or resumed and only unit is returned.
                if (callback != null) {
                    vm.k continuation = request.a;
                    if (continuation != null) {
                        Object result;
                        // A throw from the callback, Errors included, does not leave this method.
                        // What x6.c_2.u builds from it is passed to resumeWith instead, so the
                        // continuation is resumed on both paths.
                        try {
                            result = callback.invoke(this.cutoffTime);
                        } catch (Throwable e) {
                            result = x6.c_2.u(e);
                        }
                        continuation.resumeWith(result);
                    }
                }
                return unit;
            }
            case 2: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // The strict < keeps rows whose created_at equals the cutoff. Case 3 uses the same
                // predicate, so for one cutoff it lists exactly the rows this case removes.
                p6.d_2 sqlStatement = connection.b1("DELETE FROM episode_locks WHERE created_at < ?");
                int deletedRows;
                try {
                    sqlStatement.h(1, this.cutoffTime);
                    sqlStatement.W0();
                    // This is read on the same connection right after the DELETE runs and before
                    // the statement closes. The value returned is what a0_2.D reports for that
                    // connection.
                    deletedRows = a0_2.D(connection);
                } finally {
                    sqlStatement.close();
                }
                return deletedRows;
            }
            case 3: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Same created_at < ? filter as case 2. With a cutoff of 1000, a row created at
                // 999 is listed and one created at 1000 is not.
                p6.d_2 sqlStatement2 = connection.b1("SELECT * FROM episode_locks WHERE created_at < ?");
                ArrayList<EpisodeLockEntity> arrayList;
                try {
                    sqlStatement2.h(1, this.cutoffTime);
                    int parentPathIndex = aw.c_2.y(sqlStatement2, "parent_path");
                    int tmdbIdIndex = aw.c_2.y(sqlStatement2, "tmdb_id");
                    int mediaTypeIndex = aw.c_2.y(sqlStatement2, "media_type");
                    int seriesNameIndex = aw.c_2.y(sqlStatement2, "series_name");
                    int createdAtIndex = aw.c_2.y(sqlStatement2, "created_at");
                    int updatedAtIndex = aw.c_2.y(sqlStatement2, "updated_at");
                    arrayList = new ArrayList<>();
                    while (sqlStatement2.W0()) {
                        String text = sqlStatement2.w0(parentPathIndex);
                        // The narrowing cast keeps only the low 32 bits, so a stored value outside
                        // the int range would come back wrapped.
                        int tmdbId = (int) sqlStatement2.getLong(tmdbIdIndex);
                        String text2 = sqlStatement2.w0(mediaTypeIndex);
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
                // Here cutoffTime is bound as the user id, not as a time.
                p6.d_2 sqlStatement3 = connection.b1("SELECT * FROM progress_sync_state WHERE userId = ?");
                ProgressSyncStateEntity progressSyncStateEntity;
                try {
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
                    // At most one row is read, even if more match. No row for the user gives null.
                    if (sqlStatement3.W0()) {
                        long userId = sqlStatement3.getLong(userIdIndex);
                        long cursor = sqlStatement3.getLong(cursorIndex);
                        Long lastPullAt = sqlStatement3.isNull(lastPullAtIndex) ? null : Long.valueOf(sqlStatement3.getLong(lastPullAtIndex));
                        Long lastSyncAt = sqlStatement3.isNull(lastSyncAtIndex) ? null : Long.valueOf(sqlStatement3.getLong(lastSyncAtIndex));
                        long skewMs = sqlStatement3.getLong(skewMsIndex);
                        String importDecision = sqlStatement3.isNull(importDecisionIndex) ? null : sqlStatement3.w0(importDecisionIndex);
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
                // COALESCE makes the query return 0 for a user with no outbox rows. For sequences
                // 3 and 7 the result is 7, and for none it is 0, so an empty outbox and a highest
                // sequence of 0 look the same to the caller.
                p6.d_2 sqlStatement4 = connection.b1("SELECT COALESCE(MAX(localSeq), 0) FROM progress_outbox WHERE userId = ?");
                long maxLocalSeq;
                try {
                    sqlStatement4.h(1, this.cutoffTime);
                    // The 0L fallback also applies if no row is returned at all, which keeps the
                    // result the same as the empty-outbox case.
                    maxLocalSeq = sqlStatement4.W0() ? sqlStatement4.getLong(0) : 0L;
                } finally {
                    sqlStatement4.close();
                }
                return maxLocalSeq;
            }
            case 6: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Only rows with appliedLocally = 0 match, so every entity built below has
                // appliedLocally read as false.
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
                // MIN over no rows still yields one row holding NULL. The isNull check turns that
                // into a null result, so a user with no outbox rows gets null rather than 0.
                p6.d_2 sqlStatement6 = connection.b1("SELECT MIN(nextRetryAt) FROM progress_outbox WHERE userId = ?");
                try {
                    sqlStatement6.h(1, this.cutoffTime);
                    // The value is computed before finally runs, so the statement is closed only
                    // after it has been read.
                    return sqlStatement6.W0() && !sqlStatement6.isNull(0) ? Long.valueOf(sqlStatement6.getLong(0)) : null;
                } finally {
                    sqlStatement6.close();
                }
            }
            case 8: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Rows whose lastUsed equals the cutoff survive, because the comparison is strict.
                // The number of deleted rows is not returned.
                p6.d_2 sqlStatement7 = connection.b1("DELETE FROM semantic_cache WHERE lastUsed < ?");
                try {
                    sqlStatement7.h(1, this.cutoffTime);
                    sqlStatement7.W0();
                } finally {
                    sqlStatement7.close();
                }
                return unit;
            }
            case 9:
                // The argument must be a non-null Long; anything else throws when it is cast or
                // unboxed. The comparison is strict, so a value equal to cutoffTime gives false.
                return ((Long) arg).longValue() < this.cutoffTime;
            case 10: {
                a2.g_2 drawScope = (a2.g_2) arg;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                // The stroke width is 4.0F.
                a2.l_2 stroke = new a2.l_2(4.0F, 0.0F, 1, 0, 26);
                long size = a2.g_2.K0(drawScope.r(), 0L);
                // cutoffTime is passed through as a packed value, not as a time.
                drawScope.L(this.cutoffTime, size, stroke);
                return unit;
            }
            case 11: {
                v1.e_2 cacheDrawScope = (v1.e_2) arg;
                // Half of the width stored in the high 32 bits of the packed size.
                float halfWidth = Float.intBitsToFloat((int) (cacheDrawScope.i.r() >> 32)) / 2.0F;
                f0_2 path = androidx.compose.foundation.text.selection.j_2.d(cacheDrawScope, halfWidth);
                // cutoffTime goes in unchanged as the packed value for this filter.
                y1.m_2 colorFilter = new y1.m_2(this.cutoffTime, 5);
                // For a width of 48, halfWidth is 24. That value is given both to the path builder
                // and to the object built here.
                return cacheDrawScope.c(new r3_2(halfWidth, path, colorFilter));
            }
            default: {
                y2.a0_2 receiver = (y2.a0_2) arg;
                y2.z_2 key = t0_2.c;
                g0_2 handle = g0_2.Cursor;
                androidx.compose.foundation.text.selection.r0_2 anchor = androidx.compose.foundation.text.selection.r0_2.Middle;
                // The packed value is stored unchanged as the handle position and is not converted
                // here.
                long position = this.cutoffTime;
                receiver.c(key, new s0_2(handle, position, anchor, true));
                return unit;
            }
        }
    }
}
