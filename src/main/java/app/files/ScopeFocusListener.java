/*
 * Styles focus in the scan scope manager in two modes. Action buttons grow to 1.05 and rows to
 * 1.02 while focused, both with elevation 8, and both return to scale 1 and elevation 0 when focus
 * leaves. A focused row also stores its String tag as the activity's focusedScopeId. Every change
 * is logged, and the button log adds the view's resource entry name and the card corner radius.
 */
package app.files;

import android.view.View;

import com.garretec.tv.R;
import com.garretec.tv.ui.files.ScanScopeManagerActivity;
import timber.log.Timber;

public final class ScopeFocusListener implements View.OnFocusChangeListener {
    // 0: action button styling, otherwise: scope row styling
    public final int kind;
    public final ScanScopeManagerActivity activity;

    public ScopeFocusListener(ScanScopeManagerActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (kind) {
            case 0:
                ScanScopeManagerActivity scanScopeManagerActivity = this.activity;
                int mode = ScanScopeManagerActivity.DEFAULT_MODE;
                // The running animation is cancelled first so it cannot overwrite the values set
                // here.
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
                // The logged scale is read back after being set, so it shows 1.05 or 1.00. The
                // background name is a fixed string, not read from the view.
                Timber.d("[ScopeManager] action button focus hasFocus=%s id=%s background=%s radiusPx=%.1f scale=%.2f", new Object[]{Boolean.valueOf(hasFocus), scanScopeManagerActivity.getResources().getResourceEntryName(view.getId()), "bg_chip_glass", Float.valueOf(scanScopeManagerActivity.getResources().getDimension(R.dimen.corner_radius_card)), Float.valueOf(view.getScaleX())});
                return;
            default:
                view.animate().cancel();
                if (hasFocus) {
                    Object tag = view.getTag();
                    // A missing or non-String tag sets focusedScopeId to null rather than keeping
                    // the previous id. Losing focus leaves the field unchanged, so it still names
                    // the last focused row.
                    this.activity.focusedScopeId = tag instanceof String ? (String) tag : null;
                    view.setScaleX(1.02f);
                    view.setScaleY(1.02f);
                    view.setElevation(8.0f);
                } else {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setElevation(0.0f);
                }
                Timber.d("[ScopeManager] row focus changed hasFocus=%s scopeId=%s", new Object[]{Boolean.valueOf(hasFocus), view.getTag()});
                return;
        }
    }
}
