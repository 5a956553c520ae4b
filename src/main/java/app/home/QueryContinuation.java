/*
 * Continuation for HomeHeroRepository.resolveRetained. On resume it stores the result, sets the
 * top bit of label to flag a resumed call, and calls that method again with null, false and
 * itself.
 */
package app.home;

import app.items.TrailerItem;

public final class QueryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
  public boolean Z$0;
  public Object result;
  public int label;
  public TrailerItem L$0;
  public String L$1;
  public final HomeHeroRepository this$0;
  
  public QueryContinuation(HomeHeroRepository repository, kotlin.coroutines.jvm.internal.ContinuationImpl completion)
  {
    super(completion);
    this.this$0 = repository;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return this.this$0.resolveRetained(null, false, this);
  }
}
