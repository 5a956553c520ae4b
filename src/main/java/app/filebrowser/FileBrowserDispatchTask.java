/*
 * Runnable that starts a row-focus restore: it forwards its stored position, flags, path and
 * recursive flag to FileBrowserActivity.restoreRowFocus with a fixed starting count. The countdown
 * task in this package passes a decremented count instead.
 */
package app.filebrowser;

import com.garretec.tv.ui.files.FileBrowserActivity;

public final class FileBrowserDispatchTask implements Runnable {

    public final int position;
    public final boolean recursive;
    public final FileBrowserActivity activity;
    public final String path;
    public final int flags;

    public FileBrowserDispatchTask(int i, FileBrowserActivity fileBrowserActivity, String str, int i2, boolean z) {
        this.position = i;
        this.activity = fileBrowserActivity;
        this.path = str;
        this.flags = i2;
        this.recursive = z;
    }

    @Override
    public final void run() {
        // Starts with 8 remaining attempts.
        FileBrowserActivity.restoreRowFocus(this.position, this.flags, 8, this.activity, this.path, this.recursive);
    }
}
