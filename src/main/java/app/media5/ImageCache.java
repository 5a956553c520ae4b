/*
 * Keeps a disk cache of images and hands the actual loading to a background task.
 * buildCacheFileName turns an image URL and artwork kind into a stable file name. saveBitmap
 * decodes the downloaded bytes, shrinks them if needed and re-encodes them into that file through
 * a temporary file. writeMetadata then records the save time in a sibling ".meta" file, which
 * isCacheExpired reads back to age entries out after 30 days. loadImage runs a
 * BackgroundTaskLambda on the IO dispatcher with this cache, the URL and the kind. Each instance
 * holds a context, an OkHttp client with 30-second connect, read and write timeouts, and a lazily
 * built value.
 */
package app.media5;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import app.player2.BackgroundTaskLambda;
import app.tv.layout.TaskDispatcher;
import app.update.LambdaDispatcher;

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
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.internal.Intrinsics;

public final class ImageCache {
    public final Context context;
    public final okhttp3.OkHttpClient httpClient;
    public final kotlin.Lazy lazyStore;

    public ImageCache(Context context) {
        okhttp3.OkHttpClient.Builder httpClientBuilder = new okhttp3.OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        httpClientBuilder.connectTimeout(30L, timeUnit);
        httpClientBuilder.readTimeout(30L, timeUnit);
        httpClientBuilder.writeTimeout(30L, timeUnit);
        okhttp3.OkHttpClient httpClient = new okhttp3.OkHttpClient(httpClientBuilder);
        this.context = context;
        this.httpClient = httpClient;
        // kotlin.lazy runs the TaskDispatcher initializer on the first read of lazyStore's value,
        // not during construction; the dispatcher receives this instance.
        this.lazyStore = kotlin.LazyKt.lazy(new TaskDispatcher(11, this));
    }

    /**
     * Any doubt counts as expired: a missing sidecar, a missing or non-numeric download_time line,
     * or any exception while reading all return true.
     */
    public static final boolean isCacheExpired(ImageCache imageCache, File file) {
        try {
            File metaFile = new File(file.getAbsolutePath() + ".meta");
            if (!metaFile.exists()) {
                return true;
            }
            Charset charset = kotlin.text.Charsets.UTF_8;
            Intrinsics.checkNotNullParameter(charset, "charset");
            ArrayList arrayList = new ArrayList();
            // The first line starting with download_time= is used, matched case-sensitively
            // because ignoreCase is false; later duplicates are ignored.
            arrayList.addAll(kotlin.io.TextStreamsKt.readLines(new BufferedReader(new InputStreamReader(new FileInputStream(metaFile), charset))));
            Iterator it = arrayList.iterator();
            Object obj;
            while (true) {
                if (!it.hasNext()) {
                    obj = null;
                    break;
                }
                obj = it.next();
                if (kotlin.text.StringsKt.startsWith((String) obj, "download_time=", false)) {
                    break;
                }
            }
            String str = (String) obj;
            // Takes the text after the first '=' and parses it as epoch milliseconds; a value like
            // download_time=abc gives null.
            Long downloadTime = str != null ? kotlin.text.StringsKt.toLongOrNull(kotlin.text.StringsKt.substringAfter(str, "=", str)) : null;
            // Age is counted in whole days by integer division, so an entry 30 days and 23 hours
            // old (30) is still fresh and one 31 days old (31 > 30) is expired; a download_time in
            // the future gives a negative age and counts as fresh.
            if (downloadTime == null) {
                return true;
            }
            // Entries older than 30 days count as expired
            return (System.currentTimeMillis() - downloadTime.longValue()) / 86400000 > 30;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Returns true only once the re-encoded image has replaced the target file; any Exception is
     * logged, the temporary file is deleted if it was created, and false is returned.
     */
    public static final boolean saveBitmap(ImageCache imageCache, byte[] bArr, File file) {
        File tempFile = null;
        try {
            // Bytes that are not a decodable image make decodeByteArray return null, which the
            // catch below turns into false.
            Bitmap bitmap = BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
            if (bitmap == null) {
                throw new IllegalArgumentException("Invalid image data");
            }
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            // Downscale to fit within 1280x1920, keeping the aspect ratio
            if (width > 1280 || height > 1920) {
                float fWidth = width;
                float fHeight = height;
                // The smaller ratio keeps both sides within bounds: 2560x1440 gives min(0.5, 1.33)
                // = 0.5 and becomes 1280x720; the int casts truncate, so a side can end a pixel
                // below the exact product.
                float scale = Math.min(1280 / fWidth, 1920 / fHeight);
                bitmap = Bitmap.createScaledBitmap(bitmap, (int) (fWidth * scale), (int) (fHeight * scale), true);
                Intrinsics.checkNotNullExpressionValue(bitmap, "createScaledBitmap(...)");
            }
            File parentFile = file.getParentFile();
            StringBuilder sb = new StringBuilder();
            sb.append(file.getName());
            sb.append(".");
            // The temporary file is created in the target's own directory, named after the target
            // plus a dot, a random part and .tmp, so the rename below moves it within that
            // directory.
            tempFile = File.createTempFile(sb.toString(), ".tmp", parentFile);
            FileOutputStream fileOutputStream = new FileOutputStream(tempFile);
            boolean compressed;
            try {
                // The format follows the target's extension: jpg, jpeg and any other extension get
                // JPEG at quality 90, webp gets WEBP at 90, and png gets PNG, for which Android
                // ignores the quality value.
                String lowerCase = kotlin.io.FilesKt.getExtension(file).toLowerCase(Locale.ROOT);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
                switch (lowerCase) {
                    case "jpg":
                        compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        break;
                    case "png":
                        compressed = bitmap.compress(Bitmap.CompressFormat.PNG, 95, fileOutputStream);
                        break;
                    case "jpeg":
                        compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        break;
                    case "webp":
                        compressed = bitmap.compress(Bitmap.CompressFormat.WEBP, 90, fileOutputStream);
                        break;
                    default:
                        compressed = bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                        break;
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    // closeFinally closes the stream and attaches any close error to th, which is
                    // then rethrown to the outer catch for cleanup.
                    kotlin.io.CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            // The stream is closed before the length check so that every written byte is counted
            // by tempFile.length().
            fileOutputStream.close();
            if (!compressed || tempFile.length() <= 0) {
                throw new IOException("Bitmap compression failed");
            }
            // The image is written to a temporary file first and then moved over the cache entry
            if (!tempFile.renameTo(file)) {
                throw new IOException("Failed to replace cached image");
            }
            // Metadata is written only after a successful rename, so download_time marks when this
            // content went into place; a metadata failure does not change the true result.
            writeMetadata(file);
            timber.log.Timber.Forest.d("[ImageCache] Saved image atomically path=%s bytes=%d", file.getAbsolutePath(), Long.valueOf(file.length()));
            return true;
        } catch (Exception e) {
            timber.log.Timber.Forest.e(e, "[ImageCache] Failed to save cached image path=%s", file.getAbsolutePath());
            if (tempFile != null) {
                tempFile.delete();
            }
            return false;
        }
    }

    public static void writeMetadata(File file) {
        try {
            // trimIndent drops the leading and trailing blank lines and the shared indent, leaving
            // two lines such as download_time=<ms> and file_size=<bytes>; each save overwrites the
            // sidecar.
            kotlin.io.FilesKt.writeText(new File(file.getAbsolutePath() + ".meta"), kotlin.text.StringsKt.trimIndent("\n                download_time=" + System.currentTimeMillis() + "\n                file_size=" + file.length() + "\n            "), kotlin.text.Charsets.UTF_8);
        } catch (Exception e) {
            // Metadata is optional; a missing file just marks the entry as expired
        }
    }

    /**
     * Example: a URL ending in /img/Poster.PNG?tag=1 gives segment Poster.PNG, extension PNG and
     * suffix .PNG with its original case; a segment without a dot, like poster, takes the whole
     * segment as extension and falls back to .jpg.
     */
    public static String buildCacheFileName(String str, ArtworkKind artworkKind) throws NoSuchAlgorithmException {
        String fileName = kotlin.text.StringsKt.substringAfterLast(str, "/", str);
        int queryIndex = kotlin.text.StringsKt.indexOf(fileName, "?", 0, false);
        if (queryIndex >= 0) {
            String withoutQuery = fileName.substring(0, queryIndex);
            Intrinsics.checkNotNullExpressionValue(withoutQuery, "substring(...)");
            fileName = withoutQuery;
        }
        String extension = kotlin.text.StringsKt.substringAfterLast(fileName, ".", fileName);
        String lowerCase = extension.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String suffix;
        switch (lowerCase) {
            case "jpg":
                suffix = ".".concat(extension);
                break;
            case "png":
                suffix = ".".concat(extension);
                break;
            case "jpeg":
                suffix = ".".concat(extension);
                break;
            case "webp":
                suffix = ".".concat(extension);
                break;
            default:
                suffix = ".jpg";
                break;
        }
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        byte[] bytes = str.getBytes(kotlin.text.Charsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
        // The digest covers the whole URL, query included, so URLs that differ only in their query
        // map to different files.
        byte[] digest = messageDigest.digest(bytes);
        Intrinsics.checkNotNull(digest);
        // Each of the 16 MD5 bytes is rendered by LambdaDispatcher(18) and the results are joined
        // with no separator; the limit of -1 means nothing is truncated.
        String hash = kotlin.collections.ArraysKt.joinToString(digest, "", "", "", -1, "...", (kotlin.jvm.functions.Function1) new LambdaDispatcher(18));
        return artworkKind.prefix + "_" + hash + suffix;
    }

    /**
     * The load runs as a SuspendTask handed to withContext with Dispatchers.IO and the caller's
     * continuation.
     */
    public final Object loadImage(String str, ArtworkKind artworkKind, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.Dispatchers dispatcher = kotlinx.coroutines.Dispatchers.INSTANCE;
        // Returns the block's result or the coroutine suspension marker, as any suspend call seen
        // from Java does.
        return kotlinx.coroutines.BuildersKt.withContext(kotlinx.coroutines.Dispatchers.getIO(), new BackgroundTaskLambda(this, str, artworkKind, null, 8), continuation);
    }
}
