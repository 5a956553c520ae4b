/*
 * Runnable for a later retry of FileBrowserActivity.restoreFocusAfterLoad. It holds the mode,
 * flags, path, name, tag and item list of a pending focus restore, and when run it passes them on
 * with its remaining count reduced by one.
 */
package app.filebrowser;

import com.garretec.tv.ui.files.FileBrowserActivity;

import java.util.List;

public final class FileBrowserOpenCountdownTask implements Runnable {

    public final int remaining;
    public final int mode;
    public final FileBrowserActivity activity;
    public final String path;
    public final List items;
    public final String name;
    public final int flags;
    public final String tag;

    /**
     * The third int becomes flags and the list comes last, the same order restoreFocusAfterLoad
     * takes.
     */
    public FileBrowserOpenCountdownTask(int i, int i2, int i3, FileBrowserActivity fileBrowserActivity, String str, String str2, String str3, List list) {
        this.remaining = i;
        this.mode = i2;
        this.activity = fileBrowserActivity;
        this.path = str;
        this.items = list;
        this.name = str2;
        this.flags = i3;
        this.tag = str3;
    }

    @Override
    public final void run() {
        FileBrowserActivity.restoreFocusAfterLoad(this.mode, this.flags, this.remaining - 1, this.activity, this.path, this.name, this.tag, this.items);
    }
}
