package app.emby;

import app.media.sync.CredentialStore;
import net.solsalio.g_2;
import kotlin.text.t_2;
import wn.g0_2;
import wn.h0_2;
import wn.q0_2;
import wn.w_2;
import wn.x_2;
import wn.y_2;

/**
 * Интерцептор для добавления авторизационных заголовков к запросам ресурсов Emby
 * (изображения, видео, аудио потоки и т.д.)
 */
public final class EmbyResourceAuthInterceptor implements y_2 {

    public final CredentialStore tokenStore;
    public final EmbyUaModeStore uaModeStore;

    public EmbyResourceAuthInterceptor(CredentialStore tokenStore, EmbyUaModeStore uaModeStore) {
        this.tokenStore = tokenStore;
        this.uaModeStore = uaModeStore;
    }

    /**
     * Adds Emby auth headers only to image, video and audio URLs that carry a non-blank sourceId
     * with a stored token. Every other request goes to chain.b unchanged.
     */
    @Override
    public final q0_2 a(g_2 chain) {
        h0_2 request = chain.e;
        x_2 url = request.a;
        String path = url.b();
        // An image path needs an "/Items/" match plus "/Images/" or "/Image". Video and audio
        // paths need only their own segment.
        boolean isImageResource = (t_2.J0(path, "/Items/", false)) &&
                (t_2.J0(path, "/Images/", false) || t_2.J0(path, "/Image", false));
        boolean isMediaResource = t_2.J0(path, "/Videos/", false) || t_2.J0(path, "/Audio/", false);

        if (isImageResource || isMediaResource) {
            String sourceId = url.i("sourceId");

            // Without a sourceId, the request keeps its URL, including the query, and gets no
            // headers.
            if (sourceId == null || t_2.V0(sourceId)) {
                qw.c_2.a.n("[EmbyResourceAuth] Emby resource URL missing sourceId: path=".concat(path));
                return chain.b(request);
            }

            qw.c_2.a.b("[EmbyResourceAuth] Intercepting Emby resource request: sourceId=" + sourceId + ", path=" + path);

            String token = null;
            // A failing read counts as a missing token, so the request still goes out without auth
            // headers.
            try {
                token = tokenStore.getPassword(sourceId);
            } catch (Exception e) {
                qw.c_2.a.e(e, "[EmbyResourceAuth] Failed to read token: sourceId=".concat(sourceId));
                token = null;
            }

            if (token == null || t_2.V0(token)) {
                qw.c_2.a.n("[EmbyResourceAuth] Token not found for sourceId=".concat(sourceId));
                return chain.b(request);
            }

            // The sourceId query parameter is removed only once a token exists. Both earlier exits
            // send the URL with it still present.
            w_2 b = url.g();
            b.m("sourceId");
            x_2 newUrl = b.d();

            String embyAuth = kotlin.reflect.c0_2.o(tokenStore.context, token);

            String userAgent = null;
            // With no mode store, the request's own User-Agent is left as it is.
            if (uaModeStore != null) {
                if (uaModeStore.isCompatibleMode(sourceId)) {
                    userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/120.0.0.0 Safari/537.36";
                } else {
                    userAgent = "Example-TV/1.3.1 (Android TV)";
                }
            }

            g0_2 nb = request.a();
            nb.a = newUrl;
            nb.c("X-Emby-Token", token);
            nb.c("X-MediaBrowser-Token", token);
            nb.c("X-Emby-Authorization", embyAuth);

            // Не перезаписываем уже заданный заголовок Authorization.
            if (request.c.c("Authorization") == null) {
                nb.c("Authorization", embyAuth);
            }
            if (userAgent != null) {
                nb.c("User-Agent", userAgent);
            }

            h0_2 newRequest = new h0_2(nb);

            if (userAgent != null) {
                boolean compatibleUa = uaModeStore != null && uaModeStore.isCompatibleMode(sourceId);

                String msgParts = 
                        "[EmbyResourceAuth] UA applied: sourceId="

                        + sourceId + " mode=" + (compatibleUa ? "compatible" : "default");

                qw.c_2.a.b(msgParts);
            }

            q0_2 response = chain.b(newRequest);
            boolean successful = response.N;
            int code = response.B;

            if (!successful) {
                qw.a_2 logger = qw.c_2.a;
                logger.n("[EmbyResourceAuth] Emby resource request failed: code=%s, sourceId=%s, path=%s", code, sourceId, path);
                // A 401 is only logged. The stored token is kept and the response is returned as
                // is.
                if (code == 401) {
                    logger.n("[EmbyResourceAuth] 401 on Emby resource, credentials NOT invalidated (resource URL): sourceId=%s, path=%s", sourceId, path);
                }
            }

            return response;
        }
        return chain.b(request);
    }
}
