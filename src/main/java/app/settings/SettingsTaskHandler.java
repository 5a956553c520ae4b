package app.settings;

import android.content.Context;
import android.speech.SpeechRecognizer;

import app.auth4.AuthPreferences;
import app.authconfig.AuthConfig;
import app.compose.animation.AnimatedValue;
import app.compose.animation.AnimationUtils;
import app.compose.animation.AnimationValueHolder;
import app.compose.animation.DragState;
import app.compose.animation.TransitionClock;
import app.compose.animation.TransitionEntry;
import app.compose.collection.ItemVector;
import app.compose.focus.BoxModifierScope;
import app.compose.pipeline.ActionLambda;
import app.compose.pipeline.ScrollConsumer;
import app.compose.gestures.ScrollFling;
import app.compose.gestures.ScrollThreshold;
import androidx.compose.runtime.MutableState;
import app.compose.runtime.ComposableScope;
import androidx.compose.runtime.State;
import app.compose.runtime.LoadFolderCoroutine;
import app.core.BooleanHolder;
import app.core.Checks;
import app.core.NoValue;
import app.core.ObjectHolder;
import app.core.Outcome;
import app.core.ScrollMetrics;
import app.coroutines.TaskScope;
import database.DatabaseConnection;
import database.DatabaseCursor;
import app.functions.Lambda0;
import app.functions.Lambda1;
import timber.log.Timber;
import app.logging.OpusDecoder;
import app.metadata.marker.RecognitionPermissionDenied;
import app.navigation.Navigator;
import app.model.PreferenceKey;
import app.settings.focus.SettingsZoneRegistry;
import app.settings.focus.ZoneDisposable;
import app.strings.StringBuilders;
import app.tasks2.CursorState;
import app.text.input.InputCallback;
import app.text.input.TaskResult;
import app.text.service.AnnotatedText;
import app.text.service.AnnotatedTextHandler;
import app.text.service.AnnotatedTextService;
import app.text.service.AnnotatedTextSource;
import app.text.service.AnnotatedTextState;
import app.ui.UiUtils;
import app.util2.AppUtils;

import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;

import net.CloseUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import kotlin.reflect.KProperty;

import tv2.rows.DeferredAction;

// One callback class shared by several call sites; branch selects which captured behaviour runs.
public final class SettingsTaskHandler implements Lambda1 {
    /**
     * Selects which case of invoke runs; each constructor fixes it, and the four Object fields
     * hold different types per case.
     */
    public final int branch;
    public final Object focusState;
    public final Object host;
    public final Object items;
    public final Object settingsState;

    /**
     * The argument's type depends on branch. A cast fails with ClassCastException when a call site
     * passes the wrong type for its branch.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.branch) {
            case 0:
                // Restores focus to one grid entry. The saved entry for zone "settings.main" wins;
                // the state value is the fallback.
                ArrayList arrayList = (ArrayList) this.items;
                String str = (String) obj;
                Checks.checkNotNull("reason", str);
                SettingsZoneRegistry settingsZoneRegistry = (SettingsZoneRegistry) this.host;
                // Throws NullPointerException right away when the registry is null, before any
                // lookup.
                settingsZoneRegistry.getClass();
                MutableState booleanState = (MutableState) this.settingsState;
                String str2 = (String) settingsZoneRegistry.zoneHandlers.get("settings.main");
                if (str2 == null) {
                    str2 = (String) booleanState.getValue();
                }
                // indexOf gives -1 for an entry not in the list, including a null fallback. That
                // case is mapped to index 0, the first entry.
                Integer numValueOf = Integer.valueOf(arrayList.indexOf(str2));
                if (numValueOf.intValue() < 0) {
                    numValueOf = null;
                }
                int iIntValue = numValueOf != null ? numValueOf.intValue() : 0;
                // An empty item or focus list makes get(0) throw inside this try. It ends as a
                // logged failure that returns false, not a crash.
                try {
                    boolean zIsAccepted = BoxModifierScope.requestFocus((BoxModifierScope) ((List) this.focusState).get(iIntValue));
                    // The grid is four columns wide: index 6 logs as row 1, column 2.
                    Timber.Forest.i("[SettingsGrid] restore entry=" + arrayList.get(iIntValue) + " row=" + (iIntValue / 4) + " column=" + (iIntValue % 4) + " reason=" + str + " accepted=" + zIsAccepted);
                    obj = Boolean.valueOf(zIsAccepted);
                } catch (Throwable th) {
                    obj = AppUtils.wrapFailure(th);
                }
                // obj now holds either the Boolean from requestFocus or the wrapped failure. A
                // failure is logged and turned into false, so callers always get a Boolean.
                Throwable thExceptionOrNull = Outcome.exceptionOrNull(obj);
                if (thExceptionOrNull != null) {
                    Timber.Forest.e(thExceptionOrNull, StringBuilders.concat("[SettingsGrid] restore failed entry=", str2, " reason=", str));
                    obj = Boolean.FALSE;
                }
                return Boolean.valueOf(((Boolean) obj).booleanValue());
            case 1:
                // One drag frame. The delta is the drag's current value minus what has already
                // been scrolled.
                ScrollMetrics scrollMetrics = (ScrollMetrics) this.host;
                ScrollFling scrollFling = (ScrollFling) this.items;
                ScrollConsumer scrollConsumer = (ScrollConsumer) this.settingsState;
                ActionLambda actionLambda = (ActionLambda) this.focusState;
                DragState dragState = (DragState) obj;
                LoadFolderCoroutine currentValue = dragState.currentValue;
                Lambda0 onCancel = dragState.onCancel;
                LoadFolderCoroutine loadFolderCoroutine = dragState.isRunning;
                // Example: current 30 with accumulated 10 gives a delta of 20.
                float fFloatValue = ((Number) currentValue.getValue()).floatValue() - scrollMetrics.accumulated;
                if (!ScrollThreshold.isNegligible(fFloatValue)) {
                    // If the scroll leaves part of the delta unconsumed (say it takes only 5 of
                    // 20), the drag is stopped and accumulated is left as it was.
                    if (!ScrollThreshold.isNegligible(fFloatValue - scrollFling.scroll(scrollConsumer, fFloatValue))) {
                        loadFolderCoroutine.setValue(Boolean.FALSE);
                        onCancel.call();
                        return NoValue.INSTANCE;
                    }
                    // Only a fully consumed delta advances accumulated, so the next frame measures
                    // from the last accepted position.
                    scrollMetrics.accumulated += fFloatValue;
                }
                // The predicate sees the updated total; true ends the drag the same way a blocked
                // scroll does.
                if (((Boolean) actionLambda.invoke(Float.valueOf(scrollMetrics.accumulated))).booleanValue()) {
                    loadFolderCoroutine.setValue(Boolean.FALSE);
                    onCancel.call();
                }
                return NoValue.INSTANCE;
            case 2:
                DatabaseConnection databaseConnection = (DatabaseConnection) obj;
                Checks.checkNotNull("_connection", databaseConnection);
                // Positional parameters are 1-based and bound in the order of the SQL: remoteUrl,
                // parentPath, localPath, sourceId. Swapping fields here writes values into the
                // wrong columns.
                DatabaseCursor databaseCursorPrepare = databaseConnection.prepare("UPDATE media SET remoteUrl = ?, parentPath = ? WHERE localPath = ? AND sourceId = ?");
                try {
                    databaseCursorPrepare.bindText(1, (String) this.host);
                    databaseCursorPrepare.bindText(2, (String) this.items);
                    databaseCursorPrepare.bindText(3, (String) this.settingsState);
                    databaseCursorPrepare.bindText(4, (String) this.focusState);
                    // Stepping the statement executes the UPDATE; it yields no rows.
                    databaseCursorPrepare.moveToNext();
                    // Returns the number of rows changed, 0 when no row matches both localPath and
                    // sourceId.
                    return Integer.valueOf(CloseUtils.changesCount(databaseConnection));
                } finally {
                    // Closes the statement on success and on a failed bind or step alike.
                    databaseCursorPrepare.close();
                }
            case 3:
                CursorState cursorState = (CursorState) this.host;
                AnnotatedTextSource annotatedTextSource = (AnnotatedTextSource) this.items;
                AnnotatedText annotatedText = (AnnotatedText) this.settingsState;
                AnnotatedTextState annotatedTextState = (AnnotatedTextState) this.focusState;
                ComposableScope effectScope = (ComposableScope) obj;
                // An input session is opened only while the cursor state is active; otherwise
                // nothing starts, but a TaskResult is still returned.
                if (cursorState.isActive()) {
                    androidx.room.b_2 owner = cursorState.owner;
                    InputCallback onValueChange = cursorState.onValueChange;
                    InputCallback onImeAction = cursorState.onImeAction;
                    // The holder starts out without the handler. The dispatch callback is built
                    // before the handler exists and reaches it through this holder.
                    ObjectHolder handlerHolder = new ObjectHolder(0);
                    DispatchLambda dispatchLambda = new DispatchLambda(owner, onValueChange, handlerHolder, 15);
                    AnnotatedTextService service = annotatedTextSource.service;
                    service.startInput(annotatedText, annotatedTextState, dispatchLambda, onImeAction);
                    AnnotatedTextHandler annotatedTextHandler = new AnnotatedTextHandler(annotatedTextSource, service);
                    annotatedTextSource.current.set(annotatedTextHandler);
                    // Filled only after startInput returns and the handler is built, so the
                    // callback sees the handler from then on.
                    handlerHolder.value = annotatedTextHandler;
                    cursorState.session = annotatedTextHandler;
                }
                return new TaskResult();
            case 4:
                AuthConfig prefSnapshot = (AuthConfig) obj;
                KProperty[] kPropertyArr = AuthPreferencesScreen.$$delegatedProperties;
                Checks.checkNotNull("it", prefSnapshot);
                AuthPreferences authPreferences = (AuthPreferences) this.host;
                // Three keys are written per snapshot: label, then first id, then second id.
                authPreferences.put((PreferenceKey) this.items, prefSnapshot.label);
                UUID uuid = prefSnapshot.firstId;
                String firstId = uuid != null ? uuid.toString() : null;
                // A missing id is stored as an empty string, not left unwritten, so an older id
                // never survives.
                authPreferences.put((PreferenceKey) this.settingsState, firstId == null ? "" : firstId);
                UUID uuid2 = prefSnapshot.secondId;
                Object secondId = uuid2 != null ? uuid2.toString() : null;
                Object empty = "";
                authPreferences.put((PreferenceKey) this.focusState, secondId != null ? secondId : empty);
                return NoValue.INSTANCE;
            case 5:
                // A null argument fails on unboxing. True starts recognition; false records the
                // denial in the state instead.
                if (((Boolean) obj).booleanValue()) {
                    UiUtils.startListening((Context) this.host, (SpeechRecognizer) this.items, (Lambda1) this.focusState);
                } else {
                    ((MutableState) this.settingsState).setValue(new RecognitionPermissionDenied(true));
                }
                return NoValue.INSTANCE;
            case 6:
                Object obj2 = this.items;
                ComposableScope composableScope = (ComposableScope) obj;
                ((Set) this.host).add(obj2);
                return new DeferredAction((Set) this.host, obj2, (Set) this.focusState, (MutableState) this.settingsState, 1);
            case 7:
                DragState dragState2 = (DragState) obj;
                AnimatedValue animatedValue = (AnimatedValue) this.host;
                // The state is updated from the drag first, so the clamp below sees the current
                // animation bounds.
                AnimationUtils.updateState(dragState2, animatedValue.state);
                LoadFolderCoroutine loadFolderCoroutine2 = dragState2.currentValue;
                Object objValueOf = AnimatedValue.clamp(animatedValue, loadFolderCoroutine2.getValue());
                // A value already within bounds only notifies the optional listener.
                if (Checks.areEqual(objValueOf, loadFolderCoroutine2.getValue())) {
                    Lambda1 listener = (Lambda1) this.settingsState;
                    if (listener != null) {
                        listener.invoke(animatedValue);
                    }
                } else {
                    // The clamped value goes into both holders before the listener runs, so the
                    // listener observes the corrected value.
                    animatedValue.state.current.setValue(objValueOf);
                    ((AnimationValueHolder) this.items).current.setValue(objValueOf);
                    Lambda1 listener = (Lambda1) this.settingsState;
                    if (listener != null) {
                        listener.invoke(animatedValue);
                    }
                    // Hitting a bound ends the drag and raises the caller's flag.
                    dragState2.isRunning.setValue(Boolean.FALSE);
                    dragState2.onCancel.call();
                    ((BooleanHolder) this.focusState).value = true;
                }
                return NoValue.INSTANCE;
            case 8:
                // Argument is the frame time in nanoseconds. A present override state supplies the
                // time used for play position instead.
                long jLongValue = ((Long) obj).longValue();
                State liveValueState = (State) ((MutableState) this.settingsState).getValue();
                long jLongValue2 = liveValueState != null ? ((Number) liveValueState.getValue()).longValue() : jLongValue;
                TransitionClock transitionClock = (TransitionClock) this.host;
                ScrollMetrics scrollMetrics2 = (ScrollMetrics) this.items;
                TaskScope taskScope = (TaskScope) this.focusState;
                long startTime = transitionClock.startTimeNanos;
                ItemVector animations = transitionClock.animations;
                // Restarts timing when no start is recorded yet (Long.MIN_VALUE) or the duration
                // scale changed. In this branch the ScrollMetrics field holds the last scale, not
                // a scroll amount.
                if (startTime == Long.MIN_VALUE || scrollMetrics2.accumulated != AnimationUtils.durationScale(taskScope.getCoroutineContext())) {
                    // The start is taken from the frame time even when an override supplies the
                    // play time below.
                    transitionClock.startTimeNanos = jLongValue;
                    Object[] objArr = animations.content;
                    int i = animations.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        ((TransitionEntry) objArr[i2]).needsReset = true;
                    }
                    scrollMetrics2.accumulated = AnimationUtils.durationScale(taskScope.getCoroutineContext());
                }
                float f = scrollMetrics2.accumulated;
                // Scale 0 snaps every entry to its initial value and marks it for reset, so it
                // replays from zero once the scale is nonzero. The running flag is not touched
                // here.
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
                    // Elapsed time is divided by the scale: 32,000,000 ns elapsed at scale 2.0
                    // gives a play position of 16,000,000.
                    long j = (long) ((jLongValue2 - transitionClock.startTimeNanos) / f);
                    Object[] objArr3 = animations.content;
                    int i5 = animations.size;
                    boolean z = true;
                    for (int i6 = 0; i6 < i5; i6++) {
                        TransitionEntry entry2 = (TransitionEntry) objArr3[i6];
                        if (!entry2.finished) {
                            entry2.owner.pending.setValue(Boolean.FALSE);
                            if (entry2.needsReset) {
                                entry2.needsReset = false;
                                // A reset entry takes the current position as its offset, so its
                                // own play time starts at 0.
                                entry2.offsetTime = j;
                            }
                            long playTime = j - entry2.offsetTime;
                            Object objF = entry2.animation.valueAt(playTime);
                            entry2.value.setValue(objF);
                            entry2.finished = entry2.animation.isFinishedAt(playTime);
                        }
                        // Entries that finished earlier still count toward the all-finished check.
                        if (!entry2.finished) {
                            z = false;
                        }
                    }
                    // Running stays true while any entry is unfinished; an empty list sets it
                    // false.
                    transitionClock.running.setValue(Boolean.valueOf(!z));
                }
                return NoValue.INSTANCE;
            case 9:
                // Requests content focus. When the feature state is off it returns false and
                // leaves focus to the legacy path.
                MutableState booleanState3 = (MutableState) this.settingsState;
                MutableState booleanState5 = (MutableState) this.host;
                MutableState booleanState4 = (MutableState) this.items;
                BoxModifierScope boxModifierScope = (BoxModifierScope) this.focusState;
                String str3 = (String) obj;
                Checks.checkNotNull("reason", str3);
                OpusDecoder logger = Loggers.NOP;
                logger.log("[PelroBexPilot][L1] request content focus reason=" + str3 + " enabled=" + ((Boolean) booleanState3.getValue()).booleanValue() + " zone=settings.content");
                boolean result = false;
                if (!((Boolean) booleanState3.getValue()).booleanValue()) {
                    logger.log("[PelroBexPilot][L1] content focus delegated to Legacy reason=".concat(str3));
                } else {
                    // The entry value is used only in the log line; the optional default-entry
                    // callback decides.
                    String str4 = (String) booleanState5.getValue();
                    Lambda1 defaultEntryRequest = (Lambda1) booleanState4.getValue();
                    // A null callback counts as not handled and falls through to focusing the
                    // content host.
                    boolean zBooleanValue = defaultEntryRequest != null && ((Boolean) defaultEntryRequest.invoke(str3)).booleanValue();
                    logger.log("[PelroBexPilot][L1] request default entry result=" + zBooleanValue + " entry=" + (str4 == null ? "none" : str4) + " reason=" + str3);
                    if (zBooleanValue) {
                        result = true;
                    } else {
                        try {
                            BoxModifierScope.requestFocus(boxModifierScope);
                            obj = Boolean.TRUE;
                        } catch (Throwable th2) {
                            obj = AppUtils.wrapFailure(th2);
                        }
                        // Same pattern as the grid restore: a thrown focus request is logged and
                        // reported as false.
                        Throwable thExceptionOrNull2 = Outcome.exceptionOrNull(obj);
                        if (thExceptionOrNull2 != null) {
                            Timber.Forest.e(thExceptionOrNull2, "[PelroBexPilot][L1] content host focus request failed reason=".concat(str3));
                            obj = Boolean.FALSE;
                        }
                        result = ((Boolean) obj).booleanValue();
                    }
                }
                return Boolean.valueOf(result);
            default:
                // DisposableEffect body: registers a dispatcher through the callback and returns a
                // ZoneDisposable holding the same callback.
                Lambda1 lambda1 = (Lambda1) this.host;
                Navigator navigator = (Navigator) this.items;
                MutableState booleanState6 = (MutableState) this.settingsState;
                MutableState booleanState7 = (MutableState) this.focusState;
                Checks.checkNotNull("$this$DisposableEffect", (ComposableScope) obj);
                lambda1.invoke(new DispatchLambda(navigator, booleanState6, booleanState7, 22));
                return new ZoneDisposable(1, lambda1);
        }
    }

    /**
     * Always branch 9. The first state fills settingsState and the box scope fills focusState.
     */
    public SettingsTaskHandler(ComposableScope composableScope, MutableState booleanState, MutableState booleanState2, MutableState booleanState3, BoxModifierScope boxModifierScope) {
        this.branch = 9;
        this.settingsState = booleanState;
        this.host = booleanState2;
        this.items = booleanState3;
        this.focusState = boxModifierScope;
    }

    /**
     * Always branch 8; settingsState carries the optional time override.
     */
    public SettingsTaskHandler(MutableState booleanState, TransitionClock transitionClock, ScrollMetrics scrollMetrics, TaskScope taskScope) {
        this.branch = 8;
        this.settingsState = booleanState;
        this.host = transitionClock;
        this.items = scrollMetrics;
        this.focusState = taskScope;
    }

    /**
     * The third argument fills focusState and the typed state is the fourth, unlike the all-Object
     * constructor below where the third fills settingsState.
     */
    public SettingsTaskHandler(Object host, Object items, Object focusState, MutableState settingsState, int branch) {
        this.branch = branch;
        this.host = host;
        this.items = items;
        this.focusState = focusState;
        this.settingsState = settingsState;
    }

    public SettingsTaskHandler(Object host, Object items, Object settingsState, Object focusState, int branch) {
        this.branch = branch;
        this.host = host;
        this.items = items;
        this.settingsState = settingsState;
        this.focusState = focusState;
    }

    /**
     * Always branch 0: grid entries in items, focus targets in focusState at matching indices.
     */
    public SettingsTaskHandler(SettingsZoneRegistry settingsZoneRegistry, ArrayList arrayList, ComposableScope composableScope, MutableState booleanState, List list) {
        this.branch = 0;
        this.host = settingsZoneRegistry;
        this.items = arrayList;
        this.settingsState = booleanState;
        this.focusState = list;
    }
}
