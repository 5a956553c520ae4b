/*
 * Row presenter that passes 3 and null to its superclass constructor, runs the superclass q
 * unchanged and overrides t with an empty body.
 */
package app.cards;

import androidx.leanback.widget.g2_2;
import androidx.leanback.widget.i1_2;

public final class ThreeColumnPresenter extends CustomListRowPresenter {
    public ThreeColumnPresenter() {
        super(3, null);
    }

    @Override
    public void q(g2_2 holder, Object item) {
        super.q(holder, item);
        if (!(holder instanceof i1_2)) return;
        i1_2 listRow = (i1_2) holder;
    }

    @Override
    public void t(g2_2 holder) {
    }
}
