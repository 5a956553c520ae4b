/*
 * Static helpers for sizing and styling TV cards that grow by a 1.08 scale when focused.
 * getSafeWidth and checkOverlap derive from that scale the spacing a grown card needs, and dpToPx
 * turns dp into pixels for the display density. The log helpers record planned sizes, overlap
 * results and, after layout, the measured first card. Title styling reuses one lazily created
 * typeface held in a shared static field.
 */
package app.tv.layout;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import app.emby.SwitchSupplier;
import kotlin.LazyKt;
import timber.log.Timber;
import kotlin.math.MathKt;
import kotlin.Lazy;

public final class CardSpec {

    /**
     * Created on the first getValue call and reused afterwards; applyTitleStyle casts the value to
     * Typeface.
     */
    public static final Lazy boldTypeface = LazyKt.lazy(new SwitchSupplier(26));

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel: 10dp at density 1.5 gives 15px.
        return MathKt.roundToInt(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void logSize(Context context, String tag, int dp_w, int dp_h, String extra) {
        float density = context.getResources().getDisplayMetrics().density;
        Timber.i("[CardSpec] %s create size=%dx%ddp (=%dx%dpx) density=%.2f scale=%.2f %s",
                tag, dp_w, dp_h, dpToPx(context, dp_w), dpToPx(context, dp_h), density, 1.08f, extra);
    }

    // 0.08000004f is the extra size added by the 1.08 focus scale.
    public static int getSafeWidth(int content_dp, int margin_dp) {
        // Works out to 0.08 × content + 4dp, rounded up, so a 200dp card gives 21.
        float focus_gap = (float) Math.ceil(content_dp * 2.0f * 0.08000004f / 2.0f + 4);
        // 24dp is the floor, so the 200dp case reserves 24. Both side margins count against it, so
        // 6dp margins leave 12dp, and the result never drops below 0.
        int min_reserved = Math.max(24, (int) focus_gap);
        int needed = min_reserved - (margin_dp * 2);
        return needed < 0 ? 0 : needed;
    }

    public static void applyTitleStyle(TextView tv) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18.0f);
        tv.setTextColor(-1);
        tv.setTypeface((Typeface) boldTypeface.getValue());
    }

    public static void applyHeroStyle(TextView tv, int variant) {
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, variant == 10 ? 30.0f : 36.0f);
        tv.setTextColor(-1);
        tv.setTypeface(Typeface.create("sans-serif-black", 0));
        tv.setShadowLayer(12.0f, 0.0f, 0.0f, -16722433);
    }

    public static void checkOverlap(int card_w, String row_name, int gap_dp) {
        // Both neighbours grow toward the same gap, so the gap must exceed the full 0.08 × width.
        // A 200dp card needs just over 16dp, so a 16dp gap fails and a 17dp gap passes.
        float expanded_per_side = 0.08000004f * card_w / 2.0f;
        float needed = 2.0f * expanded_per_side;
        if (gap_dp > needed) {
            Timber.i("[CardSpec] %s overlap check OK: width=%ddp scale=%.2f expand/side=%.1fdp need>%.1fdp gap=%ddp",
                    row_name, card_w, Float.valueOf(1.08f), expanded_per_side, needed, gap_dp);
        } else {
            Timber.w("[CardSpec] %s overlap check FAILED: width=%ddp scale=%.2f expand/side=%.1fdp need>%.1fdp gap=%ddp",
                    row_name, card_w, Float.valueOf(1.08f), expanded_per_side, needed, gap_dp);
        }
    }

    /**
     * Logs the measured size of the grid's first card, once layout has run (callers post it), next
     * to the grid's own size, so a card that layout shrank or grew shows in the log.
     */
    public static void logMeasuredCards(androidx.fragment.app.Fragment fragment, android.view.ViewGroup grid) {
        android.view.View first = grid.getChildCount() > 0 ? grid.getChildAt(0) : null;
        if (first == null) {
            Timber.i("[CardSpec] %s measured no cards grid=%dx%dpx", fragment.getClass().getSimpleName(), grid.getWidth(), grid.getHeight());
            return;
        }
        float density = grid.getResources().getDisplayMetrics().density;
        Timber.i("[CardSpec] %s measured card=%dx%dpx (=%.0fx%.0fdp) grid=%dx%dpx cards=%d", fragment.getClass().getSimpleName(),
                first.getWidth(), first.getHeight(), first.getWidth() / density, first.getHeight() / density, grid.getWidth(), grid.getHeight(), grid.getChildCount());
    }
}
