/*
 * Creates HTTP clients from per-connection options and uses them to build ServiceScope and v_2
 * instances. A base client is built once from a default builder. Each request for a scope or
 * connection derives a fresh client from it, applying the options' value a and three timeouts
 * converted to milliseconds.
 */
package websocket;

import androidx.compose.ui.text.android.v_2;

import app.connection.t_2;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

import kotlin.time.DurationUnit;

import vn.d0_2;
import vn.e0_2;
import kotlin.jvm.internal.Intrinsics;

public final class WebSocketClientFactory implements av.a_2, t_2 {
    public final e0_2 httpClient;

    public WebSocketClientFactory() {
        d0_2 builder = new d0_2();
        e0_2 client = new e0_2(builder);
        this.httpClient = client;
    }

    @Override
    public final ServiceScope a(String str, jv.a_2 sourceLoader, jv.b_2 playbackSourceFactory, av.b_2 clientOptions, t_2 socketSessionFactory) {
        // Only socketSessionFactory is checked here; a null clientOptions is rejected inside
        // createHttpClient.
        Intrinsics.checkNotNullParameter(socketSessionFactory, "socketConnectionFactory");
        return new ServiceScope(createHttpClient(clientOptions), str, sourceLoader, playbackSourceFactory, clientOptions, socketSessionFactory);
    }

    @Override
    public final v_2 b(av.b_2 clientOptions, bn.e_2 coroutineScope) {
        Intrinsics.checkNotNullParameter(clientOptions, "clientOptions");
        return new v_2(createHttpClient(clientOptions), coroutineScope);
    }

    public final e0_2 createHttpClient(av.b_2 clientOptions) {
        Intrinsics.checkNotNullParameter(clientOptions, "httpClientOptions");
        // Each call gets its own builder from the base client and returns a new client made from
        // that builder.
        d0_2 newBuilder = this.httpClient.b();
        newBuilder.i = clientOptions.a;
        long connectTimeout = clientOptions.c;
        int i = kotlin.time.Duration.C;
        DurationUnit seconds = DurationUnit.SECONDS;
        // ofSeconds takes whole seconds and a nanosecond adjustment. If the helpers give 1 and
        // 500000000, the duration is 1.5 s and toMillis yields 1500, dropping any sub-millisecond
        // remainder and throwing ArithmeticException on overflow.
        Duration duration = Duration.ofSeconds(kotlin.time.Duration.q(connectTimeout, seconds), kotlin.time.Duration.j(connectTimeout));
        Intrinsics.checkNotNullExpressionValue(duration, "toComponents-impl(...)");
        long toMillis = duration.toMillis();
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        newBuilder.b(toMillis, timeUnit);
        long readTimeout = clientOptions.b;
        Duration duration1 = Duration.ofSeconds(kotlin.time.Duration.q(readTimeout, seconds), kotlin.time.Duration.j(readTimeout));
        Intrinsics.checkNotNullExpressionValue(duration1, "toComponents-impl(...)");
        newBuilder.a(duration1.toMillis(), timeUnit);
        long socketTimeout = clientOptions.d;
        Duration duration2 = Duration.ofSeconds(kotlin.time.Duration.q(socketTimeout, seconds), kotlin.time.Duration.j(socketTimeout));
        Intrinsics.checkNotNullExpressionValue(duration2, "toComponents-impl(...)");
        newBuilder.c(duration2.toMillis(), timeUnit);
        // The same socket value d is converted again and applied through d as well as c.
        Duration duration3 = Duration.ofSeconds(kotlin.time.Duration.q(socketTimeout, seconds), kotlin.time.Duration.j(socketTimeout));
        Intrinsics.checkNotNullExpressionValue(duration3, "toComponents-impl(...)");
        newBuilder.d(duration3.toMillis(), timeUnit);
        return new e0_2(newBuilder);
    }
}
