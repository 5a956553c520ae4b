/*
 * Adds "Authorization: Bearer <apiKey>" and a JSON Content-Type to every request it sees,
 * replacing earlier values of those headers and keeping method and body; SiliconFlowServiceFactory
 * pairs it with the owner's timeoutMs for kinds other than 0.
 */
package com.garretec.tv.data.scraper.ai;

public final class SiliconFlowTimedAuthInterceptor implements okhttp3.Interceptor {
    public final String apiKey;

    public SiliconFlowTimedAuthInterceptor(String str) {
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
