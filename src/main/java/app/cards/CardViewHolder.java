/*
 * Holds the views of one card together with its placeholder drawable and the item bound to it. The
 * card root goes to Presenter.ViewHolder and every child view is kept in a public final field, so
 * the references stay fixed for the holder's lifetime.
 */
package app.cards;

import android.graphics.drawable.Drawable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.leanback.widget.BaseCardView;
import androidx.leanback.widget.Presenter;

import app.melnenia.ContinueWatchingItem;
import app.tv.layout.FocusRingView;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.presentation.ProgressRingView;

public final class CardViewHolder extends Presenter.ViewHolder {
    public final FrameLayout container;
    public final AsyncImageView poster;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ProgressRingView progressRing;
    public final ImageView badgeIcon;
    public final FocusRingView border;
    public final Drawable placeholder;
    /**
     * The only non-final field. The constructor does not set it, so it is null until something
     * assigns an item.
     */
    public ContinueWatchingItem rowData;

    public CardViewHolder(BaseCardView view, FrameLayout frameLayout, AsyncImageView asyncImageView, TextView textView, TextView textView2, ProgressRingView progressRingView, ImageView imageView, FocusRingView focusRingView, Drawable drawable) {
        // The card root becomes Presenter.ViewHolder.view. The other views are only stored in this
        // class.
        super(view);
        this.container = frameLayout;
        this.poster = asyncImageView;
        this.titleView = textView;
        this.subtitleView = textView2;
        this.progressRing = progressRingView;
        this.badgeIcon = imageView;
        this.border = focusRingView;
        this.placeholder = drawable;
    }
}
