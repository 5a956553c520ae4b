package com.garretec.tv.data.scraper.ai;

/**
 * Stamps each request with the key given at construction; a changed Hunyuan key takes effect only
 * in a rebuilt client.
 */
public final class HunyuanAuthInterceptor implements wn.y_2 {
    public final String apiKey;

    public HunyuanAuthInterceptor(String str) {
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
