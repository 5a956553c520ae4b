/*
 * Continuation for ImportEligibility.loadRequestIds, with fields for two strings and a Set;
 * invokeSuspend stores the outcome, sets the sign bit of label and re-enters loadRequestIds with
 * nulls and itself.
 */
package app.scan;

import java.util.Set;

public final class RequestIdsContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public String L$0;
   public Set L$1;
   public String L$2;
   public final ImportEligibility this$0;

   public RequestIdsContinuation(ImportEligibility owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.loadRequestIds(null, null, null, this);
   }
}
