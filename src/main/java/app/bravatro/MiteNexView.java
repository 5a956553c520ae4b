/*
 * A transparent, non-focusable FrameLayout that hosts a WebView at a 16:9 size, then scales and
 * shifts it vertically so that letterbox bars reported in `bars` fall outside the visible area.
 * attachWebView adds the web view. After that, onSizeChanged, or any caller of updateFraming,
 * turns the view size and the bars into a MiteNexFraming made of a frame height and a Y offset.
 * That framing is applied as scale and translationY, instantly or as a 600 ms animation.
 */
package app.bravatro;

import android.webkit.WebView;
import android.widget.FrameLayout;

import app.mitenex.MiteNexFraming;
import app.mitenex.MiteNexLetterbox;
import timber.log.Timber;
import app.player.ui2.DispatchRunnable;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MiteNexView extends FrameLayout {
    public MiteNexLetterbox bars;
    public WebView browser;
    public MiteNexFraming framing = new MiteNexFraming(0.0f, 0.0f);

    public MiteNexView(LocalDetailsActivity activity) {
        super(activity);
        setFocusable(false);
        setClickable(false);
        // 393216 is FOCUS_BLOCK_DESCENDANTS, so the hosted web view can never take focus.
        setDescendantFocusability(393216);
        // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides this view and all its
        // children from accessibility services.
        setImportantForAccessibility(4);
        setClipChildren(true);
        setClipToPadding(true);
        setAlpha(0.0f);
    }

    @Nullable
    public final WebView getBrowser() {
        return this.browser;
    }

    @NotNull
    public final MiteNexFraming getFraming() {
        return this.framing;
    }

    public final void attachWebView(WebView webView, int width) {
        this.browser = webView;
        // Height uses integer math, so a width of 1920 gives 1080. Gravity 17 centers the view
        // both ways.
        addView(webView, new FrameLayout.LayoutParams(width, (width * 9) / 16, 17));
        post(new DispatchRunnable(22, this));
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // A resize reframes without animation.
        updateFraming(false);
    }

    @Nullable
    public final MiteNexLetterbox getBars() {
        return this.bars;
    }

    public final void setBars(@Nullable MiteNexLetterbox bars) {
        this.bars = bars;
    }

    public final void updateFraming(boolean fromCamera) {
        MiteNexFraming framing;
        float scale;
        float beforeomdbbaisc;
        // Does nothing until a browser is attached and the view has a positive laid-out size.
        if (this.browser != null && getWidth() > 0 && getHeight() > 0) {
            float web_width = getWidth();
            float viewHeight = getHeight();
            MiteNexLetterbox bars = this.bars;
            float web_height = (web_width * 9.0f) / 16.0f;
            // This is the taller of the view height and a 16:9 frame at the view width, so the
            // frame always covers the view vertically.
            float maxFillHeight = Math.max(viewHeight, web_height);
            // Bars covering less than 3% together are ignored; larger ones are zoomed out of view.
            if (bars == null || bars.top + bars.bottom < 0.03f) {
                // When the bars are insignificant, the frame is 10% taller than the fill height,
                // with no offset.
                framing = new MiteNexFraming(maxFillHeight * 1.1f, 0.0f);
            } else {
                // This is the fraction left after the bars and a 2% margin, never below 0.2. For
                // 1920x1080 with top 0.1 and bottom 0.1, it is 0.78.
                float croppedVisible = Math.max(0.2f, 1.0f - bars.top - bars.bottom - 0.02f);
                float beforeomdb = Math.max(maxFillHeight, viewHeight / croppedVisible);
                // The frame is 2% past what is needed to fill the view with the visible band, but
                // at most 1.45 times the fill height. In the example: max(1080, 1080/0.78=1384.6)
                // × 1.02 = 1412.3.
                beforeomdbbaisc = Math.min(1.02f * beforeomdb, maxFillHeight * 1.45f);
                float scale2 = beforeomdbbaisc * croppedVisible;
                // If the visible band (1412.3 × 0.78 = 1101.6) overflows the view, it is centred
                // by half the excess, which gives -10.8 here.
                beforeomdb = scale2 >= viewHeight ? -(scale2 - viewHeight) / 2.0f : 0.0f;
                // Shifts the frame up by the top bar's share and recentres it; the example gives
                // 706.2 - 10.8 - 141.2 - 540 = 14.1.
                framing = new MiteNexFraming(beforeomdbbaisc, beforeomdbbaisc / 2.0f + (beforeomdb - bars.top * beforeomdbbaisc) - viewHeight / 2.0f);
            }
            this.framing = framing;
            // Scale is relative to the web view's layout height, for example 1412.3 / 1080 =
            // 1.308.
            scale = this.framing.frameHeight / this.browser.getLayoutParams().height;
            // Cancels any running animation so an older one cannot overwrite the values set below.
            this.browser.animate().cancel();
            if (fromCamera) {
                this.browser.animate().scaleX(scale).scaleY(scale).translationY(this.framing.offsetY).setDuration(600L).start();
            } else {
                this.browser.setScaleX(scale);
                this.browser.setScaleY(scale);
                this.browser.setTranslationY(this.framing.offsetY);
            }
            Timber.i("[MiteNexTV] framing scale=%.3f offsetY=%.2f fadeMode=mask elapsedMs=0", Float.valueOf(scale), Float.valueOf(this.framing.offsetY));
        }
    }
}
