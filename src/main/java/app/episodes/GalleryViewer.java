/*
 * Full-screen photo viewer overlay that shows one image at a time from a list of URLs, with a
 * header, a framed image area, and a footer holding arrows and a position counter. The constructor
 * only builds views and clamps the start index; nothing is shown until loadCurrentImage is called.
 * After that, handleKeyEvent moves currentIndex and reloads. applyImageAspect resizes the frame
 * once decoded dimensions are known, using the same margins the constructor sets. dismiss detaches
 * the viewer and calls the listener, and does so only the first time it is called.
 */
package app.episodes;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import kotlin.Result;
import timber.log.Timber;
import app.player2.SwitchingKeyListener;
import app.util2.AppUtils;
import androidx.core.math.MathUtils;
import ui.menu.SwitchingCallback;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public final class GalleryViewer extends FrameLayout {
    public final TextView counter;
    /**
     * Index into imageUrls of the shown image; the constructor clamp and the bound checks in
     * handleKeyEvent keep it within 0 to size-1.
     */
    public int currentIndex;
    /**
     * Set by the first dismiss, so later dismiss calls and key events do nothing.
     */
    public boolean dismissed;
    public final DetailParityTask dismissListener;
    public final FrameLayout imageFrame;
    public final List imageUrls;
    public final AsyncImageView imageView;
    public final TextView nextArrow;
    public final TextView previousArrow;

    public GalleryViewer(LocalDetailsActivity localDetailsActivity, List imageUrls, int index, DetailParityTask dismissListener) {
        super(localDetailsActivity);
        Intrinsics.checkNotNullParameter(localDetailsActivity, "context");
        Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
        this.imageUrls = imageUrls;
        this.dismissListener = dismissListener;
        // Clamps the start index into the list; e.g. with 5 URLs an index of 7 becomes 4 and -2
        // becomes 0, and an empty list gives 0.
        this.currentIndex = MathUtils.clamp(index, 0, imageUrls.size() - 1 < 0 ? 0 : imageUrls.size() - 1);
        float density = getResources().getDisplayMetrics().density;
        setBackground(new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#F20A0A0C"), Color.parseColor("#E6101014"), Color.parseColor("#F5000000")}));
        setLayoutParams(new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT));
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Keeps focus on the viewer itself instead of its child views.
        setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        // Registers the viewer's key listener; since descendants are blocked and each child is set
        // non-focusable, the viewer is the single view that takes key focus.
        setOnKeyListener(new SwitchingKeyListener(8, this));
        LinearLayout header = new LinearLayout(localDetailsActivity);
        header.setOrientation(LinearLayout.HORIZONTAL);
        header.setGravity(Gravity.CENTER_VERTICAL);
        // Sizes are in dp, converted to pixels with the display density; e.g. density 2 gives
        // 128px of side padding.
        int headerPadding = (int) (64 * density);
        header.setPadding(headerPadding, (int) (42 * density), headerPadding, 0);
        FrameLayout.LayoutParams headerParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // 48 is Gravity.TOP, pinning the header to the top edge.
        headerParams.gravity = 48;
        header.setLayoutParams(headerParams);
        header.setFocusable(false);
        TextView titleView = new TextView(localDetailsActivity);
        titleView.setText("图库");
        titleView.setTextSize(30.0f);
        titleView.setTextColor(-1);
        titleView.setTypeface(null, 1);
        titleView.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        titleView.setFocusable(false);
        header.addView(titleView);
        TextView hintView = new TextView(localDetailsActivity);
        hintView.setText("←  →  切换剧照     返回键关闭");
        hintView.setTextSize(18.0f);
        hintView.setTextColor(Color.parseColor("#BFFFFFFF"));
        hintView.setGravity(Gravity.END);
        LinearLayout.LayoutParams hintParams = new LinearLayout.LayoutParams(0, WRAP_CONTENT, 1.0f);
        // 8388613 is Gravity.END, pushing the hint to the trailing edge.
        hintParams.gravity = 8388613;
        hintView.setLayoutParams(hintParams);
        hintView.setFocusable(false);
        header.addView(hintView);
        addView(header);
        FrameLayout frame = new FrameLayout(localDetailsActivity);
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        int frameMargin = (int) (96 * density);
        // These margins (96 dp on each side, 118 dp top, 112 dp bottom) are the same ones
        // applyImageAspect subtracts, so change both together.
        frameParams.setMargins(frameMargin, (int) (118 * density), frameMargin, (int) (112 * density));
        frame.setLayoutParams(frameParams);
        GradientDrawable frameBackground = new GradientDrawable();
        frameBackground.setCornerRadius((int) (14 * density));
        frameBackground.setColor(Color.parseColor("#FF090A0C"));
        int strokeWidth = (int) (2 * density);
        // Keeps the border at least 2px wide on low-density screens.
        if (strokeWidth < 2) {
            strokeWidth = 2;
        }
        frameBackground.setStroke(strokeWidth, Color.parseColor("#40FFFFFF"));
        frame.setBackground(frameBackground);
        // Clips children to the rounded background so the image corners follow the frame.
        frame.setClipToOutline(true);
        frame.setElevation((int) (18 * density));
        frame.setFocusable(false);
        this.imageFrame = frame;
        AsyncImageView asyncImageView = new AsyncImageView(localDetailsActivity, null, 6);
        asyncImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        asyncImageView.setOnImageLoaded(new SwitchingCallback(6, this));
        FrameLayout.LayoutParams imageParams = new FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT);
        int imageInset = (int) (3 * density);
        // The 3 dp inset on each side is the inset that applyImageAspect adds back to the panel
        // size.
        imageParams.setMargins(imageInset, imageInset, imageInset, imageInset);
        asyncImageView.setLayoutParams(imageParams);
        GradientDrawable imageBackground = new GradientDrawable();
        imageBackground.setCornerRadius((int) (12 * density));
        imageBackground.setColor(Color.parseColor("#FF090A0C"));
        asyncImageView.setBackground(imageBackground);
        asyncImageView.setClipToOutline(true);
        asyncImageView.setFocusable(false);
        this.imageView = asyncImageView;
        frame.addView(asyncImageView);
        addView(frame);
        LinearLayout footer = new LinearLayout(localDetailsActivity);
        footer.setOrientation(LinearLayout.HORIZONTAL);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 0, 0, (int) (36 * density));
        FrameLayout.LayoutParams footerParams = new FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        // 80 is Gravity.BOTTOM.
        footerParams.gravity = 80;
        footer.setLayoutParams(footerParams);
        footer.setFocusable(false);
        TextView previousView = new TextView(localDetailsActivity);
        previousView.setText("❮");
        previousView.setTextSize(44.0f);
        previousView.setTextColor(-1);
        previousView.setTypeface(null, 1);
        previousView.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        previousView.setPadding(0, 0, (int) (24 * density), 0);
        previousView.setFocusable(false);
        this.previousArrow = previousView;
        TextView counterView = new TextView(localDetailsActivity);
        counterView.setTextSize(24.0f);
        counterView.setTextColor(-1);
        counterView.setTypeface(null, 1);
        counterView.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        int counterPadding = (int) (12 * density);
        counterView.setPadding(counterPadding, 0, counterPadding, 0);
        counterView.setFocusable(false);
        this.counter = counterView;
        TextView nextView = new TextView(localDetailsActivity);
        nextView.setText("❯");
        nextView.setTextSize(44.0f);
        nextView.setTextColor(-1);
        nextView.setTypeface(null, 1);
        nextView.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        nextView.setPadding((int) (24 * density), 0, 0, 0);
        nextView.setFocusable(false);
        this.nextArrow = nextView;
        footer.addView(previousView);
        footer.addView(counterView);
        footer.addView(nextView);
        addView(footer);
    }

    /** Resizes the image frame to the decoded image's aspect ratio within the available area. */
    public static final void applyImageAspect(GalleryViewer galleryViewer, int imageWidth, int imageHeight) {
        // Non-positive dimensions leave the frame untouched.
        if (imageWidth > 0 && imageHeight > 0) {
            float density = galleryViewer.getResources().getDisplayMetrics().density;
            int inset = (int) (3 * density) * 2;
            int minSize = inset + 1;
            int availableWidth = Integer.max(galleryViewer.getWidth() - (int) (192 * density), minSize);
            int topOffset = (int) (118 * density);
            int availableHeight = Integer.max(galleryViewer.getHeight() - topOffset - (int) (112 * density), minSize);
            // Scale that fits the image inside the available area minus the inset. Example at
            // density 2 on a 1920x1080 viewer: available is 1536x620 and inset 12, so an 800x1216
            // image gets min(1524/800, 608/1216) = 0.5.
            double min = Math.min((availableWidth - inset) / (double) imageWidth, (availableHeight - inset) / (double) imageHeight);
            // Each side is at least 1px plus the inset; in the example the panel becomes 412x620.
            int panelWidth = Integer.max((int) (imageWidth * min), 1) + inset;
            int panelHeight = Integer.max((int) (imageHeight * min), 1) + inset;
            View frame = galleryViewer.imageFrame;
            // 49 is Gravity.TOP | CENTER_HORIZONTAL, so the width is centred by gravity and the
            // top margin handles vertical placement.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(panelWidth, panelHeight, 49);
            // Centres the panel vertically within the band below the top offset; in the example
            // (620-620)/2+236 = 236.
            layoutParams.topMargin = (availableHeight - panelHeight) / 2 + topOffset;
            frame.setLayoutParams(layoutParams);
            Timber.i("[GalleryViewerAspect] index=%d total=%d decoded=%dx%d orientation=%s available=%dx%d panel=%dx%d scaleType=%s", Integer.valueOf(galleryViewer.currentIndex), Integer.valueOf(galleryViewer.imageUrls.size()), Integer.valueOf(imageWidth), Integer.valueOf(imageHeight), imageWidth < imageHeight ? "portrait" : imageWidth > imageHeight ? "landscape" : "square", Integer.valueOf(availableWidth), Integer.valueOf(availableHeight), Integer.valueOf(panelWidth), Integer.valueOf(panelHeight), galleryViewer.imageView.getScaleType());
        }
    }

    public final void dismiss(String str) {
        Intrinsics.checkNotNullParameter(str, "reason");
        // Repeated dismissals are logged and ignored, so the listener runs at most once per
        // viewer.
        if (this.dismissed) {
            Timber.d("[GalleryViewer] duplicate dismiss ignored reason=%s", str);
            return;
        }
        this.dismissed = true;
        // Stops any running animation on the viewer before it is detached.
        animate().cancel();
        Timber.i("[GalleryViewer] dismiss reason=%s index=%d total=%d", str, Integer.valueOf(this.currentIndex), Integer.valueOf(this.imageUrls.size()));
        ViewParent parent = getParent();
        ViewGroup viewGroup = null;
        if (parent instanceof ViewGroup) {
            viewGroup = (ViewGroup) parent;
        }
        // A viewer not attached to a ViewGroup skips removal but still notifies the listener.
        if (viewGroup != null) {
            viewGroup.removeView(this);
        }
        // Called after removal, so the listener sees the viewer already detached.
        this.dismissListener.invoke();
    }

    public final void handleKeyEvent(KeyEvent keyEvent) {
        // Only key-down events act, and none act after dismissal; held-key repeats still move,
        // because the repeat count is only logged.
        if (this.dismissed || keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
            return;
        }
        Timber.d("[GalleryViewer] keyDown keyCode=%d repeat=%d index=%d/%d focused=%s", new Object[]{Integer.valueOf(keyEvent.getKeyCode()), Integer.valueOf(keyEvent.getRepeatCount()), Integer.valueOf(this.currentIndex + 1), Integer.valueOf(this.imageUrls.size()), Boolean.valueOf(hasFocus())});
        int keyCode = keyEvent.getKeyCode();
        // Back, gamepad B and Escape all close the viewer, with the key code recorded in the
        // reason.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_BUTTON_B || keyCode == KeyEvent.KEYCODE_ESCAPE) {
            dismiss("key:" + keyEvent.getKeyCode());
            return;
        }
        if (keyCode != KeyEvent.KEYCODE_DPAD_LEFT) {
            if (keyCode != KeyEvent.KEYCODE_DPAD_RIGHT) {
                return;
            }
            int index = this.currentIndex;
            // No wrap-around: at the last image Right is ignored; with an empty list size-1 is -1,
            // so Right is ignored there too.
            if (index >= this.imageUrls.size() - 1) {
                Timber.d("[GalleryViewer] next ignored reason=at_end index=%d total=%d", Integer.valueOf(this.currentIndex), Integer.valueOf(this.imageUrls.size()));
                return;
            } else {
                this.currentIndex = index + 1;
                loadCurrentImage();
                return;
            }
        }
        int index = this.currentIndex;
        // At the first image Left is ignored; otherwise the index drops by one and the image
        // reloads.
        if (index <= 0) {
            Timber.d("[GalleryViewer] previous ignored reason=at_start index=%d total=%d", Integer.valueOf(index), Integer.valueOf(this.imageUrls.size()));
        } else {
            this.currentIndex = index - 1;
            loadCurrentImage();
        }
    }

    public final void loadCurrentImage() {
        int decodeSize = 1600;
        // With no URLs nothing loads, and the counter and arrows stay as the constructor left
        // them.
        if (this.imageUrls.isEmpty()) {
            return;
        }
        String url = (String) this.imageUrls.get(this.currentIndex);
        // Cancels any fade still running, so a quick key press restarts the transition from the
        // dimmed state.
        this.imageView.animate().cancel();
        this.imageView.setAlpha(0.35f);
        this.imageView.setScaleX(0.99f);
        this.imageView.setScaleY(0.99f);
        this.imageView.bindImage(url, null, null, 1.0d, 32, Integer.valueOf(decodeSize));
        // Fades and scales the new image back to full over 220 ms.
        this.imageView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(220L).start();
        // The counter is 1-based; e.g. index 2 of 5 shows "3  /  5".
        this.counter.setText((this.currentIndex + 1) + "  /  " + this.imageUrls.size());
        // INVISIBLE keeps the arrows' space so the counter does not shift at either end.
        this.previousArrow.setVisibility(this.currentIndex == 0 ? View.INVISIBLE : View.VISIBLE);
        this.nextArrow.setVisibility(this.currentIndex == this.imageUrls.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        Timber.Forest logger = Timber.Forest;
        Integer index = Integer.valueOf(this.currentIndex);
        Integer total = Integer.valueOf(this.imageUrls.size());
        Object host;
        try {
            // The host is used only for the log line; a parse failure or a URL without a host,
            // such as a plain file path, is logged as "local".
            host = Uri.parse(url).getHost();
        } catch (Throwable e) {
            host = AppUtils.wrapFailure(e);
        }
        String hostName = (String) (host instanceof Result.Failure ? null : host);
        if (hostName == null) {
            hostName = "local";
        }
        logger.i("[GalleryViewer] load image index=%d total=%d host=%s decodeSize=%d", index, total, hostName, Integer.valueOf(decodeSize));
    }
}
