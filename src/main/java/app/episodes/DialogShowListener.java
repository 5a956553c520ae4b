/*
 * Moves focus inside a dialog once it is shown, with mode choosing how target is read. Modes 0 and
 * 1 treat target as an AlertDialog and focus its positive button, and mode 0 also logs whether
 * focus was taken. Any other mode focuses a TextView held in a Ref.ObjectRef. Waiting for onShow
 * means the buttons and views exist before focus is requested.
 */
package app.episodes;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import timber.log.Timber;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int mode;
    public final Object target;

    public DialogShowListener(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) target;
                    // Focus the positive ("continue") button once the dialog is visible.
                    View button = alertDialog.getButton(-1);
                    // getButton(-1) asks for BUTTON_POSITIVE; a missing button is logged as not
                    // focused instead of failing.
                    boolean focused = button != null ? button.requestFocus() : false;
                    Timber.i("[MoviePlayOptions] dialog shown: continue focused=%s", focused);
                    return;
                }
            case 1:
                {
                    androidx.appcompat.app.AlertDialog alertDialog = (androidx.appcompat.app.AlertDialog) target;
                    View button = alertDialog.getButton(-1);
                    if (button != null) {
                        button.requestFocus();
                    }
                    return;
                }
            default:
                {
                    // Any mode other than 0 or 1 expects a Ref.ObjectRef whose field element holds a TextView.
                    // A null element skips focusing.
                    kotlin.jvm.internal.Ref.ObjectRef viewRef = (kotlin.jvm.internal.Ref.ObjectRef) target;
                    View view = (TextView) viewRef.element;
                    if (view != null) {
                        view.requestFocus();
                    }
                    return;
                }
        }
    }
}
