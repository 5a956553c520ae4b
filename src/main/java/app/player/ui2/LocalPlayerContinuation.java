/*
 * Holds the suspended progress of LocalVideoPlayerFragment.loadNextQueue. Its fields keep that
 * method's title, counters, iterator, item list and result across suspension, and resuming calls
 * back into that method with this object.
 */
package app.player.ui2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LocalPlayerContinuation extends ContinuationImpl {
   public String title;
   public int count;
   public int index;
   public Iterator iterator;
   public List items;
   public Object result;
   public final LocalVideoPlayerFragment fragment;
   public int label;

   public LocalPlayerContinuation(LocalVideoPlayerFragment fragment, ContinuationImpl completion) {
      super(completion);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the top bit of label while keeping its lower bits.
      this.label |= Integer.MIN_VALUE;
      return this.fragment.loadNextQueue(null, null, this);
   }
}
