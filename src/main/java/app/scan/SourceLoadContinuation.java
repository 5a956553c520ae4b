/*
 * Continuation for ImportEligibility.loadSource with one MediaSourceEntity field; invokeSuspend
 * stores the outcome, sets the sign bit of label and calls loadSource(null, this) again.
 */
package app.scan;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

public final class SourceLoadContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public MediaSourceEntity L$0;
   public final ImportEligibility this$0;

   public SourceLoadContinuation(ImportEligibility owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadSource(null, this);
   }
}
