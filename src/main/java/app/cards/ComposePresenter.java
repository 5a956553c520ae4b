/*
 * Puts card items into Compose views for a leanback-style row. g builds a ComposeViewHolder around
 * a fresh ComposeView, and f later sets that view's content from the bound item. A DetailWrapper
 * contributes its option, while a TextOption is used directly. Both go through a LambdaDispatcher
 * built with the holder's presenter. h and i only null-check their holder.
 */
package app.cards;

import android.content.Context;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.leanback.widget.w1_2;
import androidx.leanback.widget.x1_2;

import app.detail.TextOption;
import home.DetailWrapper;
import app.settings.LambdaDispatcher;
import kotlin.jvm.internal.Intrinsics;

public final class ComposePresenter extends x1_2 {
    public final int cardWidth;
    public final int cardHeight;

    /**
     * The no-argument form gives cardWidth and cardHeight 110 each; both stay fixed for the
     * instance.
     */
    public ComposePresenter() {
        this(110, 110);
    }

    @Override
    public void f(w1_2 viewHolder, Object item) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Holders of any other type, and items that are neither DetailWrapper nor TextOption, are
        // left untouched, so the view keeps whatever content it already had.
        if (viewHolder instanceof ComposeViewHolder) {
            if (item instanceof DetailWrapper) {
                ComposeViewHolder composeViewHolder = (ComposeViewHolder) viewHolder;
                TextOption option = ((DetailWrapper) item).option;
                ComposeView composeView = composeViewHolder.composeView;
                LambdaDispatcher content = new LambdaDispatcher(20, composeViewHolder.presenter, option);
                // setContent replaces the previous composition, so a recycled holder shows only
                // the item bound last.
                composeView.setContent((app.functions.Function2) new k1.e_2(content, true, 1216724890));
            } else if (item instanceof TextOption) {
                ComposeViewHolder composeViewHolder2 = (ComposeViewHolder) viewHolder;
                ComposeView composeView2 = composeViewHolder2.composeView;
                LambdaDispatcher content2 = new LambdaDispatcher(20, composeViewHolder2.presenter, (TextOption) item);
                composeView2.setContent((app.functions.Function2) new k1.e_2(content2, true, 1216724890));
            }
        }
    }

    @Override
    public w1_2 g(ViewGroup parent) {
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // The frame wrapping happens inside ComposeViewHolder. The holder's view is therefore that
        // frame, while composeView stays reachable for f.
        return new ComposeViewHolder(this, new ComposeView(context, null, 6));
    }

    @Override
    public void h(w1_2 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    @Override
    public void i(w1_2 viewHolder) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
    }

    public ComposePresenter(int cardWidth, int cardHeight) {
        this.cardWidth = cardWidth;
        this.cardHeight = cardHeight;
    }
}
