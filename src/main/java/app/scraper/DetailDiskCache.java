/*
 * Stores Gson-encoded objects as one file per key in a directory, with age and size limits on
 * reads and pruning after each write. fileFor maps a key to its file through a SHA-256 digest.
 * readCached decodes a file only if it is small and fresh enough. writeCached writes through a
 * temp file in the same directory and then trims the directory. Both entry points are synchronized
 * on the instance and catch Exception, so I/O and JSON errors end as a null result or a skipped
 * write rather than an exception.
 */
package app.scraper;

import app.media.query.MediaQueryFunction;
import com.google.gson.Gson;
import java.io.File;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.text.Charsets;
import kotlin.jvm.internal.Intrinsics;

public final class DetailDiskCache {
        public final File directory;
        /**
         * Supplies the current time in milliseconds as a boxed number; file ages are measured
         * against it.
         */
        public final tj.a_2 clock;
        public final Gson gson;

        public DetailDiskCache(File directory) {
            super();
            // Uses the shared System.currentTimeMillis reference, so file ages follow wall-clock
            // time.
            tj.a_2 supplier = SystemClock2.CLOCK;
            this.directory = directory;
            this.clock = supplier;
            // One Gson per cache instance, used for both encoding and decoding.
            this.gson = new Gson();
        }

        /** Cache file named after the SHA-256 digest of the key. */
        public final File fileFor(String key) {
            try {
                // getInstance declares a checked exception, which the catch below rethrows
                // unchanged through sneakyThrow.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                Charset utf8 = Charsets.UTF_8;
                byte[] digest2 = digest.digest(key.getBytes(utf8));
                Intrinsics.checkNotNull(digest2);
                // The name depends only on the digest of the key, so the same key always maps to
                // the same file.
                String fileName = uj.j_2.i(kotlin.collections.q_2.c0(digest2, new MediaQueryFunction(27), 30), ".json");
                File dir = this.directory;
                File file = new File(dir, fileName);
                return file;
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /** Reads an entry of at most 6 MiB that is no older than 7 days; null on miss or error. */
        public final synchronized Object readCached(Class cls, String key) {
            // Synchronized like writeCached, so on one instance a read cannot run while a write or
            // prune is in progress.
            Intrinsics.checkNotNullParameter(key, "key");
            Object obj = null;
            try {
                File fileFor = fileFor(key);
                // 6291456 bytes is 6 MiB, the same cap writeCached checks on the UTF-8 bytes
                // before writing.
                if (fileFor.isFile() && fileFor.length() <= 6291456) {
                    // Age is now minus the file's modification time; a modification time in the
                    // future gives a negative age.
                    long longValue = ((Number) this.clock.d()).longValue() - fileFor.lastModified();
                    // Accepts ages from 0 to 604800000 ms inclusive, exactly 7 days; a file
                    // written 8 days ago has age 691200000 and is a miss, and so is a file with a
                    // future timestamp.
                    if (0 <= longValue && longValue < 604800001) {
                        String json = nj.j_2.d0(fileFor, Charsets.UTF_8);
                        Object cached = this.gson.fromJson(json, cls);
                        pw.c_2.a.f("[DetailDiskCache] hit type=%s bytes=%d", cls.getSimpleName(), fileFor.length());
                        obj = cached;
                    }
                }
            } catch (Exception e) {
                Object[] objArr2 = {e.getClass().getSimpleName()};
                pw.c_2.a.n("[DetailDiskCache] read ignored error=%s", objArr2);
            }
            return obj;
        }

        public final synchronized void writeCached(String key, Object value) {
            File file;
            Intrinsics.checkNotNullParameter(key, "key");
            try {
                // If the directory is missing and cannot be created, the write is dropped without
                // logging.
                if (!this.directory.isDirectory()) {
                    file = this.directory;
                    if (!file.mkdirs()) {
                        return;
                    }
                }
                String json = this.gson.toJson(value);
                Intrinsics.checkNotNull(json);
                Charset utf8 = Charsets.UTF_8;
                byte[] bytes = json.getBytes(utf8);
                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                // The cap applies to the UTF-8 byte count, not the string length, so multi-byte
                // characters count in full; larger values are not cached and nothing is logged.
                if (bytes.length > 6291456) {
                    return;
                }
                File fileFor = fileFor(key);
                File directory = this.directory;
                // Write to a temp file first so the entry is replaced atomically.
                file = File.createTempFile("detail-", ".tmp", directory);
                int len;
                try {
                    Intrinsics.checkNotNull(file);
                    nj.j_2.f0(file, json, utf8);
                    // The temp file is in the target's own directory, so renameTo only moves it
                    // within one folder; a false return becomes an exception that skips pruning
                    // and is logged below.
                    if (!file.renameTo(fileFor)) {
                        throw new IllegalStateException("Atomic detail cache replace failed");
                    }
                } finally {
                    // After a successful rename the temp path no longer exists and delete does
                    // nothing; after a failure it removes the leftover temp file.
                    file.delete();
                }
                // listFiles returns null when the directory cannot be listed; that case falls back
                // to x_2.i below.
                File[] listFiles = this.directory.listFiles();
                List jsonFiles;
                if (listFiles != null) {
                    ArrayList arrayList = new ArrayList();
                    for (File file2 : listFiles) {
                        Intrinsics.checkNotNull(file2);
                        if (nj.j_2.a0(file2).equals("json")) {
                            arrayList.add(file2);
                        }
                    }
                    // The comparator decides which files survive, because the loop below keeps
                    // only a leading part of this order.
                    jsonFiles = kotlin.collections.s_2.w0(arrayList, new androidx.constraintlayout.core.h_2(7));
                } else {
                    jsonFiles = null;
                }
                if (jsonFiles == null) {
                    jsonFiles = kotlin.collections.x_2.i;
                }
                // Prune files past the 120th, past 32 MiB in total, or older than 7 days.
                Iterator it = jsonFiles.iterator();
                // Running total of bytes over every file seen so far, deleted ones included, so
                // once it passes 32 MiB each later file is deleted as well.
                long j = 0;
                len = 0;
                // Zero-based position in the sorted list; files at position 120 and beyond are
                // deleted.
                int i = 0;
                Object next;
                while (it.hasNext()) {
                    next = it.next();
                    int i2 = i + 1;
                    if (i < 0) {
                        kotlin.collections.e0_2.y();
                        throw null;
                    }
                    File file2 = (File) next;
                    // The current file's size is added before the check, so the file that pushes
                    // the total over the limit is itself deleted; with 10 MiB files the totals run
                    // 10, 20, 30, 40 MiB, so the fourth and every later one go.
                    j += file2.length();
                    // 33554432 bytes is 32 MiB and 604800000 ms is the same 7-day bound readCached
                    // uses; the file just written is in this list and is pruned like any other if
                    // it falls past a limit.
                    if (i >= 120 || j > 33554432 || ((Number) this.clock.d()).longValue() - file2.lastModified() > 604800000) {
                        if (file2.delete()) {
                            // Counts only deletions that succeeded; the logged entries figure is
                            // the listed count before pruning.
                            len++;
                        }
                    }
                    i = i2;
                }
                Object[] objArr = new Object[]{value.getClass().getSimpleName(), Integer.valueOf(jsonFiles.size()), Integer.valueOf(len)};
                pw.c_2.a.f("[DetailDiskCache] stored type=%s entries=%d pruned=%d", objArr);
                return;
            } catch (Exception e) {
                Object[] objArr2 = {e.getClass().getSimpleName()};
                pw.c_2.a.n("[DetailDiskCache] write ignored error=%s", objArr2);
            }
        }

        /** Rethrows a checked exception without declaring it. */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Type erasure removes the cast at run time, so the original throwable leaves
            // unchanged while the caller sees only a RuntimeException return type and can write
            // throw sneakyThrow(th).
            throw (T) thrown;
        }
    }
