/*
 * Builds, on first use, the object that a kotlin Lazy holds for one of three owners. Kind 0 makes
 * a HunyuanChatApi for a HunyuanRecognizer, and kind 1 makes a ChatCompletionsApi for a
 * ZhipuService. Any other kind opens the encrypted preferences read by CustomAiConfigStore. For
 * the two API kinds, the key comes from the owner's keyProvider first and from its stored settings
 * second. A copy of the owner's OkHttpClient then gets an auth interceptor and a read timeout. The
 * Lazy runs this once, so the resulting client keeps the key in force at first use.
 */
package com.garretec.tv.data.scraper.ai;

import android.content.Context;

import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final /* synthetic */ class AiServiceFactory implements kotlin.jvm.functions.Function0 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object owner;

    public /* synthetic */ AiServiceFactory(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                HunyuanRecognizer hunyuanRecognizer = (HunyuanRecognizer) this.owner;
                String strTrim = (String) hunyuanRecognizer.keyProvider.invoke();
                // A blank provider value counts as absent. It is used untrimmed, while the stored
                // key below is trimmed, and a null stored key becomes an empty string so the blank
                // check can run.
                if (kotlin.text.StringsKt.isBlank(strTrim)) {
                    strTrim = null;
                }
                if (strTrim == null) {
                    String hunyuanApiKey = hunyuanRecognizer.settings.getHunyuanApiKey();
                    strTrim = hunyuanApiKey != null ? kotlin.text.StringsKt.trim((CharSequence) hunyuanApiKey).toString() : null;
                    strTrim = strTrim == null ? "" : strTrim;
                }
                // This exception leaves the Lazy's initializer, so the first caller that asks for
                // the API receives the IllegalArgumentException.
                if (kotlin.text.StringsKt.isBlank(strTrim)) {
                    throw new IllegalArgumentException("Hunyuan API key not configured");
                }
                // newBuilder leaves the shared client untouched, so the auth header and the
                // 30-second read timeout apply only to this API's client.
                okhttp3.OkHttpClient.Builder httpClientBuilder = hunyuanRecognizer.httpClient.newBuilder();
                httpClientBuilder.interceptors().add(new HunyuanAuthInterceptor(strTrim));
                httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                return (HunyuanChatApi) new Retrofit.Builder().baseUrl("https://api.hunyuan.cloud.tencent.com/v1/").client(new okhttp3.OkHttpClient(httpClientBuilder)).addConverterFactory(GsonConverterFactory.create()).build().create(HunyuanChatApi.class);
            case 1:
                ZhipuService zhipuService = (ZhipuService) this.owner;
                String strTrim2 = (String) zhipuService.keyProvider.invoke();
                if (kotlin.text.StringsKt.isBlank(strTrim2)) {
                    strTrim2 = null;
                }
                if (strTrim2 == null) {
                    String zhipuApiKey = zhipuService.settings.getZhipuApiKey();
                    strTrim2 = zhipuApiKey != null ? kotlin.text.StringsKt.trim((CharSequence) zhipuApiKey).toString() : null;
                    strTrim2 = strTrim2 == null ? "" : strTrim2;
                }
                if (kotlin.text.StringsKt.isBlank(strTrim2)) {
                    throw new IllegalArgumentException("Zhipu API key not configured");
                }
                okhttp3.OkHttpClient.Builder httpClientBuilder2 = zhipuService.httpClient.newBuilder();
                httpClientBuilder2.interceptors().add(new ZhipuAuthInterceptor(strTrim2));
                // Same steps as kind 0, but with the Zhipu key, ZhipuAuthInterceptor and a
                // 60-second read timeout.
                httpClientBuilder2.readTimeout(60L, TimeUnit.SECONDS);
                return (ChatCompletionsApi) new Retrofit.Builder().baseUrl("https://open.bigmodel.cn/api/paas/v4/").client(new okhttp3.OkHttpClient(httpClientBuilder2)).addConverterFactory(GsonConverterFactory.create()).build().create(ChatCompletionsApi.class);
            // Any kind other than 0 or 1 lands here and casts owner to a Context. The file
            // "custom_ai_secure" uses an AES256_GCM master key, AES256_SIV for preference names
            // and AES256_GCM for values.
            default:
                try {
                Context applicationContext = ((Context) this.owner).getApplicationContext();
                androidx.security.crypto.MasterKey.Builder masterKeyBuilder = new androidx.security.crypto.MasterKey.Builder(((Context) this.owner).getApplicationContext());
                masterKeyBuilder.setKeyScheme(androidx.security.crypto.MasterKey.KeyScheme.AES256_GCM);
                return androidx.security.crypto.EncryptedSharedPreferences.create(applicationContext, "custom_ai_secure", masterKeyBuilder.build(), androidx.security.crypto.EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, androidx.security.crypto.EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
                } catch (java.security.GeneralSecurityException | java.io.IOException e) {
                    // Key-store and file errors are rethrown unchecked;
                    // CustomAiConfigStore.loadConfig catches them through its general Exception
                    // handler.
                    throw new IllegalStateException(e);
                }
        }
    }
}
