/*
 * An AiParser backed by a ChatCompletionsApi that AiServiceFactory kind 1 builds lazily with a
 * 60-second read timeout. parseFilename runs FilenameParseCoroutineKt.runZhipu, while the fallback
 * takes a separate route through parseWithReasoning; both receive this object. cleanTitle and
 * extractJson are static helpers over its episodePattern and reply text. RecognitionResponseMapper
 * pairs extractJson with gson to read replies.
 */
package com.garretec.tv.data.scraper.ai;

import com.google.gson.Gson;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.text.RegexOption;
import app.settings.DefaultProviders;
import app.settings.AiCredentialStore;

public final class ZhipuService implements AiParser {
    public final kotlin.Lazy api;
    public final okhttp3.OkHttpClient httpClient;
    public final AiCredentialStore settings;
    public final Gson gson = new Gson();
    public final Object lock = new Object();
    public final kotlin.jvm.functions.Function0 keyProvider = new DefaultProviders(19);
    public final SmartModelRotator provider = new SmartModelRotator(SmartModelRotator.GLM_FLASH_ONLY, "zhipu");
    /**
     * Access order: iteration starts at the entry least recently read or written.
     */
    public final java.util.LinkedHashMap<String, AIParseResult> limiter = new java.util.LinkedHashMap<>(16, 0.75f, true);
    public final Pattern episodePattern = Pattern.compile("(?i)[\\s.-]?([S]\\d{1,2}[E]\\d{1,3}|(?<![a-z])[E][P]?\\d{1,3}|第?\\d{1,3}[集期话回])[\\s.-]?.*$");

    public ZhipuService(okhttp3.OkHttpClient httpClient, AiCredentialStore aiCredentialStore) {
        this.httpClient = httpClient;
        this.settings = aiCredentialStore;
        this.api = kotlin.LazyKt.lazy(new AiServiceFactory(1, this));
    }

    /**
     * Example: "Show.S01E02.mkv" loses ".mkv", the pattern then removes ".S01E02", and "Show" is
     * returned.
     */
    public static final String cleanTitle(ZhipuService zhipuService, String str) {
        // A name without a dot is kept whole, since it is also passed as the fallback value.
        String strReplace = kotlin.text.StringsKt.substringBeforeLast(str, ".", str);
        Matcher matcherMatcher = zhipuService.episodePattern.matcher(strReplace);
        String strTrim = kotlin.text.StringsKt.trim((CharSequence) matcherMatcher.replaceAll("")).toString();
        // If only the episode marker was there, as in "S01E02.mkv", the blank result is replaced
        // by "S01E02".
        return kotlin.text.StringsKt.isBlank(strTrim) ? strReplace : strTrim;
    }

    /** Strips markdown code fences and keeps the outermost JSON object. */
    public static final String extractJson(ZhipuService zhipuService, String str) {
        RegexOption regexOption = RegexOption.DOT_MATCHES_ALL;
        int iIntValue = Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE;
        Pattern patternCompile = Pattern.compile("```json\\s*", iIntValue);
        Matcher matcherMatcher = patternCompile.matcher(str);
        String strReplaceAll = matcherMatcher.replaceAll("");
        Pattern patternCompile2 = Pattern.compile("\\s*```", iIntValue);
        Matcher matcherMatcher2 = patternCompile2.matcher(strReplaceAll);
        String strReplaceAll2 = matcherMatcher2.replaceAll("");
        String string = kotlin.text.StringsKt.trim((CharSequence) strReplaceAll2).toString();
        int iIndexOf$default = string.indexOf('{');
        int iLastIndexOf$default = string.lastIndexOf('}');
        // For example, Result: {"title":"X"} yields {"title":"X"}; a reply without a '{' before a
        // '}' is returned whole, trimmed.
        return (iIndexOf$default == -1 || iLastIndexOf$default == -1 || iIndexOf$default >= iLastIndexOf$default) ? string : string.substring(iIndexOf$default, iLastIndexOf$default + 1);
    }

    @Override
    public final Object parseFilename(String str, kotlin.coroutines.Continuation continuation) {
        // The Zhipu branch of FilenameParseCoroutine.
        return FilenameParseCoroutineKt.runZhipu(this, str, continuation);
    }

    @Override
    public final Object parseFilenameFallback(String str, kotlin.coroutines.Continuation continuation) {
        // Unlike HunyuanRecognizer, the fallback here does not repeat parseFilename.
        return ParseWithReasoningCoroutineKt.parseWithReasoning(this, str, continuation);
    }
}
