/*
 * Continuation for ImportEligibility.finishScope that keeps only the outcome and label, then calls
 * finishScope(null, this) again.
 */
package app.scan;

public final class ScopeFinishContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public final ImportEligibility this$0;

   public ScopeFinishContinuation(ImportEligibility owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.finishScope(null, this);
   }
}
