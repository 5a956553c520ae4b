/*
 * Builds the objects handed out by Koin dependency definitions: each ModuleDefinitions instance
 * holds a fixed kind, and invoke switches on it to create one dependency, such as an Android
 * system service, WorkManager, a coroutine dispatcher, an OkHttp client, an Emby repository or
 * loader, a Coil ImageLoader or a subtitle component. Most branches pull their inputs from the
 * resolving Scope with scope.get, so each definition they name must be resolvable when that branch
 * runs. For example, the subtitle view model needs the three subtitle helpers, and the ImageLoader
 * needs the network fetcher factory. The Emby branches look up the client under the
 * embyOkHttpClient qualifier, while the remote source holder and the subtitle search client take
 * the unqualified OkHttpClient. Kinds 3 and 4 instead take a String and return Unit.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;

import android.app.UiModeManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Build;

import coil3.ImageLoader;
import androidx.compose.foundation.text.selection.NoArgLambdas;
import androidx.work.impl.WorkManagerImpl;
import coil3.Extras;

import api.ProviderFactory;
import app.home.HomeAggregator;
import app.listeners.BackdropViewModel;
import coil3.util.DebugLogger;
import org.jellyfin.sdk.api.client.HttpClientOptions;
import coil3.ComponentRegistry;
import com.garretec.tv.data.database.dao.MediaDao;
import coil3.gif.AnimatedImageDecoder;
import coil3.gif.GifDecoder;
import app.emby.EmbyClient;
import app.emby.EmbyAuthInterceptor;
import emby.EmbyDetailRepository;
import app.emby.EmbyResourceAuthInterceptor;
import app.emby.EmbyUaModeStore;
import coil3.network.NetworkFetcher;
import kotlin.jvm.functions.Function2;
import okhttp3.OkHttpClient;
import app.diagnostics2.HttpEventLoggerFactory;
import coil3.util.Logger;
import coil3.request.ImageRequests_androidKt;
import coil3.network.okhttp.OkHttpNetworkFetcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KClass;
import kotlin.Unit;
import app.emby2.EmbyRepository;
import app.emby2.CategoriesLoader;
import app.emby2.CategoryItemsLoader;
import app.media7.RecommendationRepository;
import app.media7.SimilarMediaFinder;
import okhttp3.logging.HttpLoggingInterceptor;
import app.di4.CoilConnectivityCheckerFactory;
import app.di4.DependencyProvider;
import app.di.ServerSessionFactory;
import org.koin.core.qualifier.StringQualifier;
import app.media.sync.CredentialStore;
import app.remote.MediaSourceRepository;
import coil3.request.CachePolicy;
import app.settings.PlaybackSettings;
import app.smb.SmbConnectionPool;
import app.smb2.SmbConfigResolver;
import app.subtitle.OpenSubtitlesClient;
import app.player2.RemoteSourceHolder;
import app.player2.SubtitleFile;
import app.player2.SubtitleExtensions;
import app.player2.SubtitleViewModel;
import coil3.svg.SvgDecoder;
import org.jellyfin.sdk.api.okhttp.OkHttpFactory;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

// Dependency definitions; kind selects which instance is created.
public final class ModuleDefinitions implements Function2 {
    /**
     * Set once in a constructor and never changed, so a given instance builds the same kind of
     * object on every invoke call.
     */
    public final int kind;

    /**
     * Any int is accepted; a value with no matching case in invoke falls through to the default
     * branch.
     */
    public ModuleDefinitions(int kind) {
        this.kind = kind;
    }

    /**
     * Each branch casts both arguments to its own types, so a caller passing the wrong types gets
     * a ClassCastException. In most branches obj is the resolving Scope and obj2 the call
     * parameters.
     */
    @Override
    public final Object invoke(final Object obj, final Object obj2) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Kinds 0, 1, 2, 10, 15, 16 and 24 have no case, so they, like any value below 3 or above
        // 28, reach the default branch and build a BackdropViewModel.
        switch (i) {
            case 3:
                // Here obj is a String, not a Scope; the check only throws on null, and the value
                // is otherwise ignored before Unit is returned.
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                return unit;
            case 4:
                // Same as kind 3: a non-null String in, Unit out, with no other effect.
                Intrinsics.checkNotNullParameter((String) obj, "<unused var>");
                return unit;
            case 5:
                Scope diScope = (Scope) obj;
                ParametersHolder parametersHolder = (ParametersHolder) obj2;
                // The parameter holder is null-checked but never read in this branch, as in most
                // branches below.
                Intrinsics.checkNotNullParameter(diScope, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // Uses the Android context stored in the Koin application rather than a Context
                // looked up in the scope; getSystemService(Class) can return null, and
                // checkNotNull then throws instead of handing null to a consumer.
                Object systemService = org.koin.android.ext.koin.ModuleExtKt.androidContext(diScope).getSystemService(UiModeManager.class);
                Intrinsics.checkNotNull(systemService);
                return (UiModeManager) systemService;
            case 6:
                Scope diScope2 = (Scope) obj;
                ParametersHolder parametersHolder2 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope2, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Same pattern as kind 5 for AudioManager: a missing system service becomes an
                // exception here.
                Object systemService2 = org.koin.android.ext.koin.ModuleExtKt.androidContext(diScope2).getSystemService(AudioManager.class);
                Intrinsics.checkNotNull(systemService2);
                return (AudioManager) systemService2;
            case 7:
                Scope diScope3 = (Scope) obj;
                ParametersHolder parametersHolder3 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope3, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                // Unlike kinds 5 and 6, the Context comes from a scope.get lookup, so a Context
                // definition must be resolvable from this scope.
                WorkManagerImpl workManager = WorkManagerImpl.getInstance((Context) diScope3.get(Reflection.getOrCreateKotlinClass(Context.class), null, null));
                // Turns a null from getInstance into an exception here rather than later in a
                // consumer.
                Intrinsics.checkNotNullExpressionValue(workManager, "getInstance(...)");
                return workManager;
            case 8:
                Scope diScope4 = (Scope) obj;
                ParametersHolder parametersHolder4 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope4, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder4, "it");
                kotlinx.coroutines.CoroutineDispatcher defaultDispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Hands out the shared Dispatchers.IO rather than building a dispatcher, so
                // every consumer receives that same field value.
                return kotlinx.coroutines.Dispatchers.getIO();
            // Needs a RemoteApi definition; obj2 is never cast or checked, so a null parameter
            // holder is accepted here.
            case 9:
                // Unlike the other scope branches, this one casts obj straight to Scope without
                // the parameter checks.
                return new HomeAggregator((app.media.sync.RemoteApi) ((Scope) obj).get(Reflection.getOrCreateKotlinClass(app.media.sync.RemoteApi.class), null, null));
            case 11:
                Scope diScope6 = (Scope) obj;
                ParametersHolder parametersHolder6 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope6, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                // OkHttpFactory and HttpClientOptions are resolved now and handed to the Function0
                // given as Coil's call-factory argument, which Coil invokes when it needs to make
                // a call; the other two arguments fill Coil's cache strategy and connectivity
                // checker parameters.
                return OkHttpNetworkFetcher.factory((kotlin.jvm.functions.Function0) new NoArgLambdas(19, (OkHttpFactory) diScope6.get(Reflection.getOrCreateKotlinClass(OkHttpFactory.class), null, null), (HttpClientOptions) diScope6.get(Reflection.getOrCreateKotlinClass(HttpClientOptions.class), null, null)), new ProviderFactory(14), CoilConnectivityCheckerFactory.CONNECTIVITY_CHECKER);
            case 12:
                Scope diScope7 = (Scope) obj;
                ParametersHolder parametersHolder7 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope7, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                // Resolved before the client is built; only EmbyAuthInterceptor receives it, while
                // EmbyResourceAuthInterceptor gets null in that position.
                EmbyUaModeStore embyUaModeStore = (EmbyUaModeStore) diScope7.get(Reflection.getOrCreateKotlinClass(EmbyUaModeStore.class), null, null);
                HttpLoggingInterceptor.Logger loggerSink = HttpLoggingInterceptor.Logger.DEFAULT;
                HttpLoggingInterceptor loggingConfigBuilder = new HttpLoggingInterceptor(loggerSink);
                // Redaction masks these header values in log output; with the level set to NONE
                // below nothing is logged, so the redaction list only takes effect if the level is
                // raised.
                loggingConfigBuilder.redactHeader("X-Emby-Token");
                loggingConfigBuilder.redactHeader("Authorization");
                loggingConfigBuilder.redactHeader("X-Emby-Authorization");
                loggingConfigBuilder.level(HttpLoggingInterceptor.Level.NONE);
                OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
                Object callIdCounter = HttpEventLoggerFactory.callIdCounter;
                // OkHttp asks this factory for an event listener for each call, and every listener
                // it creates here is tagged with the name emby.
                httpClientBuilder.eventListenerFactory(new HttpEventLoggerFactory("emby"));
                // Application interceptors run in the order they are added, so both auth
                // interceptors handle the request before the logging interceptor, which then sees
                // the request as they leave it.
                httpClientBuilder.addInterceptor(new EmbyResourceAuthInterceptor((CredentialStore) diScope7.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), null));
                httpClientBuilder.addInterceptor(new EmbyAuthInterceptor((CredentialStore) diScope7.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), embyUaModeStore));
                httpClientBuilder.addInterceptor(loggingConfigBuilder);
                // Connect, read and write each time out after 30 seconds, instead of OkHttp's
                // 10-second defaults.
                httpClientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
                httpClientBuilder.readTimeout(30L, TimeUnit.SECONDS);
                httpClientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
                return new OkHttpClient(httpClientBuilder);
            case 13:
                Scope diScope8 = (Scope) obj;
                ParametersHolder parametersHolder8 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope8, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder8, "<destruct>");
                // Positions 0, 1 and 2 go to EmbyClient in that same order, and each is requested
                // as a String, so the caller must pass at least three String parameters in this
                // order.
                String str2 = (String) parametersHolder8.elementAt(0, Reflection.getOrCreateKotlinClass(String.class));
                String str3 = (String) parametersHolder8.elementAt(1, Reflection.getOrCreateKotlinClass(String.class));
                String str4 = (String) parametersHolder8.elementAt(2, Reflection.getOrCreateKotlinClass(String.class));
                StringQualifier qualifier0 = new StringQualifier("embyOkHttpClient");
                // Requests the client under the qualifier embyOkHttpClient, as the other Emby
                // branches do, not the unqualified OkHttpClient.
                OkHttpClient coroutineContextProvider = (OkHttpClient) diScope8.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier0, null);
                // Every invoke constructs a fresh EmbyClient from the caller's strings, while the
                // OkHttpClient it receives comes from the scope.
                return new EmbyClient(str2, str3, str4, coroutineContextProvider);
            case 14:
                Scope diScope9 = (Scope) obj;
                ParametersHolder parametersHolder9 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope9, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                StringQualifier qualifier = new StringQualifier("embyOkHttpClient");
                OkHttpClient coroutineContextProvider1 = (OkHttpClient) diScope9.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier, null);
                // Each Emby consumer wraps the same qualified client in its own
                // ServerSessionFactory, and the integer argument differs from one consumer to the
                // next. The values are 1 here, 5, 0, 4 and 2 in branches 18, 20, 21 and 22.
                return new EmbyRepository((app.media.sync.MediaSourceStore) diScope9.get(Reflection.getOrCreateKotlinClass(app.media.sync.MediaSourceStore.class), null, null), (CredentialStore) diScope9.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null), new ServerSessionFactory(coroutineContextProvider1, 1));
            case 17:
                Scope diScope12 = (Scope) obj;
                ParametersHolder parametersHolder12 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                app.media.sync.MediaSourceStore mediaSourceRepository = (app.media.sync.MediaSourceStore) diScope12.get(Reflection.getOrCreateKotlinClass(app.media.sync.MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) diScope12.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                // Receives the qualified Emby client directly instead of wrapping it in a
                // ServerSessionFactory, as kinds 14, 18, 20, 21 and 22 do.
                return new EmbyDetailRepository(mediaSourceRepository, credentialStore, (OkHttpClient) diScope12.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("embyOkHttpClient"), null));
            case 18:
                Scope diScope13 = (Scope) obj;
                ParametersHolder parametersHolder13 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                StringQualifier qualifier2 = new StringQualifier("embyOkHttpClient");
                OkHttpClient coroutineContextProvider2 = (OkHttpClient) diScope13.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier2, null);
                // Besides MediaSourceStore and CredentialStore, this branch also needs a MediaDao
                // definition.
                MediaDao mediaDao = (MediaDao) diScope13.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null);
                app.media.sync.MediaSourceStore mediaSourceRepository2 = (app.media.sync.MediaSourceStore) diScope13.get(Reflection.getOrCreateKotlinClass(app.media.sync.MediaSourceStore.class), null, null);
                CredentialStore credentialStore5 = (CredentialStore) diScope13.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                return new RecommendationRepository(mediaDao, mediaSourceRepository2, credentialStore5, new ServerSessionFactory(coroutineContextProvider2, 5));
            case 19:
                Scope diScope14 = (Scope) obj;
                ParametersHolder parametersHolder14 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // Takes nothing from the scope; the scope and parameters are only null-checked.
                return new SubtitleExtensions();
            case 20:
                Scope diScope15 = (Scope) obj;
                ParametersHolder parametersHolder15 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope15, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                StringQualifier qualifier3 = new StringQualifier("embyOkHttpClient");
                OkHttpClient coroutineContextProvider3 = (OkHttpClient) diScope15.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier3, null);
                // Also needs RemoteApi, the same type that kind 9 passes to HomeAggregator.
                app.media.sync.RemoteApi mediaRepository = (app.media.sync.RemoteApi) diScope15.get(Reflection.getOrCreateKotlinClass(app.media.sync.RemoteApi.class), null, null);
                app.media.sync.MediaSourceStore mediaSourceRepository3 = (app.media.sync.MediaSourceStore) diScope15.get(Reflection.getOrCreateKotlinClass(app.media.sync.MediaSourceStore.class), null, null);
                CredentialStore credentialStore2 = (CredentialStore) diScope15.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                return new SimilarMediaFinder(mediaRepository, mediaSourceRepository3, credentialStore2, new ServerSessionFactory(coroutineContextProvider3, 0));
            case 21:
                Scope diScope16 = (Scope) obj;
                ParametersHolder parametersHolder16 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope16, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                StringQualifier qualifier4 = new StringQualifier("embyOkHttpClient");
                OkHttpClient coroutineContextProvider4 = (OkHttpClient) diScope16.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier4, null);
                app.media.sync.MediaSourceStore mediaSourceRepository4 = (app.media.sync.MediaSourceStore) diScope16.get(Reflection.getOrCreateKotlinClass(app.media.sync.MediaSourceStore.class), null, null);
                CredentialStore credentialStore3 = (CredentialStore) diScope16.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                // Every invoke wraps the client in a new ServerSessionFactory, so two
                // CategoriesLoader objects built by this branch never share one.
                return new CategoriesLoader(mediaSourceRepository4, credentialStore3, new ServerSessionFactory(coroutineContextProvider4, 4));
            case 22:
                Scope diScope17 = (Scope) obj;
                ParametersHolder parametersHolder17 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope17, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                StringQualifier qualifier5 = new StringQualifier("embyOkHttpClient");
                OkHttpClient coroutineContextProvider5 = (OkHttpClient) diScope17.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), qualifier5, null);
                app.media.sync.MediaSourceStore mediaSourceRepository5 = (app.media.sync.MediaSourceStore) diScope17.get(Reflection.getOrCreateKotlinClass(app.media.sync.MediaSourceStore.class), null, null);
                CredentialStore credentialStore4 = (CredentialStore) diScope17.get(Reflection.getOrCreateKotlinClass(CredentialStore.class), null, null);
                // Same shape as kind 21, with CategoryItemsLoader and argument 2 in place of
                // CategoriesLoader and 4.
                return new CategoryItemsLoader(mediaSourceRepository5, credentialStore4, new ServerSessionFactory(coroutineContextProvider5, 2));
            case 23:
                Scope diScope18 = (Scope) obj;
                ParametersHolder parametersHolder18 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope18, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                Context context = org.koin.android.ext.koin.ModuleExtKt.androidContext(diScope18);
                ImageLoader.Builder builder = new ImageLoader.Builder(context);
                // Sets Coil's allowHardware extra to false as this loader's default, so requests
                // that do not override it avoid hardware bitmaps.
                builder.getExtras().set(ImageRequests_androidKt.getAllowHardware(Extras.Key.Companion), Boolean.FALSE);
                Logger.Level logLevel = Logger.Level.Verbose;
                // Verbose is the most detailed DebugLogger level, so Coil logs its messages at
                // every level.
                builder.logger(new DebugLogger(logLevel));
                CachePolicy cachePolicy = CachePolicy.ENABLED;
                builder.memoryCachePolicy(cachePolicy);
                // Coil takes the memory and disk caches as suppliers and calls each one when it
                // first needs that cache; both are DependencyProvider objects over this scope that
                // differ only in their int argument.
                builder.memoryCache(new DependencyProvider(diScope18, 1));
                builder.diskCachePolicy(cachePolicy);
                builder.diskCache(new DependencyProvider(diScope18, 2));
                // Only fetchers and decoders receive entries. Interceptors, mappers and keyers
                // stay empty, and the registry below gets none.
                ArrayList interceptors = new ArrayList<>();
                ArrayList mappers = new ArrayList<>();
                ArrayList keyers = new ArrayList<>();
                ArrayList fetchers = new ArrayList<>();
                ArrayList decoders = new ArrayList<>();
                // The network fetcher factory single (kind 11) fetches coil3.Uri models over the
                // image OkHttp client.
                NetworkFetcher.Factory creator = (NetworkFetcher.Factory) diScope18.get(Reflection.getOrCreateKotlinClass(NetworkFetcher.Factory.class), null, null);
                KClass imageProviderClass = Reflection.getOrCreateKotlinClass(coil3.Uri.class);
                // The resolved factory and the coil3.Uri class go into a Function0 that the
                // registry evaluates lazily, not at this point.
                fetchers.add(new NoArgLambdas(29, creator, imageProviderClass));
                // SDK 28 and above get AnimatedImageDecoder, and older releases get
                // GifDecoder. Either one is listed before SvgDecoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    // AnimatedImageDecoder relies on android.graphics.ImageDecoder, which first
                    // appeared in API 28; below that GifDecoder is used instead.
                    decoders.add((kotlin.jvm.functions.Function0) () -> kotlin.collections.CollectionsKt.listOf(new AnimatedImageDecoder.Factory()));
                } else {
                    decoders.add((kotlin.jvm.functions.Function0) () -> kotlin.collections.CollectionsKt.listOf(new GifDecoder.Factory()));
                }
                // Coil tries decoder factories in registration order, so the GIF or animated
                // decoder is consulted before the SVG one.
                decoders.add((kotlin.jvm.functions.Function0) () -> kotlin.collections.CollectionsKt.listOf(new SvgDecoder.Factory()));
                // The lists hold the lazy fetcher and decoder factories, added in their order.
                ComponentRegistry.Builder components = new ComponentRegistry.Builder();
                // Fetchers are registered before decoders, each list in insertion order; the
                // lambdas are passed on as they are and not invoked here.
                for (Object fetcherFactories : fetchers) {
                    components.addFetcherFactories((kotlin.jvm.functions.Function0) fetcherFactories);
                }
                for (Object decoderFactories : decoders) {
                    components.addDecoderFactories((kotlin.jvm.functions.Function0) decoderFactories);
                }
                builder.components(components.build());
                // build() reads the builder's settings above, so every one of them (caches,
                // policies, components, logger and the extras) must come before this call.
                return builder.build();
            case 25:
                Scope diScope20 = (Scope) obj;
                ParametersHolder parametersHolder20 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                // Requests the OkHttpClient without a qualifier, unlike the Emby branches.
                // Branch 27 does the same for OpenSubtitlesClient.
                return new RemoteSourceHolder((OkHttpClient) diScope20.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            case 26:
                Scope diScope21 = (Scope) obj;
                ParametersHolder parametersHolder21 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                // Needs both an SmbConnectionPool and an SmbConfigResolver definition; if either
                // cannot be resolved, the scope lookup throws and no SubtitleFile is built.
                return new SubtitleFile((SmbConnectionPool) diScope21.get(Reflection.getOrCreateKotlinClass(SmbConnectionPool.class), null, null), (SmbConfigResolver) diScope21.get(Reflection.getOrCreateKotlinClass(SmbConfigResolver.class), null, null));
            case 27:
                Scope diScope22 = (Scope) obj;
                ParametersHolder parametersHolder22 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                return new OpenSubtitlesClient((OkHttpClient) diScope22.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null));
            case 28:
                Scope diScope23 = (Scope) obj;
                ParametersHolder parametersHolder23 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope23, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                // Depends on the types built in branches 19, 25 and 26. Each of SubtitleExtensions,
                // RemoteSourceHolder and SubtitleFile must be resolvable from this scope when the view
                // model is created.
                return new SubtitleViewModel((SubtitleExtensions) diScope23.get(Reflection.getOrCreateKotlinClass(SubtitleExtensions.class), null, null), (RemoteSourceHolder) diScope23.get(Reflection.getOrCreateKotlinClass(RemoteSourceHolder.class), null, null), (SubtitleFile) diScope23.get(Reflection.getOrCreateKotlinClass(SubtitleFile.class), null, null));
            default:
                Scope diScope24 = (Scope) obj;
                ParametersHolder parametersHolder24 = (ParametersHolder) obj2;
                Intrinsics.checkNotNullParameter(diScope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                // Needs a PlaybackSettings definition; because this branch is the fallback, a
                // mistyped kind builds a BackdropViewModel instead of failing.
                return new BackdropViewModel((PlaybackSettings) diScope24.get(Reflection.getOrCreateKotlinClass(PlaybackSettings.class), null, null));
        }
    }

    /**
     * Only the second argument becomes the kind and the first is discarded, so
     * ModuleDefinitions(x, 7) behaves exactly like ModuleDefinitions(7).
     */
    public ModuleDefinitions(int i, int i2) {
        this.kind = i2;
    }
}
