/*
 * An AiParser backed by a HunyuanChatApi that AiServiceFactory builds lazily from a copy of the
 * given OkHttpClient. Both parse entry points go through FilenameParseCoroutineKt.runHunyuan. That
 * function receives this object, so it can use its api, gson, rotator, access-ordered map and
 * episodePattern. parseResponse turns a model reply into an AIParseResult.
 */
package com.garretec.tv.data.scraper.ai;

import com.google.gson.Gson;

import java.util.regex.Pattern;

import app.settings.DefaultProviders;
import app.settings.AiCredentialStore;

public final class HunyuanRecognizer implements AiParser {
    public final kotlin.Lazy api;
    public final okhttp3.OkHttpClient httpClient;
    public final AiCredentialStore settings;
    public final Gson gson = new Gson();
    public final Object lock = new Object();
    public final kotlin.jvm.functions.Function0 keyProvider = new DefaultProviders(17);
    public final SmartModelRotator provider = new SmartModelRotator(SmartModelRotator.HUNYUAN_ONLY, "hunyuan");
    /**
     * The true flag orders entries by access, so iteration starts at the entry least recently read
     * or written.
     */
    public final java.util.LinkedHashMap<String, AIParseResult> limiter = new java.util.LinkedHashMap<>(16, 0.75f, true);
    /**
     * Case-insensitive. It matches an optional space, dot or dash, then one of three markers: S
     * plus 1-2 digits plus E plus 1-3 digits; E or EP plus 1-3 digits not after a letter; or an
     * optional 第 with 1-3 digits and 集, 期, 话 or 回. It then takes everything to the end, so in
     * "Show.S01E02.1080p" it matches ".S01E02.1080p".
     */
    public final Pattern episodePattern = Pattern.compile("(?i)[\\s.-]?([S]\\d{1,2}[E]\\d{1,3}|(?<![a-z])[E][P]?\\d{1,3}|第?\\d{1,3}[集期话回])[\\s.-]?.*$");

    public HunyuanRecognizer(okhttp3.OkHttpClient httpClient, AiCredentialStore aiCredentialStore) {
        this.httpClient = httpClient;
        this.settings = aiCredentialStore;
        this.api = kotlin.LazyKt.lazy(new AiServiceFactory(0, this));
    }

    /**
     * The first call builds the API and throws IllegalArgumentException when no key is configured.
     */
    public static final HunyuanChatApi resolveApi(HunyuanRecognizer hunyuanRecognizer) {
        Object value = hunyuanRecognizer.api.getValue();
        return (HunyuanChatApi) value;
    }

    /**
     * Reads a reply as an AIParseResult: the Markdown code fences are dropped and the text from
     * the first '{' to the last '}' is parsed (the whole text when there is no such pair).
     */
    public final AIParseResult parseResponse(String json) {
        // Case-insensitive flags let "```JSON" fences go too. For example, a reply of ```json,
        // {"title":"X"} and ``` on three lines becomes {"title":"X"}.
        int flags = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        String text = Pattern.compile("\\s*```", flags).matcher(Pattern.compile("```json\\s*", flags).matcher(json).replaceAll("")).replaceAll("").trim();
        int start = text.indexOf('{');
        int end = text.lastIndexOf('}');
        // Without a '{' before a '}', the whole trimmed text is handed to Gson.
        if (start != -1 && end != -1 && start < end) {
            text = text.substring(start, end + 1);
        }
        return gson.fromJson(text, AIParseResult.class);
    }

    @Override
    public final Object parseFilename(String str, kotlin.coroutines.Continuation continuation) {
        // The Hunyuan branch of FilenameParseCoroutine; ZhipuService runs the Zhipu one.
        return FilenameParseCoroutineKt.runHunyuan(this, str, continuation);
    }

    /**
     * There is no separate fallback here: it repeats the primary parse through runHunyuan.
     */
    @Override
    public final Object parseFilenameFallback(String str, kotlin.coroutines.Continuation continuation) {
        return parseFilename(str, continuation);
    }
}
