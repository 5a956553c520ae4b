/*
 * Handles focus changes on the details screen, with mode choosing between two behaviors. Mode 0
 * scales the view to 1.05 on focus and back to 1.0 on blur, adjusts its elevation and records it
 * in the activity's contentView. When the focus pilot is enabled, it also finds the enclosing
 * ScrollView and posts two scroll runnables, one right away and one 120 ms later. Any other mode
 * treats the view as a season button: it delegates styling to the activity's EpisodeBrowser and
 * scales the button the same way.
 */
package app.episodes;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import app.player2.SwitchRunnable;
import timber.log.Timber;

public final class DetailsFocusListener implements View.OnFocusChangeListener {
    public final int mode;
    public final LocalDetailsActivity activity;

    public DetailsFocusListener(LocalDetailsActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        int mode = this.mode;
        // 1.05 is the focused scale; it drops to 1.0 when focus is lost.
        float scale = 1.05F;
        LocalDetailsActivity activity = this.activity;
        switch (mode) {
            case 0:
                {
                    view.animate().cancel();
                    if (!hasFocus) {
                        scale = 1.0F;
                    }
                    view.animate().scaleX(scale).scaleY(scale).setDuration(150L).start();
                    if (hasFocus) {
                        view.setElevation(8.0F);
                        // Recorded so the activity knows which view in this row last took focus.
                        activity.contentView = view;
                        if (activity.isFocusPilotEnabled()) {
                            // Walk up to the enclosing ScrollView, falling back to the tagged details scroll.
                            ViewParent parent = view.getParent();
                            ScrollView scrollView;
                            // Ends at the first ScrollView ancestor, or when the parent chain
                            // leaves the view hierarchy. In that case the decor view is searched
                            // by the "details_scroll" tag instead.
                            while (true) {
                                if (!(parent instanceof View)) {
                                    Window window = activity.getWindow();
                                    if (window != null) {
                                        View decorView = window.getDecorView();
                                        if (decorView != null) {
                                            scrollView = (ScrollView) decorView.findViewWithTag("details_scroll");
                                            break;
                                        }
                                    }
                                    // No window or decor view means no scroll view; the request is
                                    // logged and skipped.
                                    scrollView = null;
                                    break;
                                }
                                if (parent instanceof ScrollView) {
                                    scrollView = (ScrollView) parent;
                                    break;
                                }
                                parent = ((View) parent).getParent();
                            }
                            if (scrollView == null) {
                                Timber.i("[DetailsFocusPilot][L1] hero scroll skipped reason=%s anchor=%s scroll=null",
                                        "button_row_focus", LocalDetailsActivity.describeView(view));
                                return;
                            }
                            Object[] args = new Object[3];
                            args[0] = "button_row_focus";
                            // The scroll position before adjustment is captured once, then logged
                            // and handed to the posted runnable.
                            int scrollY = scrollView.getScrollY();
                            args[1] = scrollY;
                            args[2] = LocalDetailsActivity.describeView(view);
                            Timber.i("[DetailsFocusPilot][L1] hero scroll request reason=%s beforeY=%d anchor=%s", args);
                            // Both runnables are queued on the scroll view rather than run inline,
                            // so they run after this focus callback returns.
                            scrollView.post(new androidx.media3.common.audio.PostedRunnables(scrollY, 10, scrollView));
                            scrollView.postDelayed(new SwitchRunnable(19, scrollView), 120L);
                            return;
                        }
                    } else {
                        view.setElevation(0.0F);
                        ViewParent parent = view.getParent();
                        // On blur the view is still recorded as contentView when its parent isn't
                        // a ViewGroup or has no focused child.
                        if (!(parent instanceof ViewGroup) || ((ViewGroup) parent).getFocusedChild() == null) {
                            activity.contentView = view;
                        }
                    }
                    return;
                }
            default:
                {
                    view.animate().cancel();
                    EpisodeBrowser browser = activity.getDetailsState();
                    // The default mode casts without a check, so it must only be attached to
                    // TextViews.
                    TextView textView = (TextView) view;
                    browser.styleSeasonButton(textView, hasFocus);
                    if (hasFocus) {
                        Timber.d("[DetailsFocus] episode picker focused: id=%d", textView.getId());
                        textView.animate().scaleX(1.05F).scaleY(1.05F).setDuration(150L).start();
                    } else {
                        textView.animate().scaleX(1.0F).scaleY(1.0F).setDuration(150L).start();
                    }
                    return;
                }
        }
    }
}
