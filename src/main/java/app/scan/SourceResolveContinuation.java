/*
 * Continuation for ImportEligibility.resolveSource, with fields for a source entity, an ArrayList
 * and a string; invokeSuspend stores the outcome, sets the sign bit of label and calls
 * resolveSource(null, null, null, this).
 */
package app.scan;

import com.garretec.tv.data.database.entity.MediaSourceEntity;

import java.util.ArrayList;

public final class SourceResolveContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public MediaSourceEntity L$0;
   public ArrayList L$1;
   public String L$2;
   public final ImportEligibility this$0;

   public SourceResolveContinuation(ImportEligibility owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.resolveSource(null, null, null, this);
   }
}
