/*
 * Passes each request down the interceptor chain, then logs the request host, the method and the
 * response status code at debug level, and returns the response unchanged.
 */
package app.di;

import app.log.Loggers;
import http.HttpInterceptor;
import http.HttpRequest;
import http.HttpResponse;
import net.solsalio.InterceptorChain;

public final class ApiLoggingInterceptor implements HttpInterceptor {
    @Override
    public final HttpResponse intercept(InterceptorChain chain) {
        Object[] args = new Object[3];
        HttpRequest httpRequest = chain.request;
        // The call to proceed comes before the logging so that the status code is already known
        // when the log line is written.
        HttpResponse httpResponse = chain.proceed(httpRequest);
        args[0] = httpRequest.url.host;
        args[1] = httpRequest.method;
        args[2] = httpResponse.code;
        Loggers.NOP.debug("[ApiHttp] host=%s method=%s status=%d", args);
        return httpResponse;
    }
}
