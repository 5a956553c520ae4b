/*
 * Builds a hidden up-next card inside the given root and handles its two outcomes for a pending
 * episode. The constructor creates a heading, a title view, play and cancel buttons, and adds the
 * card to root with right and bottom margins. pendingItem is the shared state: playNext and cancel
 * each act only when it is set, clear it first, stop countdownJob and hide the card. Whichever of
 * them runs first wins, and the other becomes a no-op. playNext then hands the item to onPlay;
 * cancel calls onFocusLost only if the card held focus.
 */
package app.player.ui2;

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

import com.garretec.tv.R;
import kotlin.jvm.internal.Intrinsics;

public final class UpNextOverlay {
    public final Button cancelButton;
    public final LinearLayout container;
    public vm.j2_2 countdownJob;
    public int countdownSeconds;
    public final Context context;
    public final androidx.lifecycle.t_2 lifecycleOwner;
    public final PlayerActionTask onFocusLost;
    public final PlayerActionHandler onPlay;
    public final PlayerActionTask onShown;
    public PlayerEpisodeItem pendingItem;
    public final Button playButton;
    public final ViewGroup root;
    public final TextView titleView;

    public UpNextOverlay(ViewGroup viewGroup, androidx.lifecycle.t_2 lifecycleOwner, PlayerActionTask playerActionTask, PlayerActionHandler playerActionHandler, PlayerActionTask playerActionTask2) {
        Intrinsics.checkNotNullParameter(viewGroup, "root");
        this.root = viewGroup;
        this.lifecycleOwner = lifecycleOwner;
        this.onShown = playerActionTask;
        this.onPlay = playerActionHandler;
        this.onFocusLost = playerActionTask2;
        Context context2 = viewGroup.getContext();
        this.context = context2;
        this.countdownSeconds = 5;
        TextView textView = new TextView(context2);
        textView.setText(textView.getContext().getString(R.string.up_next_title));
        textView.setTextSize(16.0f);
        textView.setTextColor(-1275068417);
        TextView textView2 = new TextView(context2);
        textView2.setTextSize(20.0f);
        textView2.setTextColor(-1);
        textView2.setMaxLines(2);
        textView2.setEllipsize(TextUtils.TruncateAt.END);
        this.titleView = textView2;
        // Both buttons get the same style from createButton. The listener's second argument, 0 for
        // play and 1 for cancel, is the only thing telling them apart. The play button gets no
        // text here.
        Button createButton = createButton();
        createButton.setOnClickListener(new RemoteButtonClickListener(this, 0));
        this.playButton = createButton;
        Button createButton2 = createButton();
        createButton2.setText(createButton2.getContext().getString(R.string.up_next_cancel));
        createButton2.setOnClickListener(new RemoteButtonClickListener(this, 1));
        this.cancelButton = createButton2;
        LinearLayout linearLayout = new LinearLayout(context2);
        linearLayout.setOrientation(1);
        // The card is created GONE, so it takes no space in root until it is made visible.
        linearLayout.setVisibility(8);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((float) toPixels(16));
        gradientDrawable.setColor(-434628584);
        linearLayout.setBackground(gradientDrawable);
        linearLayout.setPadding(toPixels(24), toPixels(20), toPixels(24), toPixels(20));
        linearLayout.addView(textView);
        // The title view is 420 dp wide with wrapped height; together with at most two lines and
        // an end ellipsis, this limits how much space a long title takes.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(toPixels(420), -2);
        layoutParams.topMargin = toPixels(6);
        linearLayout.addView(textView2, layoutParams);
        LinearLayout linearLayout2 = new LinearLayout(linearLayout.getContext());
        linearLayout2.setOrientation(0);
        linearLayout2.addView(createButton, new LinearLayout.LayoutParams(-2, toPixels(56)));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(-2, toPixels(56));
        layoutParams2.leftMargin = toPixels(16);
        linearLayout2.addView(createButton2, layoutParams2);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(-2, -2);
        layoutParams3.topMargin = toPixels(16);
        linearLayout.addView(linearLayout2, layoutParams3);
        this.container = linearLayout;
        FrameLayout.LayoutParams layoutParams4 = new FrameLayout.LayoutParams(-2, -2, 8388693);
        // Margins of 48 dp and 120 dp keep the card clear of the root's right and bottom edges.
        layoutParams4.rightMargin = toPixels(48);
        layoutParams4.bottomMargin = toPixels(120);
        viewGroup.addView(linearLayout, layoutParams4);
    }

    /**
     * reason is used only in the log line. A call with no pending item does nothing.
     */
    public final void cancel(String reason) {
        PlayerEpisodeItem playerEpisodeItem = this.pendingItem;
        if (playerEpisodeItem != null) {
            this.pendingItem = null;
            vm.b2_2 job = this.countdownJob;
            if (job != null) {
                job.q(null);
            }
            this.countdownJob = null;
            // Focus is read before hiding because a GONE card can no longer hold focus, so
            // hasFocus would report false afterwards and onFocusLost would never run.
            boolean hasFocus = this.container.hasFocus();
            this.container.setVisibility(8);
            if (hasFocus) {
                this.onFocusLost.execute();
            }
            pw.c_2.a.f("[AutoNext] cancelled reason=%s shown=S%sE%s", reason, playerEpisodeItem.seasonNumber, playerEpisodeItem.episodeNumber);
        }
    }

    /**
     * Converts dp to pixels by the display density, adding 0.5 before the int cast to round to
     * nearest: 7 dp at density 1.5 is 10.5 + 0.5 = 11 px.
     */
    public final int toPixels(int dp) {
        return (int) ((((float) dp) * this.root.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public final Button createButton() {
        Button button = new Button(this.context);
        // Each button gets a freshly generated id, so the two buttons never share one.
        button.setId(View.generateViewId());
        button.setTextSize(18.0f);
        button.setAllCaps(false);
        button.setTextColor(-1);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius((float) toPixels(12));
        gradientDrawable.setColor(872415231);
        button.setBackground(gradientDrawable);
        // The tint list is matched in order: the first state set gives its colour when matched,
        // and the empty set after it matches every other state, so the entries must stay in this
        // order.
        button.setBackgroundTintList(new ColorStateList(new int[][]{new int[]{16842908}, new int[0]}, new int[]{-11375704, 872415231}));
        button.setPadding(toPixels(24), toPixels(8), toPixels(24), toPixels(8));
        button.setFocusable(true);
        button.setOnFocusChangeListener(new FocusLogListener(button, 0));
        return button;
    }

    public final void playNext(String trigger) {
        PlayerEpisodeItem playerEpisodeItem = this.pendingItem;
        if (playerEpisodeItem != null) {
            // pendingItem is cleared before anything else, so a repeated or re-entrant call,
            // including one made from onPlay, finds null and returns.
            this.pendingItem = null;
            vm.b2_2 job = this.countdownJob;
            if (job != null) {
                job.q(null);
            }
            this.countdownJob = null;
            this.container.setVisibility(8);
            pw.c_2.a.f("[AutoNext] play next trigger=%s S%sE%s mediaId=%s", trigger, playerEpisodeItem.seasonNumber, playerEpisodeItem.episodeNumber, playerEpisodeItem.mediaId);
            // onPlay runs last, after the card is already hidden and the job stopped.
            this.onPlay.invoke(playerEpisodeItem);
        }
    }
}
