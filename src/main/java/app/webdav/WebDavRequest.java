/*
 * Runs one of three synchronous WebDAV calls for a WebDavClient, chosen by the label given at
 * construction. Label 0 sends a HEAD request and returns the open response. Label 1 lists a
 * directory with a Depth 1 PROPFIND and returns the parsed entries. Any other label reads one
 * resource's properties with a Depth 0 PROPFIND. C calls create, which builds a fresh instance
 * with the same label, path and client, then runs invokeSuspend on it. Every request sends the
 * client's configured credentials, so config must be set first.
 */
package app.webdav;

import fj.d_2;

import app.coroutine2.j_2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.concurrent.TimeUnit;

import kotlin.collections.s_2;
import kotlin.collections.x_2;
import kotlin.text.a0_2;
import kotlin.text.r_2;
import kotlin.text.t_2;

import tj.p_2;

import kotlin.jvm.internal.Intrinsics;
import app.animation2.a2_2;

import vm.f0_2;

import vn.c_2;
import vn.d0_2;
import vn.e0_2;
import vn.g0_2;
import vn.h0_2;
import vn.n0_2;
import vn.o0_2;
import vn.q0_2;
import vn.u0_2;
import vn.z_2;

import zi.y0_2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import timber.log.Timber;

public final class WebDavRequest extends j_2 implements p_2 {
    /**
     * Selects the operation, not a resume point: invokeSuspend never returns the suspended marker,
     * and create copies the label into each new instance.
     */
    public final int label;
    /**
     * Passed straight to the request builder for labels 0 and 2; for label 1 it is joined onto
     * config.url.
     */
    public final String $path;
    public final WebDavClient this$0;

    public WebDavRequest(String str, WebDavClient webDavClient, d_2 continuation, int label) {
        super(2, continuation);
        this.label = label;
        this.$path = str;
        this.this$0 = webDavClient;
    }

    @Override
    public final Object C(Object object, Object object2) {
        // All three branches do the same thing, because the label travels through create and only
        // matters inside invokeSuspend.
        int selector = this.label;
        f0_2 coroutineScope = (f0_2) object;
        d_2 continuation = (d_2) object2;
        switch (selector) {
            case 0:
                return ((WebDavRequest) create(coroutineScope, continuation)).invokeSuspend(y0_2.a);
            case 1:
                return ((WebDavRequest) create(coroutineScope, continuation)).invokeSuspend(y0_2.a);
            default:
                return ((WebDavRequest) create(coroutineScope, continuation)).invokeSuspend(y0_2.a);
        }
    }

    @Override
    public final d_2 create(Object object, d_2 continuation) {
        // Returns a new instance bound to the given continuation. Label values other than 0 and 1
        // become 2, which invokeSuspend handles in the same default branch.
        int selector = this.label;
        String str = this.$path;
        WebDavClient webDavClient = this.this$0;
        switch (selector) {
            case 0:
                return new WebDavRequest(str, webDavClient, continuation, 0);
            case 1:
                return new WebDavRequest(str, webDavClient, continuation, 1);
            default:
                return new WebDavRequest(str, webDavClient, continuation, 2);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The outer catch passes every Throwable to sneakyThrow, so checked exceptions such as
        // IOException leave this method unchanged.
        try {
            gj.a_2 coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            int selector = this.label;
            String str = "";
            String pathToRequest = this.$path;
            WebDavClient webDavClient = this.this$0;
            switch (selector) {
                case 0: {
                    // HEAD request against the given URL
                    x6.c_2.j0(obj);
                    g0_2 httpRequestBuilder = new g0_2();
                    httpRequestBuilder.f(pathToRequest);
                    httpRequestBuilder.d("HEAD", null);
                    ServerConfig config = webDavClient.config;
                    // A missing config throws UninitializedPropertyAccessException before any
                    // network traffic; the same check guards every later read of config.
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    httpRequestBuilder.c("Authorization", c_2.b(config.username, config.password));
                    httpRequestBuilder.c("User-Agent", "Jellyfin-AndroidTV/1.0");
                    h0_2 httpRequest = new h0_2(httpRequestBuilder);
                    // Five-second timeouts are set on a builder taken from the client's b(), and a
                    // new client is built from that builder for this request alone.
                    d0_2 clientBuilder = webDavClient.okHttpClient.b();
                    TimeUnit timeUnit = TimeUnit.SECONDS;
                    clientBuilder.b(5L, timeUnit);
                    clientBuilder.c(5L, timeUnit);
                    // The response is returned without being closed, so the caller must close it.
                    return new e0_2(clientBuilder).a(httpRequest).execute();
                }
                case 1: {
                    // Directory listing via PROPFIND; any error yields the empty list
                    x_2 emptyList = x_2.i;
                    x6.c_2.j0(obj);
                    String url;
                    Timber.Forest logger;
                    q0_2 response;
                    try {
                        int length = pathToRequest.length();
                        if (length == 0 || pathToRequest.equals("/")) {
                            ServerConfig serverConfig = webDavClient.config;
                            if (serverConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            if (a0_2.z0(serverConfig.url, "/", false)) {
                                ServerConfig currentConfig = webDavClient.config;
                                if (currentConfig == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                    throw null;
                                }
                                url = currentConfig.url;
                            } else {
                                ServerConfig currentConfig = webDavClient.config;
                                if (currentConfig == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                    throw null;
                                }
                                url = currentConfig.url + "/";
                            }
                        } else {
                            ServerConfig serverConfig = webDavClient.config;
                            if (serverConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            String baseUrl;
                            if (a0_2.z0(serverConfig.url, "/", false)) {
                                ServerConfig currentConfig = webDavClient.config;
                                if (currentConfig == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                    throw null;
                                }
                                baseUrl = currentConfig.url;
                            } else {
                                ServerConfig currentConfig = webDavClient.config;
                                if (currentConfig == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("config");
                                    throw null;
                                }
                                baseUrl = currentConfig.url + "/";
                            }
                            // Only the path part of the base URL is compared, so scheme and host
                            // never count as a repeated prefix. A malformed base URL throws here
                            // and ends in the empty list.
                            String path = new URI(baseUrl).getPath();
                            Intrinsics.checkNotNullExpressionValue(path, "getPath(...)");
                            String prefixToRemove = t_2.C1(path, '/');
                            String processedPath = t_2.C1(pathToRequest, '/');
                            int prefixLength = prefixToRemove.length();
                            // Drop the base URL's path when the requested path repeats it
                            if (prefixLength > 0 && a0_2.H0(processedPath, prefixToRemove, false) && (processedPath.equals(prefixToRemove) || a0_2.H0(processedPath, prefixToRemove.concat("/"), false))) {
                                // The extra test for equality or for the prefix plus "/" makes the
                                // match stop at a segment boundary. With prefix "dav",
                                // "dav/movies" is trimmed to "movies", while "dav2/x" is left
                                // alone.
                                String processedPathLocal = t_2.e1(processedPath, prefixToRemove);
                                String processedPath2 = t_2.C1(processedPathLocal, '/');
                                Timber.d("WebDAV: Removed doubled prefix '" + prefixToRemove + "' from path. New path: '" + processedPath2 + "'");
                                processedPath = processedPath2;
                            }
                            // Splitting on "/" and dropping empty pieces collapses doubled or
                            // stray slashes, so "movies//2020/" yields the segments movies and
                            // 2020.
                            Iterable segments = t_2.k1(processedPath, new String[]{"/"}, 6);
                            ArrayList nonEmptySegments = new ArrayList<>();
                            for (Object segment : segments) {
                                if (((String) segment).length() > 0) {
                                    nonEmptySegments.add(segment);
                                }
                            }
                            String joinedPath = s_2.a0(nonEmptySegments, "/", null, null, new a2_2(14), 30);
                            if (joinedPath.length() == 0) {
                                joinedPath = "";
                            } else if (!a0_2.z0(joinedPath, "/", false)) {
                                joinedPath = joinedPath + "/";
                            }
                            url = baseUrl + joinedPath;
                        }
                        logger = Timber.Forest;
                        logger.i("WebDAV: [ALIST FIX] Listing files for URL: " + url + " (Original path: " + pathToRequest + ")");
                        d0_2 clientBuilder = webDavClient.okHttpClient.b();
                        TimeUnit timeUnit = TimeUnit.SECONDS;
                        // Listing gets longer timeouts, 8 and 15 seconds, than the HEAD and
                        // single-resource calls, which use 5 and 5.
                        clientBuilder.b(8L, timeUnit);
                        clientBuilder.c(15L, timeUnit);
                        e0_2 client = new e0_2(clientBuilder);
                        g0_2 httpRequestBuilder2 = new g0_2();
                        httpRequestBuilder2.f(url);
                        n0_2 n0_2Var = o0_2.Companion;
                        r_2 reSlash = z_2.e;
                        z_2 mediaType = c_2.e("application/xml");
                        n0_2Var.getClass();
                        // The body asks for the resource type, content length, display name and
                        // last-modified time of each entry.
                        httpRequestBuilder2.d("PROPFIND", n0_2.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n                <D:propfind xmlns:D=\"DAV:\">\n                    <D:prop>\n                        <D:resourcetype/>\n                        <D:getcontentlength/>\n                        <D:displayname/>\n                        <D:getlastmodified/>\n                    </D:prop>\n                </D:propfind>", mediaType));
                        // Depth 1 returns the collection itself plus its immediate members, not
                        // the whole tree below it.
                        httpRequestBuilder2.c("Depth", "1");
                        ServerConfig authConfig = webDavClient.config;
                        if (authConfig == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("config");
                            throw null;
                        }
                        httpRequestBuilder2.c("Authorization", c_2.b(authConfig.username, authConfig.password));
                        httpRequestBuilder2.c("Content-Type", "application/xml; charset=utf-8");
                        httpRequestBuilder2.c("User-Agent", "Jellyfin-AndroidTV/1.0");
                        // Any exception up to and including execute, such as a network error, a
                        // bad URI or a missing config, is caught below and becomes the empty list.
                        response = client.a(new h0_2(httpRequestBuilder2)).execute();
                    } catch (Exception ex) {
                        Timber.e(ex, androidx.work.impl.background.systemjob.c_2.h("Error listing files for path: ", pathToRequest));
                        return emptyList;
                    }
                    Object result;
                    try {
                        String contentType = q0_2.a("Content-Type", response);
                        u0_2 responseBody = response.F;
                        // On a non-success status, the body is read only to include it in the
                        // warning, and the result is the empty list.
                        if (!response.O) {
                            String bodyText;
                            if (responseBody == null || (bodyText = responseBody.string()) == null) {
                                bodyText = "";
                            }
                            logger.w("Failed to list files: " + response.C + " " + response.B + " Content-Type: " + contentType
                                    + " Body: " + bodyText);
                            result = emptyList;
                        } else if (responseBody == null) {
                            logger.w("Empty response body for " + url);
                            result = emptyList;
                        } else {
                            InputStream bodyStream = responseBody.byteStream();
                            ServerConfig listingConfig = webDavClient.config;
                            if (listingConfig == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("config");
                                throw null;
                            }
                            // Parsing consumes the body stream here, before the response is closed
                            // further down; closing first would leave nothing to read.
                            result = WebDavClient.parseDirectoryListing(webDavClient, bodyStream, url, listingConfig);
                        }
                    } catch (Throwable th) {
                        // On failure, the response is closed through i8.a_2.h with the original
                        // error and the error is rethrown. An Exception then lands in the catch
                        // below and becomes the empty list, while an Error escapes to the outer
                        // catch.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            try {
                                i8.a_2.h(response, th);
                                throw th2;
                            } catch (Exception ex) {
                                Timber.e(ex, androidx.work.impl.background.systemjob.c_2.h("Error listing files for path: ", pathToRequest));
                                return emptyList;
                            }
                        }
                    }
                    try {
                        // Closing happens only after a result exists; if close itself fails, that
                        // result is dropped and the empty list is returned instead.
                        response.close();
                        return result;
                    } catch (Exception ex) {
                        Timber.e(ex, androidx.work.impl.background.systemjob.c_2.h("Error listing files for path: ", pathToRequest));
                        return emptyList;
                    }
                }
                default: {
                    // Properties of a single resource via PROPFIND
                    x6.c_2.j0(obj);
                    g0_2 httpRequestBuilder3 = new g0_2();
                    httpRequestBuilder3.f(pathToRequest);
                    n0_2 n0_2Var2 = o0_2.Companion;
                    r_2 reSlash2 = z_2.e;
                    z_2 mediaType2 = c_2.e("application/xml");
                    n0_2Var2.getClass();
                    httpRequestBuilder3.d("PROPFIND", n0_2.a("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n            <D:propfind xmlns:D=\"DAV:\">\n                <D:prop>\n                    <D:getcontentlength/>\n                    <D:getlastmodified/>\n                    <D:resourcetype/>\n                </D:prop>\n            </D:propfind>", mediaType2));
                    // Depth 0 limits the answer to the resource itself, with its length, modified
                    // time and type.
                    httpRequestBuilder3.c("Depth", "0");
                    ServerConfig config = webDavClient.config;
                    if (config == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("config");
                        throw null;
                    }
                    httpRequestBuilder3.c("Authorization", c_2.b(config.username, config.password));
                    httpRequestBuilder3.c("Content-Type", "application/xml; charset=utf-8");
                    httpRequestBuilder3.c("User-Agent", "Jellyfin-AndroidTV/1.0");
                    h0_2 httpRequest2 = new h0_2(httpRequestBuilder3);
                    d0_2 clientBuilder2 = webDavClient.okHttpClient.b();
                    TimeUnit timeUnit2 = TimeUnit.SECONDS;
                    clientBuilder2.b(5L, timeUnit2);
                    clientBuilder2.c(5L, timeUnit2);
                    // execute runs outside the try, so a network failure propagates with no
                    // response to close, unlike in the listing branch.
                    q0_2 response = new e0_2(clientBuilder2).a(httpRequest2).execute();
                    LinkedHashMap properties;
                    try {
                        if (!response.O) {
                            // A non-success status becomes an IOException carrying response.C and
                            // response.B, and the catch below closes the response before the error
                            // leaves.
                            throw new IOException("PROPFIND request failed: " + response.C + " " + response.B);
                        }
                        u0_2 responseBody2 = response.F;
                        if (responseBody2 != null) {
                            // A missing body or a null string leaves str as "", which
                            // parseResourceProperties then receives.
                            String string = responseBody2.string();
                            if (string != null) {
                                str = string;
                            }
                        }
                        properties = WebDavClient.parseResourceProperties(webDavClient, str);
                    } catch (Throwable th3) {
                        try {
                            throw th3;
                        } finally {
                            // The finally closes the response with the pending error attached, so
                            // the response is released before the rethrown error leaves.
                            i8.a_2.h(response, th3);
                        }
                    }
                    // Reached only on success; the map was built from the body string, so closing
                    // now loses nothing.
                    response.close();
                    return properties;
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword satisfies the compiler; sneakyThrow always throws itself, so it
            // never returns a value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is,
        // without wrapping.
        throw (T) thrown;
    }
}
