/*
 * Static helpers for the focus look of TV cards. applyPosterFocus sets or clears a glow
 * foreground, animates the image's scale to 1.08 or 1.0 over 150 ms, then calls applyCardFocusZ,
 * which lifts the card by 16 dp of translationZ on focus and resets it to 0. applyRoundedClip
 * rounds a view's corners to 8 dp through RoundedOutlineProvider. Each focus call logs the result
 * under the caller's src label.
 */
package app.tvui;

import android.view.View;
import android.view.ViewParent;

import kotlin.math.MathKt;
import timber.log.Timber;

import com.garretec.tv.R;

import kotlin.jvm.internal.Intrinsics;
public final class TvFocusVisuals {
    public static void applyPosterFocus(View imageView, View cardView, boolean hasFocus, String src) {
        int stroke;
        int corner;
        float scale;
        Intrinsics.checkNotNullParameter(imageView, "image");
        Intrinsics.checkNotNullParameter(cardView, "card");
        // Cancelling first stops an earlier animation from ending on the old scale after a quick
        // focus toggle.
        imageView.animate().cancel();
        if (hasFocus) {
            // stroke and corner are the same in both branches and are only reported in the log,
            // not applied.
            stroke = 5;
            corner = 8;
            imageView.setForeground(imageView.getContext().getDrawable(R.drawable.bg_card_focused_glow));
        } else {
            stroke = 5;
            corner = 8;
            imageView.setForeground(null);
        }
        if (hasFocus) {
            scale = 1.08f;
        } else {
            scale = 1.0f;
        }
        // Only the image is scaled; the card is lifted, through translationZ, by the call below.
        imageView.animate().scaleX(scale).scaleY(scale).setDuration(150).start();
        applyCardFocusZ(cardView, hasFocus, src);
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        Object[] args = new Object[8];
        args[0] = src;
        args[1] = Boolean.valueOf(hasFocus);
        args[2] = imageView.getWidth();
        args[3] = imageView.getHeight();
        args[4] = scale;
        args[5] = Integer.valueOf(stroke);
        args[6] = Integer.valueOf(corner);
        args[7] = 150L;
        log.i("[PosterFocus] %s focused=%s image=%dx%dpx scale=%.2f border=%ddp corner=%ddp duration=%dms", args);
    }

    public static void applyRoundedClip(View view) {
        // 8 dp rounded to whole pixels, e.g. 12 px at density 1.5.
        float radius = MathKt.roundToInt(8 * view.getResources().getDisplayMetrics().density);
        view.setOutlineProvider(new RoundedOutlineProvider(radius));
        view.setClipToOutline(true);
    }

    public static void applyCardFocusZ(View cardView, boolean hasFocus, String src) {
        float translationZ;
        Intrinsics.checkNotNullParameter(cardView, "card");
        if (hasFocus) {
            // 16 dp rounded to whole pixels, e.g. 32 px at density 2.
            translationZ = (float)MathKt.roundToInt(16 * cardView.getResources().getDisplayMetrics().density);
        } else {
            translationZ = 0f;
        }
        cardView.setTranslationZ(translationZ);
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        Boolean focused = hasFocus;
        Integer requestedPx = MathKt.roundToInt(translationZ);
        // The values are read back after setting them, so the log shows what the view really
        // holds.
        Float actualZ = cardView.getTranslationZ();
        Float elevation = cardView.getElevation();
        Object parentName = "none";
        ViewParent parent = cardView.getParent();
        if (parent != null) {
            parentName = parent.getClass().getSimpleName();
        }
        log.i("[TvFocusVisuals] %s focused=%s requestedTranslationZ=%dpx translationZ=%.1fpx elevation=%.1fpx parent=%s shown=%s", new Object[]{src, focused, requestedPx, actualZ, elevation, parentName, Boolean.valueOf(cardView.isShown())});
    }
}
