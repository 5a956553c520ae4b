/*
 * Holds the cache directory and a shared Gson instance for the discovery page cache, turns a
 * ranking and language into a JSON file path, and swaps a newly written file into place. The
 * static lock is taken by both DiskCacheReader and DiskCacheWriter, so reads, writes and swaps of
 * cache files never overlap. For the file name, cacheFile turns every character outside letters,
 * digits, underscore and hyphen into "_". For example, language "pt BR" becomes "pt_BR", giving
 * the file "<ranking id>_pt_BR.json".
 */
package com.garretec.tv.ui.browsing.discover;

import com.google.gson.Gson;

import java.io.File;
import java.util.regex.Pattern;

public final class DiscoverDiskCache {
    /**
     * A single JVM-wide monitor for all rankings and languages, so a reader never sees a file in
     * the middle of a swap.
     */
    public static final Object lock = new Object();
    public final File directory;
    public final Gson gson = new Gson();

    /**
     * Sanitizing can map different languages to one file name, because "pt BR" and "pt_BR" both
     * give "pt_BR". The reader guards against this by comparing the stored language.
     */
    public static final File cacheFile(DiscoverDiskCache cache, DiscoverRanking discoverRanking, String str) {
        File file = cache.directory;
        String id = discoverRanking.getId();
        Pattern compile = Pattern.compile("[^A-Za-z0-9_-]");
        String replaceAll = compile.matcher(str).replaceAll("_");
        return new File(file, id + "_" + replaceAll + ".json");
    }

    public DiscoverDiskCache(File file) {
        this.directory = file;
    }

    /*
     * Moves the pending file over the target. If a plain rename fails, the current
     * snapshot is parked as a backup first and restored when the swap does not succeed.
     */
    public static final void replaceSnapshot(DiscoverDiskCache cache, File file, File file2) {
        // This is the backup name that DiskCacheReader falls back to when the live file is absent.
        File file3 = new File(cache.directory, file2.getName() + ".backup");
        if (!file.renameTo(file2)) {
            // If the target does not exist, there is no old snapshot to preserve, so a failed
            // rename is final.
            if (!file2.isFile()) {
                throw new IllegalStateException("Cannot install discovery cache snapshot");
            } else if (file3.exists() && !file3.delete()) {
                throw new IllegalStateException("Cannot clear obsolete discovery cache backup");
            } else if (!file2.renameTo(file3)) {
                throw new IllegalStateException("Cannot preserve previous discovery cache snapshot");
            } else if (!file.renameTo(file2)) {
                // This is a best-effort restore, and its result is not checked. If it fails, the
                // ".backup" file stays behind and readers keep using it.
                file3.renameTo(file2);
                throw new IllegalStateException("Cannot replace discovery cache snapshot; previous snapshot retained");
            }
        }
        // This runs only on success, including after a direct rename. It clears a backup left by
        // the fallback path or by an earlier interrupted swap.
        file3.delete();
    }
}
