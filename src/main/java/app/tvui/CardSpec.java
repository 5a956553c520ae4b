/*
 * Static helpers for TvUI cards: dp-to-pixel conversion from the display density, debug logging of
 * a card's requested size, the side space a card needs once scaled to FOCUSED_SCALE, a logged
 * check of whether a gap is wide enough, and the title and hero text styles. The title typeface is
 * built once on first use and shared by every styled title. computeSideSpace and checkOverlap both
 * derive their numbers from FOCUSED_SCALE, so changing it shifts both results.
 */
package app.tvui;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

import kotlin.LazyKt;
import timber.log.Timber;
import kotlin.Lazy;
import kotlin.math.MathKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared sizing, typography and logging helpers for TvUI cards.
 */
public final class CardSpec {
    /**
     * Focused cards grow by 8%, which is width * 0.08 / 2 on each side.
     */
    public static final float FOCUSED_SCALE = 1.08f;

    /**
     * Kotlin's lazy runs TitleTypefaceFactory once, on the first getValue call from
     * applyTitleStyle, and hands every later caller the same Typeface.
     */
    public static final Lazy titleTypeface = LazyKt.lazy(new TitleTypefaceFactory());

    /**
     * Rounds dp * density to the nearest pixel, so 10 dp at density 1.5 gives 15 px and 3 dp gives
     * 4.5, which rounds to 5 px.
     */
    public static int dpToPx(Context context, int dp) {
        Intrinsics.checkNotNullParameter(context, "context");
        return MathKt.roundToInt(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Logs the requested dp size, its pixel size, the density and the focused scale. */
    public static void logSpec(
            Context context,
            String owner,
            int widthDp,
            int heightDp,
            String extra
    ) {
        Intrinsics.checkNotNullParameter(extra, "extra");
        // The raw density is logged next to the rounded pixel sizes, so rounding in dpToPx can be
        // seen in the output.
        float density = context.getResources().getDisplayMetrics().density;
        Timber.d(
                "[CardSpec] %s create size=%dx%ddp (=%dx%dpx) density=%.2f scale=%.2f %s",
                owner,
                widthDp,
                heightDp,
                dpToPx(context, widthDp),
                dpToPx(context, heightDp),
                density,
                FOCUSED_SCALE,
                extra
        );
    }

    /**
     * Side space a focused card needs: its growth at the focused scale plus 4 dp, at least 24 dp,
     * minus twice the base spacing, never below zero.
     */
    public static int computeSideSpace(int cardWidthDp, int baseSpacingDp) {
        // width * 2 * 0.08 / 2 is the card's total growth across both sides, plus 4 dp, rounded
        // up; a 130 dp card gives 10.4 + 4 = 14.4, which rounds up to 15.
        int expectedHalfScaled = (int) Math.ceil(cardWidthDp * 2f * (FOCUSED_SCALE - 1f) / 2f + 4);
        // Narrow cards still get 24 dp; in the 130 dp example, 15 is raised to 24.
        int desired = Math.max(24, expectedHalfScaled);
        // Spacing on both sides already gives part of the room; with 8 dp spacing the 130 dp card
        // needs 24 - 16 = 8 dp, and spacing of 12 dp or more gives 0.
        return Math.max(0, desired - baseSpacingDp * 2);
    }

    public static void applyTitleStyle(TextView text) {
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
        text.setTextColor(0xFFFFFFFF);
        Object typeface = titleTypeface.getValue();
        Intrinsics.checkNotNullExpressionValue(typeface, "getValue(...)");
        text.setTypeface((Typeface) typeface);
    }

    public static void applyHeroStyle(TextView text, int heightDp) {
        // Only a height of exactly 10 dp gets the smaller 30 sp text; every other height gets 36
        // sp.
        float size = heightDp == 10 ? 30f : 36f;
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
        text.setTextColor(0xFFFFFFFF);
        text.setTypeface(Typeface.create("sans-serif-black", Typeface.NORMAL));
        // A 12 px blur with zero offset draws an even cyan glow around the text rather than a drop
        // shadow.
        text.setShadowLayer(12f, 0f, 0f, 0xFF00D5FF);
    }

    /**
     * Only logs; it returns nothing and changes no layout. For a 100 dp card the growth is about 4
     * dp per side, so the gap must be above about 8 dp.
     */
    public static void checkOverlap(int widthDp, String tag, int marginDp) {
        float scale = FOCUSED_SCALE;
        float beyondSidePx = widthDp * (scale - 1f) / 2f;
        float requiredMarginPx = 2f * beyondSidePx;
        // The comparison is strict and the float product is slightly above 8, so a gap of exactly
        // 8 dp is logged as FAILED while 9 dp passes.
        boolean isSafe = marginDp > requiredMarginPx;
        timber.log.Timber.Forest log = timber.log.Timber.Forest;
        if (isSafe) {
            log.d(
                    "[CardSpec] %s overlap check OK: width=%ddp scale=%.2f expand/side=%.1fdp need>%.1fdp gap=%ddp",
                    tag,
                    widthDp,
                    scale,
                    beyondSidePx,
                    requiredMarginPx,
                    marginDp
            );
        } else {
            log.w(
                    "[CardSpec] %s overlap check FAILED: width=%ddp scale=%.2f expand/side=%.1fdp need>%.1fdp gap=%ddp",
                    tag,
                    widthDp,
                    scale,
                    beyondSidePx,
                    requiredMarginPx,
                    marginDp
            );
        }
    }
}
