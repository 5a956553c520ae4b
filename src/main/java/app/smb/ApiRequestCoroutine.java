/*
 * Builds and runs one HTTP call for OpenSubtitlesClient as a coroutine body. invoke makes a fresh
 * instance through create, and invokeSuspend builds the request from the URL, the client's API key
 * and user agent, and an Accept value, then takes the builder branch for the method. It executes
 * the request through a client built from apiClient.client with three 10-second settings. The
 * value of execute() is returned as the coroutine's result.
 */
package app.smb;

import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ApiRequestCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final vn.x_2 url;
    public final OpenSubtitlesClient apiClient;
    public final boolean flag;
    public final String method;

    /**
     * Arity 2 matches the scope and continuation that invoke takes.
     */
    public ApiRequestCoroutine(vn.x_2 httpUrl, OpenSubtitlesClient openSubtitlesClient, boolean z, String str, Continuation continuation) {
        super(2, continuation);
        this.url = httpUrl;
        this.apiClient = openSubtitlesClient;
        this.flag = z;
        this.method = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy made by create, which carries the same url, client, flag and
        // method.
        return ((ApiRequestCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ApiRequestCoroutine(this.url, this.apiClient, this.flag, this.method, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        x6.c_2.j0(obj);
        vn.g0_2 httpRequestBuilder = new vn.g0_2();
        vn.x_2 httpUrl = this.url;
        Intrinsics.checkNotNullParameter(httpUrl, "url");
        httpRequestBuilder.a = httpUrl;
        httpRequestBuilder.a("Api-Key", kotlin.text.t_2.B1(this.apiClient.credentials.apiKey).toString());
        httpRequestBuilder.a("User-Agent", this.apiClient.userAgent);
        httpRequestBuilder.a("Accept", "application/json");
        Locale locale = Locale.ROOT;
        String str = this.method;
        // Upper-casing with Locale.ROOT makes the method check case-insensitive and independent of
        // the device locale: "post" takes the POST branch, while "put" throws with its original
        // spelling in the message.
        String upperCase = str.toUpperCase(locale);
        Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
        if (upperCase.equals("GET")) {
            httpRequestBuilder.b();
        } else if (upperCase.equals("POST")) {
            vn.z_2 mediaType = vn.c_2.e("application/json");
            vn.o0_2.Companion.getClass();
            httpRequestBuilder.e(vn.n0_2.a("", mediaType));
        } else {
            throw new IllegalArgumentException("Unsupported HTTP method: ".concat(str));
        }
        vn.h0_2 httpRequest = new vn.h0_2(httpRequestBuilder);
        vn.d0_2 clientBuilder = this.apiClient.client.b();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // The three builder calls each take 10 seconds, and the client built from this builder
        // serves this one request.
        clientBuilder.b(10L, timeUnit);
        clientBuilder.c(10L, timeUnit);
        clientBuilder.d(10L, timeUnit);
        return new vn.e0_2(clientBuilder).a(httpRequest).execute();
    }
}
