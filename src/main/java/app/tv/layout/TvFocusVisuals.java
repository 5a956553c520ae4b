/*
 * Focus effects for TV poster cards. applyPosterFocus sets a glow foreground, animates the image
 * scale, and then raises the card through applyCardElevation. setupRoundedClip rounds a view's
 * corners by clipping it to an outline.
 */
package app.tv.layout;

import android.view.View;
import android.view.ViewParent;

import com.garretec.tv.R;

import timber.log.Timber;

public final class TvFocusVisuals {

    public static final void applyPosterFocus(View image, View card, boolean focused, String tag) {
        // Cancelling first makes a quick focus change start the new animation from the current
        // scale instead of racing the old one.
        image.animate().cancel();
        image.setForeground(focused ? image.getContext().getDrawable(R.drawable.bg_card_focused_glow) : null);
        float f = focused ? 1.08f : 1.0f;
        image.animate().scaleX(f).scaleY(f).setDuration(150L).start();
        applyCardElevation(card, focused, tag);
        Timber.d("[PosterFocus] %s focused=%s image=%dx%dpx scale=%.2f border=%ddp corner=%ddp duration=%dms", tag, Boolean.valueOf(focused), Integer.valueOf(image.getWidth()), Integer.valueOf(image.getHeight()), Float.valueOf(f), 5, 8, 150L);
    }

    public static final void setupRoundedClip(View view) {
        // 8dp rounded to whole pixels, for example 16px at density 2.
        float radius = kotlin.math.MathKt.roundToInt(8 * view.getResources().getDisplayMetrics().density);
        view.setOutlineProvider(new RoundedOutlineProvider(radius));
        view.setClipToOutline(true);
    }

    public static final void applyCardElevation(View view, boolean focused, String tag) {
        // 16dp rounded to pixels when focused, 0 otherwise; for example 32px at density 2.
        float f = focused ? kotlin.math.MathKt.roundToInt(16 * view.getResources().getDisplayMetrics().density) : 0.0f;
        view.setTranslationZ(f);
        ViewParent parent = view.getParent();
        Timber.d("[TvFocusVisuals] %s focused=%s requestedTranslationZ=%dpx translationZ=%.1fpx elevation=%.1fpx parent=%s shown=%s", tag, Boolean.valueOf(focused), Integer.valueOf(kotlin.math.MathKt.roundToInt(f)), Float.valueOf(view.getTranslationZ()), Float.valueOf(view.getElevation()), parent != null ? parent.getClass().getSimpleName() : "none", Boolean.valueOf(view.isShown()));
    }
}
