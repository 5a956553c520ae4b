/*
 * Runnable that starts the focus restore after a load: it forwards its stored mode, flags, path,
 * name, tag and item list to FileBrowserActivity.restoreFocusAfterLoad with a fixed starting
 * count. The countdown variant in this package passes a decremented count instead.
 */
package app.filebrowser;

import com.garretec.tv.ui.files.FileBrowserActivity;

import java.util.List;

public final class FileBrowserOpenTask implements Runnable {

    public final int mode;
    public final FileBrowserActivity activity;
    public final String path;
    public final List items;
    public final String name;
    public final int flags;
    public final String tag;

    public FileBrowserOpenTask(int i, FileBrowserActivity fileBrowserActivity, String str, List list, String str2, int i2, String str3) {
        this.mode = i;
        this.activity = fileBrowserActivity;
        this.path = str;
        this.items = list;
        this.name = str2;
        this.flags = i2;
        this.tag = str3;
    }

    @Override
    public final void run() {
        // Starts with 8 remaining attempts.
        FileBrowserActivity.restoreFocusAfterLoad(this.mode, this.flags, 8, this.activity, this.path, this.name, this.tag, this.items);
    }
}
