/*
 * Dismiss callback for FileBrowserActivity dialogs: it always clears the browser's scopeDialog
 * reference and asks the browser to restore focus, tagging the request with a reason string chosen
 * by kind. Only kind 0 also touches importPhase.
 */
package app.files;

import android.content.DialogInterface;

import com.garretec.tv.ui.files.FileBrowserActivity;

public final class FileBrowserDismissListener implements DialogInterface.OnDismissListener {

    public final int kind;

    public final FileBrowserActivity browser;

    public FileBrowserDismissListener(int kind, FileBrowserActivity fileBrowserActivity) {
        this.kind = kind;
        this.browser = fileBrowserActivity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                FileBrowserActivity fileBrowserActivity = browser;
                fileBrowserActivity.scopeDialog = null;
                // An import still at CHOOSING when its dialog closes is reset to NONE; any later
                // phase is left as it is.
                if (fileBrowserActivity.importPhase == LocalPath.CHOOSING) {
                    fileBrowserActivity.importPhase = LocalPath.NONE;
                }
                FileBrowserActivity.requestFocusRestore(fileBrowserActivity, "initial_choice_dismissed");
                break;
            }
            default: {
                FileBrowserActivity fileBrowserActivity2 = browser;
                fileBrowserActivity2.scopeDialog = null;
                FileBrowserActivity.requestFocusRestore(fileBrowserActivity2, "root_hint_dismissed");
                break;
            }
        }
    }
}
