/*
 * One task class that carries three separate jobs, chosen by branch, each reading the shared
 * fields in its own way. Branch 0 restarts playback in a LocalVideoPlayerFragment, with requestId
 * as the resume position and extra as the key holder. Branch 1 applies a loaded series to an
 * EpisodeBrowser, with requestId as the load generation, extra as the series id and tag as its
 * name. Branch 2 shows an image on a LocalDetailsActivity, with requestId as the entity id, extra
 * as the view and tag as the image URL. create copies the fields into a new instance of the same
 * branch, and C runs that copy.
 */
package app.player.ui2;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import app.episodes.EpisodeBrowser;
import app.episodes.SeasonInfo;
import app.media.support.MediaUtils;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;

public final class PlayerSuspendTask extends hj.j_2 implements tj.p_2 {

   public final int branch;
   public final long requestId;
   public final Object owner;
   public final Object extra;
   public final String tag;

   public PlayerSuspendTask(long requestId, Object owner, Object extra, String tag, fj.d_2 completion, int branch) {
      super(2, completion);
      this.branch = branch;
      this.requestId = requestId;
      this.owner = owner;
      this.extra = extra;
      this.tag = tag;
   }

   /**
    * Branch-0 constructor: it fixes branch to 0, stores the fragment as owner and stores the key
    * holder as extra.
    */
   public PlayerSuspendTask(LocalVideoPlayerFragment fragment, long requestId, String tag, ArtifactKeyHolder keyHolder, fj.d_2 completion) {
      super(2, completion);
      this.branch = 0;
      this.owner = fragment;
      this.requestId = requestId;
      this.tag = tag;
      this.extra = keyHolder;
   }

   @Override
   public final Object C(Object scope, Object completion) {
      // All three branches build a fresh copy through create, run its body with Unit and then
      // return Unit.
      switch(branch) {
      case 0:
         ((PlayerSuspendTask)create((vm.f0_2)scope, (fj.d_2)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      case 1:
         ((PlayerSuspendTask)create((vm.f0_2)scope, (fj.d_2)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      default:
         ((PlayerSuspendTask)create((vm.f0_2)scope, (fj.d_2)completion)).invokeSuspend(Unit.INSTANCE);
         return Unit.INSTANCE;
      }
   }

   @Override
   public final fj.d_2 create(Object value, fj.d_2 completion) {
      switch(branch) {
      case 0:
         LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment)owner;
         ArtifactKeyHolder keyHolder = (ArtifactKeyHolder)extra;
         return new PlayerSuspendTask(fragment, requestId, tag, keyHolder, completion);
      case 1:
         return new PlayerSuspendTask(requestId, owner, extra, tag, completion, 1);
      default:
         return new PlayerSuspendTask(requestId, owner, extra, tag, completion, 2);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Unit unit = Unit.INSTANCE;
      switch(branch) {
      case 0: {
         // Restarts playback of the current media after a recovery.
         x6.c_2.j0(result);
         LocalVideoPlayerFragment fragment = (LocalVideoPlayerFragment)owner;
         PlayerView playerView = fragment.playerView;
         if(playerView != null) {
            // The view lets go of the player before the engine is released, so the view does not
            // keep holding a released player.
            playerView.setPlayer(null);
         }

         fragment.releaseEngine("recovery_restart");
         // A requestId of 0 or less leaves the saved resume position unchanged. For example, a
         // requestId of 95000 becomes the new resume position.
         if(requestId > 0L) {
            fragment.resumePositionMs = requestId;
         }

         TextView titleView = fragment.titleView;
         if(titleView != null) {
            titleView.setText(fragment.title);
         }

         fragment.startPlayback(tag, true, ((ArtifactKeyHolder)extra).key);
         return unit;
      }
      case 1: {
         // Applies the loaded series only if no newer load has started meanwhile.
         x6.c_2.j0(result);
         EpisodeBrowser browser = (EpisodeBrowser)owner;
         if(requestId == browser.loadGeneration) {
            browser.seriesTmdbId = (Integer)extra;
            browser.seriesName = tag;
            AtomicInteger requestedSeason = browser.requestedSeason;
            Integer pendingSeason = browser.pendingSeason;
            int season;
            // The season is chosen in this order: a pending season wins; otherwise the season
            // number of the entry at selectedSeasonIndex is used; if that lookup gives null, -1 is
            // stored.
            if(pendingSeason != null) {
               season = pendingSeason;
            } else {
               Integer seasonNumber = null;
               SeasonInfo selected = (SeasonInfo)kotlin.collections.s_2.X(browser.selectedSeasonIndex, (List)browser.seasons);
               if(selected != null) {
                  seasonNumber = new Integer(selected.seasonNumber);
               }

               season = seasonNumber != null ? seasonNumber.intValue() : -1;
            }

            requestedSeason.set(season);
         }

         return unit;
      }
      default: {
         // Shows the image if the details screen still shows the same entity.
         AsyncImageView imageView = (AsyncImageView)extra;
         x6.c_2.j0(result);
         if(requestId == ((LocalDetailsActivity)owner).entityId) {
            Integer targetHeight = null;
            if(imageView != null) {
               ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
               if(layoutParams != null) {
                  int height = layoutParams.height;
                  // A positive layout height is doubled to size the request, so 180 gives 360.
                  // Zero or negative heights, such as the MATCH_PARENT and WRAP_CONTENT constants,
                  // leave the target height null.
                  if(height > 0) {
                     targetHeight = new Integer(height * 2);
                  }
               }
            }

            if(imageView != null) {
               // Visibility 0 is View.VISIBLE, so the view is shown before the image request
               // starts.
               imageView.setVisibility(0);
            }

            if(imageView != null) {
               // The URL held in tag is normalized before the request.
               AsyncImageView.requestImage$default(imageView, MediaUtils.normalizeImageUrl(tag), null, null, 0.0D, 0, targetHeight, 30);
            }
         }

         return unit;
      }
      }
   }
}
