package app.di;

import aj.i0_2;

import app.compose.pipeline.Strings;

import wn.h0_2;
import wn.q0_2;

/**
 * Attaches the URL's user and password as an Authorization header and logs the URL with both
 * fields blanked.
 */
public final class WebDavAuthInterceptor implements wn.y_2 {
    @Override
    public final q0_2 a(bo.g_2 chain) {
        h0_2 request = chain.e;
        wn.x_2 url = request.a;
        String username = url.b;
        String password = url.c;

        // Copy of the URL with blanked credentials, used only for logging
        Object redactedUrl;
        try {
            wn.w_2 builder = url.g();
            builder.b = mo.a_2.a(0, 0, 123, "", " \"':;<=>@[]^`{}|/\\?#", false);
            builder.c = mo.a_2.a(0, 0, 123, "", " \"':;<=>@[]^`{}|/\\?#", false);
            redactedUrl = builder.d().i;
        } catch (Throwable t) {
            redactedUrl = dc.e_2.r(t);
        }
        // If building the copy failed, a fixed placeholder is logged so the raw URL with
        // credentials never reaches the log.
        if (redactedUrl instanceof i0_2) redactedUrl = "<redacted-url>";

        qw.a_2 logger = qw.c_2.a;
        logger.b(Strings.concat("WebDAV Auth Interceptor: Detected credentials in URL: ", (String) redactedUrl));

        String credentials = wn.c_2.b(username, password);

        wn.g0_2 newRequestBuilder = request.a();
        newRequestBuilder.c("Authorization", credentials);
        h0_2 newRequest = new h0_2(newRequestBuilder);

        logger.b("WebDAV Auth Interceptor: Injected Authorization header.");
        // Only the rebuilt request continues down the chain.
        return chain.b(newRequest);
    }
}
