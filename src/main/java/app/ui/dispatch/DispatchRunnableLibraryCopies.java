/*
 * Runs one of many unrelated pieces of UI or background work, picked by an int kind, against a
 * target object of the type that kind expects. The cases share no state with one another: each
 * casts target and reads or writes that object's own fields, while case 6 ignores target and
 * clears l0 of a PreferenceGroup through clearItems. Two cases work with the platform's posting:
 * the motion-event case first removes pending posts of this runnable, and the edge-scroll case
 * posts itself again on each animation frame until its stop test holds. The fallback case drains a
 * task runner's queue on the calling thread, naming the thread after each task.
 */
package app.ui.dispatch;

import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import androidx.appcompat.widget.b2_2;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.compose.ui.platform.n2_2;
import androidx.core.view.w1_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.picker.DatePicker;
import androidx.lifecycle.LiveData;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import app.drag.DragHelper;
import app.picker.PickerColumn;
import app.tasklog.TaskLogs;
import app.tasks.TaskItem;
import app.tasks.TaskQueue;
import app.tasks.TaskRunner;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import java.util.WeakHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import v4.EdgeScroller;
import v4.ScrollPhysics;

/**
 * Library code moved out of DispatchRunnable, verbatim (NOTES item 14); no project file builds these
 * kinds, and in the build the libraries run their own classes. Kept out of the build:
 * - case 1: Compose ui's AndroidComposeView motion-event resend runnable;
 * - case 2: androidx.lifecycle LiveData's post-value runnable;
 * - case 3: a Media3 upstream (Loader) runnable;
 * - cases 4, 5, 7: androidx.preference (EditTextPreferenceDialogFragmentCompat's keyboard request,
 *   PreferenceFragmentCompat's list focus, a preference runnable), and case 6 with its clearItems (PreferenceGroup's
 *   runnable that clears its id recycle cache);
 * - case 9: leanback's DatePicker column update;
 * - case 10: Material's TextInputLayout end-icon click;
 * - case 16: androidx.core AutoScrollHelper's scroll animation runnable;
 * - case 17: Material's BottomSheetBehavior settle runnable;
 * - case 19: androidx.customview ViewDragHelper's idle-state runnable;
 * - the default branch: OkHttp's TaskRunner runnable (runs queued tasks on its thread).
 */
final class DispatchRunnableLibraryCopies {
    /**
     * The target must have the type that its case casts to, or the cast throws ClassCastException.
     * Any kind without its own case, such as 8 or 11, falls to the task-runner loop.
     */
    void run(int type, Object target) {
        switch (type) {
            case 6:
                clearItems();
                return;
            case 1: {
                AndroidComposeView androidComposeView = (AndroidComposeView) target;
                // Removes any other pending post of this same runnable before acting, so the event
                // is resent once even if the runnable was posted more than once.
                androidComposeView.removeCallbacks(this);
                MotionEvent motionEvent = androidComposeView.T0;
                // When T0 is null there is nothing to resend, and the run ends with no further
                // effect.
                if (motionEvent != null) {
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; in the test below, 10 is
                    // ACTION_HOVER_EXIT and 1 is ACTION_UP.
                    boolean wasMouseEvent = motionEvent.getToolType(0) == 3;
                    int action = motionEvent.getActionMasked();
                    // resend unless the pointer was released (or, for a mouse, left the view)
                    if (wasMouseEvent ? action != 10 && action != 1 : action != 1) {
                        // Hover enter (9) and hover move (7) are resent as hover move (7), and any
                        // other action as ACTION_MOVE (2); for example, a stored touch ACTION_DOWN
                        // (0) goes out as 2.
                        int hoverAction = action != 7 && action != 9 ? 2 : 7;
                        AndroidComposeView androidComposeView2 = (AndroidComposeView) target;
                        androidComposeView2.g0(motionEvent, hoverAction, androidComposeView2.U0, false);
                    }
                }
                return;
            }
            case 2: {
                Object pendingValue;
                // The read of f and its reset to k_2 happen under one monitor on a, so other code
                // that locks the same object never sees f between the two steps; h runs after the
                // lock is released.
                synchronized (((LiveData) target).a) {
                    pendingValue = ((LiveData) target).f;
                    ((LiveData) target).f = LiveData.k_2;
                }
                ((LiveData) target).h(pendingValue);
                return;
            }
            case 3:
                ((androidx.media3.exoplayer.upstream.v_2) target).a();
                return;
            case 4:
                ((EditTextPreferenceDialogFragmentCompat) target).r0();
                return;
            case 5: {
                ViewGroup listContainer = ((PreferenceFragmentCompat) target).x0;
                // The container is passed both as the ViewGroup receiving the ViewParent focus
                // callback and as the view reported as newly focusable.
                listContainer.focusableViewAvailable(listContainer);
                return;
            }
            case 7:
                ((androidx.preference.u_2) target).s();
                return;
            case 9: {
                DatePicker datePicker = (DatePicker) target;
                // day, month and year column indices
                int[] indices = new int[]{datePicker.S, datePicker.R, datePicker.T};
                boolean atMin = true;
                boolean atMax = true;
                // Walks from the last index (year) to the first (day), so each column is handled
                // after all outer columns. atMin stays true only while b0 equals W in every outer
                // field, and atMax likewise against a0; while it holds, a column's bound comes
                // from W or a0, otherwise from b0's actual minimum or maximum. For example, with W
                // at 2020-03-15 and b0 at 2020-05-10, the year min is 2020, the month min is
                // March, and because the months differ the day min is 1.
                for (int i6 = indices.length - 1; i6 >= 0; i6--) {
                    int index = indices[i6];
                    // A negative index skips the field entirely, leaving atMin and atMax unchanged
                    // for the next column.
                    if (index >= 0) {
                        int field = DatePicker.d0[i6];
                        ArrayList columns = datePicker.A;
                        PickerColumn column4 = columns == null ? null : (PickerColumn) columns.get(index);
                        boolean minChanged;
                        if (atMin) {
                            int min = datePicker.W.get(field);
                            if (min == column4.min) {
                                minChanged = false;
                            } else {
                                column4.min = min;
                                minChanged = true;
                            }
                        } else {
                            int min2 = datePicker.b0.getActualMinimum(field);
                            if (min2 == column4.min) {
                                minChanged = false;
                            } else {
                                column4.min = min2;
                                minChanged = true;
                            }
                        }
                        boolean maxChanged;
                        if (atMax) {
                            int max = datePicker.a0.get(field);
                            if (max == column4.max) {
                                maxChanged = false;
                            } else {
                                column4.max = max;
                                maxChanged = true;
                            }
                        } else {
                            int max2 = datePicker.b0.getActualMaximum(field);
                            if (max2 == column4.max) {
                                maxChanged = false;
                            } else {
                                column4.max = max2;
                                maxChanged = true;
                            }
                        }
                        // datePicker.a is called only when this pass moved the column's min or
                        // max; the current-value sync below runs either way.
                        boolean changed = minChanged | maxChanged;
                        // These flags are updated after this column's bounds are set, so any
                        // narrowing applies from the next, inner column onward.
                        atMin = atMin && datePicker.b0.get(field) == datePicker.W.get(field);
                        atMax = atMax && datePicker.b0.get(field) == datePicker.a0.get(field);
                        if (changed) {
                            datePicker.a(indices[i6], column4);
                        }
                        int index2 = indices[i6];
                        int value2 = datePicker.b0.get(field);
                        PickerColumn column5 = (PickerColumn) datePicker.A.get(index2);
                        if (column5.current != value2) {
                            column5.current = value2;
                            VerticalGridView grid = (VerticalGridView) datePicker.z.get(index2);
                            // A null grid in z is skipped, but the column's current value is still
                            // updated.
                            if (grid != null) {
                                // The grid position is the value's offset from the column minimum:
                                // with a min of 1, a value of 10 selects position 9.
                                grid.setSelectedPosition(value2 - ((PickerColumn) datePicker.A.get(index2)).min);
                            }
                        }
                    }
                }
                return;
            }
            case 10: {
                View appearanceContainer = ((TextInputLayout) target).A.E;
                appearanceContainer.performClick();
                // Calling jumpDrawablesToCurrentState right after the programmatic click ends the
                // drawables' state-transition animations at once.
                appearanceContainer.jumpDrawablesToCurrentState();
                return;
            }
            case 16: {
                EdgeScroller scroller = (EdgeScroller) target;
                b2_2 mRv = scroller.scrollView;
                ScrollPhysics scrollPhysics = scroller.physics;
                // When running is false the run ends without reposting, which is the only way the
                // frame loop stops.
                if (scroller.running) {
                    // This is the first frame after a start. The physics clock begins now, and
                    // endMs is set to -1 so the time part of the stop test cannot fire until endMs
                    // is set to a positive value.
                    if (scroller.startPending) {
                        scroller.startPending = false;
                        long startMillis = scrollPhysics.startMs = AnimationUtils.currentAnimationTimeMillis();
                        scrollPhysics.endMs = -1L;
                        scrollPhysics.lastMs = startMillis;
                        scrollPhysics.velocity = 0.5F;
                    }
                    // Parsed as (an end time is set and now is past endMs plus durationMs) or the
                    // scroller is detached; a detached scroller stops at once, even mid-animation.
                    if (scrollPhysics.endMs > 0L
                            && AnimationUtils.currentAnimationTimeMillis() > scrollPhysics.endMs + scrollPhysics.durationMs
                            || !scroller.isAttached()) {
                        scroller.running = false;
                    } else {
                        if (scroller.cancelPending) {
                            scroller.cancelPending = false;
                            // cancel the touch gesture the list is tracking
                            long uptimeMillis = SystemClock.uptimeMillis();
                            // Action 3 is MotionEvent.ACTION_CANCEL. The event is sent only once
                            // for each set cancelPending, then recycled.
                            MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                            mRv.onTouchEvent(cancelEvent);
                            cancelEvent.recycle();
                        }
                        if (scrollPhysics.lastMs == 0L) {
                            throw new RuntimeException("Cannot compute scroll delta before calling start()");
                        }
                        long now = AnimationUtils.currentAnimationTimeMillis();
                        float cx = scrollPhysics.interpolate(now);
                        long elapsed = now - scrollPhysics.lastMs;
                        scrollPhysics.lastMs = now;
                        // The factor 4cx - 4cx² is 0 when cx is 0 or 1 and peaks at 1 when cx is
                        // 0.5; for example, 16 ms elapsed, cx 0.5 and scale 2 give 16 × 1 × 2 = 32
                        // px. The int cast truncates toward zero, so very short frames can scroll
                        // by 0.
                        int delta = (int) (elapsed * (cx * 4.0F + -4.0F * cx * cx) * scrollPhysics.scale);
                        scroller.recycler.scrollListBy(delta);
                        WeakHashMap viewMap = w1_2.a;
                        // Posts this same runnable for the next animation frame; the loop repeats
                        // until a later frame clears running.
                        mRv.postOnAnimation(this);
                    }
                }
                return;
            }
            case 17: {
                n2_2 settlingTracker = (n2_2) target;
                // c is cleared on every run, before either branch is chosen.
                settlingTracker.c = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) settlingTracker.e;
                DragHelper dragHelper = behavior.M;
                // While the drag helper reports a drag, b goes to settlingTracker.a. Otherwise
                // C(b) is called only when L is 2; for any other L, the run does nothing more.
                if (dragHelper != null && dragHelper.isDragging()) {
                    settlingTracker.a(settlingTracker.b);
                } else if (behavior.L == 2) {
                    behavior.C(settlingTracker.b);
                }
                return;
            }
            case 19:
                ((DragHelper) target).setDragState(0);
                return;
            default: {
                TaskRunner runner = (TaskRunner) target;
                TaskItem next;
                // The count is incremented and the first task taken under the runner's monitor. If
                // there is no task, the run returns without renaming the thread.
                synchronized (runner) {
                    runner.executionCount++;
                    next = runner.nextTask();
                }
                if (next != null) {
                    Thread thread = Thread.currentThread();
                    // The original thread name is restored before this method returns or throws,
                    // on every path below.
                    String oldName = thread.getName();
                    while (true) {
                        TaskItem task = next;
                        // A break to failed goes to the failure handling that follows the inner
                        // block, while a break to finished skips that handling and goes to the
                        // normal exit.
                        finished:
                        {
                            Throwable failure;
                            failed:
                            {
                                Logger info;
                                TaskQueue queue;
                                boolean loggable;
                                long startNanos;
                                try {
                                    thread.setName(task.name);
                                    info = ((TaskRunner) target).logger;
                                    queue = task.queue;
                                    // Timing and log lines happen only when FINE is loggable;
                                    // otherwise startNanos stays -1 and is never read.
                                    loggable = info.isLoggable(Level.FINE);
                                    if (loggable) {
                                        startNanos = System.nanoTime();
                                        TaskLogs.log(info, task, queue, "starting");
                                    } else {
                                        startNanos = -1L;
                                    }
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                                long delayNanos;
                                try {
                                    // The value returned by execute is passed to finishTask as
                                    // this task's delay.
                                    delayNanos = task.execute();
                                } catch (Throwable th) {
                                    try {
                                        // The failure is logged, then rethrown and caught again,
                                        // so that it reaches the shared failure path through
                                        // failure.
                                        if (loggable) {
                                            TaskLogs.log(info, task, queue,
                                                    "failed a run in " + TaskLogs.formatNanos(System.nanoTime() - startNanos));
                                        }
                                        throw th;
                                    } catch (Throwable th2) {
                                        failure = th2;
                                        break failed;
                                    }
                                }
                                if (loggable) {
                                    try {
                                        TaskLogs.log(info, task, queue,
                                                "finished run in " + TaskLogs.formatNanos(System.nanoTime() - startNanos));
                                    } catch (Throwable th) {
                                        failure = th;
                                        break failed;
                                    }
                                }
                                try {
                                    TaskRunner taskRunner = (TaskRunner) target;
                                    // Finishing this task and picking the next one happen in a
                                    // single hold of the runner's monitor, so no other code
                                    // locking it can act between the two steps.
                                    synchronized (taskRunner) {
                                        TaskRunner.finishTask(taskRunner, task, delayNanos, true);
                                        next = taskRunner.nextTask();
                                    }
                                } catch (Throwable th) {
                                    failure = th;
                                    break failed;
                                }
                                // With no next task the loop exits normally; otherwise it runs the
                                // next task on the same thread without reposting.
                                if (next == null) {
                                    break finished;
                                }
                                continue;
                            }
                            try {
                                TaskRunner taskRunner = (TaskRunner) target;
                                synchronized (taskRunner) {
                                    // A failed task is finished with a delay of -1 and false,
                                    // instead of a result from execute.
                                    TaskRunner.finishTask(taskRunner, task, -1L, false);
                                }
                                // An InterruptedException is not rethrown: the thread's interrupt
                                // flag is set again and the run returns normally. Any other
                                // failure leaves through sneakyThrow.
                                if (!(failure instanceof InterruptedException)) {
                                    throw sneakyThrow(failure);
                                }
                                Thread.currentThread().interrupt();
                            } catch (Throwable th) {
                                // The thread name is restored for the thrown failure before it
                                // propagates.
                                thread.setName(oldName);
                                throw th;
                            }
                        }
                        thread.setName(oldName);
                        return;
                    }
                }
                return;
            }
        }
    }

    /**
     * Clears l0 while holding this object's monitor, so the clear is serialized with any other
     * code that locks this same instance.
     */
    private void clearItems() {
        synchronized (this) {
            ((PreferenceGroup) this.target).l0.clear();
        }
    }
}
