/*
 * Card holder whose views and labels are assigned after construction. getImageWrapper throws an
 * uninitialized-property exception until imageWrapper is set. FocusHighlightListener reads
 * surface, targetId and title for its focus log.
 */
package app.home;

import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.Presenter;

import app.tvui.FocusBorderView;
import kotlin.jvm.internal.Intrinsics;

public final class MediaCardViewHolder extends Presenter.ViewHolder {
    public FrameLayout imageWrapper;
    public FocusBorderView cover;
    public String surface;
    public String targetId;
    public String title;

    public MediaCardViewHolder(View view) {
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
}
