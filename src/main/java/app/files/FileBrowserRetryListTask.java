/*
 * Runnable for a repeated list focus restore: it re-calls FileBrowserActivity.restoreFocus with
 * its captured values and one attempt fewer.
 */
package app.files;

import com.garretec.tv.ui.files.FileBrowserActivity;

import java.util.List;

public final class FileBrowserRetryListTask implements Runnable {

    public final int attempt;

    public final int kind;

    public final FileBrowserActivity browser;

    public final String path;

    public final List items;


    public final String label;

    public final int depth;

    public final String title;

    public FileBrowserRetryListTask(int i, int i2, int i3, FileBrowserActivity fileBrowserActivity, String str, String str2, String str3, List list) {
        this.attempt = i;
        this.kind = i2;
        this.browser = fileBrowserActivity;
        this.path = str;
        this.items = list;

        this.label = str2;
        this.depth = i3;
        this.title = str3;
    }

    @Override
    public final void run() {
        // The count drops by one per run, e.g. attempt 8 is passed on as 7; what happens once it
        // reaches zero is decided inside restoreFocus.
        int i = this.attempt - 1;
        FileBrowserActivity.restoreFocus(this.kind, this.depth, i, this.browser, this.path,  this.label, this.title, this.items);
    }
}
