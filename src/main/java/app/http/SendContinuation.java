/*
 * Saves the suspended state of ResponseWriter.send. On resume, invokeSuspend stores the value,
 * sets the sign bit of state and calls send(null, this); a TransferException thrown by send passes
 * out of invokeSuspend.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import errors.TransferException;

public final class SendContinuation extends ContinuationImpl {

  public final ResponseWriter machine;
  public ResponseWriter owner;
  public int state;
  public Object result;

  public SendContinuation(ResponseWriter machine, Continuation completion) {
    super(completion);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object obj) throws TransferException {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return machine.send(null, this);
  }
}
