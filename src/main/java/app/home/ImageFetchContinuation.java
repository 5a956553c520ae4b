/*
 * Continuation for HomeAggregator.loadAggregatedRows. On resume it stores the result, sets the top
 * bit of label to flag a resumed call, and re-enters that function with itself and a null
 * argument.
 */
package app.home;

public final class ImageFetchContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl
{
  public long J$0;
  public long J$1;
  public int I$0;
  public Object result;
  public int label;
  public String L$0;
  public gn.a_2 L$1;
  public final HomeAggregator this$0;
  
  public ImageFetchContinuation(HomeAggregator aggregator, kotlin.coroutines.jvm.internal.ContinuationImpl completion)
  {
    super(completion);
    this.this$0 = aggregator;
  }
  
  @Override
  public final Object invokeSuspend(Object result)
  {
    this.result = result;
    this.label |= Integer.MIN_VALUE;
    return HomeAggregator.loadAggregatedRows(this.this$0, null, this);
  }
}
