package app.datasource;

import chain.InterceptorChain;

import http.BasicCredentials;
import http.HttpInterceptor;
import http.HttpRequest;
import http.HttpRequestBuilder;
import http.HttpResponse;

/**
 注入 Basic Auth 标头的拦截器。
 */
public final class AuthHeaderInterceptor implements HttpInterceptor {
    public final AuthenticatedDataSourceFactory source;

    public AuthHeaderInterceptor(AuthenticatedDataSourceFactory source) {
        this.source = source;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        AuthenticatedDataSourceFactory authenticatedDataSourceFactory = this.source;
        // Credentials are encoded on every request from the factory's username and password.
        String credentials = BasicCredentials.encode(authenticatedDataSourceFactory.username, authenticatedDataSourceFactory.password);

        // The request sent down the chain is rebuilt from the incoming one with the Authorization
        // header added.
        HttpRequestBuilder builder = chain.request.newBuilder();
        builder.header("Authorization", credentials);
        HttpRequest request = new HttpRequest(builder);
        return chain.proceed(request);
    }
}
