/*
 * Library code that stood in androidx/work/impl/model/t_2 (a merged Function1 class), moved here whole
 * (NOTES item 14): case 0, WorkManager's WorkSpecDao_Impl query of the recently completed work specs, and
 * case 1, Compose runtime's BroadcastFrameClock frame awaiter resume. No project file builds t_2 with
 * these cases, and in the build the libraries run their own classes. Kept out of the build as a copy.
 * The switch around them is t_2.invoke().
 */
package androidx.work.impl.model;

import androidx.work.impl.a0_2;
import app.work.d0_2;
import app.work.k0_2;
import app.work.r0_2;
import java.util.ArrayList;
import java.util.LinkedHashSet;
            /**
             * Two separate cases share this switch and the cutoffTime field. Case 0 reads the
             * workspec rows whose last_enqueue_time is at or after cutoffTime and whose stored
             * state is 2, 3 or 5, newest first. For each row it builds a constraints object from
             * the constraint columns and wraps it with the other columns into one WorkSpec. Case 1
             * takes a request holding a callback and a continuation, calls the callback with
             * cutoffTime, and resumes the continuation with the outcome. Neither case uses
             * anything besides arg and this.cutoffTime, and case 0 closes its statement in a
             * finally block.
             */
            case 0: {
                p6.b_2 connection = (p6.b_2) arg;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Ordering by last_enqueue_time DESC puts the spec with the largest enqueue time
                // at list index 0. Rows with equal times have no order fixed by the query.
                p6.d_2 statement = connection.b1("SELECT * FROM workspec WHERE last_enqueue_time >= ? AND state IN (2, 3, 5) ORDER BY last_enqueue_time DESC");
                ArrayList<WorkSpec> workSpecs;
                try {
                    statement.h(1, this.cutoffTime);
                    // All thirty-three column lookups run once before the loop, and their results
                    // are the column arguments of every read inside it.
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
                    // One WorkSpec is added per pass while W0 returns true, so no matching rows
                    // gives an empty list rather than null.
                    while (statement.W0()) {
                        String id = statement.w0(idIndex);
                        // state, backoff_policy, out_of_quota_policy and required_network_type are
                        // stored as integers and pass through a0_2.I, F, H and G respectively.
                        // WorkSpec receives what those calls return, not the stored number.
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
                        // trace_tag is nullable, so isNull is checked before w0 is called.
                        String traceTag = statement.isNull(traceTagIndex) ? null : statement.w0(traceTagIndex);
                        Integer backoffOnSystemInterruptionsValue;
                        if (statement.isNull(backoffOnSystemInterruptionsIndex)) {
                            backoffOnSystemInterruptionsValue = null;
                        } else {
                            backoffOnSystemInterruptionsValue = (int) statement.getLong(backoffOnSystemInterruptionsIndex);
                        }
                        // backoff_on_system_interruptions is a three-way column: NULL stays null,
                        // 0 becomes false, and any other integer, e.g. 1, becomes true.
                        Boolean backoffOnSystemInterruptions = backoffOnSystemInterruptionsValue != null
                                ? Boolean.valueOf(backoffOnSystemInterruptionsValue.intValue() != 0) : null;
                        d0_2 requiredNetworkType = a0_2.G((int) statement.getLong(requiredNetworkTypeIndex));
                        // The network request blob and, further down, the content URI trigger blob
                        // become objects through a0_2.c0 and a0_2.k. Both feed the constraints
                        // object, not WorkSpec directly.
                        androidx.work.impl.utils.g_2 requiredNetworkRequest = a0_2.c0(statement.getBlob(requiredNetworkRequestIndex));
                        boolean requiresCharging = (int) statement.getLong(requiresChargingIndex) != 0;
                        boolean requiresDeviceIdle = (int) statement.getLong(requiresDeviceIdleIndex) != 0;
                        boolean requiresBatteryNotLow = (int) statement.getLong(requiresBatteryNotLowIndex) != 0;
                        boolean requiresStorageNotLow = (int) statement.getLong(requiresStorageNotLowIndex) != 0;
                        long triggerContentUpdateDelay = statement.getLong(triggerContentUpdateDelayIndex);
                        long triggerMaxContentDelay = statement.getLong(triggerMaxContentDelayIndex);
                        LinkedHashSet contentUriTriggers = a0_2.k(statement.getBlob(contentUriTriggersIndex));
                        // The nine constraint values go into k7.h_2 in this order, which differs
                        // from the column order: required_network_request comes before
                        // required_network_type.
                        k7.h_2 constraints = new k7.h_2(requiredNetworkRequest, requiredNetworkType, requiresCharging,
                                requiresDeviceIdle, requiresBatteryNotLow, requiresStorageNotLow, triggerContentUpdateDelay,
                                triggerMaxContentDelay, contentUriTriggers);
                        // The constraints object sits in the tenth argument position, between
                        // flexDuration and runAttemptCount, so a column change has to be matched
                        // at the right argument here too.
                        workSpecs.add(new WorkSpec(id, state, workerClassName, inputMergerClassName, input, output,
                                initialDelay, intervalDuration, flexDuration, constraints, runAttemptCount, backoffPolicy,
                                backoffDelayDuration, lastEnqueueTime, minimumRetentionDuration, scheduleRequestedAt,
                                runInForeground, outOfQuotaPolicy, periodCount, generation, nextScheduleTimeOverride,
                                nextScheduleTimeOverrideGeneration, stopReason, traceTag, backoffOnSystemInterruptions));
                    }
                } finally {
                    // The finally closes the statement whether the loop finishes or a read or
                    // mapping call throws.
                    statement.close();
                }
                return workSpecs;
            }
            case 1: {
                b1.d_2 request = (b1.d_2) arg;
                tj.l_2 callback = request.b;
                // Both request.b and request.a must be non-null. If either is null, the callback
                // is not called, nothing is resumed, and unit is returned.
                if (callback != null) {
                    vm.k continuation = request.a;
                    if (continuation != null) {
                        Object result;
                        try {
                            // The callback receives this.cutoffTime as its only argument.
                            result = callback.invoke(this.cutoffTime);
                        } catch (Throwable e) {
                            // Any Throwable from the callback, Errors included, is caught and
                            // passed through x6.c_2.u, so the continuation is resumed on success
                            // and on failure and the throw does not leave this case.
                            result = x6.c_2.u(e);
                        }
                        continuation.resumeWith(result);
                    }
                }
                // unit is returned whether or not the continuation was resumed.
                return unit;
            }
