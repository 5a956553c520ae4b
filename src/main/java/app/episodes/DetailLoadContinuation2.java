/*
 * Holds the suspended state of LocalDetailsActivity.renderRelatedItems between its suspension
 * points. The public fields keep that function's locals, and label records where to continue. When
 * the awaited call finishes, invokeSuspend stores its outcome and re-enters renderRelatedItems
 * with this object, which reads the saved state back.
 */
package app.episodes;

import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import app.runtime.Counter;
import app.runtime.DetailsState;
import app.runtime.RetryState;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import tmdb.TmdbRelatedItem;

import java.util.Iterator;
import java.util.List;

public final class DetailLoadContinuation2 extends ContinuationImpl {
   public List items;

   public Counter counter;

   public RetryState retryState;

   public String text;

   public String otherText;

   public List otherItems;

   public LinearLayout container;

   public HorizontalScrollView scrollView;

   public Counter otherCounter;

   public Iterator iterator;

   public TmdbRelatedItem relatedItem;

   public RetryState otherRetryState;

   public long time;

   public float scale;

   public int index;

   public int count;

   public int offset;

   /**
    * Value, or wrapped failure, delivered by the suspending call that just finished.
    */
   public Object result;

   /**
    * Index of the suspension point to resume at; its sign bit serves as the resume flag set below.
    */
   public int label;

   public LocalDetailsActivity activity;

   public DetailsState state;

   public DetailLoadContinuation2(coroutine.context.Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Marks the continuation as resumed.
      this.label |= Integer.MIN_VALUE;
      // On resume the other arguments carry nothing; the callee restores its locals from this
      // object's fields.
      return LocalDetailsActivity.renderRelatedItems(null, null, null, null, null, null, 0L, null, null, null, this);
   }
}
