/*
 * A focusable navigation rail entry that inflates its own icon, label, pill and bar views and
 * reports activation through a callback. Clicks go through trigger, which runs the onActivated
 * callback only when one is set and the item is not already activated, so selecting the current
 * item again does nothing. Whenever activation changes, setActivated redraws through updateVisuals
 * using the current focus, while focus changes go to a separate handler given the parent rail. The
 * icon resources and the callback are public fields that stay 0 or null until assigned.
 */
package app.tv.layout;

import android.content.Context;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

import com.garretec.tv.R;
import com.garretec.tv.ui.widget.TVNavigationRailView;

import java.util.Objects;

import timber.log.Timber;
import app.player2.KeyNavigationListener;

public final class NavRailItemView extends navigation.NavigationRailItem {

    public final ImageView iconView;
    public final TextView labelView;
    public final View pillView;
    public final View barView;
    public final String label;
    public Function0 onActivated;
    public int filledIconRes;
    public int outlineIconRes;
    public Boolean lastFilled;

    public NavRailItemView(TVNavigationRailView parent, Context context, String label) {
        super(context);
        this.label = label;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setFocusable(true);
        setClickable(true);
        setFocusableInTouchMode(false);

        LayoutInflater.from(context).inflate(R.layout.item_navigation_rail, this, true);
        this.iconView = findViewById(R.id.nav_icon);
        this.labelView = findViewById(R.id.nav_text);
        this.pillView = findViewById(R.id.nav_pill);
        this.barView = findViewById(R.id.nav_bar);

        setOnClickListener(v -> trigger("click"));
        setOnKeyListener(new KeyNavigationListener(1, parent, this));
        // setDefaultFocusHighlightEnabled exists only from API 26, so older systems skip it.
        if (Build.VERSION.SDK_INT >= 26) {
            setDefaultFocusHighlightEnabled(false);
        }
        // Without a state list animator the platform applies no animated elevation or scale on
        // state changes, leaving the look to updateVisuals.
        setStateListAnimator(null);
        setOnFocusChangeListener(new FocusHandler(0, this, parent));
    }

    public final void trigger(String reason) {
        Function0 callback;
        // An item that is already activated ignores triggers, and so does one with no callback;
        // both cases are logged with the reason.
        if (this.onActivated == null || isActivated()) {
            Timber.d("[NavRailSwitch] ignored label=" + this.label + " tag=" + getTag() + " reason=" + reason + " hasClick=" + (this.onActivated != null) + " isActivated=" + isActivated(), new Object[0]);
            return;
        }
        Timber.i("[NavRailSwitch] trigger label=" + this.label + " tag=" + getTag() + " reason=" + reason, new Object[0]);
        callback = this.onActivated;
        if (callback != null) {
            callback.invoke();
        }
    }

    public final void updateVisuals(boolean hasFocus, boolean isActivated) {
        boolean filled = isActivated || hasFocus;
        // lastFilled starts null, so the first call always sets the icon; later calls swap the
        // resource only when the filled state flips.
        if (!Objects.equals(this.lastFilled, Boolean.valueOf(filled))) {
            this.iconView.setImageResource(filled ? this.filledIconRes : this.outlineIconRes);
            this.lastFilled = Boolean.valueOf(filled);
        }
        // Focus decides the tint before activation, so a focused active item takes the on-pill
        // colour.
        this.iconView.setColorFilter(getContext().getColor(hasFocus ? R.color.nav_icon_on_pill : isActivated ? R.color.neutral_white : R.color.nav_icon_normal));
        this.pillView.setPivotX(this.pillView.getWidth() / 2.0f);
        this.pillView.setPivotY(this.pillView.getHeight() / 2.0f);
        if (hasFocus) {
            this.pillView.setBackgroundResource(R.drawable.nav_item_pill_focused);
            this.pillView.setScaleX(1.0f);
            this.pillView.setScaleY(1.0f);
        } else {
            this.pillView.setBackground(null);
            this.pillView.setScaleX(1.0f);
            this.pillView.setScaleY(1.0f);
        }
        this.barView.setAlpha(isActivated ? 1.0f : 0.0f);
        // INVISIBLE keeps the label's space, so the row does not shift when focus shows or hides
        // it.
        this.labelView.setVisibility(hasFocus ? VISIBLE : INVISIBLE);
        String str = filled ? "filled" : "outline";
        String str2 = hasFocus ? "white48dp@1.0" : "none";
        String str3 = isActivated ? "on" : "off";
        String str4 = hasFocus ? "visible" : "invisible";
        Timber.d("\ud83c\udfa8 [NavRailVisual] label=" + this.label + " hasFocus=" + hasFocus + " isActivated=" + isActivated + " icon=" + str + " pill=" + str2 + " bar=" + str3 + " label=" + str4 + " itemBounds=" + getLeft() + "," + getTop() + "," + getWidth() + "x" + getHeight(), new Object[0]);
    }

    @Override
    public final void setActivated(boolean activated) {
        super.setActivated(activated);
        updateVisuals(hasFocus(), activated);
    }
}
