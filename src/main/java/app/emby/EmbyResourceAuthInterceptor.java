/*
 * Adds authentication to outgoing OkHttp requests for item images and video or audio streams,
 * keyed by a sourceId query parameter in the resource URL. For a matching path it reads the token
 * for that sourceId from CredentialStore, removes sourceId from the URL and adds token and
 * authorization headers. It may also replace the User-Agent according to EmbyUaModeStore. Requests
 * whose path does not match, or that lack a sourceId or a stored token, are forwarded untouched.
 * Responses are returned unchanged; failures are only logged.
 */
package app.emby;

import app.media.sync.CredentialStore;
import kotlin.text.StringsKt;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

/**
 * Интерцептор для добавления авторизационных заголовков к запросам ресурсов Emby
 * (изображения, видео, аудио потоки и т.д.)
 */
public final class EmbyResourceAuthInterceptor implements Interceptor {

    public final CredentialStore tokenStore;
    /**
     * May be null, in which case this class sets no User-Agent.
     */
    public final EmbyUaModeStore uaModeStore;

    public EmbyResourceAuthInterceptor(CredentialStore tokenStore, EmbyUaModeStore uaModeStore) {
        this.tokenStore = tokenStore;
        this.uaModeStore = uaModeStore;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        String path = url.encodedPath();
        // Path tests are case-sensitive. /emby/Items/42/Images/Primary counts as an image, while
        // /Items/42/Download matches neither test and passes through.
        boolean isImageResource = (StringsKt.contains(path, "/Items/", false)) &&
                (StringsKt.contains(path, "/Images/", false) || StringsKt.contains(path, "/Image", false));
        boolean isMediaResource = StringsKt.contains(path, "/Videos/", false) || StringsKt.contains(path, "/Audio/", false);

        if (isImageResource || isMediaResource) {
            String sourceId = url.queryParameter("sourceId");

            if (sourceId == null || StringsKt.isBlank(sourceId)) {
                Timber.Forest.w("[EmbyResourceAuth] Emby resource URL missing sourceId: path=".concat(path));
                return chain.proceed(request);
            }

            Timber.Forest.d("[EmbyResourceAuth] Intercepting Emby resource request: sourceId=" + sourceId + ", path=" + path);

            String token = null;
            try {
                // A failing read is logged and treated like a missing token, so the request still
                // goes out, unauthenticated.
                token = tokenStore.getPassword(sourceId);
            } catch (Exception e) {
                Timber.Forest.e(e, "[EmbyResourceAuth] Failed to read token: sourceId=".concat(sourceId));
                token = null;
            }

            if (token == null || StringsKt.isBlank(token)) {
                Timber.Forest.w("[EmbyResourceAuth] Token not found for sourceId=".concat(sourceId));
                return chain.proceed(request);
            }

            HttpUrl.Builder b = url.newBuilder();
            // Every sourceId occurrence is dropped; other query parameters are kept.
            b.removeAllQueryParameters("sourceId");
            HttpUrl newUrl = b.build();

            String embyAuth = pr.MiscUtils.buildAuthorizationHeader(tokenStore.context, token);

            String userAgent = null;
            if (uaModeStore != null) {
                if (uaModeStore.isCompatibleMode(sourceId)) {
                    userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                } else {
                    userAgent = "Example-TV/1.3.1 (Android TV)";
                }
            }

            Request.Builder nb = request.newBuilder();
            nb.url(newUrl);
            // addHeader appends, so headers already on the request stay alongside these.
            // User-Agent below uses header() and replaces any existing value instead.
            nb.addHeader("X-Emby-Token", token);
            nb.addHeader("X-MediaBrowser-Token", token);
            nb.addHeader("X-Emby-Authorization", embyAuth);

            // Не перезаписываем уже заданный заголовок Authorization.
            if (request.headers().get("Authorization") == null) {
                nb.addHeader("Authorization", embyAuth);
            }
            if (userAgent != null) {
                nb.header("User-Agent", userAgent);
            }

            Request newRequest = nb.build();

            if (userAgent != null) {
                // The mode is read again only to label the log line.
                boolean compatibleUa = uaModeStore != null && uaModeStore.isCompatibleMode(sourceId);

                String msgParts = 
                        "[EmbyResourceAuth] UA applied: sourceId="

                        + sourceId + " mode=" + (compatibleUa ? "compatible" : "default");

                Timber.Forest.d(msgParts);
            }

            Response response = chain.proceed(newRequest);
            boolean successful = response.isSuccessful();
            int code = response.code();

            // Non-2xx responses are only logged, with a separate line for 401; the response is
            // returned either way.
            if (!successful) {
                Timber.Forest logger = Timber.Forest;
                logger.w("[EmbyResourceAuth] Emby resource request failed: code=%s, sourceId=%s, path=%s", code, sourceId, path);
                if (code == 401) {
                    logger.w("[EmbyResourceAuth] 401 on Emby resource, credentials NOT invalidated (resource URL): sourceId=%s, path=%s", sourceId, path);
                }
            }

            return response;
        }
        return chain.proceed(request);
    }
}
