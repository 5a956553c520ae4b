package app.settings;

import android.content.Context;
import android.os.Bundle;

import app.annotations10.NavEntry;
import app.prefs.CategoryBuilder;
import app.prefs.LinkBuilder;
import androidx.compose.runtime.internal.ComposableLambda;
import app.auth.callback.ResultHandler;
import app.commands.RemoteControlService;
import app.compose.runtime.ComposableScope;
import androidx.compose.runtime.State;
import app.compose.runtime.ValueState;
import app.enums.EntryList;
import app.flow.StateFlowHolder;
import app.focus.BoxModifierScope;
import app.font.FontSettings;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import app.lang.FailureResult;
import app.lang.KeyValuePair;
import app.lang.Result;
import kotlin.Unit;
import app.log.Logger2;
import timber.log.Timber;
import app.lyrics.LyricsSection;
import app.navigation.NavController;
import app.navigation.NoOpHandle;
import app.navigation.RouteContext;
import app.plugin.Plugin;
import kotlinx.coroutines.DisposableHandle;
import app.scope.ScopeCoordinator;
import app.scope.ScopeScanGate;
import app.server3.LinkTarget;
import app.server3.Server;
import org.jellyfin.sdk.api.client.ApiClient;
import database.DatabaseConnection;
import database.DatabaseCursor;
import app.player.events.BackStack;
import app.text.StringBuilders;
import app.util2.AppUtils;
import playback.PlaybackReporter;

import com.garretec.tv.data.database.entity.MediaSourceEntity;
import com.garretec.tv.ui.startup.preference.EditServerScreen;
import com.garretec.tv.ui.startup.preference.EditUserScreen;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.jellyfin.sdk.model.api.SubtitleDeliveryMethod;
import org.jellyfin.sdk.model.deviceprofile.DeviceProfileBuilder;
import org.jellyfin.sdk.model.deviceprofile.SubtitleProfileBuilder;

/**
 * Multi-purpose function object; {@link #kind} selects which body {@link #invoke} runs
 * with the captured {@link #receiver}, {@link #arg1} and {@link #arg2}.
 */
public final class DispatchLambda implements Function1 {
    public final int kind;
    public final Object receiver;
    public final Object arg1;
    public final Object arg2;

    @Override
    public final Object invoke(Object input) {
        // Every body runs inside this try so the catch below can pass exceptions on through
        // rethrow.
        try {
            int kind = this.kind;
            boolean flagValue = false;
            switch (kind) {
            case 0: {
                List items = (List) this.receiver;
                EntryList indexer = (EntryList) this.arg1;
                FontSettings font = (FontSettings) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                Object outcome;
                // Any exception from the lookup or the focus request is wrapped. For example, an
                // index outside items becomes a failure and is reported as accepted=false.
                try {
                    outcome = BoxModifierScope.tryFocus((BoxModifierScope) items.get(indexer.indexOf(font)));
                } catch (Throwable error) {
                    outcome = AppUtils.wrapFailure(error);
                }
                Boolean falseValue = Boolean.FALSE;
                Object accepted = outcome instanceof FailureResult ? falseValue : (Object) outcome;
                Object[] args = new Object[3];
                // A non-failure outcome must be a Boolean, or this cast throws.
                Boolean result = (Boolean) accepted;
                Logger2 logger = Loggers.NOP;
                args[0] = font.family;
                args[1] = reason;
                args[2] = result;
                logger.log("[Appearance] entry focus font=%s reason=%s accepted=%s", args);
                return result;
            }
            case 5: {
                NavController receiver = (NavController) this.receiver;
                String routeName = (String) this.arg1;
                Function4 body = (Function4) this.arg2;
                RouteContext routeContext = (RouteContext) input;
                Intrinsics.checkNotNullParameter(routeContext, "backStackEntry");
                RouteContent routeContent = new RouteContent(routeContext, receiver, routeName, body, 1);
                ComposableLambda content = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(2147302992, true, routeContent);
                // The entry key is the string form of the route context, so contexts with equal
                // strings share a key.
                String key = routeContext.toString();
                kotlin.collections.x_2 empty = kotlin.collections.x_2.i;
                return new NavEntry(routeContext, key, empty, content);
            }
            case 6: {
                Set receiver = (Set) this.receiver;
                ArrayList list = (ArrayList) this.arg1;
                DisposableHandle handle = (DisposableHandle) this.arg2;
                Intrinsics.checkNotNullParameter((ComposableScope) input, "$this$DisposableEffect");
                // Release keys that are no longer present, then remember the current ones.
                for (Object key : kotlin.collections.d0_2.q(receiver, (Iterable) kotlin.collections.r_2.F0(list))) {
                    handle.release(key);
                }
                // Cleared only after the release loop, which needs the old keys. Afterwards the
                // set holds exactly the distinct elements of list.
                receiver.clear();
                receiver.addAll(list);
                // The returned handle has nothing to release on disposal; releasing happened
                // above.
                return new NoOpHandle();
            }
            case 8: {
                String receiver = (String) this.receiver;
                String localPath = (String) this.arg1;
                String sourceId = (String) this.arg2;
                DatabaseConnection connection = (DatabaseConnection) input;
                Intrinsics.checkNotNullParameter(connection, "_connection");
                DatabaseCursor cursor = connection.prepare("\n        UPDATE media SET\n            scrapeStatus = ?\n        WHERE localPath = ? AND sourceId = ?\n    ");
                try {
                    // Parameters are 1-based: 1 is the new scrapeStatus, 2 and 3 are the row
                    // match.
                    cursor.bindText(1, receiver);
                    cursor.bindText(2, localPath);
                    cursor.bindText(3, sourceId);
                    // Stepping the cursor executes the update. It changes zero rows silently when
                    // no media row matches localPath and sourceId, and the cursor is closed even
                    // on failure.
                    cursor.moveToNext();
                } finally {
                    cursor.close();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                ScopeCoordinator receiver = (ScopeCoordinator) this.receiver;
                MediaSourceEntity entity = (MediaSourceEntity) this.arg1;
                String requestId = (String) this.arg2;
                Throwable cause = (Throwable) input;
                StateFlowHolder states = receiver.sourceStates;
                Object value;
                // Atomically drop this source's entry from the state map.
                while (!states.compareAndSet(value = states.getValue(), kotlin.collections.e0_2.F((Map) value, entity.getId()))) {
                }
                ScopeScanGate gate = receiver.gate;
                String id = entity.getId();
                Intrinsics.checkNotNullParameter(id, "sourceId");
                synchronized (gate.lock) {
                    // The reservation is released only if it still belongs to this requestId. A
                    // newer request for the same source keeps its reservation, and
                    // onReservationsChanged runs under the lock only when something was removed.
                    if (Intrinsics.areEqual(gate.reservations.get(id), requestId)) {
                        gate.reservations.remove(id);
                        gate.onReservationsChanged();
                        Timber.Forest.i("[ScopeScan][Gate] reservation released requestId=%s sourceId=%s", requestId, id);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                KeyValuePair[] pairs = new KeyValuePair[2];
                Object[] args = new Object[2];
                LinkTarget receiver = (LinkTarget) this.receiver;
                CategoryBuilder category = (CategoryBuilder) this.arg1;
                Server server = (Server) this.arg2;
                LinkBuilder link = (LinkBuilder) input;
                kotlin.reflect.n_2[] properties = EditServerScreen.delegatedProperties;
                Intrinsics.checkNotNullParameter(link, "$this$link");
                link.title = receiver.name;
                link.icon = com.garretec.tv.R.drawable.ic_user;
                // lastUsed is epoch milliseconds, shown in the device time zone as a medium date
                // and a short time.
                LocalDateTime time = LocalDateTime.ofInstant(Instant.ofEpochMilli(receiver.lastUsed), ZoneId.systemDefault());
                Context context = category.context;
                args[0] = time.format(DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM));
                args[1] = time.format(DateTimeFormatter.ofLocalizedTime(FormatStyle.SHORT));
                link.summary = context.getString(com.garretec.tv.R.string.lbl_user_last_used, args);
                UUID serverId = server.id;
                // The arguments bundle carries both ids so EditUserScreen gets the server and the
                // user.
                pairs[0] = new KeyValuePair("server_uuid", serverId);
                UUID userId = receiver.id;
                pairs[1] = new KeyValuePair("user_uuid", userId);
                Bundle bundle = androidx.media3.session.legacy.n_2.j(pairs);
                link.destination = Reflection.factory.createKotlinClass(EditUserScreen.class);
                link.arguments = bundle;
                return Unit.INSTANCE;
            }
            case 11: {
                ApiClient receiver = (ApiClient) this.receiver;
                androidx.lifecycle.z_2 lifecycle = (androidx.lifecycle.z_2) this.arg2;
                ResultHandler.Listener listener = (ResultHandler.Listener) input;
                Intrinsics.checkNotNullParameter(listener, "$this$playbackPlugin");
                listener.onSuccess(new Plugin());
                // One reporter instance is shared by the reporter registration and
                // RemoteControlService, so both see the same playback state.
                PlaybackReporter reporter = new PlaybackReporter();
                listener.onCancel(reporter);
                listener.onCancel(new RemoteControlService(receiver, reporter, lifecycle));
                listener.onCancel(new LyricsSection());
                return Unit.INSTANCE;
            }
            case 17:
                return DeviceProfileBuilder.a((String) this.receiver, (SubtitleDeliveryMethod) this.arg1, (String) this.arg2, (SubtitleProfileBuilder) input);
            case 22: {
                NavController receiver = (NavController) this.receiver;
                BackStack stack = receiver.backStack;
                ValueState legacyFlag = (State) this.arg1;
                ValueState rootFlag = (State) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                // Returns false, leaving back to the caller, when the flag is false or only the
                // root remains. Returns true only after an actual pop.
                if (!(Boolean) legacyFlag.getValue()) {
                    Timber.Forest.i("[PelroBexPilot][L1] route back delegated to Legacy reason=".concat(reason));
                } else if (stack.size() <= 1) {
                    Timber.Forest.i(StringBuilders.concat("[PelroBexPilot][L1] route back ignored at root route=", (String) rootFlag.getValue(), " reason=", reason));
                } else {
                    String value = (String) rootFlag.getValue();
                    // The route name is read before popping, so the log shows where back came
                    // from. The new last stack entry, or "none", shows where it went.
                    receiver.popBackStack();
                    Logger2 logger = Loggers.NOP;
                    RouteContext previous = (RouteContext) kotlin.collections.CollectionsKt.lastOrNull(stack);
                    logger.log(StringBuilders.builder("[PelroBexPilot][L1] route back handled from=", value, " to=", previous != null ? previous.route : "none", " reason=").append(reason).toString());
                    flagValue = true;
                }
                return flagValue;
            }
            // Every kind other than 0 to 22, including negative values, runs this body.
            default: {
                ValueState receiver = (State) this.receiver;
                ValueState legacyFlag = (State) this.arg1;
                BoxModifierScope focusScope = (BoxModifierScope) this.arg2;
                String reason = (String) input;
                Intrinsics.checkNotNullParameter(reason, "reason");
                String value = (String) receiver.getValue();
                Function1 value1 = (Function1) legacyFlag.getValue();
                boolean accepted;
                // The explicit handler wins when present and returns true. Otherwise focus falls
                // back to the content host.
                if (value1 != null && (Boolean) value1.invoke(reason)) {
                    accepted = true;
                } else {
                    accepted = false;
                }
                Logger2 logger = Loggers.NOP;
                logger.log("[PelroBexPilot][L1] explicit default entry request result=" + accepted + " entry=" + (value == null ? "none" : value) + " reason=" + reason);
                if (!accepted) {
                    Object outcome;
                    try {
                        // The return value of tryFocus is ignored: the fallback counts as accepted
                        // when it does not throw. The success log is written only after it
                        // returns.
                        BoxModifierScope.tryFocus(focusScope);
                        logger.log("[PelroBexPilot][L1] default entry fallback to content host reason=".concat(reason));
                        outcome = Boolean.TRUE;
                    } catch (Throwable error) {
                        outcome = AppUtils.wrapFailure(error);
                    }
                    // A failed fallback is logged and reported as false, never thrown.
                    Throwable failure = Result.exceptionOf(outcome);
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
            // rethrow never returns normally; writing "throw rethrow(...)" only tells the compiler
            // this path ends, so any exception from a body leaves invoke unchanged and unwrapped.
            throw rethrow(invoked);
        }
    }

    /**
     * Kind 0: the entry list, indexer and font are kept for the focus request.
     */
    public DispatchLambda(ComposableScope scope, List items, EntryList indexer, FontSettings font) {
        this.kind = 0;
        this.receiver = items;
        this.arg1 = indexer;
        this.arg2 = font;
    }

    /**
     * General form: kind picks the body in invoke, and the three values must have the types that
     * body casts them to.
     */
    public DispatchLambda(Object receiver, Object arg1, Object arg2, int kind) {
        this.kind = kind;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
