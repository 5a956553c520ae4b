package app.binding;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * View binding of an icon with a label.
 */
public final class IconLabelBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Field iconview of type AppCompatImageView. *
     */
    public final AppCompatImageView iconview;

    /**
     * Field labelview of type TextView. *
     */
    public final TextView labelview;

    /**
     * Create new IconLabelBinding object.
     */
    public IconLabelBinding(AppCompatImageView $iconview, TextView $labelview) {
        // Both views are stored as given, with no null check.
        this.iconview = $iconview;
        this.labelview = $labelview;
    }
}
