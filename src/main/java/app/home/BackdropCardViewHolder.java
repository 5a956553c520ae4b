/*
 * Holds the views of one backdrop card. The card view passed in becomes the holder's root, and the
 * poster image, backdrop image, title and placeholder drawable are fixed at construction.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.trailer.TrailerItem;

import com.garretec.tv.ui.AsyncImageView;

// --- ViewHolders ---

public final class BackdropCardViewHolder extends Presenter.ViewHolder {

    public final AsyncImageView posterImage;
    public final AsyncImageView backdropImage;
    public final TextView titleView;
    public final Drawable placeholder;

    /**
     * Starts null and is the only field that can change after construction.
     */
    public TrailerItem boundItem;

    public BackdropCardViewHolder(androidx.leanback.widget.g_2 cardView, AsyncImageView posterImage, AsyncImageView backdropImage, TextView titleView, Drawable placeholder) {
        super(cardView);
        this.posterImage = posterImage;
        this.backdropImage = backdropImage;
        this.titleView = titleView;
        this.placeholder = placeholder;
    }

}
