/*
 * Holds the views of one media card: a poster image and an async poster view, title, year, rating,
 * duration, subtitle and genre texts, and badge, watched and overlay icons. It also holds two
 * frames, top and bottom bars and a progress bar.
 */
package app.ui.smb;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.tv.ui.CardRoot;
import com.garretec.tv.ui.AsyncImageView;

public final class ItemCardBinding implements y6.a_2 {
    public final ImageView badgeImage;
    public final TextView titleText;
    public final FrameLayout overlayFrame;
    public final TextView genreText;
    public final ImageView posterImage;
    public final TextView durationText;
    public final TextView yearText;
    public final FrameLayout posterFrame;
    public final TextView subtitleText;
    public final ImageView overlayImage;
    public final AsyncImageView posterView;
    public final RelativeLayout topBar;
    public final ImageView watchedIcon;
    public final ProgressBar progressBar;
    public final TextView ratingText;
    public final RelativeLayout bottomBar;

    /**
     * Arguments are matched by position, and many share a type: six text views, four image views,
     * two frame layouts and two relative layouts. A swap at a call site still compiles and wires
     * the wrong view. posterImage and posterView are separate views, and posterView is an
     * AsyncImageView.
     */
    public ItemCardBinding(final CardRoot cardRoot, final TextView titleText, final ImageView posterImage, final TextView yearText, final ImageView badgeImage, final ImageView watchedIcon, final FrameLayout posterFrame, final ImageView overlayImage, final AsyncImageView posterView, final RelativeLayout topBar, final RelativeLayout bottomBar, final TextView ratingText, final TextView durationText, final ProgressBar progressBar, final TextView subtitleText, final TextView genreText, final FrameLayout overlayFrame) {
        this.titleText = titleText;
        this.posterImage = posterImage;
        this.yearText = yearText;
        this.badgeImage = badgeImage;
        this.watchedIcon = watchedIcon;
        this.posterFrame = posterFrame;
        this.overlayImage = overlayImage;
        this.posterView = posterView;
        this.topBar = topBar;
        this.bottomBar = bottomBar;
        this.ratingText = ratingText;
        this.durationText = durationText;
        this.progressBar = progressBar;
        this.subtitleText = subtitleText;
        this.genreText = genreText;
        this.overlayFrame = overlayFrame;
    }
}
