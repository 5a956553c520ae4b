package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import com.garretec.tv.R;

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

    /** Inflates the list dialog layout (title, message, list: preference_color_list) and binds it. */
    public static GridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.preference_color_list, parent, false);
        if (attachToParent && parent != null) {
            parent.addView(view);
        }
        return new GridBinding((LinearLayout) view, view.findViewById(R.id.decor_title), view.findViewById(R.id.list),
                view.findViewById(R.id.message));
    }

    public LinearLayout getRoot() {
        return rootview;
    }

    public VerticalGridView getGridView() {
        return gridview;
    }

    public TextView getEmptyText() {
        return emptyview;
    }

    /** The title view, found in the root, since the constructor does not keep it. */
    public TextView getTitle() {
        return rootview.findViewById(R.id.decor_title);
    }
}
