/*
 * A function object whose integer kind picks one of several bodies to run on the argument passed
 * to invoke, using three values captured at construction. Depending on the kind, it focuses a font
 * entry, prunes saved Compose state, releases a scan reservation, registers playback components,
 * handles back navigation, or requests a default entry with a focus fallback. The focus,
 * back-navigation and default-entry bodies return a Boolean that says whether the request was
 * handled, and the others return Unit or a dispose handle. Any Throwable raised inside is rethrown
 * unchanged.
 */
package app.settings;


import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.State;
import kotlinx.coroutines.flow.MutableStateFlow;
import androidx.compose.ui.focus.FocusRequester;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import timber.log.Timber;
import app.navigation.NavController;
import app.navigation.NoOpHandle;
import app.navigation.RouteContext;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import app.scope.ScopeCoordinator;
import app.scope.ScopeScanGate;
import app.util2.AppUtils;
import androidx.lifecycle.Lifecycle;
import app.auth.callback.ResultHandler;
import app.commands.RemoteControlService;
import app.lyrics.LyricsSection;
import app.plugin.Plugin;
import org.jellyfin.sdk.api.client.ApiClient;
import playback.PlaybackReporter;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import app.font.FontSettings;
import java.util.Set;


/**
 * Multi-purpose function object; {@link #kind} selects which body {@link #invoke} runs
 * with the captured {@link #receiver}, {@link #arg1} and {@link #arg2}.
 */
public final class DispatchLambda implements Function1 {
    /**
     * Kinds 0, 6, 9, 11 and 22 have dedicated bodies, and any other value runs the default branch;
     * the four-argument constructor always sets 0.
     */
    public final int kind;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final Object invoke(Object input) {
        try {
            int kind = this.kind;
            // Stays false unless back navigation pops a route or the default entry request
            // succeeds; it is returned boxed as the branch's result.
            boolean flagValue = false;
            switch (kind) {
            case 0: {
                List items = (List) this.receiver;
                kotlin.enums.EnumEntries indexer = (kotlin.enums.EnumEntries) this.arg1;
                FontSettings font = (FontSettings) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                Object outcome;
                try {
                    // The font's position among the enum entries selects the FocusRequester, so a
                    // font that is third in the entries uses items.get(2); a font not found gives
                    // indexOf -1, and get throws, which becomes a failure here.
                    outcome = app.compose.ComposeJava.requestFocus((FocusRequester) items.get(indexer.indexOf(font)));
                } catch (Throwable error) {
                    outcome = kotlin.ResultKt.createFailure(error);
                }
                Boolean falseValue = Boolean.FALSE;
                // A failure collapses to false, so the log and the return value report a rejected
                // focus request instead of propagating the exception.
                Object accepted = outcome instanceof kotlin.Result.Failure ? falseValue : outcome;
                Object[] args = new Object[3];
                Boolean result = (Boolean) accepted;
                Timber.Forest logger = Timber.Forest;
                args[0] = font.id;
                args[1] = reason;
                args[2] = result;
                logger.i("[Appearance] entry focus font=%s reason=%s accepted=%s", args);
                return result;
            }
            case 6: {
                Set receiver = (Set) this.receiver;
                ArrayList list = (ArrayList) this.arg1;
                SaveableStateHolder handle = (SaveableStateHolder) this.arg2;
                Intrinsics.checkNotNullParameter((DisposableEffectScope) input, "$this$DisposableEffect");
                // Release keys that are no longer present, then remember the current ones.
                for (Object key : kotlin.collections.SetsKt.minus(receiver, (Iterable) kotlin.collections.CollectionsKt.toSet(list))) {
                    handle.removeState(key);
                }
                receiver.clear();
                receiver.addAll(list);
                // This handle is the effect's dispose result.
                return new NoOpHandle();
            }
            case 9: {
                ScopeCoordinator receiver = (ScopeCoordinator) this.receiver;
                MediaSourceEntity entity = (MediaSourceEntity) this.arg1;
                String requestId = (String) this.arg2;
                Throwable cause = (Throwable) input;
                MutableStateFlow states = receiver.activeScans;
                Object value;
                // Atomically drop this source's entry from the state map.
                while (!states.compareAndSet(value = states.getValue(), kotlin.collections.MapsKt.minus((Map) value, entity.getId()))) {
                }
                ScopeScanGate gate = receiver.gate;
                String id = entity.getId();
                Intrinsics.checkNotNullParameter(id, "sourceId");
                // The entry is removed only if it still holds this requestId, so a reservation
                // taken again under a newer request is left alone and nothing is published or
                // logged.
                synchronized (gate.lock) {
                    if (Intrinsics.areEqual(gate.scannedSources.get(id), requestId)) {
                        gate.scannedSources.remove(id);
                        gate.publishScanState();
                        Timber.Forest.i("[ScopeScan][Gate] reservation released requestId=%s sourceId=%s", requestId, id);
                    }
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ApiClient receiver = (ApiClient) this.receiver;
                Lifecycle lifecycle = (Lifecycle) this.arg2;
                ResultHandler.Listener listener = (ResultHandler.Listener) input;
                Intrinsics.checkNotNullParameter(listener, "$this$playbackPlugin");
                // Registration order is plugin, reporter, remote control, lyrics; the same
                // PlaybackReporter instance goes to both the listener and RemoteControlService.
                listener.onSuccess(new Plugin());
                PlaybackReporter reporter = new PlaybackReporter();
                listener.onCancel(reporter);
                listener.onCancel(new RemoteControlService(receiver, reporter, lifecycle));
                listener.onCancel(new LyricsSection());
                return Unit.INSTANCE;
            }
            case 22: {
                NavController receiver = (NavController) this.receiver;
                java.util.List stack = receiver.backStack;
                State legacyFlag = (State) this.arg1;
                State rootFlag = (State) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // When the flag is false, the branch returns false so that the caller's other path
                // handles the back press.
                if (!(Boolean) legacyFlag.getValue()) {
                    Timber.Forest.i("[PelroBexPilot][L1] route back delegated to Legacy reason=".concat(reason));
                } else if (stack.size() <= 1) {
                    Timber.Forest.i("[PelroBexPilot][L1] route back ignored at root route=" + (String) rootFlag.getValue() + " reason=" + reason);
                } else {
                    // The route name is read before popping so that the log records where
                    // navigation came from; lastOrNull after the pop gives the destination, or
                    // "none" if the stack is empty.
                    String value = (String) rootFlag.getValue();
                    receiver.popBackStack();
                    Timber.Forest logger = Timber.Forest;
                    RouteContext previous = (RouteContext) kotlin.collections.CollectionsKt.lastOrNull(stack);
                    logger.i("[PelroBexPilot][L1] route back handled from=" + value + " to=" + (previous != null ? previous.route : "none") + " reason=" + reason);
                    flagValue = true;
                }
                return flagValue;
            }
            default: {
                State receiver = (State) this.receiver;
                State legacyFlag = (State) this.arg1;
                FocusRequester focusScope = (FocusRequester) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                String value = (String) receiver.getValue();
                // A null callback counts as not accepted, just like a callback that returns false.
                Function1 value1 = (Function1) legacyFlag.getValue();
                boolean accepted;
                if (value1 != null && (Boolean) value1.invoke(reason)) {
                    accepted = true;
                } else {
                    accepted = false;
                }
                Timber.Forest logger = Timber.Forest;
                logger.i("[PelroBexPilot][L1] explicit default entry request result=" + accepted + " entry=" + (value == null ? "none" : value) + " reason=" + reason);
                // Fallback path: focusing the content host returns true, while any Throwable is
                // logged as a warning and turns into false.
                if (!accepted) {
                    Object outcome;
                    try {
                        app.compose.ComposeJava.requestFocus(focusScope);
                        logger.i("[PelroBexPilot][L1] default entry fallback to content host reason=".concat(reason));
                        outcome = Boolean.TRUE;
                    } catch (Throwable error) {
                        outcome = AppUtils.wrapFailure(error);
                    }
                    // Non-null only when requestFocus threw; a plain TRUE outcome yields null
                    // here.
                    Throwable failure = ResultJava.exceptionOrNull(outcome);
                    if (failure != null) {
                        Timber.Forest.w(failure, "[PelroBexPilot][L1] default entry fallback failed reason=".concat(reason));
                        outcome = Boolean.FALSE;
                    }
                    if ((Boolean) outcome) {
                        flagValue = true;
                    }
                } else {
                    flagValue = true;
                }
                return flagValue;
            }
            }
        } catch (Throwable invoked) {
            // rethrow never returns normally, so the throw just ends this path while the original
            // throwable escapes as is.
            throw rethrow(invoked);
        }
    }

    /**
     * Builds a kind-0 instance for the font focus body; the scope argument is not stored.
     */
    public DispatchLambda(DisposableEffectScope scope, List items, kotlin.enums.EnumEntries indexer, FontSettings font) {
        this.kind = 0;
        this.receiver = items;
        this.arg1 = indexer;
        this.arg2 = font;
    }

    /**
     * The caller must pair kind with receiver and argument types matching that kind's casts in
     * invoke.
     */
    public DispatchLambda(Object receiver, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so any Throwable, checked ones included, escapes without
        // being wrapped.
        throw (T) thrown;
    }
}
