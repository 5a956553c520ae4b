/*
 * Maps each ranking and language to one JSON snapshot file in a single directory, and installs a
 * freshly written pending file over it, parking the old snapshot as a ".backup" file during the
 * swap.
 */
package com.garretec.tv.ui.browsing.discover;

import com.google.gson.Gson;

import java.io.File;
import java.util.regex.Pattern;

public final class DiscoverCache {
    public static final Object LOCK = new Object();
    public final File dir;
    public final Gson gson = new Gson();

    public DiscoverCache(File dir) {
        this.dir = dir;
    }

    public static final File fileFor(DiscoverCache this$0, DiscoverRanking ranking, String language) {
        // Characters other than letters, digits, underscore and hyphen in the language become
        // underscores, so "en-US" gives id + "_en-US.json" and "pt BR" gives id + "_pt_BR.json".
        return new File(this$0.dir, ranking.getId() + '_' + Pattern.compile("[^A-Za-z0-9_-]").matcher(language).replaceAll("_") + ".json");
    }

    /**
     * First tries a direct rename. If that fails while a target exists, the target is moved to the
     * backup, then the pending file is renamed in. If that last rename fails, it tries to move the
     * backup back before throwing.
     */
    public static final void replaceSnapshot(DiscoverCache this$0, File pending, File target) {
        File backup = new File(this$0.dir, target.getName() + ".backup");
        if (pending.renameTo(target)) {
            backup.delete();
            return;
        }
        if (!target.isFile()) {
            throw new IllegalStateException("Cannot install discovery cache snapshot");
        }
        if (backup.exists() && !backup.delete()) {
            throw new IllegalStateException("Cannot clear obsolete discovery cache backup");
        }
        if (!target.renameTo(backup)) {
            throw new IllegalStateException("Cannot preserve previous discovery cache snapshot");
        }
        if (!pending.renameTo(target)) {
            backup.renameTo(target);
            throw new IllegalStateException("Cannot replace discovery cache snapshot; previous snapshot retained");
        }
        backup.delete();
    }
}
