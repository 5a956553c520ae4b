/*
 * Gives an edit text focus as soon as its dialog shows, then after 300 ms runs a follow-up task
 * built with the dialog state and that same edit text.
 */
package app.source;

import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.widget.SourceDialogState;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final SourceDialogState owner;
    public final EditText input;

    public DialogShowListener(EditText editText, SourceDialogState configHolder) {
        this.input = editText;
        this.owner = configHolder;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        EditText editText = this.input;
        editText.requestFocus();
        editText.postDelayed(new androidx.work.impl.MergedTaskRunnable(4, this.owner, editText), 300L);
    }
}
