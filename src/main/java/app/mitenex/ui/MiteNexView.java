/*
 * FrameLayout that holds a web trailer player and scales it to cover the view, cropping away
 * letterbox bars when they are known. The constructors make it transparent, unfocusable and hidden
 * from accessibility, with a zero framing. attachBrowser adds the player as a centred 16:9 child.
 * applyFraming turns the view size and the current bars into a MiteNexFraming and applies its
 * scale and vertical offset to the player. onSizeChanged reapplies framing instantly; callers that
 * change bars must call applyFraming themselves.
 */
package app.mitenex.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import timber.log.Timber;

import app.player2.SwitchRunnable;

import app.hero.trailer.MiteNexEnvironment;
import app.hero.trailer.MiteNexFraming;
import app.hero.trailer.MiteNexLetterbox;
import app.player.events.PlayerEventHandler;
import com.garretec.tv.ui.itemdetail.mitenex.MiteNexWebViewFactory;
import android.view.ViewGroup;

public final class MiteNexView extends FrameLayout {
    public WebView browser;
    public MiteNexLetterbox bars;
    public MiteNexFraming framing;

    public MiteNexView(final LocalDetailsActivity context) {
        super(context);
        // Zero framing until applyFraming runs, so getFraming never returns null.
        this.framing = new MiteNexFraming(0.0f, 0.0f);
        this.setFocusable(false);
        this.setClickable(false);
        this.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        this.setImportantForAccessibility(View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS);
        this.setClipChildren(true);
        this.setClipToPadding(true);
        // Starts invisible; nothing in this class raises alpha.
        this.setAlpha(0.0f);
    }

    /**
     * The details screen's trailer for one session of the controller: the web player of the
     * trailer key, at 640 pixels wide on a low-memory device and 960 otherwise, whose page events
     * go to the controller (PlayerEventHandler kind 1 drops those of an older session). Without a
     * usable web player the controller's trailer is marked failed and the view stays empty.
     */
    public MiteNexView(final LocalDetailsActivity context, final MiteNexController controller, final MiteNexEnvironment environment, final String key, final int sessionId) {
        this(context);
        try {
            this.attachBrowser(MiteNexWebViewFactory.create(context, key, controller.getMuted(), new PlayerEventHandler(sessionId, 1, controller)), environment.lowRam ? 640 : 960);
        } catch (Exception e) {
            // The view is left without a browser, so applyFraming does nothing for it.
            controller.markFailed("webview type=" + e.getClass().getSimpleName());
        }
    }

    public final void attachBrowser(final WebView browser, final int width) {
        this.browser = browser;
        // 16:9 height: a width of 960 gives 540, and 640 gives 360.
        final int height = width * 9 / 16;
        // Gravity 17 centres the player, so scaling about its default centre pivot keeps it
        // centred.
        this.addView((View) browser, new FrameLayout.LayoutParams(width, height, 17));
        this.post(new SwitchRunnable(21, this));
    }

    public final void applyFraming(final boolean b) {
        final WebView browser = this.browser;
        // Does nothing before a browser is attached or while the view has no size; onSizeChanged
        // calls again once layout gives one.
        if (browser != null && this.getWidth() > 0 && this.getHeight() > 0) {
            final float width = (float) this.getWidth();
            final float height = (float) this.getHeight();
            final MiteNexLetterbox bars = this.bars;
            // max is the height of a 16:9 frame that covers the view, the larger of the view
            // height and width times 9/16. For example, 1920x1080 gives 1080.
            final float max = Math.max(height, width * 9.0f / 16.0f);
            MiteNexFraming framing = null;
            if (bars != null) {
                final float top = bars.top;
                final float bottom = bars.bottom;
                // Bars totalling under 3% count as none and fall through to the default 10%
                // overscan.
                if (!(top + bottom < 0.03f)) {
                    // max2 is the share of the picture left after the bars and a 2% margin, never
                    // below 0.2. For example, top 0.1 and bottom 0.1 give 0.78.
                    final float max2 = Math.max(0.2f, 1 - top - bottom - 0.02f);
                    // The frame is grown so the part between the bars fills the view height, plus
                    // 2%, and capped at 1.45 times max. For example, 1080/0.78 = 1384.6, times
                    // 1.02 is 1412.3, which is under the 1566 cap.
                    final float min = Math.min(Math.max(max, height / max2) * 1.02f, max * 1.45f);
                    final float n = max2 * min;
                    // Shift up by half the overflow when the scaled picture is taller than the view
                    final float n2 = n >= height ? -(n - height) / 2 : 0.0f;
                    // The offset lines up the content below the top bar. In the example, 706.2 -
                    // 10.8 - 141.2 - 540 gives about 14.1.
                    framing = new MiteNexFraming(min, min / 2.0f + (n2 - top * min) - height / 2.0f);
                }
            }
            if (framing == null) {
                // Without usable bars the frame covers the view plus 10%; at 1080 that is 1188
                // with no offset.
                framing = new MiteNexFraming(max * 1.1f, 0.0f);
            }
            this.framing = framing;
            final float layoutHeight = browser.getLayoutParams().height;
            // Scale is relative to the player's own layout height. For example, 1188 / 540 = 2.2,
            // or 1412.3 / 540 ≈ 2.62 with the bars.
            final float n4 = framing.frameHeight / layoutHeight;
            // Cancels any running animation first, so it cannot overwrite the new values
            // afterwards.
            browser.animate().cancel();
            if (b) {
                browser.animate().scaleX(n4).scaleY(n4).translationY(this.framing.offsetY).setDuration(600L).start();
            }
            else {
                browser.setScaleX(n4);
                browser.setScaleY(n4);
                browser.setTranslationY(this.framing.offsetY);
            }
            Timber.i("[MiteNexTV] framing scale=%.3f offsetY=%.2f fadeMode=mask elapsedMs=0", n4, this.framing.offsetY);
        }
    }

    @Nullable
    public final MiteNexLetterbox getBars() {
        return this.bars;
    }

    @Nullable
    public final WebView getBrowser() {
        return this.browser;
    }

    @NotNull
    public final MiteNexFraming getFraming() {
        return this.framing;
    }

    @Override
    public final void onSizeChanged(final int n, final int n2, final int n3, final int n4) {
        super.onSizeChanged(n, n2, n3, n4);
        // Reframes without animation on every resize; the first layout is where width and height
        // first become nonzero.
        this.applyFraming(false);
    }

    public final void setBars(@Nullable final MiteNexLetterbox bars) {
        // Does not reframe; call applyFraming for new bars to take effect.
        this.bars = bars;
    }
}
