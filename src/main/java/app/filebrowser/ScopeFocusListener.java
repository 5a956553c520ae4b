/*
 * Gives ScanScopeManagerActivity views a focus highlight, chosen by mode. Mode 0 is for action
 * buttons, scaled to 1.05. Any other mode is for scope rows, scaled to 1.02, and also records the
 * focused row's scope id on the activity. Focused views get elevation 8, and unfocused views
 * return to scale 1 and elevation 0.
 */
package app.filebrowser;

import android.view.View;

import com.garretec.tv.R;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import timber.log.Timber;

public final class ScopeFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final ScanScopeManagerActivity activity;

    public ScopeFocusListener(ScanScopeManagerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        ScanScopeManagerActivity a = this.activity;
        switch (mode) {
            case 0:
                // A running view animation is cancelled first so it cannot overwrite the scale and
                // elevation set directly below.
                view.animate().cancel();
                if (hasFocus) {
                    view.setScaleX(1.05f);
                    view.setScaleY(1.05f);
                    view.setElevation(8.0f);
                } else {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setElevation(0.0f);
                }
                // The scale logged is read back from the view after it was set, so it shows 1.05
                // or 1.00.
                Timber.d("[ScopeManager] action button focus hasFocus=%s id=%s background=%s radiusPx=%.1f scale=%.2f",
                        hasFocus, a.getResources().getResourceEntryName(view.getId()), "bg_chip_glass",
                        a.getResources().getDimension(R.dimen.corner_radius_card), view.getScaleX());
                return;

            default:
                view.animate().cancel();
                if (hasFocus) {
                    Object obj = view.getTag();
                    // Only gaining focus writes `focusedScopeId`. Losing focus leaves the last id
                    // in place, and a tag that is not a String stores null.
                    a.focusedScopeId = obj instanceof String ? (String) obj : null;
                    view.setScaleX(1.02f);
                    view.setScaleY(1.02f);
                    view.setElevation(8.0f);
                } else {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setElevation(0.0f);
                }
                Timber.d("[ScopeManager] row focus changed hasFocus=%s scopeId=%s", hasFocus, view.getTag());
                return;
        }
    }
}
