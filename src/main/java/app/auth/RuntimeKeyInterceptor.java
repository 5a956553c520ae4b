/*
 * Rewrites the api_key query parameter on requests to the recognised metadata and fanart hosts,
 * and tries up to three distinct keys in turn. Keys come from StringResources under the provider
 * name, and any key already on the URL is tried first. Requests to other hosts pass through
 * untouched. A new attempt is made only when the previous response was 401, 403, 429 or any 5xx,
 * and the last response obtained is returned.
 */
package app.auth;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

import app.media5.StringResources;

import okhttp3.Request;
import okhttp3.Response;
import timber.log.Timber;

public final class RuntimeKeyInterceptor implements okhttp3.Interceptor {

    @Override
    public final Response intercept(okhttp3.Interceptor.Chain chain) throws java.io.IOException {
        Request request = chain.request();
        okhttp3.HttpUrl url = request.url();
        // The host is lower-cased so that matching ignores case.
        String host = url.host().toLowerCase(Locale.ROOT);

        String provider;
        if (Objects.equals(host, "api.themoviedb.org") || Objects.equals(host, "api.keyproxy.example")) {
            provider = "tmdb";
        } else if (Objects.equals(host, "webservice.fanart.tv")) {
            provider = "fanart";
        } else {
            return chain.proceed(request);
        }

        List<String> keys = StringResources.getStrings(provider, "");
        String current = url.queryParameter("api_key");

        if (current == null) {
            current = "";
        }
        if (kotlin.text.StringsKt.isBlank(current)) {
            String defaultKey = (String) CollectionsKt.firstOrNull(keys);
            current = defaultKey == null ? "" : defaultKey;
        }

        // Example: URL key A and stored keys [B, A, C, D] give [A, B, A, C, D], then distinct [A,
        // B, C, D], then the first three [A, B, C].
        List<String> combined = CollectionsKt.plus(CollectionsKt.listOf(current), keys);
        List<String> nonBlank = new ArrayList<>();
        for (String key : combined) {
            if (!kotlin.text.StringsKt.isBlank(key)) {
                nonBlank.add(key);
            }
        }
        List<String> candidates = CollectionsKt.take(
                CollectionsKt.distinct(nonBlank), 3
        );

        // With no usable key the request goes out unchanged rather than failing.
        if (candidates.isEmpty()) {
            Timber.Forest.w("event=RUNTIME_KEYS stage=request result=missing provider=%s", provider);
            return chain.proceed(request);
        }

        Response response = null;

        Iterator<String> keyIterator = candidates.iterator();
        for (int i = 1; keyIterator.hasNext(); i++) {
            String runtimeKey = keyIterator.next();

            // The status check sits at the top of each later pass, so after the final key the last
            // response is returned even if its status was retryable.
            if (response != null) {
                int code = response.code();

                boolean retryableStatus = Arrays.asList(401, 403, 429).contains(code) || code >= 500;

                if (!retryableStatus) {
                    break;
                }

                Timber.Forest.w(
                        "[RuntimeKeys] retry provider=%s attempt=%d previousHttp=%d",
                        provider,
                        i,
                        code
                );

                // The discarded response is closed before the next proceed so that its connection
                // is released.
                response.close();
            }

            Request.Builder retryBuilder = request.newBuilder();
            okhttp3.HttpUrl.Builder urlBuilder = url.newBuilder();

            // Removing first keeps exactly one api_key on the URL.
            urlBuilder.removeAllQueryParameters("api_key");
            urlBuilder.addQueryParameter("api_key", runtimeKey);

            retryBuilder.url(urlBuilder.build());

            response = chain.proceed(retryBuilder.build());
        }

        if (response == null) {
            throw new IllegalStateException("Required value was null.");
        }

        return response;
    }
}
