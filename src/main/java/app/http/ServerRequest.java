/*
 * Wraps a parsed raw request and its input channel as a server request, exposing headers, body,
 * connection details and query parameters. The query parameters and the request context are
 * computed by LazyValueFactory on first access, so building a request does not parse the query.
 * The constructor also maps the method name to an HttpMethod and fixes the connection point from
 * the remote and local addresses, the protocol version and the URI.
 */
package app.http;

import androidx.compose.ui.text.android.v_2;

import base.Lazy;

import java.net.InetSocketAddress;

import parser.HeadersView;
import parser.RawRequest;

import protocol.ConnectionPoint;
import protocol.HeaderConstants;
import protocol.HttpMethod;
import protocol.Parameters;

import kotlin.jvm.internal.Intrinsics;

import server.BaseRequest;

import text.TextSpan;

import transport.RequestContext;

import util.Lazies;

public final class ServerRequest extends BaseRequest {

  public final Lazy lazyQueryParameters;
  public final Lazy lazyParameters;
  public final Lazy lazyFormParameters;
  public final RawRequest requestLine;
  public final io.ktor.utils.io.o_2 input;
  public final io.ktor.utils.io.o_2 body;
  public final HeadersView headers;
  public final v_2 callDetails;

  @Override
  public final RequestContext applicationCall() {
    return (RequestContext) lazyParameters.getValue();
  }

  @Override
  public final ConnectionPoint connectionPoint() {
    return callDetails;
  }

  @Override
  public final Parameters queryParameters() {
    return (Parameters) lazyQueryParameters.getValue();
  }

  @Override
  public final Parameters rawQueryParameters() {
    return (Parameters) lazyFormParameters.getValue();
  }

  public ServerRequest(
      ServerCall call,
      InetSocketAddress remote,
      InetSocketAddress local,
      io.ktor.utils.io.o_2 input,
      RawRequest request) {
    super(call);
    Intrinsics.checkNotNullParameter(input, "input");
    Intrinsics.checkNotNullParameter(request, "request");

    this.input = input;
    this.requestLine = request;

    // Kind 0 builds the RequestContext returned by applicationCall. Kind 1, behind
    // queryParameters, decodes the output of kind 2, behind rawQueryParameters, which parses the
    // query text of the URI.
    this.lazyParameters = Lazies.of(new LazyValueFactory(this, 0));
    // body and input refer to the same channel object.
    this.body = input;
    this.headers = new HeadersView(request.headers);
    this.lazyQueryParameters = Lazies.of(new LazyValueFactory(this, 1));
    this.lazyFormParameters = Lazies.of(new LazyValueFactory(this, 2));

    String version = request.version.toString();
    String uriString = request.uri.toString();
    String[] headerNames = HeaderConstants.ALL;

    TextSpan hostHeader = request.headers.get("Host");
    if (hostHeader != null) {
      hostHeader.toString();
    }

    HttpMethod method = HttpMethod.GET;
    String name = request.method.value;
    Intrinsics.checkNotNullParameter(name, "method");

    // Matching is exact and case-sensitive against GET, POST, PUT, PATCH, DELETE, HEAD and OPTIONS
    // in that order. For example, PATCH stops at the fourth test, while get or PROPFIND falls
    // through to a new HttpMethod that carries the name as given.
    method = HttpMethod.GET;
    if (!name.equals(method.value)) {
      method = HttpMethod.POST;
      if (!name.equals(method.value)) {
        method = HttpMethod.PUT;
        if (!name.equals(method.value)) {
          method = HttpMethod.PATCH;
          if (!name.equals(method.value)) {
            method = HttpMethod.DELETE;
            if (!name.equals(method.value)) {
              method = HttpMethod.HEAD;
              if (!name.equals(method.value)) {
                method = HttpMethod.OPTIONS;
                if (!name.equals(method.value)) {
                  method = new HttpMethod(name);
                }
              }
            }
          }
        }
      }
    }

    this.callDetails = new v_2(remote, local, version, uriString, method);
  }
}
