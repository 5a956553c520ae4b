/*
 * Fills a horizontal container with up to three text badges for video, HDR and audio format. The
 * values come from a media entity or, when the entity supplies none, are parsed from a fallback
 * string such as a file name. displayBadges must run on the main thread. It clears the container,
 * picks the three values, builds one styled TextView per non-null value with createBadgeView and
 * spaces the badges with setLeftMargin. It hides the container when no badge was added.
 */
package app.episodes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.data.database.entity.MediaEntity;

import timber.log.Timber;
import app.media5.FileNameParser;
import app.media5.ParsedInfo;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Technical badge renderer for video/HDR/audio information.
 */
public final class TechnicalBadgeRenderer {

    public final Context context;

    public TechnicalBadgeRenderer(Context context) {
        this.context = context;
    }

    public final void displayBadges(MediaEntity entity, LinearLayout badgeContainer, String fallbackContext) {

        // Only the container is null-checked; a null entity is allowed and yields no values from
        // the entity.
        Intrinsics.checkNotNullParameter(badgeContainer, "container");
        // Compares the current thread's Looper with the main Looper; any other thread, including
        // one with no Looper, reaches the throw at the end.
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            // Clearing first makes repeated calls replace the badges instead of appending to them.
            badgeContainer.removeAllViews();
            String videoIdentity = entity != null ? entity.getVideoIdentity() : null;
            // Blank values become null, so a whitespace-only value neither shows a badge nor
            // counts as present.
            String video = (videoIdentity == null || StringsKt.isBlank(videoIdentity)) ? null : videoIdentity;
            String hdrIdentity = entity != null ? entity.getHdrIdentity() : null;
            String hdr = (hdrIdentity == null || StringsKt.isBlank(hdrIdentity)) ? null : hdrIdentity;
            String audioIdentity = entity != null ? entity.getAudioIdentity() : null;
            String audio = (audioIdentity == null || StringsKt.isBlank(audioIdentity)) ? null : audioIdentity;

            // TechnicalBadges技术勋章 返回视频格式 HDR格式 音频格式信息
            TechnicalBadges dbBadges = new TechnicalBadges(
                    video,
                    hdr,
                    audio
            );

            boolean dbBadgesEmpty = (video == null) && (hdr == null) && (audio == null);

            // region 降级到文件名解析
            TechnicalBadges badges;
            // The entity's values are used as a set. If any one of the three is present, the
            // fallback is not parsed, so an entity with only a video value shows just one badge.
            if (!dbBadgesEmpty) {
                badges = dbBadges;
            } else {
                // A null or blank fallback, with no entity values, leaves all three badges empty.
                if (fallbackContext != null && !StringsKt.isBlank(fallbackContext)) {
                    // region 解析文件名
                    Timber.i("\ud83c\udff7\ufe0f [Badges] Database badges empty, parsing filename: ".concat(fallbackContext));

                    ParsedInfo parsed = FileNameParser.parse(fallbackContext);

                    String parsedVideo = parsed.videoIdentity == null || StringsKt.isBlank(parsed.videoIdentity) ? null : parsed.videoIdentity;
                    String parsedHdr = parsed.hdrIdentity == null || StringsKt.isBlank(parsed.hdrIdentity) ? null : parsed.hdrIdentity;
                    String parsedAudio = parsed.audioIdentity != null && !StringsKt.isBlank(parsed.audioIdentity) ? parsed.audioIdentity : null;

                    badges = new TechnicalBadges(parsedVideo, parsedHdr, parsedAudio);
                    // endregion
                } else {
                    badges = new TechnicalBadges(null,null,null);
                }
            }
            TechnicalBadges tec = badges;
            Timber.i("\ud83c\udff7\ufe0f [Badges] video=%s hdr=%s audio=%s", tec.video, tec.hdr, tec.audio);
            // endregion

            // region 徽标UI
            float density = this.context.getResources().getDisplayMetrics().density;
            // Gap between badges in px, for example 12 at density 1.5. strokeWidth is 1dp
            // truncated to an int, which is 0 below density 1.0; createBadgeView then draws no
            // outline.
            int spaceWidth = (int) (8 * density);
            int strokeWidth = (int) (1 * density);

            if (tec.video != null) {
                TextView badgeView = createBadgeView(this, strokeWidth, density, tec.video);
                // Video comes first with no left margin. hdr and audio always get the gap, so when
                // video is absent the first badge shown still starts with an 8dp margin.
                setLeftMargin(badgeView, 0);
                badgeContainer.addView(badgeView);
            }
            if (tec.hdr != null) {
                TextView badgeView = createBadgeView(this, strokeWidth, density, tec.hdr);
                setLeftMargin(badgeView, spaceWidth);
                badgeContainer.addView(badgeView);
            }
            if (tec.audio != null) {
                TextView badgeView = createBadgeView(this, strokeWidth, density, tec.audio);
                setLeftMargin(badgeView, spaceWidth);
                badgeContainer.addView(badgeView);
            }
            // Uses GONE, not INVISIBLE, when empty, so the row takes no space.
            badgeContainer.setVisibility(badgeContainer.getChildCount() > 0 ? View.VISIBLE : View.GONE);
            return;
        }
        throw new IllegalArgumentException("\u274c displayBadges must be called from main thread! Current thread: ".concat(Thread.currentThread().getName()).toString());
    }

    public static void setLeftMargin(TextView textView, int leftPx) {

        // Reuses the view's LinearLayout params when it has them. Otherwise it copies width and
        // height from the current params, or uses WRAP_CONTENT in both directions if there are
        // none, into new LinearLayout params before setting the margin.
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
        LinearLayout.LayoutParams layoutParams3 = layoutParams2;
        if (layoutParams2 == null) {
            ViewGroup.LayoutParams currentParams = textView.getLayoutParams();
            if (currentParams == null) {
                currentParams = new ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            }
            layoutParams3 = new LinearLayout.LayoutParams(currentParams);
        }
        layoutParams3.leftMargin = leftPx;
        textView.setLayoutParams(layoutParams3);
    }

    public static TextView createBadgeView(TechnicalBadgeRenderer renderer, int strokeWidth, float density, String text) {
        Context context = renderer.context;
        Intrinsics.checkNotNullParameter(text, "text");
        int horizontalPadding = (int)((float)12 * density);
        int verticalPadding = (int)((float)6 * density);
        TextView textView = new TextView(context);
        textView.setText(text);
        // The single-argument setTextSize takes sp. Padding is 12dp horizontally and 6dp
        // vertically, for example 18px by 9px at density 1.5.
        textView.setTextSize(18);
        textView.setTextColor(-15066598);
        textView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-855638017);
        gradientDrawable.setCornerRadius((float)((int)((float)8 * density)));
        if (strokeWidth > 0) {
            gradientDrawable.setStroke(strokeWidth, 855638016);
        }
        textView.setBackground(gradientDrawable);
        return textView;
    }
}
