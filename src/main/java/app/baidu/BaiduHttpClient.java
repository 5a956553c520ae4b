/*
 * Builds one shared OkHttpClient at class load for Baidu requests. It follows redirects, including
 * those between HTTP and HTTPS, and uses a 15-second connect timeout and a 30-second read timeout.
 */
package app.baidu;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public abstract class BaiduHttpClient {
    public static final OkHttpClient CLIENT;

    static {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.followRedirects(true);
        httpClientBuilder.followSslRedirects(true);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(15L, timeUnit);
        httpClientBuilder.readTimeout(30L, timeUnit);
        // Every call made through this client passes through BaiduLoggingInterceptor.
        httpClientBuilder.interceptors().add(new BaiduLoggingInterceptor());
        CLIENT = httpClientBuilder.build();
    }
}
