/*
 * Continuation for ScanGate.checkScanState, with fields for a string and an fn.a_2; invokeSuspend
 * stores the outcome, sets the sign bit of label and re-enters checkScanState with nulls and
 * itself.
 */
package app.scan;

public final class ScanStateContinuation extends hj.c_2 {
   public Object result;
   public int label;
   public String L$0;
   public fn.a_2 L$1;
   public final ScanGate this$0;

   public ScanStateContinuation(ScanGate owner, hj.c_2 completion) {
      super(completion);
      this.this$0 = owner;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      this.label |= Integer.MIN_VALUE;
      return this.this$0.checkScanState(null, null, this);
   }
}
