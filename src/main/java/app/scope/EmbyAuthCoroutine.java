/*
 * Runs one login attempt against a media server as a coroutine body that never suspends. invoke
 * copies the captured application, server URL, username, password and HTTP client into a fresh
 * instance via create and runs invokeSuspend on it. invokeSuspend first needs a connectivity
 * manager that reports capability 12 on the active network, then delegates to
 * EmbyAuthenticator.authenticate. Any exception thrown inside the login block is turned into a
 * FailedResult, whose error is chosen from the exception's message and type.
 */
package app.scope;

import app.emby.AuthError;
import app.emby.AuthAttempt;
import app.emby.AuthResult;
import app.emby.EmbyAuthenticator;
import app.emby.FailedResult;
import app.emby.Forbidden;
import app.emby.InvalidCredentials;
import app.emby.NetworkError;
import app.emby.ServerNotFound;
import app.emby.UnknownError;
import okhttp3.OkHttpClient;
import timber.log.Timber;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyAuthCoroutine extends SuspendLambda  implements Function2<Object, Object, Object> {

    /**
     * Only the value 1 is ever assigned, and every switch on it has just a default branch, so all
     * instances take the same path.
     */
    public final int mode;

    /**
     * Holds the Application; it is the one captured value that is not final.
     */
    public Object first;

    /**
     * Server URL, then username, password and OkHttpClient in the fields below, passed in that
     * order to authenticate.
     */
    public final Object second;

    public final Object third;

    public final Object fourth;

    public final Object fifth;

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (mode) {
            default -> {
                // Builds a new instance bound to the caller's continuation, so each call starts
                // from fresh state, then runs it with Unit as the resume value; the AuthResult is
                // returned directly.
                return ((EmbyAuthCoroutine) create((kotlinx.coroutines.CoroutineScope) p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
            }
        }
    }

    public EmbyAuthCoroutine(Application application, String serverUrl, String username, String password, OkHttpClient httpClient, Continuation continuation) {
        // Arity 2 matches the scope and continuation pair that invoke receives.
        super(2, continuation);
        mode = 1;
        first = application;
        second = serverUrl;
        third = username;
        fourth = password;
        fifth = httpClient;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (mode) {
            default -> {
                // The incoming value is not stored; only the five captured values and the new
                // continuation are carried over.
                return new EmbyAuthCoroutine((Application) first, (String) second, (String) third, (String) fourth, (OkHttpClient) fifth, continuation);
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        int mode = this.mode;
        Object fourth = this.fourth;
        Object fifth = this.fifth;
        Object third = this.third;
        Object second = this.second;
        switch (mode) {
            default -> {
                // Authenticates only when a validated network is available; a forbidden
                // response is retried once with a browser user agent.
                Application application = (Application) first;
                // Starts as NetworkError so that the no-network branch, as well as timeout or
                // connection failures in the catch block, report it unless a later check replaces
                // it.
                AuthError error = NetworkError.INSTANCE;
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the coroutine was resumed with a failure, before any network work
                // and outside the catch below.
                ResultKt.throwOnFailure(result);
                try {
                    // "connectivity" is the platform's connectivity service name; anything that is
                    // not a ConnectivityManager is treated as no manager and falls through to the
                    // network-unavailable result.
                    Object systemService = application.getSystemService("connectivity");
                    ConnectivityManager manager;
                    if (systemService instanceof ConnectivityManager) {
                        manager = (ConnectivityManager) systemService;
                    } else {
                        manager = null;
                    }
                    if (manager != null) {
                        Network network = manager.getActiveNetwork();
                        // With no active network the capabilities lookup can yield null, which
                        // also leads to the network-unavailable result.
                        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
                        if (capabilities != null) {
                            if (capabilities.hasCapability(12)) {
                                // The first attempt uses the app's own user agent with the flag
                                // false.
                                AuthResult authResult = EmbyAuthenticator.authenticate((String) second, (String) third, (String) fourth, application, (OkHttpClient) fifth, new AuthAttempt("Demoplay-TV/1.3.1 (Android TV)", false));
                                // Only a FailedResult whose error is Forbidden triggers the second
                                // attempt; a success or any other failure is returned as is.
                                if (authResult instanceof FailedResult) {
                                    FailedResult failed = (FailedResult) authResult;
                                    if (failed.error instanceof Forbidden) {
                                        Timber.Forest.i("\uD83D\uDD0C [Emby] Auth forbidden with default UA, retrying with compatible (browser) UA");
                                        // The retry result replaces the first one whatever it is,
                                        // so a second Forbidden is returned without further
                                        // attempts.
                                        authResult = EmbyAuthenticator.authenticate((String) second, (String) third, (String) fourth, application, (OkHttpClient) fifth, new AuthAttempt("Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36", true));
                                    }
                                }
                                return authResult;
                            }
                        }
                    }
                    Timber.Forest.i("\uD83D\uDD0C [Emby] Network unavailable");
                    return new FailedResult(error);
                }
                catch (Exception exception) {
                    Timber.Forest.e(exception, "\uD83D\uDD0C [Emby] Auth exception");
                    // Timeouts and connection failures keep the network error.
                    String message = exception.getMessage();
                    // Checks run in this order and the first match wins: a message such as "HTTP
                    // 401 Unauthorized" gives InvalidCredentials, even if the exception is a
                    // timeout type.
                    if (message != null && kotlin.text.StringsKt.contains(message, "401", false)) {
                        error = InvalidCredentials.INSTANCE;
                    } else {
                        String message1 = exception.getMessage();
                        // The match is case-sensitive, so only the exact text "UnknownHost" maps
                        // to ServerNotFound.
                        if (message1 != null && kotlin.text.StringsKt.contains(message1, "UnknownHost", false)) {
                            error = ServerNotFound.INSTANCE;
                        } else {
                            String message2 = exception.getMessage();
                            // The error becomes UnknownError only when the message lacks "timeout"
                            // in any letter case and the exception is neither
                            // SocketTimeoutException nor ConnectException; "Connection Timeout"
                            // therefore stays NetworkError.
                            if ((message2 == null || !kotlin.text.StringsKt.contains(message2, "timeout", true))
                                    && !(exception instanceof SocketTimeoutException) && !(exception instanceof ConnectException)) {
                                String message3;
                                // A null message falls back to the text "Unknown error".
                                error = new UnknownError((message3 = exception.getMessage()) == null ? "Unknown error" : message3);
                            }
                        }
                    }
                    return new FailedResult(error);
                }
            }
        }
    }
}
