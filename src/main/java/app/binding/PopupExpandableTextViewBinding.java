package app.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Written from its callers (the tree lacks it): the view binding of popup_expandable_text_view,
 * the full-text popup that ExpandableTextView builds and its click listener fills and shows.
 */
public final class PopupExpandableTextViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView text;
    public final ScrollView scrollView;

    public PopupExpandableTextViewBinding(ConstraintLayout rootView, TextView text, ScrollView scrollView) {
        this.rootView = rootView;
        this.text = text;
        this.scrollView = scrollView;
    }

    public View getRoot() {
        return this.rootView;
    }
}
