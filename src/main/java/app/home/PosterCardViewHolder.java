/*
 * Holds one poster card's views. The given card view is the holder's root, and its image view,
 * title view and placeholder drawable are fixed at construction for binding code to use.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import com.garretec.tv.ui.AsyncImageView;

public final class PosterCardViewHolder extends Presenter.ViewHolder {

    public final AsyncImageView imageView;
    public final TextView titleView;
    public final Drawable placeholder;

    public PosterCardViewHolder(androidx.leanback.widget.BaseCardView cardView, AsyncImageView imageView, TextView titleView, Drawable placeholder) {
        super(cardView);
        this.imageView = imageView;
        this.titleView = titleView;
        this.placeholder = placeholder;
    }

}
