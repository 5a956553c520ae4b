/*
 * Dialog show listener that focuses a text field and then attaches the confirm handling to one of
 * the dialog's buttons.
 */
package danmaku;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.r_2;
import androidx.media3.ui.t_2;

public final class FocusOnShowListener implements DialogInterface.OnShowListener {
    public final EditText editText;
    public final r_2 dialog;
    public final uj.l_2 onConfirm;
    public final String defaultText;

    public FocusOnShowListener(EditText editText, r_2 dialog, uj.l_2 onConfirm, String defaultText) {
        this.editText = editText;
        this.dialog = dialog;
        this.onConfirm = onConfirm;
        this.defaultText = defaultText;
    }

    public final void onShow(DialogInterface dialogInterface) {
        EditText editText = this.editText;
        editText.requestFocus();
        // The button is looked up with index -1 only once the dialog is showing. Its t_2 listener
        // receives onConfirm, the field, the dialog, the default text and the literal 1.
        this.dialog.f(-1).setOnClickListener(new t_2(this.onConfirm, editText, this.dialog, this.defaultText, 1));
    }
}
