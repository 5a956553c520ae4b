/*
 * Builds the CompositeDataSource instances used for playback and holds the state they share: one
 * SMB data source cache for all of them and the current request headers. applyRequestProperties()
 * sets the headers. When the Baidu quality flag is on, createDataSource() hands out the OkHttp
 * factory carrying those headers; otherwise it hands out the injected HTTP factory. createForUri()
 * instead builds one bare delegate for a URI, choosing its HTTP factory from the RequestSnapshot
 * it is given.
 */
package app.di;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.okhttp.OkHttpDataSource;

import app.baidu.BaiduHttpClient;
import timber.log.Timber;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb2.SmbDataSource;

import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.MapsKt;
import lazyFavorites.PlayerHolder;

public final class CompositeDataSourceFactory implements DataSource.Factory {
    /**
     * Null selects httpFactory in createDataSource(). A non-null copy is set only when
     * applyRequestProperties() ran with the Baidu quality flag on.
     */
    public volatile Map<String, String> defaultRequestProperties;
    public final HttpDataSource.Factory httpFactory;
    public final SmbConnectionPool smbSession;
    public final SmbConfigResolver smbConfig;
    public final Context context;
    // Keyed by "host:port/share"
    public final ConcurrentHashMap<String, SmbDataSource> smbDataSourceCache;
    public final OkHttpDataSource.Factory okHttpFactory;
    public volatile RequestSnapshot requestSnapshot;

    public CompositeDataSourceFactory(HttpDataSource.Factory httpFactory, SmbConnectionPool smbSession,
            SmbConfigResolver smbConfig, Context context) {
        this.httpFactory = httpFactory;
        this.smbSession = smbSession;
        this.smbConfig = smbConfig;
        this.context = context;
        smbDataSourceCache = new ConcurrentHashMap<>();
        // Built once over BaiduHttpClient.CLIENT with a fixed user agent. This one factory object
        // is reused, and its default headers are overwritten on each createDataSource() call.
        OkHttpDataSource.Factory factory = new OkHttpDataSource.Factory(BaiduHttpClient.CLIENT);
        factory.setUserAgent("pan.baidu.com");
        okHttpFactory = factory;
        // Starts with no headers and the flag off until applyRequestProperties() runs.
        requestSnapshot = new RequestSnapshot(MapsKt.emptyMap(), false);
    }

    /**
     * Closes the given data source; SmbDataSource instances are force-closed,
     * all other types use the standard DataSource.close().
     */
    public static void closeDataSource(DataSource dataSource) throws IOException {
        if (dataSource instanceof SmbDataSource) {
            ((SmbDataSource) dataSource).forceClose();
            return;
        }
        dataSource.close();
    }

    @Override
    public final DataSource createDataSource() {
        Map<String, String> properties = this.defaultRequestProperties;
        HttpDataSource.Factory currentFactory;
        if (properties != null) {
            OkHttpDataSource.Factory factory = okHttpFactory;
            currentFactory = factory;
            // CompositeDataSource calls createDataSource() on this factory only inside open(). The
            // headers in effect are therefore those set most recently before each open().
            factory.setDefaultRequestProperties(properties);
        } else {
            currentFactory = httpFactory;
        }
        return new CompositeDataSource(
                currentFactory,
                smbSession,
                smbConfig,
                context,
                smbDataSourceCache);
    }

    public final DataSource createForUri(Uri uri, RequestSnapshot snapshot) {
        String rawScheme = uri.getScheme();
        String scheme = rawScheme != null ? rawScheme.toLowerCase(Locale.ROOT) : null;
        if (scheme != null) {
            switch (scheme) {
                case "http":
                case "https":
                    // http and https pick the OkHttp factory only when the snapshot's
                    // baiduOriginal flag is set; the snapshot's headers are not applied here.
                    if (snapshot.baiduOriginal) {
                        return okHttpFactory.createDataSource();
                    }
                    return httpFactory.createDataSource();
                case "smb":
                    // The SMB source made here is always new and bypasses smbDataSourceCache.
                    return new SmbDataSource(smbSession, smbConfig);
                default:
                    break;
            }
        }
        return new DefaultDataSource(context.getApplicationContext(), httpFactory.createDataSource());
    }

    public final void applyRequestProperties(Map<String, String> headers, boolean useBaiduQuality) {
        // With the flag off, defaultRequestProperties becomes null, so createDataSource() returns
        // to httpFactory.
        Map<String, String> selected = useBaiduQuality ? headers : null;
        defaultRequestProperties = selected != null ? MapsKt.toMap(selected) : null;
        requestSnapshot = new RequestSnapshot(MapsKt.toMap(headers), useBaiduQuality);
        Timber.i(
                "[BaiduQuality] HTTP original=%s headerCount=%d",
                useBaiduQuality,
                headers.size());
        // httpFactory receives the headers whether or not the flag is on, so the non-Baidu path
        // sends them too.
        httpFactory.setDefaultRequestProperties(headers);
        Timber.i("\ud83d\udd00 [CompositeDataSourceFactory] Applied " + headers.size()
                + " default request properties to HttpDataSource.Factory");
    }
}
