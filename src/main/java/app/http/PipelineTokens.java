/*
 * Coroutine context names for the HTTP pipeline, its writer and request handling, created once as
 * shared static constants.
 */
package app.http;

import jobs.ContextName;

public abstract class PipelineTokens {

  public static final ContextName pipelineName = new ContextName("http-pipeline");
  public static final ContextName writerPipelineName = new ContextName("http-pipeline-writer");
  public static final ContextName handlerPipelineName = new ContextName("request-handler");
}
