package app.datasource;

import actions.CaseAction;

import android.content.Context;

import androidx.media3.datasource.i_2;
import androidx.media3.datasource.t_2;
import androidx.media3.datasource.u_2;

import checks.ParamChecks;

import http.HttpClient;
import http.HttpClientBuilder;

import logging.AppLog;

/**
 支持 Basic Auth 的 WebDAV 流量的 DataSource 工厂；用户名和密码都非空时才带认证。
 */
public final class AuthenticatedDataSourceFactory implements i_2.a_2 {
    public final Context context;
    public final String username;
    public final String password;

    public AuthenticatedDataSourceFactory(Context context, String username, String password) {
        ParamChecks.checkNotNull("context", context);
        this.context = context;
        this.username = username;
        this.password = password;
    }

    @Override
    public final i_2 a() {
        // Authentication applies only when both username and password are non-null and non-empty.
        // Otherwise, for example with an empty password, the default source is used.
        String username = this.username;
        if (username != null && username.length() != 0) {
            String password = this.password;
            if (password != null && password.length() != 0) {
                // Only the username goes into the log, never the password.
                AppLog.tree.debug(androidx.work.impl.background.systemjob.c_2.i("Creating authenticated DataSource for WebDAV (User: ",
                        username, ")"));

                // Each call builds a new client, and its interceptor reads the credentials from
                // this factory.
                HttpClientBuilder builder = new HttpClientBuilder();
                AuthHeaderInterceptor interceptor = new AuthHeaderInterceptor(this);
                builder.interceptors.add(interceptor);
                HttpClient client = new HttpClient(builder);
                CaseAction watcher = new CaseAction(12);
                return new androidx.media3.datasource.okhttp.b_2(client, null, watcher);
            }
        }
        AppLog.tree.debug("Creating default DataSource (No Auth)");
        i_2.a_2 factory = new u_2();
        // The default source gets the application context, not the stored context itself.
        Context applicationContext = this.context.getApplicationContext();
        return new t_2(applicationContext, factory.a());
    }

}
