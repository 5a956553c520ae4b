package app.source;

import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.widget.e4_2;

/** Focuses the input when the dialog shows and schedules a follow-up task after 300 ms. */
public final class EditTextShowListener implements DialogInterface.OnShowListener {
    public final EditText input;
    public final e4_2 buttons;

    public EditTextShowListener(EditText input, e4_2 buttons) {
        this.input = input;
        this.buttons = buttons;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        EditText editText = input;
        e4_2 el = buttons;
        // Focus is requested first so the input is active before the delayed task runs.
        editText.requestFocus();
        // The follow-up is posted on the input's queue and runs 300 ms after the dialog shows.
        editText.postDelayed(new androidx.work.impl.MergedTaskRunnable(4, el, editText), 300L);
    }
}
