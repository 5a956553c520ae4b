/*
 * Focus-change listener whose behaviour is picked per instance by kind. Kind 0 keeps focus inside
 * a FocusTracker's container on the child that last held it. The other kinds scale buttons while
 * they are focused and log focus changes.
 */
package app.detail;

import android.view.View;

import com.garretec.tv.R;
import com.garretec.tv.ui.files.FileBrowserActivity;
import com.garretec.tv.ui.home.AllMediaGridActivity;

import app.baidu.VideoQuality;
import app.cards.HeroViewHolder;
import timber.log.Timber;

/**
 * kind decides both the behaviour and the cast of target: 0 FocusTracker, 1 VideoQuality, 4
 * HeroViewHolder, 5 FileBrowserActivity, any other value String (kinds 2 and 3, the player
 * controls, are in FocusChangeHandlerLeftovers). A mismatched target throws ClassCastException.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            case 0:
                FocusTracker focusTracker = (FocusTracker) obj;
                // While restorePending is true, every focus event is ignored, including the ones
                // caused by the requestFocus below.
                if (!focusTracker.restorePending) {
                    // Focus moved to another child: return it to the last focused one.
                    if (hasFocus) {
                        View previousView = focusTracker.focusedView;
                        // A restore happens only when focus arrives at a different child from the
                        // remembered one; refocusing the same child does nothing.
                        if (previousView != null && !previousView.equals(view)) {
                            focusTracker.restorePending = true;
                            View lastFocused = focusTracker.focusedView;
                            // The remembered view is refocused only if it is still attached and
                            // visible. Either way the memory is cleared and a RestorePendingReset
                            // holding the tracker is posted to the view's queue, so it runs after
                            // the current focus events.
                            if (lastFocused != null && lastFocused.isAttachedToWindow() && lastFocused.getVisibility() == View.VISIBLE) {
                                lastFocused.requestFocus();
                            }
                            focusTracker.focusedView = null;
                            view.post(new androidx.activity.RestorePendingReset(27, focusTracker));
                        }
                    }
                    // Losing focus records the view as the one to return to, unless a restore is
                    // pending or the view is already detached.
                    if (!hasFocus && !focusTracker.restorePending && view.isAttachedToWindow()) {
                        focusTracker.focusedView = view;
                    }
                }
                return;
            case 1:
                Timber.i("[BaiduQuality][Focus] quality=%s focused=%s", (VideoQuality) obj, Boolean.valueOf(hasFocus));
                return;
            case 4:
                HeroViewHolder heroViewHolder = (HeroViewHolder) obj;
                // Cancelling first stops a running scale animation, so the new 150 ms animation to
                // 1.05 or 1.0 starts from the current scale.
                view.animate().cancel();
                view.animate().scaleX(hasFocus ? 1.05f : 1.0f).scaleY(hasFocus ? 1.05f : 1.0f).setDuration(150L).start();
                Timber.i("[HomeHeroFocus] button=DETAILS focused=%s key=%s", Boolean.valueOf(hasFocus), heroViewHolder.lastTitle);
                return;
            case 5:
                FileBrowserActivity fileBrowserActivity = (FileBrowserActivity) obj;
                int resultNone = FileBrowserActivity.RESULT_NONE;
                view.animate().cancel();
                if (hasFocus) {
                    // Here the scale and elevation change at once, without animation. The log
                    // reads scaleX back, so it reports 1.05 or 1.00.
                    view.setScaleX(1.05f);
                    view.setScaleY(1.05f);
                    view.setElevation(8.0f);
                } else {
                    view.setScaleX(1.0f);
                    view.setScaleY(1.0f);
                    view.setElevation(0.0f);
                }
                Timber.d("[Scope][Picker] button focus changed hasFocus=%s id=%s background=%s radiusPx=%.1f scale=%.2f", Boolean.valueOf(hasFocus), fileBrowserActivity.getResources().getResourceEntryName(view.getId()), "bg_chip_glass", Float.valueOf(fileBrowserActivity.getResources().getDimension(R.dimen.corner_radius_card)), Float.valueOf(view.getScaleX()));
                return;
            default:
                String control = (String) obj;
                int defaultFlag = AllMediaGridActivity.DEFAULT_FLAG;
                Timber.d("[MediaGridFocus] control=%s focused=%s", control, Boolean.valueOf(hasFocus));
                return;
        }
    }
}
