/*
 * Continuation passed to LocalVideoPlayerFragment.downloadAndActivateSubtitle. invokeSuspend
 * records the resume result, sets the sign bit of flags and calls that function again with null
 * and false arguments, passing this object as the continuation.
 */
package app.player.ui2;

import app.smb.Candidate;
import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;
import java.io.File;

public final class RestartContinuation extends hj.c_2 {

   public final LocalVideoPlayerFragment fragment;
   public boolean resumed;
   public Candidate session;
   public File cacheFile;
   public String title;
   public String sourceUrl;
   public int flags;
   public Object result;

   public RestartContinuation(LocalVideoPlayerFragment fragment, hj.c_2 completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed before re-entering the suspend function.
      this.flags |= Integer.MIN_VALUE;
      return LocalVideoPlayerFragment.downloadAndActivateSubtitle(this.fragment, null, null, false, null, this);
   }
}
