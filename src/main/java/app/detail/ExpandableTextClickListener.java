/*
 * Click handler for an ExpandableTextView's popup. Mode 0 closes the popup; any other mode copies
 * the view's text into the popup and opens it.
 */
package app.detail;

import android.view.View;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garretec.tv.ui.ExpandableTextView;

public final class ExpandableTextClickListener implements View.OnClickListener {
    public final int mode;
    public final ExpandableTextView expandable;

    public ExpandableTextClickListener(ExpandableTextView expandable, int mode) {
        this.mode = mode;
        this.expandable = expandable;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.expandable.popupWindow.dismiss();
                return;
            default:
                ExpandableTextView expandableTextView = this.expandable;
                ((TextView) expandableTextView.binding.text).setText(expandableTextView.getText());
                PopupWindow popupWindow = expandableTextView.popupWindow;
                // Gravity 17 is Gravity.CENTER, so the popup is centred over the root view. After
                // it is shown, the scroll view inside the popup requests focus.
                popupWindow.showAtLocation(expandableTextView.getRootView(), 17, 0, 0);
                popupWindow.setOutsideTouchable(true);
                ((ScrollView) expandableTextView.binding.scrollView).requestFocus();
                return;
        }
    }
}
