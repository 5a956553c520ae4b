/*
 * Continuation for ScanGate.awaitExistingScan, with fields for two strings, an hj.j_2, an fn.a_2
 * and an int; invokeSuspend stores the outcome and re-enters awaitExistingScan with itself.
 */
package app.scan;

public final class ExistingScanContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public String L$0;
   public String L$1;
   public hj.j_2 L$2;
   public fn.a_2 L$3;
   public int I$0;
   public final ScanGate this$0;

   public ExistingScanContinuation(ScanGate owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // OR-ing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
      // unchanged.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.awaitExistingScan(null, null, null, this);
   }
}
