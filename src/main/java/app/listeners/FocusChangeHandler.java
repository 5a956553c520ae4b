/*
 * Shared focus-change listener whose behaviour is selected by kind. target is cast to whatever
 * type that branch expects, so a kind paired with the wrong target throws ClassCastException on
 * the first focus change. Kind 0 carries out FocusTracker's refocus: when a different child gains
 * focus, focus goes back to the child that last lost it. The other kinds scale the focused view,
 * forward the focus state to a controller, or only log.
 */
package app.listeners;

import android.view.View;

import androidx.activity.l_2;

import app.baidu2.QualityMode;
import app.home.DetailState;
import timber.log.Timber;
import com.garretec.tv.R;
import com.garretec.tv.ui.files.FileBrowserActivity;
import o9.c_2;
import o9.j_2;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        switch (kind) {
            case 0: {
                FocusTracker focusTracker = (FocusTracker) target;
                // While a refocus is pending, every event is ignored, so the requestFocus below
                // cannot trigger another redirect.
                if (!focusTracker.refocusPending) {
                    if (z) {
                        View view2 = focusTracker.lastFocusedView;
                        // Only a gain on a view other than the one that last lost focus redirects;
                        // regaining focus on that same view does nothing.
                        if (view2 != null && !view2.equals(view)) {
                            focusTracker.refocusPending = true;
                            View view3 = focusTracker.lastFocusedView;
                            // The redirect is skipped if the remembered view is detached or not
                            // VISIBLE (0), but the remembered view is still cleared either way.
                            if (view3 != null && view3.isAttachedToWindow() && view3.getVisibility() == 0) {
                                view3.requestFocus();
                            }
                            focusTracker.lastFocusedView = null;
                            // refocusPending stays true after this event; the tracker is handed to
                            // a task posted to run after the current event.
                            view.post(new l_2(27, focusTracker));
                        }
                    }
                    // A loss is remembered only when no refocus is pending and the view is
                    // attached.
                    if (!z && !focusTracker.refocusPending && view.isAttachedToWindow()) {
                        focusTracker.lastFocusedView = view;
                    }
                }
                return;
            }
            case 1: {
                Timber.i("[BaiduQuality][Focus] quality=%s focused=%s", (QualityMode) target, z);
                return;
            }
            case 2: {
                c_2 iconController = (c_2) target;
                iconController.s(iconController.t());
                return;
            }
            case 3: {
                j_2 popupController = (j_2) target;
                // The focus value is stored and p runs first; only on a loss does the controller
                // then get s(false) and m reset.
                popupController.l = z;
                popupController.p();
                if (!z) {
                    popupController.s(false);
                    popupController.m = false;
                }
                return;
            }
            case 4: {
                DetailState detailState = (DetailState) target;
                view.animate().cancel();
                // Focused buttons animate to 1.05 and back to 1.0 over 150 ms. Cancelling first
                // stops an earlier animation from overriding the new target.
                float scale = 1.05F;
                if (!z) {
                    scale = 1.0F;
                }
                view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
                Timber.i("[HomeHeroFocus] button=DETAILS focused=%s key=%s", z, detailState.key);
                return;
            }
            case 5: {
                FileBrowserActivity activity = (FileBrowserActivity) target;
                // Scale and elevation are set at once rather than animated; the cancel keeps a
                // running animation from overwriting them.
                view.animate().cancel();
                if (z) {
                    view.setScaleX(1.05F);
                    view.setScaleY(1.05F);
                    view.setElevation(8.0F);
                } else {
                    view.setScaleX(1.0F);
                    view.setScaleY(1.0F);
                    view.setElevation(0.0F);
                }
                Timber.d("[Scope][Picker] button focus changed hasFocus=%s id=%s background=%s radiusPx=%.1f scale=%.2f",
                        z, activity.getResources().getResourceEntryName(view.getId()), "bg_chip_glass",
                        activity.getResources().getDimension(R.dimen.corner_radius_card), view.getScaleX());
                return;
            }
            default: {
                // Any kind above 5 expects target to be a String and only logs it.
                Timber.d("[MediaGridFocus] control=%s focused=%s", (String) target, z);
                return;
            }
        }
    }
}
