package app.auth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.d0_2;

import app.media5.StringResources;

import wn.g0_2;
import wn.h0_2;
import wn.q0_2;

/**
 * Adds an api_key to requests for the listed hosts and tries further keys on failure. Other hosts
 * pass through untouched.
 */
public final class RuntimeKeyInterceptor implements wn.y_2 {

    @Override
    public final q0_2 a(bo.g_2 chain) {
        h0_2 request = chain.e;
        wn.x_2 url = request.a;
        String host = url.d.toLowerCase(Locale.ROOT);

        String provider;
        if (Objects.equals(host, "api.themoviedb.org") || Objects.equals(host, "api.keyproxy.example")) {
            provider = "tmdb";
        } else if (Objects.equals(host, "webservice.fanart.tv")) {
            provider = "fanart";
        } else {
            return chain.b(request);
        }

        List<String> keys = StringResources.getStrings(provider, "");
        String current = url.i("api_key");

        // A key already in the URL is tried first. If it is missing, the first configured key
        // takes its place.
        if (current == null) {
            current = "";
        }
        if (kotlin.text.t_2.V0(current)) {
            String defaultKey = (String) kotlin.collections.r_2.W(keys);
            current = defaultKey == null ? "" : defaultKey;
        }

        List<String> combined = kotlin.collections.r_2.l0(d0_2.m(current), keys);
        List<String> nonBlank = new ArrayList<>();
        for (String key : combined) {
            if (!kotlin.text.t_2.V0(key)) {
                nonBlank.add(key);
            }
        }
        List<String> candidates = kotlin.collections.r_2.x0(
                kotlin.collections.r_2.O(nonBlank), 3
        );

        // With no usable key, the request goes out unchanged after a log line.
        if (candidates.isEmpty()) {
            qw.c_2.a.n("event=RUNTIME_KEYS stage=request result=missing provider=%s", provider);
            return chain.b(request);
        }

        q0_2 response = null;

        Iterator<String> keyIterator = candidates.iterator();
        for (int i = 1; keyIterator.hasNext(); i++) {
            String runtimeKey = keyIterator.next();

            // Another key is tried only after 401, 403, 429 or any 5xx; other codes are returned
            // as is. The previous response is closed first so its connection is released.
            if (response != null) {
                int code = response.B;

                boolean retryableStatus = Arrays.asList(401, 403, 429).contains(code) || code >= 500;

                if (!retryableStatus) {
                    break;
                }

                qw.c_2.a.n(
                        "[RuntimeKeys] retry provider=%s attempt=%d previousHttp=%d",
                        provider,
                        i,
                        code
                );

                response.close();
            }

            g0_2 retryBuilder = request.a();
            wn.w_2 urlBuilder = url.g();

            urlBuilder.m("api_key");
            urlBuilder.c("api_key", runtimeKey);

            retryBuilder.a = urlBuilder.d();

            response = chain.b(new h0_2(retryBuilder));
        }

        // Cannot fire: candidates is non-empty, and the first pass always sends a request.
        if (response == null) {
            throw new IllegalStateException("Required value was null.");
        }

        return response;
    }
}
