package com.garretec.tv.data.scraper.ai;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * kind selects what is built and how owner is cast: 0 HunyuanRecognizer, 1 ZhipuService, anything
 * else a Context; a mismatch throws ClassCastException.
 */
public final /* synthetic */ class AiServiceFactory implements uj.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    public /* synthetic */ AiServiceFactory(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object d() {
        switch (this.kind) {
            case 0:
                HunyuanRecognizer hunyuanRecognizer = (HunyuanRecognizer) this.owner;
                String strTrim = (String) hunyuanRecognizer.keyProvider.d();
                // The keyProvider value wins when not blank; otherwise the stored Hunyuan key is
                // used.
                if (kotlin.text.t_2.V0(strTrim)) {
                    strTrim = null;
                }
                if (strTrim == null) {
                    String hunyuanApiKey = hunyuanRecognizer.settings.getHunyuanApiKey();
                    strTrim = hunyuanApiKey != null ? kotlin.text.t_2.z1(hunyuanApiKey).toString() : null;
                    strTrim = strTrim == null ? "" : strTrim;
                }
                if (kotlin.text.t_2.V0(strTrim)) {
                    // Code obtaining the API must expect this when neither source has a key.
                    throw new IllegalArgumentException("Hunyuan API key not configured");
                }
                wn.d0_2 httpClientBuilder = hunyuanRecognizer.httpClient.b();
                httpClientBuilder.c.add(new HunyuanAuthInterceptor(strTrim));
                httpClientBuilder.c(30L, TimeUnit.SECONDS);
                // Retrofit needs the trailing '/' on baseUrl; the timeout here is 30 s versus 60 s
                // for Zhipu.
                return (HunyuanChatApi) new Retrofit.Builder().baseUrl("https://api.hunyuan.cloud.tencent.com/v1/").client(new wn.e0_2(httpClientBuilder)).addConverterFactory(GsonConverterFactory.create()).build().create(HunyuanChatApi.class);
            case 1:
                ZhipuService zhipuService = (ZhipuService) this.owner;
                String strTrim2 = (String) zhipuService.keyProvider.d();
                if (kotlin.text.t_2.V0(strTrim2)) {
                    strTrim2 = null;
                }
                if (strTrim2 == null) {
                    String zhipuApiKey = zhipuService.settings.getZhipuApiKey();
                    strTrim2 = zhipuApiKey != null ? kotlin.text.t_2.z1(zhipuApiKey).toString() : null;
                    strTrim2 = strTrim2 == null ? "" : strTrim2;
                }
                // Same precedence as Hunyuan: keyProvider first, then the stored Zhipu key.
                if (kotlin.text.t_2.V0(strTrim2)) {
                    throw new IllegalArgumentException("Zhipu API key not configured");
                }
                wn.d0_2 httpClientBuilder2 = zhipuService.httpClient.b();
                httpClientBuilder2.c.add(new ZhipuAuthInterceptor(strTrim2));
                httpClientBuilder2.c(60L, TimeUnit.SECONDS);
                return (ChatCompletionsApi) new Retrofit.Builder().baseUrl("https://open.bigmodel.cn/api/paas/v4/").client(new wn.e0_2(httpClientBuilder2)).addConverterFactory(GsonConverterFactory.create()).build().create(ChatCompletionsApi.class);
            default:
                // Opens the preferences file "custom_ai_secure" with a master key built from the
                // application context.
                Context applicationContext = ((Context) this.owner).getApplicationContext();
                androidx.appcompat.widget.e0_2 masterKeyBuilder = new androidx.appcompat.widget.e0_2(((Context) this.owner).getApplicationContext());
                masterKeyBuilder.F();
                return n6.b_2.a(applicationContext, "custom_ai_secure", masterKeyBuilder.h());
        }
    }
}
