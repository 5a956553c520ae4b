/*
 * Saves the suspended state of ContentTransfer.write, with length and offset kept in fields across
 * the suspension. On resume, write receives zero for both arguments together with this
 * continuation.
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class WriteContinuation extends ContinuationImpl {

  public final ContentTransfer machine;
  public ContentTransfer owner;
  public int state;
  public long length;
  public long offset;
  public Object result;

  public WriteContinuation(ContentTransfer machine, Continuation completion) {
    super(completion);
    this.machine = machine;
  }

  @Override // app.coroutine2.Continuation
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return machine.write(0L, 0L, this);
  }
}
