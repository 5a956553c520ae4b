package com.garretec.tv.data.scraper.ai;

/**
 * Built by SiliconFlowServiceFactory's non-zero kinds; the key is fixed per client, so a key
 * change needs a rebuilt client.
 */
public final class SiliconFlowTimedAuthInterceptor implements wn.y_2 {
    public final String apiKey;

    public SiliconFlowTimedAuthInterceptor(String str) {
        this.apiKey = str;
    }

    @Override
    public final wn.q0_2 a(bo.g_2 interceptorChain) {
        wn.h0_2 httpRequest = interceptorChain.e;
        wn.g0_2 requestBuilderNewBuilder = httpRequest.a();
        requestBuilderNewBuilder.c("Authorization", "Bearer ".concat(this.apiKey));
        requestBuilderNewBuilder.c("Content-Type", "application/json");
        requestBuilderNewBuilder.d(httpRequest.b, httpRequest.d);
        return interceptorChain.b(new wn.h0_2(requestBuilderNewBuilder));
    }
}
