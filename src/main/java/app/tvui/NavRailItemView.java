/*
 * A focusable horizontal navigation rail entry, inflated from a layout, showing an icon, a label,
 * a focus pill and an activation bar. applyVisualState redraws all four from focus and activation;
 * focus changes reach it through a kind 0 FocusDispatcher and activation changes through the
 * overridden setActivated. trigger runs the click callback only when one is set and the item is
 * not already active, so selecting the current tab again does nothing. Click and key listeners are
 * created in the constructor, and the key listener receives the rail.
 */
package app.tvui;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.work.impl.constraints.g_2;

import timber.log.Timber;
import app.player.ui2.KeyNavListener;

import com.garretec.tv.R;
import com.garretec.tv.ui.widget.TVNavigationRailView;

import kotlin.jvm.internal.Intrinsics;
/**
 * Navigation-rail item with an icon, a label, a focus pill and an activation bar.
 */
public final class NavRailItemView extends LinearLayout {

    public final ImageView iconView;
    public final TextView labelView;
    public final View pillView;
    public final View barView;

    /**
     * Shown in every log line, to tell items apart.
     */
    public final String label;
    /**
     * Icon resources are left for the owner to set; applyVisualState shows the filled one when the
     * item is focused or activated, and the outline one otherwise.
     */
    public int outlineIconRes;
    public int filledIconRes;
    /**
     * Null until the first visual update, so that update always sets an icon; after that the image
     * is reloaded only when the filled/outline choice changes.
     */
    public Boolean filledState = null;

    /**
     * trigger does nothing while this is null.
     */
    public g_2 clickCallback = null;

    public NavRailItemView(TVNavigationRailView nav, Context context, String label) {
        super(context);
        this.label = label;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        setFocusable(true);
        setClickable(true);
        // In touch mode a tap does not give the item focus, so focus visuals follow only D-pad
        // navigation.
        setFocusableInTouchMode(false);

        // The layout is attached to this view; each id must exist in it, or the not-null checks
        // below throw.
        LayoutInflater.from(context).inflate(R.layout.item_navigation_rail, this, true);
        View icon = findViewById(R.id.nav_icon);
        Intrinsics.checkNotNullExpressionValue(icon, "findViewById(...)");
        this.iconView = (ImageView) icon;
        View text = findViewById(R.id.nav_text);
        Intrinsics.checkNotNullExpressionValue(text, "findViewById(...)");
        this.labelView = (TextView) text;
        View pill = findViewById(R.id.nav_pill);
        Intrinsics.checkNotNullExpressionValue(pill, "findViewById(...)");
        this.pillView = pill;
        View bar = findViewById(R.id.nav_bar);
        Intrinsics.checkNotNullExpressionValue(bar, "findViewById(...)");
        this.barView = bar;

        setOnClickListener(new androidx.media3.ui.h_2(13, this));
        setOnKeyListener(new KeyNavListener(1, nav, this));

        // On API 26 and up the system focus highlight is turned off, so the pill is the only focus
        // indicator.
        if (Build.VERSION.SDK_INT >= 26) {
            setDefaultFocusHighlightEnabled(false);
        }

        // Removing the state list animator stops platform elevation animations on state changes
        // from competing with the pill.
        setStateListAnimator(null);
        setOnFocusChangeListener(new FocusDispatcher(0, this, nav));
    }

    public final void trigger(String reason) {
        Intrinsics.checkNotNullParameter(reason, "reason");
        g_2 task = this.clickCallback;
        // Ignored when no callback is set or the item is already the active one; both are logged
        // with the reason.
        if (task == null || isActivated()) {
            Timber.i("[NavRailSwitch] ignored label=" + this.label + " tag=" + getTag() + " reason=" + reason + " hasClick=" + (this.clickCallback != null) + " isActivated=" + isActivated());
            return;
        }
        Timber.d("[NavRailSwitch] trigger label=" + this.label + " tag=" + getTag() + " reason=" + reason);
        g_2 task2 = this.clickCallback;
        if (task2 != null) {
            task2.d();
        }
    }

    public final void applyVisualState(boolean hasFocus, boolean isActivated) {
        // Focus or activation is enough for the filled icon.
        boolean active = isActivated || hasFocus;
        // filledState is null on the first call, so the comparison fails and the icon is always
        // set once.
        if (!Intrinsics.areEqual(this.filledState, Boolean.valueOf(active))) {
            iconView.setImageResource(active ? this.filledIconRes : this.outlineIconRes);
            this.filledState = active;
        }

        // Tint priority: focus, then activation, then the normal colour.
        int iconTint;
        if (hasFocus) {
            iconTint = R.color.nav_icon_on_pill;
        } else if (isActivated) {
            iconTint = R.color.neutral_white;
        } else {
            iconTint = R.color.nav_icon_normal;
        }
        iconView.setColorFilter(getContext().getColor(iconTint));

        // The pivot is set at the centre on each call because the pill's size can change; both
        // branches keep its scale at 1.
        pillView.setPivotX(pillView.getWidth() / 2f);
        pillView.setPivotY(pillView.getHeight() / 2f);
        if (hasFocus) {
            pillView.setBackgroundResource(R.drawable.nav_item_pill_focused);
            pillView.setScaleX(1.0f);
            pillView.setScaleY(1.0f);
        } else {
            pillView.setBackground(null);
            pillView.setScaleX(1.0f);
            pillView.setScaleY(1.0f);
        }

        // The bar shows activation only, not focus.
        barView.setAlpha(!isActivated ? 0.0f : 1.0f);
        // 0 is VISIBLE and 4 INVISIBLE, which keeps the label's space, so the row's layout does
        // not change when focus moves.
        int labelVisibility = hasFocus ? 0 : 4;
        labelView.setVisibility(labelVisibility);

        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        String iconVisual = active ? "filled" : "outline";
        String pillVisual = hasFocus ? "white48dp@1.0" : "none";
        String barVisual = isActivated ? "on" : "off";
        String labelVisual = hasFocus ? "visible" : "invisible";
        log.i("🎨 [NavRailVisual] label=" + this.label + " hasFocus=" + hasFocus + " isActivated=" + isActivated + " icon=" + iconVisual + " pill=" + pillVisual + " bar=" + barVisual + " label=" + labelVisual + " itemBounds=" + getLeft() + "," + getTop() + "," + getWidth() + "x" + getHeight());
    }

    @Override
    public final void setActivated(boolean activated) {
        super.setActivated(activated);
        // The current focus is passed in, so changing activation keeps the focused look on a
        // focused item.
        applyVisualState(hasFocus(), activated);
    }
}
