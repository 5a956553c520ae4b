package com.garretec.tv.data.scraper.ai;

/** Adds "Authorization: Bearer <token>" and a JSON content type to each request. */
public final class BearerAuthInterceptor implements vn.y_2 {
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
    @Override public vn.q0_2 a(ao.g_2 chain) {
        vn.h0_2 req = chain.e;
        vn.g0_2 b = req.a();
        // A null token makes concat throw, so the token must be set before any request passes
        // through.
        b.c("Authorization", "Bearer ".concat(token));
        b.c("Content-Type", "application/json");
        b.d(req.b, req.d);
        return chain.b(new vn.h0_2(b));
    }
}
