package com.garretec.tv.data.scraper.ai;

/** Adds "Authorization: Bearer <token>" and a JSON content type to each request. */
public final class BearerAuthInterceptor implements okhttp3.Interceptor {
    public final String token;

    /**
     * @noinspection NullableProblems
     */
    public BearerAuthInterceptor(String token) {
        this.token = token;
    }

    /**
     * @noinspection NullableProblems
     */
    @Override public okhttp3.Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        okhttp3.Request req = chain.request();
        okhttp3.Request.Builder b = req.newBuilder();
        // A null token makes concat throw, so the token must be set before any request passes
        // through.
        b.header("Authorization", "Bearer ".concat(token));
        b.header("Content-Type", "application/json");
        b.method(req.method(), req.body());
        return chain.proceed(b.build());
    }
}
