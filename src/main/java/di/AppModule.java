/*
 * Builds the application's dependency module once, while the class initializes, and publishes it
 * through the static appModule field. A fresh dw.c_2 first takes in the module returned by
 * CoreModule.getModule(). It then receives one registration per binding, each made of a class key,
 * an optional named qualifier, a definitions object built from an integer, and a kind that is
 * either Singleton or Factory. The view model types are registered as factories; the repositories,
 * DAOs, managers, scrapers and clients are singletons. The module is assigned to appModule only
 * after the last registration has run.
 */
package di;

import account.AccountManager;
import account.AccountRepository;
import account.SessionManager;
import account.TokenStore;

import auth.AuthManager;

import app.task.BrowseViewModel;
import browse.CategoryViewModel;
import browse.FilterViewModel;

import cache.CacheManager;
import cache.CacheViewModel;
import cache.DiskCache;
import app.media5.ImageCache;

import cast.CastManager;

import catalog.CatalogRepository;

import collection.CollectionViewModel;

import com.garretec.tv.data.database.AppDatabase;
import com.garretec.tv.data.database.dao.EpisodeLockDao;
import com.garretec.tv.data.database.dao.FavoritesDao;
import com.garretec.tv.data.database.dao.HistoryDao;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.MediaSourceDao;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.data.database.dao.SegmentDao;
import com.garretec.tv.data.database.dao.SemanticCacheDao;
import com.garretec.tv.data.scraper.ai.AiClient;
import com.garretec.tv.data.scraper.ai.AiClientSelector;
import com.garretec.tv.data.scraper.ai.AiMatchService;
import com.garretec.tv.data.scraper.ai.AiPromptBuilder;
import com.garretec.tv.data.scraper.ai.AiResponseParser;
import com.garretec.tv.data.scraper.ai.AiScraper;

import config.AboutViewModel;
import config.AppearanceViewModel;
import config.ConfigRepository;
import config.NetworkSettingsViewModel;
import config.PlaybackSettingsViewModel;
import config.SettingsViewModel;

import detail.DetailRepository;
import detail.DetailViewModel;
import detail.SeasonViewModel;

import device.DeviceManager;

import download.DownloadManager;
import download.DownloadViewModel;

import episode.EpisodeViewModel;

import favorites.FavoritesManager;

import history.WatchHistoryManager;

import home.HomeRepository;
import home.HomeViewModel;
import home.RecommendationViewModel;

import image.ImageLoaderProvider;

import library.LibraryEditViewModel;
import library.LibraryScanViewModel;
import library.LibraryViewModel;

import log.LogManager;

import metadata.EpisodeLockManager;
import metadata.MetadataRepository;
import metadata.MetadataScraper;

import network.NetworkMonitor;

import parser.FileNameParser;

import person.PersonViewModel;

import playback.PlaybackManager;
import playback.PlaybackProgressTracker;
import playback.PlaybackSessionStore;
import playback.PlayerFactory;

import player.PlayerViewModel;

import proxy.StreamProxy;

import remote.RemoteControlServer;

import repository.FavoritesRepository;
import repository.HistoryRepository;
import repository.LibraryRepository;
import repository.MediaRepository;
import repository.MediaVersionRepository;
import repository.ProgressRepository;
import repository.ScrapeRepository;
import repository.SegmentRepository;
import repository.SemanticCacheRepository;
import repository.SourceRepository;

import scraper.OmdbScraper;
import scraper.ScrapeQueue;
import scraper.ScraperManager;
import scraper.TmdbScraper;

import search.SearchRepository;

import segment.SegmentDetector;

import server.ServerRepository;
import server.ServerViewModel;

import settings.BackupManager;
import settings.PreferencesStore;
import settings.SettingsRepository;
import settings.SettingsScreenViewModel;

import source.SourceEditViewModel;
import source.SourceListViewModel;
import source.SourceViewModel;

import startup.NetworkDefinitions;

import storage.StorageManager;

import stream.StreamCache;
import stream.StreamResolver;

import subtitle.SubtitleDownloader;
import subtitle.SubtitleRepository;
import app.player2.SubtitleViewModel;

import sync.SyncManager;

import theme.ThemeManager;

import update.UpdateManager;

/**
 * The class is abstract and has only static members, so it cannot itself be instantiated. It
 * exists to hold the qualifier and the module built in the static block.
 */
public abstract class AppModule {
    public static final gw.b_2 defaultDeviceInfoQualifier = new gw.b_2("defaultDeviceInfo");
    /**
     * This is a blank final, so Java requires the static block to assign it exactly once. That
     * single assignment is the block's last statement.
     */
    public static final dw.c_2 appModule;

    // Singletons are registered through bw.d_2, factories through bw.a_2.
    static {
        // Every binding below goes into this one object through module.a, in source order.
        dw.c_2 module = new dw.c_2();
        // Calling CoreModule.getModule() here forces CoreModule's class initialization to run
        // first, if it has not already, before this module records it.
        dw.c_2[] includedModules = {CoreModule.getModule()};
        // Kotlin's CollectionsKt.addAll copies each array element into the collection module.e, so
        // the included module is attached before any local binding is added.
        kotlin.collections.CollectionsKt.addAll(module.e, includedModules);
        gw.b_2 ioQualifier = i8.a_2.E("io");
        // This one kind value is reused on every singleton line below.
        yv.b_2 singleton = yv.b_2.Singleton;
        // Every registration has the same shape. The first argument is dc.e_2.B(), the second is
        // the class key from vj.e0_2.a, the third is the qualifier or null, the fourth is a
        // definitions object chosen by an integer, and the fifth is the kind. Each bw.d_2 line
        // passes singleton and each bw.a_2 line passes factory, so when the kind of a binding
        // changes, its wrapper and its kind argument must change together.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(wm.z_2.class), ioQualifier, new NetworkDefinitions(22), singleton)));
        gw.b_2 mainQualifier = i8.a_2.E("main");
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(wm.z_2.class), mainQualifier, new CoreDefinitions(25), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(kv.b_2.class), defaultDeviceInfoQualifier, new ViewModelDefinitions(7), singleton)));
        // A null qualifier makes this the unnamed binding for fv.h_2.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(fv.h_2.class), null, new ViewModelDefinitions(19), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(bv.b_2.class), null, new DataDefinitions(1), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(av.a_2.class), null, new DataDefinitions(14), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(fv.g_2.class), null, new DataDefinitions(26), singleton)));
        // The definitions class does not follow the bound type's area; ImageLoaderProvider, for
        // example, comes from ScraperDefinitions. Each binding can only be found by its class and
        // integer pair. In this block, CoreDefinitions, ViewModelDefinitions and DataDefinitions
        // each take every integer from 0 to 29 once. ScraperDefinitions takes 0 to 16 once each,
        // and NetworkDefinitions takes 22 to 29 once each.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ImageLoaderProvider.class), null, new ScraperDefinitions(8), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(b8.k.class), null, new NetworkDefinitions(26), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(o7.m_2.class), null, new CoreDefinitions(8), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(NetworkMonitor.class), null, new CoreDefinitions(9), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SearchRepository.class), null, new CoreDefinitions(15), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(UpdateManager.class), null, new CoreDefinitions(16), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(StorageManager.class), null, new CoreDefinitions(17), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(MediaRepository.class), null, new CoreDefinitions(19), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(HistoryRepository.class), null, new CoreDefinitions(20), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(FavoritesRepository.class), null, new CoreDefinitions(21), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(LibraryRepository.class), null, new CoreDefinitions(22), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(WatchHistoryManager.class), null, new CoreDefinitions(23), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(HomeRepository.class), null, new CoreDefinitions(24), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(FavoritesManager.class), null, new CoreDefinitions(26), singleton)));
        // This kind goes with the bw.a_2 wrapper on every factory line that follows.
        yv.b_2 factory = yv.b_2.Factory;
        // From here the registrations alternate between factory and singleton blocks. The order of
        // lines does not set the kind; each line states its own.
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(BrowseViewModel.class), null, new CoreDefinitions(27), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(CategoryViewModel.class), null, new CoreDefinitions(28), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(FilterViewModel.class), null, new ViewModelDefinitions(0), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PlayerViewModel.class), null, new ViewModelDefinitions(1), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(HomeViewModel.class), null, new ViewModelDefinitions(2), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(CollectionViewModel.class), null, new ViewModelDefinitions(3), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PersonViewModel.class), null, new ViewModelDefinitions(4), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(EpisodeViewModel.class), null, new ViewModelDefinitions(5), factory)));
        // DetailRepository sits among the view model factories but is registered as a singleton,
        // with bw.d_2 and singleton.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(DetailRepository.class), null, new ViewModelDefinitions(6), singleton)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(DetailViewModel.class), null, new ViewModelDefinitions(8), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SourceListViewModel.class), null, new ViewModelDefinitions(9), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SourceEditViewModel.class), null, new ViewModelDefinitions(11), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(LibraryViewModel.class), null, new ViewModelDefinitions(12), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(LibraryScanViewModel.class), null, new ViewModelDefinitions(13), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(LibraryEditViewModel.class), null, new ViewModelDefinitions(14), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SubtitleViewModel.class), null, new ViewModelDefinitions(15), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SettingsViewModel.class), null, new ViewModelDefinitions(16), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(CacheViewModel.class), null, new ViewModelDefinitions(17), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SeasonViewModel.class), null, new ViewModelDefinitions(18), factory)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(DeviceManager.class), null, new ViewModelDefinitions(20), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PlaybackManager.class), null, new ViewModelDefinitions(22), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(LogManager.class), null, new ViewModelDefinitions(23), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PlaybackProgressTracker.class), null, new ViewModelDefinitions(24), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PlaybackSessionStore.class), null, new ViewModelDefinitions(25), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(DownloadManager.class), null, new ViewModelDefinitions(26), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(CacheManager.class), null, new ViewModelDefinitions(27), singleton)));
        // The database and the DAO bindings that follow are all singletons, each from its own
        // definitions object; DataDefinitions supplies HistoryDao onward.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AppDatabase.class), null, new ViewModelDefinitions(28), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(MediaDao.class), null, new ViewModelDefinitions(29), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(HistoryDao.class), null, new DataDefinitions(0), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(MediaVersionPreferenceDao.class), null, new DataDefinitions(3), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(FavoritesDao.class), null, new DataDefinitions(4), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(MediaSourceDao.class), null, new DataDefinitions(5), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SemanticCacheDao.class), null, new DataDefinitions(6), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ImageCache.class), null, new DataDefinitions(7), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(DiskCache.class), null, new DataDefinitions(8), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(wn.e0_2.class), null, new DataDefinitions(9), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SegmentDao.class), null, new DataDefinitions(10), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AuthManager.class), null, new DataDefinitions(11), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SegmentRepository.class), null, new DataDefinitions(12), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SegmentDetector.class), null, new DataDefinitions(15), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AccountRepository.class), null, new DataDefinitions(16), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AccountManager.class), null, new DataDefinitions(17), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SessionManager.class), null, new DataDefinitions(18), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SourceRepository.class), null, new DataDefinitions(19), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(TokenStore.class), null, new DataDefinitions(20), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PlayerFactory.class), null, new DataDefinitions(21), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(CastManager.class), null, new DataDefinitions(22), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(MetadataRepository.class), null, new DataDefinitions(23), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(EpisodeLockDao.class), null, new DataDefinitions(25), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(EpisodeLockManager.class), null, new DataDefinitions(27), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(MediaVersionRepository.class), null, new DataDefinitions(28), singleton)));
        // TMDB_API_KEY and OMDB_API_KEY are both bound to String. The name string is therefore the
        // only difference between the two keys.
        gw.b_2 tmdbApiKeyQualifier = i8.a_2.E("TMDB_API_KEY");
        // DataDefinitions(29) is the highest integer DataDefinitions receives in this block.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(String.class), tmdbApiKeyQualifier, new DataDefinitions(29), singleton)));
        gw.b_2 omdbApiKeyQualifier = i8.a_2.E("OMDB_API_KEY");
        // The OMDB key comes from ScraperDefinitions(0) while the TMDB key comes from
        // DataDefinitions(29), so the two keys are built by different definitions classes.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(String.class), omdbApiKeyQualifier, new ScraperDefinitions(0), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SemanticCacheRepository.class), null, new ScraperDefinitions(1), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiScraper.class), null, new ScraperDefinitions(2), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiPromptBuilder.class), null, new ScraperDefinitions(3), singleton)));
        gw.b_2 zhipuQualifier = i8.a_2.E("zhipu");
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiClient.class), zhipuQualifier, new ScraperDefinitions(4), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiResponseParser.class), null, new ScraperDefinitions(6), singleton)));
        gw.b_2 hunyuanQualifier = i8.a_2.E("hunyuan");
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiClient.class), hunyuanQualifier, new ScraperDefinitions(7), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiClientSelector.class), null, new ScraperDefinitions(9), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiMatchService.class), null, new ScraperDefinitions(10), singleton)));
        // The null qualifier makes this the unnamed AiClient binding, separate from the "zhipu"
        // and "hunyuan" keys.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AiClient.class), null, new ScraperDefinitions(11), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(MetadataScraper.class), null, new ScraperDefinitions(12), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ScraperManager.class), null, new ScraperDefinitions(13), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(TmdbScraper.class), null, new ScraperDefinitions(14), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(OmdbScraper.class), null, new ScraperDefinitions(15), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ScrapeQueue.class), null, new NetworkDefinitions(23), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ScrapeRepository.class), null, new NetworkDefinitions(24), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SubtitleRepository.class), null, new NetworkDefinitions(25), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SubtitleDownloader.class), null, new NetworkDefinitions(27), singleton)));
        // The qualifier name is passed to i8.a_2.E as written, with mixed case.
        gw.b_2 embyClientQualifier = i8.a_2.E("embyOkHttpClient");
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(wn.e0_2.class), embyClientQualifier, new NetworkDefinitions(28), singleton)));
        // ServerViewModel is a factory built from NetworkDefinitions(29), the only factory that
        // comes from NetworkDefinitions.
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ServerViewModel.class), null, new NetworkDefinitions(29), factory)));
        // CoreDefinitions 0 to 7 are used here and just below. Higher CoreDefinitions values
        // appear both earlier and later in the block.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ConfigRepository.class), null, new CoreDefinitions(0), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(RemoteControlServer.class), null, new CoreDefinitions(1), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(StreamProxy.class), null, new CoreDefinitions(2), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ServerRepository.class), null, new CoreDefinitions(4), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(StreamResolver.class), null, new CoreDefinitions(5), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(StreamCache.class), null, new CoreDefinitions(6), singleton)));
        // AppearanceViewModel, PlaybackSettingsViewModel and NetworkSettingsViewModel come from
        // CoreDefinitions 7, 18 and 29. AboutViewModel and SourceViewModel come from
        // ViewModelDefinitions 10 and 21.
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AppearanceViewModel.class), null, new CoreDefinitions(7), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PlaybackSettingsViewModel.class), null, new CoreDefinitions(18), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(NetworkSettingsViewModel.class), null, new CoreDefinitions(29), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(AboutViewModel.class), null, new ViewModelDefinitions(10), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SourceViewModel.class), null, new ViewModelDefinitions(21), factory)));
        // These singletons fill the DataDefinitions integers left unused above: 2, 13 and 24.
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ThemeManager.class), null, new DataDefinitions(2), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(FileNameParser.class), null, new DataDefinitions(13), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(ProgressRepository.class), null, new DataDefinitions(24), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(CatalogRepository.class), null, new ScraperDefinitions(5), singleton)));
        // ScraperDefinitions(16), for DownloadViewModel, is the highest value that class receives
        // here. It is a factory, unlike every other ScraperDefinitions binding.
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(DownloadViewModel.class), null, new ScraperDefinitions(16), factory)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(RecommendationViewModel.class), null, new CoreDefinitions(3), factory)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SettingsRepository.class), null, new CoreDefinitions(10), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(PreferencesStore.class), null, new CoreDefinitions(11), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(BackupManager.class), null, new CoreDefinitions(12), singleton)));
        module.a(new bw.d_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SyncManager.class), null, new CoreDefinitions(13), singleton)));
        module.a(new bw.a_2(new yv.a_2(dc.e_2.B(), vj.e0_2.a(SettingsScreenViewModel.class), null, new CoreDefinitions(14), factory)));
        // The module is published only after every registration above has run, so any code that
        // reads appModule after class initialization sees the full set of bindings.
        appModule = module;
    }
}
