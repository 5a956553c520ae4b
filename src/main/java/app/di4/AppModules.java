package app.di4;

import annotation.runtime.MappingRegistry;
import app.analytics.AnalyticsTracker;
import app.artwork.ArtworkFetcher;
import app.artwork.ArtworkRepository;
import app.artwork.HomeAggregator;
import app.auth.ItemRepository;
import app.background.BackgroundScheduler;
import app.background.BackgroundSyncViewModel;
import app.background.ServerSelectionViewModel;
import app.background2.BackgroundService;
import app.browse.ItemCarouselViewModel;
import app.command.CommandDispatcher;
import app.config.AppConfig;
import app.configuration.ConfigRepository;
import app.content.ContentAccess;
import app.content.ContentResolverWrapper;
import app.content.ContentViewModel;
import app.datasource.AuthenticatedDataSourceFactory;
import app.datasource.ServiceHolder;
import app.device.DeviceStorage;
import app.di.ModuleDefinitions;
import app.di3.PlaybackSourceFactory;
import app.emby.library.EmbyCatalogService;
import app.emby.library.EmbyCategoriesFetcher;
import app.emby.library.EmbyCategoryItemsFetcher;
import app.emby.library.EmbyHeroFetcher;
import app.emby.library.EmbyLibraryProvider;
import app.emby.library.EmbyResumeSyncer;
import app.files.FileBrowserViewModel;
import app.files.FilesViewModel;
import app.files.MediaSourceViewModel;
import app.home.CoverImageLoader;
import app.home.fetch.DetailsViewModel;
import app.home2.HomeHeroLoader;
import app.home2.HomeRowBuilder;
import app.home2.HomeViewModel;
import app.intro.IntroDbApi;
import app.listeners.BackdropViewModel;
import app.media.loading.RecommendationSource;
import app.media.loading.SimilarMediaFinder;
import app.media.merge.RemoteMediaFetcher;
import app.media3.FetchEpisodesContinuation;
import app.media3.ImageCache;
import app.media3.MarkdownRenderer;
import app.media3.MediaMetadataCache;
import app.navigation.Navigator;
import app.player.ui2.SourceHolder;
import app.player.ui2.SubtitleFinder;
import app.player.ui2.SubtitleFormats;
import app.player.ui2.SubtitleViewModel;
import app.playback4.ResumeItemsProvider;
import app.profile.ProfileViewModel;
import app.providers.MediaService;
import app.remote.CollectionTypeFilter;
import app.remote.CredentialStore;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import app.remote.MessageHolder;
import app.remote.OmdbRatingsFetcher;
import app.remote.RemoteFileLister;
import app.remote.ScanController;
import app.remote.SettingsStore;
import app.remote.SourceObserver;
import app.scan.ImportEligibility;
import app.scan.MediaScopeScanner;
import app.scan.ScanCoordinator;
import app.scan.ScanGate;
import app.scraper.EpisodeLockCache;
import app.scraper.TmdbScraper;
import app.scraper.WebDavScanner;
import app.segment.SegmentPreferences;
import app.session.SessionRegistry;
import app.settings.AiCredentialStore;
import app.settings3.UploadViewModel;
import app.smb.OpenSubtitlesClient;
import app.smb2.ConnectionPool;
import app.tasks.AddSmbViewModel;
import app.tasks.BrowseViewModel;
import app.tasks.SourcesViewModel;
import app.trailer.TrailerPlayer;
import app.webdav.WebDavApi;
import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.dao.FavoritesDao;
import com.garretec.tv.data.database.dao.HistoryDao;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.MediaSourceDao;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.data.database.dao.SegmentDao;
import com.garretec.tv.data.database.dao.SemanticCacheDao;
import com.garretec.tv.data.scraper.ai.AiConfigStore;
import com.garretec.tv.data.scraper.ai.AiScraper;
import com.garretec.tv.data.scraper.ai.AiTitleExtractor;
import com.garretec.tv.data.scraper.ai.CustomAiProvider;
import com.garretec.tv.data.scraper.ai.HunyuanAIClient;
import com.garretec.tv.data.scraper.ai.SiliconFlowScraper;
import continuewatching.ContinueWatchingMapper;
import continuewatching.ContinueWatchingRepository;
import continuewatching.PlaybackGovernor;
import continuewatching.PlaybackHistoryDao;
import emby.EmbyApi;
import emby.EmbyDetailRepository;
import kotlin.collections.CollectionsKt;
import tmdb.model.OmdbApi;
import tmdb.model.TmdbApi;
import tmdb.model.TmdbClient;
import tmdb.model.TmdbSearchApi;
import websocket.ServiceScope;
import websocket.WebSocketClientFactory;

/**
 * Root Koin module for the app.
 */
public abstract class AppModules {

	/**
	 * This must stay declared above the static block. Static initializers run in textual order,
	 * and the PlaybackSourceFactory registration below reads this field; if it were declared
	 * later, it would still be null at that point. Other code must pass this same qualifier to
	 * resolve that entry.
	 */
	public static final fw.b_2 defaultDeviceInfoQualifier = new fw.b_2("defaultDeviceInfo");

	/**
	 * This is assigned exactly once, at the end of the static block, after every entry and the
	 * included module have been added.
	 */
	public static final cw.c_2 appModule;

	static {
		cw.c_2 module = new cw.c_2();
		// Modules included by this one.
		CollectionsKt.addAll(module.e, new cw.c_2[]{CoreModules.module()});
		// Every aw.d_2 entry below is paired with singleton and every aw.a_2 entry with factory.
		// Keep the two matched when adding or moving an entry. Singleton entries hand out one
		// shared instance, while factory entries build a new one on each lookup.
		xv.b_2 singleton = xv.b_2.Singleton;
		xv.b_2 factory = xv.b_2.Factory;

		// The number passed to each definitions class selects which object it creates.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(vm.z_2.class), mh.c_2.G("io"), new ModuleDefinitions(8), singleton)));
		// This entry has the same type as the one before it, and only the "io" and "main"
		// qualifiers keep the two apart. Every lookup has to name one of them. Making both
		// unqualified would put two definitions under one key.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(vm.z_2.class), mh.c_2.G("main"), new CoreDefinitions(9), singleton)));
		// This is the only PlaybackSourceFactory entry and it carries a qualifier, so a lookup
		// without defaultDeviceInfoQualifier finds nothing rather than falling back to it.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(PlaybackSourceFactory.class), defaultDeviceInfoQualifier, new CoreDefinitions(21), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(WebSocketClientFactory.class), null, new DataDefinitions(3), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SessionRegistry.class), null, new DataDefinitions(15), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ConfigRepository.class), null, new DataDefinitions(27), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ServiceScope.class), null, new ScraperDefinitions(10), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(CommandDispatcher.class), null, new ScraperDefinitions(22), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AppConfig.class), null, new ModuleDefinitions(11), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AnalyticsTracker.class), null, new ModuleDefinitions(23), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(TrailerPlayer.class), null, new ModuleDefinitions(24), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(BackdropViewModel.class), null, new ModuleDefinitions(29), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(CoverImageLoader.class), null, new CoreDefinitions(0), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ItemRepository.class), null, new CoreDefinitions(1), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(CollectionTypeFilter.class), null, new CoreDefinitions(2), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SourceObserver.class), null, new CoreDefinitions(4), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ScanController.class), null, new CoreDefinitions(5), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MessageHolder.class), null, new CoreDefinitions(6), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(Navigator.class), null, new CoreDefinitions(7), singleton)));
		// A definitions number means something only together with its class. CoreDefinitions(8)
		// here and ModuleDefinitions(8) for the "io" entry create different objects.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ContentAccess.class), null, new CoreDefinitions(8), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(DeviceStorage.class), null, new CoreDefinitions(10), singleton)));
		// This and the view models through UploadViewModel use factory. Two callers asking for the
		// same one get separate instances and share no state.
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ServerSelectionViewModel.class), null, new CoreDefinitions(11), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(BackgroundSyncViewModel.class), null, new CoreDefinitions(12), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(BackgroundScheduler.class), null, new CoreDefinitions(13), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ItemCarouselViewModel.class), null, new CoreDefinitions(15), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ContentViewModel.class), null, new CoreDefinitions(16), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(DetailsViewModel.class), null, new CoreDefinitions(17), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ProfileViewModel.class), null, new CoreDefinitions(18), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(UploadViewModel.class), null, new CoreDefinitions(19), factory)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(HomeHeroLoader.class), null, new CoreDefinitions(20), singleton)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(HomeRowBuilder.class), null, new CoreDefinitions(22), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(BrowseViewModel.class), null, new CoreDefinitions(23), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AddSmbViewModel.class), null, new CoreDefinitions(24), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(FilesViewModel.class), null, new CoreDefinitions(26), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(FileBrowserViewModel.class), null, new CoreDefinitions(27), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaSourceViewModel.class), null, new CoreDefinitions(28), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ArtworkRepository.class), null, new CoreDefinitions(29), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyResumeSyncer.class), null, new DataDefinitions(0), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ContinueWatchingRepository.class), null, new DataDefinitions(1), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(HomeViewModel.class), null, new DataDefinitions(2), factory)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(BackgroundService.class), null, new DataDefinitions(4), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MarkdownRenderer.class), null, new DataDefinitions(5), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaService.class), null, new DataDefinitions(7), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaMetadataCache.class), null, new DataDefinitions(8), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(FetchEpisodesContinuation.class), null, new DataDefinitions(9), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ServiceHolder.class), null, new DataDefinitions(10), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(PlaybackGovernor.class), null, new DataDefinitions(11), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AppDatabase.class), null, new DataDefinitions(12), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaDao.class), null, new DataDefinitions(13), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(HistoryDao.class), null, new DataDefinitions(14), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaVersionPreferenceDao.class), null, new DataDefinitions(16), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(FavoritesDao.class), null, new DataDefinitions(18), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaSourceDao.class), null, new DataDefinitions(19), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SemanticCacheDao.class), null, new DataDefinitions(20), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(PlaybackHistoryDao.class), null, new DataDefinitions(21), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ContinueWatchingMapper.class), null, new DataDefinitions(22), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(vn.e0_2.class), null, new DataDefinitions(23), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SegmentDao.class), null, new DataDefinitions(24), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(IntroDbApi.class), null, new DataDefinitions(25), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(RemoteFileLister.class), null, new DataDefinitions(26), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SegmentPreferences.class), null, new DataDefinitions(29), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(TmdbApi.class), null, new ScraperDefinitions(0), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(OmdbApi.class), null, new ScraperDefinitions(1), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(TmdbSearchApi.class), null, new ScraperDefinitions(2), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SettingsStore.class), null, new ScraperDefinitions(3), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(TmdbClient.class), null, new ScraperDefinitions(4), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ImageCache.class), null, new ScraperDefinitions(5), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EpisodeLockCache.class), null, new ScraperDefinitions(6), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EpisodeLockDao.class), null, new ScraperDefinitions(7), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(TmdbScraper.class), null, new ScraperDefinitions(8), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaRepository.class), null, new ScraperDefinitions(11), singleton)));
		// Both String entries are reachable only through their qualifiers, because String alone
		// names neither. The names "TMDB_API_KEY" and "OMDB_API_KEY" must match the injection
		// sites exactly.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(String.class), mh.c_2.G("TMDB_API_KEY"), new ScraperDefinitions(12), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(String.class), mh.c_2.G("OMDB_API_KEY"), new ScraperDefinitions(13), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(OmdbRatingsFetcher.class), null, new ScraperDefinitions(14), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SiliconFlowScraper.class), null, new ScraperDefinitions(15), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AiTitleExtractor.class), null, new ScraperDefinitions(16), singleton)));
		// There are three AiScraper entries: this one qualified "zhipu", one qualified "hunyuan",
		// and one unqualified further down. A plain AiScraper lookup reaches only the unqualified
		// one, so the other two must be asked for by name.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AiScraper.class), mh.c_2.G("zhipu"), new ScraperDefinitions(17), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(HunyuanAIClient.class), null, new ScraperDefinitions(18), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AiScraper.class), mh.c_2.G("hunyuan"), new ScraperDefinitions(19), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AiConfigStore.class), null, new ScraperDefinitions(21), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(CustomAiProvider.class), null, new ScraperDefinitions(23), singleton)));
		// This is the unqualified AiScraper. Adding a qualifier here would leave no AiScraper that
		// resolves without one.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AiScraper.class), null, new ScraperDefinitions(24), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(WebDavScanner.class), null, new ScraperDefinitions(25), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ImportEligibility.class), null, new ScraperDefinitions(26), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ScanGate.class), null, new ScraperDefinitions(27), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ScanCoordinator.class), null, new ScraperDefinitions(28), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaScopeScanner.class), null, new ScraperDefinitions(29), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(MediaSourceRepository.class), null, new SourceDefinitions(0), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(HomeAggregator.class), null, new ModuleDefinitions(9), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ArtworkFetcher.class), null, new ModuleDefinitions(10), singleton)));
		// This is the second entry of this type; the unqualified one is registered earlier. Only
		// lookups that pass "embyOkHttpClient" get this instance.
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(vn.e0_2.class), mh.c_2.G("embyOkHttpClient"), new ModuleDefinitions(12), singleton)));
		// EmbyApi uses factory, unlike the singleton entries around it, so every lookup builds a
		// new EmbyApi.
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyApi.class), null, new ModuleDefinitions(13), factory)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyCatalogService.class), null, new ModuleDefinitions(14), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(RemoteMediaFetcher.class), null, new ModuleDefinitions(15), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ResumeItemsProvider.class), null, new ModuleDefinitions(16), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyDetailRepository.class), null, new ModuleDefinitions(17), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(RecommendationSource.class), null, new ModuleDefinitions(18), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SimilarMediaFinder.class), null, new ModuleDefinitions(20), singleton)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyCategoriesFetcher.class), null, new ModuleDefinitions(21), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyCategoryItemsFetcher.class), null, new ModuleDefinitions(22), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyHeroFetcher.class), null, new CoreDefinitions(3), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(EmbyLibraryProvider.class), null, new CoreDefinitions(14), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SourcesViewModel.class), null, new CoreDefinitions(25), factory)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AiCredentialStore.class), null, new DataDefinitions(6), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(WebDavApi.class), null, new DataDefinitions(17), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(CredentialStore.class), null, new DataDefinitions(28), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ConnectionPool.class), null, new ScraperDefinitions(9), singleton)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(AuthenticatedDataSourceFactory.class), null, new ScraperDefinitions(20), factory)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(ContentResolverWrapper.class), null, new SourceDefinitions(1), factory)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SubtitleFormats.class), null, new ModuleDefinitions(19), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SourceHolder.class), null, new ModuleDefinitions(25), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SubtitleFinder.class), null, new ModuleDefinitions(26), singleton)));
		module.a(new aw.d_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(OpenSubtitlesClient.class), null, new ModuleDefinitions(27), singleton)));
		module.a(new aw.a_2(new xv.a_2(i8.a_2.A(), uj.e0_2.a(SubtitleViewModel.class), null, new ModuleDefinitions(28), factory)));
		// The module is published last. If any registration above throws, class initialization
		// fails with ExceptionInInitializerError and this assignment never runs.
		appModule = module;
	}
}
