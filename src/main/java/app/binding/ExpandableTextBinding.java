/*
 * Holds the three views of a text popup (a root ConstraintLayout, a TextView and a ScrollView) as
 * final fields, so callers reach them directly without looking them up.
 */
package app.binding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of ExpandableTextView's full-text popup (popup_expandable_text_view).
 */
public final class ExpandableTextBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout root;
    public final TextView text;
    public final ScrollView scrollView;

    /**
     * Stores each view exactly as passed, with no null checks or lookups.
     */
    public ExpandableTextBinding(ConstraintLayout root, TextView text, ScrollView scrollView) {
        this.root = root;
        this.text = text;
        this.scrollView = scrollView;
    }
}
