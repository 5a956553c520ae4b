/*
 * Supplies one dependency for a LocalVideoPlayerFragment per kind value. d() passes the class
 * reference for that kind, plus two nulls, to a lookup rooted at the fragment and returns its
 * result. Kinds 0 to 21 each name one class: for example, 13 gives TmdbApi and 20 gives
 * SubtitlePrefs. Kind 22 and any other value, negatives included, return the fragment itself.
 * Nothing is cached in this object, so each call to d() performs the lookup again.
 */
package app.player.ui2;

import analytics.AnalyticsTracker;
import app.engine.CacheDataSourceFactory;
import app.progress.ProgressSyncManager;
import app.progress2.ItemQueryService;
import app.remote.CredentialStore;
import app.remote.DanmakuPrefs;
import app.remote.MediaRepository;
import app.remote.MediaSourceRepository;
import app.remote.RemoteFileLister;
import app.remote.SubtitlePrefs;
import app.segment.SegmentPreferences;
import app.settings.PlaybackSettings;
import app.subtitle.OpenSubtitlesClient;
import app.smb2.ConnectionPool;
import app.smb2.SmbConfigResolver;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import continuewatching.PlaybackGovernor;
import continuewatching.PlaybackHistoryDao;
import emby.EmbyDetailRepository;
import emby.EmbyUaModeStore;
import tmdb.model.TmdbApi;

public final class ServiceLocatorProvider implements tj.a_2 {

   /**
    * Fixed at construction, it selects which case of d() runs for the whole life of this instance.
    */
   public final int kind;
   public final LocalVideoPlayerFragment fragment;

   public ServiceLocatorProvider(LocalVideoPlayerFragment fragment, int kind) {
      this.kind = kind;
      this.fragment = fragment;
   }

   @Override
   public final Object d() {
      // The default branch catches every unlisted kind, so an unexpected value returns the
      // fragment instead of throwing.
      switch(this.kind) {
      case 0:
         // Example: kind 0 looks up ConnectionPool. The two nulls sit in the same positions for
         // every kind.
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(ConnectionPool.class), null, null);
      case 1:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(SmbConfigResolver.class), null, null);
      case 2:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(AnalyticsTracker.class), null, null);
      case 3:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(PlaybackGovernor.class), null, null);
      case 4:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(EmbyUaModeStore.class), null, null);
      case 5:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(CacheDataSourceFactory.class), null, null);
      case 6:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(CredentialStore.class), null, null);
      case 7:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(MediaSourceRepository.class), null, null);
      case 8:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(PlaybackHistoryDao.class), null, null);
      case 9:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(ProgressSyncManager.class), null, null);
      case 10:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(ItemQueryService.class), null, null);
      case 11:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(SegmentPreferences.class), null, null);
      case 12:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(RemoteFileLister.class), null, null);
      case 13:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(TmdbApi.class), null, null);
      case 14:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(androidx.media3.datasource.i_2.a_2.class), null, null);
      case 15:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(PlaybackSettings.class), null, null);
      case 16:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(vn.e0_2.class), null, null);
      case 17:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(MediaRepository.class), null, null);
      case 18:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(EmbyDetailRepository.class), null, null);
      case 19:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(DanmakuPrefs.class), null, null);
      case 20:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(SubtitlePrefs.class), null, null);
      case 21:
         return i8.a_2.v(this.fragment).a(uj.e0_2.a.b(OpenSubtitlesClient.class), null, null);
      case 22:
         // Kind 22 returns the fragment itself, the same as the default branch.
         return this.fragment;
      default:
         return this.fragment;
      }
   }
}
