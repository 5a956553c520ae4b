/*
 * Supplies the bodies of Koin definitions through one Function2 class, whose id field picks which
 * object invoke builds from the scope it is given. Each branch gets its dependencies with
 * scope.get, by class or by one of two StringQualifier names for OkHttpClient instances. The graph
 * is therefore wired by lookup when an object is built, not by the order of the branches here.
 * Baidu, EvvaNor and Pan123 each have a lower client or source layer, a provider collected into
 * CloudDriveRegistry and a resolver collected into CloudResolverRegistry. Token storage, auth,
 * progress sync and Retrofit services for the app server make up the rest.
 */
package app.di;

import org.koin.core.scope.Scope;
import org.koin.core.parameter.ParametersHolder;
import kotlin.jvm.internal.Reflection;
import org.koin.core.qualifier.StringQualifier;
import org.koin.android.ext.koin.ModuleExtKt;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import kotlin.jvm.functions.Function2;

import android.content.SharedPreferences;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.LifecycleKt;

import app.auth.AuthApi;
import app.auth.AuthInterceptor;
import app.auth.RuntimeKeyApi;
import app.auth.RuntimeKeysStore;
import app.auth.SessionManager;
import app.auth.TokenRefresher;
import app.auth.HttpTokenRefresher;
import app.auth.TokenStore;
import app.auth.TvQrPairingController;
import app.baidu.BaiduApi;
import app.baidu.BaiduStreamResolver;
import app.cloud.resolver.CloudDriveRegistry;
import app.cloud.resolver.CloudResolverRegistry;
import app.cloud.resolver.SourceConnector;
import app.cloud.resolver.SourceResolver;
import app.diagnostics2.HttpEventLoggerFactory;
import app.diagnostics2.LogRedactor;
import app.fetch.EvvaNorProvider;
import app.fetch.EvvaNorResolver;
import app.evvanor.EvvaNorDeviceIdInterceptor;
import app.evvanor.EvvaNorSignInterceptor;
import app.evvanor.EvvanorResourceResolver;
import app.evvanor.RateLimitedFetcher;
import app.evvanor.EvvaNorApi;
import app.media.sync.BaiduClient;
import app.media.sync.BaiduTokenRefresher;
import app.media.sync.EvvaNorSource;
import app.media.sync.MediaSourceStore;
import app.media.sync.Pan123SourceImporter;
import app.media.sync.RemoteApi;
import app.media.sync.TokenManager;
import app.module2.KoinModuleFactory;
import app.playback.PlayerUtils;
import app.progress.ProgressApi;
import app.progress.ProgressSyncManager;
import app.provider.baidu.BaiduProvider;
import app.provider.baidu.BaiduResolver;
import app.scrape.CloudScanCoordinator;
import app.server3.Server;
import app.session2.SessionDefaults;
import app.session2.UserSessionManager;
import com.google.crypto.tink.subtle.EngineFactory;
import app.util2.Pan123MediaProvider;
import app.util2.Pan123UrlResolver;
import org.jellyfin.sdk.model.ServerVersion;
import app.api.Pan123Api;
import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.MediaDao;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds nothing but id, and invoke reads only id and its arguments, so one instance per id can
 * serve every call. Any id outside 0–28 falls to the default branch and builds a
 * ProgressSyncManager.
 */
public final class ModuleDefinition implements Function2 {
    public final int id;

    public ModuleDefinition(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke(Object scopeObj, Object paramsObj) {
        // Branches share one pattern: cast the two arguments, reject nulls, then return the object
        // built or read through scope lookups.
        switch (this.id) {
            case 0: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                // checkNotNullParameter throws a NullPointerException naming the parameter, so a
                // null scope or parameters holder fails here before any lookup.
                Intrinsics.checkNotNullParameter(scope, "$this$factory");
                Intrinsics.checkNotNullParameter(params, "it");
                // Reads the current value of the session's activeServer, so the result reflects
                // whichever server is active at the moment this branch runs.
                Server activeServer = (Server) ((UserSessionManager) scope.get(Reflection.getOrCreateKotlinClass(UserSessionManager.class), null, null)).getSessionState().activeServer.getValue();
                // Falls back to SessionDefaults.DEFAULT_SERVER_VERSION in two cases: no active
                // server, or an active server whose parsedVersion is null. Otherwise the parsed
                // version is returned as is.
                ServerVersion version = (activeServer == null || (version = activeServer.parsedVersion) == null) ? SessionDefaults.DEFAULT_SERVER_VERSION : version;
                return version;
            }
            case 1: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new BaiduStreamResolver((BaiduApi) scope.get(Reflection.getOrCreateKotlinClass(BaiduApi.class), null, null), (BaiduTokenRefresher) scope.get(Reflection.getOrCreateKotlinClass(BaiduTokenRefresher.class), null, null));
            }
            case 2: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Uses the same BaiduApi and BaiduTokenRefresher lookups as BaiduStreamResolver,
                // and takes the resolver from the scope instead of building its own.
                return new BaiduClient((BaiduApi) scope.get(Reflection.getOrCreateKotlinClass(BaiduApi.class), null, null), (BaiduTokenRefresher) scope.get(Reflection.getOrCreateKotlinClass(BaiduTokenRefresher.class), null, null), (BaiduStreamResolver) scope.get(Reflection.getOrCreateKotlinClass(BaiduStreamResolver.class), null, null));
            }
            case 3: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // HttpTokenRefresher needs only the TokenStore; SessionManager and AuthInterceptor
                // further down ask for the TokenRefresher type, not this class.
                return new HttpTokenRefresher((TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null));
            }
            case 4: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // TokenManager keeps the Android context; the EvvaNor client below reads its
                // SharedPreferences through that field.
                return new TokenManager(ModuleExtKt.androidContext(scope));
            }
            case 5: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Takes no dependencies, so this branch can run before any other definition has
                // been built.
                return new RateLimitedFetcher();
            }
            case 6: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                TokenManager tokenManager = (TokenManager) scope.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null);
                // The TMac object and the EngineFactory wrapping it are made anew each time this
                // branch runs, and they go only to the signing interceptor.
                com.google.crypto.tink.subtle.EngineWrapper.TMac signSource = new com.google.crypto.tink.subtle.EngineWrapper.TMac();
                HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
                // Level NONE logs nothing; the three redacted headers keep Authorization,
                // x-client-id and sign values out of the log if the level is ever raised.
                loggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
                loggingInterceptor.redactHeader("Authorization");
                loggingInterceptor.redactHeader("x-client-id");
                loggingInterceptor.redactHeader("sign");
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                // Reuse the stored device id, or create and persist a new one
                SharedPreferences sharedPreferences = tokenManager.context.getSharedPreferences("evvanor_device_prefs", 0);
                // Mode 0 is the private mode, so only this app can read the stored id.
                String deviceId = sharedPreferences.getString("device_id", null);
                // A blank stored value is treated like a missing one and replaced.
                if (deviceId == null || kotlin.text.StringsKt.isBlank(deviceId)) {
                    String uuid = UUID.randomUUID().toString();
                    Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                    // A UUID string is 36 characters with four hyphens; removing them leaves 32
                    // hex digits, so take(32) keeps all of it. For example,
                    // 123e4567-e89b-12d3-a456-426614174000 becomes
                    // 123e4567e89b12d3a456426614174000.
                    deviceId = kotlin.text.StringsKt.take(kotlin.text.StringsKt.replace(uuid, "-", "", false), 32);
                    // apply() writes in the background; the new id is used for this client right
                    // away, without waiting for the write.
                    sharedPreferences.edit().putString("device_id", deviceId).apply();
                }
                // Interceptors run in the order added: device id, logging, signing, then
                // CloudApiOverrideInterceptor. Each later one sees the request as changed by those
                // before it, so the logger sees the request before it is signed.
                clientBuilder.interceptors().add(new EvvaNorDeviceIdInterceptor(deviceId));
                clientBuilder.interceptors().add(loggingInterceptor);
                EngineFactory signatureProvider = new EngineFactory(signSource);
                clientBuilder.interceptors().add(new EvvaNorSignInterceptor(tokenManager, signatureProvider));
                clientBuilder.interceptors().add(new app.cloud.resolver.CloudApiOverrideInterceptor());
                TimeUnit unit = TimeUnit.SECONDS;
                // Connect waits at most 15 seconds and reads and writes 30 seconds each, in place
                // of OkHttp's 10-second defaults.
                clientBuilder.connectTimeout(15L, unit);
                clientBuilder.readTimeout(30L, unit);
                clientBuilder.writeTimeout(30L, unit);
                // Building a client and calling newBuilder copies every setting above into a new
                // builder, which then gets the event listener factory labelled cloud before the
                // final client is built.
                OkHttpClient.Builder configuredBuilder = new OkHttpClient(clientBuilder).newBuilder();
                Object eventLoggerInstance = HttpEventLoggerFactory.callIdCounter;
                configuredBuilder.eventListenerFactory(new HttpEventLoggerFactory("cloud"));
                return new OkHttpClient(configuredBuilder);
            }
            case 7: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Retrofit rejects a base URL that does not end in "/". This service needs the
                // client registered as "evvanorOkHttpClient" to get the device id and signing
                // interceptors.
                Object service = new Retrofit.Builder().baseUrl("https://openapi.guangyapan.com/").client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("evvanorOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(EvvaNorApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (EvvaNorApi) service;
            }
            case 8: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // The RateLimitedFetcher is a single shared with EvvaNorSource, so one limit
                // covers requests from both.
                return new EvvanorResourceResolver((EvvaNorApi) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorApi.class), null, null), (TokenManager) scope.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null), new KoinModuleFactory(22), (RateLimitedFetcher) scope.get(Reflection.getOrCreateKotlinClass(RateLimitedFetcher.class), null, null));
            }
            case 9: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // EvvaNorApi, TokenManager and RateLimitedFetcher are the same singles that
                // EvvanorResourceResolver holds.
                return new EvvaNorSource((EvvaNorApi) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorApi.class), null, null), (TokenManager) scope.get(Reflection.getOrCreateKotlinClass(TokenManager.class), null, null), (EvvanorResourceResolver) scope.get(Reflection.getOrCreateKotlinClass(EvvanorResourceResolver.class), null, null), (RateLimitedFetcher) scope.get(Reflection.getOrCreateKotlinClass(RateLimitedFetcher.class), null, null));
            }
            case 10: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // The build type and version here are literals; the endpoint is the base URL below. If
                // that changes, change the logged one too.
                timber.log.Timber.Forest.i("[Pan123][ApiConfig] endpoint=%s buildType=%s version=%s", LogRedactor.normalizeTarget(app.auth.ServerOverride.baseUrl("https://api.tvapp.example/")), "release", "1.3.1");
                // Pan123Api, AuthApi, RuntimeKeyApi and ProgressApi all use the same base URL
                // and the "garretecServerOkHttpClient" client.
                Object service = new Retrofit.Builder().baseUrl(app.auth.ServerOverride.baseUrl("https://api.tvapp.example/")).client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(Pan123Api.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (Pan123Api) service;
            }
            case 11: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // TokenStore is built from the Android context alone and is looked up by
                // SessionManager, AuthInterceptor, TvQrPairingController and ProgressSyncManager.
                return new TokenStore(ModuleExtKt.androidContext(scope));
            }
            case 12: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Pan123SourceImporter is the base of both Pan123 entries below: the media
                // provider and the URL resolver each take it from the scope.
                return new Pan123SourceImporter((Pan123Api) scope.get(Reflection.getOrCreateKotlinClass(Pan123Api.class), null, null), (MediaSourceStore) scope.get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null));
            }
            case 13: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Each provider wraps one lower layer: BaiduClient here, then EvvaNorSource and
                // Pan123SourceImporter in the branches that follow; CloudDriveRegistry collects
                // all three providers.
                return new BaiduProvider((BaiduClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduClient.class), null, null));
            }
            case 14: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new EvvaNorProvider((EvvaNorSource) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorSource.class), null, null));
            }
            case 15: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // SessionManager asks for the TokenRefresher interface, so it gets whatever
                // implementation the scope binds to that type.
                return new SessionManager((TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null), (TokenRefresher) scope.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null));
            }
            case 16: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new Pan123MediaProvider((Pan123SourceImporter) scope.get(Reflection.getOrCreateKotlinClass(Pan123SourceImporter.class), null, null));
            }
            case 17: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Each resolver uses the same lower layer as its provider; BaiduResolver also
                // takes the Android context.
                return new BaiduResolver(ModuleExtKt.androidContext(scope), (BaiduClient) scope.get(Reflection.getOrCreateKotlinClass(BaiduClient.class), null, null));
            }
            case 18: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new EvvaNorResolver((EvvaNorSource) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorSource.class), null, null));
            }
            case 19: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new Pan123UrlResolver((Pan123SourceImporter) scope.get(Reflection.getOrCreateKotlinClass(Pan123SourceImporter.class), null, null));
            }
            case 20: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // The coroutine scope belongs to the process lifecycle, so scan work launched on
                // it lasts as long as the app process, not as long as any one screen.
                return new CloudScanCoordinator((CloudDriveRegistry) scope.get(Reflection.getOrCreateKotlinClass(CloudDriveRegistry.class), null, null), (RemoteApi) scope.get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null), LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle()), (MediaDao) scope.get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null));
            }
            case 21: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // The three connectors are resolved by their concrete classes and passed in the
                // order Baidu, EvvaNor, Pan123. A new source needs its own single and an entry
                // here.
                return new CloudDriveRegistry(kotlin.collections.CollectionsKt.listOf(new SourceConnector[]{(SourceConnector) scope.get(Reflection.getOrCreateKotlinClass(BaiduProvider.class), null, null), (SourceConnector) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorProvider.class), null, null), (SourceConnector) scope.get(Reflection.getOrCreateKotlinClass(Pan123MediaProvider.class), null, null)}));
            }
            case 22: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // The last argument is a callback that looks up ProgressSyncManager only when it
                // runs, so building the controller does not build the sync manager. Each call
                // reports the auth change with the label tv_qr_login.
                return new TvQrPairingController((AuthApi) scope.get(Reflection.getOrCreateKotlinClass(AuthApi.class), null, null), (TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null), LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.get().getLifecycle()), continuation -> ((ProgressSyncManager) scope.get(Reflection.getOrCreateKotlinClass(ProgressSyncManager.class), null, null)).onAuthChanged("tv_qr_login", continuation));
            }
            case 23: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Uses the same source order as CloudDriveRegistry: Baidu, EvvaNor, Pan123. Each
                // entry is cast to SourceResolver, so a resolver class that does not implement it
                // fails with ClassCastException when this branch runs.
                return new CloudResolverRegistry(kotlin.collections.CollectionsKt.listOf(new SourceResolver[]{(SourceResolver) scope.get(Reflection.getOrCreateKotlinClass(BaiduResolver.class), null, null), (SourceResolver) scope.get(Reflection.getOrCreateKotlinClass(EvvaNorResolver.class), null, null), (SourceResolver) scope.get(Reflection.getOrCreateKotlinClass(Pan123UrlResolver.class), null, null)}));
            }
            case 24: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // No timeouts are set here, so this client keeps OkHttp's 10-second defaults. It
                // differs from the EvvaNor client in using AuthInterceptor and the tvapp event
                // label.
                OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                Object eventLoggerInstance = HttpEventLoggerFactory.callIdCounter;
                clientBuilder.eventListenerFactory(new HttpEventLoggerFactory("tvapp"));
                // AuthInterceptor gets the TokenStore and the TokenRefresher type from the scope,
                // the same pair that SessionManager takes.
                clientBuilder.interceptors().add(new AuthInterceptor((TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null), (TokenRefresher) scope.get(Reflection.getOrCreateKotlinClass(TokenRefresher.class), null, null)));
                return new OkHttpClient(clientBuilder);
            }
            case 25: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // Each of these services builds its own Retrofit instance rather than sharing one;
                // only the settings match those of Pan123Api.
                Object service = new Retrofit.Builder().baseUrl(app.auth.ServerOverride.baseUrl("https://api.tvapp.example/")).client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(AuthApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (AuthApi) service;
            }
            case 26: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                Object service = new Retrofit.Builder().baseUrl(app.auth.ServerOverride.baseUrl("https://api.tvapp.example/")).client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(RuntimeKeyApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (RuntimeKeyApi) service;
            }
            case 27: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                // RuntimeKeysStore gets the Android context and the RuntimeKeyApi from the scope.
                return new RuntimeKeysStore(ModuleExtKt.androidContext(scope), (RuntimeKeyApi) scope.get(Reflection.getOrCreateKotlinClass(RuntimeKeyApi.class), null, null));
            }
            case 28: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                Object service = new Retrofit.Builder().baseUrl(app.auth.ServerOverride.baseUrl("https://api.tvapp.example/")).client((OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), new StringQualifier("garretecServerOkHttpClient"), null)).addConverterFactory(GsonConverterFactory.create()).build().create(ProgressApi.class);
                Intrinsics.checkNotNullExpressionValue(service, "create(...)");
                return (ProgressApi) service;
            }
            // Handles id 29 and every other id not listed above. ProgressSyncManager combines the
            // Android context, AppDatabase, ProgressApi and TokenStore; TvQrPairingController
            // reaches it only through its callback.
            default: {
                Scope scope = (Scope) scopeObj;
                ParametersHolder params = (ParametersHolder) paramsObj;
                Intrinsics.checkNotNullParameter(scope, "$this$single");
                Intrinsics.checkNotNullParameter(params, "it");
                return new ProgressSyncManager(ModuleExtKt.androidContext(scope), (AppDatabase) scope.get(Reflection.getOrCreateKotlinClass(AppDatabase.class), null, null), (ProgressApi) scope.get(Reflection.getOrCreateKotlinClass(ProgressApi.class), null, null), (TokenStore) scope.get(Reflection.getOrCreateKotlinClass(TokenStore.class), null, null));
            }
        }
    }
}
