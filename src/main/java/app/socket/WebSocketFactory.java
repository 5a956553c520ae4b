package app.socket;

import androidx.compose.ui.text.android.v_2;

import app.socket2.SocketConnectionFactory;

import http.HttpClient;
import http.HttpClientBuilder;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import request.CallFactory;
import request.ClientOptions;

import scope.CoroutineScopeWrapper;

import settings.HttpLoggingSettings;
import settings.SocketSettings;

/**
 * Makes per-session HTTP clients from ClientOptions and passes one to each product: create returns
 * a v_2 built with a scope, and newCall returns an ApiSession with the server URL and settings.
 * Every client comes from buildHttpClient, which starts from the builder of a base client made
 * once in the constructor. It then applies the options' proxy and connect, read, write and call
 * timeouts, all set in milliseconds.
 */
public final class WebSocketFactory implements CallFactory, SocketConnectionFactory {
    /**
     * Base client; each buildHttpClient call starts from its newBuilder, and the base is never
     * reassigned.
     */
    public final HttpClient client;

    public WebSocketFactory() {
        HttpClientBuilder builder = new HttpClientBuilder();
        this.client = new HttpClient(builder);
    }

    @Override
    public final v_2 create(ClientOptions clientOptions, CoroutineScopeWrapper scope) {
        Intrinsics.checkNotNullParameter(clientOptions, "clientOptions");
        // Only clientOptions is null-checked here; scope passes on unchecked.
        return new v_2(buildHttpClient(clientOptions), scope);
    }

    @Override
    public final ApiSession newCall(String serverUrl, SocketSettings socketSettings, HttpLoggingSettings loggingSettings, ClientOptions clientOptions, SocketConnectionFactory socketConnectionFactory) {
        // buildHttpClient itself rejects null clientOptions, so only the factory needs a check
        // here.
        Intrinsics.checkNotNullParameter(socketConnectionFactory, "socketConnectionFactory");
        return new ApiSession(buildHttpClient(clientOptions), serverUrl, socketSettings, loggingSettings, clientOptions, socketConnectionFactory);
    }

    public final HttpClient buildHttpClient(ClientOptions httpClientOptions) {
        Intrinsics.checkNotNullParameter(httpClientOptions, "httpClientOptions");
        // Each call gets its own builder, so one session's proxy and timeouts do not go into
        // another session's client.
        HttpClientBuilder newBuilder = this.client.newBuilder();
        newBuilder.proxy = httpClientOptions.proxy;
        long connectTimeout = httpClientOptions.connectTimeout;
        int durationState = kotlin.time.Duration.B;
        kotlin.time.DurationUnit seconds = kotlin.time.DurationUnit.SECONDS;
        // Duration.ofSeconds takes whole seconds plus a nanosecond adjustment. Its result converts
        // to milliseconds: 1 second with 500000000 ns becomes 1500 ms.
        Duration connectDuration = Duration.ofSeconds(kotlin.time.Duration.p(connectTimeout, seconds), kotlin.time.Duration.j(connectTimeout));
        Intrinsics.checkNotNullExpressionValue(connectDuration, "toComponents-impl(...)");
        // toMillis drops sub-millisecond nanoseconds, so 1.0009 seconds becomes 1000 ms.
        long connectMillis = connectDuration.toMillis();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        newBuilder.connectTimeout(connectMillis, unit);
        long readTimeout = httpClientOptions.readTimeout;
        // Read timeout goes through the same seconds-and-nanoseconds conversion as the connect
        // timeout.
        Duration readDuration = Duration.ofSeconds(kotlin.time.Duration.p(readTimeout, seconds), kotlin.time.Duration.j(readTimeout));
        Intrinsics.checkNotNullExpressionValue(readDuration, "toComponents-impl(...)");
        newBuilder.readTimeout(readDuration.toMillis(), unit);
        long writeTimeout = httpClientOptions.writeTimeout;
        Duration writeDuration = Duration.ofSeconds(kotlin.time.Duration.p(writeTimeout, seconds), kotlin.time.Duration.j(writeTimeout));
        Intrinsics.checkNotNullExpressionValue(writeDuration, "toComponents-impl(...)");
        newBuilder.writeTimeout(writeDuration.toMillis(), unit);
        // The call timeout is also built from writeTimeout, so it always equals the write timeout.
        Duration callDuration = Duration.ofSeconds(kotlin.time.Duration.p(writeTimeout, seconds), kotlin.time.Duration.j(writeTimeout));
        Intrinsics.checkNotNullExpressionValue(callDuration, "toComponents-impl(...)");
        newBuilder.callTimeout(callDuration.toMillis(), unit);
        // The client comes from the adjusted builder; create and newCall each call this once per
        // session.
        return new HttpClient(newBuilder);
    }
}
