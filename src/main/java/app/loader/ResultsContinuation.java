/*
 * Continuation for SearchResultsLoader.load. On resume it flags the call as resumed through the
 * top bit of label and re-enters load with null arguments. A suspension marker is returned as is,
 * so the caller keeps waiting; any other outcome is wrapped in j0_2.
 */
package app.loader;

import aj.j0_2;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ResultsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
  public int label;
  public Object result;
  public final SearchResultsLoader this$0;
  
  public ResultsContinuation(SearchResultsLoader loader, kotlin.coroutines.jvm.internal.ContinuationImpl completion)
  {
    super(completion);
    this.this$0 = loader;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    Object outcome = this.this$0.load(null, null, this);
    if (outcome == a_2.COROUTINE_SUSPENDED) {
      return outcome;
    }
    return new j0_2(outcome);
  }
}
