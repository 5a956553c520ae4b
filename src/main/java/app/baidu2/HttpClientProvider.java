/*
 * Builds one shared client configuration when the class loads. It retries on connection failure,
 * follows redirects, allows 15 seconds to connect and 30 seconds per read, and sends every call
 * through LoggingInterceptor before the builder is wrapped in CLIENT.
 */
package app.baidu2;

import java.util.concurrent.TimeUnit;

import net.CoroutineContextProvider;
import net.OkHttpClientBuilder;

public abstract class HttpClientProvider {
    public static final CoroutineContextProvider CLIENT;

    static {
        OkHttpClientBuilder builder = new OkHttpClientBuilder();
        builder.retryOnConnectionFailure = true;
        builder.followRedirects = true;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.connectTimeout(15L, timeUnit);
        builder.readTimeout(30L, timeUnit);
        LoggingInterceptor loggingInterceptor = new LoggingInterceptor();
        builder.interceptors.add(loggingInterceptor);
        CLIENT = new CoroutineContextProvider(builder);
    }
}
