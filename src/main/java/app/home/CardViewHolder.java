/*
 * Bundles the views of one card: the card view goes to the w1_2 base class, its child views and a
 * drawable are kept in final fields, and the ContinueWatchingItem shown in the card is kept in the
 * one mutable field.
 */
package app.home;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.tvui.FocusBorderView;
import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.presentation.ProgressRingView;
import continuewatching.ContinueWatchingItem;

/** Holds references to the views of a card. */
public final class CardViewHolder extends androidx.leanback.widget.w1_2 {
    public final FrameLayout      container;
    public final AsyncImageView   poster;
    public final TextView         titleView;
    public final TextView         subtitleView;
    public final ProgressRingView progressRing;
    public final ImageView        logo;
    public final FocusBorderView  badge;
    public final Drawable         placeholder;
    /**
     * Not set by the constructor, so it stays null until code elsewhere assigns it.
     */
    public ContinueWatchingItem   cardState;

    public CardViewHolder(androidx.leanback.widget.g_2 view, FrameLayout container,
                   AsyncImageView poster, TextView titleView,
                   TextView subtitleView, ProgressRingView progressRing,
                   ImageView logo, FocusBorderView badge, Drawable placeholder) {
        // The card view itself goes to the base class; the other arguments are stored exactly as
        // given.
        super(view);
        this.container   = container;
        this.poster      = poster;
        this.titleView   = titleView;
        this.subtitleView = subtitleView;
        this.progressRing = progressRing;
        this.logo        = logo;
        this.badge       = badge;
        this.placeholder = placeholder;
    }
}
