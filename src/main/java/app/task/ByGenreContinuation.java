/*
 * Holds the suspended state of ByGenreFragment.loadRows between resumptions, and re-enters that
 * function with itself when it is resumed.
 */
package app.task;

import com.garretec.tv.ui.browsing.ByGenreFragment;

public final class ByGenreContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
      public FocusPilot pendingState;
      public final ByGenreFragment fragment;

      public int label;

      public Object result;

      public ByGenreContinuation(ByGenreFragment byGenreFragment, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
            super(continuation);
            this.fragment = byGenreFragment;
      }

      @Override
      public final Object invokeSuspend(Object obj) {
            this.result = obj;
            // Setting the top bit of label marks this call as a resume, and result keeps the value
            // that was passed back in.
            this.label |= Integer.MIN_VALUE;
            return this.fragment.loadRows(null, this);
      }
}
