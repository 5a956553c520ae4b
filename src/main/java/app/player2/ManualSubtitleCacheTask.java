/*
 * Coroutine body that copies the subtitle at source.uri into a new temp file named manual-sub-…srt
 * in the cache directory, and returns that File. Reading uses one of two sources. smb URIs go
 * through a new SmbDataSource built from the fragment's lazily held pool and config resolver.
 * Other schemes use a data source from the fragment's factory. The copy runs in 8192-byte chunks,
 * checks for cancellation before each read, and aborts past 8 MB. Any Exception deletes the
 * partial file before it propagates.
 */
package app.player2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.i_2;
import androidx.media3.datasource.n_2;
import androidx.media3.datasource.r_2;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import net.CloseUtils;
import kotlin.jvm.internal.Intrinsics;
import lang.LazyImpl;
import kotlin.Unit;
import timber.log.Timber;
import app.smb.SmbConfigResolver;
import app.smb.SmbConnectionPool;
import app.smb2.SmbDataSource;
import app.util2.AppUtils;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Copies a manually chosen subtitle file into the app cache and returns the cached file.
 */
public final class ManualSubtitleCacheTask extends SuspendLambda implements Function2 {

    public final Context context;
    public final SubtitleInfo source;
    public final LocalVideoPlayerFragment fragment;

    public ManualSubtitleCacheTask(Context context, SubtitleInfo source, LocalVideoPlayerFragment fragment, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.source = source;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Each invoke builds a fresh instance through create and runs it straight through with
        // Unit.
        return ((ManualSubtitleCacheTask) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SubtitleInfo source = this.source;
        LocalVideoPlayerFragment fragment = this.fragment;
        return new ManualSubtitleCacheTask(context, source, fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            SubtitleInfo subtitleInfo = this.source;
            AppUtils.throwIfFailed(object);
            // createTempFile inserts a unique part between prefix and suffix, so repeated loads
            // never overwrite each other.
            File file = File.createTempFile("manual-sub-", ".srt", context.getCacheDir());
            try {
                Uri uri = subtitleInfo.uri;
                boolean isSmb = Intrinsics.areEqual(uri.getScheme(), "smb");
                LocalVideoPlayerFragment fragment = this.fragment;
                i_2 dataSource;
                if (isSmb) {
                    SmbConnectionPool pool = (SmbConnectionPool) ((LazyImpl) fragment.smbConnectionPoolLazy).getValue();
                    SmbConfigResolver resolver = (SmbConfigResolver) ((LazyImpl) fragment.smbConfigResolverLazy).getValue();
                    dataSource = new SmbDataSource(pool, resolver);
                } else {
                    dataSource = fragment.getDataSourceFactory().a();
                }
                try {
                    r_2 spec = new r_2(uri);
                    n_2 input = new n_2(dataSource, spec);
                    try {
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        try {
                            byte[] copyBuffer = new byte[8192];
                            int total = 0;
                            while (true) {
                                // Checking for cancellation before every read stops a cancelled
                                // job within one chunk.
                                CoroutineLauncher.ensureActive(getContext());
                                int read = input.read(copyBuffer, 0, 8192);
                                // A negative count marks the end of input.
                                if (read < 0) {
                                    break;
                                }
                                total += read;
                                // Subtitle files are limited to 8 MB
                                if (total > 8388608) {
                                    throw new IllegalArgumentException("\u5b57\u5e55\u6587\u4ef6\u8d85\u8fc7 8MB");
                                }
                                fileOutputStream.write(copyBuffer, 0, read);
                            }
                            Timber.i("[ManualSubtitle] cached scheme=%s bytes=%d", uri.getScheme(), Integer.valueOf(total));
                        } catch (Throwable throwable) {
                            // On failure the stream is closed via closeFinally with the original
                            // throwable, then that throwable is rethrown; the normal path closes
                            // it after the loop.
                            CloseUtils.closeFinally(fileOutputStream, throwable);
                            throw throwable;
                        }
                        fileOutputStream.close();
                    } catch (Throwable throwable) {
                        CloseUtils.closeFinally(input, throwable);
                        throw throwable;
                    }
                    input.close();
                } catch (Throwable throwable) {
                    // Only an SmbDataSource is force-closed, on both the failure and success
                    // paths; other data sources are not closed here.
                    if (dataSource instanceof SmbDataSource) {
                        ((SmbDataSource) dataSource).forceClose();
                    }
                    throw throwable;
                }
                if (dataSource instanceof SmbDataSource) {
                    ((SmbDataSource) dataSource).forceClose();
                }
                return file;
            } catch (Exception e) {
                // Only Exceptions reach this cleanup; the file is deleted and the same exception
                // rethrown.
                file.delete();
                throw e;
            }
        } catch (Throwable thrown) {
            // sneakyThrow always throws, so checked exceptions leave invokeSuspend unwrapped and
            // the return is never reached.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable object is thrown as is.
        throw (T) thrown;
    }
}
