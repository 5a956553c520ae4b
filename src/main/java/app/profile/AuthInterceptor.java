package app.profile;

import net.solsalio.g_2;

import wn.c_2;
import wn.g0_2;
import wn.h0_2;
import wn.q0_2;
import wn.y_2;

// Adds a Basic Authorization header built from the factory's credentials to every request.
public final class AuthInterceptor implements y_2 {

    public final AuthDataSourceFactory config;

    public AuthInterceptor(AuthDataSourceFactory factory) {
        this.config = factory;
    }

    @Override
    public final q0_2 a(g_2 interceptorChain) {
        // Credentials are read from the factory on every request; both fields are final, so one
        // factory always sends the same header.
        String username = this.config.username;
        String password = this.config.password;
        String credentials = c_2.b(username, password);
        g0_2 newBuilder = interceptorChain.e.a();
        newBuilder.c("Authorization", credentials);
        return interceptorChain.b(new h0_2(newBuilder));
    }
}
