/*
 * Keeps downloaded images on disk under names derived from their URL, each beside a '.meta' text
 * file that records when it was written and its size. loadImage runs its work as an IO-dispatched
 * coroutine. The static helpers take the cache as an argument: cacheFileName names an entry,
 * isExpired reads its sidecar to judge age, saveImage decodes, downscales and re-encodes bytes
 * into place through a temporary file, and trimCache deletes entries until the directory is under
 * a size cap. The cache directory is resolved lazily on first use, and trimCache reads it to total
 * the size.
 */
package app.media3;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.compose.foundation.text.selection.b1_2;

import api.AsyncTaskContinuation;
import dn.CoroutineContextHolder;
import dn.IoDispatcher;
import kotlin.coroutines.Continuation;
import app.di2.Closeables;
import app.di3.ModuleDefinitions;
import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import app.measure.ProviderFactory;
import app.media.support.MediaUtils;
import nj.FileUtils;
import pw.AppLog;
import kotlin.jvm.internal.Intrinsics;
import uj.StringConcat;
import vm.CoroutineLauncher;
import vm.DispatcherHolder;
import vn.ClientBuilder;
import vn.CoroutineContextProvider;
import wj.LazyProvider;
import zi.Lazy;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class ImageCache {
    public final Context context;
    public final CoroutineContextProvider httpClient;
    /**
     * Built by ProviderFactory(1, this) on the first getValue, then reused.
     */
    public final Lazy cacheDir$delegate;

    public ImageCache(Context context) {
        this.context = context;
        // Connect, read and write timeouts are all 30 seconds; the configured builder is wrapped
        // into httpClient.
        ClientBuilder clientBuilder = new ClientBuilder();
        clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
        clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
        this.httpClient = new CoroutineContextProvider(clientBuilder);
        this.cacheDir$delegate = LazyProvider.lazy(new ProviderFactory(1, this));
    }

    /**
     * Candidates come from files with '.meta' entries filtered out and are ordered by
     * SortComparator(1). The running total, however, comes from listing the cache directory
     * itself, sidecars included. Each deleted image also takes its sidecar with it.
     */
    public static final void trimCache(ImageCache imageCache, File[] files) {
        ArrayList list = new ArrayList<>();
        for (File file : files) {
            String name = file.getName();
            Intrinsics.checkNotNullExpressionValue(name, "getName(...)");
            if (!StringsKt.endsWith(name, ".meta", false)) {
                list.add(file);
            }
        }
        Iterable sorted = CollectionsKt.sortedWith(list, new SortComparator(1));
        File[] cached = ((File) imageCache.cacheDir$delegate.getValue()).listFiles();
        long totalSize = 0L;
        // listFiles gives null for a missing or unreadable directory; the total then stays 0 and
        // the loop below stops at once.
        if (cached != null) {
            for (File file : cached) {
                totalSize += file.length();
            }
        }
        // Delete files in sorted order until the cache is at most 400 MB
        for (File file : (Iterable<File>) sorted) {
            // 4.194304E08 bytes is 400 × 1024 × 1024. For example, a 450 MB total with 30 MB and
            // 25 MB files first in order deletes both and stops at 395 MB.
            if (totalSize <= 4.194304E08) {
                break;
            }
            File metaFile = new File(StringConcat.concat(file.getAbsolutePath(), ".meta"));
            long length = file.length();
            file.delete();
            metaFile.delete();
            totalSize -= length;
        }
    }

    /**
     * Returns '<prefix>_<digest text><suffix>'. The last path segment, cut at any '?', supplies
     * the extension. jpg, png, jpeg and webp keep their original case; anything else becomes
     * '.jpg'. For example, '.../Poster.PNG?x=1' gives suffix '.PNG'. For '.../image' the segment
     * has no dot, so the whole segment is treated as the extension and falls to '.jpg'.
     */
    public static final String cacheFileName(ImageCache imageCache, String url, CharsetDetector type)
            throws NoSuchAlgorithmException {
        String name = StringsKt.substringAfterLast(url, "/", url);
        int queryStart = StringsKt.indexOf(name, "?", 0, false);
        if (queryStart >= 0) {
            name = name.substring(0, queryStart);
            Intrinsics.checkNotNullExpressionValue(name, "substring(...)");
        }
        String extension = StringsKt.substringAfterLast(name, ".", name);
        String lowerExtension = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerExtension, "toLowerCase(...)");
        String suffix;
        switch (lowerExtension) {
            case "jpg":
            case "png":
            case "jpeg":
            case "webp":
                suffix = ".".concat(extension);
                break;
            default:
                suffix = ".jpg";
                break;
        }
        // The digest covers the full URL, query included, so two URLs that differ only in their
        // query get different files.
        MessageDigest digest = MessageDigest.getInstance("MD5");
        byte[] bytes = url.getBytes(Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        byte[] hash = digest.digest(bytes);
        String hex = kotlin.collections.q_2.c0(hash, new ModuleDefinitions(23), 30);
        return type.prefix + "_" + hex + suffix;
    }

    /**
     * Returns false only when the sidecar exists, has a download_time line with a parseable
     * number, and that time is at most 30 whole days ago. A missing sidecar, a missing or bad
     * value, or any read error counts as expired.
     */
    public static final boolean isExpired(ImageCache imageCache, File file) {
        try {
            File metaFile = new File(file.getAbsolutePath() + ".meta");
            if (metaFile.exists()) {
                Charset charset = Charsets.UTF_8;
                ArrayList lines = new ArrayList<>();
                MediaUtils.forEachLine(new BufferedReader(new InputStreamReader(new FileInputStream(metaFile), charset)),
                        new b1_2(2, lines));
                String downloadLine = null;
                // Only the first download_time= line is used.
                for (Object line : lines) {
                    if (StringsKt.startsWith((String) line, "download_time=", false)) {
                        downloadLine = (String) line;
                        break;
                    }
                }
                Long downloadTime = null;
                if (downloadLine != null) {
                    downloadTime = StringsKt.toLongOrNull(StringsKt.substringAfter(downloadLine, "=", downloadLine));
                }
                if (downloadTime == null) {
                    return true;
                }
                // Entries older than 30 days count as expired
                return (System.currentTimeMillis() - downloadTime) / 86400000 > 30L;
            }
        } catch (Exception unused) {
        }
        return true;
    }

    // Decodes the image, downscales it to fit 1280x1920 and writes it through a temp file
    public static final boolean saveImage(ImageCache imageCache, byte[] bytes, File file) {
        // The temp file sits beside the target with '.tmp' appended, so the rename stays in the
        // same directory.
        File tmpFile = new File(file.getParentFile(), StringConcat.concat(file.getName(), ".tmp"));
        try {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("Invalid image data");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Taking the smaller ratio keeps both bounds and the aspect ratio. For example,
            // 2560x1440 gives min(0.5, 1.333) = 0.5, so the result is 1280x720. Casting to int
            // truncates.
            if (width > 1280 || height > 1920) {
                float w = width;
                float h = height;
                float scale = Math.min(1280 / w, 1920 / h);
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (w * scale), (int) (h * scale), true);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
            }
            FileOutputStream stream = new FileOutputStream(tmpFile);
            boolean compressed;
            try {
                // Case is folded here, so a '.PNG' name from cacheFileName still encodes as PNG.
                // Every other extension, jpeg included, is written as JPEG at quality 90.
                String extension = FileUtils.getExtension(file).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(extension, "toLowerCase(...)");
                switch (extension) {
                    case "png":
                        compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 95, stream);
                        break;
                    case "webp":
                        compressed = bitmap.compress(Bitmap.CompressFormat.WEBP, 90, stream);
                        break;
                    default:
                        compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, stream);
                        break;
                }
            } catch (Throwable t) {
                // The stream is closed with the error attached before rethrowing; the outer catch
                // then removes the temp file.
                Closeables.closeFinally(stream, t);
                throw t;
            }
            stream.close();
            // An absent or empty temp file counts as failure even when compress reported success.
            if (!compressed || !tmpFile.exists() || tmpFile.length() <= 0L) {
                throw new IOException("Bitmap compression failed");
            }
            // If an existing image cannot be removed, the save fails and the catch deletes both
            // files.
            if (file.exists() && !file.delete()) {
                throw new IOException("Failed to replace existing image");
            }
            // When the rename fails, the temp file's content is copied over the target and the
            // temp file is then deleted.
            if (!tmpFile.renameTo(file)) {
                FileUtils.copyTo(tmpFile, file);
                tmpFile.delete();
            }
            // The sidecar is written only once the image is in place, so file_size is the final
            // length.
            writeMeta(file);
            AppLog.tree.debug("[ImageCache] Saved image atomically path=%s bytes=%d", file.getAbsolutePath(),
                    file.length());
            return true;
        } catch (Exception e) {
            AppLog.tree.warn(e, "[ImageCache] Failed to save cached image path=%s", file.getAbsolutePath());
            if (tmpFile.exists()) {
                tmpFile.delete();
            }
            if (file.exists()) {
                file.delete();
            }
            return false;
        }
    }

    /**
     * Writes download_time in epoch milliseconds and file_size in bytes to '<path>.meta';
     * trimIndent strips the blank first line and the indentation. Errors are swallowed, and a
     * missing sidecar later reads as expired.
     */
    public static void writeMeta(File file) {
        try {
            String trimIndent = StringsKt.trimIndent("\n                download_time=" + System.currentTimeMillis() + "\n                file_size=" + file.length() + "\n            ");
            File file2 = new File(file.getAbsolutePath() + ".meta");
            FileUtils.writeText(file2, trimIndent);
        } catch (Exception unused) {
        }
    }

    /**
     * Runs AsyncTaskContinuation(this, url, type, null, 27) on the IO dispatcher as a suspend call
     * tied to continuation.
     */
    public final Object loadImage(String str, CharsetDetector charsetDetector, Continuation continuation) {
        CoroutineContextHolder coroutineContextHolder = DispatcherHolder.dispatcher;
        return CoroutineLauncher.launch(IoDispatcher.INSTANCE, new AsyncTaskContinuation(this, str, charsetDetector, null, 27), continuation);
    }
}
