/*
 * Saves the suspended state of ContentTransfer.read. On resume, invokeSuspend stores the value in
 * result, sets the sign bit of state and calls read again with this same object.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReadContinuation extends ContinuationImpl {

  public final ContentTransfer machine;
  public ContentTransfer owner;
  public int state;
  public Object result;

  public ReadContinuation(ContentTransfer machine, Continuation completion) {
    super(completion);
    this.machine = machine;
  }

  @Override // app.coroutine2.Continuation
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return machine.read(this);
  }
}
