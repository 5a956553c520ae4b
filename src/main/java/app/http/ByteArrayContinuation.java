/*
 * Saves the suspended state of ResponseWriter.writeBytes: its owner, a state word, a byte array
 * and the last resumed value. On resume, invokeSuspend stores that value, sets the sign bit of
 * state and calls writeBytes again with this object and a null argument.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ByteArrayContinuation extends ContinuationImpl {

  public final ResponseWriter machine;
  public ResponseWriter owner;
  public int state;
  public byte[] data;
  public Object result;

  public ByteArrayContinuation(ResponseWriter machine, Continuation completion) {
    super(completion);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return machine.writeBytes(null, this);
  }
}
