/*
 * OkHttp interceptor that adds a Basic Authorization header to every request, built from the
 * factory's username and password, then passes the rebuilt request down the chain.
 */
package app.datasource;

import java.io.IOException;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 注入 Basic Auth 标头的拦截器。
 */
public final class AuthHeaderInterceptor implements Interceptor {
    public final AuthenticatedDataSourceFactory source;

    public AuthHeaderInterceptor(AuthenticatedDataSourceFactory source) {
        this.source = source;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        AuthenticatedDataSourceFactory authenticatedDataSourceFactory = this.source;
        String credentials = Credentials.basic(authenticatedDataSourceFactory.username, authenticatedDataSourceFactory.password);

        Request.Builder builder = chain.request().newBuilder();
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        builder.header("Authorization", credentials);
        Request request = builder.build();
        return chain.proceed(request);
    }
}
