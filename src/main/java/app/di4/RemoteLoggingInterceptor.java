/*
 * Passes each request down the OkHttp chain, then logs its host, method and status code through
 * Timber at debug level and returns the response unchanged. A request whose proceed throws is not
 * logged.
 */
package app.di4;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class RemoteLoggingInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Request httpRequest = chain.request();
        Response httpResponse = chain.proceed(httpRequest);
        timber.log.Timber.Forest logger = timber.log.Timber.Forest;
        logger.d("[ApiHttp] host=%s method=%s status=%d", new Object[]{httpRequest.url().host(), httpRequest.method(), httpResponse.code()});
        return httpResponse;
    }
}
