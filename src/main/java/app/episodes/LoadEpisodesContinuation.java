/*
 * Saves the suspension point of EpisodeBrowser.loadEpisodes. invokeSuspend records the awaited
 * outcome and calls loadEpisodes again with this continuation, which resumes at the step held in
 * label.
 */
package app.episodes;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadEpisodesContinuation extends ContinuationImpl {
   public Object result;

   public int label;

   public final EpisodeBrowser browser;

   public LoadEpisodesContinuation(EpisodeBrowser browser, Continuation completion) {
      super(completion);
      this.browser = browser;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      return EpisodeBrowser.loadEpisodes(this.browser, null, this);
   }
}
