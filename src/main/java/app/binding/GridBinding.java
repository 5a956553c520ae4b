package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

/**
 * View binding of the grid layout.
 */
public final class GridBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Field rootview of type LinearLayout. *
     */
    public final LinearLayout rootview;

    /**
     * Field gridview of type VerticalGridView. *
     */
    public final VerticalGridView gridview;

    /**
     * Field emptyview of type TextView. *
     */
    public final TextView emptyview;

    /**
     * Constructs grid binding for layout inflation. The title view is not kept.
     */
    public GridBinding(
            LinearLayout rootview, TextView $titleview, VerticalGridView $gridview, TextView $emptyview) {
        // The title view argument is dropped, so this binding gives no way to reach it.
        this.rootview = rootview;
        this.gridview = $gridview;
        this.emptyview = $emptyview;
    }
}
