/*
 * Runnable that carries a focus-restore request for a browser list and, when run, passes its
 * captured values to FileBrowserActivity.restoreFocus.
 */
package app.files;

import com.garretec.tv.ui.files.FileBrowserActivity;

import java.util.List;

public final class FileBrowserListTask implements Runnable {

    public final int mode;

    public final FileBrowserActivity browser;

    public final String path;

    public final List items;

    public final String label;

    public final int index;


    public final String title;

    public FileBrowserListTask(int i, FileBrowserActivity fileBrowserActivity, String str, List list, String str2, int i2, String str3) {

        this.mode = i;
        this.browser = fileBrowserActivity;
        this.path = str;
        this.items = list;

        this.label = str2;
        this.index = i2;

        this.title = str3;
    }

    @Override
    public final void run() {
        String str = this.title;
        // The literal 8 goes in the argument slot that FileBrowserRetryListTask fills with attempt
        // - 1, so this call starts the count that each retry lowers by one.
        FileBrowserActivity.restoreFocus(this.mode, this.index, 8, this.browser, this.path, this.label, str, this.items);
    }
}
