/*
 * Card row presenter created with super(3, null). Its t override does nothing, and q only runs the
 * parent's binding after checking that both arguments are non-null.
 */
package app.home;

import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.i1_2;

import kotlin.jvm.internal.Intrinsics;

public final class PlaceholderPresenter extends CardRowPresenter {

    public PlaceholderPresenter() {
        super(3, null);
    }

    @Override
    public final void t(g2_2 holder) {
    }

    @Override
    public final void q(g2_2 holder, Object item) {

        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "item");
        super.q(holder, item);
        if (!(holder instanceof i1_2)) {
            return;
        }
        i1_2 cardHolder = (i1_2) holder;


    }

}
