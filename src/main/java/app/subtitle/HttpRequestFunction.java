/*
 * Coroutine body that builds one request to the given URL and runs it. invokeSuspend adds the key,
 * User-Agent and JSON Accept headers, chooses GET or a POST from method, then executes the call on
 * a client derived from the OpenSubtitlesClient's client and returns the response.
 */
package app.subtitle;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import http.HttpRequest;
import http.HttpUrl;
import http.MediaType;
import http.MediaTypes;
import okhttp3.OkHttpClient;
import http.RequestBodyCompanion;
import http.RequestBuilder;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.Unit;
import app.util2.AppUtils;

// Builds the API request and executes it on a client with 10-second timeouts
public final class HttpRequestFunction extends SuspendLambda implements Function2 {
    public final HttpUrl $url;
    public final OpenSubtitlesClient this$0;
    public final boolean $hasBody;
    public final String method;

    public HttpRequestFunction(HttpUrl httpUrl, OpenSubtitlesClient openSubtitlesClient, boolean z, String str, Continuation continuation) {
        super(2, continuation);
        this.$url = httpUrl;
        this.this$0 = openSubtitlesClient;
        this.$hasBody = z;
        this.method = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke creates a fresh instance bound to the given continuation and starts it with
        // Unit, so one lambda object can be launched more than once.
        return ((HttpRequestFunction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HttpRequestFunction(this.$url, this.this$0, this.$hasBody, this.method, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        AppUtils.throwIfFailed(obj);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.url = this.$url;
        OpenSubtitlesClient openSubtitlesClient = this.this$0;
        requestBuilder.addHeader("Api-Key", kotlin.text.t_2.z1(openSubtitlesClient.apiKeyHolder.apiKey).toString());
        requestBuilder.addHeader("User-Agent", openSubtitlesClient.userAgent);
        requestBuilder.addHeader("Accept", "application/json");
        // Uppercasing with Locale.ROOT keeps the check independent of the device locale, so "get"
        // and "Post" both work; any other method, such as "PUT", throws IllegalArgumentException
        // before anything is sent.
        String strUpperCase = this.method.toUpperCase(Locale.ROOT);
        boolean isGet = strUpperCase.equals("GET");
        String str = this.method;
        if (!isGet) {
            if (!strUpperCase.equals("POST")) {
                throw new IllegalArgumentException("Unsupported HTTP method: ".concat(str));
            }
            kotlin.text.r_2 typePattern = MediaType.e;
            MediaType mediaType = MediaTypes.toMediaType("application/json");
            // POST always carries an empty body typed application/json.
            requestBuilder.post(RequestBodyCompanion.create("", mediaType));
        } else {
            requestBuilder.get();
        }
        HttpRequest httpRequest = new HttpRequest(requestBuilder);
        // newBuilder starts from the shared client's settings, so the changes below apply only to
        // the client built for this call.
        OkHttpClient.Builder builder = openSubtitlesClient.client.newBuilder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.b(10L, timeUnit);
        builder.c(10L, timeUnit);
        builder.d(10L, timeUnit);
        // execute blocks until the response arrives and throws IOException on network failure; the
        // open Response is handed back to the caller.
        return new OkHttpClient(builder).newCall(httpRequest).execute();
    }
}
