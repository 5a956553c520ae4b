/*
 * Focus handler for one trailer card. On gaining focus it records the card's index in the
 * activity, shows the tagged focus border, scales the container up, raises it and schedules a
 * visual check. On losing focus it hides the border and restores the scale and elevation.
 */
package app.episodes;

import android.view.View;
import android.widget.LinearLayout;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;
import app.items.TrailerInfo;
import timber.log.Timber;

public final class TrailerFocusListener implements View.OnFocusChangeListener {
    public final LocalDetailsActivity activity;
    public final int index;
    public final LinearLayout container;
    public final TrailerInfo trailer;

    public TrailerFocusListener(LinearLayout linearLayout, LocalDetailsActivity localDetailsActivity, int i, TrailerInfo trailerInfo) {
        this.container = linearLayout;
        this.activity = localDetailsActivity;
        this.index = i;
        this.trailer = trailerInfo;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = LocalDetailsActivity.DEFAULT_POSITION;
        // Cancelling first stops a running scale animation so quick focus changes don't leave the
        // card at an in-between size.
        this.container.animate().cancel();
        if (hasFocus) {
            this.activity.trailerIndex = this.index;
            Timber.i("[DetailsFocusPilot][L1] trailer focused index=%d id=%d title=%s", Integer.valueOf(this.index), Integer.valueOf(this.container.getId()), this.trailer.getName());
            View viewFindViewWithTag = view.findViewWithTag("trailer_focus_border");
            if (viewFindViewWithTag != null) {
                viewFindViewWithTag.setVisibility(View.VISIBLE);
            }
            // Both directions animate over 150 ms, while elevation changes at once.
            this.container.animate().scaleX(1.05f).scaleY(1.05f).setDuration(150L).start();
            this.container.setElevation(8.0f);
            // The check runs 250 ms later, after the 150 ms scale animation has had time to
            // finish.
            view.postDelayed(new FocusVisualCheck(view, this.index, 1), 250L);
            return;
        }
        View viewFindViewWithTag2 = view.findViewWithTag("trailer_focus_border");
        if (viewFindViewWithTag2 != null) {
            viewFindViewWithTag2.setVisibility(View.GONE);
        }
        Timber.d("[DetailsFocusPilot][L2] trailer border cleared index=%d", Integer.valueOf(this.index));
        this.container.animate().scaleX(1.0f).scaleY(1.0f).setDuration(150L).start();
        this.container.setElevation(0.0f);
    }
}
