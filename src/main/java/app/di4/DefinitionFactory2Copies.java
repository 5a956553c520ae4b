/*
 * Builds the Koin singletons for the AI filename parsers and the scan-scope chain, chosen by an
 * integer index. invoke casts the receiver to the resolving Scope and the param to its
 * ParametersHolder and checks both for null. It then constructs one object, pulling its
 * dependencies from that same Scope. The parser cases log at the [AI_SCRAPE] tag whether a key is
 * stored. Cases 17 and 19 return a shared no-op parser when the key is blank or the lookup fails,
 * while 15 and 25 log and rethrow. Case 24 assembles the routing parser from 23's provider, and an
 * index with no case throws.
 */
package app.di4;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;
import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;
import com.garretec.tv.data.scraper.ai.ZhipuService;
import com.garretec.tv.data.scraper.ai.CustomAiProvider;
import com.garretec.tv.data.scraper.ai.HunyuanAIClient;
import com.garretec.tv.data.scraper.ai.RoutingAIScraper;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;
import app.media.sync.CredentialStore;
import app.media.sync.RemoteApi;
import app.scrape.CloudScanCoordinator;
import app.scrape.WebDavScopeScanner;
import app.smb2.SmbConfigResolver;
import app.smb2.SmbLibraryScanner;
import app.settings.AiCredentialStore;
import app.settings.ConfigTask;
import app.webdav.WebDavApi;
import timber.log.Timber;

/**
 * Copy (kept out of the build): DefinitionFactory2's Koin bodies of kinds 15-19, 21 and 23-28 (the AI filename
 * parsers, the routing parser with its AiScraperFallback suppliers, the scan-scope chain), moved here verbatim. Their
 * twins are the app/di/DefinitionDispatcher bodies that app/di/ScraperModule registers (HunyuanAIClient is
 * HunyuanRecognizer, RoutingAIScraper is CustomAiProvider, AiScraperFallback is app/di/AiFallbackProvider).
 */
final class DefinitionFactory2Copies {
    /**
     * receiver must be a Scope and param a ParametersHolder, or the casts throw
     * ClassCastException. A null for either fails checkNotNullParameter before any dependency is
     * resolved.
     */
    static Object invoke(int index, Object receiver, Object param) {
        switch (index) {
            case 15: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    AiCredentialStore aiStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                    // buildKey reports only whether this constant string has non-whitespace
                    // characters; it does not depend on the credential store.
                    boolean hasBuild = !kotlin.text.StringsKt.isBlank("SILICONFLOW_API_KEY_PLACEHOLDER");
                    String prefKey = aiStore.getSiliconFlowApiKey();
                    boolean hasPrefs = !(prefKey == null || kotlin.text.StringsKt.isBlank(prefKey));
                    // Both flags are logged as booleans, not the key text. The scraper is built
                    // below even when no key is present.
                    Timber.Forest.i("[AI_SCRAPE] SiliconFlowAI init buildKey=%s prefKey=%s", hasBuild, hasPrefs);
                    // The OkHttpClient is resolved without a qualifier, so it is the graph's
                    // unnamed client. The same aiStore instance read for the log is passed to the
                    // scraper.
                    return new SiliconFlowScraper((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), aiStore);
                } catch (Exception e2) {
                    Timber.Forest.e(e2, "SiliconFlowAI init failed, AI scraping disabled");
                    // Rethrowing after the log makes this Koin resolution fail, so the caller of
                    // get receives the exception.
                    throw e2;
                }
            }

            case 16: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                AiCredentialStore concrete = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                String concreteKey = concrete.getZhipuApiKey();
                Timber.Forest.i("[AI_SCRAPE] ZhipuAIClient concrete init prefKey=%s", !(concreteKey == null || kotlin.text.StringsKt.isBlank(concreteKey)));
                // Unlike case 17, this concrete client is built whether or not a Zhipu key is
                // stored; the log line only records whether one is present.
                return new ZhipuService(
                        (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                        concrete
                );
            }

            case 17: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The fallback is chosen up front, so every path that does not return a configured
                // client gets this same no-op instance. That covers a blank key and any exception
                // from the store or the ZhipuService lookup.
                NoOpAiService fallback = NoOpAiService.instance;
                try {
                    AiCredentialStore aiStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                    String apiKey = aiStore.getZhipuApiKey();
                    // Null and whitespace-only keys both count as missing; for example, a key of
                    // three spaces gives isBlank true and the no-op result.
                    boolean isBlank = apiKey == null || kotlin.text.StringsKt.isBlank(apiKey);
                    Timber.Forest.i("[AI_SCRAPE] ZhipuAIClient init prefKey=%s", !isBlank);
                    // When registered as a singleton, this check runs once, at first resolution. A
                    // key stored afterwards does not replace the parser already cached.
                    if (isBlank) {
                        Timber.Forest.w("[AI_SCRAPE] ZhipuAIClient skipped: no API key configured");
                    } else {
                        // The client comes from the ZhipuService definition in Koin rather than
                        // being built here, so with singletons the named parser and ZhipuService
                        // are one object.
                        return (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(ZhipuService.class), null, null);
                    }
                } catch (Exception e3) {
                    // Failures are only logged, never rethrown, so a failing Zhipu setup falls
                    // back to the no-op parser instead of failing resolution.
                    Timber.Forest.e(e3, "ZhipuAIClient init failed");
                }
                return fallback;
            }

            case 18: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                AiCredentialStore concrete = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                String concreteKey = concrete.getHunyuanApiKey();
                Timber.Forest.i("[AI_SCRAPE] HunyuanAIClient concrete init prefKey=%s", !(concreteKey == null || kotlin.text.StringsKt.isBlank(concreteKey)));
                // Like case 16, this client is built regardless of the key; only the logged flag
                // changes.
                return new HunyuanAIClient(
                        (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null),
                        concrete
                );
            }

            case 19: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // This case has the same shape as 17, for Hunyuan: a blank key or any exception
                // yields the no-op parser, otherwise the HunyuanAIClient from Koin.
                NoOpAiService fallback2 = NoOpAiService.instance;
                try {
                    AiCredentialStore aiStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                    String apiKey2 = aiStore.getHunyuanApiKey();
                    boolean isBlank2 = apiKey2 == null || kotlin.text.StringsKt.isBlank(apiKey2);
                    Timber.Forest.i("[AI_SCRAPE] HunyuanAIClient init prefKey=%s", !isBlank2);
                    if (isBlank2) {
                        Timber.Forest.w("[AI_SCRAPE] HunyuanAIClient skipped: no API key configured");
                    } else {
                        return (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(HunyuanAIClient.class), null, null);
                    }
                } catch (Exception e4) {
                    Timber.Forest.e(e4, "HunyuanAIClient init failed");
                }
                return fallback2;
            }

            case 21: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The store comes from its own getInstance accessor, given the Android context
                // Koin was started with; androidContext fails if Koin has none.
                return CustomAiConfigStore.LOCK.getInstance(ModuleExtKt.androidContext($this$single));
            }

            case 23: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The config store is taken through Koin, so the provider shares the instance that
                // case 21 produced.
                return new CustomAiProvider((CustomAiConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiConfigStore.class), null, null));
            }

            case 24: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                AiCredentialStore credentialStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                CustomAiConfigStore configStore = (CustomAiConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiConfigStore.class), null, null);
                CustomAiProvider custom = (CustomAiProvider) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiProvider.class), null, null);
                // The legacy switch is removed every time this body runs, before any flag is read.
                credentialStore.removeLegacyAiSwitch();
                // aiSwitch is fixed to TRUE, so the log line always reports aiEnabled as true.
                Boolean aiSwitch = Boolean.TRUE;
                // loadConfig is called separately for each flag; both results go only to the log,
                // not to the scraper.
                Boolean customEnabled = configStore.loadConfig().isEnabled();
                Boolean customValid = configStore.loadConfig().isValid();
                Boolean silicon = credentialStore.hasUsableAiKey();
                boolean hasZ;
                // A non-blank key in ApiKeyFlows wins; only otherwise is the stored Zhipu key
                // checked. For example, a blank flow value and a non-blank stored key still give
                // hasZ true through the else branch.
                if (!kotlin.text.StringsKt.isBlank((String) ApiKeyFlows.zhipuKey.getValue())) {
                    hasZ = true;
                } else {
                    String zk = credentialStore.getZhipuApiKey();
                    hasZ = !(zk == null || kotlin.text.StringsKt.isBlank(zk));
                }
                boolean hasH;
                if (!kotlin.text.StringsKt.isBlank((String) ApiKeyFlows.hunyuanKey.getValue())) {
                    hasH = true;
                } else {
                    String hk = credentialStore.getHunyuanApiKey();
                    hasH = !(hk == null || kotlin.text.StringsKt.isBlank(hk));
                }
                // The six values go only to this log line; none of them decides what the routing
                // scraper is given.
                Timber.Forest.i("[CustomAI] RoutingAIScraper init aiEnabled=%s customEnabled=%s customValid=%s silicon=%s zhipu=%s hunyuan=%s",
                        aiSwitch,
                        customEnabled,
                        customValid,
                        silicon,
                        hasZ,
                        hasH);
                // The scraper gets a ConfigTask over the credential store, the custom provider,
                // and two AiScraperFallback objects that differ only in their final argument. Both
                // fallbacks receive the credential store and the resolving Scope.
                return new RoutingAIScraper(
                        new ConfigTask(credentialStore, 1),
                        custom,
                        new AiScraperFallback(credentialStore, $this$single, 0),
                        new AiScraperFallback(credentialStore, $this$single, 1)
                );
            }

            case 25: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    // The scanner gets its own CoroutineScope on Dispatchers.IO with a
                    // SupervisorJob, so a failing child job does not cancel its siblings.
                    return new WebDavScopeScanner(
                            (app.webdav.WebDavSource) $this$single.get(Reflection.getOrCreateKotlinClass(app.webdav.WebDavSource.class), null, null),
                            (CredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null),
                            (app.media.sync.RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(app.media.sync.RemoteApi.class), null, null),
                            kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO().plus(kotlinx.coroutines.SupervisorKt.SupervisorJob((kotlinx.coroutines.Job) null))),
                            (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null)
                    );
                } catch (Exception e5) {
                    Timber.Forest.e(e5, "WebDavScanner init failed");
                    // As in case 15, the failure is logged and rethrown, so resolving
                    // WebDavScopeScanner, or MediaSourceScanner, which depends on it, fails.
                    throw e5;
                }
            }

            case 26: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ScopeRepository wraps the AppDatabase resolved from the same scope.
                return new ScopeRepository((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
            }

            case 27: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The gate has no dependencies; as a singleton it is the same object that case 28
                // resolves.
                return new ScopeScanGate();
            }

            case 28: {
                Scope $this$single = (Scope) receiver;
                ParametersHolder it = (ParametersHolder) param;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ScopeRepository, WebDavScopeScanner and ScopeScanGate are resolved through Koin,
                // so any not yet cached are created here first. The coroutine scope is tied to the
                // process lifecycle, which lasts as long as the app process, and the DAO comes
                // from AppDatabase.mediaSourceDao().
                return new MediaSourceScanner(
                        (ScopeRepository) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null),
                        (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null),
                        (WebDavScopeScanner) $this$single.get(Reflection.getOrCreateKotlinClass(WebDavScopeScanner.class), null, null),
                        (SmbLibraryScanner) $this$single.get(Reflection.getOrCreateKotlinClass(SmbLibraryScanner.class), null, null),
                        (SmbConfigResolver) $this$single.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null),
                        (CloudScanCoordinator) $this$single.get(Reflection.getOrCreateKotlinClass(CloudScanCoordinator.class), null, null),
                        (ScopeScanGate) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null),
                        (RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null),
                        ((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaSourceDao(),
                        androidx.lifecycle.LifecycleKt.getCoroutineScope(androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle())
                );
            }

        }
        // Indexes with no case, such as 20 and 22, end here with an IllegalArgumentException that
        // carries no message.
        throw new IllegalArgumentException();
    }
}
