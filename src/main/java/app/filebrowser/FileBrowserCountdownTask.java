/*
 * Runnable for one retry of a row-focus restore: when run, it passes its stored position, flags,
 * path and recursive flag to FileBrowserActivity.restoreRowFocus, with the remaining count it
 * carries lowered by one.
 */
package app.filebrowser;

import com.garretec.tv.ui.files.FileBrowserActivity;

public final class FileBrowserCountdownTask implements Runnable {

    public final int remaining;
    public final int position;
    public final FileBrowserActivity activity;
    public final String path;
    public final int flags;
    public final boolean recursive;

    /**
     * The third int is stored as flags and the first as remaining, so callers must keep this
     * order.
     */
    public FileBrowserCountdownTask(int i, int i2, int i3, FileBrowserActivity fileBrowserActivity, String str, boolean z) {
        this.remaining = i;
        this.position = i2;
        this.activity = fileBrowserActivity;
        this.path = str;
        this.flags = i3;
        this.recursive = z;
    }

    @Override
    public final void run() {
        FileBrowserActivity.restoreRowFocus(this.position, this.flags, this.remaining - 1, this.activity, this.path, this.recursive);
    }
}
