/*
 * Runs one of two coroutine bodies, chosen by label. With label 0, built by the first constructor,
 * it checks that the active network offers internet and calls EmbyAuthKt.authenticate. If the
 * server answers Forbidden it retries once with a browser user agent, and it turns a missing
 * network or any thrown exception into an AuthFailure. With label 1, built by the second
 * constructor, it launches a CoroutineTask and a BackgroundTask for the same TaskId in the
 * receiving scope. invoke always goes through create, so each run works on a fresh copy that
 * carries the same fields.
 */
package emby;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import app.background.BackgroundTask;
import app.danmaku.CoroutineTask;
import errors.AuthError;
import java.io.Serializable;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import label.LabelRef;
import logging.AppLog;
import okhttp3.OkHttpClient;
import task.TaskId;

public final class EmbyAuthCoroutine extends SuspendLambda implements Function2 {
    // Selects the body: 0 authenticates against Emby, 1 launches the two tasks
    public final int label;
    /**
     * Holds the Application for label 0. For label 1 it holds the CoroutineScope, which only
     * create sets, so a label 1 instance made directly by its constructor has no scope until it is
     * copied.
     */
    public Object receiver;
    /**
     * These three fields and client hold different types per label. For label 0 they are the base
     * URL, username, password and HTTP client; for label 1 they are the TaskId, LabelRef and two
     * further task arguments, cast back in create and invokeSuspend.
     */
    public final Object baseUrl;
    public final Object username;
    public final Serializable password;
    public final Object client;

    public EmbyAuthCoroutine(Application application, String baseUrl, String username, String password, OkHttpClient client, Continuation continuation) {
        super(2, continuation);
        this.label = 0;
        this.receiver = application;
        this.baseUrl = baseUrl;
        this.username = username;
        this.password = password;
        this.client = client;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        int variant = label;
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        // Both branches do the same thing: copy this lambda bound to the new completion, then run
        // its body at once with Unit as the resumed value.
        switch (variant) {
            case 0:
                return ((EmbyAuthCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((EmbyAuthCoroutine) create(coroutineScope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (label) {
            case 0:
                // The label 0 copy ignores value, because the body needs the Application captured
                // in receiver, not the scope.
                return new EmbyAuthCoroutine((Application) receiver, (String) baseUrl, (String) username, (String) password, (OkHttpClient) client, completion);
            default:
                {
                    // The label 1 copy keeps value as the scope that invokeSuspend launches into.
                    EmbyAuthCoroutine coroutine = new EmbyAuthCoroutine((TaskId) baseUrl, (LabelRef) username,
                            (androidx.compose.ui.platform.s_2) password, (androidx.work.impl.constraints.e_2) client, completion);
                    coroutine.receiver = value;
                    return coroutine;
                }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int variant = label;
        Object clientArg = client;
        Serializable passwordArg = password;
        Object usernameArg = username;
        Object baseUrlArg = baseUrl;
        switch (variant) {
            case 0:
                {
                    Application application = (Application) receiver;
                    // Starts as the network error. The catch block below replaces it only for
                    // recognised exception messages, so timeouts and connect failures keep this
                    // value.
                    AuthError error = Network.INSTANCE;
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // Rethrows at once if the coroutine was resumed with a failure.
                    ResultKt.throwOnFailure(result);
                    ExtractionOutcome outcome;
                    try {
                        // A missing service, or one that is not a ConnectivityManager, is treated
                        // like having no network.
                        Object systemService = application.getSystemService("connectivity");
                        ConnectivityManager connectivityManager;
                        if (systemService instanceof ConnectivityManager) {
                            connectivityManager = (ConnectivityManager) systemService;
                        } else {
                            connectivityManager = null;
                        }
                        if (connectivityManager != null) {
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                            // 12 = NET_CAPABILITY_INTERNET
                            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                                // authenticate blocks on the HTTP call. IOExceptions and JSON
                                // decoding errors that it rethrows land in the catch block below.
                                outcome = EmbyAuthKt.authenticate((String) baseUrlArg, (String) usernameArg, (String) passwordArg, application, (OkHttpClient) clientArg,
                                        new AuthAttempt("SampleClient/1.3 (Android TV)", false));
                                // A forbidden answer to the default user agent is retried with a browser user agent
                                if (outcome instanceof AuthFailure && ((AuthFailure) outcome).error instanceof Forbidden) {
                                    AppLog.logger.warning("\ud83d\udd0c [Emby] Auth forbidden with default UA, retrying with compatible (browser) UA");
                                    // The outcome of the second attempt is returned whatever it
                                    // is, so there is at most one retry.
                                    outcome = EmbyAuthKt.authenticate((String) baseUrlArg, (String) usernameArg, (String) passwordArg, application,
                                            (OkHttpClient) clientArg,
                                            new AuthAttempt("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36",
                                            true));
                                }
                                return outcome;
                            }
                        }
                        // Reached when there is no manager, no capabilities, or no internet
                        // capability.
                        AppLog.logger.warning("\ud83d\udd0c [Emby] Network unavailable");
                        outcome = new AuthFailure(error);
                    } catch (Exception exception) {
                        AppLog.logger.errorWithCause(exception, "\ud83d\udd0c [Emby] Auth exception");
                        String message = exception.getMessage();
                        // Checks run in order and the first match wins. For example, a message
                        // "HTTP 401 timeout" maps to the invalid-credentials state. "401" and
                        // "UnknownHost" match case-sensitively, while "timeout" ignores case.
                        if (message != null && StringsKt.contains(message, "401", false)) {
                            error = AuthUiState.INSTANCE;
                        } else {
                            String message1 = exception.getMessage();
                            if (message1 != null && StringsKt.contains(message1, "UnknownHost", false)) {
                                error = ServerNotFound.INSTANCE;
                            } else {
                                String message2 = exception.getMessage();
                                // A timeout message, a SocketTimeoutException or a
                                // ConnectException leaves the network error in place. Anything
                                // else becomes UnknownError with the exception message, or with
                                // "Unknown error" when the message is null.
                                if ((message2 == null || !StringsKt.contains(message2, "timeout", true))
                                        && !(exception instanceof SocketTimeoutException) && !(exception instanceof ConnectException)) {
                                    String message3;
                                    error = new UnknownError((message3 = exception.getMessage()) == null ? "Unknown error" : message3);
                                }
                            }
                        }
                        outcome = new AuthFailure(error);
                    }
                    return outcome;
                }
            default:
                {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    ResultKt.throwOnFailure(result);
                    // Both launches use the default start and an empty extra context, so they
                    // inherit the scope's context and run concurrently. The Job of the second
                    // launch is returned as the lambda's result.
                    CoroutineScope scope = (CoroutineScope) receiver;
                    TaskId taskId;
                    BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new CoroutineTask(taskId = (TaskId) baseUrlArg, (LabelRef) usernameArg, (androidx.compose.ui.platform.s_2) passwordArg,
                            null, 11));
                    return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                            new BackgroundTask(taskId, (androidx.work.impl.constraints.e_2) clientArg, null, 18));
                }
        }
    }

    /**
     * Builds the label 1 variant. receiver stays unset here and is filled in by create.
     */
    public EmbyAuthCoroutine(TaskId taskId, LabelRef labelRef, androidx.compose.ui.platform.s_2 platformValue, androidx.work.impl.constraints.e_2 constraints,
            Continuation continuation) {
        super(2, continuation);
        this.label = 1;
        this.baseUrl = taskId;
        this.username = labelRef;
        this.password = platformValue;
        this.client = constraints;
    }
}
