/*
 * Click handler for an ExpandableTextView popup, with two behaviours selected by kind. Kind 0
 * dismisses the popup; any other value copies the view's text into the popup and shows it.
 */
package app.listeners;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garretec.tv.ui.ExpandableTextView;

public final class ExpandableTextClickListener implements View.OnClickListener {
    public final int kind;
    public final ExpandableTextView textView;

    public ExpandableTextClickListener(ExpandableTextView expandableTextView, int kind) {
        this.kind = kind;
        this.textView = expandableTextView;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                this.textView.popupWindow.dismiss();
                return;
            default: {
                ExpandableTextView textView = this.textView;
                ((TextView) textView.popupContent.popupText).setText(textView.getText());
                PopupWindow window = textView.popupWindow;
                // Gravity 17 is Gravity.CENTER, so the popup is centred on the root view with zero
                // offset.
                window.showAtLocation(textView.getRootView(), 17, 0, 0);
                window.setOutsideTouchable(true);
                ((ScrollView) textView.popupContent.popupScroll).requestFocus();
                return;
            }
        }
    }
}
