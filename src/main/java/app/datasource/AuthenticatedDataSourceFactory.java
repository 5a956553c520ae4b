/*
 * Produces Media3 data sources: when username and password are both non-empty it builds an OkHttp
 * client carrying AuthHeaderInterceptor and returns an OkHttp-backed source; otherwise it returns
 * a DefaultDataSource over a default HTTP source. The interceptor reads the credentials back from
 * this factory's fields.
 */
package app.datasource;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import timber.log.Timber;

/**
 支持 Basic Auth 的 WebDAV 流量的 DataSource 工厂；用户名和密码都非空时才带认证。
 */
public final class AuthenticatedDataSourceFactory implements DataSource.Factory {
    public final Context context;
    public final String username;
    public final String password;

    public AuthenticatedDataSourceFactory(Context context, String username, String password) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.username = username;
        this.password = password;
    }

    @Override
    public final DataSource createDataSource() {
        String username = this.username;
        // Null and empty are treated alike, so a username with an empty password, such as "u" and
        // "", falls through to the unauthenticated path.
        if (username != null && username.length() != 0) {
            String password = this.password;
            if (password != null && password.length() != 0) {
                Timber.Forest.d("Creating authenticated DataSource for WebDAV (User: " +
                        username + ")");

                // A new client is built on every createDataSource call; nothing is cached between
                // sources.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(this);
                builder.interceptors().add(interceptor);
                OkHttpClient client = builder.build();
                return new androidx.media3.datasource.okhttp.OkHttpDataSource.Factory(client).createDataSource();
            }
        }
        Timber.Forest.d("Creating default DataSource (No Auth)");
        DataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // The application context is passed so the DefaultDataSource does not keep a shorter-lived
        // context such as an Activity.
        Context applicationContext = this.context.getApplicationContext();
        return new DefaultDataSource(applicationContext, factory.createDataSource());
    }

}
