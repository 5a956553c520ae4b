/*
 * Saves the suspended state of ResponseWriter.sendResponse, including a flag and the RawResponse
 * being sent. On resume, invokeSuspend stores the value, sets the sign bit of state and calls
 * sendResponse(false, this).
 */
package app.http;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import parser.RawResponse;

public final class ResponseContinuation extends ContinuationImpl {

  public final ResponseWriter machine;
  public Object owner;
  public int state;
  public Object result;
  public boolean flag;
  public RawResponse response;

  public ResponseContinuation(ResponseWriter machine, Continuation completion) {
    super(completion);
    this.machine = machine;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.state |= Integer.MIN_VALUE;
    return machine.sendResponse(false, this);
  }
}
