/*
 * Continuation for ContinuationDispatcher.emit. On resume it stores the result, sets the top bit
 * of label to flag a resumed call, and calls emit again on the owning dispatcher with a null
 * value.
 */
package app.home;

import app.ui.dispatch.ContinuationDispatcher;

public final class LoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
  public zm.h_2 L$0;
  public int I$0;
  public long J$0;
  public long J$1;
  public Object result;
  public int label;
  public final ContinuationDispatcher this$0;
  
  public LoadContinuation(ContinuationDispatcher dispatcher, kotlin.coroutines.Continuation completion)
  {
    super(completion);
    this.this$0 = dispatcher;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.emit(null, this);
  }
}
