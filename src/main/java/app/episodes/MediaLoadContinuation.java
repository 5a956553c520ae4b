/*
 * Keeps the state of EpisodeBrowser.loadProgress across suspensions. The iterator, the progress
 * map and the current MediaEntity survive each await. invokeSuspend re-enters loadProgress with
 * this object, so the work resumes where label says.
 */
package app.episodes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import com.garretec.tv.data.database.entity.MediaEntity;

import java.util.Iterator;
import java.util.Map;

public final class MediaLoadContinuation extends ContinuationImpl {
   public Iterator iterator;

   public Map progressMap;

   public MediaEntity media;

   public Object result;

   public int label;

   public final EpisodeBrowser browser;

   public MediaLoadContinuation(EpisodeBrowser browser, Continuation completion) {
      super(completion);
      this.browser = browser;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return EpisodeBrowser.loadProgress(this.browser, null, this);
   }
}
