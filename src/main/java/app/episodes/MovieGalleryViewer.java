/*
 * Shows a full-screen overlay that pages through a list of image URLs one at a time. The
 * constructor builds three parts: a header with title and hint text, a rounded image panel, and a
 * bottom row with left and right arrows around an "n / total" counter. nextIndex is the state they
 * share: handleKeyEvent moves it, and showCurrentImage loads that image and refreshes the counter
 * and arrows. fitImageToPanel resizes the panel from a decoded image size, using the same dp
 * margins the constructor gives the panel. dismiss removes the overlay from its parent and
 * notifies the listener once.
 */
package app.episodes;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.ui.AsyncImageView;
import com.garretec.tv.ui.itemdetail.LocalDetailsActivity;

import images.ImageLoadedCallback;
import input.IndexedKeyListener;
import lang.FailureResult;
import timber.log.Timber;
import results.ResultFactory;

import java.util.ArrayList;

/** Full-screen overlay that pages through gallery images and fits the image panel to each decoded image's aspect ratio. */
public final class MovieGalleryViewer extends FrameLayout {

    /**
     * Set by the first dismiss call; after that, both dismiss and key handling do nothing.
     */
    public boolean dismissed;

    public final ArrayList images;

    public final GalleryCallback dismissListener;

    /**
     * Index of the image being shown, not of the next one; the left and right keys keep it within
     * 0..size-1.
     */
    public int nextIndex;

    public final FrameLayout imageFrame;

    public final AsyncImageView imageView;

    public final TextView counterView;

    public final TextView prevArrow;

    public final TextView nextArrow;

    public MovieGalleryViewer(LocalDetailsActivity activity, ArrayList images, int initialIndex, GalleryCallback dismissListener) {
        super(activity);
        this.images = images;
        this.dismissListener = dismissListener;
        // The upper bound for the starting index is size-1, floored at 0, so an empty list still
        // passes a valid range to n_2.i.
        int size = images.size() - 1;
        if (size < 0) {
            size = 0;
        }
        this.nextIndex = androidx.media3.session.legacy.n_2.i(initialIndex, 0, size);
        float f2 = getResources().getDisplayMetrics().density;
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{Color.parseColor("#F20A0A0C"), Color.parseColor("#E6101014"), Color.parseColor("#F5000000")});
        setBackground(gradientDrawable);
        setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
        setClickable(true);
        setFocusable(true);
        setFocusableInTouchMode(true);
        // Children never take focus; key events are handled by this overlay.
        setDescendantFocusability(393216);
        setOnKeyListener(new IndexedKeyListener(8, this));
        LinearLayout linearLayout = new LinearLayout(activity);
        linearLayout.setOrientation(0);
        linearLayout.setGravity(16);
        // Header padding: 64 dp on each side and 42 dp on top; the row is pinned to the top of the
        // overlay (gravity 48).
        int i4 = (int) (64 * f2);
        linearLayout.setPadding(i4, (int) (42 * f2), i4, 0);
        linearLayout.setLayoutParams(new FrameLayout.LayoutParams(-1, -2, 48));
        linearLayout.setFocusable(false);
        TextView textView = new TextView(activity);
        textView.setText("图库");
        textView.setTextSize(30.0f);
        textView.setTextColor(-1);
        textView.setTypeface(null, 1);
        textView.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        textView.setFocusable(false);
        linearLayout.addView(textView);
        TextView textView2 = new TextView(activity);
        textView2.setText("←  →  切换剧照     返回键关闭");
        textView2.setTextSize(18.0f);
        textView2.setTextColor(Color.parseColor("#BFFFFFFF"));
        textView2.setGravity(8388613);
        LinearLayout.LayoutParams hintLayoutParams = new LinearLayout.LayoutParams(0, -2, 1.0f);
        hintLayoutParams.gravity = 8388613;
        textView2.setLayoutParams(hintLayoutParams);
        textView2.setFocusable(false);
        linearLayout.addView(textView2);
        addView(linearLayout);
        FrameLayout frameLayout = new FrameLayout(activity);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        int i5 = (int) (96 * f2);
        // These margins (96 dp on each side, 118 dp on top, 112 dp at the bottom) must stay equal
        // to the constants in fitImageToPanel, which rebuilds the panel's layout from them.
        layoutParams.setMargins(i5, (int) (118 * f2), i5, (int) (112 * f2));
        frameLayout.setLayoutParams(layoutParams);
        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setCornerRadius((int) (14 * f2));
        gradientDrawable2.setColor(Color.parseColor("#FF090A0C"));
        // The panel border is 2 dp but never thinner than 2 px.
        int i6 = (int) (2 * f2);
        if (i6 < 2) {
            i6 = 2;
        }
        gradientDrawable2.setStroke(i6, Color.parseColor("#40FFFFFF"));
        frameLayout.setBackground(gradientDrawable2);
        frameLayout.setClipToOutline(true);
        frameLayout.setElevation((int) (18 * f2));
        frameLayout.setFocusable(false);
        this.imageFrame = frameLayout;
        AsyncImageView asyncImageView = new AsyncImageView(activity, null, 6);
        asyncImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        asyncImageView.setOnImageLoaded(new ImageLoadedCallback(3, this));
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -1);
        int i7 = (int) (3 * f2);
        // This 3 dp inset on each side is the inset fitImageToPanel adds back, doubled, around the
        // scaled image.
        layoutParams2.setMargins(i7, i7, i7, i7);
        asyncImageView.setLayoutParams(layoutParams2);
        GradientDrawable gradientDrawable3 = new GradientDrawable();
        gradientDrawable3.setCornerRadius((int) (12 * f2));
        gradientDrawable3.setColor(Color.parseColor("#FF090A0C"));
        asyncImageView.setBackground(gradientDrawable3);
        asyncImageView.setClipToOutline(true);
        asyncImageView.setFocusable(false);
        this.imageView = asyncImageView;
        frameLayout.addView(asyncImageView);
        addView(frameLayout);
        LinearLayout linearLayout2 = new LinearLayout(activity);
        linearLayout2.setOrientation(0);
        linearLayout2.setGravity(17);
        linearLayout2.setPadding(0, 0, 0, (int) (36 * f2));
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(-1, -2);
        // Gravity 80 (BOTTOM) pins the arrow and counter row to the bottom edge, with 36 dp
        // padding below it.
        int i8 = 80;
        layoutParams3.gravity = i8;
        linearLayout2.setLayoutParams(layoutParams3);
        linearLayout2.setFocusable(false);
        TextView textView3 = new TextView(activity);
        textView3.setText("❮");
        textView3.setTextSize(44.0f);
        textView3.setTextColor(-1);
        textView3.setTypeface(null, 1);
        textView3.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        textView3.setPadding(0, 0, (int) (24 * f2), 0);
        textView3.setFocusable(false);
        this.prevArrow = textView3;
        TextView textView4 = new TextView(activity);
        textView4.setTextSize(24.0f);
        textView4.setTextColor(-1);
        textView4.setTypeface(null, 1);
        textView4.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        textView4.setPadding((int) (12 * f2), 0, (int) (f2 * 12), 0);
        textView4.setFocusable(false);
        this.counterView = textView4;
        TextView textView5 = new TextView(activity);
        textView5.setText("❯");
        textView5.setTextSize(44.0f);
        textView5.setTextColor(-1);
        textView5.setTypeface(null, 1);
        textView5.setShadowLayer(8.0f, 0.0f, 4.0f, -16777216);
        textView5.setPadding((int) (24 * f2), 0, 0, 0);
        textView5.setFocusable(false);
        this.nextArrow = textView5;
        linearLayout2.addView(textView3);
        linearLayout2.addView(textView4);
        linearLayout2.addView(textView5);
        addView(linearLayout2);
    }

    /** Resizes the image panel so it matches the decoded image's aspect ratio within the available area. */
    public static final void fitImageToPanel(MovieGalleryViewer galleryViewer, int decodedMeasuredWidth, int decodedMeasuredHeight) {
        // Zero or negative decoded sizes are ignored, so the panel keeps its last layout.
        if (decodedMeasuredWidth <= 0 || decodedMeasuredHeight <= 0) {
            return;
        }
        float f2 = galleryViewer.getResources().getDisplayMetrics().density;
        // 192 dp is the panel's 96 dp side margins added together.
        int availableWidth = galleryViewer.getWidth() - ((int) (192.0f * f2));
        // The image view's 3 dp margin on both sides; each available size is floored at this inset
        // plus 1, so the room left for the image is never below 1 px.
        int inset = ((int) (3 * f2)) * 2;
        int minSize = inset + 1;
        if (availableWidth < minSize) {
            availableWidth = minSize;
        }
        int topMargin = (int) (118.0f * f2);
        // For example, at density 2 with a 1920x1080 overlay: available width is 1920-384=1536,
        // available height is 1080-236-224=620, and the inset is 12.
        int availableHeight = (galleryViewer.getHeight() - topMargin) - ((int) (112.0f * f2));
        if (availableHeight < minSize) {
            availableHeight = minSize;
        }
        double decodedWidth = decodedMeasuredWidth;
        double decodedHeight = decodedMeasuredHeight;
        // The smaller ratio makes the whole image fit in both directions. With the numbers above
        // and a 1216x608 image, the ratios are 1524/1216 ≈ 1.25 and 608/608 = 1.0, so the scale is
        // 1.0.
        double scale = Math.min((availableWidth - inset) / decodedWidth, (availableHeight - inset) / decodedHeight);
        int scaledWidth = (int) (decodedWidth * scale);
        if (scaledWidth < 1) {
            scaledWidth = 1;
        }
        int panelWidth = scaledWidth + inset;
        int scaledHeight = (int) (decodedHeight * scale);
        if (scaledHeight < 1) {
            scaledHeight = 1;
        }
        int panelHeight = scaledHeight + inset;
        FrameLayout frameLayout = galleryViewer.imageFrame;
        // Gravity 49 is TOP with horizontal centring. The new params replace the constructor's
        // margins, so centring comes from gravity and only the top margin is set.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(panelWidth, panelHeight, 49);
        // The top margin centres the panel in the available height. In the example, the panel is
        // 1228x620 and (620-620)/2+236 puts it at 236.
        layoutParams.topMargin = ((availableHeight - panelHeight) / 2) + topMargin;
        frameLayout.setLayoutParams(layoutParams);
        // Used only for the log line; equal sides are logged as square.
        String orientation = decodedMeasuredWidth < decodedMeasuredHeight ? "portrait" : decodedMeasuredWidth > decodedMeasuredHeight ? "landscape" : "square";
        Timber.i("[GalleryViewerAspect] index=%d total=%d decoded=%dx%d orientation=%s available=%dx%d panel=%dx%d scaleType=%s",
                galleryViewer.nextIndex, galleryViewer.images.size(), decodedMeasuredWidth, decodedMeasuredHeight, orientation,
                availableWidth, availableHeight, panelWidth, panelHeight, galleryViewer.imageView.getScaleType());
    }

    public final void dismiss(String reason) {
        // The guard makes repeated calls, such as two close keys, remove the view and notify the
        // listener only once.
        if (this.dismissed) {
            Timber.d("[GalleryViewer] duplicate dismiss ignored reason=%s", reason);
            return;
        }
        this.dismissed = true;
        animate().cancel();
        Timber.i("[GalleryViewer] dismiss reason=%s index=%d total=%d", reason, this.nextIndex, this.images.size());
        ViewParent parent = getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup != null) {
            // Removal happens only when the parent is a ViewGroup; the listener is called either
            // way.
            viewGroup.removeView(this);
        }
        // Called after the view is removed, so the listener sees the overlay already detached.
        this.dismissListener.invoke();
    }

    public final void handleKeyEvent(KeyEvent keyEvent) {
        // Only ACTION_DOWN (0) is handled, so each press acts once; held keys still step through
        // images through their repeated down events.
        if (this.dismissed || keyEvent.getAction() != 0) {
            return;
        }
        Timber.Forest logger = Timber.Forest;
        logger.d("[GalleryViewer] keyDown keyCode=%d repeat=%d index=%d/%d focused=%s", keyEvent.getKeyCode(),
                keyEvent.getRepeatCount(), this.nextIndex + 1, this.images.size(), hasFocus());
        int keyCode = keyEvent.getKeyCode();
        // KEYCODE_BACK (4), KEYCODE_BUTTON_B (97) and KEYCODE_ESCAPE (111) all close the overlay,
        // with the key code recorded as the reason.
        if (keyCode == 4 || keyCode == 97 || keyCode == 111) {
            dismiss("key:" + keyEvent.getKeyCode());
            return;
        }
        if (keyCode == 21) {
            int i4 = this.nextIndex;
            // DPAD_LEFT stops at the first image instead of wrapping, and only logs when it is
            // already there.
            if (i4 > 0) {
                this.nextIndex = i4 - 1;
                showCurrentImage();
                return;
            }
            logger.d("[GalleryViewer] previous ignored reason=at_start index=%d total=%d", i4, this.images.size());
            return;
        }
        if (keyCode == 22) {
            // DPAD_RIGHT stops at the last image. With an empty list, size-1 is -1, so nothing
            // moves.
            if (this.nextIndex < this.images.size() - 1) {
                this.nextIndex++;
                showCurrentImage();
                return;
            }
            logger.d("[GalleryViewer] next ignored reason=at_end index=%d total=%d", this.nextIndex, this.images.size());
        }
    }

    public final void showCurrentImage() {
        // An empty list leaves the view and counter untouched, since nextIndex would not point at
        // an image.
        if (this.images.isEmpty()) {
            return;
        }
        String str = (String) this.images.get(this.nextIndex);
        AsyncImageView imageView = this.imageView;
        imageView.animate().cancel();
        // The image starts slightly faded and shrunk, then the animation below brings it to full
        // alpha and scale over 220 ms while it loads.
        imageView.setAlpha(0.35f);
        imageView.setScaleX(0.99f);
        imageView.setScaleY(0.99f);
        AsyncImageView.loadImage(this.imageView, str, null, null, 0.0d, 0, 1600, 30);
        // Any earlier animation was cancelled above, so fast paging restarts the fade from 0.35
        // instead of stacking animations.
        imageView.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(220L).start();
        this.counterView.setText((this.nextIndex + 1) + "  /  " + this.images.size());
        // INVISIBLE (4) hides an arrow but keeps its space, so the counter does not shift. With a
        // single image, both arrows are hidden.
        this.prevArrow.setVisibility(this.nextIndex == 0 ? 4 : 0);
        this.nextArrow.setVisibility(this.nextIndex == this.images.size() - 1 ? 4 : 0);
        Object host;
        try {
            // Parsing is wrapped so that a thrown error becomes a FailureResult instead of
            // breaking the image load that has already started.
            host = Uri.parse(str).getHost();
        } catch (Throwable th) {
            host = ResultFactory.createFailure(th);
        }
        // A failed parse and a URI with no host both log as "local".
        String hostName = (String) (host instanceof FailureResult ? null : host);
        Timber.i("[GalleryViewer] load image index=%d total=%d host=%s decodeSize=%d", this.nextIndex,
                this.images.size(), hostName == null ? "local" : hostName, 1600);
    }
}
