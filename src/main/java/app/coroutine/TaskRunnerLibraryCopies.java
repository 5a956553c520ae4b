/*
 * Library code that stood in TaskRunner, moved here verbatim (NOTES item 14): the Runnable kinds that R8 merged
 * in from libraries, which no project file constructs; in the build the libraries run their own classes. Kept out
 * of the build (build/excluded.txt) as a copy:
 * - kind 0: a drawable's enabled-state restore (Material ripple path); kind 1: Compose AndroidComposeView's
 *   hover-event replay; kind 2: LiveData's postValue runnable; kind 3: Media3 Loader release task;
 * - kinds 4-7: androidx.preference (EditTextPreference dialog keyboard, PreferenceFragmentCompat list focus,
 *   PreferenceGroup clear with its clearItems helper, preference rebind);
 * - kind 9: Leanback DatePicker column range update; kind 13: Material TextInputLayout end-icon click;
 * - kind 15: androidx.core ListViewAutoScrollHelper scroll animation; kinds 16, 17: Material
 *   BottomSheetBehavior settle and drag-helper reset;
 * with the imports that only they use.
 */
package app.coroutine;

import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import androidx.appcompat.widget.b2_2;
import androidx.compose.ui.platform.e0_2;
import androidx.compose.ui.platform.o2_2;
import androidx.core.view.w1_2;
import androidx.leanback.widget.VerticalGridView;
import androidx.leanback.widget.picker.DatePicker;
import androidx.lifecycle.h0_2;
import androidx.preference.EditTextPreferenceDialogFragmentCompat;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import app.picker.DateColumn;
import app.widget.DragHelper;
import app.widget.ListScrollHelper;
import app.widget.ScrollAnimator;
import java.util.ArrayList;
import java.util.WeakHashMap;

final class TaskRunnerLibraryCopies implements Runnable {
    final int kind = 0;
    final Object target = null;

    /**
     * Empties the group's m0 list while holding this runnable's own monitor, not the group's, so
     * it only excludes other code that locks this same instance.
     */
    private final void clearItems() {
        synchronized (this) {
            ((PreferenceGroup) target).m0.clear();
        }
    }

    /**
     * Runs one task chosen by kind, each acting on the object held in target. Each branch casts
     * target to the type it expects, so kind and target must match or the cast throws
     * ClassCastException.
     */
    @Override
    public void run() {
            switch (kind) {
                case 0: {
                    LocalPath path = (LocalPath) target;
                    Drawable drawable = path.drawable;
                    if (drawable != null) {
                        // A null drawable skips the reset, but pendingTask is still cleared below
                        // either way.
                        drawable.setState(LocalPath.STATE_ENABLED);
                    }
                    path.pendingTask = null;
                    return;
                }
                case 1: {
                    e0_2 view = (e0_2) target;
                    // Drops any still-queued post of this same runnable on the view, so a replay
                    // already scheduled does not run a second time after this one.
                    view.removeCallbacks(this);
                    MotionEvent event = view.U0;
                    if (event != null) {
                        // Tool type 3 marks a mouse pointer. For a mouse the stored event is
                        // replayed unless its action is 10 or 1; for any other tool it is replayed
                        // unless its action is 1.
                        boolean fromMouse = event.getToolType(0) == 3;
                        int actionMasked = event.getActionMasked();
                        if (fromMouse ? actionMasked != 10 && actionMasked != 1 : actionMasked != 1) {
                            // Actions 7 and 9 are replayed as 7 and every other action as 2. For
                            // example, a stored event with action 9 goes to g0 with 7, and one
                            // with action 0 goes with 2.
                            int action = actionMasked != 7 && actionMasked != 9 ? 2 : 7;
                            e0_2 composeView = (e0_2) target;
                            composeView.g0(event, action, composeView.V0, false);
                        }
                    }
                    return;
                }
                case 2: {
                    h0_2 liveData = (h0_2) target;
                    Object pending;
                    // The stored value is read and replaced by the sentinel h0_2.k_2 in one step
                    // under the a_4 lock. A value written by another thread under that lock is
                    // either taken now or left for a later run; h is then called outside the lock.
                    synchronized (liveData.a_4) {
                        pending = liveData.f;
                        liveData.f = h0_2.k_2;
                    }
                    liveData.h(pending);
                    return;
                }
                case 3: {
                    ((androidx.media3.exoplayer.upstream.v_2) target).a();
                    return;
                }
                case 4: {
                    ((EditTextPreferenceDialogFragmentCompat) target).q0();
                    return;
                }
                case 5: {
                    ViewGroup listContainer = ((PreferenceFragmentCompat) target).y0;
                    // Passes the container to its own focusableViewAvailable, which reports the
                    // newly focusable view from that container upward.
                    listContainer.focusableViewAvailable(listContainer);
                    return;
                }
                case 6: {
                    this.clearItems();
                    return;
                }
                case 7: {
                    ((androidx.preference.u_2) target).s();
                    return;
                }
                case 9: {
                    // Holds the column positions for the three date parts in slots 0 to 2; a
                    // negative position means that part has no column, and the loop skips it.
                    int[] columnIndexes = new int[3];
                    DatePicker picker = (DatePicker) target;
                    columnIndexes[0] = picker.T;
                    columnIndexes[1] = picker.S;
                    columnIndexes[2] = picker.U;
                    boolean atMinimum = true;
                    boolean atMaximum = true;
                    // Walks from slot 2 down to 0, so each later slot sees atMinimum and atMaximum
                    // already narrowed by the slots handled before it.
                    for (int column = 2; column >= 0; column--) {
                        int columnIndex = columnIndexes[column];
                        if (columnIndex >= 0) {
                            int calendarField = DatePicker.e0[column];
                            ArrayList columns = picker.B;
                            DateColumn range;
                            if (columns == null) {
                                range = null;
                            } else {
                                range = (DateColumn) columns.get(columnIndex);
                            }
                            boolean minChanged;
                            // While every slot handled so far equals the minimum date a0, this
                            // column's lower bound is a0's value for the field; otherwise it
                            // widens to c0's actual minimum. For example, if c0 matches a0 in slot
                            // 2's field, slot 1 is bounded by a0, but once they differ every
                            // further slot uses the calendar's full range.
                            if (atMinimum) {
                                int min = picker.a0.get(calendarField);
                                if (min == range.min) {
                                    minChanged = false;
                                } else {
                                    range.min = min;
                                    minChanged = true;
                                }
                            } else {
                                int actualMinimum = picker.c0.getActualMinimum(calendarField);
                                if (actualMinimum == range.min) {
                                    minChanged = false;
                                } else {
                                    range.min = actualMinimum;
                                    minChanged = true;
                                }
                            }
                            boolean maxChanged;
                            // The upper bound follows the same rule against the maximum date b0
                            // and c0's actual maximum.
                            if (atMaximum) {
                                int max = picker.b0.get(calendarField);
                                if (max == range.max) {
                                    maxChanged = false;
                                } else {
                                    range.max = max;
                                    maxChanged = true;
                                }
                            } else {
                                int actualMaximum = picker.c0.getActualMaximum(calendarField);
                                if (actualMaximum == range.max) {
                                    maxChanged = false;
                                } else {
                                    range.max = actualMaximum;
                                    maxChanged = true;
                                }
                            }
                            boolean rangeChanged = minChanged | maxChanged;
                            // Narrowed only after this column's bounds are set, so the test
                            // affects the slots handled after this one, not this one.
                            atMinimum &= picker.c0.get(calendarField) == picker.a0.get(calendarField);
                            atMaximum &= picker.c0.get(calendarField) == picker.b0.get(calendarField);
                            if (rangeChanged) {
                                picker.a(columnIndexes[column], range);
                            }
                            int index = columnIndexes[column];
                            int value = picker.c0.get(calendarField);
                            DateColumn current = (DateColumn) picker.B.get(index);
                            // The grid position is the value's offset from the column's minimum:
                            // with min 1 and value 15, the grid selects position 14. Nothing is
                            // updated when the stored value already matches.
                            if (current.value != value) {
                                current.value = value;
                                VerticalGridView grid = (VerticalGridView) picker.A.get(index);
                                if (grid != null) {
                                    grid.setSelectedPosition(value - ((DateColumn) picker.B.get(index)).min);
                                }
                            }
                        }
                    }
                    return;
                }
                case 13: {
                    View iconView = ((TextInputLayout) target).B.F;
                    // jumpDrawablesToCurrentState moves the icon's drawables straight to their
                    // current state instead of animating the press transition.
                    iconView.performClick();
                    iconView.jumpDrawablesToCurrentState();
                    return;
                }
                case 15: {
                    ListScrollHelper helper = (ListScrollHelper) target;
                    b2_2 targetView = helper.targetView;
                    ScrollAnimator scroller = helper.scroller;
                    if (helper.animating) {
                        // A pending reset restarts the timing from the current animation time, so
                        // the first delta below is measured from now. A stopTime of -1 fails the
                        // stopTime > 0 test below, so until a stop is set only shouldAnimate can
                        // end the animation.
                        if (helper.needsReset) {
                            helper.needsReset = false;
                            long start = scroller.startTime = AnimationUtils.currentAnimationTimeMillis();
                            scroller.stopTime = -1L;
                            scroller.lastTime = start;
                            scroller.stopValue = 0.5F;
                        }
                        // Parsed as (stopTime > 0 and now past stopTime plus rampDownDuration) or
                        // not shouldAnimate. Either case ends the animation by clearing animating
                        // and not posting this runnable again.
                        if (scroller.stopTime > 0L
                                && AnimationUtils.currentAnimationTimeMillis() > scroller.stopTime + scroller.rampDownDuration
                                || !helper.shouldAnimate()) {
                            helper.animating = false;
                        } else {
                            // Only once per needsCancel, before scrolling, a cancel event at 0,0
                            // is sent to the target view and then recycled.
                            if (helper.needsCancel) {
                                helper.needsCancel = false;
                                long uptimeMillis = SystemClock.uptimeMillis();
                                MotionEvent cancelEvent = MotionEvent.obtain(uptimeMillis, uptimeMillis, 3, 0.0F, 0.0F, 0);
                                targetView.onTouchEvent(cancelEvent);
                                cancelEvent.recycle();
                            }
                            // A lastTime of 0 means the scroller was never started; throwing here
                            // keeps elapsed from being measured from time 0.
                            if (scroller.lastTime == 0L) {
                                throw new RuntimeException("Cannot compute scroll delta before calling start()");
                            }
                            long now = AnimationUtils.currentAnimationTimeMillis();
                            float value = scroller.computeValue(now);
                            long elapsed = now - scroller.lastTime;
                            scroller.lastTime = now;
                            // The factor 4v - 4v² is 0 at v = 0 and at v = 1, and peaks at 1 for v
                            // = 0.5. For example, v = 0.5, 16 ms elapsed and targetVelocity 2 give
                            // 16 * 1 * 2 = 32. The int cast truncates the product toward zero.
                            int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * scroller.targetVelocity);
                            helper.listView.scrollListBy(delta);
                            WeakHashMap viewProperties = w1_2.a;
                            // Reposting on the next animation frame keeps the scroll going until
                            // the stop test above clears animating.
                            targetView.postOnAnimation(this);
                        }
                    }
                    return;
                }
                case 16: {
                    o2_2 delayedPeek = (o2_2) target;
                    // c is cleared first, whichever branch follows.
                    delayedPeek.c = false;
                    BottomSheetBehavior behavior = (BottomSheetBehavior) delayedPeek.e;
                    DragHelper dragHelper = behavior.M;
                    // While the drag helper is still settling, a is called with b again. Otherwise
                    // C is called with b, but only when the behavior's L is 2; in any other state
                    // nothing more happens.
                    if (dragHelper != null && dragHelper.isSettling()) {
                        delayedPeek.a(delayedPeek.b);
                    } else if (behavior.L == 2) {
                        behavior.C(delayedPeek.b);
                    }
                    return;
                }
                case 17: {
                    ((DragHelper) target).setState(0);
                    return;
                }
            }
    }
}
