/*
 * Builds one Koin module when the class initializes and publishes it as appModule. Each entry
 * pairs a Kotlin class, plus an optional qualifier, with a creation function, and registers the
 * pair in the root scope as either a shared singleton or a per-lookup factory. Most creation
 * functions are numbered selectors on app.di.ModuleDefinitions or on the local ModuleDefinitions,
 * DefinitionFactory, ServiceDefinitionFactory and ServiceDefinitions classes. A few entries
 * instead use inline lambdas that pull their constructor arguments from the scope doing the
 * lookup. No instance is built here: Koin runs a creation function only when something resolves
 * that type. The module also includes the defaults from ConfigHolder, so loading appModule brings
 * those definitions in too.
 */
package app.di4;

import app.di.ConfigHolder;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import coil3.ImageLoader;
import app.home.TmdbImageCache;
import app.home.HomeAggregator;
import app.session2.ServiceTypeC;
import app.background.ServerSelectionViewModel;
import app.ai.BackgroundService;
import app.carousel.CarouselViewModel;
import coil3.network.NetworkFetcher;
import app.loader.SearchComponents;
import app.datasource.AuthenticatedDataSourceFactory;
import app.datasource.ServiceHolder;
import app.di.ModuleDefinitions;
import org.jellyfin.sdk.model.DeviceInfo;
import app.emby2.EmbyRepository;
import app.emby2.CategoriesLoader;
import app.emby2.CategoryItemsLoader;
import app.emby2.HeroLoader;
import app.emby2.ResumeSync;
import app.filebrowser.FileBrowserViewModel;
import app.filebrowser.FilesViewModel;
import app.filebrowser.ScanScopeViewModel;
import app.cards.CoverLoader;
import app.home.fetch.DetailsViewModel;
import app.home2.HeroMediaLoader;
import app.home2.HomeRowBuilder;
import app.home2.HomeViewModel;
import remote.SegmentApi;
import app.listeners.BackdropViewModel;
import app.media7.RecommendationRepository;
import app.media7.SimilarMediaFinder;
import app.item.MediaItemActions;
import app.media5.ImageCache;
import app.navigation.Navigator;
import app.player2.RemoteSourceHolder;
import app.player2.SubtitleFile;
import app.player2.SubtitleExtensions;
import app.player2.SubtitleViewModel;
import app.loader.SearchViewModel;
import app.remote.CollectionTypeFilter;
import app.media.sync.CredentialStore;
import app.remote.MediaRepository;
import app.media.sync.MediaSourceStore;
import app.remote.MessageHolder;
import app.remote.OmdbRatingsFetcher;
import app.media.sync.MediaFetcher;
import app.remote.ScanController;
import app.media.sync.MediaPreferenceCache;
import app.media.sync.ViewSource;
import app.scope.ScopeCoordinator;
import app.scrape.FolderLockRepository;
import app.scrape.CloudScraper;
import app.segment.store.SegmentStore;
import app.settings.AiCredentialStore;
import app.subtitle.OpenSubtitlesClient;
import app.smb.SmbConnectionPool;
import app.tasks.AddSmbViewModel;
import app.task.BrowseViewModel;
import app.webdav.WebDavSource;
import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.dao.FavoritesDao;
import com.garretec.tv.data.database.dao.HistoryDao;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.MediaSourceDao;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.data.database.dao.SegmentDao;
import com.garretec.tv.data.database.dao.SemanticCacheDao;
import app.melnenia.ContinueWatchingMapper;
import app.melnenia.EmbyUserDataSync;
import app.melnenia.ProgressSyncState;
import app.melnenia.PlaybackHistoryDao;
import app.emby.EmbyClient;
import emby.EmbyDetailRepository;
import kotlin.collections.CollectionsKt;
import tmdb.OmdbApi;
import tmdb.TmdbApi;
import tmdb.TmdbService;
import tmdb.SimklService;
import org.jellyfin.sdk.api.client.ApiClient;
import org.jellyfin.sdk.api.okhttp.OkHttpFactory;

/**
 * Root Koin module for the app.
 */
public abstract class AppModules {

	/**
	 * A StringQualifier is matched by its text. A lookup for DeviceInfo must pass this constant or
	 * named("defaultDeviceInfo") to reach the entry registered with it. A plain unqualified get of
	 * DeviceInfo does not match that entry.
	 */
	public static final StringQualifier defaultDeviceInfoQualifier = new StringQualifier("defaultDeviceInfo");

	/**
	 * Assigned exactly once, as the last step of the static block below. Code that reads it after
	 * class initialization therefore sees the module with every entry already indexed.
	 */
	public static final Module appModule;

	static {
		// Entries resolve their dependencies by type when they are looked up, not when they are
		// registered. The order of the calls below therefore does not constrain which entry may
		// depend on which. For example, the HomeHeroRepository lambda needs MediaDao, which is
		// only indexed further down.
		Module module = new Module();
		// Modules included by this one.
		CollectionsKt.addAll(module.getIncludedModules(), new Module[]{ConfigHolder.getDefaults()});
		// Every SingleInstanceFactory entry below is paired with singleton and every FactoryInstanceFactory entry with factory.
		// Keep the two matched when adding or moving an entry. Singleton entries hand out one
		// shared instance, while factory entries build a new one on each lookup.
		Kind singleton = Kind.Singleton;
		Kind factory = Kind.Factory;

		// The number passed to each definitions class selects which object it creates.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineDispatcher.class), QualifierKt.named("io"), new ModuleDefinitions(8), singleton, CollectionsKt.emptyList())));
		// Both dispatchers are registered as CoroutineDispatcher and differ only by qualifier, so
		// a lookup must name "io" or "main" to reach either one. The "main" creation function
		// comes from the local DefinitionFactory, while "io" comes from app.di.ModuleDefinitions.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(kotlinx.coroutines.CoroutineDispatcher.class), QualifierKt.named("main"), new DefinitionFactory(9), singleton, CollectionsKt.emptyList())));
		// Registered under the shared qualifier constant declared above rather than an inline
		// named(...). Callers and this entry must use the same text for the lookup to match.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DeviceInfo.class), defaultDeviceInfoQualifier, new DefinitionFactory(21), singleton, CollectionsKt.emptyList())));
		// The import of app.di.ModuleDefinitions shadows this package's own class of the same
		// name. A bare ModuleDefinitions(n) below is therefore app.di's, and only the fully
		// qualified app.di4.ModuleDefinitions(n) is the local one. Their numbers are separate
		// spaces. For example, selector 23 builds ImageLoader under the first and OkHttpClient
		// under the second, and selector 12 builds the Emby OkHttpClient under the first and
		// AppDatabase under the second.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpFactory.class), null, new app.di4.ModuleDefinitions(3), singleton, CollectionsKt.emptyList())));
		// The single ApiClient instance. The FixedCollectionTypeFilter lambda further down also
		// resolves it, so both share this one client.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ApiClient.class), null, new ServiceDefinitionFactory(10), singleton, CollectionsKt.emptyList())));
		// Uses dedicated definition classes from app.di rather than a numbered selector. Changing
		// these two entries means editing those classes, not a selector index.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.HttpClientOptions.class), null, new app.di.HttpClientOptionsDefinition(), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.cards.MediaContextResolver.class), null, new app.di.MediaContextResolverDefinition(), singleton, CollectionsKt.emptyList())));
		// Selector 11 here belongs to app.di.ModuleDefinitions. The same number on the local
		// DefinitionFactory builds ServerSelectionViewModel, and on the local ModuleDefinitions it
		// builds ProgressSyncState.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NetworkFetcher.Factory.class), null, new ModuleDefinitions(11), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageLoader.class), null, new ModuleDefinitions(23), singleton, CollectionsKt.emptyList())));
		// The only view-model type in this module registered as a singleton. All the other
		// ViewModel entries are factories, so every holder of BackdropViewModel shares one
		// instance and its state.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BackdropViewModel.class), null, new ModuleDefinitions(29), singleton, CollectionsKt.emptyList())));
		// The local DefinitionFactory numbers do not follow their position in the file. Selector 0
		// is used here, 3 is used much further down for HeroLoader, and 19 appears after 28.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CoverLoader.class), null, new DefinitionFactory(0), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceTypeC.class), null, new DefinitionFactory(1), singleton, CollectionsKt.emptyList())));
		// This is app.remote.CollectionTypeFilter, the imported one. The
		// app.media.sync.CollectionTypeFilter entry further down is a different class and
		// therefore a different registration key, so the two do not collide.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CollectionTypeFilter.class), null, new DefinitionFactory(2), singleton, CollectionsKt.emptyList())));
		// Built by a no-argument lambda that ignores the scope and parameters. As a singleton,
		// whatever the one ItemTimestamps instance records is shared across the whole app.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.items.ItemTimestamps.class), null, (kotlin.jvm.functions.Function2) (scope, params) -> new app.items.ItemTimestamps(), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ViewSource.class), null, new DefinitionFactory(4), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media.sync.SegmentSyncSource.class), null, new DefinitionFactory(5), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MessageHolder.class), null, new DefinitionFactory(6), singleton, CollectionsKt.emptyList())));
		// Navigator is a singleton, so every screen that resolves it gets the same navigation
		// object.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(Navigator.class), null, new DefinitionFactory(7), singleton, CollectionsKt.emptyList())));
		// Factory entries build a new instance on every get. Two screens that each resolve
		// ServerSelectionViewModel therefore never share state through this entry.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServerSelectionViewModel.class), null, new DefinitionFactory(11), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CarouselViewModel.class), null, new DefinitionFactory(15), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(DetailsViewModel.class), null, new DefinitionFactory(17), factory, CollectionsKt.emptyList())));
		// Selector 18 of the local DefinitionFactory. Its neighbours 15 and 17 build
		// CarouselViewModel and DetailsViewModel, also as factories.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchViewModel.class), null, new DefinitionFactory(18), factory, CollectionsKt.emptyList())));
		// The toolbar's state, which the toolbar of the tab screens (app.module.UserScreens: search) resolves for its activity.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.viewmodel.ToolbarViewModel.class), null, (kotlin.jvm.functions.Function2) (scope, params) -> new app.viewmodel.ToolbarViewModel(), factory, CollectionsKt.emptyList())));
		// HeroMediaLoader is shared, while HomeRowBuilder just below is rebuilt on each lookup.
		// Anything cached by the loader outlives any single builder.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HeroMediaLoader.class), null, new DefinitionFactory(20), singleton, CollectionsKt.emptyList())));
		// The lambda resolves MediaDao and app.media.sync.OmdbFetcher from the requesting scope,
		// with no qualifier and no parameters. Because this is a singleton, that resolution
		// happens only on the first lookup. If either type cannot be resolved at that point, Koin
		// throws from this get and no HomeHeroRepository is cached.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.home.HomeHeroRepository.class), null, (kotlin.jvm.functions.Function2) (scope, params) -> new app.home.HomeHeroRepository((MediaDao) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null), (app.media.sync.OmdbFetcher) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(app.media.sync.OmdbFetcher.class), null, null)), singleton, CollectionsKt.emptyList())));
		// A factory, so each consumer gets its own builder.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeRowBuilder.class), null, new DefinitionFactory(22), factory, CollectionsKt.emptyList())));
		// The view models of the media-source, SMB, file and scan screens use consecutive local
		// DefinitionFactory selectors, 23 through 28, with 25 going to BrowseViewModel further
		// down.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.task.MediaSourceViewModel.class), null, new DefinitionFactory(23), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AddSmbViewModel.class), null, new DefinitionFactory(24), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FilesViewModel.class), null, new DefinitionFactory(26), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FileBrowserViewModel.class), null, new DefinitionFactory(27), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScanScopeViewModel.class), null, new DefinitionFactory(28), factory, CollectionsKt.emptyList())));
		// Selector 19 is a factory entry like the other view models. Any state that must survive a
		// new SettingsViewModel has to live in a singleton it depends on.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(settings.ui2.SettingsViewModel.class), null, new DefinitionFactory(19), factory, CollectionsKt.emptyList())));
		// Registered as a factory, so every lookup yields a separate TmdbImageCache object.
		// Whatever it keeps in memory is not shared between the objects that resolved it.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TmdbImageCache.class), null, new DefinitionFactory(29), factory, CollectionsKt.emptyList())));
		// Local ModuleDefinitions selectors 0 to 2 build ResumeSync, EmbyUserDataSync and
		// HomeViewModel, each anew on every lookup.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ResumeSync.class), null, new app.di4.ModuleDefinitions(0), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmbyUserDataSync.class), null, new app.di4.ModuleDefinitions(1), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeViewModel.class), null, new app.di4.ModuleDefinitions(2), factory, CollectionsKt.emptyList())));
		// BackgroundService is a singleton, so there is one instance for the app, created on its
		// first lookup.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BackgroundService.class), null, new app.di4.ModuleDefinitions(4), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.di.factories.GridItemLauncher.class), null, new app.di4.ModuleDefinitions(7), singleton, CollectionsKt.emptyList())));
		// MediaItemActions and the ItemActionHandler entry below both use selector 9 of the local
		// ModuleDefinitions. They run the same creation code, but as two separate singleton
		// entries each caches its own result, so two instances can exist.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaItemActions.class), null, new app.di4.ModuleDefinitions(9), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media5.ItemActionHandler.class), null, new app.di4.ModuleDefinitions(9), singleton, CollectionsKt.emptyList())));
		// HistoryMerger's sources (app/di DefinitionFactory kind 2: a list of the MediaRequestFactory) are read by no built code; MediaRequestFactory stands on app.media.LookupCoroutine, a merged class on ~70 missing types, so the list is empty here.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media6.HistoryMerger.class), null, (kotlin.jvm.functions.Function2) (scope, params) -> new app.media6.HistoryMerger((app.media.sync.RemoteApi) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(app.media.sync.RemoteApi.class), null, null), (PlaybackHistoryDao) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null), CollectionsKt.emptyList(), (MediaSourceStore) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null), kotlinx.coroutines.Dispatchers.getIO()), singleton, CollectionsKt.emptyList())));
		// Registered under the interface app.media.sync.CollectionTypeFilter while building
		// FixedCollectionTypeFilter. With an empty secondary-type list, only a lookup of the
		// interface finds it, and a lookup of FixedCollectionTypeFilter itself does not.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media.sync.CollectionTypeFilter.class), null, (kotlin.jvm.functions.Function2) (scope, params) -> new app.media.sync.FixedCollectionTypeFilter((org.jellyfin.sdk.api.client.ApiClient) ((org.koin.core.scope.Scope) scope).get(Reflection.getOrCreateKotlinClass(org.jellyfin.sdk.api.client.ApiClient.class), null, null)), singleton, CollectionsKt.emptyList())));
		// Local ModuleDefinitions selectors 10 and 11 build ServiceHolder and ProgressSyncState.
		// Both are single shared instances.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ServiceHolder.class), null, new app.di4.ModuleDefinitions(10), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ProgressSyncState.class), null, new app.di4.ModuleDefinitions(11), singleton, CollectionsKt.emptyList())));
		// One AppDatabase instance for the app. The DAO entries that follow use the next local
		// selectors, 13 to 24, and are all singletons as well.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AppDatabase.class), null, new app.di4.ModuleDefinitions(12), singleton, CollectionsKt.emptyList())));
		// Also resolved by the HomeHeroRepository lambda above, so that repository and any other
		// consumer share this one MediaDao.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaDao.class), null, new app.di4.ModuleDefinitions(13), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HistoryDao.class), null, new app.di4.ModuleDefinitions(14), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaVersionPreferenceDao.class), null, new app.di4.ModuleDefinitions(16), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FavoritesDao.class), null, new app.di4.ModuleDefinitions(18), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaSourceDao.class), null, new app.di4.ModuleDefinitions(19), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SemanticCacheDao.class), null, new app.di4.ModuleDefinitions(20), singleton, CollectionsKt.emptyList())));
		// Resolved by the HistoryMerger lambda above, along with RemoteApi and MediaSourceStore,
		// which are indexed further down.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, new app.di4.ModuleDefinitions(21), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ContinueWatchingMapper.class), null, new app.di4.ModuleDefinitions(22), singleton, CollectionsKt.emptyList())));
		// The unqualified OkHttpClient. A plain get of OkHttpClient returns this one. The client
		// registered under "embyOkHttpClient" is reached only by naming that qualifier.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, new app.di4.ModuleDefinitions(23), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SegmentDao.class), null, new app.di4.ModuleDefinitions(24), singleton, CollectionsKt.emptyList())));
		// SegmentApi and SegmentStore, from selectors 25 and 29, sit beside SegmentDao and
		// MediaFetcher. All four are singletons from the local ModuleDefinitions.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SegmentApi.class), null, new app.di4.ModuleDefinitions(25), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaFetcher.class), null, new app.di4.ModuleDefinitions(26), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SegmentStore.class), null, new app.di4.ModuleDefinitions(29), singleton, CollectionsKt.emptyList())));
		// ServiceDefinitionFactory selectors 0 to 8 build the TMDB, OMDb and Simkl services, the
		// preference and image caches, folder and episode locks, and CloudScraper, all as shared
		// singletons.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TmdbService.class), null, new ServiceDefinitionFactory(0), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OmdbApi.class), null, new ServiceDefinitionFactory(1), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SimklService.class), null, new ServiceDefinitionFactory(2), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaPreferenceCache.class), null, new ServiceDefinitionFactory(3), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TmdbApi.class), null, new ServiceDefinitionFactory(4), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ImageCache.class), null, new ServiceDefinitionFactory(5), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(FolderLockRepository.class), null, new ServiceDefinitionFactory(6), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EpisodeLockDao.class), null, new ServiceDefinitionFactory(7), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CloudScraper.class), null, new ServiceDefinitionFactory(8), singleton, CollectionsKt.emptyList())));
		// RemoteApi from ServiceDefinitionFactory selector 11. The HistoryMerger lambda resolves
		// this type without a qualifier.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(app.media.sync.RemoteApi.class), null, new ServiceDefinitionFactory(11), singleton, CollectionsKt.emptyList())));
		// Both API keys are registered as String and are told apart only by qualifier. A lookup
		// must use the exact name, "TMDB_API_KEY" or "OMDB_API_KEY", and an unqualified String
		// lookup matches neither entry.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(String.class), QualifierKt.named("TMDB_API_KEY"), new ServiceDefinitionFactory(12), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(String.class), QualifierKt.named("OMDB_API_KEY"), new ServiceDefinitionFactory(13), singleton, CollectionsKt.emptyList())));
		// OmdbRatingsFetcher from ServiceDefinitionFactory selector 14, shared app-wide.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OmdbRatingsFetcher.class), null, new ServiceDefinitionFactory(14), singleton, CollectionsKt.emptyList())));
		// Selector 29 of ServiceDefinitionFactory. Like every selector class here, it builds a
		// different object from selector 29 of app.di.ModuleDefinitions or the local
		// ModuleDefinitions.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ScopeCoordinator.class), null, new ServiceDefinitionFactory(29), singleton, CollectionsKt.emptyList())));
		// ServiceDefinitions is a separate local selector class. Its selector 0 builds
		// MediaSourceStore and its selector 1 builds SearchComponents.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, new ServiceDefinitions(0), singleton, CollectionsKt.emptyList())));
		// Bare ModuleDefinitions, so this is app.di's selector 9. It is not the local selector 9
		// used for MediaItemActions and ItemActionHandler.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HomeAggregator.class), null, new ModuleDefinitions(9), singleton, CollectionsKt.emptyList())));
		// A second OkHttpClient kept apart from the unqualified one by the "embyOkHttpClient"
		// qualifier. It is built by app.di.ModuleDefinitions selector 12.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OkHttpClient.class), QualifierKt.named("embyOkHttpClient"), new ModuleDefinitions(12), singleton, CollectionsKt.emptyList())));
		// EmbyClient is a factory entry, so every lookup builds a new client. A singleton that
		// resolves it while being created keeps that one client for as long as the singleton
		// lives.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmbyClient.class), null, new ModuleDefinitions(13), factory, CollectionsKt.emptyList())));
		// EmbyRepository, EmbyDetailRepository, RecommendationRepository and SimilarMediaFinder
		// come from app.di.ModuleDefinitions selectors 14, 17, 18 and 20, each as a shared
		// instance.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmbyRepository.class), null, new ModuleDefinitions(14), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(EmbyDetailRepository.class), null, new ModuleDefinitions(17), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RecommendationRepository.class), null, new ModuleDefinitions(18), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SimilarMediaFinder.class), null, new ModuleDefinitions(20), singleton, CollectionsKt.emptyList())));
		// The category loaders are factories, so each consumer gets its own loader instance.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoriesLoader.class), null, new ModuleDefinitions(21), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryItemsLoader.class), null, new ModuleDefinitions(22), factory, CollectionsKt.emptyList())));
		// HeroLoader uses the local DefinitionFactory selector 3 as a factory. It is separate from
		// HeroMediaLoader, which is a singleton.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(HeroLoader.class), null, new DefinitionFactory(3), factory, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BrowseViewModel.class), null, new DefinitionFactory(25), factory, CollectionsKt.emptyList())));
		// AiCredentialStore, WebDavSource and CredentialStore come from local ModuleDefinitions
		// selectors 6, 17 and 28, each as one shared instance.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AiCredentialStore.class), null, new app.di4.ModuleDefinitions(6), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(WebDavSource.class), null, new app.di4.ModuleDefinitions(17), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CredentialStore.class), null, new app.di4.ModuleDefinitions(28), singleton, CollectionsKt.emptyList())));
		// A singleton, so every consumer that resolves SmbConnectionPool works with the same pool
		// object.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SmbConnectionPool.class), null, new ServiceDefinitionFactory(9), singleton, CollectionsKt.emptyList())));
		// A factory, so each lookup yields a new AuthenticatedDataSourceFactory.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(AuthenticatedDataSourceFactory.class), null, new ServiceDefinitionFactory(20), factory, CollectionsKt.emptyList())));
		// SearchComponents is rebuilt on each lookup through ServiceDefinitions selector 1.
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchComponents.class), null, new ServiceDefinitions(1), factory, CollectionsKt.emptyList())));
		// The subtitle entries from app.di.ModuleDefinitions selectors 19 and 25 to 27 are
		// singletons. Only SubtitleViewModel, selector 28, is rebuilt on each lookup.
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubtitleExtensions.class), null, new ModuleDefinitions(19), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(RemoteSourceHolder.class), null, new ModuleDefinitions(25), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubtitleFile.class), null, new ModuleDefinitions(26), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new SingleInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(OpenSubtitlesClient.class), null, new ModuleDefinitions(27), singleton, CollectionsKt.emptyList())));
		module.indexPrimaryType(new FactoryInstanceFactory(new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubtitleViewModel.class), null, new ModuleDefinitions(28), factory, CollectionsKt.emptyList())));
		// The final field is published only after every indexPrimaryType call above has run.
		appModule = module;
	}
}
