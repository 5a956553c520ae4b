/*
 * Saves the suspended state of ResponseWriter.receive. When resumed, it records the value, sets
 * the sign bit of state and calls receive again with this same continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReceiveContinuation extends ContinuationImpl {

  public final ResponseWriter machine;
  public ResponseWriter owner;
  public int state;
  public Object result;

  public ReceiveContinuation(ResponseWriter machine, Continuation completion) {
    super(completion);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return machine.receive(this);
  }
}
