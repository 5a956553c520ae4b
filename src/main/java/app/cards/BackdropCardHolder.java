/*
 * Holds the views of a card with two async image views and a title for a leanback presenter, plus
 * one mutable item slot.
 */
package app.cards;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import app.items.UnifiedItem;
import com.garretec.tv.ui.AsyncImageView;

/**
 * Card holder for cards with two images and a title.
 */
public final class BackdropCardHolder extends Presenter.ViewHolder {
    /**
     * The only mutable field; no constructor sets it, so it stays null until a caller assigns an
     * item.
     */
    public UnifiedItem extra;
    public final AsyncImageView poster;
    public final AsyncImageView logo;
    public final TextView title;
    public final Drawable placeholder;

    public BackdropCardHolder(BaseCardView view, AsyncImageView poster, AsyncImageView backdrop, TextView titleView, Drawable placeholder) {
        super(view);
        this.poster = poster;
        this.logo = backdrop;
        this.title = titleView;
        this.placeholder = placeholder;
    }
}
