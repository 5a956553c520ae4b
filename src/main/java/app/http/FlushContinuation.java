/*
 * Saves the suspended state of ResponseWriter.flush. When resumed, invokeSuspend records the value
 * in result, sets the sign bit of state and calls flush again with this same continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class FlushContinuation extends ContinuationImpl {

  public final ResponseWriter machine;
  public ResponseWriter owner;
  public int state;
  public Object result;

  public FlushContinuation(ResponseWriter machine, Continuation completion) {
    super(completion);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return machine.flush(this);
  }
}
