/*
 * Builds one dependency object per call, choosing the kind by the caseIndex fixed at construction,
 * and serves as a callback taking a scope and a parameter holder. Each case casts both arguments,
 * checks them for null, gets what it needs by calling the scope with a class token and an optional
 * qualifier, and returns the result. Several repository cases share one pattern: an HTTP client
 * under the "embyOkHttpClient" qualifier plus MediaSourceStore and CredentialStore, joined through
 * ServerSessionFactory with a per-case index. Case 8 assembles an image loader from
 * ProviderFactory cache providers, and case 26 parses segment settings from configuration text.
 */
package app.di;

import android.content.Context;
import android.os.Build;

import app.ai.BackgroundService;
import app.auth4.AuthPreferences;
import app.cards.CoverLoader;
import app.client.ApiClientFactory;
import app.melnenia.PlaybackHistoryDao;
import app.detail.HeroViewModel;
import emby.EmbyDetailRepository;
import app.emby2.CategoriesLoader;
import app.emby2.EmbyListRepository;
import app.emby2.EmbyRepository;
import app.media.sync.ItemDataRepository;
import app.items.ItemTimestamps;
import app.loader.SearchComponents;
import app.loader.SessionLoader;
import app.logging.HttpLoggingSettings;
import app.media.sync.BrowseContinuation;
import app.media.sync.CollectionTypeFilter2;
import app.media.sync.CredentialStore;
import app.media.sync.MediaSourceStore;
import app.media.sync.ModuleHolderImpl;
import app.media.sync.RemoteApi;
import app.media.sync.StartupChecker;
import app.media6.HistoryMerger;
import app.media7.RecommendationRepository;
import app.media7.SimilarMediaFinder;
import app.navigation.Destination;
import app.navigation.Destinations;
import app.navigation.NavigationRouter;
import app.player2.RemoteSourceHolder;
import app.player2.SubtitleExtensions;
import app.player2.SubtitleFile;
import app.player2.SubtitleViewModel;
import media.request.MediaRequestFactory;
import app.segments.SegmentMode;
import app.segments.SegmentSettings;
import app.session2.UserCache;
import app.session2.UserRepository;
import app.session2.UserService;
import app.session2.UserSessionManager;
import app.settings2.AppPreferences;
import app.settings2.ConfigService;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import org.jellyfin.sdk.api.client.ApiClient;
import app.startup.PlaybackState;
import app.startup.StartupViewModel;
import app.subtitle.OpenSubtitlesClient;

import com.garretec.tv.data.database.dao.MediaDao;

import org.jellyfin.sdk.model.api.MediaSegmentType;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * One instance exists per definition, and caseIndex is final, so a given instance always produces
 * the same kind of object.
 */
public final class DefinitionFactory implements uj.p_2 {
    /**
     * Values 0 to 28 select a named case. Any other value, including negatives, falls to the
     * default EmbyListRepository branch.
     */
    public final int caseIndex;

    public DefinitionFactory(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        // The first argument must be the scope and the second the parameter holder. A null in
        // either throws from checkNotNullParameter before any lookup runs.
        switch (this.caseIndex) {
            case 0: {
                // Every case opens the same way: it casts both arguments and null-checks them
                // under a label ("$this$single", "$this$factory" or "$this$viewModel") that
                // matches how the definition is declared.
                jw.a_2 koinScope = (jw.a_2) obj;
                fw.a_2 parametersHolder = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder, "it");
                // The qualifier selects the HTTP client registered under "embyOkHttpClient" rather
                // than the unqualified one that cases 11 and 13 request.
                gw.b_2 qualifier = new gw.b_2("embyOkHttpClient");
                vj.f0_2 reflection = vj.e0_2.a;
                wn.e0_2 httpClient = (wn.e0_2) koinScope.a(reflection.b(wn.e0_2.class), qualifier, null);
                MediaSourceStore mediaSourceStore = (MediaSourceStore) koinScope.a(reflection.b(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) koinScope.a(reflection.b(CredentialStore.class), null, null);
                // This case passes index 0 to ServerSessionFactory. Cases 7, 6, the default, 5 and
                // 18 pass 1 through 5 in that order, so no two repositories share an index.
                return new EmbyRepository(mediaSourceStore, credentialStore, new ServerSessionFactory(httpClient, 0));
            }
            case 1: {
                jw.a_2 koinScope2 = (jw.a_2) obj;
                fw.a_2 parametersHolder2 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope2, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder2, "it");
                // Depends on EmbyRepository, which case 0 of this class builds, together with the
                // same two stores requested unqualified.
                return new MediaRequestFactory((EmbyRepository) koinScope2.a(vj.e0_2.a.b(EmbyRepository.class), null, null), (MediaSourceStore) koinScope2.a(vj.e0_2.a.b(MediaSourceStore.class), null, null), (CredentialStore) koinScope2.a(vj.e0_2.a.b(CredentialStore.class), null, null));
            }
            case 2: {
                jw.a_2 koinScope3 = (jw.a_2) obj;
                fw.a_2 parametersHolder3 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope3, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder3, "it");
                vj.f0_2 reflection2 = vj.e0_2.a;
                // The MediaRequestFactory built by case 1 goes through kotlin.collections.d0_2.m
                // before it reaches HistoryMerger. The other three arguments are passed exactly as
                // requested from the scope.
                return new HistoryMerger((RemoteApi) koinScope3.a(reflection2.b(RemoteApi.class), null, null), (PlaybackHistoryDao) koinScope3.a(reflection2.b(PlaybackHistoryDao.class), null, null), kotlin.collections.d0_2.m(koinScope3.a(reflection2.b(MediaRequestFactory.class), null, null)), (MediaSourceStore) koinScope3.a(reflection2.b(MediaSourceStore.class), null, null));
            }
            case 3: {
                jw.a_2 koinScope4 = (jw.a_2) obj;
                fw.a_2 parametersHolder4 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope4, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder4, "<destruct>");
                vj.f0_2 reflection = vj.e0_2.a;
                // The Context is read from position 0 of the parameter holder, so whoever requests
                // SearchComponents must supply it there. BackgroundService still comes from the
                // scope.
                Context context = (Context) parametersHolder4.a(0, reflection.b(Context.class));
                BackgroundService backgroundService = (BackgroundService) koinScope4.a(reflection.b(BackgroundService.class), null, null);
                return new SearchComponents(context, backgroundService);
            }
            case 4: {
                jw.a_2 koinScope5 = (jw.a_2) obj;
                fw.a_2 parametersHolder5 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope5, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder5, "it");
                vj.f0_2 reflection3 = vj.e0_2.a;
                // Unlike the other repository cases, the qualified HTTP client goes straight to
                // the constructor without being wrapped in a ServerSessionFactory.
                return new EmbyDetailRepository((MediaSourceStore) koinScope5.a(reflection3.b(MediaSourceStore.class), null, null), (CredentialStore) koinScope5.a(reflection3.b(CredentialStore.class), null, null), (wn.e0_2) koinScope5.a(reflection3.b(wn.e0_2.class), new gw.b_2("embyOkHttpClient"), null));
            }
            case 5: {
                jw.a_2 koinScope6 = (jw.a_2) obj;
                fw.a_2 parametersHolder6 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope6, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder6, "it");
                gw.b_2 qualifier2 = new gw.b_2("embyOkHttpClient");
                vj.f0_2 reflection4 = vj.e0_2.a;
                wn.e0_2 httpClient = (wn.e0_2) koinScope6.a(reflection4.b(wn.e0_2.class), qualifier2, null);
                MediaDao mediaDao = (MediaDao) koinScope6.a(reflection4.b(MediaDao.class), null, null);
                MediaSourceStore mediaSourceStore = (MediaSourceStore) koinScope6.a(reflection4.b(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) koinScope6.a(reflection4.b(CredentialStore.class), null, null);
                // MediaDao is requested unqualified and placed before the two stores. The client
                // wrapper otherwise follows the case 0 pattern, with index 4.
                return new RecommendationRepository(mediaDao, mediaSourceStore, credentialStore, new ServerSessionFactory(httpClient, 4));
            }
            case 6: {
                jw.a_2 koinScope7 = (jw.a_2) obj;
                fw.a_2 parametersHolder7 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope7, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder7, "it");
                gw.b_2 qualifier3 = new gw.b_2("embyOkHttpClient");
                vj.f0_2 reflection5 = vj.e0_2.a;
                wn.e0_2 httpClient = (wn.e0_2) koinScope7.a(reflection5.b(wn.e0_2.class), qualifier3, null);
                RemoteApi remoteApi = (RemoteApi) koinScope7.a(reflection5.b(RemoteApi.class), null, null);
                MediaSourceStore mediaSourceStore = (MediaSourceStore) koinScope7.a(reflection5.b(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) koinScope7.a(reflection5.b(CredentialStore.class), null, null);
                // RemoteApi comes first in the argument list. The stores and the client wrapper
                // with index 2 follow the case 0 pattern.
                return new SimilarMediaFinder(remoteApi, mediaSourceStore, credentialStore, new ServerSessionFactory(httpClient, 2));
            }
            case 7: {
                jw.a_2 koinScope8 = (jw.a_2) obj;
                fw.a_2 parametersHolder8 = (fw.a_2) obj2;
                // Checked under the "$this$factory" label, like cases 3 and 18 and the default,
                // instead of "$this$single".
                Intrinsics.checkNotNullParameter(koinScope8, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder8, "it");
                gw.b_2 qualifier = new gw.b_2("embyOkHttpClient");
                vj.f0_2 reflection6 = vj.e0_2.a;
                wn.e0_2 httpClient = (wn.e0_2) koinScope8.a(reflection6.b(wn.e0_2.class), qualifier, null);
                MediaSourceStore mediaSourceStore = (MediaSourceStore) koinScope8.a(reflection6.b(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) koinScope8.a(reflection6.b(CredentialStore.class), null, null);
                return new CategoriesLoader(mediaSourceStore, credentialStore, new ServerSessionFactory(httpClient, 1));
            }
            case 8: {
                jw.a_2 koinScope9 = (jw.a_2) obj;
                fw.a_2 parametersHolder9 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope9, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder9, "it");
                Context context = og.a_2.I(koinScope9);
                // The builder is created from the application context with a second argument of 8.
                // Its fields are then assigned one by one before b() produces the result.
                androidx.appcompat.widget.e4_2 imageRequestBuilder = new androidx.appcompat.widget.e4_2(context, 8);
                ((o7.j_2) imageRequestBuilder.F).a(o7.n_2.a, Boolean.FALSE);
                m8.k logLevel = m8.k.Verbose;
                imageRequestBuilder.E = new jh.d0_2(21, (byte) 0);
                f8.b_2 cachePolicy = f8.b_2.ENABLED;
                // Field A is replaced twice through f8.f_2.a, once before field B is set and once
                // before field C. Each time the previous value is passed back in with a different
                // integer argument.
                imageRequestBuilder.A = f8.f_2.a((f8.f_2) imageRequestBuilder.A, null, 16367);
                // ProviderFactory case 2, the memory cache, goes through ca.w_2.H into field B.
                // Case 3, the disk cache, follows the same way into field C.
                imageRequestBuilder.B = ca.w_2.H(new ProviderFactory(koinScope9, 2));
                imageRequestBuilder.A = f8.f_2.a((f8.f_2) imageRequestBuilder.A, null, 16351);
                imageRequestBuilder.C = ca.w_2.H(new ProviderFactory(koinScope9, 3));
                // Interceptors, mappers and keyers stay empty. Only one fetcher and two decoders
                // are added before all five lists go through bw.c_2.S.
                ArrayList interceptors = new ArrayList<>();
                ArrayList mappers = new ArrayList<>();
                ArrayList keyers = new ArrayList<>();
                ArrayList fetchers = new ArrayList<>();
                ArrayList decoders = new ArrayList<>();
                vj.f0_2 reflection = vj.e0_2.a;
                // The fetcher factory is requested by the b8.k class token but cast to u7.m_2.a_2.
                // It is registered together with the o7.a0_2 class token.
                u7.m_2.a_2 fetcherFactory = (u7.m_2.a_2) koinScope9.a(reflection.b(b8.k.class), null, null);
                kotlin.reflect.d_2 dataType = reflection.b(o7.a0_2.class);
                fetchers.add(new m0.q1_2(4, fetcherFactory, dataType));
                // API 28+ gets the platform image decoder, older versions the fallback decoder
                if (Build.VERSION.SDK_INT >= 28) {
                    v7.a_2 imageDecoder = new v7.a_2();
                    // Each decoder is wrapped in o7.c_2 with a second argument of 0.
                    decoders.add(new o7.c_2(imageDecoder, 0));
                } else {
                    v7.h_2 legacyImageDecoder = new v7.h_2();
                    decoders.add(new o7.c_2(legacyImageDecoder, 0));
                }
                // This decoder is added after the SDK-dependent one, so the decoder list always
                // holds exactly two entries in that order.
                h8.f_2 extraDecoder = new h8.f_2();
                decoders.add(new o7.c_2(extraDecoder, 0));
                List interceptorList = bw.c_2.S(interceptors);
                List mapperList = bw.c_2.S(mappers);
                List keyerList = bw.c_2.S(keyers);
                List fetcherList = bw.c_2.S(fetchers);
                List decoderList = bw.c_2.S(decoders);
                // Field D receives the five lists in the order interceptors, mappers, keyers,
                // fetchers, decoders.
                imageRequestBuilder.D = new o7.e_2(interceptorList, mapperList, keyerList, fetcherList, decoderList);
                // b() runs only after fields A to E are assigned, so the returned object reflects
                // the whole configuration built above.
                return imageRequestBuilder.b();
            }
            case 9: {
                jw.a_2 koinScope10 = (jw.a_2) obj;
                fw.a_2 parametersHolder10 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope10, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder10, "it");
                return new ItemTimestamps();
            }
            case 10: {
                jw.a_2 koinScope11 = (jw.a_2) obj;
                fw.a_2 parametersHolder11 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope11, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder11, "it");
                return new SubtitleExtensions();
            }
            case 11: {
                jw.a_2 koinScope12 = (jw.a_2) obj;
                fw.a_2 parametersHolder12 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope12, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder12, "it");
                // This request has no qualifier, so it takes the unqualified HTTP client, not the
                // "embyOkHttpClient" one.
                return new RemoteSourceHolder((wn.e0_2) koinScope12.a(vj.e0_2.a.b(wn.e0_2.class), null, null));
            }
            case 12: {
                jw.a_2 koinScope13 = (jw.a_2) obj;
                fw.a_2 parametersHolder13 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope13, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder13, "it");
                List list = SubtitleFile.SUPPORTED_EXTENSIONS;
                return new SubtitleFile((SmbConnectionPool) koinScope13.a(vj.e0_2.a.b(SmbConnectionPool.class), null, null), (SmbConfigResolver) koinScope13.a(vj.e0_2.a.b(SmbConfigResolver.class), null, null));
            }
            case 13: {
                jw.a_2 koinScope14 = (jw.a_2) obj;
                fw.a_2 parametersHolder14 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope14, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder14, "it");
                // Like case 11, this asks for the unqualified HTTP client.
                return new OpenSubtitlesClient((wn.e0_2) koinScope14.a(vj.e0_2.a.b(wn.e0_2.class), null, null));
            }
            case 14: {
                jw.a_2 koinScope15 = (jw.a_2) obj;
                fw.a_2 parametersHolder15 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope15, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder15, "it");
                vj.f0_2 reflection7 = vj.e0_2.a;
                // Combines the types that cases 10, 11 and 12 of this class build.
                return new SubtitleViewModel((SubtitleExtensions) koinScope15.a(reflection7.b(SubtitleExtensions.class), null, null), (RemoteSourceHolder) koinScope15.a(reflection7.b(RemoteSourceHolder.class), null, null), (SubtitleFile) koinScope15.a(reflection7.b(SubtitleFile.class), null, null));
            }
            case 15: {
                jw.a_2 koinScope16 = (jw.a_2) obj;
                fw.a_2 parametersHolder16 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope16, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder16, "it");
                // Although the type is a view model, this case is checked under the "$this$single"
                // label, unlike cases 14, 27 and 28.
                return new HeroViewModel((ConfigService) koinScope16.a(vj.e0_2.a.b(ConfigService.class), null, null));
            }
            case 16: {
                jw.a_2 koinScope17 = (jw.a_2) obj;
                fw.a_2 parametersHolder17 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope17, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder17, "it");
                return new CoverLoader((o7.m_2) koinScope17.a(vj.e0_2.a.b(o7.m_2.class), null, null));
            }
            case 17: {
                jw.a_2 koinScope18 = (jw.a_2) obj;
                fw.a_2 parametersHolder18 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope18, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder18, "it");
                return new UserCache();
            }
            case 18: {
                jw.a_2 koinScope19 = (jw.a_2) obj;
                fw.a_2 parametersHolder19 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope19, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder19, "it");
                gw.b_2 qualifier4 = new gw.b_2("embyOkHttpClient");
                vj.f0_2 reflection8 = vj.e0_2.a;
                wn.e0_2 httpClient = (wn.e0_2) koinScope19.a(reflection8.b(wn.e0_2.class), qualifier4, null);
                MediaSourceStore mediaSourceStore = (MediaSourceStore) koinScope19.a(reflection8.b(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) koinScope19.a(reflection8.b(CredentialStore.class), null, null);
                // The client wrapper follows the case 0 pattern, with index 5.
                return new ItemDataRepository(mediaSourceStore, credentialStore, new ServerSessionFactory(httpClient, 5));
            }
            case 19: {
                jw.a_2 koinScope20 = (jw.a_2) obj;
                fw.a_2 parametersHolder20 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope20, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder20, "it");
                List list2 = CollectionTypeFilter2.FOLDER_LIKE_TYPES;
                return new CollectionTypeFilter2((ApiClient) koinScope20.a(vj.e0_2.a.b(ApiClient.class), null, null));
            }
            case 20: {
                jw.a_2 koinScope21 = (jw.a_2) obj;
                fw.a_2 parametersHolder21 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope21, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder21, "it");
                vj.f0_2 reflection9 = vj.e0_2.a;
                // The Context here comes from an unqualified scope request, unlike case 3, which
                // reads it from the parameter holder.
                return new StartupChecker((Context) koinScope21.a(reflection9.b(Context.class), null, null), (AppPreferences) koinScope21.a(reflection9.b(AppPreferences.class), null, null));
            }
            case 21: {
                jw.a_2 koinScope22 = (jw.a_2) obj;
                fw.a_2 parametersHolder22 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope22, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder22, "it");
                Object obj6 = BrowseContinuation.Companion;
                vj.f0_2 reflection10 = vj.e0_2.a;
                // Pairs the ApiClient with the ItemTimestamps object that case 9 builds.
                return new BrowseContinuation((ApiClient) koinScope22.a(reflection10.b(ApiClient.class), null, null), (ItemTimestamps) koinScope22.a(reflection10.b(ItemTimestamps.class), null, null));
            }
            case 22: {
                jw.a_2 koinScope23 = (jw.a_2) obj;
                fw.a_2 parametersHolder23 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope23, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder23, "it");
                return new ModuleHolderImpl();
            }
            case 23: {
                jw.a_2 koinScope24 = (jw.a_2) obj;
                fw.a_2 parametersHolder24 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope24, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder24, "it");
                Destination destination = Destinations.secondaryDestination;
                // The router is always constructed with Destinations.secondaryDestination.
                return new NavigationRouter(destination);
            }
            case 24: {
                jw.a_2 koinScope25 = (jw.a_2) obj;
                fw.a_2 parametersHolder25 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope25, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder25, "it");
                return new SessionLoader((ApiClient) koinScope25.a(vj.e0_2.a.b(ApiClient.class), null, null));
            }
            case 25: {
                jw.a_2 koinScope26 = (jw.a_2) obj;
                fw.a_2 parametersHolder26 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope26, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder26, "it");
                en.e_2 dispatcher = wm.w0_2.a;
                // Returns the static cn.q_2.a value directly; nothing is built or requested from
                // the scope for the result.
                return cn.q_2.a;
            }
            case 26: {
                jw.a_2 koinScope27 = (jw.a_2) obj;
                fw.a_2 parametersHolder27 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope27, "$this$single");
                Intrinsics.checkNotNullParameter(parametersHolder27, "it");
                vj.f0_2 reflection11 = vj.e0_2.a;
                // Both requests run before parsing starts, so if either type cannot be supplied
                // the whole case fails. ConfigService supplies the stored text under
                // ConfigService.SEGMENT_MODES through its C method.
                ca.w_2 configService = (ConfigService) koinScope27.a(reflection11.b(ConfigService.class), null, null);
                ApiClient apiSession = (ApiClient) koinScope27.a(reflection11.b(ApiClient.class), null, null);
                SegmentSettings segmentSettings = new SegmentSettings();
                LinkedHashMap map = new LinkedHashMap<>();
                // Stored as comma-separated "type=mode" entries; malformed entries are skipped
                Iterable entries = kotlin.text.t_2.i1((CharSequence) configService.C(ConfigService.SEGMENT_MODES), new String[]{","}, 6);
                ArrayList segmentModes = new ArrayList<>();
                for (String entry : (Iterable<String>) entries) {
                    Object result;
                    try {
                        // With a limit of 2, "A=B=C" splits into "A" and "B=C", so valueOf then
                        // throws. "A" alone gives a one-element list, so get(1) throws.
                        List parts = kotlin.text.t_2.j1(entry, new char[]{'='}, 2);
                        String typeName = (String) parts.get(0);
                        String modeName = (String) parts.get(1);
                        MediaSegmentType fromName = MediaSegmentType.Companion.fromName(typeName);
                        SegmentMode segmentMode = SegmentMode.valueOf(modeName);
                        result = new aj.c0_2(fromName, segmentMode);
                    } catch (Throwable th) {
                        // A caught throwable, such as IndexOutOfBoundsException from get(1) or
                        // IllegalArgumentException from valueOf, is replaced by dc.e_2.r(th). If
                        // that value is an aj.i0_2, the next check sets result to null, and null
                        // results are never added.
                        result = dc.e_2.r(th);
                    }
                    if (result instanceof aj.i0_2) {
                        result = null;
                    }
                    aj.c0_2 pair = (aj.c0_2) result;
                    if (pair != null) {
                        segmentModes.add(pair);
                    }
                }
                map.clear();
                kotlin.collections.e0_2.J(map, segmentModes);
                return segmentSettings;
            }
            case 27: {
                jw.a_2 koinScope28 = (jw.a_2) obj;
                fw.a_2 parametersHolder28 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope28, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder28, "it");
                vj.f0_2 reflection12 = vj.e0_2.a;
                return new StartupViewModel((UserSessionManager) koinScope28.a(reflection12.b(UserSessionManager.class), null, null), (UserRepository) koinScope28.a(reflection12.b(UserRepository.class), null, null), (UserService) koinScope28.a(reflection12.b(UserService.class), null, null), (AuthPreferences) koinScope28.a(reflection12.b(AuthPreferences.class), null, null));
            }
            case 28: {
                jw.a_2 koinScope29 = (jw.a_2) obj;
                fw.a_2 parametersHolder29 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope29, "$this$viewModel");
                Intrinsics.checkNotNullParameter(parametersHolder29, "it");
                vj.f0_2 reflection13 = vj.e0_2.a;
                // HttpLoggingSettings is the only request here with a qualifier,
                // PreferenceChangeListener.DefaultQualifier. The other three are unqualified.
                return new PlaybackState((ApiClientFactory) koinScope29.a(reflection13.b(ApiClientFactory.class), null, null), (UserSessionManager) koinScope29.a(reflection13.b(UserSessionManager.class), null, null), (UserService) koinScope29.a(reflection13.b(UserService.class), null, null), (HttpLoggingSettings) koinScope29.a(reflection13.b(HttpLoggingSettings.class), PreferenceChangeListener.DefaultQualifier, null));
            }
            // Reached for caseIndex 29 and for any other value outside 0 to 28. It builds the
            // client wrapper with index 3 and is checked under the "$this$factory" label.
            default: {
                jw.a_2 koinScope30 = (jw.a_2) obj;
                fw.a_2 parametersHolder30 = (fw.a_2) obj2;
                Intrinsics.checkNotNullParameter(koinScope30, "$this$factory");
                Intrinsics.checkNotNullParameter(parametersHolder30, "it");
                gw.b_2 qualifier5 = new gw.b_2("embyOkHttpClient");
                vj.f0_2 reflection14 = vj.e0_2.a;
                wn.e0_2 httpClient = (wn.e0_2) koinScope30.a(reflection14.b(wn.e0_2.class), qualifier5, null);
                MediaSourceStore mediaSourceStore = (MediaSourceStore) koinScope30.a(reflection14.b(MediaSourceStore.class), null, null);
                CredentialStore credentialStore = (CredentialStore) koinScope30.a(reflection14.b(CredentialStore.class), null, null);
                return new EmbyListRepository(mediaSourceStore, credentialStore, new ServerSessionFactory(httpClient, 3));
            }
        }
    }
}
