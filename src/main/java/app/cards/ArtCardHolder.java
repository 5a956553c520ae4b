package app.cards;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

import androidx.leanback.widget.g_2;
import androidx.leanback.widget.w1_2;

import com.garretec.tv.ui.AsyncImageView;

/**
 * Card holder for image + title art cards.
 */
public final class ArtCardHolder extends w1_2 {
    /**
     * References are final and set once per card view. placeholder is the drawable kept for this
     * card.
     */
    public final AsyncImageView poster;
    public final TextView title;
    public final Drawable placeholder;

    public ArtCardHolder(g_2 view, AsyncImageView poster, TextView title, Drawable placeholder) {
        super(view);
        this.poster = poster;
        this.title = title;
        this.placeholder = placeholder;
    }
}
