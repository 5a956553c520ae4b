/*
 * Dispose callback for a Compose DisposableEffect that dismisses the dialog held at index 0 of an
 * array, so the slot can be filled after this object is created.
 */
package app.settings;

import androidx.compose.runtime.DisposableEffectResult;

public final class DismissAction implements DisposableEffectResult {
    public final androidx.appcompat.app.AlertDialog[] dialogs;
    public final int kind;

    @Override // app.compose.runtime.ComposeCallback
    public final void dispose() {
        // Both branches behave alike: they dismiss the dialog at index 0 when present and do
        // nothing while the slot is still null.
        switch(kind){
            default:
                androidx.appcompat.app.AlertDialog dialog = dialogs[0];
                if (dialog != null) {
                    dialog.dismiss();
                }
                return;
            case 0:
                androidx.appcompat.app.AlertDialog button = dialogs[0];
                if (button != null) {
                    button.dismiss();
                }
                return;
        }
    }


    public DismissAction(androidx.appcompat.app.AlertDialog[] dialogs, int i) {
        this.kind = i;
        this.dialogs = dialogs;
    }
}
