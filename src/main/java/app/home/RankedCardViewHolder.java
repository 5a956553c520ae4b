/*
 * Holds the views of a ranked card, each assigned after construction. getImageWrapper and getRank
 * throw an uninitialized-property exception if their field is read before it is set. The other
 * fields have no such check and read as null until assigned.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.leanback.widget.Presenter;

import app.tvui.FocusBorderView;
import com.garretec.tv.ui.AsyncImageView;
import kotlin.jvm.internal.Intrinsics;

public final class RankedCardViewHolder extends Presenter.ViewHolder {
    public FrameLayout imageWrapper;
    public AsyncImageView cover;
    public TextView rank;
    public FocusBorderView borderOverlay;
    public TextView detail;
    public TextView caption;

    public RankedCardViewHolder(View view) {
        super(view);
    }

    public final View getImageWrapper() {
        FrameLayout frameLayout = this.imageWrapper;
        if (frameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageWrapper");
            throw null;
        }
        return frameLayout;
    }

    public final TextView getRank() {
        TextView textView = this.rank;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rank");
            throw null;
        }
        return textView;
    }
}
