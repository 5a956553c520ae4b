/*
 * Handles focus on one season tab of LocalDetailsActivity. On gain, it records the tab index, logs
 * it and grows the tab to 110 percent. On loss, it shrinks the tab back. In both cases the
 * activity's tab styler restyles the tab, marking it selected when its index matches the styler's
 * selected index.
 */
package app.episodes;

import android.view.View;
import android.widget.TextView;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import timber.log.Timber;

public final class SeasonTabFocusListener implements View.OnFocusChangeListener {
    public final LocalDetailsActivity activity;
    public final int index;

    public SeasonTabFocusListener(LocalDetailsActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Cancelling first stops a half-finished scale animation from a quick focus change from
        // fighting the new one.
        v.animate().cancel();
        TextView tab = v instanceof TextView ? (TextView) v : null;
        // A view that is not a TextView is ignored completely, so its focus is not even recorded.
        if (tab == null) {
            return;
        }
        if (hasFocus) {
            // focusedSeasonIndex is updated only on gain, so losing focus leaves the last value in
            // place.
            this.activity.focusedSeasonIndex = this.index;
            Timber.Forest log = Timber.Forest;
            log.d("[DetailsFocus] season tab focused: index=%d id=%d text=%s",
                    this.index, tab.getId(), tab.getText());
            tab.animate().scaleX(1.1F).scaleY(1.1F).setDuration(150L).start();
            this.activity.getSeasonTabStyler().applyTabStyle(tab,
                    this.index == this.activity.getSeasonTabStyler().selectedIndex, true);
            return;
        }
        tab.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150L).start();
        this.activity.getSeasonTabStyler().applyTabStyle(tab,
                this.index == this.activity.getSeasonTabStyler().selectedIndex, false);
    }
}
