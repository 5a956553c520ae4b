/*
 * Gives the dialog's EditText focus as soon as the dialog shows, then queues a MergedTaskRunnable
 * with selector 4, holding the dialog state and the input, to run 300 ms later.
 */
package app.source;

import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.widget.SourceDialogState;

/** Focuses the input when the dialog shows and schedules a follow-up task after 300 ms. */
public final class EditTextShowListener implements DialogInterface.OnShowListener {
    public final EditText input;
    public final SourceDialogState buttons;

    public EditTextShowListener(EditText input, SourceDialogState buttons) {
        this.input = input;
        this.buttons = buttons;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        EditText editText = input;
        SourceDialogState el = buttons;
        editText.requestFocus();
        // Posting through the view runs the task on the UI thread via the view's handler, after
        // focus has already been requested.
        editText.postDelayed(new androidx.work.impl.MergedTaskRunnable(4, el, editText), 300L);
    }
}
