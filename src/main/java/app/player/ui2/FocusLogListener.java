/*
 * Logs focus changes of one button and picks the message by the id given at construction.
 */
package app.player.ui2;

import android.view.View;
import android.widget.Button;

public final class FocusLogListener implements View.OnFocusChangeListener {
    public final int $id;
    public final Button $button;

    public FocusLogListener(Button button, int i) {
        this.$id = i;
        this.$button = button;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.$id) {
            case 0:
                // Id 0 logs only when focus is gained; any other id logs both gain and loss, with
                // the focus flag and the button text.
                if (hasFocus) {
                    pw.c_2.a.f("[AutoNext][Focus] focused=%s", this.$button.getText());
                    return;
                }
                return;
            default:
                pw.c_2.a.f("[Segment][Focus] focused=%s text=%s", Boolean.valueOf(hasFocus), this.$button.getText());
                return;
        }
    }
}
