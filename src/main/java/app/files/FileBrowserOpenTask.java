/*
 * Runnable that, when run, forwards its captured mode, count, path and flag to
 * FileBrowserActivity.restoreFocusOnRow.
 */
package app.files;

import com.garretec.tv.ui.files.FileBrowserActivity;

public final class FileBrowserOpenTask implements Runnable {

    public final int mode;
    public final FileBrowserActivity browser;
    public final String path;
    public final int count;

    public final boolean flag;

    public FileBrowserOpenTask(int i, FileBrowserActivity fileBrowserActivity, String str, int i2, boolean z) {
        this.mode = i;
        this.browser = fileBrowserActivity;
        this.path = str;
        this.count = i2;
        this.flag = z;
    }

    @Override
    public final void run() {
        boolean z = this.flag;
        // 8 sits where FileBrowserRetryTask passes attempt - 1, starting the count that each retry
        // lowers.
        FileBrowserActivity.restoreFocusOnRow(this.mode, this.count, 8, this.browser, this.path, z);
    }
}
