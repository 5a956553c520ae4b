/*
 * Dialog key listener that forwards each KeyEvent to FilesFragment.consumeSourceMenuKey and
 * returns its result; the dialog and key code are ignored.
 */
package app.files;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garretec.tv.ui.files.FilesFragment;

public final class FilesKeyListener implements android.content.DialogInterface.OnKeyListener {

    public final FilesFragment fragment;

    public FilesKeyListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return this.fragment.consumeSourceMenuKey(event);
    }
}
