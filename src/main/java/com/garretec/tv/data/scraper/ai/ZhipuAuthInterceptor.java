package com.garretec.tv.data.scraper.ai;

/**
 * Stamps each request with the key captured at construction, so a changed key only takes effect in
 * a newly built client.
 */
public final class ZhipuAuthInterceptor implements wn.y_2 {
    public final String apiKey;

    public ZhipuAuthInterceptor(String str) {
        this.apiKey = str;
    }

    @Override
    public final wn.q0_2 a(bo.g_2 interceptorChain) {
        wn.h0_2 httpRequest = interceptorChain.e;
        wn.g0_2 requestBuilderNewBuilder = httpRequest.a();
        // concat throws NullPointerException if apiKey is null.
        requestBuilderNewBuilder.c("Authorization", "Bearer ".concat(this.apiKey));
        requestBuilderNewBuilder.c("Content-Type", "application/json");
        requestBuilderNewBuilder.d(httpRequest.b, httpRequest.d);
        return interceptorChain.b(new wn.h0_2(requestBuilderNewBuilder));
    }
}
