/*
 * Rewrites outgoing HTTP requests that carry the internal source header and passes every other
 * request through untouched. For a tagged request it strips that header, picks a User-Agent from
 * the per-source compatibility setting, adds an Authorization header built from the request's
 * token when none is set, logs what it applied and proceeds with the rebuilt request.
 */
package emby;

import auth.AuthSource;

import authheader.AuthHeaders;

import chain.InterceptorChain;

import http.HeaderSet;
import http.HttpRequest;
import http.HttpResponse;
import http.RequestBuilder;
import http.RequestInterceptor;

import kotlin.text.t_2;

import logging.Log;

import outcomes.ResultFactory;

import results.FailureResult;
import results.ResultUtils;

public final class EmbyAuthInterceptor implements RequestInterceptor {
    public final AuthSource authSource;
    public final EmbyCompatibility compatibility;

    public EmbyAuthInterceptor(AuthSource authSource, EmbyCompatibility compatibility) {
        this.authSource = authSource;
        this.compatibility = compatibility;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request;
        HeaderSet headers = request.headers;
        // Both names refer to the same header set.
        HeaderSet requestHeaders = request.headers;
        String sourceId = headers.get("X-Garretec-Emby-Source");
        // Untagged requests go on exactly as given.
        if (sourceId == null) {
            return chain.proceed(request);
        }
        // The token header is read but left on the request; only the source marker is removed
        // below.
        String token = requestHeaders.get("X-Emby-Token");
        RequestBuilder builder = request.newBuilder();
        // The internal source marker must not be sent to the server.
        builder.headers.removeAll("X-Garretec-Emby-Source");
        EmbyCompatibility compatibility = this.compatibility;
        // Compatible mode sends a desktop-browser User-Agent; otherwise the app's own User-Agent
        // is sent.
        builder.header("User-Agent", compatibility.isCompatibleMode(sourceId) ? "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36" : "Garretec-TV/1.3 (Android TV)");
        // Authorization is added only when a token is present, t_2.X0 returns false for it and the
        // caller has not already set Authorization, so an existing header is never overwritten.
        if (token != null && !t_2.X0(token) && requestHeaders.get("Authorization") == null) {
            Object authorization;
            // A failure while building the header is caught and turned into a failure result
            // instead of propagating, so the request still proceeds without Authorization and the
            // error is logged below.
            try {
                authorization = AuthHeaders.build(this.authSource.context, token);
            } catch (Throwable th) {
                authorization = ResultFactory.failure(th);
            }
            if (!(authorization instanceof FailureResult)) {
                builder.header("Authorization", (String) authorization);
            }
            Throwable error = ResultUtils.exceptionOrNull(authorization);
            if (error != null) {
                Log.instance.error(error, "[EmbyApiAuth] Failed to build Authorization header: sourceId=".concat(sourceId));
            }
        }
        // The mode is queried again here rather than reused from the User-Agent choice above.
        Log.instance.log("[EmbyApiAuth] API headers applied: sourceId=%s path=%s uaMode=%s", sourceId, request.url.encodedPath(), compatibility.isCompatibleMode(sourceId) ? "compatible" : "default");
        return chain.proceed(new HttpRequest(builder));
    }
}
