/*
 * Focus listener that only logs, and switch_field chooses the format: 0 logs the AutoNext button's
 * text only when it gains focus, while any other value logs every Segment focus change in both
 * directions, with the focused flag and the text.
 */
package app.player2;

import android.view.View;
import android.widget.Button;
import timber.log.Timber;

public final class FocusLogListener implements View.OnFocusChangeListener {
    public final Button button;
    public final int switch_field;

    public FocusLogListener(Button button, int i) {
        this.switch_field = i;
        this.button = button;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.switch_field) {
            case 0:
                if (z) {
                    Timber.i("[AutoNext][Focus] focused=%s", this.button.getText());
                }
                break;
            default:
                Button button = this.button;
                Timber.i("[Segment][Focus] focused=%s text=%s", Boolean.valueOf(z), button.getText());
                break;
        }
    }
}
