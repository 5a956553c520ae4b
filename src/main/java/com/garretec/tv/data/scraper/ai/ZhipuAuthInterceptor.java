/*
 * Gives each outgoing request an "Authorization: Bearer <apiKey>" header and a JSON Content-Type,
 * overwriting any prior values of those two and re-applying the original method and body;
 * AiServiceFactory kind 1 adds it to the Zhipu client.
 */
package com.garretec.tv.data.scraper.ai;

public final class ZhipuAuthInterceptor implements okhttp3.Interceptor {
    public final String apiKey;

    public ZhipuAuthInterceptor(String str) {
        this.apiKey = str;
    }

    @Override
    public final okhttp3.Response intercept(okhttp3.Interceptor.Chain interceptorChain) throws java.io.IOException {
        okhttp3.Request httpRequest = interceptorChain.request();
        okhttp3.Request.Builder requestBuilderNewBuilder = httpRequest.newBuilder();
        requestBuilderNewBuilder.header("Authorization", "Bearer ".concat(this.apiKey));
        requestBuilderNewBuilder.header("Content-Type", "application/json");
        requestBuilderNewBuilder.method(httpRequest.method(), httpRequest.body());
        return interceptorChain.proceed(requestBuilderNewBuilder.build());
    }
}
