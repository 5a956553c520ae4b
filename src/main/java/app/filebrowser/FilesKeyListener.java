/*
 * Passes every key event from a dialog to the fragment's `consumeMenuKey`, whose boolean tells the
 * dialog whether the key was consumed; the dialog and key code are not used.
 */
package app.filebrowser;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.garretec.tv.ui.files.FilesFragment;

public final class FilesKeyListener implements DialogInterface.OnKeyListener {
    public final FilesFragment fragment;

    public FilesKeyListener(FilesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return this.fragment.consumeMenuKey(event);
    }
}
