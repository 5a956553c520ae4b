/*
 * Builds an up-next prompt once, in the constructor, and adds it to root, hidden, in the
 * bottom-end corner: a label, a two-line title, and play-now and cancel buttons, all sized in dp
 * through dpToPx. pendingItem is the state that playNext and cancel share. Each returns at once
 * when it is null; otherwise it clears pendingItem, cancels any countdownTimer job and hides the
 * panel, so whichever runs first wins and the other is ignored. playNext then hands the episode to
 * onPlayNext, while cancel logs and calls focusActions only if the panel held focus.
 */
package app.player2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import timber.log.Timber;
import kotlinx.coroutines.Job;

import com.garretec.tv.R;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
import android.view.Gravity;

public final class UpNextOverlay {
    public final PlayerActions focusActions;
    public final Context context;
    public int countdownSeconds;
    public Job countdownTimer;
    public final androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner;
    public final Button cancelButton;
    public final PlayerActions playerActions;
    public EpisodeItem pendingItem;
    public final Button playNowButton;
    public final LinearLayout panel;
    public final PanelActionHandler onPlayNext;
    public final ViewGroup root;
    public final TextView titleView;

    public UpNextOverlay(ViewGroup root, androidx.lifecycle.LifecycleCoroutineScope lifecycleOwner, PlayerActions playerActions, PanelActionHandler panelActionHandler, PlayerActions playerActions2) {
        this.root = root;
        this.lifecycleOwner = lifecycleOwner;
        this.playerActions = playerActions;
        this.onPlayNext = panelActionHandler;
        this.focusActions = playerActions2;
        Context context = root.getContext();
        this.context = context;
        // Starts at 5; no method here changes it.
        this.countdownSeconds = 5;
        TextView textView = new TextView(context);
        textView.setText(textView.getContext().getString(R.string.up_next_title));
        textView.setTextSize(16.0f);
        textView.setTextColor(-1275068417);
        TextView textView2 = new TextView(context);
        textView2.setTextSize(20.0f);
        textView2.setTextColor(-1);
        // The title wraps to at most two lines and ends in an ellipsis when it is longer.
        textView2.setMaxLines(2);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView = textView2;
        final Button buttonCreateButton = createButton();
        // The click listeners carry 0 for play-now and 1 for cancel.
        buttonCreateButton.setOnClickListener(new RemoteButtonListener(this, 0));
        this.playNowButton = buttonCreateButton;
        final Button buttonCreateButton2 = createButton();
        buttonCreateButton2.setText(buttonCreateButton2.getContext().getString(R.string.up_next_cancel));
        buttonCreateButton2.setOnClickListener(new RemoteButtonListener(this, 1));
        this.cancelButton = buttonCreateButton2;
        final LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // Starts hidden, so isHidden reports true until something sets the panel's visibility to
        // VISIBLE.
        linearLayout.setVisibility(View.GONE);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dpToPx(16));
        gradientDrawable.setColor(-434628584);
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setPadding(dpToPx(24), dpToPx(20), dpToPx(24), dpToPx(20));
        linearLayout.addView(textView);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dpToPx(420), WRAP_CONTENT);
        layoutParams.topMargin = dpToPx(6);
        linearLayout.addView(textView2, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(linearLayout.getContext());
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout2.addView(buttonCreateButton, new LinearLayout.LayoutParams(WRAP_CONTENT, dpToPx(56)));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(WRAP_CONTENT, dpToPx(56));
        layoutParams2.leftMargin = dpToPx(16);
        linearLayout2.addView(buttonCreateButton2, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        layoutParams3.topMargin = dpToPx(16);
        linearLayout.addView(linearLayout2, layoutParams3);
        this.panel = linearLayout;
        // Pinned to the bottom and end, with a 48dp right margin and a 120dp bottom margin.
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        layoutParams4.rightMargin = dpToPx(48);
        layoutParams4.bottomMargin = dpToPx(120);
        root.addView(linearLayout, layoutParams4);
    }

    public final void playNext(String str) {
        EpisodeItem episodeItem = this.pendingItem;
        if (episodeItem == null) {
            return;
        }
        // Cleared before the callback, so a repeated trigger, or a cancel that arrives later,
        // returns at the null check.
        this.pendingItem = null;
        Job activeJob = this.countdownTimer;
        if (activeJob != null) {
            activeJob.cancel((java.util.concurrent.CancellationException) null);
        }
        this.countdownTimer = null;
        this.panel.setVisibility(View.GONE);
        Timber.i("[AutoNext] play next trigger=%s S%sE%s mediaId=%s", new Object[]{str, episodeItem.seasonNumber, episodeItem.episodeNumber, episodeItem.mediaId});
        // Runs last, after the countdown is stopped and the panel is hidden.
        this.onPlayNext.invoke(episodeItem);
    }

    public final Button createButton() {
        Button button = new Button(this.context);
        button.setId(View.generateViewId());
        button.setTextSize(18.0f);
        button.setAllCaps(false);
        button.setTextColor(-1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(dpToPx(12));
        gradientDrawable.setColor(872415231);
        button.setBackground(gradientDrawable);
        // The focused entry must come before the empty state set, because a ColorStateList uses
        // the first entry that matches and an empty set matches every state.
        button.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, new int[0]}, new int[]{-11375704, 872415231}));
        button.setPadding(dpToPx(24), dpToPx(8), dpToPx(24), dpToPx(8));
        button.setFocusable(true);
        button.setOnFocusChangeListener(new FocusLogListener(button, 0));
        return button;
    }

    public final int dpToPx(int i) {
        // Scales by display density and adds 0.5 before truncating, which rounds to the nearest
        // pixel. Example: at density 1.5, 21dp gives 31.5 + 0.5 = 32.0, so 32 px.
        return (int) ((i * this.root.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final void cancel(String str) {
        EpisodeItem episodeItem = this.pendingItem;
        if (episodeItem == null) {
            return;
        }
        this.pendingItem = null;
        Job activeJob = this.countdownTimer;
        if (activeJob != null) {
            activeJob.cancel((java.util.concurrent.CancellationException) null);
        }
        this.countdownTimer = null;
        // Read before hiding, because setting the panel to GONE moves focus out of it and a later
        // check would no longer see it.
        boolean zHasFocus = this.panel.hasFocus();
        this.panel.setVisibility(View.GONE);
        if (zHasFocus) {
            this.focusActions.invoke();
        }
        Timber.i("[AutoNext] cancelled reason=%s shown=S%sE%s", new Object[]{str, episodeItem.seasonNumber, episodeItem.episodeNumber});
    }

    // ---- the names LocalPlayerActivity uses (remote keys on the up-next prompt) ----

    public final EpisodeItem getNextItem() {
        // Null when nothing is pending, including right after playNext or cancel.
        return pendingItem;
    }

    public final boolean isHidden() {
        // True for both GONE and INVISIBLE, since only VISIBLE counts as shown.
        return panel.getVisibility() != View.VISIBLE;
    }

    public final Button getLeftButton() {
        return playNowButton;
    }

    public final Button getRightButton() {
        return cancelButton;
    }

    public final void close(String reason) {
        // Same as cancel, so it is ignored when nothing is pending.
        cancel(reason);
    }
}
