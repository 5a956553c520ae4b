/*
 * Routes Media3 reads to a delegate chosen by URI scheme. smb URIs go to an SmbDataSource taken
 * from the cache map the factory passes in. file, http, https, content and any other or missing
 * scheme go to a fresh DefaultDataSource built on the given HTTP factory. open() picks and opens
 * the delegate, read() and getResponseHeaders() forward to it, and close() closes it and clears
 * uri, delegate and cacheKey. Every instance from one factory shares the same cache map, so
 * entries are removed and reinserted as single map calls rather than read in place.
 */
package app.di;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DataSpec;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.HttpDataSource;
import androidx.media3.datasource.TransferListener;

import timber.log.Timber;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb2.SmbDataSource;

import java.io.IOException;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

/**
 * Chooses a delegate by URI scheme on every open(). SMB delegates come from a cache owned by the
 * factory and keyed "host:port/share". An SmbDataSource is taken out of the cache while open and
 * returned on close(), so CompositeDataSource instances reuse it one at a time. read() works only
 * between open() and close().
 */
public final class CompositeDataSource implements DataSource {
    /**
     * Set by open() and cleared by close(); while it is null, read() throws and
     * getResponseHeaders() gives an empty map.
     */
    public DataSource delegate;
    public Uri uri;
    /**
     * Non-null only after an smb open(); close() uses it to tell the SMB path from the others and
     * to know the key under which the delegate goes back into the cache.
     */
    public String cacheKey;
    public final HttpDataSource.Factory httpFactory;
    public final SmbConnectionPool smbSession;
    public final SmbConfigResolver smbConfig;
    public final Context context;
    public final ConcurrentHashMap<String, SmbDataSource> smbDataSourceCache;

    public CompositeDataSource(HttpDataSource.Factory httpFactory, SmbConnectionPool smbSession,
            SmbConfigResolver smbConfig, Context context,
            ConcurrentHashMap<String, SmbDataSource> smbDataSourceCache) {
        this.httpFactory = httpFactory;
        this.smbSession = smbSession;
        this.smbConfig = smbConfig;
        this.context = context;
        this.smbDataSourceCache = smbDataSourceCache;
    }

    @Override
    public final Uri getUri() {
        return uri;
    }

    @Override
    public final void addTransferListener(TransferListener transferListener) {
        // Transfer listeners are not forwarded to the delegate.
    }

    @Override
    public final long open(DataSpec dataSpec) throws IOException {
        Uri dataUri = dataSpec.uri;
        this.uri = dataUri;
        String rawScheme = dataUri.getScheme();
        // Lower-cased with Locale.ROOT so that "SMB" or "HTTPS" match the cases below whatever the
        // device locale is. A URI without a scheme keeps null and falls through to the default
        // source.
        String scheme = rawScheme != null ? rawScheme.toLowerCase(Locale.ROOT) : null;
        String path = dataUri.getPath();
        Timber.i("\ud83d\udd00 [CompositeDataSource] Opening URI: scheme=" + scheme + ", path="
                + (path != null ? StringsKt.take(path, 60) : null));

        if (scheme != null) {
            switch (scheme) {
                case "smb": {
                    String host = dataUri.getHost();
                    String hostName = host == null ? "unknown" : host;
                    int port = dataUri.getPort() > 0 ? dataUri.getPort() : 445;
                    List<String> pathSegments = dataUri.getPathSegments();
                    String share = CollectionsKt.firstOrNull(pathSegments);

                    // Cache key is "host:port/share"
                    String key = hostName + ":" + port + "/" + (share == null ? "" : share);
                    cacheKey = key;

                    // Take existing cached instance out of the cache while it is in use
                    SmbDataSource dataSource = smbDataSourceCache.remove(key);
                    // A cached entry is reused only while its share lease holds a value.
                    // Otherwise it is discarded and a new instance is created; either one is
                    // returned to the cache under the same key on close().
                    if (dataSource != null && dataSource.shareLeaseRef.get() != null) {
                        Timber.i("\ud83d\udd00 [CompositeDataSource] \u267b\ufe0f Cache HIT: reusing SmbDataSource for key="
                                + key);
                    } else {
                        if (dataSource != null) {
                            Timber.w("\ud83d\udd00 [CompositeDataSource] \u26a0\ufe0f Cache entry was stale, removing key="
                                    + key);
                            smbDataSourceCache.remove(key, dataSource);
                        }
                        Timber.i("\ud83d\udd00 [CompositeDataSource] \u2705 Cache MISS: creating SmbDataSource with 8MB buffer for key="
                                + key);
                        // On a miss a new SmbDataSource is built from the shared pool and config;
                        // it enters the cache only when close() puts it back.
                        dataSource = new SmbDataSource(smbSession, smbConfig);
                    }
                    // delegate is assigned before open(), so close() can still reach and cache
                    // this instance if open() throws.
                    delegate = dataSource;
                    return dataSource.open(dataSpec);
                }
                case "file":
                case "http":
                case "https":
                case "content": {
                    Timber.i("\ud83d\udd00 [CompositeDataSource] Detected " + scheme
                            + " scheme, using DefaultDataSource");
                    // Each non-SMB open() builds a new DefaultDataSource, which uses the HTTP
                    // source from httpFactory for network URIs; these sources are never cached.
                    DataSource dataSource = new DefaultDataSource(context.getApplicationContext(),
                            httpFactory.createDataSource());
                    delegate = dataSource;
                    return dataSource.open(dataSpec);
                }
                default:
                    break;
            }
        }
        // Reached for a null scheme or for any scheme not listed in the switch.
        Timber.w("\ud83d\udd00 [CompositeDataSource] \u26a0\ufe0f Unknown scheme: " + scheme
                + ", fallback to DefaultDataSource");
        DataSource dataSource = new DefaultDataSource(context.getApplicationContext(),
                httpFactory.createDataSource());
        delegate = dataSource;
        return dataSource.open(dataSpec);
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws IOException {
        // Both a missing open() and a finished close() leave delegate null, so this throws
        // IllegalStateException in either state.
        DataSource current = delegate;
        if (current == null) {
            throw new IllegalStateException("DataSource not opened");
        }
        return current.read(buffer, offset, readLength);
    }

    @Override
    public final void close() throws IOException {
        String key = cacheKey;
        if (key != null) {
            // SMB source: the delegate is closed and returned to the cache for reuse
            Timber.d("\ud83d\udd00 [CompositeDataSource] SMB close(): keeping instance in cache for key="
                    + key);
            // Any exception from closing or caching is logged and swallowed, so the three fields
            // below are still reset.
            try {
                DataSource current = delegate;
                if (current != null) {
                    current.close();
                    // putIfAbsent returns the instance already stored under this key, which
                    // happens when another CompositeDataSource returned one first. In that case
                    // this instance is force-closed instead of cached, so the map keeps at most
                    // one instance per key.
                    if (smbDataSourceCache.putIfAbsent(key, (SmbDataSource) current) != null) {
                        ((SmbDataSource) current).forceClose();
                    }
                }
            } catch (Exception e) {
                Timber.e(e, "\ud83d\udd00 [CompositeDataSource] SMB close() warning");
            }
        } else {
            DataSource current = delegate;
            if (current != null) {
                current.close();
            }
        }
        // Resetting all three fields lets the same object be opened again with any scheme.
        delegate = null;
        uri = null;
        cacheKey = null;
    }

    @Override
    public final Map<String, List<String>> getResponseHeaders() {
        DataSource current = delegate;
        if (current != null) {
            // Falls back to an empty map when no delegate is open or when the delegate reports
            // null headers.
            Map<String, List<String>> headers = current.getResponseHeaders();
            if (headers != null) {
                return headers;
            }
        }
        return MapsKt.emptyMap();
    }
}
