/*
 * Creates and fills detail rows. k wraps a new DetailRowView in a DetailRowViewHolder that shares
 * this presenter's MarkdownRenderer. q calls super.q first, then fills the holder only when the
 * item is a ButtonRow and the holder is a DetailRowViewHolder.
 */
package app.home;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.h2_2;

import com.garretec.tv.ui.DetailRowView;

import app.episodes.ButtonRow;
import app.media3.MarkdownRenderer;
import kotlin.jvm.internal.Intrinsics;

public final class DetailRowPresenter extends h2_2 {

    /**
     * Points to the last holder made by k; each new creation replaces it, so it refers to one row
     * view at a time.
     */
    public DetailRowViewHolder createdHolder;
    public final MarkdownRenderer markdownRenderer;

    @Override // androidx.leanback.widget.h2_2
    public final void t(g2_2 viewHolder) {
    }

    public DetailRowPresenter(MarkdownRenderer markdownRenderer) {
        Intrinsics.checkNotNullParameter(markdownRenderer, "markdownRenderer");
        this.markdownRenderer = markdownRenderer;
        B = 0;
    }

    @Override // androidx.leanback.widget.h2_2
    public final g2_2 k(ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DetailRowViewHolder detailRowViewHolder = new DetailRowViewHolder(new DetailRowView(context, null, 14), this.markdownRenderer);
        this.createdHolder = detailRowViewHolder;
        return detailRowViewHolder;
    }

    @Override // androidx.leanback.widget.h2_2
    public final void q(g2_2 viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(item, "item");
        super.q(viewHolder, item);
        // For any other item or holder type only super.q runs, so the row's text and buttons are
        // left as they were.
        if ((item instanceof ButtonRow) && (viewHolder instanceof DetailRowViewHolder)) {
            ((DetailRowViewHolder) viewHolder).bindRow((ButtonRow) item);
        }
    }
}
