package app.settings;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import actions.ActionResult;
import actions.NamedActionResult;
import app.auth2.AuthStatus;
import app.auth2.CompletedState;
import app.auth2.DeviceQrActivity;
import app.auth2.Pan123EvleRixState;
import app.auth2.PlayerUiState;
import binder.ViewBinder;
import app.ui.dispatch.ActionDispatcher;
import app.items.EmbyConfigPayload;
import app.items.SmbConfigPayload;
import app.items.WebDavConfigPayload;
import okhttp3.Call;
import coroutines.CoroutineLauncher;
import danmaku.AnimeSearchResult;
import danmaku.DanmuApi;
import danmu.DanmuStyle;
import danmu.DanmuStyleFactory;
import app.media5.AppConfig;
import app.media5.ImageCache;
import app.media5.SingleLiveEvent;
import app.encoding.AbstractEncoder;
import flow.StateFlowHolder;
import focus.BoxModifierScope;
import app.font.FontSettings;
import app.font.InterfaceFontManager;
import app.combined.MultiTypeHolder;
import http.HttpClient;
import http.HttpRequest;
import http.HttpRequest2;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.RequestBuilder;
import okhttp3.ResponseBody;
import app.media.image.ImageSize;
import app.viewtarget.ImageLoadRequest;
import app.log.Logger2;
import timber.log.Timber;
import app.lyrics.LyricsSection;
import player.ImageLoadMode;
import nav.ServerListKey;
import observers.LifecycleObserverHolder;
import app.playback.queue.DanmuDisplayState;
import app.player2.EpisodePanel;
import commands.PlayerCore;
import profiles.ProfileEntry;
import profiles.ProfileStore;
import app.commands.RemoteControlService;
import request.ApiResponse;
import scopes.CoroutineScopeWrapper;
import server.ServerConnected;
import server.ServerConnecting;
import server.ServerConnectionFailed;
import app.server3.ServerConnectionState;
import app.server3.ServerSelectionState;
import app.socket2.ActiveStreamState;
import app.socket2.MessageState;
import app.socket2.RetryPolicy;
import app.socket2.SocketConnectionManager;
import app.socket2.SocketLogHolder;
import app.socket2.SocketState;
import app.startup.PlaybackState;
import app.startup.StartupViewModel;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.settings2.AiCredentialStore;
import app.media.sync.RetryDelayTask;
import text.Strings;
import app.update.AppUpdateInfo;
import update.UpdatePayload;
import app.update.UpdateResponse;
import urls.UrlPathBuilder;
import app.util2.AppUtils;
import app.task.ActionHandler;
import app.task.AddSmbViewModel;
import app.task.BrowseViewModel;
import app.task.CoroutineTask;
import app.task.MediaSourceViewModel;
import app.task.RandomItemLoader;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.auth.Pan123AuthActivity;
import com.garretec.tv.ui.browsing.DualTabMainActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import com.garretec.tv.ui.setup.SetupActivity;
import com.garretec.tv.ui.startup.fragment.ServerAddFragment;
import com.garretec.tv.ui.startup.fragment.ServerFragment;
import com.garretec.tv.ui.startup.fragment.StartupToolbarFragment;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.json.Json;

import org.jellyfin.sdk.model.api.BaseItemDtoQueryResult;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One coroutine body per label, 0 to 29. create copies the captured objects into a fresh instance,
 * and invokeSuspend runs the body selected by label. None of the bodies suspends, so each runs to
 * completion in a single call.
 */
public final class BackgroundTask extends SuspendLambda implements Function2 {

    // Selects which coroutine body this instance runs.
    public final int label;
    public final Object receiver;
    public Object value;

    public BackgroundTask(Object receiver, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
    }

    /**
     * Returns the parsed update info, or null when the URL build, the request, the status, the
     * body, decoding or the required fields fail. Each of these failures is logged, and no other
     * source is tried.
     */
    private final Object checkAppUpdate(Object result) {
        try {
            MultiTypeHolder holder = (MultiTypeHolder) receiver;
            CoroutineScope scope = (CoroutineScope) value;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            AppUtils.throwIfFailed(result);
            String language = AppConfig.get().language;
            Object urlResult;
            try {
                HttpRequestBuilder builder = new HttpRequestBuilder();
                builder.parse(null, "https://api.lumora.example/");
                HttpRequestBuilder urlBuilder = builder.build().newBuilder();
                int start = 0;
                do {
                    // The path is split on '/' or '\' and pushed one segment at a time; 20 is the
                    // length of "api/app/update/check", so both 20s must change with the path.
                    // Worked example: the segments are 0..3 "api", 4..7 "app", 8..14 "update" and
                    // 15..20 "check". Only the last has end == 20, so it gets no trailing slash,
                    // and start becomes 21, which ends the loop.
                    int end = UrlPathBuilder.delimiterOffset("api/app/update/check", start, 20, "/\\");
                    urlBuilder.push(start, end, "api/app/update/check", end < 20, false);
                    start = end + 1;
                } while (start <= 20);
                // versionCode 12 and versionName "1.3.1" appear both in the query and in the log
                // lines, so keep them in step.
                urlBuilder.addQueryParameter("channel", "android_tv");
                urlBuilder.addQueryParameter("versionCode", String.valueOf(12));
                urlBuilder.addQueryParameter("lang", language);
                urlResult = urlBuilder.build();
            } catch (Throwable e) {
                urlResult = AppUtils.wrapFailure(e);
            }
            Throwable urlError = aj.j0_2.a(urlResult);
            if (urlError != null) {
                Timber.Forest.e(urlError,
                        "[AppUpdate] Lumora URL build failed baseUrl=%s versionName=%s versionCode=%d language=%s",
                        "https://api.lumora.example/", "1.3.1", new Integer(12), language);
            }
            // urlResult is either the built URL or the object from wrapFailure. Only the URL
            // passes this cast, and a failure returns null.
            HttpRequest2 url = (HttpRequest2) (urlResult instanceof aj.i0_2 ? null : urlResult);
            if (url == null) {
                return null;
            }
            Timber.Forest.i("[AppUpdate] Lumora check started channel=android_tv versionName=%s versionCode=%d url=%s language=%s",
                    "1.3.1", new Integer(12), url, language);
            long startedAt = System.currentTimeMillis();
            Object callResult;
            try {
                HttpClient client = (HttpClient) holder.primary;
                RequestBuilder requestBuilder = new RequestBuilder();
                requestBuilder.url = url;
                requestBuilder.get();
                callResult = client.newCall(new HttpRequest(requestBuilder)).execute();
            } catch (Throwable e) {
                callResult = AppUtils.wrapFailure(e);
            }
            Throwable callError = aj.j0_2.a(callResult);
            if (callError != null) {
                Timber.Forest.w(callError, "[AppUpdate] Lumora request failed; no external fallback");
            }
            HttpResponse response = (HttpResponse) (callResult instanceof aj.i0_2 ? null : callResult);
            if (response == null) {
                return null;
            }
            int statusCode = response.code;
            AppUpdateInfo updateInfo = null;
            try {
                ResponseBody responseBody = response.body;
                String body = responseBody != null ? responseBody.string() : null;
                if (body == null) {
                    body = "";
                }
                Logger2 log = Loggers.NOP;
                // bodyBytes counts UTF-8 bytes, not characters; for example, "é" counts as 2.
                log.info("[AppUpdate] Lumora response status=%d durationMs=%d bodyBytes=%d", new Integer(statusCode),
                        new Long(System.currentTimeMillis() - startedAt), new Integer(body.getBytes(Charsets.UTF_8).length));
                // A non-success status and a blank body with success status both end here and
                // yield null.
                if (response.isSuccessful && !StringsKt.isBlank(body)) {
                    Object decodeResult;
                    try {
                        decodeResult = (UpdateResponse) ((Json) holder.secondary)
                                .decodeFromString((DeserializationStrategy) UpdateResponse.Companion.serializer(), body);
                    } catch (Throwable e) {
                        decodeResult = AppUtils.wrapFailure(e);
                    }
                    Throwable decodeError = aj.j0_2.a(decodeResult);
                    if (decodeError != null) {
                        Timber.Forest.e(decodeError, "[AppUpdate] Lumora response decode failed; no external fallback");
                    }
                    UpdateResponse updateResponse = (UpdateResponse) (decodeResult instanceof aj.i0_2 ? null : decodeResult);
                    if (updateResponse != null) {
                        UpdatePayload payload = updateResponse.payload;
                        // The server may send the fields either nested in payload or at the top
                        // level. The top-level copy is used only when payload is absent; a present
                        // payload wins even when its fields are null.
                        if (payload == null) {
                            payload = new UpdatePayload(updateResponse.hasUpdate, updateResponse.forced, updateResponse.allowSkip,
                                    updateResponse.versionName, updateResponse.versionCode, updateResponse.downloadUrl,
                                    updateResponse.installUrl, updateResponse.releaseNotes, updateResponse.publishedAt);
                        }
                        Boolean hasUpdate = payload.hasUpdate;
                        // hasUpdate is required. versionCode is required only when an update is
                        // offered, so {hasUpdate:false} alone is accepted. Anything else is logged
                        // and yields null.
                        if (hasUpdate != null && (!hasUpdate || payload.versionCode != null)) {
                            Boolean forcedValue = payload.forced;
                            boolean forced = forcedValue != null ? forcedValue : false;
                            Boolean allowSkipValue = payload.allowSkip;
                            // Unless the server says otherwise, forced defaults to false and
                            // allowSkip defaults to the opposite of forced. A forced update with
                            // no allowSkip field therefore cannot be skipped.
                            boolean allowSkip = allowSkipValue != null ? allowSkipValue.booleanValue() : !forced;
                            String installUrl = payload.installUrl;
                            updateInfo = new AppUpdateInfo(payload.hasUpdate.booleanValue(), forced, allowSkip,
                                    payload.versionName, payload.versionCode, payload.downloadUrl, installUrl,
                                    payload.releaseNotes, payload.publishedAt);
                            boolean installUrlMissing = installUrl == null || StringsKt.isBlank(installUrl);
                            log.info("[AppUpdate] Lumora result hasUpdate=%s versionName=%s versionCode=%s forced=%s allowSkip=%s installUrlPresent=%s",
                                    payload.hasUpdate, payload.versionName, payload.versionCode, forced, allowSkip,
                                    !installUrlMissing);
                        } else {
                            Timber.Forest.w("[AppUpdate] Lumora response missing required fields hasUpdate=%s versionCode=%s; no external fallback",
                                    payload.hasUpdate, payload.versionCode);
                        }
                    }
                } else {
                    log.warnFormat("[AppUpdate] Lumora response unusable status=%d; no external fallback",
                            new Integer(statusCode));
                }
            } catch (Throwable e) {
                // On any exception while the body is read or decoded, the response is closed with
                // that exception attached and the exception propagates. Otherwise it is closed at
                // the end of the normal path, so it is closed exactly once either way.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(response, e);
                }
            }
            response.close();
            return updateInfo;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private final Object applyServerState(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(result);
        AddSmbViewModel viewModel = (AddSmbViewModel) value;
        SmbConfigPayload payload = (SmbConfigPayload) receiver;
        // The port is passed as a string because addSmbServer takes every field as text.
        viewModel.addSmbServer(payload.host, String.valueOf(payload.port), payload.share, payload.username, payload.password, payload.name);
        return Unit.INSTANCE;
    }

    private final Object persistAndRefresh(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(result);
        MediaSourceViewModel viewModel = (MediaSourceViewModel) value;
        SingleLiveEvent savedEvent = viewModel.savedEvent;
        WebDavConfigPayload payload = (WebDavConfigPayload) receiver;
        // The payload is posted as saved before connect starts, so observers see it whatever the
        // connection outcome.
        savedEvent.post(payload);
        viewModel.connect(payload);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object input, Object completion) {
        // Labels 4, 6, 7, 12, 15, 21, 22 and 23 return what invokeSuspend produced, such as a
        // Boolean, a list, bytes or update info. Every other label discards its body's result and
        // returns Unit. A body that starts returning a value must move to the first group, or
        // callers will only ever see Unit.
        switch (label) {
            case 0: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                BackgroundTask task = (BackgroundTask) create((ImageLoadMode) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 4:
                return ((BackgroundTask) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 5: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 6:
                return ((BackgroundTask) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 7:
                return ((BackgroundTask) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 8: {
                BackgroundTask task = (BackgroundTask) create((ServerConnectionState) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 9: {
                BackgroundTask task = (BackgroundTask) create((ServerSelectionState) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 10: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 11: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 12:
                return ((BackgroundTask) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 13: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 14: {
                BackgroundTask task = (BackgroundTask) create((ServerConnectionState) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 15:
                return ((BackgroundTask) create(input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 16: {
                BackgroundTask task = (BackgroundTask) create((SocketState) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 17: {
                // Label 17 accepts only a null argument. Anything else fails with
                // ClassCastException before a task is created.
                if (input != null) {
                    throw new ClassCastException();
                }
                BackgroundTask task = (BackgroundTask) create(null, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 18: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 19: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 20: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 21:
                return ((BackgroundTask) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 22:
                return ((BackgroundTask) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 23:
                return ((BackgroundTask) create((CoroutineScope) input, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            case 24: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 25: {
                BackgroundTask task = (BackgroundTask) create((ActionResult) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 26: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 27: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            case 28: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
            default: {
                BackgroundTask task = (BackgroundTask) create((CoroutineScope) input, (Continuation) completion);
                Object unit = Unit.INSTANCE;
                task.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Continuation create(Object input, Continuation completion) {
        // Labels that store input into value take their state from the coroutine argument. Labels
        // built with the four-argument constructor copy this instance's value and receiver and
        // ignore input altogether.
        switch (label) {
            case 0: {
                BackgroundTask task = new BackgroundTask((BoxModifierScope) receiver, completion, 0);
                task.value = input;
                return task;
            }
            case 1: {
                BackgroundTask task = new BackgroundTask((androidx.lifecycle.LifecycleCoroutineScopeImpl) receiver, completion, 1);
                task.value = input;
                return task;
            }
            case 2:
                return new BackgroundTask((Uri) value, (SetupActivity) receiver, completion, 2);
            case 3: {
                BackgroundTask task = new BackgroundTask((DanmuDisplayState) receiver, completion, 3);
                task.value = input;
                return task;
            }
            case 4:
                return new BackgroundTask((AsyncImageView) value, (ImageLoadRequest) receiver, completion, 4);
            case 5:
                return new BackgroundTask((androidx.compose.ui.text.android.v_2) value, (String) receiver, completion, 5);
            case 6:
                return new BackgroundTask((Context) value, (FontSettings) receiver, completion, 6);
            case 7:
                return new BackgroundTask((DanmuApi) value, (String) receiver, completion, 7);
            case 8: {
                BackgroundTask task = new BackgroundTask((StartupViewModel) receiver, completion, 8);
                task.value = input;
                return task;
            }
            case 9: {
                BackgroundTask task = new BackgroundTask((PlaybackState) receiver, completion, 9);
                task.value = input;
                return task;
            }
            case 10:
                return new BackgroundTask((MutableState) value, (DeviceQrActivity) receiver, completion, 10);
            case 11:
                return new BackgroundTask((Pan123AuthActivity) value, (MutableState) receiver, completion, 11);
            case 12:
                return new BackgroundTask((LocalVideoPlayerFragment) value, (List) receiver, completion, 12);
            case 13:
                return new BackgroundTask((LocalVideoPlayerFragment) value, (AbstractEncoder) receiver, completion, 13);
            case 14: {
                BackgroundTask task = new BackgroundTask((ServerAddFragment) receiver, completion, 14);
                task.value = input;
                return task;
            }
            case 15: {
                BackgroundTask task = new BackgroundTask((io.ktor.utils.io.o_2) receiver, completion, 15);
                task.value = input;
                return task;
            }
            case 16: {
                BackgroundTask task = new BackgroundTask((SocketConnectionManager) receiver, completion, 16);
                task.value = input;
                return task;
            }
            case 17: {
                BackgroundTask task = new BackgroundTask((LyricsSection) receiver, completion, 17);
                task.value = input;
                return task;
            }
            case 18:
                return new BackgroundTask((PlayerCore) value, (String) receiver, completion, 18);
            case 19:
                return new BackgroundTask((ViewBinder) value, (ActionDispatcher) receiver, completion, 19);
            case 20: {
                BackgroundTask task = new BackgroundTask((RemoteControlService) receiver, completion, 20);
                task.value = input;
                return task;
            }
            case 21: {
                BackgroundTask task = new BackgroundTask((MultiTypeHolder) receiver, completion, 21);
                task.value = input;
                return task;
            }
            case 22: {
                BackgroundTask task = new BackgroundTask((File) receiver, completion, 22);
                task.value = input;
                return task;
            }
            case 23:
                return new BackgroundTask((String) value, (ImageCache) receiver, completion, 23);
            case 24:
                return new BackgroundTask((LifecycleObserverHolder) value, (androidx.lifecycle.r_2) receiver, completion, 24);
            case 25: {
                BackgroundTask task = new BackgroundTask((ProfileStore) receiver, completion, 25);
                task.value = input;
                return task;
            }
            case 26:
                return new BackgroundTask((BrowseViewModel) value, (EmbyConfigPayload) receiver, completion, 26);
            case 27:
                return new BackgroundTask((AddSmbViewModel) value, (SmbConfigPayload) receiver, completion, 27);
            case 28:
                return new BackgroundTask((MediaSourceViewModel) value, (WebDavConfigPayload) receiver, completion, 28);
            default:
                return new BackgroundTask((ActionHandler) value, (ApiResponse) receiver, completion, 29);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (label) {
                case 0: {
                    CoroutineScope scope = (CoroutineScope) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Resuming with a failed result rethrows it here, before the focus request. A
                    // failure in the focus request itself is only logged.
                    AppUtils.throwIfFailed(result);
                    BoxModifierScope boxModifierScope = (BoxModifierScope) receiver;
                    Object focusResult;
                    try {
                        focusResult = BoxModifierScope.requestInitialFocus(boxModifierScope);
                    } catch (Throwable e) {
                        focusResult = AppUtils.wrapFailure(e);
                    }
                    Throwable focusError = aj.j0_2.a(focusResult);
                    if (focusError != null) {
                        Timber.Forest.w(focusError, "[LogReport][UI] request initial focus failed");
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    androidx.lifecycle.LifecycleCoroutineScopeImpl lifecycleScope = (androidx.lifecycle.LifecycleCoroutineScopeImpl) receiver;
                    androidx.lifecycle.Lifecycle lifecycle = lifecycleScope.getLifecycle$lifecycle_common();
                    // The scope is registered with its lifecycle only once the state is at or past
                    // INITIALIZED. Otherwise the coroutine context is cancelled.
                    if (lifecycle.getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.INITIALIZED) >= 0) {
                        lifecycle.addObserver(lifecycleScope);
                    } else {
                        CoroutineLauncher.cancel(coroutineScope.getCoroutineContext(), null);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    Uri uri = (Uri) value;
                    SetupActivity setupActivity = (SetupActivity) receiver;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    try {
                        if (Intrinsics.areEqual(uri.getScheme(), "content")) {
                            try {
                                // A persisted grant is requested only for content URIs; flag 1 is
                                // the read grant. A SecurityException is logged and saving
                                // continues, so a path without a persisted grant is still stored.
                                setupActivity.getContentResolver().takePersistableUriPermission(uri, 1);
                                Timber.Forest.d("获取持久化权限成功: " + uri);
                            } catch (SecurityException e) {
                                Timber.Forest.w("无法获取持久化权限 (可能是默认路径): " + uri);
                            }
                        }
                        AiCredentialStore aiCredentialStore = setupActivity.localConfigRepo;
                        // The path and the setup flag go in two separate asynchronous edits. Both
                        // are queued before the main screen starts.
                        aiCredentialStore.legacyPrefs.edit().putString("local_media_path", uri.toString()).apply();
                        AiCredentialStore aiCredentialStore2 = setupActivity.localConfigRepo;
                        aiCredentialStore2.legacyPrefs.edit().putBoolean("first_time_setup", false).apply();
                        Timber.Forest.d("本地媒体路径已保存: " + uri);
                        Toast.makeText(setupActivity, com.garretec.tv.R.string.setup_success, 0).show();
                        // The main screen is launched and the setup activity finishes. On any
                        // exception the user stays on setup and sees the long error toast.
                        Intent intent = new Intent(setupActivity, DualTabMainActivity.class);
                        intent.addFlags(268468224);
                        setupActivity.startActivity(intent);
                        setupActivity.finish();
                    } catch (Exception e) {
                        Timber.Forest.e(e, "保存媒体文件夹失败");
                        Toast.makeText(setupActivity, com.garretec.tv.R.string.setup_error, 1).show();
                    }
                    return Unit.INSTANCE;
                }
                case 3: {
                    ImageLoadMode mode = (ImageLoadMode) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    DanmuDisplayState danmuDisplayState = (DanmuDisplayState) receiver;
                    int ordinal = mode.ordinal();
                    DanmuStyle danmuStyle;
                    // Ordinal 0 keeps the state's default style, ordinal 1 builds the factory
                    // style with 0, and ordinal 2 builds it with 1. A new enum constant throws
                    // until it is mapped here.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new NoWhenBranchMatchedException();
                            }
                            danmuStyle = new DanmuStyleFactory(1, (byte) 0);
                        } else {
                            danmuStyle = new DanmuStyleFactory(0, (byte) 0);
                        }
                    } else {
                        danmuStyle = danmuDisplayState.defaultStyle;
                    }
                    danmuDisplayState.currentStyle = danmuStyle;
                    return Unit.INSTANCE;
                }
                case 4: {
                    ImageSize imageSize = ((ImageLoadRequest) receiver).image;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    Function2<Integer, Integer, Unit> onImageLoaded = ((AsyncImageView) value).getOnImageLoaded();
                    Object loaded;
                    // Returns Unit after reporting the image size, or null when no listener is
                    // set; callers can tell the two apart.
                    if (onImageLoaded != null) {
                        Integer width = new Integer(imageSize.getWidth());
                        onImageLoaded.invoke(width, new Integer(imageSize.getHeight()));
                        loaded = Unit.INSTANCE;
                    } else {
                        loaded = null;
                    }
                    return loaded;
                }
                case 5: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    StateFlowHolder stateFlow = (StateFlowHolder) ((androidx.compose.ui.text.android.v_2) value).B;
                    String message = (String) receiver;
                    MessageState messageState = new MessageState(message);
                    stateFlow.updateState(null, messageState);
                    return Unit.INSTANCE;
                }
                case 6: {
                    FontSettings fontSettings = (FontSettings) receiver;
                    String requestedKey = fontSettings.key;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    InterfaceFontManager fontManager = InterfaceFontManager.INSTANCE;
                    Context context = (Context) value;
                    FontSettings previousFont = InterfaceFontManager.currentFont(context);
                    String previousKey = previousFont.key;
                    boolean saved;
                    try {
                        // All three weights, 400, 500 and 700, are preloaded before the preference
                        // is written. If a preload throws, the preference is left unchanged and
                        // the result is false.
                        Iterator iterator = kotlin.collections.CollectionsKt.listOf(new Integer[]{new Integer(400),
                                new Integer(500), new Integer(700)}).iterator();
                        while (iterator.hasNext()) {
                            int weight = ((Number) iterator.next()).intValue();
                            InterfaceFontManager.INSTANCE.preloadFont(context, fontSettings, weight, false);
                        }
                        // commit is synchronous, so saved reports whether the write actually
                        // reached storage, not merely that it was queued.
                        boolean committed = context.getSharedPreferences(androidx.preference.y_2.h(context), 0).edit()
                                .putString("interface_font", requestedKey).commit();
                        Timber.Forest.i("[InterfaceFont] save previous=%s requested=%s success=%s reloadRequired=%s",
                                previousKey, requestedKey, committed, committed && previousFont != fontSettings);
                        saved = committed;
                    } catch (Exception e) {
                        Timber.Forest.e(e, "[InterfaceFont] save failed previous=%s requested=%s; keep current font",
                                previousKey, requestedKey);
                        saved = false;
                    }
                    return saved;
                }
                case 7: {
                    String keyword = (String) receiver;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    DanmuApi danmuApi = (DanmuApi) value;
                    AtomicBoolean cancelled = danmuApi.cancelled;
                    AtomicReference activeCall = danmuApi.activeCall;
                    // Cancelled and activeCall state is reset before each search, so a cancel from
                    // an earlier search does not stop this one.
                    DanmuApi.resetState(danmuApi);
                    Exception searchError;
                    try {
                        Logger2 log = Loggers.NOP;
                        log.info("[DanmuApi] Search anime started: keyword=" + keyword);
                        // The keyword is URL-encoded as UTF-8, so spaces and non-ASCII titles
                        // reach the query intact.
                        String encodedKeyword = URLEncoder.encode(keyword, "UTF-8");
                        String searchUrl = danmuApi.baseUrl + "/api/v2/search/anime?keyword=" + encodedKeyword;
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(searchUrl);
                        requestBuilder.get();
                        HttpRequest request = new HttpRequest(requestBuilder);
                        Call call = danmuApi.client.newCall(request);
                        // The call is published while execute runs so that another thread can
                        // cancel it through activeCall. It is cleared once a response arrives.
                        activeCall.set(call);
                        HttpResponse response = call.execute();
                        Object outcome;
                        try {
                            activeCall.set(null);
                            boolean successful = response.isSuccessful;
                            int statusCode = response.code;
                            if (!successful) {
                                log.warn("[DanmuApi] Search anime failed: HTTP " + statusCode);
                                outcome = AppUtils.wrapFailure(new Exception("HTTP " + statusCode));
                            } else {
                                ResponseBody responseBody = response.body;
                                if (responseBody == null) {
                                    outcome = AppUtils.wrapFailure(new Exception("Empty response"));
                                } else {
                                    long contentLength = responseBody.contentLength();
                                    // 20971520 is 20 × 1024 × 1024, so a declared length over 20
                                    // MiB is rejected before the body is read. Any other length is
                                    // read in full.
                                    if (contentLength > 20971520L) {
                                        log.warn("[DanmuApi] Response too large: " + contentLength + " bytes");
                                        outcome = AppUtils.wrapFailure(new Exception("Response too large"));
                                    } else {
                                        JSONObject jsonObject = new JSONObject(responseBody.string());
                                        if (!jsonObject.optBoolean("success", false)) {
                                            String errorMessage = jsonObject.optString("errorMessage", "Unknown error");
                                            log.warn("[DanmuApi] API returned error: " + errorMessage);
                                            outcome = AppUtils.wrapFailure(new Exception(errorMessage));
                                        } else {
                                            JSONArray animes = jsonObject.optJSONArray("animes");
                                            // A success response with a missing or empty animes
                                            // array is reported as a successful empty result, not
                                            // as an error.
                                            if (animes == null || animes.length() == 0) {
                                                log.info("[DanmuApi] No anime found for keyword=" + keyword);
                                                outcome = kotlin.collections.w_2.i;
                                            } else {
                                                ArrayList arrayList = new ArrayList();
                                                int length = animes.length();
                                                // The loop checks cancellation per entry. A search
                                                // cancelled midway returns the entries parsed so far
                                                // as a successful result.
                                                for (int index = 0; index < length && !cancelled.get(); index++) {
                                                    JSONObject anime = animes.getJSONObject(index);
                                                    // Entries with no animeId or an id of 0 or below are
                                                    // skipped. A missing id defaults to -1 and is also
                                                    // dropped.
                                                    long animeId = anime.optLong("animeId", -1L);
                                                    if (animeId > 0L) {
                                                        arrayList.add(new AnimeSearchResult(animeId, anime.optString("bangumiId", null), anime.optString("animeTitle", "Unknown"), anime.optString("type", null), anime.optString("typeDescription", null), anime.optString("imageUrl", null), anime.optString("startDate", null), anime.optInt("episodeCount", 0), (float) anime.optDouble("rating", 0.0d), anime.optBoolean("isFavorited", false), anime.optString("source", null)));
                                                    }
                                                }
                                                Timber.Forest.i("[DanmuApi] Search anime found: " + arrayList.size() + " results for keyword=" + keyword);
                                                outcome = arrayList;
                                            }
                                        }
                                    }
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(response, e);
                            }
                        }
                        response.close();
                        return new aj.j0_2(outcome);
                    } catch (Exception e) {
                        searchError = e;
                    }
                    Object failure;
                    // Once the cancel flag is set, any exception from the search is reported as
                    // "Cancelled" and the original cause is not logged.
                    if (cancelled.get()) {
                        Timber.Forest.i("[DanmuApi] Search anime cancelled");
                        failure = AppUtils.wrapFailure(new Exception("Cancelled"));
                    } else {
                        Timber.Forest.e(searchError, Strings.concat("[DanmuApi] Search anime failed for keyword=", keyword));
                        failure = AppUtils.wrapFailure(searchError);
                    }
                    return new aj.j0_2(failure);
                }
                case 8: {
                    ServerConnectionState connectionState = (ServerConnectionState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ((StartupViewModel) receiver).connectionState.setValue(connectionState);
                    return Unit.INSTANCE;
                }
                case 9: {
                    ServerSelectionState selectionState = (ServerSelectionState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ((PlaybackState) receiver).selectionState.setValue(selectionState);
                    return Unit.INSTANCE;
                }
                case 10: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    State uiState = (MutableState) value;
                    int marker = DeviceQrActivity.initMarker;
                    CompletedState completedState = ((PlayerUiState) uiState.getValue()).completed;
                    // handleCompleted runs only when the current UI state holds a completed value;
                    // otherwise this pass does nothing.
                    if (completedState != null) {
                        ((DeviceQrActivity) receiver).handleCompleted(completedState);
                    }
                    return Unit.INSTANCE;
                }
                case 11: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    State authState = (MutableState) receiver;
                    int marker = Pan123AuthActivity.initMarker;
                    // The activity finishes only when the status is COMPLETED. Other statuses
                    // leave the screen open.
                    if (((Pan123EvleRixState) authState.getValue()).status == AuthStatus.COMPLETED) {
                        ((Pan123AuthActivity) value).finishAuth(null, true);
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) value;
                    List list = (List) receiver;
                    CoroutineScopeWrapper coroutineScopeWrapper = LocalVideoPlayerFragment.scope;
                    return localVideoPlayerFragment.normalizeSubtitleFiles(list);
                }
                case 13: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    LocalVideoPlayerFragment localVideoPlayerFragment = (LocalVideoPlayerFragment) value;
                    EpisodePanel episodePanel = localVideoPlayerFragment.controlsController;
                    // The panel may not exist yet. The episode button is updated in either case.
                    if (episodePanel != null) {
                        episodePanel.showPanel((AbstractEncoder) receiver);
                    }
                    LocalVideoPlayerFragment.updateEpisodeButton(localVideoPlayerFragment);
                    return Unit.INSTANCE;
                }
                case 14: {
                    ServerAddFragment serverAddFragment = (ServerAddFragment) receiver;
                    ServerConnectionState serverConnectionState = (ServerConnectionState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // While connecting, the address field and button are disabled. They are
                    // re-enabled only on failure; on success the fragment is replaced instead.
                    if (serverConnectionState instanceof ServerConnecting) {
                        ActionDispatcher binding = serverAddFragment.binding;
                        ((EditText) binding.first).setEnabled(false);
                        ActionDispatcher binding2 = serverAddFragment.binding;
                        ((Button) binding2.second).setEnabled(false);
                        ActionDispatcher binding3 = serverAddFragment.binding;
                        ((TextView) binding3.third)
                                .setText(serverAddFragment.z(com.garretec.tv.R.string.server_connecting, ((ServerConnecting) serverConnectionState).address));
                    } else if (serverConnectionState instanceof ServerConnectionFailed) {
                        ActionDispatcher binding = serverAddFragment.binding;
                        ((EditText) binding.first).setEnabled(true);
                        ActionDispatcher binding2 = serverAddFragment.binding;
                        ((Button) binding2.second).setEnabled(true);
                        ActionDispatcher binding3 = serverAddFragment.binding;
                        TextView statusView = (TextView) binding3.third;
                        LinkedHashMap failures = ((ServerConnectionFailed) serverConnectionState).failures;
                        int size = failures.size();
                        ArrayList lines = new ArrayList<>(size);
                        // Each candidate address gets one line, "address - message", in the map's
                        // insertion order.
                        for (Map.Entry entry : (Set<Map.Entry>) failures.entrySet()) {
                            Object key = entry.getKey();
                            String issueMessage = AppUtils.getServerIssueMessage((Collection) entry.getValue(), serverAddFragment.e0());
                            lines.add(key + " - " + issueMessage);
                        }
                        statusView.setText(serverAddFragment.z(com.garretec.tv.R.string.server_connection_failed_candidates,
                                kotlin.collections.CollectionsKt.joinToString(lines, "\n", "\n", "", -1, "...", null)));
                    } else if (serverConnectionState instanceof ServerConnected) {
                        // On success the content view becomes the toolbar fragment, and a
                        // ServerFragment is added with the connected id under "server_id".
                        androidx.fragment.app.c1_2 fragmentManager = serverAddFragment.w();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
                        transaction.o(com.garretec.tv.R.id.content_view, StartupToolbarFragment.class, null, null);
                        Pair[] arguments = new Pair[1];
                        String serverId = ((ServerConnected) serverConnectionState).serverId.toString();
                        arguments[0] = new Pair("server_id", serverId);
                        transaction.b(ServerFragment.class, androidx.media3.session.legacy.n_2.j(arguments));
                        transaction.g();
                    } else if (serverConnectionState != null) {
                        throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                }
                case 15: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // Returns false only when value is null and the receiver check is false. Any
                    // non-null value returns true.
                    return value == null && !((io.ktor.utils.io.o_2) receiver).h() ? false : true;
                }
                case 16: {
                    SocketConnectionManager socketConnectionManager = (SocketConnectionManager) receiver;
                    SocketState socketState = (SocketState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    boolean streamEnded = socketState instanceof ActiveStreamState;
                    // Any ActiveStreamState cancels the running connect job first, so a stale
                    // connect attempt cannot race the retry launched below.
                    if (streamEnded) {
                        Job connectJob = socketConnectionManager.connectJob;
                        if (connectJob != null) {
                            connectJob.cancel(null);
                        }
                    }
                    // A reconnect is scheduled only when all of these hold: attempts is above
                    // zero, connection info is present, and the new state is an ActiveStreamState
                    // carrying an error. An ActiveStreamState without an error only cancels the
                    // pending connect job.
                    if (socketConnectionManager.attempts > 0 && socketConnectionManager.connectionInfo != null && streamEnded
                            && ((ActiveStreamState) socketState).error != null) {
                        RetryPolicy retryPolicy = socketConnectionManager.reconnectPolicy;
                        int attempt = retryPolicy.attempt++;
                        long initialDelay = retryPolicy.initialDelay;
                        // The retry delay is initialDelay * backoffFactor^attempt, clamped to
                        // [initialDelay, maxDelay]. attempt is post-incremented, so the first
                        // retry uses exponent 0 and waits exactly initialDelay. Worked example:
                        // with a 1 s initial delay, factor 2 and a 30 s maximum, attempt 3 gives 8
                        // s and attempt 5 gives 32 s, clamped to 30 s.
                        long scaledDelay = kotlin.time.c_2.n(initialDelay, Math.pow(retryPolicy.backoffFactor, attempt));
                        kotlin.time.c_2 delay = new kotlin.time.c_2(scaledDelay);
                        kotlin.time.c_2 minimum = new kotlin.time.c_2(initialDelay);
                        long maxDelay = retryPolicy.maxDelay;
                        kotlin.time.c_2 maximum = new kotlin.time.c_2(maxDelay);
                        // A policy whose initialDelay exceeds maxDelay throws here on the first
                        // failed stream, before any retry is scheduled.
                        if (minimum.compareTo(maximum) > 0) {
                            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximum
                                    + " is less than minimum " + minimum + ".");
                        }
                        if (delay.compareTo(minimum) < 0) {
                            delay = minimum;
                        } else if (delay.compareTo(maximum) > 0) {
                            delay = maximum;
                        }
                        long delayValue = delay.i;
                        kotlin.time.c_2 retryDelay = new kotlin.time.c_2(delayValue);
                        SocketLogHolder.LOG.log(new DispatchCallback(22, socketConnectionManager, retryDelay));
                        CoroutineLauncher.launch(socketConnectionManager.scope, null, null,
                                new RetryDelayTask(retryDelay, socketConnectionManager, null, 20), 3);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    if (value != null) {
                        throw new ClassCastException();
                    }
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    return Unit.INSTANCE;
                }
                case 18: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // The message uses the long toast duration.
                    Toast.makeText(((PlayerCore) value).context, (String) receiver, 1).show();
                    return Unit.INSTANCE;
                }
                case 19: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ((ViewBinder) value).navigator.navigate(ServerListKey.SERVER_LIST, (ActionDispatcher) receiver);
                    return Unit.INSTANCE;
                }
                case 20: {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    RemoteControlService.start((RemoteControlService) receiver, coroutineScope);
                    return Unit.INSTANCE;
                }
                case 21:
                    return checkAppUpdate(result);
                case 22: {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    File file = (File) receiver;
                    Object deleteResult = Unit.INSTANCE;
                    // A false return from delete is not treated as a failure. Only a thrown
                    // exception is logged and returned as the failure result.
                    try {
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Throwable e) {
                        deleteResult = AppUtils.wrapFailure(e);
                    }
                    Throwable deleteError = aj.j0_2.a(deleteResult);
                    if (deleteError != null) {
                        Timber.Forest.w(deleteError, Strings.concat("[DiagnosticLog] Failed to delete temp log file: ", file.getName()));
                    }
                    return new aj.j0_2(deleteResult);
                }
                case 23: {
                    String imageUrl = (String) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    Exception downloadError;
                    try {
                        RequestBuilder requestBuilder = new RequestBuilder();
                        requestBuilder.url(imageUrl);
                        HttpRequest request = new HttpRequest(requestBuilder);
                        HttpResponse response = ((ImageCache) receiver).client.newCall(request).execute();
                        byte[] bytes;
                        try {
                            // A non-success status or a missing body yields null without logging.
                            // Only thrown exceptions are logged, and they also yield null.
                            if (response.isSuccessful) {
                                ResponseBody body = response.body;
                                bytes = body != null ? body.bytes() : null;
                            } else {
                                bytes = null;
                            }
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(response, e);
                            }
                        }
                        response.close();
                        return bytes;
                    } catch (Exception e) {
                        downloadError = e;
                    }
                    Timber.Forest.w(downloadError, "[ImageCache] Download failed url=%s", imageUrl);
                    return null;
                }
                case 24: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    LifecycleObserverHolder lifecycleObserverHolder = (LifecycleObserverHolder) value;
                    // The target state is set before sync, so sync moves toward the new state.
                    lifecycleObserverHolder.targetState = (androidx.lifecycle.r_2) receiver;
                    lifecycleObserverHolder.sync();
                    return Unit.INSTANCE;
                }
                case 25: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ActionResult actionResult = (ActionResult) value;
                    if (actionResult instanceof NamedActionResult) {
                        // Reading the profile here forces its lazy value. The callback runs only
                        // for a NamedActionResult whose profile has a non-null name.
                        androidx.appcompat.app.q0_2 profileEntry = (ProfileEntry) ((Lazy) actionResult.profile).getValue();
                        String name = null;
                        if (profileEntry != null) {
                            name = profileEntry.p("name");
                        }
                        if (name != null) {
                            ((ProfileStore) receiver).onProfileNamed(name, ((NamedActionResult) actionResult).payload);
                        }
                    }
                    // The dialog is dismissed for every result, named or not.
                    actionResult.dialog.dismiss();
                    return Unit.INSTANCE;
                }
                case 26: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    BrowseViewModel browseViewModel = (BrowseViewModel) value;
                    SingleLiveEvent savedEvent = browseViewModel.savedEvent;
                    EmbyConfigPayload embyConfigPayload = (EmbyConfigPayload) receiver;
                    // The saved event is posted before connecting, so observers see the saved
                    // config even if the connection fails.
                    savedEvent.post(embyConfigPayload);
                    String serverUrl = BrowseViewModel.buildServerUrl(embyConfigPayload.scheme, embyConfigPayload.host, String.valueOf(embyConfigPayload.port));
                    String name = embyConfigPayload.name;
                    String username = embyConfigPayload.username;
                    String password = embyConfigPayload.password;
                    // Any earlier connect job is cancelled so that only the most recent config
                    // keeps connecting.
                    Job connectJob = browseViewModel.connectJob;
                    if (connectJob != null) {
                        connectJob.cancel(null);
                    }
                    browseViewModel.connectJob = CoroutineLauncher.launch(androidx.lifecycle.x0_2.j(browseViewModel), null, null,
                            new CoroutineTask(browseViewModel, serverUrl, username, password, name, null), 3);
                    return Unit.INSTANCE;
                }
                case 27:
                    return applyServerState(result);
                case 28:
                    return persistAndRefresh(result);
                default: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ((ActionHandler) value)
                            .invoke(kotlin.collections.CollectionsKt.firstOrNull(((BaseItemDtoQueryResult) ((ApiResponse) receiver).getValue(RandomItemLoader.properties[0]))
                            .getItems()));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Argument order here is (value, receiver), while the three-argument constructor takes only
     * the receiver. Swapping them in create casts the wrong object in invokeSuspend.
     */
    public BackgroundTask(Object value, Object receiver, Continuation completion, int label) {
        super(2, completion);
        this.label = label;
        this.value = value;
        this.receiver = receiver;
    }

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
