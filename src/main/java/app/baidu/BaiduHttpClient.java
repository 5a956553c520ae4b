package app.baidu;

import java.util.concurrent.TimeUnit;

import http.HttpClient;
import http.HttpClientBuilder;

/**
 * One shared client that follows redirects, including http/https switches, with a 15 s connect
 * timeout and a 30 s read timeout.
 */
public abstract class BaiduHttpClient {
    public static final HttpClient CLIENT;

    static {
        HttpClientBuilder httpClientBuilder = new HttpClientBuilder();
        httpClientBuilder.followRedirects = true;
        httpClientBuilder.followSslRedirects = true;
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(15L, timeUnit);
        httpClientBuilder.readTimeout(30L, timeUnit);
        httpClientBuilder.interceptors.add(new BaiduLoggingInterceptor());
        CLIENT = new HttpClient(httpClientBuilder);
    }
}
