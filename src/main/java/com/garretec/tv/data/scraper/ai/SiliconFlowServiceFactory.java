/*
 * Builds a SiliconFlowChatApi for a SiliconFlowMetadataScraper, using the owner's baseUrl and a
 * Gson converter. Kind 0 adds SiliconFlowAuthInterceptor and passes 30 seconds to the builder. Any
 * other kind adds SiliconFlowTimedAuthInterceptor and passes the owner's timeoutMs in
 * milliseconds. Both kinds first settle on a key and throw when none is left.
 */
package com.garretec.tv.data.scraper.ai;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final /* synthetic */ class SiliconFlowServiceFactory implements uj.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ SiliconFlowMetadataScraper owner;

    public /* synthetic */ SiliconFlowServiceFactory(SiliconFlowMetadataScraper siliconFlowMetadataScraper, int i) {
        this.kind = i;
        this.owner = siliconFlowMetadataScraper;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                SiliconFlowMetadataScraper siliconFlowMetadataScraper = this.owner;
                String strTrim = (String) siliconFlowMetadataScraper.rateLimiter.d();
                // When this check holds, the owner's rateLimiter value is dropped. The
                // environment's SiliconFlow key is used instead, or an empty string when that key
                // is null.
                if (kotlin.text.t_2.V0(strTrim)) {
                    strTrim = null;
                }
                if (strTrim == null) {
                    String siliconFlowApiKey = siliconFlowMetadataScraper.environment.getSiliconFlowApiKey();
                    strTrim = siliconFlowApiKey != null ? kotlin.text.t_2.z1(siliconFlowApiKey).toString() : null;
                    strTrim = strTrim == null ? "" : strTrim;
                }
                // If the check still holds for the chosen key, construction stops with an
                // IllegalArgumentException before any Retrofit instance is made.
                if (kotlin.text.t_2.V0(strTrim)) {
                    throw new IllegalArgumentException("SiliconFlow API key not configured");
                }
                wn.d0_2 httpClientBuilder = siliconFlowMetadataScraper.client.b();
                httpClientBuilder.c.add(new SiliconFlowAuthInterceptor(strTrim));
                httpClientBuilder.c(30L, TimeUnit.SECONDS);
                // The interceptor stores the key as a final string, so the returned API keeps it
                // even if the stored key changes later.
                return (SiliconFlowChatApi) new Retrofit.Builder().baseUrl(siliconFlowMetadataScraper.baseUrl).client(new wn.e0_2(httpClientBuilder)).addConverterFactory(GsonConverterFactory.create()).build().create(SiliconFlowChatApi.class);
            default:
                SiliconFlowMetadataScraper siliconFlowMetadataScraper2 = this.owner;
                String strTrim2 = (String) siliconFlowMetadataScraper2.rateLimiter.d();
                if (kotlin.text.t_2.V0(strTrim2)) {
                    strTrim2 = null;
                }
                if (strTrim2 == null) {
                    String siliconFlowApiKey2 = siliconFlowMetadataScraper2.environment.getSiliconFlowApiKey();
                    strTrim2 = siliconFlowApiKey2 != null ? kotlin.text.t_2.z1(siliconFlowApiKey2).toString() : null;
                    strTrim2 = strTrim2 == null ? "" : strTrim2;
                }
                if (kotlin.text.t_2.V0(strTrim2)) {
                    throw new IllegalArgumentException("SiliconFlow API key not configured");
                }
                wn.d0_2 httpClientBuilder2 = siliconFlowMetadataScraper2.client.b();
                httpClientBuilder2.c.add(new SiliconFlowTimedAuthInterceptor(strTrim2));
                // Unlike kind 0, the value here comes from the owner: a timeoutMs of 15000 gives
                // 15 seconds.
                httpClientBuilder2.c(siliconFlowMetadataScraper2.timeoutMs, TimeUnit.MILLISECONDS);
                return (SiliconFlowChatApi) new Retrofit.Builder().baseUrl(siliconFlowMetadataScraper2.baseUrl).client(new wn.e0_2(httpClientBuilder2)).addConverterFactory(GsonConverterFactory.create()).build().create(SiliconFlowChatApi.class);
        }
    }
}
