/*
 * Packs many small functions into one Function1 class, where the int given to the constructor
 * selects the body that invoke runs. Most bodies take a Koin Module and register bean definitions
 * in it, all under the root scope qualifier, as Singleton or Factory entries. Four OkHttpClient
 * entries are told apart only by string qualifiers, and the ConfigService entry is also bound to
 * PlaybackSettings. The other bodies turn a map entry into a "key : value" line, build an API URL
 * from a path, turn on ignoring unknown JSON keys, return fixed results, or build a fade
 * transition for AnimatedContent. The kind field, set once at construction, is the only state, so
 * calls may come in any order, but the argument must match the type the chosen body casts to.
 */
package app.module2;

import android.app.UiModeManager;
import android.media.AudioManager;

import androidx.media3.exoplayer.ExoPlayer;

import app.account.AccountManagerProvider;
import app.auth.AuthApi;
import app.discover.DiscoverDefinition;
import app.discover.DiscoverViewModel;
import app.startup.PlaybackState;
import app.startup.PlaybackStateDefinition;
import app.auth.AuthBootstrap;
import app.auth.RuntimeKeyApi;
import app.auth.RuntimeKeysStore;
import app.auth.SessionManager;
import app.auth.TokenRefresher;
import app.auth.TokenStore;
import app.auth.TvQrPairingController;
import app.auth4.AuthPreferences;
import app.auth4.AuthStore;
import app.baidu.BaiduApi;
import app.baidu.BaiduStreamResolver;
import app.provider.baidu.BaiduProvider;
import app.provider.baidu.BaiduResolver;
import app.bridge.SourceBridge;
import danmaku.DanmakuLoader;
import danmaku.DanmakuViewModel;
import androidx.work.WorkManager;
import app.di.DefinitionDispatcher;
import app.di.LambdaDispatcher;
import app.di.ModuleDefinition;
import app.di.KoinModuleDefinitions;
import app.diagnostics.DiagnosticLogExporter;
import app.diagnostics.LogUploadService;
import app.player.EngineType;
import app.episodes.EpisodeBrowser;
import app.episodes.EpisodeDetailLoader;
import app.episodes.MediaInfoFormatter;
import app.episodes.RatingsRenderer;
import app.episodes.TechnicalBadgeRenderer;
import app.episodes.WarmupManager;
import app.evvanor.EvvanorResourceResolver;
import app.evvanor.RateLimitedFetcher;
import app.evvanor.EvvaNorApi;
import app.fetch.EvvaNorProvider;
import app.fetch.EvvaNorResolver;
import app.media5.ImageUrls;
import diagnostics.DiagnosticUploader;
import diagnostics.LogCollector;
import app.media8.MediaFetcher;
import org.jellyfin.sdk.model.ServerVersion;
import app.api.Pan123Api;
import app.util2.Pan123MediaProvider;
import app.util2.Pan123UrlResolver;
import app.module.ModuleDefinitions;
import app.playback.PlaybackLauncher;
import app.playback.PlayerUtils;
import app.playback.SettingsStore;
import app.emby.EmbyUaModeStore;
import app.progress.ProgressApi;
import app.progress.ProgressSyncManager;
import app.cloud.resolver.CloudDriveRegistry;
import app.cloud.resolver.CloudResolverRegistry;
import app.scrape.CloudScanCoordinator;
import playersetup.PlayerHost;
import app.session2.AuthRepository;
import session.SessionStore;
import app.session2.UserService;
import app.session2.UserSessionManager;
import app.settings.AiCredentialStore;
import app.settings2.AppPreferences;
import app.settings.CrashReportSettings;
import app.settings2.ConfigService;
import app.settings.DefaultPreferences;
import app.settings.ClientRegistry;
import app.settings.AppSettings;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb2.SmbLibraryScanner;
import app.media.sync.BaiduClient;
import app.media.sync.BaiduTokenRefresher;
import app.media.sync.EvvaNorSource;
import app.media.sync.Pan123SourceImporter;
import app.media.sync.DanmakuPrefs;
import app.media.sync.SubtitleAppearanceStore;
import app.media.sync.TokenManager;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.reflect.KClass;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * Each instance is one function, and its behaviour depends only on its kind. Two instances with
 * different kinds are unrelated functions that share this class. invoke returns Unit for the
 * module, JSON and no-op bodies and a real value for the rest, so a caller must know which kind it
 * holds.
 */
public final class KoinModuleFactory implements kotlin.jvm.functions.Function1 {
    /**
     * Selector read by the switch in invoke. Being final, it is set once by the constructor and
     * never changes, so one instance always runs the same body.
     */
    public final int kind;

    /**
     * Accepts any int without checking it. An unsupported value is not rejected here; it only
     * shows when invoke runs the default branch and casts its argument.
     */
    public KoinModuleFactory(int i) {
        this.kind = i;
    }

    /**
     * Each body first casts obj to the type it expects, so an argument of the wrong type throws
     * ClassCastException. A null argument passes the cast and then fails the Intrinsics parameter
     * check, except in kind 6, where the getClass call fails instead.
     */
    @Override
    public final Object invoke(Object obj) {
        // Every case ends in its own return, so no body runs on into the next. The case numbers
        // are not contiguous: 2 and 8 through 17 have no case.
        switch (this.kind) {
            case 0:
                // The rule is only stored in the result and never inspected, yet a null rule is
                // still rejected before the result is built.
                RouteRule browseContinuation = (RouteRule) obj;
                Intrinsics.checkNotNullParameter(browseContinuation, "rule");
                EngineType playbackEngine = EngineType.EXO;
                // The result does not depend on the rule. It always names EngineType.EXO, and
                // both flags are always false.
                return new SwitchResult(playbackEngine, browseContinuation, false, false);
            case 1:
                // Only checks that the player is not null. The answer is false for every player,
                // whatever state it is in.
                Intrinsics.checkNotNullParameter((ExoPlayer) obj, "it");
                return Boolean.FALSE;
            case 3:
                kotlinx.serialization.json.JsonBuilder jsonBuilder = (kotlinx.serialization.json.JsonBuilder) obj;
                Intrinsics.checkNotNullParameter(jsonBuilder, "$this$Json");
                // With ignoreUnknownKeys on, a Json built from this block skips input properties
                // that the target class does not declare, instead of throwing while decoding.
                // Every other builder setting keeps its default.
                jsonBuilder.setIgnoreUnknownKeys(true);
                // The builder is changed in place, so nothing but Unit is returned.
                return Unit.INSTANCE;
            case 4:
                // Formats a map entry as "key : value", expanding arrays.
                Map.Entry entry = (Map.Entry) obj;
                Intrinsics.checkNotNullParameter(entry, "<destruct>");
                // Casting the key to String throws ClassCastException for any other key type. A
                // null key passes the cast and is appended as the text null.
                String key = (String) entry.getKey();
                Object value = entry.getValue();
                // The separator is space, colon, space. For example, key "size" gives the prefix
                // "size : " before the value is added.
                StringBuilder builder = new StringBuilder().append(key).append(" : ");
                // Only reference-type arrays match Object[]. An int[] or byte[] value skips this
                // branch and is appended through its default toString, which gives the class name
                // and hash, not the elements. Arrays.toString is shallow, so an array nested
                // inside the array prints the same way.
                if (value instanceof Object[]) {
                    // Replaces the array with the text of its element list, so the builder below
                    // never appends the array object itself.
                    value = Arrays.toString((Object[]) value);
                    Intrinsics.checkNotNullExpressionValue(value, "toString(...)");
                }
                // Example: key "a" with value String[]{"x", "y"} gives "a : [x, y]". Value 42
                // gives "a : 42", and a null value gives "a : null", because StringBuilder appends
                // null as that text.
                return builder.append(value).toString();
            case 5:
                // Accepts any non-null string and ignores it. The result is always Unit.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            // The getClass call acts as the null check here. A null argument throws
            // NullPointerException, a non-Integer throws ClassCastException, and any integer, zero
            // and negatives included, returns Unit with no other effect.
            case 6:
                ((Integer) obj).getClass();
                return Unit.INSTANCE;
            case 7:
                // Same as kind 5: the string is checked for null and then dropped.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return Unit.INSTANCE;
            case 18:
                Module module = (Module) obj;
                Intrinsics.checkNotNullParameter(module, "$this$module");
                // Each entry gets its own builder object, constructed with a number not used by
                // any other ModuleDefinitions here. The Module keeps only the BeanDefinition; the
                // builder runs later, when Koin is asked for the type, not during this
                // registration.
                ModuleDefinitions moduleDefinitions = new ModuleDefinitions(19);
                // With Factory kind, the builder runs again on every request and no instance is
                // cached by Koin. All three entries below share this variable, so changing it
                // changes all of their lifetimes together.
                Kind kind = Kind.Factory;
                // All definitions in this class pass the same root scope qualifier as their first argument.
                // Only the type, the optional named qualifier, the builder and the kind vary.
                KClass primaryType = Reflection.getOrCreateKotlinClass(UiModeManager.class);
                // Fetched once per block and reused for every entry in it. All entries therefore
                // land in the root scope and resolve without opening a scoped context.
                StringQualifier namedQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
                // BeanDefinition takes, in order, the scope qualifier, the primary type, an
                // optional named qualifier, the builder, the kind and the secondary types. A null
                // named qualifier means a plain request for the type finds this entry.
                BeanDefinition beanDefinition = new BeanDefinition(namedQualifier, primaryType, null, moduleDefinitions, kind, CollectionsKt.emptyList());
                // Throughout this class, every Factory definition is wrapped in FactoryInstanceFactory and every
                // Singleton definition in SingleInstanceFactory. Keep the wrapper in step with the kind when
                // changing either one.
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition));
                ModuleDefinitions moduleDefinitions2 = new ModuleDefinitions(20);
                BeanDefinition beanDefinition2 = new BeanDefinition(namedQualifier, Reflection.getOrCreateKotlinClass(AudioManager.class), null, moduleDefinitions2, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition2));
                ModuleDefinitions moduleDefinitions3 = new ModuleDefinitions(21);
                BeanDefinition beanDefinition3 = new BeanDefinition(namedQualifier, Reflection.getOrCreateKotlinClass(WorkManager.class), null, moduleDefinitions3, kind, CollectionsKt.emptyList());
                module.indexPrimaryType(new FactoryInstanceFactory(beanDefinition3));
                // By this point all three registrations are already in the module; the Unit return
                // only ends the block.
                return Unit.INSTANCE;
            case 19:
                Module module2 = (Module) obj;
                Intrinsics.checkNotNullParameter(module2, "$this$module");
                // DefinitionDispatcher numbers run 17 to 22 here and continue 23 to 29 in kind 20,
                // each used once in this class. Kinds are mixed in this block: RatingsRenderer,
                // EpisodeBrowser and TechnicalBadgeRenderer are Factory, while MediaInfoFormatter,
                // EpisodeDetailLoader and WarmupManager are Singleton.
                DefinitionDispatcher definitionDispatcher = new DefinitionDispatcher(17);
                Kind kind2 = Kind.Factory;
                KClass primaryType2 = Reflection.getOrCreateKotlinClass(RatingsRenderer.class);
                StringQualifier namedQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition4 = new BeanDefinition(namedQualifier2, primaryType2, null, definitionDispatcher, kind2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new FactoryInstanceFactory(beanDefinition4));
                DefinitionDispatcher definitionDispatcher2 = new DefinitionDispatcher(18);
                // kind3 is reused by the three Singleton entries and kind2 by the three Factory
                // ones. Swapping which variable an entry passes changes its lifetime without any
                // other visible change.
                Kind kind3 = Kind.Singleton;
                BeanDefinition beanDefinition5 = new BeanDefinition(namedQualifier2, Reflection.getOrCreateKotlinClass(MediaInfoFormatter.class), null, definitionDispatcher2, kind3, CollectionsKt.emptyList());
                // SingleInstanceFactory keeps the first object its builder returns and hands that
                // same object to every later request.
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition5));
                DefinitionDispatcher definitionDispatcher3 = new DefinitionDispatcher(19);
                BeanDefinition beanDefinition6 = new BeanDefinition(namedQualifier2, Reflection.getOrCreateKotlinClass(EpisodeDetailLoader.class), null, definitionDispatcher3, kind3, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition6));
                DefinitionDispatcher definitionDispatcher4 = new DefinitionDispatcher(20);
                BeanDefinition beanDefinition7 = new BeanDefinition(namedQualifier2, Reflection.getOrCreateKotlinClass(EpisodeBrowser.class), null, definitionDispatcher4, kind2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new FactoryInstanceFactory(beanDefinition7));
                DefinitionDispatcher definitionDispatcher5 = new DefinitionDispatcher(21);
                BeanDefinition beanDefinition8 = new BeanDefinition(namedQualifier2, Reflection.getOrCreateKotlinClass(WarmupManager.class), null, definitionDispatcher5, kind3, CollectionsKt.emptyList());
                module2.indexPrimaryType(new SingleInstanceFactory(beanDefinition8));
                DefinitionDispatcher definitionDispatcher6 = new DefinitionDispatcher(22);
                BeanDefinition beanDefinition9 = new BeanDefinition(namedQualifier2, Reflection.getOrCreateKotlinClass(TechnicalBadgeRenderer.class), null, definitionDispatcher6, kind2, CollectionsKt.emptyList());
                module2.indexPrimaryType(new FactoryInstanceFactory(beanDefinition9));
                return Unit.INSTANCE;
            case 20:
                Module module3 = (Module) obj;
                Intrinsics.checkNotNullParameter(module3, "$this$module");
                DefinitionDispatcher definitionDispatcher7 = new DefinitionDispatcher(23);
                // Every entry in this block is Singleton except ServerVersion, so each account,
                // auth, user and session type has one instance shared by all who request it.
                Kind kind4 = Kind.Singleton;
                KClass primaryType3 = Reflection.getOrCreateKotlinClass(AccountManagerProvider.class);
                StringQualifier namedQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition10 = new BeanDefinition(namedQualifier3, primaryType3, null, definitionDispatcher7, kind4, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition10));
                DefinitionDispatcher definitionDispatcher8 = new DefinitionDispatcher(24);
                BeanDefinition beanDefinition11 = new BeanDefinition(namedQualifier3, Reflection.getOrCreateKotlinClass(AuthStore.class), null, definitionDispatcher8, kind4, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition11));
                DefinitionDispatcher definitionDispatcher9 = new DefinitionDispatcher(25);
                BeanDefinition beanDefinition12 = new BeanDefinition(namedQualifier3, Reflection.getOrCreateKotlinClass(AuthPreferences.class), null, definitionDispatcher9, kind4, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition12));
                DefinitionDispatcher definitionDispatcher10 = new DefinitionDispatcher(26);
                BeanDefinition beanDefinition13 = new BeanDefinition(namedQualifier3, Reflection.getOrCreateKotlinClass(UserService.class), null, definitionDispatcher10, kind4, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition13));
                DefinitionDispatcher definitionDispatcher11 = new DefinitionDispatcher(27);
                BeanDefinition beanDefinition14 = new BeanDefinition(namedQualifier3, Reflection.getOrCreateKotlinClass(UserSessionManager.class), null, definitionDispatcher11, kind4, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition14));
                DefinitionDispatcher definitionDispatcher12 = new DefinitionDispatcher(28);
                BeanDefinition beanDefinition15 = new BeanDefinition(namedQualifier3, Reflection.getOrCreateKotlinClass(SessionStore.class), null, definitionDispatcher12, kind4, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition15));
                DefinitionDispatcher definitionDispatcher13 = new DefinitionDispatcher(29);
                BeanDefinition beanDefinition16 = new BeanDefinition(namedQualifier3, Reflection.getOrCreateKotlinClass(AuthRepository.class), null, definitionDispatcher13, kind4, CollectionsKt.emptyList());
                module3.indexPrimaryType(new SingleInstanceFactory(beanDefinition16));
                // ModuleDefinition 0 is used here, and 1 to 29 are used in kind 21, each number
                // once in this class.
                ModuleDefinition moduleDefinition = new ModuleDefinition(0);
                Kind kind5 = Kind.Factory;
                // ServerVersion is Factory, so its builder runs on every request and no instance
                // is held between requests.
                BeanDefinition beanDefinition17 = new BeanDefinition(namedQualifier3, Reflection.getOrCreateKotlinClass(ServerVersion.class), null, moduleDefinition, kind5, CollectionsKt.emptyList());
                module3.indexPrimaryType(new FactoryInstanceFactory(beanDefinition17));
                return Unit.INSTANCE;
            case 21:
                Module module4 = (Module) obj;
                Intrinsics.checkNotNullParameter(module4, "$this$module");
                // This block registers thirty-seven entries. All are Singleton except LogCollector
                // and DiagnosticUploader, which use kind7 further down.
                ModuleDefinition moduleDefinition2 = new ModuleDefinition(11);
                Kind kind6 = Kind.Singleton;
                KClass primaryType4 = Reflection.getOrCreateKotlinClass(TokenStore.class);
                // Holds the root scope qualifier passed first to every entry below. The string
                // qualifiers for the client entries are separate values passed third.
                StringQualifier namedQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition18 = new BeanDefinition(namedQualifier4, primaryType4, null, moduleDefinition2, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition18));
                ModuleDefinition moduleDefinition3 = new ModuleDefinition(3);
                BeanDefinition beanDefinition19 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, moduleDefinition3, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition19));
                ModuleDefinition moduleDefinition4 = new ModuleDefinition(15);
                BeanDefinition beanDefinition20 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(SessionManager.class), null, moduleDefinition4, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition20));
                // The type OkHttpClient is registered under four string qualifiers: this one,
                // "baiduOkHttpClient", "evvanorOkHttpClient" and "playbackOkHttpClient". The
                // string is the only thing that tells these registrations apart. Each string must
                // stay unique and match exactly what consumers ask for.
                StringQualifier namedQualifier5 = new StringQualifier("garretecServerOkHttpClient");
                ModuleDefinition moduleDefinition5 = new ModuleDefinition(24);
                // The qualifier is the third argument, so only a request that names it finds this
                // client. A plain request for OkHttpClient matches none of the client entries,
                // since all four carry a string qualifier.
                BeanDefinition beanDefinition21 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(OkHttpClient.class), namedQualifier5, moduleDefinition5, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition21));
                ModuleDefinition moduleDefinition6 = new ModuleDefinition(25);
                BeanDefinition beanDefinition22 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(AuthApi.class), null, moduleDefinition6, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition22));
                ModuleDefinition moduleDefinition7 = new ModuleDefinition(26);
                BeanDefinition beanDefinition23 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(RuntimeKeyApi.class), null, moduleDefinition7, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition23));
                ModuleDefinition moduleDefinition8 = new ModuleDefinition(27);
                BeanDefinition beanDefinition24 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(RuntimeKeysStore.class), null, moduleDefinition8, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition24));
                ModuleDefinition moduleDefinition9 = new ModuleDefinition(28);
                BeanDefinition beanDefinition25 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(ProgressApi.class), null, moduleDefinition9, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition25));
                ModuleDefinition moduleDefinition10 = new ModuleDefinition(29);
                BeanDefinition beanDefinition26 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(ProgressSyncManager.class), null, moduleDefinition10, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition26));
                // From here, KoinModuleDefinitions builders are mixed in with the ModuleDefinition
                // ones. The two families are numbered separately, so the same number in each
                // refers to different builder objects.
                KoinModuleDefinitions serviceDefinitions2 = new KoinModuleDefinitions(0);
                BeanDefinition beanDefinition27 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(AuthBootstrap.class), null, serviceDefinitions2, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition27));
                ModuleDefinition moduleDefinition11 = new ModuleDefinition(22);
                BeanDefinition beanDefinition28 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(TvQrPairingController.class), null, moduleDefinition11, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition28));
                KoinModuleDefinitions serviceDefinitions22 = new KoinModuleDefinitions(1);
                BeanDefinition beanDefinition29 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(LogUploadService.class), null, serviceDefinitions22, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition29));
                KoinModuleDefinitions serviceDefinitions23 = new KoinModuleDefinitions(2);
                BeanDefinition beanDefinition30 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(DiagnosticLogExporter.class), null, serviceDefinitions23, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition30));
                KoinModuleDefinitions serviceDefinitions24 = new KoinModuleDefinitions(3);
                // kind7 is the only Factory kind in this block. LogCollector and
                // DiagnosticUploader are rebuilt on every request, while LogUploadService and
                // DiagnosticLogExporter above keep a single instance.
                Kind kind7 = Kind.Factory;
                BeanDefinition beanDefinition31 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(LogCollector.class), null, serviceDefinitions24, kind7, CollectionsKt.emptyList());
                module4.indexPrimaryType(new FactoryInstanceFactory(beanDefinition31));
                KoinModuleDefinitions serviceDefinitions25 = new KoinModuleDefinitions(4);
                BeanDefinition beanDefinition32 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(DiagnosticUploader.class), null, serviceDefinitions25, kind7, CollectionsKt.emptyList());
                module4.indexPrimaryType(new FactoryInstanceFactory(beanDefinition32));
                KoinModuleDefinitions serviceDefinitions26 = new KoinModuleDefinitions(5);
                BeanDefinition beanDefinition33 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(BaiduTokenRefresher.class), null, serviceDefinitions26, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition33));
                // Registration order inside a block does not decide creation order. Single entries
                // are created on their first request, and any dependency is looked up by its key
                // at that moment.
                StringQualifier namedQualifier6 = new StringQualifier("baiduOkHttpClient");
                KoinModuleDefinitions serviceDefinitions27 = new KoinModuleDefinitions(6);
                BeanDefinition beanDefinition34 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(OkHttpClient.class), namedQualifier6, serviceDefinitions27, kind6, CollectionsKt.emptyList());
                // Keyed by type plus its own string, so it sits beside the client registered
                // earlier under another string rather than replacing it.
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition34));
                KoinModuleDefinitions serviceDefinitions28 = new KoinModuleDefinitions(7);
                BeanDefinition beanDefinition35 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(BaiduApi.class), null, serviceDefinitions28, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition35));
                ModuleDefinition moduleDefinition12 = new ModuleDefinition(1);
                BeanDefinition beanDefinition36 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(BaiduStreamResolver.class), null, moduleDefinition12, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition36));
                ModuleDefinition moduleDefinition13 = new ModuleDefinition(2);
                BeanDefinition beanDefinition37 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(BaiduClient.class), null, moduleDefinition13, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition37));
                ModuleDefinition moduleDefinition14 = new ModuleDefinition(4);
                BeanDefinition beanDefinition38 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(TokenManager.class), null, moduleDefinition14, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition38));
                ModuleDefinition moduleDefinition15 = new ModuleDefinition(5);
                BeanDefinition beanDefinition39 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(RateLimitedFetcher.class), null, moduleDefinition15, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition39));
                StringQualifier namedQualifier7 = new StringQualifier("evvanorOkHttpClient");
                ModuleDefinition moduleDefinition16 = new ModuleDefinition(6);
                BeanDefinition beanDefinition40 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(OkHttpClient.class), namedQualifier7, moduleDefinition16, kind6, CollectionsKt.emptyList());
                // Third client entry in this block; the three differ only in their qualifier
                // string and builder.
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition40));
                ModuleDefinition moduleDefinition17 = new ModuleDefinition(7);
                BeanDefinition beanDefinition41 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(EvvaNorApi.class), null, moduleDefinition17, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition41));
                ModuleDefinition moduleDefinition18 = new ModuleDefinition(8);
                BeanDefinition beanDefinition42 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(EvvanorResourceResolver.class), null, moduleDefinition18, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition42));
                ModuleDefinition moduleDefinition19 = new ModuleDefinition(9);
                BeanDefinition beanDefinition43 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(EvvaNorSource.class), null, moduleDefinition19, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition43));
                ModuleDefinition moduleDefinition20 = new ModuleDefinition(10);
                BeanDefinition beanDefinition44 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(Pan123Api.class), null, moduleDefinition20, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition44));
                ModuleDefinition moduleDefinition21 = new ModuleDefinition(12);
                BeanDefinition beanDefinition45 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(Pan123SourceImporter.class), null, moduleDefinition21, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition45));
                ModuleDefinition moduleDefinition22 = new ModuleDefinition(13);
                BeanDefinition beanDefinition46 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(BaiduProvider.class), null, moduleDefinition22, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition46));
                ModuleDefinition moduleDefinition23 = new ModuleDefinition(14);
                BeanDefinition beanDefinition47 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(EvvaNorProvider.class), null, moduleDefinition23, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition47));
                ModuleDefinition moduleDefinition24 = new ModuleDefinition(16);
                BeanDefinition beanDefinition48 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(Pan123MediaProvider.class), null, moduleDefinition24, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition48));
                ModuleDefinition moduleDefinition25 = new ModuleDefinition(17);
                BeanDefinition beanDefinition49 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(BaiduResolver.class), null, moduleDefinition25, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition49));
                ModuleDefinition moduleDefinition26 = new ModuleDefinition(18);
                BeanDefinition beanDefinition50 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(EvvaNorResolver.class), null, moduleDefinition26, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition50));
                ModuleDefinition moduleDefinition27 = new ModuleDefinition(19);
                BeanDefinition beanDefinition51 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(Pan123UrlResolver.class), null, moduleDefinition27, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition51));
                ModuleDefinition moduleDefinition28 = new ModuleDefinition(20);
                BeanDefinition beanDefinition52 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(CloudScanCoordinator.class), null, moduleDefinition28, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition52));
                ModuleDefinition moduleDefinition29 = new ModuleDefinition(21);
                BeanDefinition beanDefinition53 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(CloudDriveRegistry.class), null, moduleDefinition29, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition53));
                // Numbers are not assigned in registration order in this block: 11 comes first,
                // then 3, 15, 24 to 29 and 22, then 1, 2 and upward, with 23 last. Together they
                // use every value from 1 to 29 exactly once.
                ModuleDefinition moduleDefinition30 = new ModuleDefinition(23);
                BeanDefinition beanDefinition54 = new BeanDefinition(namedQualifier4, Reflection.getOrCreateKotlinClass(CloudResolverRegistry.class), null, moduleDefinition30, kind6, CollectionsKt.emptyList());
                module4.indexPrimaryType(new SingleInstanceFactory(beanDefinition54));
                return Unit.INSTANCE;
            case 22:
                // Builds an absolute open API URL from a relative path.
                String path = (String) obj;
                // A null path fails this check before any string is built.
                Intrinsics.checkNotNullParameter(path, "path");
                // The host and the "openapi/v1" segment are fixed literals here. Only the path
                // comes from the caller, and it is passed through StringsKt.trimStart with '/' before it
                // is joined.
                return "https://openapi.guangyapan.com/" + StringsKt.trimEnd("openapi/v1", new char[]{'/'}) + "/"
                        + StringsKt.trimStart(path, new char[]{'/'});
            case 23:
                Module module5 = (Module) obj;
                Intrinsics.checkNotNullParameter(module5, "$this$module");
                // KoinModuleDefinitions numbers continue from kind 21, which uses 0–7. They run 8–10
                // here and then through 29 in kinds 24–26. Each number is used once in this class.
                KoinModuleDefinitions serviceDefinitions29 = new KoinModuleDefinitions(8);
                // DanmakuPrefs and DanmakuLoader are Singleton. The three entries after them are
                // Factory, so each request gets a new instance.
                Kind kind8 = Kind.Singleton;
                KClass primaryType5 = Reflection.getOrCreateKotlinClass(DanmakuPrefs.class);
                StringQualifier namedQualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition55 = new BeanDefinition(namedQualifier8, primaryType5, null, serviceDefinitions29, kind8, CollectionsKt.emptyList());
                module5.indexPrimaryType(new SingleInstanceFactory(beanDefinition55));
                KoinModuleDefinitions serviceDefinitions210 = new KoinModuleDefinitions(9);
                BeanDefinition beanDefinition56 = new BeanDefinition(namedQualifier8, Reflection.getOrCreateKotlinClass(DanmakuLoader.class), null, serviceDefinitions210, kind8, CollectionsKt.emptyList());
                module5.indexPrimaryType(new SingleInstanceFactory(beanDefinition56));
                KoinModuleDefinitions serviceDefinitions211 = new KoinModuleDefinitions(10);
                BeanDefinition beanDefinition57 = new BeanDefinition(namedQualifier8, Reflection.getOrCreateKotlinClass(DanmakuViewModel.class), null, serviceDefinitions211, Kind.Factory, CollectionsKt.emptyList());
                module5.indexPrimaryType(new FactoryInstanceFactory(beanDefinition57));
                // DiscoverDefinition and PlaybackStateDefinition are passed directly as builders,
                // without a numbered builder object. A new builder object is made each time this
                // block runs.
                BeanDefinition discoverDefinition = new BeanDefinition(namedQualifier8, Reflection.getOrCreateKotlinClass(DiscoverViewModel.class), null, new DiscoverDefinition(), Kind.Factory, CollectionsKt.emptyList());
                module5.indexPrimaryType(new FactoryInstanceFactory(discoverDefinition));
                BeanDefinition playbackStateDefinition = new BeanDefinition(namedQualifier8, Reflection.getOrCreateKotlinClass(PlaybackState.class), null, new PlaybackStateDefinition(), Kind.Factory, CollectionsKt.emptyList());
                module5.indexPrimaryType(new FactoryInstanceFactory(playbackStateDefinition));
                return Unit.INSTANCE;
            case 24:
                Module module6 = (Module) obj;
                Intrinsics.checkNotNullParameter(module6, "$this$module");
                KoinModuleDefinitions serviceDefinitions212 = new KoinModuleDefinitions(11);
                // All ten entries in this block are Singleton, so each of them, the qualified
                // client and PlayerManager included, keeps one instance after its first request.
                Kind kind9 = Kind.Singleton;
                KClass primaryType6 = Reflection.getOrCreateKotlinClass(PlayerUtils.class);
                StringQualifier namedQualifier9 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition58 = new BeanDefinition(namedQualifier9, primaryType6, null, serviceDefinitions212, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition58));
                KoinModuleDefinitions serviceDefinitions213 = new KoinModuleDefinitions(12);
                BeanDefinition beanDefinition59 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(SettingsStore.class), null, serviceDefinitions213, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition59));
                KoinModuleDefinitions serviceDefinitions214 = new KoinModuleDefinitions(13);
                BeanDefinition beanDefinition60 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(PlaybackLauncher.class), null, serviceDefinitions214, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition60));
                KoinModuleDefinitions serviceDefinitions215 = new KoinModuleDefinitions(14);
                BeanDefinition beanDefinition61 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(EmbyUaModeStore.class), null, serviceDefinitions215, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition61));
                StringQualifier namedQualifier10 = new StringQualifier("playbackOkHttpClient");
                KoinModuleDefinitions serviceDefinitions216 = new KoinModuleDefinitions(15);
                BeanDefinition beanDefinition62 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(OkHttpClient.class), namedQualifier10, serviceDefinitions216, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition62));
                KoinModuleDefinitions serviceDefinitions217 = new KoinModuleDefinitions(16);
                // Koin matches the exact KClass. A request for the wider DataSource.Factory
                // therefore finds the separate entry in kind 26, not this one.
                BeanDefinition beanDefinition63 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(androidx.media3.datasource.HttpDataSource.Factory.class), null, serviceDefinitions217, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition63));
                KoinModuleDefinitions serviceDefinitions218 = new KoinModuleDefinitions(17);
                BeanDefinition beanDefinition64 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(MediaFetcher.class), null, serviceDefinitions218, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition64));
                KoinModuleDefinitions serviceDefinitions219 = new KoinModuleDefinitions(18);
                BeanDefinition beanDefinition65 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(SourceBridge.class), null, serviceDefinitions219, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition65));
                KoinModuleDefinitions serviceDefinitions220 = new KoinModuleDefinitions(19);
                BeanDefinition beanDefinition66 = new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(PlayerHost.class), null, serviceDefinitions220, kind9, CollectionsKt.emptyList());
                module6.indexPrimaryType(new SingleInstanceFactory(beanDefinition66));
                // The host's own manager, so the queue it fills is the one the details screen plays.
                module6.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(namedQualifier9, Reflection.getOrCreateKotlinClass(player.PlayerManager.class), null, new PlayerManagerDefinition(), kind9, CollectionsKt.emptyList())));
                return Unit.INSTANCE;
            case 25:
                Module module7 = (Module) obj;
                Intrinsics.checkNotNullParameter(module7, "$this$module");
                KoinModuleDefinitions serviceDefinitions221 = new KoinModuleDefinitions(20);
                // Every entry here is Singleton, so each settings-type store has one instance
                // shared by all callers.
                Kind kind10 = Kind.Singleton;
                KClass primaryType7 = Reflection.getOrCreateKotlinClass(ClientRegistry.class);
                StringQualifier namedQualifier11 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition67 = new BeanDefinition(namedQualifier11, primaryType7, null, serviceDefinitions221, kind10, CollectionsKt.emptyList());
                module7.indexPrimaryType(new SingleInstanceFactory(beanDefinition67));
                KoinModuleDefinitions serviceDefinitions222 = new KoinModuleDefinitions(21);
                BeanDefinition beanDefinition68 = new BeanDefinition(namedQualifier11, Reflection.getOrCreateKotlinClass(DefaultPreferences.class), null, serviceDefinitions222, kind10, CollectionsKt.emptyList());
                module7.indexPrimaryType(new SingleInstanceFactory(beanDefinition68));
                KoinModuleDefinitions serviceDefinitions223 = new KoinModuleDefinitions(22);
                BeanDefinition beanDefinition69 = new BeanDefinition(namedQualifier11, Reflection.getOrCreateKotlinClass(AppSettings.class), null, serviceDefinitions223, kind10, CollectionsKt.emptyList());
                module7.indexPrimaryType(new SingleInstanceFactory(beanDefinition69));
                KoinModuleDefinitions serviceDefinitions224 = new KoinModuleDefinitions(23);
                BeanDefinition beanDefinition70 = new BeanDefinition(namedQualifier11, Reflection.getOrCreateKotlinClass(ConfigService.class), null, serviceDefinitions224, kind10, CollectionsKt.emptyList());
                // Kept in a variable because the same SingleInstanceFactory is needed twice: once
                // to index ConfigService and once for the PlaybackSettings binding below. Because
                // the binding uses that same factory, both types get the same instance.
                SingleInstanceFactory configServiceFactory = new SingleInstanceFactory(beanDefinition70);
                module7.indexPrimaryType(configServiceFactory);
                // PlaybackSettings (ConfigService's base class) resolves to the same store.
                org.koin.dsl.DefinitionBindingKt.bind(new org.koin.core.definition.KoinDefinition(module7, configServiceFactory), Reflection.getOrCreateKotlinClass(app.settings.PlaybackSettings.class));
                // The binding above only adds a second lookup type. ConfigService's builder still
                // runs once and serves both types.
                KoinModuleDefinitions serviceDefinitions225 = new KoinModuleDefinitions(24);
                BeanDefinition beanDefinition71 = new BeanDefinition(namedQualifier11, Reflection.getOrCreateKotlinClass(AppPreferences.class), null, serviceDefinitions225, kind10, CollectionsKt.emptyList());
                module7.indexPrimaryType(new SingleInstanceFactory(beanDefinition71));
                KoinModuleDefinitions serviceDefinitions226 = new KoinModuleDefinitions(25);
                BeanDefinition beanDefinition72 = new BeanDefinition(namedQualifier11, Reflection.getOrCreateKotlinClass(CrashReportSettings.class), null, serviceDefinitions226, kind10, CollectionsKt.emptyList());
                module7.indexPrimaryType(new SingleInstanceFactory(beanDefinition72));
                KoinModuleDefinitions serviceDefinitions227 = new KoinModuleDefinitions(26);
                BeanDefinition beanDefinition73 = new BeanDefinition(namedQualifier11, Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, serviceDefinitions227, kind10, CollectionsKt.emptyList());
                module7.indexPrimaryType(new SingleInstanceFactory(beanDefinition73));
                return Unit.INSTANCE;
            case 26:
                Module module8 = (Module) obj;
                Intrinsics.checkNotNullParameter(module8, "$this$module");
                KoinModuleDefinitions serviceDefinitions228 = new KoinModuleDefinitions(27);
                // Every entry here is Singleton. The first three use KoinModuleDefinitions 27 to
                // 29. The last three use LambdaDispatcher 0 to 2, which continue as 3 and 4 in
                // kinds 27 and 28.
                Kind kind11 = Kind.Singleton;
                KClass primaryType8 = Reflection.getOrCreateKotlinClass(SmbConnectionPool.class);
                StringQualifier namedQualifier12 = ScopeRegistry.Companion.getRootScopeQualifier();
                BeanDefinition beanDefinition74 = new BeanDefinition(namedQualifier12, primaryType8, null, serviceDefinitions228, kind11, CollectionsKt.emptyList());
                module8.indexPrimaryType(new SingleInstanceFactory(beanDefinition74));
                KoinModuleDefinitions serviceDefinitions229 = new KoinModuleDefinitions(28);
                BeanDefinition beanDefinition75 = new BeanDefinition(namedQualifier12, Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, serviceDefinitions229, kind11, CollectionsKt.emptyList());
                module8.indexPrimaryType(new SingleInstanceFactory(beanDefinition75));
                KoinModuleDefinitions serviceDefinitions230 = new KoinModuleDefinitions(29);
                BeanDefinition beanDefinition76 = new BeanDefinition(namedQualifier12, Reflection.getOrCreateKotlinClass(SmbLibraryScanner.class), null, serviceDefinitions230, kind11, CollectionsKt.emptyList());
                module8.indexPrimaryType(new SingleInstanceFactory(beanDefinition76));
                LambdaDispatcher lambdaDispatcher = new LambdaDispatcher(0);
                // Unqualified single entry: every request for DataSource.Factory gets the one
                // factory object built here.
                BeanDefinition beanDefinition77 = new BeanDefinition(namedQualifier12, Reflection.getOrCreateKotlinClass(androidx.media3.datasource.DataSource.Factory.class), null, lambdaDispatcher, kind11, CollectionsKt.emptyList());
                module8.indexPrimaryType(new SingleInstanceFactory(beanDefinition77));
                LambdaDispatcher lambdaDispatcher2 = new LambdaDispatcher(1);
                // StreamProxy and DefaultInputResolver are single as well, so any state they hold
                // lives as long as the Koin context that holds them.
                BeanDefinition beanDefinition78 = new BeanDefinition(namedQualifier12, Reflection.getOrCreateKotlinClass(StreamProxy.class), null, lambdaDispatcher2, kind11, CollectionsKt.emptyList());
                module8.indexPrimaryType(new SingleInstanceFactory(beanDefinition78));
                LambdaDispatcher lambdaDispatcher3 = new LambdaDispatcher(2);
                BeanDefinition beanDefinition79 = new BeanDefinition(namedQualifier12, Reflection.getOrCreateKotlinClass(DefaultInputResolver.class), null, lambdaDispatcher3, kind11, CollectionsKt.emptyList());
                module8.indexPrimaryType(new SingleInstanceFactory(beanDefinition79));
                return Unit.INSTANCE;
            case 27:
                Module module9 = (Module) obj;
                Intrinsics.checkNotNullParameter(module9, "$this$module");
                LambdaDispatcher lambdaDispatcher4 = new LambdaDispatcher(3);
                Kind kind12 = Kind.Singleton;
                // The scope qualifier is fetched inline here, not through a local, but it is the
                // same root qualifier every other entry uses.
                BeanDefinition beanDefinition80 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubtitleAppearanceStore.class), null, lambdaDispatcher4, kind12, CollectionsKt.emptyList());
                module9.indexPrimaryType(new SingleInstanceFactory(beanDefinition80));
                return Unit.INSTANCE;
            case 28:
                Module module10 = (Module) obj;
                Intrinsics.checkNotNullParameter(module10, "$this$module");
                LambdaDispatcher lambdaDispatcher5 = new LambdaDispatcher(4);
                Kind kind13 = Kind.Singleton;
                // ImageUrls is the only entry in this block, as a single instance. Kinds 27 and 28
                // each register exactly one entry.
                BeanDefinition beanDefinition81 = new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageUrls.class), null, lambdaDispatcher5, kind13, CollectionsKt.emptyList());
                module10.indexPrimaryType(new SingleInstanceFactory(beanDefinition81));
                return Unit.INSTANCE;
            // Any kind that has no case, that is, anything other than 0–28, lands here and expects
            // an AnimatedContentTransitionScope argument.
            default:
                // Cases 2 and 8 to 17 have no body either, so those kinds also run this code and
                // cast their argument to AnimatedContentTransitionScope.
                Intrinsics.checkNotNullParameter((androidx.compose.animation.AnimatedContentTransitionScope) obj, "$this$AnimatedContent");
                // spring(1.0f, 400.0f, null) means damping ratio 1, stiffness 400 and no
                // visibility threshold. This is a critically damped spring, so alpha rises without
                // overshoot. The 0f is the starting alpha of the incoming content.
                androidx.compose.animation.EnterTransition enterTransition = androidx.compose.animation.EnterExitTransitionKt.fadeIn(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0f);
                // Same spring, with 0f as the alpha the outgoing content fades to.
                androidx.compose.animation.ExitTransition exitTransition = androidx.compose.animation.EnterExitTransitionKt.fadeOut(androidx.compose.animation.core.AnimationSpecKt.spring(1.0f, 400.0f, null), 0f);
                // togetherWith pairs the two into one ContentTransform. New content fades in while
                // old content fades out at the same time, with no slide or size change.
                return androidx.compose.animation.AnimatedContentKt.togetherWith(enterTransition, exitTransition);
        }
    }
}
