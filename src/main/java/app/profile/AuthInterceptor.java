/*
 * Rebuilds each outgoing request with an Authorization header and forwards the copy down the
 * OkHttp chain. The credentials are fetched from the factory on each call rather than kept here.
 */
package app.profile;

import okhttp3.Credentials;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

// Adds a Basic Authorization header built from the factory's credentials to every request.
public final class AuthInterceptor implements Interceptor {

    public final AuthDataSourceFactory config;

    public AuthInterceptor(AuthDataSourceFactory factory) {
        this.config = factory;
    }

    @Override
    public final Response intercept(Interceptor.Chain interceptorChain) throws java.io.IOException {
        String username = this.config.username;
        String password = this.config.password;
        String credentials = Credentials.basic(username, password);
        Request.Builder newBuilder = interceptorChain.request().newBuilder();
        // header() replaces any Authorization value already on the request instead of adding a
        // second one.
        newBuilder.header("Authorization", credentials);
        return interceptorChain.proceed(newBuilder.build());
    }
}
