/*
 * Holds the root layout, the vertical grid and the title text of one screen, so callers reach them
 * without lookups.
 */
package app.ui.smb;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

public final class GridViewBinding implements androidx.viewbinding.ViewBinding {
    public final VerticalGridView gridView;
    public final TextView titleText;
    public final LinearLayout rootLayout;

    /**
     * The third argument becomes gridView and the fourth becomes titleText.
     */
    public GridViewBinding(final LinearLayout rootLayout, final TextView textView, final VerticalGridView gridView, final TextView titleText) {
        this.rootLayout = rootLayout;
        this.gridView = gridView;
        this.titleText = titleText;
    }
}
