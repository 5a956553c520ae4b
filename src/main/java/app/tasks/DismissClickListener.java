/*
 * Dialog button listener: mode 0 dismisses the dialog that was clicked, and any other mode ignores
 * the click.
 */
package app.tasks;

import android.content.DialogInterface;

import com.garretec.tv.ui.browsing.DualTabMainActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    public DismissClickListener(int mode) {
        this.mode = mode;
    }

    private void noOp(DialogInterface dialogInterface, int i) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0:
                int i = DualTabMainActivity.initialTab;
                dialog.dismiss();
                return;
            default:
                return;
        }
    }
}
