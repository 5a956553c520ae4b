/*
 * Holder for a discover poster card; its views are assigned through the public fields after
 * construction.
 */
package app.cards;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.tv.layout.FocusRingView;

import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;

public final class DiscoverPosterViewHolder extends Presenter.ViewHolder {
    public AsyncImageView posterImage;
    public FocusRingView badge;

    /**
     * Throws an uninitialized-property exception instead of returning null when imageWrapper has
     * not been assigned yet.
     */
    public final View getImageWrapper() {
        FrameLayout frameLayout = this.imageWrapper;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageWrapper");
        throw null;
    }

    public TextView title;

    /**
     * Uses the same guard as getImageWrapper: reading rank before it is assigned throws.
     */
    public final TextView getRank() {
        TextView textView = this.rank;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("rank");
        throw null;
    }

    public TextView subtitle;
    public TextView rank;
    public FrameLayout imageWrapper;

    public DiscoverPosterViewHolder(View itemView) {
        super(itemView);
    }
}
