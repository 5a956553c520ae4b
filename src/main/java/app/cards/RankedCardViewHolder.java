/*
 * A view holder whose image wrapper, rank label, async image, focus ring overlay and title are
 * public fields. The constructor leaves them unset, so they are null until assigned.
 */
package app.cards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.tv.layout.FocusRingView;

import com.garretec.tv.ui.AsyncImageView;

public final class RankedCardViewHolder extends Presenter.ViewHolder {

    public FrameLayout imageWrapper;
    public TextView rank;

    public AsyncImageView image;

    public FocusRingView borderOverlay;

    public TextView title;

    public RankedCardViewHolder(View view) {
        super(view);
    }

    /**
     * Returns the wrapper typed as a plain View.
     */
    public final View getImageWrapper() {
        return this.imageWrapper;
    }

    public final TextView getRank() {
        return this.rank;
    }
}
