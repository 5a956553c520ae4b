/*
 * Helpers for fetching danmaku files. One reads a stream fully into memory under a size cap while
 * honoring coroutine cancellation. The other turns a WebDAV-style Uri into a ServerConfig holding
 * a base URL, user name and password. Both are static and take the loader as an explicit first
 * argument.
 */
package danmaku;

import android.content.Context;
import android.net.Uri;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import app.smb2.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.webdav.ServerConfig;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class DanmakuLoader {
    public final Context context;
    public final SmbConnectionPool fileClient;
    public final SmbConfigResolver settings;
    public final okhttp3.OkHttpClient httpClient;

    public DanmakuLoader(Context context, SmbConnectionPool fileClient, SmbConfigResolver settings, okhttp3.OkHttpClient httpClient) {
        this.context = context;
        this.fileClient = fileClient;
        this.settings = settings;
        this.httpClient = httpClient;
    }

    /**
     * Reads the stream to its end into memory, 8 KiB at a time, and calls ensureActive on the
     * coroutine context before each read. The stream is not closed here.
     */
    public static final Object readStreamBytes(DanmakuLoader danmakuLoader, InputStream inputStream, kotlin.coroutines.Continuation continuation) {
        try {
            // Dereferences the loader, so a null one fails here with a NullPointerException.
            danmakuLoader.getClass();
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            while (true) {
                // Runs before every read, so a cancelled coroutine stops with a
                // CancellationException between chunks instead of reading to the end.
                kotlinx.coroutines.JobKt.ensureActive(continuation.getContext());
                int read = inputStream.read(buffer);
                if (read < 0) {
                    byte[] byteArray = byteArrayOutputStream.toByteArray();
                    Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
                    return byteArray;
                } else if (((long) byteArrayOutputStream.size()) + ((long) read) > 20971520) {
                    // Danmaku files are limited to 20 MiB
                    throw new IllegalArgumentException("弹幕文件超过大小限制");
                } else {
                    // Reached only when the running total stays within the cap. The check uses
                    // long arithmetic and runs before writing, so exactly 20971520 bytes is
                    // accepted and one byte more throws.
                    byteArrayOutputStream.write(buffer, 0, read);
                }
            }
        } catch (Throwable thrown) {
            // Every throwable, including the size-limit and cancellation exceptions, propagates
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    public static final ServerConfig parseWebDavUri(DanmakuLoader danmakuLoader, Uri uri) {
        String davSegment;
        danmakuLoader.getClass();
        String userInfo = uri.getUserInfo();
        // Splits at the first colon only (limit 2), so user info u:p:q gives user u and password
        // p:q. Missing user info splits to [""], which later becomes an empty user name and
        // password.
        List credentials = StringsKt.split(userInfo != null ? userInfo : "", new char[]{':'}, false, 2);
        String encodedAuthority = uri.getEncodedAuthority();
        if (encodedAuthority == null) {
            encodedAuthority = "";
        }
        // Drops everything up to the last '@' to remove the credentials. With no '@', the whole
        // authority, port included, is kept.
        String host = StringsKt.substringAfterLast(encodedAuthority, '@', encodedAuthority);
        String segment = (String) CollectionsKt.firstOrNull(uri.getPathSegments());
        String davPath = null;
        if (segment == null || (!segment.equals("dav") && !segment.equals("webdav"))) {
            davSegment = null;
        } else {
            davSegment = segment;
        }
        String scheme = uri.getScheme();
        if (davSegment != null) {
            davPath = "/".concat(davSegment);
        }
        StringBuilder sb = new StringBuilder();
        sb.append(scheme);
        sb.append("://");
        sb.append(host);
        if (davPath == null) {
            davPath = "";
        }
        sb.append(davPath);
        String userName = (String) CollectionsKt.firstOrNull(credentials);
        String password = (String) CollectionsKt.getOrNull(credentials, 1);
        return new ServerConfig(sb.toString(), userName == null ? "" : userName, password == null ? "" : password);
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is rethrown unchanged. The
        // RuntimeException return type only lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
