/*
 * Handles focus changes on a details card by setting a focus-ring background, animating a 5%
 * scale-up, raising elevation and logging a debug line, with ring and elevation sized by the
 * stored scale.
 */
package app.episodes;

import android.view.View;

import app.logging.AppLog;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

public final class CardFocusListener implements View.OnFocusChangeListener {
    public final String section;
    public final int index;
    public final float scale;

    public CardFocusListener(String section, int index, float f) {
        this.section = section;
        this.index = index;
        this.scale = f;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int state = LocalDetailsActivity.STATE_IDLE;
        float f = this.scale;
        // Cancelling first stops an unfinished grow or shrink from overriding the new target.
        view.animate().cancel();
        view.setBackground(LocalDetailsActivity.createFocusRingDrawable(f, z));
        view.animate().scaleX(z ? 1.05f : 1.0f).scaleY(z ? 1.05f : 1.0f).setDuration(150L).start();
        // Elevation is 8 times scale, truncated to int: scale 1.5 gives 12, and losing focus gives
        // 0.
        view.setElevation(z ? (int) (8.0f * f) : 0.0f);
        AppLog.INSTANCE.debug("[DetailParityFocus] section=%s item=%d hasFocus=%s", this.section, Integer.valueOf(this.index), Boolean.valueOf(z));
    }
}
