/*
 * Leanback row presenter that builds one DetailRowView per holder and fills it from DetailsRow
 * items. Views are created in k and bound in q, and t leaves unbinding empty, so a view keeps its
 * content until the next bind.
 */
package app.cards;

import android.content.Context;
import android.view.ViewGroup;

import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.h2_2;

import app.episodes.DetailsRow;
import app.media5.ClientFactory;

import com.garretec.tv.ui.DetailRowView;
import kotlin.jvm.internal.Intrinsics;

/**
 * 详情行 Presenter：为每行创建 [DetailRowView]，并绑定 [DetailsRow]。
 */
public final class DetailRowPresenter extends h2_2 {
    public final ClientFactory markdownRenderer;

    /**
     * Overwritten by each k call, so it points to the most recently created holder, not
     * necessarily the one bound last.
     */
    public DetailRowViewHolder lastViewHolder;

    public DetailRowPresenter(ClientFactory markdownRenderer) {
        super();
        Intrinsics.checkNotNullParameter(markdownRenderer, "markdownRenderer");
        this.markdownRenderer = markdownRenderer;
        this.A = 0;
    }

    @Override
    public final g2_2 k(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        DetailRowView view = new DetailRowView(context, null, 14);
        // Every holder gets the renderer, which it uses during bind to turn the synopsis into
        // Markdown.
        return this.lastViewHolder = new DetailRowViewHolder(view, markdownRenderer);
    }

    @Override
    public final void q(g2_2 viewHolder, Object obj) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        Intrinsics.checkNotNullParameter(obj, "item");
        super.q(viewHolder, obj);
        // super.q runs for every item; an item that is not a DetailsRow, or a holder of another
        // type, gets no content binding.
        if (obj instanceof DetailsRow && (viewHolder instanceof DetailRowViewHolder)) {
            ((DetailRowViewHolder) viewHolder).bind((DetailsRow) obj);
        }
    }

    @Override
    public final void t(g2_2 viewHolder) {
        // 解绑时无需额外处理
    }
}
