package app.emby;

import app.result.FailureResult;
import app.result.Result;

import app.log.Loggers;

import app.media.sync.CredentialStore;

import app.util2.AppUtils;

import kotlin.reflect.c0_2;

import kotlin.text.t_2;

import net.solsalio.InterceptorChain;

import app.http.Headers;
import app.http.HttpInterceptor;
import app.http.HttpRequest;
import app.http.HttpResponse;
import app.http.RequestBuilder;

public final class EmbyAuthInterceptor implements HttpInterceptor {
    public final CredentialStore tokenCipher;
    public final EmbyUaModeStore compatibilityPolicy;

    public EmbyAuthInterceptor(CredentialStore credentialstore, EmbyUaModeStore uastore) {
        tokenCipher = credentialstore;
        compatibilityPolicy = uastore;
    }

    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        HttpRequest request = chain.request;
        Headers headers = request.headers;
        Headers headers2 = request.headers;
        // Internal marker header carrying the source id; removed before the request goes out.
        String sourceId = headers.get("X-Garretec-Emby-Source");
        // Requests without the marker header pass through unchanged.
        if (sourceId == null) {
            return chain.proceed(request);
        }
        String token = headers2.get("X-Emby-Token");
        RequestBuilder builder = request.toBuilder();
        builder.headers.remove("X-Garretec-Emby-Source");
        // User-Agent is chosen per source: compatible mode sends a desktop browser string,
        // otherwise the app's own TV agent.
        builder.header("User-Agent", compatibilityPolicy.isCompatibleMode(sourceId) ? "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36" : "Garretec-TV/1.3.1 (Android TV)");
        // Authorization is added only for a non-null token and never replaces one already on the
        // request; X-Emby-Token itself stays in place.
        if (token != null && !t_2.V0(token) && headers2.get("Authorization") == null) {
            Object result;
            try {
                result = c0_2.o(tokenCipher.context, token);
            } catch (Throwable ex) {
                result = AppUtils.wrapFailure(ex);
            }
            // If building the header fails, the request still goes out without it; only sourceId
            // is logged, never the token.
            if (!(result instanceof FailureResult)) {
                builder.header("Authorization", (String) result);
            }
            Throwable ex = Result.exceptionOrNull(result);
            if (ex != null) {
                Loggers.NOP.error(ex, "[EmbyApiAuth] Failed to build Authorization header: sourceId=".concat(sourceId));
            }
        }
        Loggers.NOP.info("[EmbyApiAuth] API headers applied: sourceId=%s path=%s uaMode=%s", sourceId, request.url.path(), compatibilityPolicy.isCompatibleMode(sourceId) ? "compatible" : "default");
        return chain.proceed(new HttpRequest(builder));
    }

}
