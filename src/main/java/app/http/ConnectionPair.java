/*
 * Immutable holder that pairs two coroutine jobs with a job handle named socketOptions; the
 * constructor only stores the three references it is given.
 */
package app.http;

import jobs.CoroutineJob2;
import jobs.JobHandle;

public final class ConnectionPair {

  public final CoroutineJob2 first;
  public final CoroutineJob2 second;
  public final JobHandle socketOptions;

  public ConnectionPair(
      CoroutineJob2 first, CoroutineJob2 second, JobHandle socketOptions) {
    this.first = first;
    this.second = second;
    this.socketOptions = socketOptions;
  }
}
