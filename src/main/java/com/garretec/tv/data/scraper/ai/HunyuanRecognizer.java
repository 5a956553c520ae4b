package com.garretec.tv.data.scraper.ai;

import com.google.gson.Gson;

import java.util.regex.Pattern;

import app.settings.DefaultProviders;
import app.settings2.AiCredentialStore;
import wm.w0_2;

/**
 * Hunyuan-backed AiParser; the chat API comes from AiServiceFactory kind 0, which throws
 * IllegalArgumentException without a key.
 */
public final class HunyuanRecognizer implements AiParser {
    public final aj.o0_2 api;
    public final wn.e0_2 httpClient;
    public final AiCredentialStore settings;
    public final Gson gson = new Gson();
    public final Object lock = new Object();
    public final uj.a_2 keyProvider = new DefaultProviders(17);
    public final SmartModelRotator provider = new SmartModelRotator(SmartModelRotator.HUNYUAN_ONLY, "hunyuan");
    public final androidx.media3.exoplayer.hls.e_2 limiter = new androidx.media3.exoplayer.hls.e_2(16, 0.75f, true, 1);
    public final Pattern episodePattern = Pattern.compile("(?i)[\\s.-]?([S]\\d{1,2}[E]\\d{1,3}|[E][P]?\\d{1,3}|第?\\d{1,3}[集期话回])[\\s.-]?.*$");

    public HunyuanRecognizer(wn.e0_2 httpClient, AiCredentialStore aiCredentialStore) {
        this.httpClient = httpClient;
        this.settings = aiCredentialStore;
        this.api = ca.w_2.H(new AiServiceFactory(0, this));
    }

    public static final HunyuanChatApi resolveApi(HunyuanRecognizer hunyuanRecognizer) {
        Object value = hunyuanRecognizer.api.getValue();
        return (HunyuanChatApi) value;
    }

    @Override
    public final Object parseFilename(String str, ij.j_2 continuation) {
        en.e_2 dispatcher = w0_2.a;
        // The final 0 selects the Hunyuan branch of FilenameParseCoroutine; ZhipuService passes 1.
        return wm.i0_2.x(en.d_2.A, new FilenameParseCoroutine(this, str, null, 0), continuation);
    }

    @Override
    public final Object parseFilenameFallback(String str, ij.j_2 continuation) {
        // There is no separate fallback here: the fallback repeats the primary parse.
        return parseFilename(str, continuation);
    }
}
