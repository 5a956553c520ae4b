/*
 * Runnable for a repeated row focus restore: it re-calls FileBrowserActivity.restoreFocusOnRow
 * with its captured values and one attempt fewer.
 */
package app.files;

import com.garretec.tv.ui.files.FileBrowserActivity;

public final class FileBrowserRetryTask implements Runnable {

    public final int attempt;

    public final int mode;

    public final FileBrowserActivity browser;

    public final String path;

    public final int depth;

    public final boolean flag;

    public FileBrowserRetryTask(int i, int i2, int i3, FileBrowserActivity fileBrowserActivity, String str, boolean z) {

        this.attempt = i;
        this.mode = i2;

        this.browser = fileBrowserActivity;
        this.path = str;

        this.depth = i3;
        this.flag = z;
    }

    @Override
    public final void run() {
        // Attempt 8 is passed on as 7; the call's argument order differs from the constructor's,
        // with depth second.
        int i = this.attempt - 1;
        FileBrowserActivity.restoreFocusOnRow(this.mode, this.depth, i, this.browser, this.path, this.flag);
    }
}
