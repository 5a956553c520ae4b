/*
 * Looks up one dependency for LocalDetailsActivity through Koin, with kind selecting the type.
 * Kinds 0 through 18 map to fixed types, and every other value, negatives included, falls to
 * RemoteApi. Each branch repeats the same lookup and differs only in the class it asks for, so the
 * kind numbers used by callers must stay in step with this switch. Every invoke performs a new
 * lookup; whether the same instance comes back depends on how the type is defined in the Koin
 * modules.
 */
package app.episodes;

import org.koin.core.context.GlobalContext;
import app.auth.AuthBootstrap;
import app.auth.SessionManager;
import app.cards.CoverLoader;
import app.melnenia.PlaybackHistoryDao;
import org.koin.core.component.KoinScopeComponent;
import emby.EmbyDetailRepository;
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

public final class DetailServiceProvider implements Function0 {
   /**
    * Index of the service to resolve; fixed at construction, so one instance always yields the
    * same type.
    */
   public final int kind;

   /**
    * Used only as the scope source: its scope is taken when it is a KoinScopeComponent.
    */
   public final LocalDetailsActivity activity;

   public DetailServiceProvider(LocalDetailsActivity activity, int kind) {
      this.kind = kind;
      this.activity = activity;
   }

   // Resolves the requested service from the activity's scope, or from the root scope.
   @Override
   public final Object invoke() {
      switch(this.kind) {
      // Kind 0: MediaFetcher. In this and every branch, a type with no matching definition makes
      // Koin throw rather than return null.
      case 0:
         {
            LocalDetailsActivity owner = this.activity;
            // The instanceof test runs on every call. Without a component scope,
            // GlobalContext.get() requires Koin to have been started, or it throws. The Java class
            // is turned into a KClass because Koin keys definitions by KClass. The two nulls
            // request the unqualified definition with no parameters.
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MediaFetcher.class), null, null);
         }
      // Kind 1: OmdbFetcher, resolved the same way.
      case 1:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(OmdbFetcher.class), null, null);
         }
      // Kind 2: SessionManager.
      case 2:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SessionManager.class), null, null);
         }
      // Kind 3: CoverLoader.
      case 3:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CoverLoader.class), null, null);
         }
      // Kind 4: MediaVersionPreferenceDao; only the line wrapping differs from the other branches.
      case 4:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope())
                  .get(Reflection.getOrCreateKotlinClass(MediaVersionPreferenceDao.class), null, null);
         }
      // Kind 5: MediaSourceStore.
      case 5:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MediaSourceStore.class), null, null);
         }
      // Kind 6: AppPreferences.
      case 6:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AppPreferences.class), null, null);
         }
      // Kind 7: AuthBootstrap.
      case 7:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(AuthBootstrap.class), null, null);
         }
      // Kind 8: CloudScraper.
      case 8:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CloudScraper.class), null, null);
         }
      // Kind 9: MediaInfoFormatter, a type in this same package, so it needs no import.
      case 9:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MediaInfoFormatter.class), null, null);
         }
      // Kind 10: EmbyDetailRepository.
      case 10:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EmbyDetailRepository.class), null, null);
         }
      // Kind 11: HistoryMerger.
      case 11:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(HistoryMerger.class), null, null);
         }
      // Kind 12: PlaybackLauncher.
      case 12:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PlaybackLauncher.class), null, null);
         }
      // Kind 13: SettingsStore.
      case 13:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(SettingsStore.class), null, null);
         }
      // Kind 14: WarmupManager, also from this package.
      case 14:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(WarmupManager.class), null, null);
         }
      // Kind 15: TechnicalBadgeRenderer, also from this package.
      case 15:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(TechnicalBadgeRenderer.class), null, null);
         }
      // Kind 16: MediaDao.
      case 16:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MediaDao.class), null, null);
         }
      // Kind 17: PlaybackHistoryDao.
      case 17:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(PlaybackHistoryDao.class), null, null);
         }
      // Kind 18: EpisodeDetailLoader, the last numbered kind.
      case 18:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(EpisodeDetailLoader.class), null, null);
         }
      // Kind 19 and any value outside 0 to 18 resolve RemoteApi, so an unknown kind yields a
      // RemoteApi instead of an error.
      default:
         {
            LocalDetailsActivity owner = this.activity;
            return ((Object)owner instanceof KoinScopeComponent ? ((KoinScopeComponent)(Object)owner).getScope()
                  : GlobalContext.INSTANCE.get().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(RemoteApi.class), null, null);
         }
      }
   }
}
