package app.profile;

import android.content.Context;

import androidx.media3.datasource.i_2;
import androidx.media3.datasource.okhttp.b_2;
import androidx.media3.datasource.t_2;
import androidx.media3.datasource.u_2;

import app.compose.pipeline.h_2;

import lazyFavorites.PlayerHolder;

import app.log.c_2;

import kotlin.jvm.internal.Intrinsics;
import wn.d0_2;
import wn.e0_2;

public final class AuthDataSourceFactory implements i_2.a_2 {

    public final Context context;
    public final String username;
    public final String password;


    public AuthDataSourceFactory(Context context, String username, String password) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.username = username;
        this.password = password;
    }

    @Override
    public final i_2 a() {
        // Authenticated OkHttp source only when both username and password are set
        String username = this.username;
        // Empty strings count as missing; if either credential is null or empty, the default
        // source below is used and no Authorization header is sent.
        if (username != null && username.length() != 0) {
            String password = this.password;
            if (password != null && password.length() != 0) {
                // Only the username is logged; the password never reaches the log.
                c_2.a.b(h_2.i("Creating authenticated DataSource for WebDAV (User: ", username, ")"));
                d0_2 builder = new d0_2();
                // The interceptor keeps this factory and reads its username and password on each
                // request.
                AuthInterceptor authInterceptor = new AuthInterceptor(this);
                builder.c.add(authInterceptor);
                e0_2 client = new e0_2(builder);
                PlayerHolder pool = new PlayerHolder(10);
                return new b_2(client, null, pool);
            }
        }
        c_2.a.b("Creating default DataSource (No Auth)");
        i_2.a_2 factory = new u_2();
        // The application context lives for the whole process, so the source never holds the
        // caller's context.
        Context applicationContext = this.context.getApplicationContext();
        return new t_2(applicationContext, factory.a());
    }

}
