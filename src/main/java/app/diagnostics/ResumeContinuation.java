/*
 * Resumes a suspended uploadLogs call on DiagnosticLogExporter. invokeSuspend stores the delivered
 * result, sets the top bit of label, and calls uploadLogs again with itself as the continuation. A
 * finished value comes back wrapped in Result unless the call suspends again.
 */
package app.diagnostics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import lang.Result;

public final class ResumeContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public final DiagnosticLogExporter owner;

   public ResumeContinuation(DiagnosticLogExporter owner, Continuation completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      Object outcome = owner.uploadLogs(null, this);
      return outcome == CoroutineSingletons.COROUTINE_SUSPENDED ? outcome : new Result(outcome);
   }
}
