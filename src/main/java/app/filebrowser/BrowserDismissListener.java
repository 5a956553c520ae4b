/*
 * Runs cleanup when one of the file browser's dialogs closes: it clears the activity's active
 * dialog reference and restores focus, passing a reason string. The action chooses which dialog's
 * cleanup runs.
 */
package app.filebrowser;

import android.content.DialogInterface;

import com.garretec.tv.ui.files.FileBrowserActivity;

public final class BrowserDismissListener implements DialogInterface.OnDismissListener {
    public final int action;
    public final FileBrowserActivity browser;

    public BrowserDismissListener(int i, FileBrowserActivity fileBrowserActivity) {
        this.action = i;
        this.browser = fileBrowserActivity;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.action;
        FileBrowserActivity fileBrowserActivity = this.browser;
        switch (i) {
            case 0:
                fileBrowserActivity.activeDialog = null;
                // Only a dismissal still in the CHOOSING phase resets the phase to NONE. A phase
                // that a button click set before the dismiss, such as SUBMITTING_ROOT, is kept.
                if (fileBrowserActivity.importPhase == ImportPhase.CHOOSING) {
                    fileBrowserActivity.importPhase = ImportPhase.NONE;
                }
                FileBrowserActivity.restoreFocus(fileBrowserActivity, "initial_choice_dismissed");
                return;
            // Any non-zero action comes here and leaves importPhase unchanged.
            default:
                fileBrowserActivity.activeDialog = null;
                FileBrowserActivity.restoreFocus(fileBrowserActivity, "root_hint_dismissed");
                return;
        }
    }
}
