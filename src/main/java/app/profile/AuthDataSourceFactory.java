/*
 * Returns media data sources that send HTTP Basic credentials when both username and password are
 * non-empty, and plain sources otherwise. createDataSource chooses the branch again on every call.
 * In the authenticated branch, an OkHttp client carries an AuthInterceptor that reads the
 * credentials back from this factory's fields.
 */
package app.profile;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import timber.log.Timber;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

public final class AuthDataSourceFactory implements DataSource.Factory {

    public final Context context;
    public final String username;
    public final String password;


    /**
     * The context must not be null, or the check throws. A null username or password is allowed
     * and leads to the unauthenticated branch.
     */
    public AuthDataSourceFactory(Context context, String username, String password) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.username = username;
        this.password = password;
    }

    @Override
    public final DataSource createDataSource() {
        // Authenticated OkHttp source only when both username and password are set
        String username = this.username;
        if (username != null && username.length() != 0) {
            String password = this.password;
            if (password != null && password.length() != 0) {
                Timber.d("Creating authenticated DataSource for WebDAV (User: " + username + ")");
                // Each call builds a fresh client and interceptor, so sources never share an
                // OkHttp client.
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                AuthInterceptor authInterceptor = new AuthInterceptor(this);
                builder.addInterceptor(authInterceptor);
                OkHttpClient client = builder.build();
                return new OkHttpDataSource.Factory(client).createDataSource();
            }
        }
        Timber.d("Creating default DataSource (No Auth)");
        DataSource.Factory factory = new DefaultHttpDataSource.Factory();
        // DefaultDataSource handles local schemes such as file or content itself and passes http
        // and https to the wrapped HTTP source.
        Context applicationContext = this.context.getApplicationContext();
        return new DefaultDataSource(applicationContext, factory.createDataSource());
    }

}
