/*
 * Library code that stood in SettingsTaskHandler (the constructor of branch 8 and the branches of invoke
 * below), moved here whole (NOTES item 14). None of it is the app's own: the project constructs
 * SettingsTaskHandler only with branches 0, 4, 5, 9 and 10 (the default), and in the build the libraries run
 * their own classes. Kept out of the build (build/excluded.txt) as a copy:
 * - branch 1: Compose foundation's scroll drag frame (ScrollingLogic)
 * - branch 3: Compose foundation text's input session start (BasicTextField's text input service)
 * - branch 7: Compose foundation's anchored drag with an animated value
 * - branch 8: Compose animation's transition frame clock (SeekableTransitionState's play time)
 */
package app.settings;

import app.compose.animation.AnimatedValue;
import app.compose.animation.AnimationUtils;
import app.compose.animation.AnimationValueHolder;
import app.compose.animation.DragState;
import app.compose.animation.TransitionClock;
import app.compose.animation.TransitionEntry;
import app.compose.collection.ItemVector;
import app.compose.pipeline.ActionLambda;
import app.compose.pipeline.ScrollConsumer;
import app.compose.gestures.ScrollFling;
import app.compose.gestures.ScrollThreshold;
import androidx.compose.runtime.State;
import app.compose.runtime.LoadFolderCoroutine;
import app.core.BooleanHolder;
import app.core.ObjectHolder;
import app.core.ScrollMetrics;
import app.coroutines.TaskScope;
import app.functions.Lambda0;
import app.tasks2.CursorState;
import app.text.input.InputCallback;
import app.text.input.TaskResult;
import app.text.service.AnnotatedText;
import app.text.service.AnnotatedTextHandler;
import app.text.service.AnnotatedTextService;
import app.text.service.AnnotatedTextSource;
import app.text.service.AnnotatedTextState;

            /**
             * The target value from currentValue minus the amount already scrolled gives the delta
             * still to apply. For example, with accumulated at 10 and currentValue at 25, the
             * delta is 15. That delta goes to scrollFling.scroll. The part it does not consume
             * decides whether the drag ends early.
             */
            case 1:
                ScrollMetrics scrollMetrics = (ScrollMetrics) this.host;
                ScrollFling scrollFling = (ScrollFling) this.items;
                ScrollConsumer scrollConsumer = (ScrollConsumer) this.settingsState;
                ActionLambda actionLambda = (ActionLambda) this.focusState;
                DragState dragState = (DragState) obj;
                /**
                 * The isRunning field of DragState is kept under this name. It is set to false
                 * whenever this branch stops the drag.
                 */
                LoadFolderCoroutine currentValue = dragState.currentValue;
                Lambda0 onCancel = dragState.onCancel;
                LoadFolderCoroutine loadFolderCoroutine = dragState.isRunning;
                /**
                 * The subtraction is in float, so accumulated must be in the same units as the
                 * animated value it is compared with.
                 */
                float fFloatValue = ((Number) currentValue.getValue()).floatValue() - scrollMetrics.accumulated;
                /**
                 * A negligible delta skips the scroll entirely, but the predicate below still
                 * runs.
                 */
                if (!ScrollThreshold.isNegligible(fFloatValue)) {
                    // scroll returns the amount consumed, so the argument here is the leftover. In
                    // the example, if only 10 of the 15 is consumed, 5 is left. If isNegligible
                    // rejects it, the scroll could not follow the target and the drag is stopped.
                    if (!ScrollThreshold.isNegligible(fFloatValue - scrollFling.scroll(scrollConsumer, fFloatValue))) {
                        // isRunning is cleared before onCancel runs, so the cancel handler already
                        // sees the drag as stopped.
                        loadFolderCoroutine.setValue(Boolean.FALSE);
                        onCancel.call();
                        // The early return leaves accumulated unchanged, so a partly consumed
                        // delta is never counted.
                        return NoValue.INSTANCE;
                    }
                    // Only a fully consumed delta is added. In the example, accumulated goes from
                    // 10 to 25, matching the target.
                    scrollMetrics.accumulated += fFloatValue;
                }
                /**
                 * The stop predicate gets the updated total. Its result is cast to Boolean, so any
                 * other return type throws ClassCastException.
                 */
                if (((Boolean) actionLambda.invoke(Float.valueOf(scrollMetrics.accumulated))).booleanValue()) {
                    loadFolderCoroutine.setValue(Boolean.FALSE);
                    onCancel.call();
                }
                return NoValue.INSTANCE;
            /**
             * The input session starts only while cursorState reports active. Otherwise nothing is
             * started and only an empty TaskResult comes back.
             */
            case 3:
                CursorState cursorState = (CursorState) this.host;
                AnnotatedTextSource annotatedTextSource = (AnnotatedTextSource) this.items;
                AnnotatedText annotatedText = (AnnotatedText) this.settingsState;
                AnnotatedTextState annotatedTextState = (AnnotatedTextState) this.focusState;
                ComposableScope effectScope = (ComposableScope) obj;
                if (cursorState.isActive()) {
                    androidx.room.b_2 owner = cursorState.owner;
                    InputCallback onValueChange = cursorState.onValueChange;
                    InputCallback onImeAction = cursorState.onImeAction;
                    // The holder starts without the handler and is handed to dispatchLambda before
                    // the handler exists. Callbacks that run during startInput see the holder's
                    // earlier value.
                    ObjectHolder handlerHolder = new ObjectHolder(0);
                    DispatchLambda dispatchLambda = new DispatchLambda(owner, onValueChange, handlerHolder, 15);
                    AnnotatedTextService service = annotatedTextSource.service;
                    // startInput runs first because the handler below is built around the same
                    // service. It is published only after the session has been requested.
                    service.startInput(annotatedText, annotatedTextState, dispatchLambda, onImeAction);
                    AnnotatedTextHandler annotatedTextHandler = new AnnotatedTextHandler(annotatedTextSource, service);
                    // The same handler is stored in three places: the source's current slot, the
                    // dispatch holder and cursorState.session. Anything that replaces the session
                    // must update all three.
                    annotatedTextSource.current.set(annotatedTextHandler);
                    handlerHolder.value = annotatedTextHandler;
                    cursorState.session = annotatedTextHandler;
                }
                return new TaskResult();
            /**
             * updateState first copies the animated state into dragState2. Then the clamped value
             * decides whether the drag can continue.
             */
            case 7:
                DragState dragState2 = (DragState) obj;
                AnimatedValue animatedValue = (AnimatedValue) this.host;
                AnimationUtils.updateState(dragState2, animatedValue.state);
                LoadFolderCoroutine loadFolderCoroutine2 = dragState2.currentValue;
                Object objValueOf = AnimatedValue.clamp(animatedValue, loadFolderCoroutine2.getValue());
                /**
                 * If clamping left the value unchanged, the value is inside its range. Only the
                 * listener is told, and the drag keeps running.
                 */
                if (Checks.areEqual(objValueOf, loadFolderCoroutine2.getValue())) {
                    Lambda1 listener = (Lambda1) this.settingsState;
                    if (listener != null) {
                        listener.invoke(animatedValue);
                    }
                } else {
                    // A clamped value is written to both the animated state and the holder in
                    // items, so the two stay equal. The listener is called after both writes.
                    animatedValue.state.current.setValue(objValueOf);
                    ((AnimationValueHolder) this.items).current.setValue(objValueOf);
                    Lambda1 listener = (Lambda1) this.settingsState;
                    if (listener != null) {
                        listener.invoke(animatedValue);
                    }
                    // As in branch 1, isRunning is cleared before onCancel. The BooleanHolder in
                    // focusState then records that clamping ended the drag.
                    dragState2.isRunning.setValue(Boolean.FALSE);
                    dragState2.onCancel.call();
                    ((BooleanHolder) this.focusState).value = true;
                }
                return NoValue.INSTANCE;
            case 8:
                /**
                 * The argument is the frame time. If settingsState holds a non-null State, that
                 * State's value replaces the frame time when play time is computed. The start time
                 * always comes from the frame time.
                 */
                long jLongValue = ((Long) obj).longValue();
                State liveValueState = (State) ((MutableState) this.settingsState).getValue();
                long jLongValue2 = liveValueState != null ? ((Number) liveValueState.getValue()).longValue() : jLongValue;
                TransitionClock transitionClock = (TransitionClock) this.host;
                ScrollMetrics scrollMetrics2 = (ScrollMetrics) this.items;
                TaskScope taskScope = (TaskScope) this.focusState;
                long startTime = transitionClock.startTimeNanos;
                ItemVector animations = transitionClock.animations;
                /**
                 * Long.MIN_VALUE marks a clock that has not started yet. A change in the duration
                 * scale also restarts it. The float comparison is exact, so any change at all
                 * counts.
                 */
                if (startTime == Long.MIN_VALUE || scrollMetrics2.accumulated != AnimationUtils.durationScale(taskScope.getCoroutineContext())) {
                    // Every entry is flagged so its offset is taken again at the next computed
                    // play time. Without this, entries would jump ahead by the time that passed
                    // before the restart.
                    transitionClock.startTimeNanos = jLongValue;
                    Object[] objArr = animations.content;
                    int i = animations.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        ((TransitionEntry) objArr[i2]).needsReset = true;
                    }
                    // The scale is cached in items' accumulated field, so the next frame can
                    // detect a change.
                    scrollMetrics2.accumulated = AnimationUtils.durationScale(taskScope.getCoroutineContext());
                }
                float f = scrollMetrics2.accumulated;
                /**
                 * A zero scale would divide by zero. Each entry is instead snapped to its initial
                 * value and flagged for reset. running is not updated on this path.
                 */
                if (f == 0.0f) {
                    Object[] objArr2 = animations.content;
                    int i3 = animations.size;
                    for (int i4 = 0; i4 < i3; i4++) {
                        TransitionEntry entry = (TransitionEntry) objArr2[i4];
                        Object obj3 = entry.animation.initialValue;
                        entry.value.setValue(obj3);
                        entry.needsReset = true;
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, with the time at
                    // 2,000,000, the start at 1,000,000 and a scale of 0.5, j is 2,000,000.
                    long j = (long) ((jLongValue2 - transitionClock.startTimeNanos) / f);
                    Object[] objArr3 = animations.content;
                    int i5 = animations.size;
                    boolean z = true;
                    for (int i6 = 0; i6 < i5; i6++) {
                        TransitionEntry entry2 = (TransitionEntry) objArr3[i6];
                        // Finished entries are skipped and keep their last value. They still take
                        // part in the all-finished check below.
                        if (!entry2.finished) {
                            entry2.owner.pending.setValue(Boolean.FALSE);
                            if (entry2.needsReset) {
                                entry2.needsReset = false;
                                // The offset is taken at the first frame after a reset, so that
                                // entry's play time starts at 0.
                                entry2.offsetTime = j;
                            }
                            long playTime = j - entry2.offsetTime;
                            Object objF = entry2.animation.valueAt(playTime);
                            entry2.value.setValue(objF);
                            entry2.finished = entry2.animation.isFinishedAt(playTime);
                        }
                        if (!entry2.finished) {
                            z = false;
                        }
                    }
                    // z stays true only if every entry is finished, so running becomes false once
                    // all are done. It is also false when animations is empty.
                    transitionClock.running.setValue(Boolean.valueOf(!z));
                }
                return NoValue.INSTANCE;
    /**
     * Branch 8 keeps its four inputs in the shared fields that its branch of invoke casts back.
     * settingsState holds the MutableState, host the clock, items the ScrollMetrics used as the
     * scale cache and focusState the scope read for the duration scale. The parameter order
     * differs from the field order.
     */
    public SettingsTaskHandler(MutableState booleanState, TransitionClock transitionClock, ScrollMetrics scrollMetrics, TaskScope taskScope) {
        this.branch = 8;
        this.settingsState = booleanState;
        this.host = transitionClock;
        this.items = scrollMetrics;
        this.focusState = taskScope;
    }

