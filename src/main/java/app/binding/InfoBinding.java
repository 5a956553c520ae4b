package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.ExpandableTextView;

/**
 * View binding of the info layout.
 */
public final class InfoBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Field headerLayout of type LinearLayout. *
     */
    public final LinearLayout headerLayout;

    /**
     * Field titleView of type TextView. *
     */
    public final TextView titleView;

    /**
     * Field bodyLayout of type LinearLayout. *
     */
    public final LinearLayout bodyLayout;

    /**
     * Field synopsisView of type ExpandableTextView. *
     */
    public final ExpandableTextView synopsisView;

    /**
     * Field ratingText of type TextView. *
     */
    public final TextView ratingText;

    /**
     * Field directorText of type TextView. *
     */
    public final TextView directorText;

    /**
     * Field writerText of type TextView. *
     */
    public final TextView writerText;

    /**
     * Field runtimeText of type TextView. *
     */
    public final TextView runtimeText;

    /**
     * Field genreText of type TextView. *
     */
    public final TextView genreText;

    /**
     * Field countryText of type TextView. *
     */
    public final TextView countryText;

    /**
     * Field languageText of type TextView. *
     */
    public final TextView languageText;

    /**
     * Field posterImage of type AsyncImageView. *
     */
    public final AsyncImageView posterImage;

    /**
     * Constructs info binding for layout inflation.
     */
    public InfoBinding(
            LinearLayout rootview,
            TextView $titleview,
            LinearLayout $bodyview,
            ExpandableTextView $synopsisview,
            TextView $ratingtext,
            TextView $directortext,
            TextView $writertext,
            TextView $runtimetext,
            TextView $genretext,
            TextView $countrytext,
            TextView $languagetext,
            AsyncImageView $posterimage) {
        // Unlike the other bindings, this one stores the root: it becomes headerLayout, so
        // headerLayout and the root passed in are the same view. The view passed as $bodyview
        // becomes bodyLayout. The other ten arguments map by position, and eight of them share the
        // type TextView, so order matters.
        this.headerLayout = rootview;
        this.titleView = $titleview;
        this.bodyLayout = $bodyview;
        this.synopsisView = $synopsisview;
        this.ratingText = $ratingtext;
        this.directorText = $directortext;
        this.writerText = $writertext;
        this.runtimeText = $runtimetext;
        this.genreText = $genretext;
        this.countryText = $countrytext;
        this.languageText = $languagetext;
        this.posterImage = $posterimage;
    }
}
