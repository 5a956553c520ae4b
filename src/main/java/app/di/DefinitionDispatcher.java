/*
 * Holds the bodies of many Koin definitions in one Function2. Each instance is built with an
 * index, and invoke takes a Scope and a ParametersHolder, switches on that index, and builds and
 * returns the matching object. Most cases resolve their dependencies from the scope with get;
 * cases 16, 17 and 20 also read positional arguments from the parameters. The AI provider cases
 * log only whether keys are present, and cases 4 and 7 fall back to NullAiScraper when no key is
 * stored or a lookup throws. Any index outside 0 to 28 yields a FakeSessionRepository.
 */
package app.di;

import org.koin.core.parameter.ParametersHolder;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.media.AudioManager;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleKt;

import app.account.AccountManagerProvider;
import app.auth4.AuthPreferences;
import app.auth4.AuthStore;
import app.melnenia.PlaybackHistoryDao;
import org.jellyfin.sdk.model.DeviceInfo;
import emby.EmbyDetailRepository;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeDetailLoader;
import app.episodes.MediaInfoFormatter;
import app.episodes.RatingsRenderer;
import app.episodes.TechnicalBadgeRenderer;
import app.episodes.WarmupManager;
import kotlin.jvm.functions.Function2;
import app.items.ItemTimestamps;
import org.jellyfin.sdk.Jellyfin;
import timber.log.Timber;
import app.media.sync.CredentialStore;
import app.media.sync.MediaPreferenceCache;
import app.media.sync.OmdbFetcher;
import app.media.sync.RemoteApi;
import app.media5.ItemActionHandler;
import app.media5.ProviderRegistry;
import app.media8.MediaFetcher;
import app.navigation.Navigator;
import app.command.CommandHost;
import app.command.ItemLauncher;
import app.profile.AuthDataSourceFactory;
import app.scope.MediaSourceScanner;
import app.scope.ScopeRepository;
import app.scope.ScopeScanGate;
import app.scrape.CloudScanCoordinator;
import app.scrape.WebDavScopeScanner;
import app.session2.AuthInterceptor;
import app.session2.AuthRepository;
import app.session2.FakeSessionRepository;
import app.session2.TokenStore;
import app.session2.UserServiceImpl;
import app.settings.AiCredentialStore;
import app.settings.ConfigTask;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb2.SmbLibraryScanner;
import org.jellyfin.sdk.api.client.ApiClient;
import app.webdav.WebDavSource;
import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.scraper.ai.AiParser;
import com.garretec.tv.data.scraper.ai.CustomAIMediaIdentifier;
import com.garretec.tv.data.scraper.ai.CustomAiConfigStore;
import com.garretec.tv.data.scraper.ai.CustomAiProvider;
import com.garretec.tv.data.scraper.ai.HunyuanRecognizer;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;
import com.garretec.tv.data.scraper.ai.ZhipuService;
import org.koin.android.ext.koin.ModuleExtKt;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;
import kotlin.text.StringsKt;
import preferences.SharedPreferenceStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import tmdb.OmdbApi;
import tmdb.TmdbService;
import app.animation2.TypeConverter;

public final class DefinitionDispatcher implements Function2 {
    /**
     * Picks which definition invoke builds. It is fixed at construction, so an instance produces
     * the same kind of object each time it is invoked.
     */
    public final int index;

    public DefinitionDispatcher(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object receiver, Object params) {
        int index = this.index;
        // The receiver is the Koin Scope used for every get lookup. The params argument carries
        // arguments passed at resolution time; only the factory cases 16, 17 and 20 read from it,
        // by position.
        Scope $this$single = (Scope) receiver;
        ParametersHolder it = (ParametersHolder) params;
        switch (index) {
            case 0:

                // Every case null-checks both arguments before doing anything else. The label
                // strings only change the text of the error that is raised.
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Case 0 touches neither the scope nor the parameters and returns the same string
                // literal on each call.
                return "YOUR_API_KEY";
            case 1:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                OmdbApi omdbApi = (OmdbApi) $this$single.get(Reflection.getOrCreateKotlinClass(OmdbApi.class), null, null);
                // OmdbApi and MediaDao come from the scope. The ArtistRequestFactory(1) is
                // constructed here, so each OmdbFetcher gets its own instance instead of a
                // resolved one.
                return new OmdbFetcher(omdbApi, new ArtistRequestFactory(1), (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null));
            case 2:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Any failure while resolving dependencies is logged and then rethrown, so
                // resolving SiliconFlowScraper still fails for the caller.
                try {
                    AiCredentialStore credentialStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                    // The literal passed to isBlank is non-empty, so hasBuildKey is false-free: it
                    // is logged as true on every call.
                    boolean hasBuildKey = !StringsKt.isBlank("YOUR_SILICONFLOW_API_KEY");
                    String siliconKey = credentialStore.getSiliconFlowApiKey();
                    // Only the presence of the stored key reaches the log, as a Boolean that is
                    // true when the key is non-null and not blank; the key text itself is never
                    // logged.
                    Timber.Forest.i("[AI_SCRAPE] SiliconFlowAI init buildKey=%s prefKey=%s", Boolean.valueOf(hasBuildKey), Boolean.valueOf(siliconKey != null && !StringsKt.isBlank(siliconKey)));
                    // The scraper receives the same AiCredentialStore instance that was read
                    // above, together with the unqualified OkHttpClient.
                    return new SiliconFlowScraper((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), credentialStore);
                } catch (Exception e) {
                    Timber.Forest.e(e, "SiliconFlowAI init failed, AI scraping disabled");
                    throw e;
                }
            case 3:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Case 3 builds ZhipuService whether or not a key is stored; the key check that
                // decides whether it gets used is in case 4.
                AiCredentialStore zhipuStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                Timber.Forest zhipuLogger = Timber.Forest;
                String zhipuPrefKey = zhipuStore.getZhipuApiKey();
                zhipuLogger.i("[AI_SCRAPE] ZhipuAIClient concrete init prefKey=%s", Boolean.valueOf(zhipuPrefKey != null && !StringsKt.isBlank(zhipuPrefKey)));
                return new ZhipuService((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), zhipuStore);
            case 4:

                // This is the default result. If the key is missing, or if any step in the try
                // block throws, case 4 returns NullAiScraper instead of failing the resolution.
                AiParser zhipuParser = NullAiScraper.INSTANCE;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    String zhipuKey = ((AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null)).getZhipuApiKey();
                    // Null and whitespace-only values both count as missing. For example, a stored
                    // key of two spaces takes the warning branch and keeps NullAiScraper.
                    boolean zhipuKeyMissing = zhipuKey == null || StringsKt.isBlank(zhipuKey);
                    Timber.Forest.i("[AI_SCRAPE] ZhipuAIClient init prefKey=%s", Boolean.valueOf(!zhipuKeyMissing));
                    if (zhipuKeyMissing) {
                        Timber.Forest.w("[AI_SCRAPE] ZhipuAIClient skipped: no API key configured");
                    } else {
                        // ZhipuService is resolved through the scope and cast to AiParser. A
                        // failed lookup or a ClassCastException here is caught below and leaves
                        // the NullAiScraper result in place.
                        zhipuParser = (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(ZhipuService.class), null, null);
                    }
                } catch (Exception e) {
                    // Unlike case 2, the exception is logged but not rethrown, so callers always
                    // receive a usable AiParser.
                    Timber.Forest.e(e, "ZhipuAIClient init failed");
                }
                return zhipuParser;
            case 5:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The pool takes the process lifecycle owner's coroutine scope, not one tied to a
                // screen. It resolves nothing from Koin, and 62 is passed through as given.
                return new SmbConnectionPool(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(androidx.lifecycle.ProcessLifecycleOwner.Companion.get()), 62);
            case 6:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                AiCredentialStore hunyuanStore = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                Timber.Forest hunyuanLogger = Timber.Forest;
                String hunyuanPrefKey = hunyuanStore.getHunyuanApiKey();
                hunyuanLogger.i("[AI_SCRAPE] HunyuanAIClient concrete init prefKey=%s", Boolean.valueOf(hunyuanPrefKey != null && !StringsKt.isBlank(hunyuanPrefKey)));
                // Case 6 follows case 3 for Hunyuan: HunyuanRecognizer is built even when no key
                // is stored, and only the key's presence is logged.
                return new HunyuanRecognizer((OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null), hunyuanStore);
            case 7:

                // Case 7 follows case 4. NullAiScraper is returned when the Hunyuan key is null or
                // blank, or when a lookup or the cast to AiParser throws.
                AiParser hunyuanParser = NullAiScraper.INSTANCE;
                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    String hunyuanKey = ((AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null)).getHunyuanApiKey();
                    boolean hunyuanKeyMissing = hunyuanKey == null || StringsKt.isBlank(hunyuanKey);
                    Timber.Forest.i("[AI_SCRAPE] HunyuanAIClient init prefKey=%s", Boolean.valueOf(!hunyuanKeyMissing));
                    if (hunyuanKeyMissing) {
                        Timber.Forest.w("[AI_SCRAPE] HunyuanAIClient skipped: no API key configured");
                    } else {
                        hunyuanParser = (AiParser) $this$single.get(Reflection.getOrCreateKotlinClass(HunyuanRecognizer.class), null, null);
                    }
                } catch (Exception e) {
                    Timber.Forest.e(e, "HunyuanAIClient init failed");
                }
                return hunyuanParser;
            case 8:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Navigator is resolved twice. The second copy is wrapped with lazyOf in an
                // already-initialized Lazy, so ItemLauncher does not defer that lookup. The
                // lifecycle passed is the process-wide one.
                return new CommandHost((ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (Navigator) $this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null), (AudioManager) $this$single.get(Reflection.getOrCreateKotlinClass(AudioManager.class), null, null), new ItemLauncher(kotlin.LazyKt.lazyOf($this$single.get(Reflection.getOrCreateKotlinClass(Navigator.class), null, null))), ProcessLifecycleOwner.get().getLifecycle());
            case 9:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Returns whatever CustomAiConfigStore.LOCK.getInstance yields for the Android
                // context instead of constructing the store here.
                return CustomAiConfigStore.LOCK.getInstance(ModuleExtKt.androidContext($this$single));
            case 10:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The identifier depends only on CustomAiConfigStore, which is resolved from the
                // scope.
                return new CustomAIMediaIdentifier((CustomAiConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiConfigStore.class), null, null));
            case 11:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                AiCredentialStore aiCredentials = (AiCredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, null);
                CustomAiConfigStore configStore = (CustomAiConfigStore) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAiConfigStore.class), null, null);
                CustomAIMediaIdentifier customIdentifier = (CustomAIMediaIdentifier) $this$single.get(Reflection.getOrCreateKotlinClass(CustomAIMediaIdentifier.class), null, null);
                Timber.Forest routingLogger = Timber.Forest;
                // The legacy switch is removed each time this definition runs, before any flag is
                // read.
                aiCredentials.removeLegacyAiSwitch();
                // Every flag computed from here down to the log call is used only in that log
                // line. The CustomAiProvider returned below is built from the same collaborators
                // whatever those values are.
                Boolean aiEnabled = Boolean.TRUE;
                Boolean customEnabled = configStore.loadConfig().getEnabled();
                // loadConfig is called once per flag, so the enabled flag and the configured flag
                // each come from a separate load.
                Boolean customValid = configStore.loadConfig().isConfigured();
                Boolean isAiConfigured = aiCredentials.hasUsableAiKey();
                // Without a build-time key the provider is only ready when a key was saved in preferences.
                boolean zhipuReady = true;
                if (StringsKt.isBlank((String) ProviderRegistry.zhipuBuildKey.getValue())) {
                    String routingZhipuKey = aiCredentials.getZhipuApiKey();
                    zhipuReady = !(routingZhipuKey == null || StringsKt.isBlank(routingZhipuKey));
                }
                boolean hunyuanReady = true;
                // The Hunyuan readiness rule matches the Zhipu one: a non-blank build key makes
                // the provider ready. With a blank build key and a stored key of null,
                // hunyuanReady ends up false.
                if (StringsKt.isBlank((String) ProviderRegistry.hunyuanBuildKey.getValue())) {
                    String routingHunyuanKey = aiCredentials.getHunyuanApiKey();
                    if (routingHunyuanKey == null || StringsKt.isBlank(routingHunyuanKey)) {
                        hunyuanReady = false;
                    }
                }
                routingLogger.i("[CustomAI] RoutingAIScraper init aiEnabled=%s customEnabled=%s customValid=%s silicon=%s zhipu=%s hunyuan=%s", aiEnabled, customEnabled, customValid, isAiConfigured, Boolean.valueOf(zhipuReady), Boolean.valueOf(hunyuanReady));
                // The two AiFallbackProvider instances get the same credentials and scope and
                // differ only by their last argument, 0 or 1. ConfigTask(aiCredentials, 1) is
                // passed as the first argument.
                return new CustomAiProvider(new ConfigTask(aiCredentials, 1), customIdentifier, new AiFallbackProvider(aiCredentials, $this$single, 0), new AiFallbackProvider(aiCredentials, $this$single, 1));
            case 12:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                try {
                    // All five scope lookups and the process lifecycle coroutine scope are
                    // evaluated inside this one expression, so a failure in any of them reaches
                    // the catch.
                    return new WebDavScopeScanner((WebDavSource) $this$single.get(Reflection.getOrCreateKotlinClass(WebDavSource.class), null, null), (CredentialStore) $this$single.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), (RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle()), (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null));
                } catch (Exception e) {
                    Timber.Forest.e(e, "WebDavScanner init failed");
                    // The exception is logged and rethrown, so resolving WebDavScopeScanner still
                    // fails for the caller instead of yielding a partial object.
                    throw e;
                }
            case 13:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The repository is built over the AppDatabase resolved from the scope.
                return new ScopeRepository((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null));
            case 14:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // ScopeScanGate takes no dependencies.
                return new ScopeScanGate();
            case 15:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // This case makes nine scope lookups, one of them AppDatabase, used only to reach
                // mediaSourceDao, plus the process lifecycle scope. There is no catch, so any
                // failing lookup fails this resolution.
                return new MediaSourceScanner((ScopeRepository) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeRepository.class), null, null), (MediaDao) $this$single.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null), (WebDavScopeScanner) $this$single.get(Reflection.getOrCreateKotlinClass(WebDavScopeScanner.class), null, null), (SmbLibraryScanner) $this$single.get(Reflection.getOrCreateKotlinClass(SmbLibraryScanner.class), null, null), (SmbConfigResolver) $this$single.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null), (CloudScanCoordinator) $this$single.get(Reflection.getOrCreateKotlinClass(CloudScanCoordinator.class), null, null), (ScopeScanGate) $this$single.get(Reflection.getOrCreateKotlinClass(ScopeScanGate.class), null, null), (RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), ((AppDatabase) $this$single.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null)).mediaSourceDao(), LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle()));
            case 16:

                // Cases 16, 17, 20 and 22 carry the $this$factory labels. Case 16 builds every
                // constructor argument from the parameters: a Context at position 0 and Strings at
                // positions 1 and 2, so callers must pass them in that order.
                Intrinsics.checkNotNullParameter($this$single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "<destruct>");
                return new AuthDataSourceFactory((Context) it.elementAt(0, Reflection.getOrCreateKotlinClass(Context.class)), (String) it.elementAt(1, Reflection.getOrCreateKotlinClass(String.class)), (String) it.elementAt(2, Reflection.getOrCreateKotlinClass(String.class)));
            case 17:

                Intrinsics.checkNotNullParameter($this$single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "<destruct>");
                // The coroutine scope is taken from the caller's parameters at position 0, so each
                // renderer runs its work in the scope its caller hands in.
                LifecycleCoroutineScope lifecycleScope = (LifecycleCoroutineScope) it.elementAt(0, Reflection.getOrCreateKotlinClass(LifecycleCoroutineScope.class));
                Resources resources = ((Application) $this$single.get(Reflection.getOrCreateKotlinClass(Application.class), null, null)).getResources();
                // getResources is a platform call, and this check fails fast if it returns null.
                Intrinsics.checkNotNullExpressionValue(resources, "getResources(...)");
                RemoteApi remoteApi = (RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null);
                OmdbFetcher omdbFetcher = (OmdbFetcher) $this$single.get(Reflection.getOrCreateKotlinClass(OmdbFetcher.class), null, null);
                // Resolved here but not handed to the renderer.
                $this$single.get(Reflection.getOrCreateKotlinClass(MediaPreferenceCache.class), null, null);
                return new RatingsRenderer(resources, lifecycleScope, remoteApi, omdbFetcher);
            case 18:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The formatter needs nothing from the scope or the parameters.
                return new MediaInfoFormatter();
            case 19:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // The loader's only dependency is the TmdbService resolved from the scope.
                return new EpisodeDetailLoader((TmdbService) $this$single.get(Reflection.getOrCreateKotlinClass(TmdbService.class), null, null));
            case 20:

                Intrinsics.checkNotNullParameter($this$single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "<destruct>");
                LifecycleCoroutineScope episodeScope = (LifecycleCoroutineScope) it.elementAt(0, Reflection.getOrCreateKotlinClass(LifecycleCoroutineScope.class));
                // Only RemoteApi is required. PlaybackHistoryDao, EpisodeDetailLoader and
                // EmbyDetailRepository are looked up with getOrNull, so the browser is built with
                // null for any of them that the scope cannot supply.
                return new EpisodeBrowser(ModuleExtKt.androidContext($this$single), (RemoteApi) $this$single.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), episodeScope, (PlaybackHistoryDao) $this$single.getOrNull(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null), (EpisodeDetailLoader) $this$single.getOrNull(Reflection.getOrCreateKotlinClass(EpisodeDetailLoader.class), null, null), (EmbyDetailRepository) $this$single.getOrNull(Reflection.getOrCreateKotlinClass(EmbyDetailRepository.class), null, null));
            case 21:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // This asks for the OkHttpClient registered under the playbackOkHttpClient
                // qualifier, not the unqualified client used by the AI cases.
                return new WarmupManager((MediaFetcher) $this$single.get(Reflection.getOrCreateKotlinClass(MediaFetcher.class), null, null), (OkHttpClient) $this$single.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("playbackOkHttpClient"), null));
            case 22:

                Intrinsics.checkNotNullParameter($this$single, "$this$factory");
                Intrinsics.checkNotNullParameter(it, "it");
                // Case 22 is labelled as a factory but reads nothing from the parameters; it needs
                // only the Android context.
                return new TechnicalBadgeRenderer(ModuleExtKt.androidContext($this$single));
            case 23:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Here Context is resolved by type with get, whereas cases 9, 20 and 22 call
                // androidContext.
                return new AccountManagerProvider((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
            case 24:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // AuthStore depends on the AccountManagerProvider that case 23 builds from the
                // same Context type.
                return new AuthStore((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null), (AccountManagerProvider) $this$single.get(Reflection.getOrCreateKotlinClass(AccountManagerProvider.class), null, null));
            case 25:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Reading the companion makes sure AuthPreferences is initialized first.
                Object preferencesCompanion = AuthPreferences.Companion;
                // Mode 0 is Context.MODE_PRIVATE, and the preferences file is named
                // authentication.
                SharedPreferences prefs = ((Context) $this$single.get(Reflection.getOrCreateKotlinClass(Context.class), null, null)).getSharedPreferences("authentication", 0);
                Intrinsics.checkNotNullExpressionValue(prefs, "getSharedPreferences(...)");
                SharedPreferenceStore preferenceStore = new AuthPreferences(prefs);
                // The migration runs before the store is returned, so it is done before
                // any caller reads or writes.
                preferenceStore.migrate(new TypeConverter(28));
                // The value is typed as SharedPreferenceStore, but the object returned is the
                // AuthPreferences built above.
                return preferenceStore;
            case 26:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // DeviceInfo is looked up with AppModules.defaultDeviceInfoQualifier, so an
                // unqualified DeviceInfo definition would not satisfy this lookup.
                return new UserServiceImpl((Jellyfin) $this$single.get(Reflection.getOrCreateKotlinClass(Jellyfin.class), null, null), (AuthRepository) $this$single.get(Reflection.getOrCreateKotlinClass(AuthRepository.class), null, null), (AuthStore) $this$single.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null), (ApiClient) $this$single.get(Reflection.getOrCreateKotlinClass(ApiClient.class), null, null), (AuthPreferences) $this$single.get(Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, null), (DeviceInfo) $this$single.get(Reflection.getOrCreateKotlinClass(DeviceInfo.class), app.di4.AppModules.defaultDeviceInfoQualifier, null));
            case 27:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // TokenStore and the AuthInterceptor in case 28 take the same two dependencies,
                // the Jellyfin instance and AuthStore.
                return new TokenStore((Jellyfin) $this$single.get(Reflection.getOrCreateKotlinClass(Jellyfin.class), null, null), (AuthStore) $this$single.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null));
            case 28:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                return new AuthInterceptor((Jellyfin) $this$single.get(Reflection.getOrCreateKotlinClass(Jellyfin.class), null, null), (AuthStore) $this$single.get(Reflection.getOrCreateKotlinClass(AuthStore.class), null, null));
            default:

                Intrinsics.checkNotNullParameter($this$single, "$this$single");
                Intrinsics.checkNotNullParameter(it, "it");
                // Any index below 0 or above 28 reaches this branch, so such an index returns a
                // FakeSessionRepository instead of failing.
                return new FakeSessionRepository();
        }
    }
}
