/*
 * Supplies services to the local details screen. Each instance holds a fixed index, and every get
 * call picks the dependency scope for its activity and returns the service registered there for
 * the class that index selects. Indices 0 through 18 map to nineteen distinct classes, and any
 * other index falls through to MediaRepository. Nothing is cached here, so every call performs a
 * fresh scope lookup. Whether the same object comes back each time depends on how the scope
 * registered that class.
 */
package app.episodes;

import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import api.AccountSyncer;
import api.SessionRecoveryManager;
import app.home.CoverImageLoader;
import app.playback.PlaybackLauncher;
import app.playback.ValueHolder;
import app.playback4.ResumeItemsProvider;
import app.progress2.ItemQueryService;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import app.remote.OmdbRatingsFetcher;
import app.scraper.TmdbScraper;
import app.settings.AutoNextViewModel;
import continuewatching.PlaybackHistoryDao;
import di.GlobalContainer;
import emby.EmbyDetailRepository;
import functions.Supplier;
import runtime.ClassRefs;
import scoping.ScopeProvider;

/**
 * Acts as a Supplier so a caller can hold one dependency per index and resolve it only when get is
 * called. The index must match the class the caller expects, because get returns an untyped
 * Object.
 */
public final class ActivityServiceProvider implements Supplier {
    /**
     * Selects which service get resolves: 0 through 18 each name one class, and every other value,
     * negative ones included, resolves MediaRepository.
     */
    public final int id;
    /**
     * Activity whose scope is consulted on each get; it is checked at call time, so the scope it
     * reports at that moment is the one used.
     */
    public final LocalDetailsActivity activity;

    /**
     * Stores the pair unchanged with no range check on id, since ids outside the explicit cases
     * are absorbed by the default branch.
     */
    public ActivityServiceProvider(LocalDetailsActivity localDetailsActivity, int id) {
        this.id = id;
        this.activity = localDetailsActivity;
    }

    // Resolves from the activity's own scope when it has one, else from the root scope
    @Override
    public final Object get() {
        // Every branch repeats the same scope selection and differs only in the class key. To add
        // a service, add a case with a new index, and keep existing indices stable for callers
        // that already hold them.
        switch (this.id) {
            // Index 0 yields the Emby detail repository; the remaining indices follow in the order
            // of the cases below.
            case 0: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                // The cast through Object keeps the instanceof test independent of the activity's
                // declared type. When the test fails, the root scope from the global container's
                // scope registry is used. The two trailing nulls are passed straight to the
                // scope's get.
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(EmbyDetailRepository.class), null, null);
            }
            case 1: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(OmdbRatingsFetcher.class), null, null);
            }
            case 2: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(PlaybackLauncher.class), null, null);
            }
            case 3: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(ResumeItemsProvider.class), null, null);
            }
            case 4: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(MediaVersionPreferenceDao.class), null, null);
            }
            case 5: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(MediaSourceRepository.class), null, null);
            }
            case 6: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(PlaybackHistoryDao.class), null, null);
            }
            case 7: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(ValueHolder.class), null, null);
            }
            case 8: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(ItemQueryService.class), null, null);
            }
            case 9: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(MediaInfoFormatter.class), null, null);
            }
            case 10: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(CoverImageLoader.class), null, null);
            }
            case 11: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(AutoNextViewModel.class), null, null);
            }
            case 12: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(SessionRecoveryManager.class), null, null);
            }
            case 13: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(AccountSyncer.class), null, null);
            }
            case 14: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(ImageWarmer.class), null, null);
            }
            case 15: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(BadgeRenderer.class), null, null);
            }
            case 16: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(MediaDao.class), null, null);
            }
            case 17: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(TmdbScraper.class), null, null);
            }
            // Index 18 is the highest explicit one, so a new service would take 19, which
            // currently lands in the default branch.
            case 18: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(EpisodeRepository.class), null, null);
            }
            // Fallback for every index outside 0 to 18, so an unexpected id yields a
            // MediaRepository rather than an error.
            default: {
                LocalDetailsActivity localDetailsActivity = this.activity;
                return ((Object) localDetailsActivity instanceof ScopeProvider ? ((ScopeProvider) (Object) localDetailsActivity).getScope() : GlobalContainer.get().scopeRegistry.rootScope)
                        .get(ClassRefs.INSTANCE.kotlinClass(MediaRepository.class), null, null);
            }
        }
    }
}
