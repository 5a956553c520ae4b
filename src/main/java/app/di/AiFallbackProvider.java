/*
 * Picks the AI parser used as a scraping fallback, resolving it from a Koin scope and returning it
 * through Function0, or null when no provider applies. The kind field fixes the rule invoke
 * follows: kind 0 chooses among Zhipu, SiliconFlow and Hunyuan by which keys are present, and any
 * other kind offers only SiliconFlow. Each lookup is wrapped in a try, so a failed resolution
 * yields null instead of an exception.
 */
package app.di;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Reflection;
import org.koin.core.scope.Scope;
import timber.log.Timber;
import app.media5.ProviderRegistry;
import app.settings.AiCredentialStore;
import app.util2.AppUtils;

import com.garretec.tv.data.scraper.ai.AiParser;
import com.garretec.tv.data.scraper.ai.HunyuanRecognizer;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;
import com.garretec.tv.data.scraper.ai.ZhipuService;

public final class AiFallbackProvider implements Function0 {
    /**
     * Selects the branch in invoke: 0 for the key-driven three-provider choice, every other value
     * for the SiliconFlow-only path.
     */
    public final int kind;
    /**
     * Supplies the user-entered Zhipu and Hunyuan keys and hasUsableAiKey, which gates SiliconFlow
     * in both branches.
     */
    public final AiCredentialStore settings;
    /**
     * Koin scope that every provider is fetched from; invoke never constructs a parser itself.
     */
    public final Scope resolver;

    public AiFallbackProvider(final AiCredentialStore settings, final Scope resolver, final int i) {
        this.kind = i;
        this.settings = settings;
        this.resolver = resolver;
    }

    @Override
    public final Object invoke() {
        AiParser aiParser;
        switch (this.kind) {
            case 0:
                // Zhipu wins when a builtin or user key exists; otherwise SiliconFlow, then Hunyuan.
                Scope koinScope = this.resolver;
                // A non-blank builtin Zhipu key skips all user-key checks and goes straight to the
                // Zhipu lookup below.
                if (kotlin.text.StringsKt.isBlank((String) ProviderRegistry.builtinZhipuKey.getValue())) {
                    String zhipuApiKey = this.settings.getZhipuApiKey();
                    // A null user key counts as blank. Example: builtin and user Zhipu keys both
                    // blank lead into this block, while a non-blank user key falls out of both ifs
                    // to Zhipu.
                    if (zhipuApiKey == null || kotlin.text.StringsKt.isBlank(zhipuApiKey)) {
                        // SiliconFlow is tried before Hunyuan, and once chosen, its failure ends
                        // in null rather than moving on to Hunyuan.
                        if (this.settings.hasUsableAiKey()) {
                            Object siliconFlow;
                            try {
                                // The cast sits inside the try, so a wrong type from the scope is
                                // caught along with a missing definition.
                                siliconFlow = (SiliconFlowScraper) koinScope.get(
                                        Reflection.getOrCreateKotlinClass(SiliconFlowScraper.class), null, null);
                            } catch (Throwable th) {
                                siliconFlow = AppUtils.wrapFailure(th);
                            }
                            // A thrown error survives only as the value from AppUtils.wrapFailure,
                            // and this instanceof test separates that case from a resolved parser.
                            Throwable siliconFlowError = siliconFlow instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) siliconFlow).exception : null;
                            if (siliconFlowError == null) {
                                aiParser = (AiParser) siliconFlow;
                            } else {
                                Timber.e(siliconFlowError, "[AI_SCRAPE] SiliconFlow fallback unavailable");
                                aiParser = null;
                            }
                            break;
                        }
                        // Hunyuan needs a non-blank builtin key or a non-blank user key; when the
                        // builtin key is set, the user key is not read.
                        if (kotlin.text.StringsKt.isBlank((String) ProviderRegistry.builtinHunyuanKey.getValue())) {
                            String hunyuanApiKey = this.settings.getHunyuanApiKey();
                            if (hunyuanApiKey == null || kotlin.text.StringsKt.isBlank(hunyuanApiKey)) {
                                // Only this case logs a warning instead of an error, because no
                                // lookup was attempted.
                                Timber.w("[AI_SCRAPE] No builtin AI provider enabled for fallback");
                                aiParser = null;
                                break;
                            }
                        }
                        Object hunyuan;
                        try {
                            hunyuan = (HunyuanRecognizer) koinScope.get(
                                    Reflection.getOrCreateKotlinClass(HunyuanRecognizer.class), null, null);
                        } catch (Throwable th) {
                            hunyuan = AppUtils.wrapFailure(th);
                        }
                        Throwable hunyuanError = hunyuan instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) hunyuan).exception : null;
                        if (hunyuanError == null) {
                            aiParser = (AiParser) hunyuan;
                        } else {
                            Timber.e(hunyuanError, "[AI_SCRAPE] Hunyuan fallback unavailable");
                            aiParser = null;
                        }
                        break;
                    }
                }
                // Reached when either Zhipu key is non-blank, by falling out of the two ifs above.
                Object zhipu;
                try {
                    zhipu = (ZhipuService) koinScope.get(
                            Reflection.getOrCreateKotlinClass(ZhipuService.class), null, null);
                } catch (Throwable th) {
                    zhipu = AppUtils.wrapFailure(th);
                }
                Throwable zhipuError = zhipu instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) zhipu).exception : null;
                if (zhipuError == null) {
                    aiParser = (AiParser) zhipu;
                } else {
                    Timber.e(zhipuError, "[AI_SCRAPE] Zhipu fallback unavailable");
                    aiParser = null;
                }
                break;
            // Any kind other than 0 lands here: SiliconFlow only, gated by hasUsableAiKey, with no
            // Zhipu or Hunyuan option.
            default:
                Scope koinScope2 = this.resolver;
                if (this.settings.hasUsableAiKey()) {
                    Object scraper;
                    try {
                        scraper = (SiliconFlowScraper) koinScope2.get(
                                Reflection.getOrCreateKotlinClass(SiliconFlowScraper.class), null, null);
                    } catch (Throwable th) {
                        scraper = AppUtils.wrapFailure(th);
                    }
                    // Unlike the kind 0 branch, a failed lookup here becomes null without any log
                    // entry.
                    if (scraper instanceof kotlin.Result.Failure) {
                        aiParser = null;
                    } else {
                        aiParser = (AiParser) scraper;
                    }
                    break;
                } else {
                    aiParser = null;
                    break;
                }
        }
        // Null means no fallback parser is available, so callers must handle it.
        return aiParser;
    }
}
