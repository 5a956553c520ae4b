/*
 * Holder for a view-all card; FocusHighlightListener reads surface, targetId and title from it for
 * its focus log.
 */
package app.cards;

import android.view.View;
import android.widget.FrameLayout;

import androidx.leanback.widget.Presenter;

import app.tv.layout.FocusRingView;
import kotlin.jvm.internal.Intrinsics;

/**
 * ViewAllCard 专用的 ViewHolder。
 */
public final class ViewAllCardHolder extends Presenter.ViewHolder {
    public String surface;
    public String targetId;
    public String title;
    public FrameLayout imageWrapper;
    public FocusRingView badge;

    /**
     * Throws an uninitialized-property exception instead of returning null when imageWrapper was
     * never assigned.
     */
    public final View getImageWrapper() {
        FrameLayout frameLayout = this.imageWrapper;
        if (frameLayout != null) {
            return frameLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageWrapper");
        throw null;
    }

    public ViewAllCardHolder(View itemView) {
        super(itemView);
    }
}
