/*
 * Packs eleven unrelated one-argument callbacks into one Function1, chosen by kind, each reading
 * up to four captured values from primary to quaternary with types that depend on kind. Kinds 0
 * and 6 run per animation frame: kind 0 feeds value deltas to a consumer, and kind 6 keeps a value
 * within bounds. Kind 7 advances a set of transition animations from a frame time. Kind 1 runs an
 * SQL update, kind 2 starts a query session, kind 3 saves account ids, kind 4 reacts to a
 * permission result, and kinds 5 and 9 register something and return a disposable. Kind 8 and the
 * default branch request focus and return whether it was taken.
 */
package app.channelsync;

import android.content.Context;
import android.speech.SpeechRecognizer;
import app.animation2.AnimatableState;
import app.animation2.AnimationScope;
import app.animation2.AnimationStateHolder;
import app.animation2.AnimationUtils;
import app.animation2.TransitionAnimation;
import app.animation2.TransitionState;
import app.collection.MutableVector;
import kotlinx.coroutines.CoroutineScope;
import app.events.EventSink;
import app.focus.FocusTarget;
import app.fragment.view.ActionRunner;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.identity.PreferenceKey;
import app.jvm.BusyFlag;
import app.jvm.FloatRef;
import app.jvm.Holder;
import kotlin.jvm.internal.Intrinsics;
import app.lang.Result;
import kotlin.Unit;
import timber.log.Timber;
import app.log.Logger2;
import app.media.internal.EffectScope;
import androidx.compose.runtime.MutableState;
import app.media.internal.State;
import app.media.internal.ValueState;
import app.media.query.LoadResult;
import app.media.query.QueryBackend;
import app.media.query.QueryOptions;
import app.media.query.QueryService;
import app.media.query.QuerySession;
import app.navigation.DispatchLambda;
import app.navigation.NavRouter;
import kotlin.ResultKt;
import app.selection.SelectionCallback;
import app.selection.SelectionHandle;
import app.selection.SessionDisposable;
import app.speech.PermissionDeniedState;
import app.sqlite.Connection;
import app.sqlite.SqlStatement;
import app.strings.StringConcat;
import app.voice.VoiceInput;
import auth.AuthPreferences;
import com.garretec.tv.ui.preference.screen.AuthPreferencesScreen;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import pelrobex.FocusEntryRegistry;
import pelrobex.ZoneDisposable;
import ui.preference.category.AccountInfo;

public final class ApplySubtitlesContinuation implements Function1 {
    public final int kind;
    /**
     * Captured values whose real types depend on kind; each branch of invoke casts them back, so
     * the constructor used must match the kind.
     */
    public final Object primary;
    public final Object quaternary;
    public final Object secondary;
    public final Object tertiary;

    /**
     * General constructor for the kinds that have no dedicated one; values are stored in argument
     * order.
     */
    public ApplySubtitlesContinuation(Object obj, Object obj2, Object obj3, Object obj4, int i) {
        this.kind = i;
        this.primary = obj;
        this.secondary = obj2;
        this.tertiary = obj3;
        this.quaternary = obj4;
    }

    /**
     * Kind 7 puts the float holder in primary and the state in secondary, the reverse of the
     * parameter order, to match the casts in case 7.
     */
    public ApplySubtitlesContinuation(MutableState mutableState, TransitionState transitionState, FloatRef floatRef, CoroutineScope coroutineScope) {
        this.kind = 7;
        this.secondary = mutableState;
        this.tertiary = transitionState;
        this.primary = floatRef;
        this.quaternary = coroutineScope;
    }

    /**
     * Kind 8 keeps the enabled flag, the default entry name, the default entry callback and the
     * host focus target, in that order.
     */
    public ApplySubtitlesContinuation(EffectScope effectScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, FocusTarget focusTarget) {
        this.kind = 8;
        this.primary = mutableState;
        this.secondary = mutableState2;
        this.tertiary = mutableState3;
        this.quaternary = focusTarget;
    }

    /**
     * Kind 10 is served by the default branch: registry, entry ids, fallback entry state, and
     * focus targets that share indexes with the ids.
     */
    public ApplySubtitlesContinuation(FocusEntryRegistry focusEntryRegistry, ArrayList arrayList, EffectScope effectScope, MutableState mutableState, List list) {
        this.kind = 10;
        this.primary = focusEntryRegistry;
        this.secondary = arrayList;
        this.tertiary = mutableState;
        this.quaternary = list;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        // Any kind outside 0 to 9 falls to the default branch, which expects the kind 10 layout.
        switch (this.kind) {
            case 0:
                FloatRef floatRef = (FloatRef) this.primary;
                RejectedEntry rejectedEntry = (RejectedEntry) this.secondary;
                DragScope dragScope = (DragScope) this.tertiary;
                StopPredicate stopPredicate = (StopPredicate) this.quaternary;
                AnimationScope animationScope = (AnimationScope) obj;
                ValueState valueState = animationScope.value;
                Function0 cancelAction = animationScope.cancel;
                ValueState runningState = animationScope.running;
                // Delta is the animated value minus the last value already applied. For example, a
                // value of 10 with floatRef at 4 gives 6. If consume accepts all 6, floatRef moves
                // to 10. If it accepts only 2, the 4 that are left stop the animation and floatRef
                // stays 4.
                float delta = ((Number) valueState.getValue()).floatValue() - floatRef.value;
                if (!DeltaChecks.isNegligible(delta)) {
                    // Stop when the scope did not consume the whole delta
                    if (!DeltaChecks.isNegligible(delta - rejectedEntry.consume(dragScope, delta))) {
                        runningState.setValue(Boolean.FALSE);
                        cancelAction.invoke();
                        return unit;
                    }
                    // floatRef only advances after the whole delta was taken, so it always holds
                    // the last value fully applied.
                    floatRef.value += delta;
                }
                // Checked on every frame, even when the delta was negligible, so the predicate can
                // end the animation on the recorded value.
                if ((Boolean) stopPredicate.invoke(floatRef.value)) {
                    runningState.setValue(Boolean.FALSE);
                    cancelAction.invoke();
                }
                return unit;
            case 1:
                String str = (String) this.primary;
                String str2 = (String) this.secondary;
                String str3 = (String) this.tertiary;
                Object obj2 = this.quaternary;
                Connection connection = (Connection) obj;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                // Placeholders bind in order: remoteUrl from primary, parentPath from secondary,
                // localPath from tertiary, and sourceId from quaternary.
                SqlStatement sqlStatementPrepare = connection.prepare("UPDATE media SET remoteUrl = ?, parentPath = ? WHERE localPath = ? AND sourceId = ?");
                try {
                    sqlStatementPrepare.bindText(1, str);
                    sqlStatementPrepare.bindText(2, str2);
                    sqlStatementPrepare.bindText(3, str3);
                    sqlStatementPrepare.bindText(4, (String) obj2);
                    sqlStatementPrepare.step();
                    return Integer.valueOf(androidx.work.impl.a0_2.D(connection));
                } finally {
                    // The finally block closes the statement even when a bind or step throws,
                    // before the exception leaves.
                    sqlStatementPrepare.close();
                }
            case 2:
                SelectionHandle selectionHandle = (SelectionHandle) this.primary;
                QueryService queryService = (QueryService) this.secondary;
                LoadResult loadResult = (LoadResult) this.tertiary;
                QueryOptions queryOptions = (QueryOptions) this.quaternary;
                // An inactive handle starts nothing; the branch still returns a disposable.
                if (selectionHandle.isActive()) {
                    EventSink eventSink = selectionHandle.events;
                    SelectionCallback onUpdate = selectionHandle.onUpdate;
                    SelectionCallback onAction = selectionHandle.onAction;
                    // The holder is shared with the dispatch lambda and receives the session only
                    // after start returns, so any dispatch made during start sees the initial 0.
                    Holder holder = new Holder(0);
                    DispatchLambda dispatchLambda = new DispatchLambda(eventSink, onUpdate, holder, 14);
                    QueryBackend queryBackend = queryService.backend;
                    queryBackend.start(loadResult, queryOptions, dispatchLambda, onAction);
                    QuerySession querySession = new QuerySession(queryService, queryBackend);
                    // The new session is published to the service, the holder and the handle, so
                    // all three refer to the same session.
                    queryService.currentSession.set(querySession);
                    holder.value = querySession;
                    selectionHandle.session = querySession;
                }
                return new SessionDisposable();
            case 3:
                AuthPreferences authPreferences = (AuthPreferences) this.primary;
                PreferenceKey preferenceKey = (PreferenceKey) this.secondary;
                PreferenceKey preferenceKey2 = (PreferenceKey) this.tertiary;
                PreferenceKey preferenceKey3 = (PreferenceKey) this.quaternary;
                AccountInfo accountInfo = (AccountInfo) obj;
                kotlin.reflect.n_2[] delegates = AuthPreferencesScreen.screenDelegates;
                Intrinsics.checkNotNullParameter(accountInfo, "it");
                // The account value is stored under the first key, and the two UUIDs are stored as
                // text under the second and third keys.
                authPreferences.W(preferenceKey, accountInfo.value);
                UUID primaryId = accountInfo.primaryId;
                String primaryIdText = primaryId != null ? primaryId.toString() : null;
                // A null UUID is written as an empty string rather than leaving the old preference
                // value.
                authPreferences.W(preferenceKey2, primaryIdText == null ? "" : primaryIdText);
                UUID secondaryId = accountInfo.secondaryId;
                String secondaryIdText = secondaryId != null ? secondaryId.toString() : null;
                authPreferences.W(preferenceKey3, secondaryIdText != null ? secondaryIdText : "");
                return unit;
            case 4:
                // The argument is the permission result: true starts speech listening, and false
                // records a denied state with its flag set to true.
                if (((Boolean) obj).booleanValue()) {
                    VoiceInput.startListening((Context) this.primary, (SpeechRecognizer) this.secondary, (Function1) this.tertiary);
                } else {
                    ((MutableState) this.quaternary).setValue(new PermissionDeniedState(true));
                }
                return unit;
            case 5:
                Set set = (Set) this.primary;
                Object obj3 = this.secondary;
                // The item is added before the runner is built; if the set already holds it, add
                // leaves the set unchanged.
                set.add(obj3);
                return new ActionRunner(set, obj3, (Set) this.tertiary, (MutableState) this.quaternary, 1);
            case 6:
                AnimatableState animatableState = (AnimatableState) this.primary;
                AnimationStateHolder stateHolder = (AnimationStateHolder) this.secondary;
                Function1 function1 = (Function1) this.tertiary;
                BusyFlag busyFlag = (BusyFlag) this.quaternary;
                AnimationScope animationScope2 = (AnimationScope) obj;
                // The scope's latest frame is copied into the animatable's state before bounds are
                // checked.
                AnimationUtils.updateState(animationScope2, animatableState.state);
                Object objClampToBounds = AnimatableState.clampToBounds(animatableState, animationScope2.value.getValue());
                // When clamping leaves the value equal to the current one, the callback is only
                // notified and the animation keeps running.
                if (Intrinsics.areEqual(objClampToBounds, animationScope2.value.getValue())) {
                    if (function1 != null) {
                        function1.invoke(animatableState);
                    }
                } else {
                    // The clamped value is written to both the animatable's state and the holder,
                    // then the animation is stopped and cancelled.
                    animatableState.state.value.setValue(objClampToBounds);
                    stateHolder.value.setValue(objClampToBounds);
                    if (function1 != null) {
                        function1.invoke(animatableState);
                    }
                    animationScope2.running.setValue(Boolean.FALSE);
                    animationScope2.cancel.invoke();
                    // Marks that the animation ended at a bound.
                    busyFlag.value = true;
                }
                return unit;
            case 7:
                State state = (MutableState) this.secondary;
                TransitionState transitionState = (TransitionState) this.tertiary;
                FloatRef floatRef2 = (FloatRef) this.primary;
                CoroutineScope coroutineScope = (CoroutineScope) this.quaternary;
                // The argument is the frame time. The optional state may supply another time
                // source; when it holds null, the frame time itself is used.
                long jLongValue = ((Number) obj).longValue();
                State state2 = (State) state.getValue();
                long jLongValue2 = state2 != null ? ((Number) state2.getValue()).longValue() : jLongValue;
                long j = transitionState.startTime;
                MutableVector mutableVector = transitionState.animations;
                // Restart all animations on first frame or when the duration scale changed
                if (j == Long.MIN_VALUE || floatRef2.value != AnimationUtils.durationScaleOf(coroutineScope.getCoroutineContext())) {
                    // Long.MIN_VALUE means no frame has been seen yet; re-basing startTime on this
                    // frame restarts elapsed time from zero.
                    transitionState.startTime = jLongValue;
                    Object[] content = mutableVector.content;
                    int i = mutableVector.size;
                    for (int i2 = 0; i2 < i; i2++) {
                        ((TransitionAnimation) content[i2]).resetStart = true;
                    }
                    // The current scale is saved so that the next frame can detect a change.
                    floatRef2.value = AnimationUtils.durationScaleOf(coroutineScope.getCoroutineContext());
                }
                float f = floatRef2.value;
                // A scale of zero snaps every animation to its target and marks it for restart, so
                // it starts fresh once the scale is nonzero; the running state is left as it was.
                if (f == 0.0f) {
                    Object[] content2 = mutableVector.content;
                    int i3 = mutableVector.size;
                    for (int i4 = 0; i4 < i3; i4++) {
                        TransitionAnimation animation = (TransitionAnimation) content2[i4];
                        Object target = animation.animation.target;
                        animation.value.setValue(target);
                        animation.resetStart = true;
                    }
                } else {
                    // Elapsed time is divided by the scale. For example, 300 time units since
                    // start at scale 2 give a play time of 150.
                    long j2 = (long) ((jLongValue2 - transitionState.startTime) / f);
                    Object[] content3 = mutableVector.content;
                    int i5 = mutableVector.size;
                    boolean z = true;
                    for (int i6 = 0; i6 < i5; i6++) {
                        TransitionAnimation animation2 = (TransitionAnimation) content3[i6];
                        if (!animation2.finished) {
                            animation2.owner.running.setValue(Boolean.FALSE);
                            // The first frame after a restart records the current play time as
                            // this animation's offset, so its own time starts at 0.
                            if (animation2.resetStart) {
                                animation2.resetStart = false;
                                animation2.startOffset = j2;
                            }
                            long j3 = j2 - animation2.startOffset;
                            animation2.value.setValue(animation2.animation.valueAt(j3));
                            // A finished animation is skipped on later frames, and its value stays
                            // at the last one set.
                            animation2.finished = animation2.animation.isFinishedAt(j3);
                        }
                        if (!animation2.finished) {
                            z = false;
                        }
                    }
                    // Running stays true while at least one animation is unfinished, and turns
                    // false once all are finished.
                    transitionState.running.setValue(Boolean.valueOf(!z));
                }
                return unit;
            case 8:
                State state3 = (MutableState) this.primary;
                State state4 = (MutableState) this.secondary;
                State state5 = (MutableState) this.tertiary;
                FocusTarget focusTarget = (FocusTarget) this.quaternary;
                String str4 = (String) obj;
                Intrinsics.checkNotNullParameter(str4, "reason");
                timber.log.Timber.Forest logger2 = timber.log.Timber.Forest;
                // The log reports the enabled flag, which decides between handling focus here and
                // delegating it.
                logger2.i("[PelroBexPilot][L1] request content focus reason=" + str4 + " enabled=" + ((Boolean) state3.getValue()).booleanValue() + " zone=settings.content");
                boolean focused = false;
                if (((Boolean) state3.getValue()).booleanValue()) {
                    String str5 = (String) state4.getValue();
                    Function1 function12 = (Function1) state5.getValue();
                    // A null default entry callback counts as not taking focus.
                    boolean zBooleanValue = (function12 == null || !((Boolean) function12.invoke(str4)).booleanValue()) ? false : true;
                    if (str5 == null) {
                        // The substitution of none only affects the log line.
                        str5 = "none";
                    }
                    logger2.i("[PelroBexPilot][L1] request default entry result=" + zBooleanValue + " entry=" + str5 + " reason=" + str4);
                    if (zBooleanValue) {
                        focused = true;
                    } else {
                        // Fall back to focusing the content host itself
                        Object objA;
                        try {
                            // The request's own result decides whether focus was taken.
                            objA = Boolean.valueOf(FocusTarget.request(focusTarget));
                        } catch (Throwable th) {
                            // Any Throwable from the host request is caught as a failed result, so
                            // the callback does not throw.
                            objA = ResultKt.createFailure(th);
                        }
                        Throwable thA = Result.exceptionOrNull(objA);
                        if (thA != null) {
                            Timber.e(thA, "[PelroBexPilot][L1] content host focus request failed reason=".concat(str4));
                            // A failed host request is logged and reported as false.
                            objA = Boolean.FALSE;
                        }
                        focused = ((Boolean) objA).booleanValue();
                    }
                } else {
                    // Disabled mode logs the delegation and returns false without requesting
                    // focus.
                    logger2.i("[PelroBexPilot][L1] content focus delegated to Legacy reason=".concat(str4));
                }
                return Boolean.valueOf(focused);
            case 9:
                Function1 function13 = (Function1) this.primary;
                Intrinsics.checkNotNullParameter((EffectScope) obj, "$this$DisposableEffect");
                // Hands a new dispatcher, built from the router and two states, to the captured
                // function.
                function13.invoke(new DispatchLambda((NavRouter) this.secondary, (MutableState) this.tertiary, (MutableState) this.quaternary, 20));
                // The returned disposable wraps the same captured function.
                return new ZoneDisposable(1, (Function1) this.primary);
            default:
                FocusEntryRegistry focusEntryRegistry = (FocusEntryRegistry) this.primary;
                ArrayList arrayList = (ArrayList) this.secondary;
                MutableState mutableState = (MutableState) this.tertiary;
                List list2 = (List) this.quaternary;
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "reason");
                focusEntryRegistry.getClass();
                // An entry saved for settings.main takes precedence, and the state value is used
                // only when none is saved.
                String str7 = (String) focusEntryRegistry.entries.get("settings.main");
                if (str7 == null) {
                    str7 = (String) mutableState.getValue();
                }
                int iIndexOf = arrayList.indexOf(str7);
                // An id that is missing from the list gives index -1, which falls back to the
                // first entry.
                int i7 = iIndexOf < 0 ? 0 : iIndexOf;
                Object objA2;
                try {
                    // If the target list is shorter than the chosen index, get throws; the catch
                    // turns that into a logged false.
                    boolean accepted = FocusTarget.request((FocusTarget) list2.get(i7));
                    timber.log.Timber.Forest logger3 = timber.log.Timber.Forest;
                    Object obj4 = arrayList.get(i7);
                    // Entries are laid out in a grid of four columns
                    int i8 = i7 / 4;
                    // Row and column are only logged. For example, index 6 is logged as row 1 and
                    // column 2.
                    int i9 = i7 % 4;
                    logger3.i("[SettingsGrid] restore entry=" + obj4 + " row=" + i8 + " column=" + i9 + " reason=" + str6 + " accepted=" + accepted);
                    objA2 = Boolean.valueOf(accepted);
                } catch (Throwable th2) {
                    objA2 = ResultKt.createFailure(th2);
                }
                Throwable thA2 = Result.exceptionOrNull(objA2);
                if (thA2 != null) {
                    Timber.e(thA2, StringConcat.concat("[SettingsGrid] restore failed entry=", str7, " reason=", str6));
                    // A failed restore is logged with the chosen entry and returns false instead
                    // of throwing.
                    objA2 = Boolean.FALSE;
                }
                return (Boolean) objA2;
        }
    }
}
