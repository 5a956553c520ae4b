package app.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garretec.tv.ui.AsyncImageView;

import app.usercard.BrowseCardView;

/**
 * View binding of the detail layout.
 */
public final class DetailBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Field titleText of type TextView. *
     */
    public final TextView titleText;

    /**
     * Field thumbView of type ImageView. *
     */
    public final ImageView thumbView;

    /**
     * Field subtitleText of type TextView. *
     */
    public final TextView subtitleText;

    /**
     * Field badgeView of type ImageView. *
     */
    public final ImageView badgeView;

    /**
     * Field ratingView of type ImageView. *
     */
    public final ImageView ratingView;

    /**
     * Field posterFrame of type FrameLayout. *
     */
    public final FrameLayout posterFrame;

    /**
     * Field playIcon of type ImageView. *
     */
    public final ImageView playIcon;

    /**
     * Field coverImage of type AsyncImageView. *
     */
    public final AsyncImageView coverImage;

    /**
     * Field leftPanel of type RelativeLayout. *
     */
    public final RelativeLayout leftPanel;

    /**
     * Field rightPanel of type RelativeLayout. *
     */
    public final RelativeLayout rightPanel;

    /**
     * Field yearText of type TextView. *
     */
    public final TextView yearText;

    /**
     * Field genreText of type TextView. *
     */
    public final TextView genreText;

    /**
     * Field progressBar of type ProgressBar. *
     */
    public final ProgressBar progressBar;

    /**
     * Field durationText of type TextView. *
     */
    public final TextView durationText;

    /**
     * Field castText of type TextView. *
     */
    public final TextView castText;

    /**
     * Field overlayFrame of type FrameLayout. *
     */
    public final FrameLayout overlayFrame;

    /**
     * Constructs detail binding for layout inflation. The root view is not kept.
     */
    public DetailBinding(
            BrowseCardView rootview,
            TextView $titletext,
            ImageView $thumbview,
            TextView $subtitletext,
            ImageView $badgeview,
            ImageView $ratingview,
            FrameLayout $posterframe,
            ImageView $playicon,
            AsyncImageView $coverimage,
            RelativeLayout $leftpanel,
            RelativeLayout $rightpanel,
            TextView $yeartext,
            TextView $genretext,
            ProgressBar $progressbar,
            TextView $durationtext,
            TextView $casttext,
            FrameLayout $overlayframe) {
        // Each argument is stored in the field that matches its position. The types repeat: six
        // TextViews, four ImageViews, two FrameLayouts and two RelativeLayouts. Swapping two
        // arguments of the same type still compiles and binds the wrong view, for example year and
        // genre. Nothing is checked for null, and the root BrowseCardView is not stored in any field.
        this.titleText = $titletext;
        this.thumbView = $thumbview;
        this.subtitleText = $subtitletext;
        this.badgeView = $badgeview;
        this.ratingView = $ratingview;
        this.posterFrame = $posterframe;
        this.playIcon = $playicon;
        this.coverImage = $coverimage;
        this.leftPanel = $leftpanel;
        this.rightPanel = $rightpanel;
        this.yearText = $yeartext;
        this.genreText = $genretext;
        this.progressBar = $progressbar;
        this.durationText = $durationtext;
        this.castText = $casttext;
        this.overlayFrame = $overlayframe;
    }
}
