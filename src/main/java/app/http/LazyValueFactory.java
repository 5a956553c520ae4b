/*
 * Produces one of three per-request values for a ServerRequest on demand, chosen by kind: 0 gives
 * a RequestContext, 1 gives query parameters with URL-decoded names and values, and any other kind
 * parses the query string straight from the request URI. ServerRequest wraps each kind in its own
 * lazy holder. Kind 1 reads the raw parameters that kind 2 produces, so decoding runs only after
 * the raw parameters exist.
 */
package app.http;

import functions.Supplier;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.collections.x_2;

import protocol.EmptyParameters;
import protocol.ParameterMap;
import protocol.Parameters;
import protocol.ParametersBuilder;
import protocol.UrlCodec;

import query.QueryParser;

import kotlin.jvm.internal.Intrinsics;

import transport.RequestContext;

import values.ValueMap;

public final class LazyValueFactory implements Supplier {

  public final int kind;

  public final ServerRequest request;

  public LazyValueFactory(ServerRequest request, int kind) {
    this.kind = kind;
    this.request = request;
  }

  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return new RequestContext(request);
      case 1:
        ServerRequest serverRequest = request;
        ValueMap parameters = serverRequest.rawQueryParameters();

        Intrinsics.checkNotNullParameter(parameters, "parameters");

        ParametersBuilder builder = new ParametersBuilder(1);
        // Each value in a name's list is decoded one at a time. When getAll gives null, the name
        // is still kept, with x_2.i as its values.
        for (String name : (Set<String>) serverRequest.rawQueryParameters().names()) {
          Iterable<String> values = parameters.getAll(name);

          List mapped = null;

          if (values != null) {
            ArrayList decoded = new ArrayList<>(kotlin.collections.t_2.A(values, 10));
            mapped = decoded;
            for (String value : values) {
              decoded.add(UrlCodec.decode(0, 0, 11, value));
            }
          }

          if (mapped == null) {
            mapped = x_2.i;
          }

          builder.appendAll(UrlCodec.decode(0, 0, 15, name), mapped);
        }
        ParameterMap built = builder.build();
        return new QueryParameters(built);
      default:
        String uriString = request.requestLine.uri.toString();

        // Everything after the first '?' is the query: for /items?id=7 the mark is at index 6, so
        // parsing starts at 7. A URI with no '?' gives the shared empty parameters.
        int index = kotlin.text.t_2.U0('?', 0, 6, uriString);

        Integer questionMarkIndex = index == -1 ? null : index;

        if (questionMarkIndex != null) {
          return QueryParser.parse((int) questionMarkIndex + 1, uriString, 4);
        }

        Parameters.Companion.getClass();
        return EmptyParameters.INSTANCE;
    }
  }
}
