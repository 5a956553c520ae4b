/*
 * Copies a subtitle from its uri into a new temporary .srt file in the app cache directory and
 * returns that File. An smb uri is read through an SmbDataSource built from two of the fragment's
 * lazies; any other uri goes through the fragment's data source factory. Reads happen in 8192-byte
 * chunks, with a cancellation check before each read. Past 8388608 bytes (8 MiB) the copy throws,
 * and a failure after the file exists deletes it before the exception propagates.
 */
package app.player.ui2;

import android.content.Context;
import android.net.Uri;

import androidx.media3.datasource.i_2;
import androidx.media3.datasource.n_2;
import androidx.media3.datasource.r_2;

import app.coroutine2.SuspendLambdaBase;

import com.garretec.tv.ui.player.local.LocalVideoPlayerFragment;

import kotlin.coroutines.Continuation;

import core.Lazy2;
import kotlin.Unit;

import coroutines.CoroutineLauncher;

import kotlin.jvm.functions.Function2;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Objects;

import logging.AppLog;

import app.smb2.ConnectionPool;
import app.smb2.SmbConfigResolver;

import app.smb3.SmbDataSource;

public final class ManualSubtitleCacheTask extends SuspendLambdaBase implements Function2 {

    public final Context appContext;
    public final SubtitleInfo subtitleSource;

    public final LocalVideoPlayerFragment fragment;

    public ManualSubtitleCacheTask(Context context, SubtitleInfo subtitleInfo, LocalVideoPlayerFragment localVideoPlayerFragment, Continuation continuation) {
        super(2, continuation);
        this.appContext = context;
        this.subtitleSource = subtitleInfo;
        this.fragment = localVideoPlayerFragment;
    }

    /**
     * Builds a fresh task through create and runs it at once with Unit; create does not use the
     * first argument.
     */
    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ManualSubtitleCacheTask) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new ManualSubtitleCacheTask(appContext, subtitleSource, fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        try {
            // createTempFile picks a new unique name with the manual-sub- prefix and .srt suffix,
            // so separate runs don't share a file.
            final File cacheFile = File.createTempFile("manual-sub-", ".srt", appContext.getCacheDir());
            try {
                final Uri suburi = subtitleSource.uri;
                // Objects.equals compares case-sensitively, so only a lowercase smb scheme takes
                // the SMB path, and a null scheme goes to the factory.
                boolean isSmb = Objects.equals(suburi.getScheme(), "smb");
                i_2 dataSource;
                if (isSmb) {
                    dataSource = new SmbDataSource((ConnectionPool) ((Lazy2) fragment.lazyLocalMediaStore).getValue(), (SmbConfigResolver) ((Lazy2) fragment.downloadLazy).getValue());
                } else {
                    dataSource = fragment.getDataSourceFactory().a();
                }

                try {
                    // try-with-resources closes output, then input, on every exit; only after that
                    // does the finally below force-close an SMB source.
                    try (n_2 input = new n_2(dataSource, new r_2(suburi));
                         FileOutputStream output = new FileOutputStream(cacheFile)) {
                        byte[] array = new byte[8192];
                        int sum = 0;
                        while (true) {
                            CoroutineLauncher.ensureActive(getContext());
                            final int read = input.read(array, 0, 8192);
                            if (read < 0) {
                                break;
                            }
                            sum += read;
                            // The running total is checked before writing, so a source of exactly
                            // 8388608 bytes passes, and the chunk that crosses the limit is never
                            // written.
                            if (sum > 8388608) {
                                throw new IllegalArgumentException("字幕文件超过 8MB");
                            }
                            output.write(array, 0, read);
                        }
                        AppLog.INSTANCE.log("[ManualSubtitle] cached scheme=%s bytes=%d", suburi.getScheme(), new Integer(sum));
                    }
                    return cacheFile;
                } finally {
                    if (dataSource instanceof SmbDataSource) {
                        ((SmbDataSource) dataSource).forceClose();
                    }
                }
            } catch (Exception e) {
                // The partial file is removed and the same exception continues, so a caller never
                // receives a half-written file from a failed copy.
                cacheFile.delete();
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow itself throws, so this throw is never reached; it only lets the method end
            // without a return value.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so nothing is checked at runtime and the original object is
        // thrown unchanged.
        throw (T) thrown;
    }
}
