/*
 * Runs one of three WebDAV HTTP calls as a coroutine body, using the configuration and client of a
 * WebDavClient: a HEAD probe, a PROPFIND listing of a directory, or a PROPFIND of one resource's
 * properties. invoke2 makes a fresh instance through create and then runs invokeSuspend, which
 * branches on kind. Each branch builds the request with Basic auth from webDavClient.config and
 * executes it on a client with per-request timeouts. The listing and property branches hand the
 * body to WebDavClient.parseItems or parseResourceProps. webDavClient.config must be set before
 * any call, otherwise a Kotlin uninitialized-property exception is thrown.
 */
package app.webdav;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import http.HttpClient;
import http.HttpClientBuilder;
import http.HttpRequest;
import http.HttpResponse;
import http.HttpUtils;
import http.MediaType;
import http.RequestBody;
import http.RequestBodyCompanion;
import http.RequestBuilder;
import http.ResponseBody;

import internal.HashCombiner;
import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import net.CloseUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.collections.r_2;
import kotlin.text.a0_2;
import kotlin.text.t_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import timber.log.Timber;

import kotlinx.coroutines.CoroutineScope;


import transform.SegmentTransform;

import app.util2.AppUtils;

/**
 * Coroutine body shared by three WebDAV requests: 0 sends a HEAD request, 1 lists a directory,
 * any other kind reads the properties of a single resource.
 */
public final class WebDavFetcher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Selects the request: 0 is HEAD, 1 is a directory listing, and any other value is the
     * single-resource PROPFIND; create maps every value other than 0 and 1 to 2.
     */
    public final int kind;
    /**
     * For kinds 0 and 2 this is used directly as the request URL; for kind 1 it is a path that is
     * combined with the configured base url.
     */
    public final String location;
    /**
     * Supplies config (credentials and base url) and client (the starting point of each
     * per-request client builder); config is read again at every use.
     */
    public final WebDavClient webDavClient;

    public WebDavFetcher(String location, WebDavClient webDavClient, Continuation continuation, int kind) {
        // Arity 2 matches the Function2 contract of a scope plus a continuation.
        super(2, continuation);
        this.kind = kind;
        this.location = location;
        this.webDavClient = webDavClient;
    }

    /**
     * All three branches do the same thing: create builds a new instance with the given
     * continuation, and that instance runs at once with Unit as its resume value, so each
     * invocation works on its own object.
     */
    @Override
    public final Object invoke2(Object scope, Object continuation) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                return ((WebDavFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((WebDavFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((WebDavFetcher) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The incoming value (the scope) is not used; only location, webDavClient and the normalized
     * kind carry over to the new instance.
     */
    @Override
    public final Continuation create(Object value, Continuation continuation) {
        switch (this.kind) {
            case 0:
                WebDavClient headClient = this.webDavClient;
                return new WebDavFetcher(this.location, headClient, continuation, 0);
            case 1:
                WebDavClient listClient = this.webDavClient;
                return new WebDavFetcher(this.location, listClient, continuation, 1);
            default:
                WebDavClient propsClient = this.webDavClient;
                return new WebDavFetcher(this.location, propsClient, continuation, 2);
        }
    }

    /**
     * Runs the chosen request with execute() and returns its result directly, without ever
     * returning COROUTINE_SUSPENDED: the HttpResponse for kind 0, the ArrayList from parseItems
     * for kind 1, and the LinkedHashMap from parseResourceProps otherwise.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        String listUrl;
        ArrayList files;
        LinkedHashMap props;
        try {
            int kind = this.kind;
            // Starts empty so that a missing response body yields "" for the error log in kind 1
            // and for parsing in kind 2.
            String bodyText = "";
            String configName = "config";
            WebDavClient webDavClient = this.webDavClient;
            String location = this.location;
            switch (kind) {
                case 0:
                    CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // The resume value goes to AppUtils.throwIfFailed before any request is built.
                    AppUtils.throwIfFailed(result);
                    RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.url(location);
                    requestBuilder.method("HEAD", null);
                    ServerConfig serverConfig = webDavClient.config;
                    // A null config means the field was never set, and Kotlin's
                    // uninitialized-property exception naming "config" is thrown; the following
                    // throw null is never reached.
                    if (serverConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(configName);
                        throw null;
                    }
                    requestBuilder.header("Authorization", HttpUtils.basicAuth(serverConfig.username, serverConfig.password));
                    requestBuilder.header("User-Agent", "Jellyfin-AndroidTV/1.0");
                    HttpRequest httpRequest = new HttpRequest(requestBuilder);
                    HttpClientBuilder headClientBuilder = webDavClient.client.newBuilder();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    // The HEAD probe uses 5-second connect and read timeouts on a client built
                    // from webDavClient.client.newBuilder().
                    headClientBuilder.connectTimeout(5L, timeUnit);
                    headClientBuilder.readTimeout(5L, timeUnit);
                    // The response is returned without a success check and without being closed
                    // here, so the caller interprets the status and owns closing it.
                    return new HttpClient(headClientBuilder).newCall(httpRequest).execute();
                case 1:
                    CoroutineSingletons listCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    // An empty location or a bare "/" lists the server root: the configured url is
                    // used as is when a0_2.x0 with "/" is true, otherwise "/" is appended through
                    // HashCombiner.concat.
                    if (location.length() == 0 || location.equals("/")) {
                        ServerConfig rootConfig = webDavClient.config;
                        if (rootConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            throw null;
                        }
                        String rootUrl = rootConfig.url;
                        if (a0_2.x0(rootUrl, "/", false)) {
                            ServerConfig rootConfigWithSlash = webDavClient.config;
                            if (rootConfigWithSlash == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            listUrl = rootConfigWithSlash.url;
                        } else {
                            ServerConfig rootConfigWithoutSlash = webDavClient.config;
                            if (rootConfigWithoutSlash == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            listUrl = HashCombiner.concat(rootConfigWithoutSlash.url, "/");
                        }
                    } else {
                        ServerConfig baseConfig = webDavClient.config;
                        if (baseConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            throw null;
                        }
                        String configuredUrl = baseConfig.url;
                        String baseUrl;
                        // This is the same base-url rule as in the root case; baseUrl becomes both
                        // the prefix of the final listUrl and the source of the server's own path.
                        if (a0_2.x0(configuredUrl, "/", false)) {
                            ServerConfig baseConfigWithSlash = webDavClient.config;
                            if (baseConfigWithSlash == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            baseUrl = baseConfigWithSlash.url;
                        } else {
                            ServerConfig baseConfigWithoutSlash = webDavClient.config;
                            if (baseConfigWithoutSlash == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            baseUrl = HashCombiner.concat(baseConfigWithoutSlash.url, "/");
                        }
                        // java.net.URI.getPath returns the decoded path, and the URI constructor
                        // throws URISyntaxException for a malformed url; that checked exception
                        // leaves through sneakyThrow.
                        String path = new URI(baseUrl).getPath();
                        Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                        String basePath = t_2.A1(path, '/');
                        String relativePath = t_2.A1(location, '/');
                        // Drop the server's base path when the requested path already starts with it
                        if (basePath.length() > 0 && a0_2.F0(relativePath, basePath, false) && (relativePath.equals(basePath) || a0_2.F0(relativePath, basePath.concat("/"), false))) {
                            // Only reached when basePath is non-empty and relativePath either
                            // equals it or passes the a0_2.F0 check against basePath plus "/". The
                            // remainder goes through t_2.A1 with '/' again, and the change is
                            // logged at debug level.
                            relativePath = t_2.c1(relativePath, basePath);
                            String trimmedPath = t_2.A1(relativePath, '/');
                            Timber.Forest logger = Timber.Forest;
                            logger.d("WebDAV: Removed doubled prefix '" + basePath + "' from path. New path: '" + trimmedPath + "'");
                            relativePath = trimmedPath;
                        }
                        // Only non-empty strings from t_2.i1 are kept, so an empty string never
                        // becomes a URL segment.
                        Iterable segments = t_2.i1(relativePath, new String[]{"/"}, 6);
                        ArrayList nonEmptySegments = new ArrayList();
                        for (Object segment : segments) {
                            if (((String) segment).length() > 0) {
                                nonEmptySegments.add(segment);
                            }
                        }
                        // joinedPath comes from r_2.a0 over the kept segments, with the separator
                        // argument "/" and a SegmentTransform(3) applied to each segment.
                        String joinedPath = r_2.a0(nonEmptySegments, "/", null, null, new SegmentTransform(3), 30);
                        if (joinedPath.length() == 0) {
                            joinedPath = "";
                        } else if (!a0_2.x0(joinedPath, "/", false)) {
                            joinedPath = joinedPath.concat("/");
                        }
                        // listUrl is also passed to parseItems below, so the parser works against
                        // exactly the URL that was requested.
                        listUrl = baseUrl.concat(joinedPath);
                    }
                    Timber.Forest listLogger = Timber.Forest;
                    // Logged at info level with both the built URL and the caller's location,
                    // which shows how the path was rewritten.
                    listLogger.i("WebDAV: [ALIST FIX] Listing files for URL: " + listUrl + " (Original path: " + location + ")");
                    HttpClientBuilder listClientBuilder = webDavClient.client.newBuilder();
                    TimeUnit listTimeUnit = TimeUnit.SECONDS;
                    // Listing allows 8 seconds to connect and 15 to read, more than the 5-second
                    // limits of the other two kinds.
                    listClientBuilder.connectTimeout(8L, listTimeUnit);
                    listClientBuilder.readTimeout(15L, listTimeUnit);
                    HttpClient httpClient = new HttpClient(listClientBuilder);
                    RequestBuilder listRequestBuilder = new RequestBuilder();
                    listRequestBuilder.url(listUrl);
                    RequestBodyCompanion requestBodyCompanion = RequestBody.Companion;
                    kotlin.text.r_2 pattern = MediaType.PATTERN;
                    MediaType xmlType = HttpUtils.mediaType("application/xml");
                    requestBodyCompanion.getClass();
                    // The PROPFIND body asks for the resource type, content length, display name
                    // and last-modified date of each entry.
                    listRequestBuilder.method("PROPFIND", RequestBodyCompanion.create("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n            <D:propfind xmlns:D=\"DAV:\">\n                <D:prop>\n                    <D:resourcetype/>\n                    <D:getcontentlength/>\n                    <D:displayname/>\n                    <D:getlastmodified/>\n                </D:prop>\n            </D:propfind>", xmlType));
                    // In WebDAV, Depth 1 asks for the collection itself and its immediate members,
                    // not deeper descendants.
                    listRequestBuilder.header("Depth", "1");
                    ServerConfig listConfig = webDavClient.config;
                    if (listConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(configName);
                        throw null;
                    }
                    listRequestBuilder.header("Authorization", HttpUtils.basicAuth(listConfig.username, listConfig.password));
                    listRequestBuilder.header("Content-Type", "application/xml; charset=utf-8");
                    listRequestBuilder.header("User-Agent", "Jellyfin-AndroidTV/1.0");
                    HttpResponse listResponse = httpClient.newCall(new HttpRequest(listRequestBuilder)).execute();
                    try {
                        // The Content-Type header is read before the body so that it can be logged
                        // if the request failed.
                        String contentType = HttpResponse.header("Content-Type", listResponse);
                        ResponseBody responseBody = listResponse.body;
                        int statusCode = listResponse.code;
                        // On a non-success status the body text is read only for logging; a null
                        // body or null string gives "", and the thrown error carries the status
                        // code.
                        if (!listResponse.isSuccessful) {
                            if (responseBody == null || (bodyText = responseBody.string()) == null) {
                                bodyText = "";
                            }
                            listLogger.e("Failed to list files: " + statusCode + " " + listResponse.message + " Content-Type: " + contentType + " Body: " + bodyText);
                            throw new androidx.media3.exoplayer.drm.e_2("WebDAV 读取目录失败 (HTTP " + statusCode + ")", 0);
                        }
                        // A successful response without a body is an error here, not an empty
                        // listing.
                        if (responseBody == null) {
                            throw new androidx.media3.exoplayer.drm.e_2("WebDAV 读取目录失败：响应为空", 0);
                        }
                        InputStream stream = responseBody.byteStream();
                        ServerConfig parseConfig = webDavClient.config;
                        if (parseConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            throw null;
                        }
                        // The stream is parsed while the response is still open; close() runs only
                        // after parseItems has returned.
                        files = WebDavClient.parseItems(webDavClient, stream, listUrl, parseConfig);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseUtils.closeFinally(listResponse, failure);
                        }
                    }
                    listResponse.close();
                    return files;
                default:
                    CoroutineSingletons propsCoroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                    AppUtils.throwIfFailed(result);
                    RequestBuilder propsRequestBuilder = new RequestBuilder();
                    // Here location is the full resource URL, unlike the listing branch, which
                    // rebuilds the URL from the configured base.
                    propsRequestBuilder.url(location);
                    RequestBodyCompanion propsBodyCompanion = RequestBody.Companion;
                    kotlin.text.r_2 propsPattern = MediaType.PATTERN;
                    MediaType propsXmlType = HttpUtils.mediaType("application/xml");
                    propsBodyCompanion.getClass();
                    // Only content length, last-modified date and resource type are requested; no
                    // display name is asked for.
                    propsRequestBuilder.method("PROPFIND", RequestBodyCompanion.create("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n            <D:propfind xmlns:D=\"DAV:\">\n                <D:prop>\n                    <D:getcontentlength/>\n                    <D:getlastmodified/>\n                    <D:resourcetype/>\n                </D:prop>\n            </D:propfind>", propsXmlType));
                    // Depth 0 limits the answer to the resource itself.
                    propsRequestBuilder.header("Depth", "0");
                    ServerConfig propsConfig = webDavClient.config;
                    if (propsConfig == null) {
                        Intrinsics.throwUninitializedPropertyAccessException(configName);
                        throw null;
                    }
                    propsRequestBuilder.header("Authorization", HttpUtils.basicAuth(propsConfig.username, propsConfig.password));
                    propsRequestBuilder.header("Content-Type", "application/xml; charset=utf-8");
                    propsRequestBuilder.header("User-Agent", "Jellyfin-AndroidTV/1.0");
                    HttpRequest propsRequest = new HttpRequest(propsRequestBuilder);
                    HttpClientBuilder propsClientBuilder = webDavClient.client.newBuilder();
                    TimeUnit propsTimeUnit = TimeUnit.SECONDS;
                    propsClientBuilder.connectTimeout(5L, propsTimeUnit);
                    propsClientBuilder.readTimeout(5L, propsTimeUnit);
                    HttpResponse propsResponse = new HttpClient(propsClientBuilder).newCall(propsRequest).execute();
                    try {
                        // A non-success status becomes an IOException carrying the code and
                        // message, a different exception type from the listing branch.
                        if (!propsResponse.isSuccessful) {
                            throw new IOException("PROPFIND request failed: " + propsResponse.code + " " + propsResponse.message);
                        }
                        ResponseBody propsBody = propsResponse.body;
                        String propsText;
                        // A missing body or null text leaves bodyText as "", and
                        // parseResourceProps then receives that.
                        if (propsBody != null && (propsText = propsBody.string()) != null) {
                            bodyText = propsText;
                        }
                        props = WebDavClient.parseResourceProps(webDavClient, bodyText);
                    } catch (Throwable failure) {
                        try {
                            throw failure;
                        } finally {
                            CloseUtils.closeFinally(propsResponse, failure);
                        }
                    }
                    propsResponse.close();
                    return props;
            }
        } catch (Throwable thrown) {
            // Every throwable from the branches leaves unchanged through sneakyThrow, so checked
            // IOException and URISyntaxException are not wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast is not checked at run time, so the original throwable
        // is thrown. The RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
