/*
 * Packs many unrelated one-argument functions into a single Function1: each invoke switches on
 * variant and hands the one stored long, cutoffTime, to the chosen body. Most branches take a
 * DatabaseConnection, prepare one SQL statement, and bind cutoffTime as its only parameter. They
 * then map the rows into WorkSpec, episode lock, sync-state or cloud-progress objects or a scalar,
 * and close the statement in a finally block. Of the remaining branches, one resumes a
 * continuation with a callback's result, one is a less-than test on a Long, and three act on
 * drawing or semantics scopes. Both fields are final, so one instance can be invoked any number of
 * times. The argument must match the type its variant casts to, or invoke throws
 * ClassCastException.
 */
package androidx.work.impl.model;

import kotlin.Unit;

import androidx.compose.foundation.text.selection.AndroidSelectionHandles_androidKt;
import androidx.compose.foundation.text.selection.SelectionHandleAnchor;
import androidx.compose.foundation.text.selection.SelectionHandleInfo;
import androidx.compose.foundation.text.selection.SelectionHandlesKt;
import androidx.work.impl.utils.NetworkRequestCompat;

import app.compose.pipeline.AnimationStepper;
import app.compose.runtime.ContinuationHolder;
import kotlin.jvm.functions.Function1;
import app.tasks2.HandleType;
import app.util2.AppUtils;

import canvas.CanvasDrawScope;
import canvas.StrokeStyle;

import com.garretec.tv.data.database.entity.CloudProgressEntity;
import com.garretec.tv.data.database.entity.EpisodeLockEntity;
import com.garretec.tv.data.database.entity.ProgressSyncStateEntity;

import constraints.BackoffPolicy;
import constraints.Constraints;
import constraints.NetworkType;
import constraints.OutOfQuotaPolicy;
import constraints.WorkData;
import constraints.WorkState;

import database.DatabaseConnection;
import database.DatabaseCursor;

import converters.SegmentHeader;

import kotlin.reflect.ClientUtils;

import net.CloseUtils;

import draw.ContentDrawScope;

import kotlin.jvm.internal.Intrinsics;

import coroutines.CancellableContinuation;

import graphics.Paint2;
import graphics.SelectionRegion;

import semantics.DrawScope;
import semantics.HandleAnchor;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Each instance fixes one behavior through variant at construction; invoke takes Object and
 * returns Object, so callers must know which result type their variant yields (a list, an entity
 * or null, a boxed long or boolean, or Unit).
 */
public final class DatabaseQueryFunction implements Function1 {
    /**
     * Selects the switch branch in invoke; 0 to 11 pick a numbered case, and every other value,
     * including negatives, falls to the default branch.
     */
    public final int variant;
    /**
     * The single long every branch consumes. It is a timestamp bound in cases 0, 2, 3 and 8, the
     * userId parameter in cases 4 to 7, the callback argument in case 1, the comparison bound in
     * case 9, and a value passed straight into the drawing and semantics calls in the rest.
     */
    public final long cutoffTime;

    /**
     * The long comes first and the variant second, the reverse of the field order, so swapping the
     * arguments silently selects the wrong branch.
     */
    public DatabaseQueryFunction(long threshold, int variant) {
        this.variant = variant;
        this.cutoffTime = threshold;
    }

    @Override
    public final Object invoke(Object argument) {
        // Every branch runs inside this try, so any Throwable from a cast, a query or a callback
        // reaches the catch below and is rethrown unchanged.
        try {
            switch (this.variant) {
                case 0: {
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The comparison is inclusive, so a row whose last_enqueue_time equals
                    // cutoffTime is returned. Only rows whose state column holds one of the three
                    // listed integers qualify, and the newest enqueue time comes first.
                    DatabaseCursor statement = connection.prepare("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        // The column positions are resolved once, before the loop, so each row is
                        // read by index instead of by name; the lookup has to run after prepare
                        // because it reads the statement's result columns.
                        int idIndex = ClientUtils.getColumnIndexOrThrow(statement, "id");
                        int stateIndex = ClientUtils.getColumnIndexOrThrow(statement, "state");
                        int workerClassNameIndex = ClientUtils.getColumnIndexOrThrow(statement, "worker_class_name");
                        int inputMergerClassNameIndex = ClientUtils.getColumnIndexOrThrow(statement, "input_merger_class_name");
                        int inputIndex = ClientUtils.getColumnIndexOrThrow(statement, "input");
                        int outputIndex = ClientUtils.getColumnIndexOrThrow(statement, "output");
                        int initialDelayIndex = ClientUtils.getColumnIndexOrThrow(statement, "initial_delay");
                        int intervalDurationIndex = ClientUtils.getColumnIndexOrThrow(statement, "interval_duration");
                        int flexDurationIndex = ClientUtils.getColumnIndexOrThrow(statement, "flex_duration");
                        int runAttemptCountIndex = ClientUtils.getColumnIndexOrThrow(statement, "run_attempt_count");
                        int backoffPolicyIndex = ClientUtils.getColumnIndexOrThrow(statement, "backoff_policy");
                        int backoffDelayDurationIndex = ClientUtils.getColumnIndexOrThrow(statement, "backoff_delay_duration");
                        int lastEnqueueTimeIndex = ClientUtils.getColumnIndexOrThrow(statement, "last_enqueue_time");
                        int minimumRetentionDurationIndex = ClientUtils.getColumnIndexOrThrow(statement, "minimum_retention_duration");
                        int scheduleRequestedAtIndex = ClientUtils.getColumnIndexOrThrow(statement, "schedule_requested_at");
                        int runInForegroundIndex = ClientUtils.getColumnIndexOrThrow(statement, "run_in_foreground");
                        int outOfQuotaPolicyIndex = ClientUtils.getColumnIndexOrThrow(statement, "out_of_quota_policy");
                        int periodCountIndex = ClientUtils.getColumnIndexOrThrow(statement, "period_count");
                        int generationIndex = ClientUtils.getColumnIndexOrThrow(statement, "generation");
                        int nextScheduleTimeOverrideIndex = ClientUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override");
                        int nextScheduleTimeOverrideGenerationIndex = ClientUtils.getColumnIndexOrThrow(statement, "next_schedule_time_override_generation");
                        int stopReasonIndex = ClientUtils.getColumnIndexOrThrow(statement, "stop_reason");
                        int traceTagIndex = ClientUtils.getColumnIndexOrThrow(statement, "trace_tag");
                        int backoffOnSystemInterruptionsIndex = ClientUtils.getColumnIndexOrThrow(statement, "backoff_on_system_interruptions");
                        int requiredNetworkTypeIndex = ClientUtils.getColumnIndexOrThrow(statement, "required_network_type");
                        int requiredNetworkRequestIndex = ClientUtils.getColumnIndexOrThrow(statement, "required_network_request");
                        int requiresChargingIndex = ClientUtils.getColumnIndexOrThrow(statement, "requires_charging");
                        int requiresDeviceIdleIndex = ClientUtils.getColumnIndexOrThrow(statement, "requires_device_idle");
                        int requiresBatteryNotLowIndex = ClientUtils.getColumnIndexOrThrow(statement, "requires_battery_not_low");
                        int requiresStorageNotLowIndex = ClientUtils.getColumnIndexOrThrow(statement, "requires_storage_not_low");
                        int triggerContentUpdateDelayIndex = ClientUtils.getColumnIndexOrThrow(statement, "trigger_content_update_delay");
                        int triggerMaxContentDelayIndex = ClientUtils.getColumnIndexOrThrow(statement, "trigger_max_content_delay");
                        int contentUriTriggersIndex = ClientUtils.getColumnIndexOrThrow(statement, "content_uri_triggers");
                        ArrayList workSpecs = new ArrayList();
                        // Each step of moveToNext advances to the next row; the loop ends when it
                        // returns false, so an empty result gives an empty list rather than null.
                        while (statement.moveToNext()) {
                            String id = statement.getString(idIndex);
                            // Integer columns are read with getLong and narrowed with an int cast,
                            // which keeps only the low 32 bits; the converter then maps that int
                            // to a WorkState.
                            WorkState state = SegmentHeader.intToState((int) statement.getLong(stateIndex));
                            String workerClassName = statement.getString(workerClassNameIndex);
                            String inputMergerClassName = statement.getString(inputMergerClassNameIndex);
                            byte[] inputBlob = statement.getBlob(inputIndex);
                            WorkData emptyData = WorkData.EMPTY;
                            WorkData input = SegmentHeader.toData(inputBlob);
                            WorkData output = SegmentHeader.toData(statement.getBlob(outputIndex));
                            long initialDelay = statement.getLong(initialDelayIndex);
                            long intervalDuration = statement.getLong(intervalDurationIndex);
                            long flexDuration = statement.getLong(flexDurationIndex);
                            int runAttemptCount = (int) statement.getLong(runAttemptCountIndex);
                            BackoffPolicy backoffPolicy = SegmentHeader.intToBackoffPolicy((int) statement.getLong(backoffPolicyIndex));
                            long backoffDelayDuration = statement.getLong(backoffDelayDurationIndex);
                            long lastEnqueueTime = statement.getLong(lastEnqueueTimeIndex);
                            long minimumRetentionDuration = statement.getLong(minimumRetentionDurationIndex);
                            long scheduleRequestedAt = statement.getLong(scheduleRequestedAtIndex);
                            // Every boolean flag follows the same rule: any nonzero stored value
                            // becomes true, so 1 and 2 both read as true and only 0 reads as
                            // false.
                            boolean runInForeground = (int) statement.getLong(runInForegroundIndex) != 0;
                            OutOfQuotaPolicy outOfQuotaPolicy = SegmentHeader.intToOutOfQuotaPolicy((int) statement.getLong(outOfQuotaPolicyIndex));
                            int periodCount = (int) statement.getLong(periodCountIndex);
                            int generation = (int) statement.getLong(generationIndex);
                            long nextScheduleTimeOverride = statement.getLong(nextScheduleTimeOverrideIndex);
                            int nextScheduleTimeOverrideGeneration = (int) statement.getLong(nextScheduleTimeOverrideGenerationIndex);
                            int stopReason = (int) statement.getLong(stopReasonIndex);
                            // Only trace_tag and backoff_on_system_interruptions are checked with
                            // isNull here; every other column is read directly, so those values
                            // reach WorkSpec as returned by the cursor getters.
                            String traceTag = statement.isNull(traceTagIndex) ? null : statement.getString(traceTagIndex);
                            Number backoffFlag;
                            if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                                backoffFlag = null;
                            } else {
                                backoffFlag = (int) statement.getLong(backoffOnSystemInterruptionsIndex);
                            }
                            // This yields three outcomes: a SQL NULL stays null, 0 becomes FALSE,
                            // and any other value, for example 2, becomes TRUE. The null case is
                            // kept distinct from false.
                            Boolean backoffOnSystemInterruptions = backoffFlag == null ? null : Boolean.valueOf(backoffFlag.intValue() != 0);
                            NetworkType requiredNetworkType = SegmentHeader.intToNetworkType((int) statement.getLong(requiredNetworkTypeIndex));
                            NetworkRequestCompat requiredNetworkRequest = SegmentHeader.toNetworkRequest(statement.getBlob(requiredNetworkRequestIndex));
                            boolean requiresCharging = (int) statement.getLong(requiresChargingIndex) != 0;
                            boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleIndex) != 0;
                            boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowIndex) != 0;
                            boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowIndex) != 0;
                            long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                            long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                            LinkedHashSet contentUriTriggers = SegmentHeader.toContentUriTriggers(statement.getBlob(contentUriTriggersIndex));
                            // The network, charging, idle, battery, storage and content-trigger
                            // columns are gathered into one Constraints object, which WorkSpec
                            // takes as a single argument between flexDuration and runAttemptCount.
                            Constraints constraints = new Constraints(requiredNetworkRequest, requiredNetworkType, requiresCharging, requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay, triggerMaxContentDelay, contentUriTriggers);
                            workSpecs.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output, initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy, backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt, runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride, nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                        }
                        // The return value is computed before the finally block runs, so the list
                        // is complete by the time the statement is closed.
                        return workSpecs;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 1: {
                    // The callback and the continuation are both read from the holder, and this
                    // branch proceeds only when both are present.
                    ContinuationHolder holder = (ContinuationHolder) argument;
                    Function1 callback = holder.callback;
                    if (callback == null) {
                        // With no callback there is nothing to run, so the branch returns without
                        // touching the continuation.
                        return Unit.INSTANCE;
                    }
                    CancellableContinuation continuation = holder.continuation;
                    if (continuation == null) {
                        // Without a continuation no one can receive the result, so the callback is
                        // not invoked at all.
                        return Unit.INSTANCE;
                    }
                    Object result;
                    try {
                        // The callback receives cutoffTime, boxed as a Long.
                        result = callback.invoke(this.cutoffTime);
                    }
                    catch (Throwable throwable) {
                        // A throw from the callback does not escape invoke; it is turned into a
                        // value by AppUtils.wrapFailure and delivered through the continuation
                        // instead.
                        result = AppUtils.wrapFailure(throwable);
                    }
                    // The continuation is resumed exactly once on this path, with either the
                    // callback's return value or the wrapped failure.
                    continuation.resumeWith(result);
                    return Unit.INSTANCE;
                }
                case 2: {
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // The comparison is strict, so a lock whose created_at equals cutoffTime
                    // survives. This matches case 3, which lists exactly the rows this delete
                    // would remove for the same cutoff.
                    DatabaseCursor statement = connection.prepare("DELETE FROM episode_locks WHERE created_at < ?");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        // For a DELETE, stepping the statement once with moveToNext is what runs
                        // it; no rows are read back.
                        statement.moveToNext();
                        // The count is taken from the connection after the step and before finally
                        // closes the statement.
                        return CloseUtils.getTotalChangedRows(connection);
                    }
                    finally {
                        statement.close();
                    }
                }
                case 3: {
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // This uses the same strict created_at < ? filter as the delete in case 2.
                    // With cutoff 1000, rows created at 999 are listed while a row created at 1000
                    // is not.
                    DatabaseCursor statement = connection.prepare("SELECT * FROM episode_locks WHERE created_at < ?");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        int parentPathIndex = ClientUtils.getColumnIndexOrThrow(statement, "parent_path");
                        int tmdbIdIndex = ClientUtils.getColumnIndexOrThrow(statement, "tmdb_id");
                        int mediaTypeIndex = ClientUtils.getColumnIndexOrThrow(statement, "media_type");
                        int seriesNameIndex = ClientUtils.getColumnIndexOrThrow(statement, "series_name");
                        int createdAtIndex = ClientUtils.getColumnIndexOrThrow(statement, "created_at");
                        int updatedAtIndex = ClientUtils.getColumnIndexOrThrow(statement, "updated_at");
                        ArrayList locks = new ArrayList();
                        while (statement.moveToNext()) {
                            String parentPath = statement.getString(parentPathIndex);
                            int tmdbId = (int) statement.getLong(tmdbIdIndex);
                            String mediaType = statement.getString(mediaTypeIndex);
                            // Only series_name is treated as nullable; the other five columns are
                            // read directly.
                            String seriesName = statement.isNull(seriesNameIndex) ? null : statement.getString(seriesNameIndex);
                            long createdAt = statement.getLong(createdAtIndex);
                            long updatedAt = statement.getLong(updatedAtIndex);
                            locks.add(new EpisodeLockEntity(parentPath, tmdbId, mediaType, seriesName, createdAt, updatedAt));
                        }
                        return locks;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 4: {
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Here cutoffTime is bound as a user id, and at most one row is read.
                    DatabaseCursor statement = connection.prepare("SELECT * FROM progress_sync_state WHERE userId = ?");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        int userIdIndex = ClientUtils.getColumnIndexOrThrow(statement, "userId");
                        int cursorIndex = ClientUtils.getColumnIndexOrThrow(statement, "cursor");
                        int lastPullAtIndex = ClientUtils.getColumnIndexOrThrow(statement, "lastPullAt");
                        int lastSyncAtIndex = ClientUtils.getColumnIndexOrThrow(statement, "lastSyncAt");
                        int skewMsIndex = ClientUtils.getColumnIndexOrThrow(statement, "skewMs");
                        int importDecisionIndex = ClientUtils.getColumnIndexOrThrow(statement, "importDecision");
                        int serverEnabledIndex = ClientUtils.getColumnIndexOrThrow(statement, "serverEnabled");
                        int serverReasonIndex = ClientUtils.getColumnIndexOrThrow(statement, "serverReason");
                        int reportIntervalSecIndex = ClientUtils.getColumnIndexOrThrow(statement, "reportIntervalSec");
                        // Only the first row matters: if the query matches none, the method
                        // returns null, and any further rows are ignored.
                        if (statement.moveToNext()) {
                            long userId = statement.getLong(userIdIndex);
                            long cursor = statement.getLong(cursorIndex);
                            Long lastPullAt = statement.isNull(lastPullAtIndex) ? null : Long.valueOf(statement.getLong(lastPullAtIndex));
                            Long lastSyncAt = statement.isNull(lastSyncAtIndex) ? null : Long.valueOf(statement.getLong(lastSyncAtIndex));
                            long skewMs = statement.getLong(skewMsIndex);
                            String importDecision = statement.isNull(importDecisionIndex) ? null : statement.getString(importDecisionIndex);
                            boolean serverEnabled = (int) statement.getLong(serverEnabledIndex) != 0;
                            String serverReason = statement.isNull(serverReasonIndex) ? null : statement.getString(serverReasonIndex);
                            // reportIntervalSec is read last, inline, narrowed to int like the
                            // other integer columns.
                            return new ProgressSyncStateEntity(userId, cursor, lastPullAt, lastSyncAt, skewMs, importDecision, serverEnabled, serverReason, ((int) statement.getLong(reportIntervalSecIndex)));
                        }
                        return null;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 5: {
                    // The 0 default covers the case where the statement yields no row, and
                    // COALESCE covers a NULL MAX over zero matching rows. For localSeq values 3
                    // and 7 the result is 7; for a user with no outbox rows it is 0.
                    long maxLocalSeq = 0L;
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    DatabaseCursor statement = connection.prepare("SELECT COALESCE(MAX(localSeq), 0) FROM progress_outbox WHERE userId = ?");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        if (statement.moveToNext()) {
                            maxLocalSeq = statement.getLong(0);
                        }
                        return maxLocalSeq;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 6: {
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Only rows still marked appliedLocally = 0 are returned, so every entity
                    // built here carries appliedLocally false when the column stores 0 or 1.
                    DatabaseCursor statement = connection.prepare("SELECT * FROM cloud_progress WHERE userId = ? AND appliedLocally = 0");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        int userIdIndex = ClientUtils.getColumnIndexOrThrow(statement, "userId");
                        int contentKeyIndex = ClientUtils.getColumnIndexOrThrow(statement, "contentKey");
                        int mediaTypeIndex = ClientUtils.getColumnIndexOrThrow(statement, "mediaType");
                        int tmdbIdIndex = ClientUtils.getColumnIndexOrThrow(statement, "tmdbId");
                        int seasonIndex = ClientUtils.getColumnIndexOrThrow(statement, "season");
                        int episodeIndex = ClientUtils.getColumnIndexOrThrow(statement, "episode");
                        int titleIndex = ClientUtils.getColumnIndexOrThrow(statement, "title");
                        int positionMsIndex = ClientUtils.getColumnIndexOrThrow(statement, "positionMs");
                        int durationMsIndex = ClientUtils.getColumnIndexOrThrow(statement, "durationMs");
                        int completedIndex = ClientUtils.getColumnIndexOrThrow(statement, "completed");
                        int hiddenIndex = ClientUtils.getColumnIndexOrThrow(statement, "hidden");
                        int eventAtIndex = ClientUtils.getColumnIndexOrThrow(statement, "eventAt");
                        int revisionIndex = ClientUtils.getColumnIndexOrThrow(statement, "revision");
                        int deviceTypeIndex = ClientUtils.getColumnIndexOrThrow(statement, "deviceType");
                        int deviceNameIndex = ClientUtils.getColumnIndexOrThrow(statement, "deviceName");
                        int appliedLocallyIndex = ClientUtils.getColumnIndexOrThrow(statement, "appliedLocally");
                        int appliedMediaPathIndex = ClientUtils.getColumnIndexOrThrow(statement, "appliedMediaPath");
                        int appliedSourceIdIndex = ClientUtils.getColumnIndexOrThrow(statement, "appliedSourceId");
                        int appliedLastPlayedIndex = ClientUtils.getColumnIndexOrThrow(statement, "appliedLastPlayed");
                        ArrayList progressList = new ArrayList();
                        while (statement.moveToNext()) {
                            long userId = statement.getLong(userIdIndex);
                            String contentKey = statement.getString(contentKeyIndex);
                            String mediaType = statement.getString(mediaTypeIndex);
                            int tmdbId = (int) statement.getLong(tmdbIdIndex);
                            // season and episode are nullable Integers because the columns may be
                            // SQL NULL; an int cast of a null read would not preserve that.
                            Integer season;
                            if (statement.isNull(seasonIndex)) {
                                season = null;
                            } else {
                                season = (int) statement.getLong(seasonIndex);
                            }
                            Integer episode = statement.isNull(episodeIndex) ? null : Integer.valueOf((int) statement.getLong(episodeIndex));
                            String title = statement.isNull(titleIndex) ? null : statement.getString(titleIndex);
                            long positionMs = statement.getLong(positionMsIndex);
                            long durationMs = statement.getLong(durationMsIndex);
                            boolean completed = (int) statement.getLong(completedIndex) != 0;
                            boolean hidden = (int) statement.getLong(hiddenIndex) != 0;
                            long eventAt = statement.getLong(eventAtIndex);
                            long revision = statement.getLong(revisionIndex);
                            String deviceType = statement.isNull(deviceTypeIndex) ? null : statement.getString(deviceTypeIndex);
                            String deviceName = statement.isNull(deviceNameIndex) ? null : statement.getString(deviceNameIndex);
                            // appliedLocally is still read and stored even though the WHERE clause
                            // already fixed its value.
                            boolean appliedLocally = (int) statement.getLong(appliedLocallyIndex) != 0;
                            String appliedMediaPath = statement.isNull(appliedMediaPathIndex) ? null : statement.getString(appliedMediaPathIndex);
                            String appliedSourceId = statement.isNull(appliedSourceIdIndex) ? null : statement.getString(appliedSourceIdIndex);
                            Long appliedLastPlayed = statement.isNull(appliedLastPlayedIndex) ? null : Long.valueOf(statement.getLong(appliedLastPlayedIndex));
                            progressList.add(new CloudProgressEntity(userId, contentKey, mediaType, tmdbId, season, episode, title, positionMs, durationMs, completed, hidden, eventAt, revision, deviceType, deviceName, appliedLocally, appliedMediaPath, appliedSourceId, appliedLastPlayed));
                        }
                        return progressList;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 7: {
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // MIN over no matching rows gives a single NULL row, which is why the result
                    // is checked with isNull rather than only with moveToNext.
                    DatabaseCursor statement = connection.prepare("SELECT MIN(nextRetryAt) FROM progress_outbox WHERE userId = ?");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        // The result is the earliest nextRetryAt as a boxed Long, or null when the
                        // user has no outbox rows or none with a retry time.
                        return statement.moveToNext() && !statement.isNull(0) ? Long.valueOf(statement.getLong(0)) : null;
                    }
                    finally {
                        statement.close();
                    }
                }
                case 8: {
                    DatabaseConnection connection = (DatabaseConnection) argument;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Entries with lastUsed strictly below cutoffTime are removed; an entry used
                    // exactly at the cutoff stays.
                    DatabaseCursor statement = connection.prepare("DELETE FROM semantic_cache WHERE lastUsed < ?");
                    try {
                        statement.bindLong(1, this.cutoffTime);
                        // The single step runs the delete. Unlike case 2, no changed-row count is
                        // read, so callers learn nothing about how many entries went.
                        statement.moveToNext();
                    }
                    finally {
                        statement.close();
                    }
                    // The return comes after the finally block, so the statement is already closed
                    // when Unit is returned.
                    return Unit.INSTANCE;
                }
                case 9: {
                    // This is a strict test: with cutoffTime 100, an argument of 99 gives true and
                    // 100 gives false. A non-Long argument throws ClassCastException, and a null
                    // one throws NullPointerException on unboxing.
                    return ((Long) argument).longValue() < this.cutoffTime;
                }
                case 10: {
                    CanvasDrawScope canvasScope = (CanvasDrawScope) argument;
                    // The parameter name checked here marks this as the receiver of a Canvas
                    // drawing block.
                    Intrinsics.checkNotNullParameter(canvasScope, "$this$Canvas");
                    // The stroke is built from fixed constants; only cutoffTime varies between
                    // instances of this variant.
                    StrokeStyle stroke = new StrokeStyle(4.0f, 0.0f, 1, 0, 26);
                    // An inset of 0 keeps the area equal to the full canvas size.
                    long area = CanvasDrawScope.insetSize(canvasScope.getSize(), 0L);
                    // cutoffTime is passed through unchanged as the first argument of drawOutline.
                    canvasScope.drawOutline(this.cutoffTime, area, stroke);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ContentDrawScope contentScope = (ContentDrawScope) argument;
                    // Dividing by 2 turns the width into a radius. A size whose upper half encodes
                    // a width of 48 gives a radius of 24.
                    float divisor = 2.0f;
                    // Half of the width packed in the upper 32 bits of the size.
                    float radius = Float.intBitsToFloat(((int) (contentScope.cacheParams.getSize() >> 0x20))) / divisor;
                    // The handle image is created at that radius, in the cache scope, before any
                    // drawing happens.
                    SelectionRegion handleImage = AndroidSelectionHandles_androidKt.createHandleImage(contentScope, radius);
                    // The paint is built from cutoffTime and the constant 5.
                    Paint2 paint = new Paint2(this.cutoffTime, 5);
                    // The radius, image and paint are captured in an AnimationStepper and handed
                    // to onDrawWithContent; whatever that call returns becomes the result of
                    // invoke.
                    return contentScope.onDrawWithContent(new AnimationStepper(radius, handleImage, paint));
                }
                default: {
                    // Any variant outside 0 to 11 lands here and casts the argument to DrawScope,
                    // so an unexpected variant fails with ClassCastException when the argument has
                    // some other type.
                    DrawScope drawScope = (DrawScope) argument;
                    HandleAnchor handleInfoKey = SelectionHandlesKt.SelectionHandleInfoKey;
                    // A single SelectionHandleInfo is stored under
                    // SelectionHandlesKt.SelectionHandleInfoKey. It describes a Cursor handle
                    // anchored in the Middle, with cutoffTime and true as its other two values.
                    drawScope.set(handleInfoKey, new SelectionHandleInfo(HandleType.Cursor, this.cutoffTime, SelectionHandleAnchor.Middle, true));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; writing throw in front of it only satisfies the
            // compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from the database calls without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic casts are erased at runtime, so the exact throwable object passed in propagates
        // with its original type; nothing is wrapped.
        throw (T) thrown;
    }
}
