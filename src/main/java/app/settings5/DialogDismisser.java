/*
 * Dismisses the dialog held in slot 0 of a shared array when a() is invoked, and does nothing if
 * that slot is still empty.
 */
package app.settings5;

import app.media.internal.z0_2;

public final class DialogDismisser implements z0_2 {
    public final /* synthetic */ int kind;
    /**
     * Kept by reference, so a dialog written into slot 0 after construction is still found here.
     */
    public final /* synthetic */ androidx.appcompat.app.r_2[] dialogs;

    public /* synthetic */ DialogDismisser(androidx.appcompat.app.r_2[] dialogs, int kind) {
        this.kind = kind;
        this.dialogs = dialogs;
    }

    @Override // b1.z0_2
    public final void a() {
        // Either kind takes the same steps.
        switch (this.kind) {
            case 0:
                androidx.appcompat.app.r_2 dialog = this.dialogs[0];
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            default:
                androidx.appcompat.app.r_2 dialog2 = this.dialogs[0];
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
        }
    }
}
