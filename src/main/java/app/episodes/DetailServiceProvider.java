package app.episodes;

import android.support.v4.media.session.h_2;
import app.auth.AuthBootstrap;
import app.auth.SessionManager;
import app.cards.CoverLoader;
import app.melnenia.PlaybackHistoryDao;
import app.di.ScopeOwner;
import app.emby.EmbyDetailRepo;
import kotlin.jvm.functions.Function0;
import app.media.sync.MediaSourceStore;
import app.media.sync.OmdbFetcher;
import app.media.sync.RemoteApi;
import app.media6.HistoryMerger;
import app.media8.MediaFetcher;
import app.playback.PlaybackLauncher;
import app.playback.SettingsStore;
import kotlin.jvm.internal.Reflection;
import app.scrape.CloudScraper;
import app.settings2.AppPreferences;
import com.garretec.tv.data.database.dao.MediaDao;
import com.garretec.tv.data.database.dao.MediaVersionPreferenceDao;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

/**
 * Yields one dependency per instance. Kind is fixed at construction and picks the type on every
 * invoke.
 */
public final class DetailServiceProvider implements Function0 {
   /**
    * Kind numbers are positional, with 0 through 18 each naming one type. Renumbering or
    * reordering cases changes what existing callers receive.
    */
   public final int kind;

   public final LocalDetailsActivity activity;

   public DetailServiceProvider(LocalDetailsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   // Resolves the requested service from the activity's scope, or from the root scope.
   @Override
   public final Object invoke() {
      // A new type needs its own case before default, or its kind falls through to RemoteApi.
      switch(this.kind) {
      case 0:
         {
            LocalDetailsActivity owner = this.activity;
            // The ScopeOwner check runs on each call. An activity that is a ScopeOwner always
            // resolves from its own scope and never from the root scope.
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(MediaFetcher.class), null, null);
         }
      case 1:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(OmdbFetcher.class), null, null);
         }
      case 2:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(SessionManager.class), null, null);
         }
      case 3:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(CoverLoader.class), null, null);
         }
      case 4:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope)
                  .get(Reflection.factory.kotlinClass(MediaVersionPreferenceDao.class), null, null);
         }
      case 5:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(MediaSourceStore.class), null, null);
         }
      case 6:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(AppPreferences.class), null, null);
         }
      case 7:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(AuthBootstrap.class), null, null);
         }
      case 8:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(CloudScraper.class), null, null);
         }
      case 9:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(FetchContinuation.class), null, null);
         }
      case 10:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(EmbyDetailRepo.class), null, null);
         }
      case 11:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(HistoryMerger.class), null, null);
         }
      case 12:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(PlaybackLauncher.class), null, null);
         }
      case 13:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(SettingsStore.class), null, null);
         }
      case 14:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(WarmupManager.class), null, null);
         }
      case 15:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(TechnicalBadgeRenderer.class), null, null);
         }
      case 16:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(MediaDao.class), null, null);
         }
      case 17:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(PlaybackHistoryDao.class), null, null);
         }
      case 18:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(TmdbRepository.class), null, null);
         }
      // Any kind outside 0 to 18, including negatives, resolves RemoteApi rather than failing.
      default:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof ScopeOwner ? ((ScopeOwner)(Object)owner).scope()
                  : h_2.D().container.rootScope).get(Reflection.factory.kotlinClass(RemoteApi.class), null, null);
         }
      }
   }
}
