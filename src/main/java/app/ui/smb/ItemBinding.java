/*
 * Holds the views of one list item: a root LinearLayout, text views for title, subtitle, date,
 * duration, author, view count, rating and badge, an AsyncImageView thumbnail, an inner
 * LinearLayout and an ExpandableTextView description. The constructor only stores the views it
 * receives, so callers must pass views that already exist.
 */
package app.ui.smb;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.ExpandableTextView;

import y6.a_2;

public final class ItemBinding implements a_2 {
    public final LinearLayout rootView;
    public final TextView title;
    public final TextView subtitle;
    public final TextView date;
    public final TextView duration;
    public final TextView author;
    public final TextView viewCount;
    public final TextView rating;
    public final TextView badge;
    public final AsyncImageView thumbnail;
    public final LinearLayout contentLayout;
    public final ExpandableTextView description;

    /**
     * The parameter order differs from the field order: contentLayout and description follow
     * title, and duration follows viewCount. Positional calls must match this signature, not the
     * field list.
     */
    public ItemBinding(LinearLayout rootView, TextView title, LinearLayout contentLayout,
                       ExpandableTextView description, TextView subtitle, TextView date,
                       TextView author, TextView viewCount, TextView duration,
                       TextView rating, TextView badge, AsyncImageView thumbnail) {
        this.rootView = rootView;
        this.title = title;
        this.contentLayout = contentLayout;
        this.description = description;
        this.subtitle = subtitle;
        this.date = date;
        this.author = author;
        this.viewCount = viewCount;
        this.duration = duration;
        this.rating = rating;
        this.badge = badge;
        this.thumbnail = thumbnail;
    }
}
