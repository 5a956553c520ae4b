/*
 * OkHttp interceptor that acts only on requests tagged with an internal source header. For those
 * it strips the tag, sets a User-Agent picked per source by the mode store, and adds an
 * Authorization header built from the X-Emby-Token value when a non-blank token is present and no
 * Authorization header is set. Untagged requests pass through unchanged. If building the
 * Authorization header throws, the error is logged and the request still goes out without that
 * header.
 */
package app.emby;

import kotlin.Result;
import kotlin.ResultKt;

import timber.log.Timber;

import app.media.sync.CredentialStore;


import pr.MiscUtils;

import kotlin.text.StringsKt;


import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class EmbyAuthInterceptor implements Interceptor {
    public final CredentialStore tokenCipher;
    public final EmbyUaModeStore compatibilityPolicy;

    public EmbyAuthInterceptor(CredentialStore credentialstore, EmbyUaModeStore uastore) {
        tokenCipher = credentialstore;
        compatibilityPolicy = uastore;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        Headers headers = request.headers();
        // Both variables hold the same header set; headers2 is used for the token and
        // Authorization lookups.
        Headers headers2 = request.headers();
        // Internal marker header carrying the source id; removed before the request goes out.
        String sourceId = headers.get("X-Garretec-Emby-Source");
        // Untagged requests go straight on: no header changes and no log line.
        if (sourceId == null) {
            return chain.proceed(request);
        }
        String token = headers2.get("X-Emby-Token");
        Request.Builder builder = request.newBuilder();
        builder.removeHeader("X-Garretec-Emby-Source");
        // header() replaces any User-Agent already on the request; compatible mode sends a desktop
        // browser string, otherwise the app's own TV string.
        builder.header("User-Agent", compatibilityPolicy.isCompatibleMode(sourceId) ? "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36" : "Garretec-TV/1.3.1 (Android TV)");
        // An Authorization header already on the request wins; a null, empty or whitespace-only
        // token adds nothing.
        if (token != null && !StringsKt.isBlank(token) && headers2.get("Authorization") == null) {
            Object result;
            // Mirrors a Kotlin Result: on success result is the header string, on any throwable it
            // becomes a Result.Failure wrapping it.
            try {
                result = MiscUtils.buildAuthorizationHeader(tokenCipher.context, token);
            } catch (Throwable ex) {
                result = ResultKt.createFailure(ex);
            }
            // The header is set only on success, so a failure leaves the request without
            // Authorization.
            if (!(result instanceof Result.Failure)) {
                builder.header("Authorization", (String) result);
            }
            Throwable ex = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (ex != null) {
                Timber.Forest.e(ex, "[EmbyApiAuth] Failed to build Authorization header: sourceId=".concat(sourceId));
            }
        }
        // Logs the path of the incoming request, read before the rebuild; the mode store is
        // queried again for the logged mode.
        Timber.Forest.i("[EmbyApiAuth] API headers applied: sourceId=%s path=%s uaMode=%s", sourceId, request.url().encodedPath(), compatibilityPolicy.isCompatibleMode(sourceId) ? "compatible" : "default");
        // The rebuilt request, without the internal source header, is what goes on down the chain.
        return chain.proceed(builder.build());
    }

}
