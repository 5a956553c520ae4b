/*
 * Runs many small coroutine bodies from one SuspendLambda class, picked by the label the instance
 * was built with. A caller gets an instance, calls invoke, and invoke builds a fresh copy through
 * create. That copy either carries the same receiver and value or takes the call's input as its
 * value, and then runs invokeSuspend once. The bodies check for an app update over HTTP and decode
 * the JSON reply, save the interface font, download image bytes, delete a temporary log file,
 * request focus, pass auth and selection state on, and start connection tests for saved
 * media-source settings. The only state the bodies share is the receiver and value fields;
 * checkAppUpdate and the two helper methods read them just as the inline branches do.
 */
package app.settings;

import android.content.Context;

import app.auth2.AuthStatus;
import app.auth2.CompletedState;
import app.auth2.DeviceQrActivity;
import app.auth2.Pan123EvleRixState;
import app.auth2.PlayerUiState;
import app.items.EmbyConfigPayload;
import app.items.SmbConfigPayload;
import app.items.WebDavConfigPayload;
import kotlinx.coroutines.BuildersKt;
import app.media5.AppConfig;
import app.media5.ImageCache;
import app.media5.SingleLiveEvent;
import androidx.compose.ui.focus.FocusRequester;
import app.font.FontSettings;
import app.font.InterfaceFontManager;
import app.combined.MultiTypeHolder;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.ResponseBody;
import timber.log.Timber;
import app.lyrics.LyricsSection;
import player.ImageLoadMode;
import app.server3.ServerConnectionState;
import app.server3.ServerSelectionState;
import app.startup.PlaybackState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import app.update.AppUpdateInfo;
import app.update.GarretecUpdatePayload;
import app.update.UpdateResponse;
import app.util2.AppUtils;
import app.task.ActionHandler;
import app.tasks.AddSmbViewModel;
import app.task.BrowseViewModel;
import app.task.CoroutineTask;
import app.task.MediaSourceViewModel;

import com.garretec.tv.ui.auth.Pan123AuthActivity;

import java.io.File;
import java.util.Iterator;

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

public final class BackgroundTask extends SuspendLambda implements Function2<Object, Object, Object> {

    // Selects which coroutine body this instance runs.
    public final int label;
    /**
     * The object a body works on, such as a client holder, a file, a view model's payload or a
     * state holder; create passes it unchanged to the instance it builds.
     */
    public final Object receiver;
    /**
     * The second input of a body; for some labels it is set to the input given to create, and for
     * others it comes from the two-object constructor. It stays null when the three-argument
     * constructor is used and create never assigns it.
     */
    public Object value;

    /**
     * Leaves value unset; the create branches that use this constructor assign the invoke input to
     * value right after building the instance.
     */
    public BackgroundTask(Object receiver, Continuation completion, int label) {
        // Arity 2 matches the Function2 contract that invoke implements, and the completion is the
        // continuation resumed when the body ends.
        super(2, completion);
        this.label = label;
        this.receiver = receiver;
    }

    /**
     * Builds the update-check URL, runs the request on the calling thread and decodes the reply
     * into an AppUpdateInfo, returning null on any failure. It expects receiver to be a
     * MultiTypeHolder whose primary is the OkHttpClient and whose secondary is the Json decoder.
     */
    private final Object checkAppUpdate(Object result) {
        try {
            MultiTypeHolder holder = (MultiTypeHolder) receiver;
            CoroutineScope scope = (CoroutineScope) value;
            CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
            // The resume value is checked first, so a failed resume ends the body before any
            // network work starts.
            AppUtils.throwIfFailed(result);
            String language = AppConfig.get().language;
            Object urlResult;
            // URL building is caught on its own, so a bad base URL becomes a logged failure and a
            // null return instead of an exception.
            try {
                HttpUrl.Builder builder = new HttpUrl.Builder();
                // The base URL goes through ServerOverride.baseUrl before parsing, so an override
                // changes the host without touching the path logic below. A string that cannot be
                // parsed throws here and lands in the catch.
                builder.parse$okhttp(null, app.auth.ServerOverride.baseUrl("https://api.lumora.example/"));
                HttpUrl.Builder urlBuilder = builder.build().newBuilder();
                // The loop splits the relative path on '/' or '\' and adds each piece as a
                // segment. Traced: the delimiters sit at 3, 7 and 14, giving api, app and update;
                // then no delimiter is found, so the end is 20, giving check, and start becomes
                // 21, which ends the loop.
                int start = 0;
                do {
                    int end = okhttp3.internal.Util.delimiterOffset("api/app/update/check", "/\\", start, 20);
                    urlBuilder.addPathSegment("api/app/update/check".substring(start, end));
                    start = end + 1;
                } while (start <= 20);
                // The channel, build number and UI language go into the query, so the server can
                // answer for this client and in this language.
                urlBuilder.addQueryParameter("channel", "android_tv");
                urlBuilder.addQueryParameter("versionCode", String.valueOf(12));
                urlBuilder.addQueryParameter("lang", language);
                urlResult = urlBuilder.build();
            } catch (Throwable e) {
                urlResult = AppUtils.wrapFailure(e);
            }
            // A failed build is logged with the inputs that went into it, then the URL is treated
            // as absent.
            Throwable urlError = ResultJava.exceptionOrNull(urlResult);
            if (urlError != null) {
                Timber.Forest.e(urlError,
                        "[AppUpdate] Lumora URL build failed baseUrl=%s versionName=%s versionCode=%d language=%s",
                        "https://api.lumora.example/", "1.3.1", new Integer(12), language);
            }
            // A kotlin.Result.Failure holds the caught throwable, not a URL, so it maps to null
            // here and the method returns null.
            HttpUrl url = (HttpUrl) (urlResult instanceof kotlin.Result.Failure ? null : urlResult);
            if (url == null) {
                return null;
            }
            Timber.Forest.i("[AppUpdate] Lumora check started channel=android_tv versionName=%s versionCode=%d url=%s language=%s",
                    "1.3.1", new Integer(12), url, language);
            // The start time feeds the durationMs figure logged once the body has been read.
            long startedAt = System.currentTimeMillis();
            Object callResult;
            try {
                // execute blocks until the reply headers arrive or an IOException is thrown, so
                // this body must run off the main thread.
                OkHttpClient client = (OkHttpClient) holder.primary;
                Request.Builder requestBuilder = new Request.Builder();
                requestBuilder.url(url);
                requestBuilder.get();
                callResult = client.newCall(requestBuilder.build()).execute();
            } catch (Throwable e) {
                callResult = AppUtils.wrapFailure(e);
            }
            // A network failure is only logged; there is no second source to try, and the method
            // returns null.
            Throwable callError = ResultJava.exceptionOrNull(callResult);
            if (callError != null) {
                Timber.Forest.w(callError, "[AppUpdate] Lumora request failed; no external fallback");
            }
            Response response = (Response) (callResult instanceof kotlin.Result.Failure ? null : callResult);
            if (response == null) {
                return null;
            }
            // The status is read up front because it is logged both on success and in the
            // unusable-response branch.
            int statusCode = response.code();
            AppUpdateInfo updateInfo = null;
            try {
                ResponseBody responseBody = response.body();
                // A missing body is treated as an empty string, so the blank check below rejects
                // it without a null path.
                String body = responseBody != null ? responseBody.string() : null;
                if (body == null) {
                    body = "";
                }
                Timber.Forest log = Timber.Forest;
                // bodyBytes counts UTF-8 bytes, not characters; for example a two-character body
                // "éa" logs 3.
                log.i("[AppUpdate] Lumora response status=%d durationMs=%d bodyBytes=%d", new Integer(statusCode),
                        new Long(System.currentTimeMillis() - startedAt), new Integer(body.getBytes(Charsets.UTF_8).length));
                // Only a 2xx status with a non-blank body is decoded; any other reply is logged as
                // unusable and gives null.
                if (response.isSuccessful() && !StringsKt.isBlank(body)) {
                    Object decodeResult;
                    try {
                        // Decode errors are caught separately, so a malformed JSON body logs an
                        // error and leaves updateInfo null instead of failing the coroutine.
                        decodeResult = (UpdateResponse) ((Json) holder.secondary)
                                .decodeFromString((DeserializationStrategy) UpdateResponse.Companion.serializer(), body);
                    } catch (Throwable e) {
                        decodeResult = AppUtils.wrapFailure(e);
                    }
                    Throwable decodeError = ResultJava.exceptionOrNull(decodeResult);
                    if (decodeError != null) {
                        Timber.Forest.e(decodeError, "[AppUpdate] Lumora response decode failed; no external fallback");
                    }
                    UpdateResponse updateResponse = (UpdateResponse) (decodeResult instanceof kotlin.Result.Failure ? null : decodeResult);
                    if (updateResponse != null) {
                        // The reply may wrap its fields in data or carry them at the top level;
                        // when data is absent, an equivalent payload is built from the top-level
                        // fields, so both shapes go through the same checks.
                        GarretecUpdatePayload payload = updateResponse.data;
                        if (payload == null) {
                            payload = new GarretecUpdatePayload(511, updateResponse.hasUpdate, updateResponse.forced, updateResponse.allowSkip,
                                    updateResponse.versionName, updateResponse.versionCode, updateResponse.updateDescription,
                                    updateResponse.downloadUrl, updateResponse.fileSize, updateResponse.sha256);
                        }
                        Boolean hasUpdate = payload.hasUpdate;
                        // hasUpdate must be present, and versionCode is required only when an
                        // update is offered. hasUpdate=false with no versionCode is accepted, but
                        // hasUpdate=true with no versionCode goes to the warning branch and gives
                        // null.
                        if (hasUpdate != null && (!hasUpdate || payload.versionCode != null)) {
                            Boolean forcedValue = payload.forced;
                            // A missing forced flag counts as not forced.
                            boolean forced = forcedValue != null ? forcedValue : false;
                            Boolean allowSkipValue = payload.allowSkip;
                            // When allowSkip is missing, it is the inverse of forced: forced=true
                            // gives allowSkip=false, and forced missing gives allowSkip=true.
                            boolean allowSkip = allowSkipValue != null ? allowSkipValue.booleanValue() : !forced;
                            String installUrl = payload.downloadUrl;
                            updateInfo = new AppUpdateInfo(511, payload.hasUpdate.booleanValue(), forced, allowSkip,
                                    payload.versionName, payload.versionCode, payload.updateDescription, installUrl,
                                    payload.fileSize, payload.sha256);
                            // A blank URL counts as missing, so the logged installUrlPresent is
                            // false for both null and "  ".
                            boolean installUrlMissing = installUrl == null || StringsKt.isBlank(installUrl);
                            log.i("[AppUpdate] Lumora result hasUpdate=%s versionName=%s versionCode=%s forced=%s allowSkip=%s installUrlPresent=%s",
                                    payload.hasUpdate, payload.versionName, payload.versionCode, forced, allowSkip,
                                    !installUrlMissing);
                        } else {
                            Timber.Forest.w("[AppUpdate] Lumora response missing required fields hasUpdate=%s versionCode=%s; no external fallback",
                                    payload.hasUpdate, payload.versionCode);
                        }
                    }
                } else {
                    log.w("[AppUpdate] Lumora response unusable status=%d; no external fallback",
                            new Integer(statusCode));
                }
            } catch (Throwable e) {
                // If reading or decoding throws, closeFinally closes the response and keeps the
                // first throwable, which is then rethrown; the normal path closes the response
                // after the try.
                try {
                    throw e;
                } finally {
                    CloseableKt.closeFinally(response, e);
                }
            }
            // The response is closed only after the body has been read, so the connection is
            // released whether or not decoding produced a result.
            response.close();
            return updateInfo;
        } catch (Throwable thrown) {
            // Anything escaping the steps above, such as an error while reading the body, is
            // rethrown unchanged to the coroutine machinery.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs the body for label 27: value is an AddSmbViewModel and receiver is the SmbConfigPayload
     * whose fields are tested.
     */
    private final Object applyServerState(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(result);
        AddSmbViewModel viewModel = (AddSmbViewModel) value;
        SmbConfigPayload payload = (SmbConfigPayload) receiver;
        // The port is passed as text, so port 445 arrives as "445", the form the view model's
        // testConnection takes.
        viewModel.testConnection(payload.host, String.valueOf(payload.port), payload.shareName, payload.username, payload.password, payload.name);
        return Unit.INSTANCE;
    }

    /**
     * Runs the body for label 28: value is a MediaSourceViewModel and receiver is the
     * WebDavConfigPayload to keep and test.
     */
    private final Object persistAndRefresh(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(result);
        MediaSourceViewModel viewModel = (MediaSourceViewModel) value;
        SingleLiveEvent savedEvent = viewModel.pendingMutable;
        WebDavConfigPayload payload = (WebDavConfigPayload) receiver;
        // The payload is posted to the pending event before the test starts, so observers see the
        // config the test is running against.
        savedEvent.setValue(payload);
        viewModel.testConnection(payload);
        return Unit.INSTANCE;
    }

    /**
     * Every branch builds a fresh instance through create and runs its body once with Unit.
     * Branches that return Unit drop the body's result; labels 4, 6, 7, 12, 15, 21, 22 and 23
     * return it, for example the saved flag for 6, the update info for 21 and the image bytes for
     * 23.
     */
    @Override
    public final Object invoke(Object input, Object completion) {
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
            case 17: {
                BackgroundTask task = (BackgroundTask) create(input, (Continuation) completion);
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

    /**
     * Builds the instance that invoke runs. Labels 0, 9, 17, 21 and 22 keep the receiver and store
     * the invoke input in value. Labels 6, 10, 11, 23, 26, 27 and 28 copy both fields and ignore
     * the input. Any other label builds a label-29 instance from value and receiver.
     */
    @Override
    public final Continuation create(Object input, Continuation completion) {
        switch (label) {
            case 0: {
                BackgroundTask task = new BackgroundTask((FocusRequester) receiver, completion, 0);
                task.value = input;
                return task;
            }
            case 6:
                return new BackgroundTask((Context) value, (FontSettings) receiver, completion, 6);
            case 9: {
                BackgroundTask task = new BackgroundTask((PlaybackState) receiver, completion, 9);
                task.value = input;
                return task;
            }
            case 10:
                return new BackgroundTask((MutableState) value, (DeviceQrActivity) receiver, completion, 10);
            case 11:
                return new BackgroundTask((Pan123AuthActivity) value, (MutableState) receiver, completion, 11);
            case 17: {
                BackgroundTask task = new BackgroundTask((LyricsSection) receiver, completion, 17);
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
            case 26:
                return new BackgroundTask((BrowseViewModel) value, (EmbyConfigPayload) receiver, completion, 26);
            case 27:
                return new BackgroundTask((AddSmbViewModel) value, (SmbConfigPayload) receiver, completion, 27);
            case 28:
                return new BackgroundTask((MediaSourceViewModel) value, (WebDavConfigPayload) receiver, completion, 28);
            // The new instance gets label 29, which matches no case in invokeSuspend, so it runs
            // the default branch there.
            default:
                return new BackgroundTask((ActionHandler) value, (org.jellyfin.sdk.api.client.Response) receiver, completion, 29);
        }
    }

    /**
     * Dispatches on label to the body for this instance; each body checks the resume value first
     * and finishes without suspending.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (label) {
                // Requests focus on the receiver's FocusRequester; a failure, such as the
                // requester not yet being attached, is logged and the body still returns Unit.
                case 0: {
                    CoroutineScope scope = (CoroutineScope) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    FocusRequester boxModifierScope = (FocusRequester) receiver;
                    Object focusResult;
                    try {
                        focusResult = app.compose.ComposeJava.requestFocus(boxModifierScope);
                    } catch (Throwable e) {
                        focusResult = AppUtils.wrapFailure(e);
                    }
                    Throwable focusError = ResultJava.exceptionOrNull(focusResult);
                    if (focusError != null) {
                        Timber.Forest.w(focusError, "[LogReport][UI] request initial focus failed");
                    }
                    return Unit.INSTANCE;
                }
                // Saves the chosen interface font and returns whether the preference write
                // succeeded; value must be a Context and receiver the FontSettings to apply.
                case 6: {
                    FontSettings fontSettings = (FontSettings) receiver;
                    String requestedKey = fontSettings.id;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    InterfaceFontManager fontManager = InterfaceFontManager.INSTANCE;
                    Context context = (Context) value;
                    // The current font is read before saving, so the log can report the old and
                    // new ids and whether a reload is needed.
                    FontSettings previousFont = InterfaceFontManager.currentFont(context);
                    String previousKey = previousFont.id;
                    boolean saved;
                    try {
                        // Weights 400, 500 and 700 are loaded before the key is written, so if any
                        // load throws, the preference is never written and the stored font stays
                        // as it was.
                        Iterator iterator = kotlin.collections.CollectionsKt.listOf(new Integer[]{new Integer(400),
                                new Integer(500), new Integer(700)}).iterator();
                        while (iterator.hasNext()) {
                            int weight = ((Number) iterator.next()).intValue();
                            InterfaceFontManager.INSTANCE.loadTypeface(context, fontSettings, weight, false);
                        }
                        // commit writes synchronously and reports success, which gives the real
                        // value returned to the caller.
                        boolean committed = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).edit()
                                .putString("interface_font", requestedKey).commit();
                        // reloadRequired is true only when the commit succeeded and the requested
                        // settings object is not the same reference as the current font.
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
                // Copies the selection state given as input into the receiver's selectionState
                // holder.
                case 9: {
                    ServerSelectionState selectionState = (ServerSelectionState) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ((PlaybackState) receiver).selectionState.setValue(selectionState);
                    return Unit.INSTANCE;
                }
                // Finishes the QR activity once the observed UI state has a completed value; while
                // completed is null it does nothing, and the body can run again on the next
                // change.
                case 10: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    State uiState = (MutableState) value;
                    int marker = DeviceQrActivity.RESULT_NONE;
                    CompletedState completedState = ((PlayerUiState) uiState.getValue()).completed;
                    if (completedState != null) {
                        ((DeviceQrActivity) receiver).finishWithResult(completedState);
                    }
                    return Unit.INSTANCE;
                }
                // Finishes the auth activity with a null first argument and true only when the
                // observed phase is COMPLETED; every other phase is ignored.
                case 11: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    State authState = (MutableState) receiver;
                    Object marker = Pan123AuthActivity.Companion;
                    if (((Pan123EvleRixState) authState.getValue()).phase == AuthStatus.COMPLETED) {
                        ((Pan123AuthActivity) value).finishWithResult(null, true);
                    }
                    return Unit.INSTANCE;
                }
                // Only checks the resume value and returns Unit.
                case 17: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    return Unit.INSTANCE;
                }
                case 21:
                    return checkAppUpdate(result);
                // Deletes the temp log file if it exists and returns the outcome as a result
                // value.
                case 22: {
                    CoroutineScope coroutineScope = (CoroutineScope) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    File file = (File) receiver;
                    Object deleteResult = Unit.INSTANCE;
                    try {
                        // The boolean from delete is not checked, so only a thrown exception, such
                        // as a SecurityException, counts as a failure.
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Throwable e) {
                        deleteResult = AppUtils.wrapFailure(e);
                    }
                    // A failure is logged with the file name only, not the full path.
                    Throwable deleteError = ResultJava.exceptionOrNull(deleteResult);
                    if (deleteError != null) {
                        Timber.Forest.w(deleteError, Intrinsics.stringPlus("[DiagnosticLog] Failed to delete temp log file: ", file.getName()));
                    }
                    return ResultJava.box(deleteResult);
                }
                // Downloads the URL held in value through the receiver's HTTP client and returns
                // the raw bytes, or null.
                case 23: {
                    String imageUrl = (String) value;
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    Exception downloadError;
                    try {
                        Request.Builder requestBuilder = new Request.Builder();
                        // Request.Builder.url throws IllegalArgumentException for a malformed URL;
                        // the outer catch logs it like a network error.
                        requestBuilder.url(imageUrl);
                        Request request = requestBuilder.build();
                        Response response = ((ImageCache) receiver).httpClient.newCall(request).execute();
                        byte[] bytes;
                        try {
                            // A non-2xx status gives null without a log line; only thrown
                            // exceptions reach the warning below.
                            if (response.isSuccessful()) {
                                ResponseBody body = response.body();
                                bytes = body != null ? body.bytes() : null;
                            } else {
                                bytes = null;
                            }
                        } catch (Throwable e) {
                            // closeFinally closes the response and rethrows, so a failed body read
                            // still releases the connection before the outer catch logs it.
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(response, e);
                            }
                        }
                        // On the normal path the response is closed after the bytes are fully read
                        // into memory.
                        response.close();
                        return bytes;
                    } catch (Exception e) {
                        downloadError = e;
                    }
                    Timber.Forest.w(downloadError, "[ImageCache] Download failed url=%s", imageUrl);
                    return null;
                }
                // Posts the Emby payload as an event, then starts a new connection attempt in the
                // view model's scope.
                case 26: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    BrowseViewModel browseViewModel = (BrowseViewModel) value;
                    SingleLiveEvent savedEvent = browseViewModel.eventChannel;
                    EmbyConfigPayload embyConfigPayload = (EmbyConfigPayload) receiver;
                    savedEvent.setValue(embyConfigPayload);
                    // The port is turned into text before being passed to buildUrl together with
                    // the protocol and host.
                    String serverUrl = BrowseViewModel.buildUrl(embyConfigPayload.protocol, embyConfigPayload.host, String.valueOf(embyConfigPayload.port));
                    String name = embyConfigPayload.name;
                    String username = embyConfigPayload.username;
                    String password = embyConfigPayload.password;
                    // Any earlier connection job is cancelled before the new one is stored, so
                    // repeated saves leave only the latest attempt running.
                    Job connectJob = browseViewModel.connectJob;
                    if (connectJob != null) {
                        connectJob.cancel(null);
                    }
                    // launch returns right away; the connection itself runs in CoroutineTask with
                    // the built URL and the payload's credentials and name.
                    browseViewModel.connectJob = BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(browseViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                            (kotlin.jvm.functions.Function2) new CoroutineTask(browseViewModel, serverUrl, username, password, name));
                    return Unit.INSTANCE;
                }
                case 27:
                    return applyServerState(result);
                case 28:
                    return persistAndRefresh(result);
                // Passes the handler the first item of the response's query result, or null when
                // the item list is empty.
                default: {
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    ((ActionHandler) value)
                            .invoke(kotlin.collections.CollectionsKt.firstOrNull(((BaseItemDtoQueryResult) ((org.jellyfin.sdk.api.client.Response) receiver).getContent())
                            .getItems()));
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Throwables from any body pass through unchanged, so callers see the original type,
            // including checked exceptions such as IOException.
            throw rethrow(thrown);
        }
    }

    /**
     * Used by create for the labels that copy both fields; value is set here, so such instances
     * never take an input.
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
        // The cast to T is unchecked and erases to Throwable, so the compiler does not require a
        // throws clause for checked types; the declared RuntimeException return value is never
        // produced.
        throw (T) thrown;
    }
}
