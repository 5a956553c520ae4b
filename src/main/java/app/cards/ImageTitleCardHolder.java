/*
 * Holds the views of one image-and-title card for a leanback presenter: the base holder gets the
 * card, and the poster view, title view and placeholder drawable stay in final fields.
 */
package app.cards;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import com.garretec.tv.ui.AsyncImageView;

/**
 * Card holder for image + title cards.
 */
public final class ImageTitleCardHolder extends Presenter.ViewHolder {
    public final AsyncImageView poster;
    public final TextView title;
    public final Drawable placeholder;

    public ImageTitleCardHolder(BaseCardView view, AsyncImageView poster, TextView title, Drawable placeholder) {
        super(view);
        this.poster = poster;
        this.title = title;
        this.placeholder = placeholder;
    }
}
