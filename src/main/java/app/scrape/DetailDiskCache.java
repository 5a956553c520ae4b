/*
 * Persists JSON-serialized objects under cacheDir, one file per key, for up to seven days
 * (604800000 ms = 7 × 24 × 3600 × 1000). readCached and writeCached are synchronized on the
 * instance, map keys to files through fileFor, and catch every Exception after logging its class
 * name, so callers see a miss or a dropped write rather than an error. Each write also prunes the
 * directory by age, count and total size.
 */
package app.scrape;

import app.media.db.MediaQueryLambda;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DetailDiskCache {
    private static final long TTL_MS = 604800000L;

    public final File cacheDir;
    /**
     * Current-time source in milliseconds, set to ClockFunction.CLOCK; both the read freshness
     * check and the prune age test call it.
     */
    public final kotlin.jvm.functions.Function0 clock;
    public final Gson gson;

    public DetailDiskCache(File cacheDir) {
        ClockFunction clockFunction = ClockFunction.CLOCK;
        this.cacheDir = cacheDir;
        this.clock = clockFunction;
        this.gson = new Gson();
    }

    /** Cache file named after the SHA-256 of the key. */
    public final File fileFor(String key) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] keyBytes = key.getBytes(kotlin.text.Charsets.UTF_8);
            byte[] digestBytes = digest.digest(keyBytes);
            // Each digest byte is turned into text by MediaQueryLambda(8), the pieces are joined
            // with no separator or limit, and .json is appended.
            String fileName = kotlin.collections.ArraysKt.joinToString(digestBytes, "", "", "", -1, "...", new MediaQueryLambda(8)) + ".json";
            return new File(cacheDir, fileName);
        } catch (Throwable thrown) {
            // rethrow hands the Throwable back unwrapped, so a checked exception from
            // MessageDigest leaves as itself and lands in the callers' catch blocks.
            throw rethrow(thrown);
        }
    }

    public final synchronized Object readCached(Class type, String key) {
        Object cached = null;
        try {
            File file = fileFor(key);
            // Files over 6 MiB (6291456 bytes) are never parsed, matching the write-side limit.
            if (file.isFile() && file.length() <= 6291456L) {
                long age = ((Number) clock.invoke()).longValue() - file.lastModified();
                // Accepts ages from 0 to TTL_MS inclusive; a modification time in the future gives
                // a negative age and counts as a miss.
                if (0L <= age && age < TTL_MS + 1) {
                    Object parsed = gson.fromJson(kotlin.io.FilesKt.readText(file, kotlin.text.Charsets.UTF_8), type);
                    timber.log.Timber.Forest.i("[DetailDiskCache] hit type=%s bytes=%d", type.getSimpleName(), file.length());
                    cached = parsed;
                }
            }
        } catch (Exception e) {
            Object[] args = new Object[1];
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            args[0] = e.getClass().getSimpleName();
            logger.w("[DetailDiskCache] read ignored error=%s", args);
        }
        return cached;
    }

    public final synchronized void writeCached(String key, Object value) {
        try {
            if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) {
                return;
            }
            String json = gson.toJson(value);
            Charset charset = kotlin.text.Charsets.UTF_8;
            byte[] jsonBytes = json.getBytes(charset);
            // The limit is measured on the UTF-8 bytes, not the character count.
            if (jsonBytes.length > 6291456) {
                return;
            }
            File target = fileFor(key);
            // The .tmp suffix keeps this file out of the pruning pass, which only considers .json
            // files.
            File tmp = File.createTempFile("detail-", ".tmp", cacheDir);
            try {
                kotlin.io.FilesKt.writeText(tmp, json, charset);
                // The target is replaced only by renaming the fully written temp file; a failed
                // rename throws, the outer catch logs it and pruning is skipped.
                if (!tmp.renameTo(target)) {
                    throw new IllegalStateException("Atomic detail cache replace failed");
                }
            } finally {
                // After a successful rename this finds nothing to delete; after a failure it
                // removes the leftover temp file.
                tmp.delete();
            }
            File[] files = cacheDir.listFiles();
            int index = 0;
            List sorted;
            if (files != null) {
                ArrayList jsonFiles = new ArrayList<>();
                for (File f : files) {
                    if (kotlin.io.FilesKt.getExtension(f).equals("json")) {
                        jsonFiles.add(f);
                    }
                }
                // Newest first, so the most recently written files are the ones kept.
                sorted = kotlin.collections.CollectionsKt.sortedWith(jsonFiles, (a, b) -> Long.compare(((File) b).lastModified(), ((File) a).lastModified()));
            } else {
                sorted = null;
            }
            if (sorted == null) {
                sorted = kotlin.collections.CollectionsKt.emptyList();
            }
            // Prune entries past the count or total-size limit, or older than the TTL.
            Iterator iterator = sorted.iterator();
            long totalSize = 0L;
            int pruned = 0;
            while (iterator.hasNext()) {
                Object next = iterator.next();
                int nextIndex = index + 1;
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                File f = (File) next;
                totalSize += f.length();
                // totalSize keeps adding files already deleted, so once the running sum passes 32
                // MiB (33554432 bytes) every older file goes too; with 6 MiB files the sixth
                // reaches 36 MiB and is deleted, as is any file from index 120 (the 121st) onward
                // or older than TTL_MS.
                if ((index >= 120 || totalSize > 33554432L
                        || ((Number) clock.invoke()).longValue() - f.lastModified() > TTL_MS)
                        && f.delete()) {
                    pruned++;
                }
                index = nextIndex;
            }
            timber.log.Timber.Forest.i("[DetailDiskCache] stored type=%s entries=%d pruned=%d", value.getClass().getSimpleName(),
                    sorted.size(), pruned);
        } catch (Exception e) {
            Object[] args = new Object[1];
            timber.log.Timber.Forest logger = timber.log.Timber.Forest;
            args[0] = e.getClass().getSimpleName();
            logger.w("[DetailDiskCache] write ignored error=%s", args);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
