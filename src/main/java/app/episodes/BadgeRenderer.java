/*
 * Fills a horizontal LinearLayout with up to three rounded text badges for a media item's video,
 * HDR and audio labels. displayBadges must run on the main thread. It reads the three identity
 * strings from the MediaEntity. Only when all three are absent does it take them from
 * MediaTitleParser.parseFileName on the given path instead. Each label that is present becomes a
 * TextView built by createBadge, gets a left margin from setLeftMargin, and is appended in video,
 * HDR, audio order.
 */
package app.episodes;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garretec.tv.data.database.entity.MediaEntity;

import app.media3.MediaTitleParser;
import app.media3.SearchQuery;
import app.logging.AppLog;
import kotlin.jvm.internal.Intrinsics;

public final class BadgeRenderer {
    /**
     * Used to create the badge views and to read the display density.
     */
    public final Context context;

    public BadgeRenderer(Context context) {
        this.context = context;
    }

    /**
     * Sizes scale with the density f. At f = 2.0 the padding is 24 px horizontal and 12 px
     * vertical, and the corner radius is 16 px. A stroke i pixels wide is drawn only when i > 0;
     * otherwise the background has no border.
     */
    public static final TextView createBadge(BadgeRenderer badgeRenderer, int i, float f, String str) {
        Context context = badgeRenderer.context;
        Intrinsics.checkNotNullParameter(str, "text");
        int i2 = (int) (12 * f);
        int i3 = (int) (6 * f);
        TextView textView = new TextView(context);
        textView.setText(str);
        textView.setTextSize(18.0f);
        textView.setTextColor(-15066598);
        textView.setPadding(i2, i3, i2, i3);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-855638017);
        gradientDrawable.setCornerRadius((int) (8 * f));
        if (i > 0) {
            gradientDrawable.setStroke(i, 855638016);
        }
        textView.setBackground(gradientDrawable);
        return textView;
    }

    /**
     * Reuses the view's LinearLayout.LayoutParams when it already has them. Otherwise it copies
     * width and height from the current params, or uses wrap_content for both when there are none,
     * so the margin also works on a view that is not yet in a container.
     */
    public static final void setLeftMargin(TextView textView, int i) {
        ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
        LinearLayout.LayoutParams layoutParams2 = layoutParams instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) layoutParams : null;
        if (layoutParams2 == null) {
            ViewGroup.LayoutParams layoutParams3 = textView.getLayoutParams();
            if (layoutParams3 == null) {
                layoutParams3 = new ViewGroup.LayoutParams(-2, -2);
            }
            layoutParams2 = new LinearLayout.LayoutParams(layoutParams3);
        }
        layoutParams2.leftMargin = i;
        textView.setLayoutParams(layoutParams2);
    }

    public final void displayBadges(MediaEntity media, LinearLayout container, String localPath) {
        TechnicalBadges technicalBadges;
        Intrinsics.checkNotNullParameter(container, "container");
        // Throws IllegalArgumentException on any other thread, because the method edits the view
        // hierarchy.
        if (!Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            throw new IllegalArgumentException(androidx.work.impl.background.systemjob.c_2.h("❌ displayBadges must be called from main thread! Current thread: ", Thread.currentThread().getName()).toString());
        }
        // Clearing first stops repeated calls from stacking badges left by an earlier item.
        container.removeAllViews();
        String str = null;
        String videoIdentity = media != null ? media.getVideoIdentity() : null;
        // Values that t_2.X0 flags become null so they count as absent; a null media gives three
        // nulls.
        String str2 = (videoIdentity == null || kotlin.text.t_2.X0(videoIdentity)) ? null : videoIdentity;
        String hdrIdentity = media != null ? media.getHdrIdentity() : null;
        String str3 = (hdrIdentity == null || kotlin.text.t_2.X0(hdrIdentity)) ? null : hdrIdentity;
        String audioIdentity = media != null ? media.getAudioIdentity() : null;
        String str12 = (audioIdentity == null || kotlin.text.t_2.X0(audioIdentity)) ? null : audioIdentity;
        technicalBadges = new TechnicalBadges(str2, str3, str12);
        // fall back to the file name when the database has no badge data
        if (str2 == null && str3 == null && str12 == null) {
            // Database values are used all-or-nothing: the file name is parsed only when all three
            // are absent. With no usable path all three stay null and the container ends up
            // hidden.
            if (localPath != null && !kotlin.text.t_2.X0(localPath)) {
                AppLog.INSTANCE.debug("🏷️ [Badges] Database badges empty, parsing filename: ".concat(localPath));
                SearchQuery parseFileName = MediaTitleParser.parseFileName(localPath);
                String str7 = parseFileName.video;
                String str8 = (str7 == null || kotlin.text.t_2.X0(str7)) ? null : str7;
                String str9 = parseFileName.hdr;
                String str10 = (str9 == null || kotlin.text.t_2.X0(str9)) ? null : str9;
                String str11 = parseFileName.audio;
                // str starts as null, so a null parsed audio value stays absent.
                if (str11 != null) {
                    str = kotlin.text.t_2.X0(str11) ? null : str11;
                }
                technicalBadges = new TechnicalBadges(str8, str10, str);
            } else {
                technicalBadges = new TechnicalBadges(null, null, null);
            }
        }
        String str4 = technicalBadges.video;
        String str5 = technicalBadges.hdr;
        String str6 = technicalBadges.audio;
        AppLog.INSTANCE.debug("🏷️ [Badges] video=%s hdr=%s audio=%s", str4, str5, str6);
        // With density 1.5 the gap i is 12 px and the stroke width i2 is 1 px, since the casts
        // truncate.
        float f = this.context.getResources().getDisplayMetrics().density;
        int i = (int) (8 * f);
        int i2 = (int) (f * 1);
        if (str4 != null) {
            TextView videoBadge = createBadge(this, i2, f, str4);
            // The video badge gets no left margin; the HDR and audio badges get the gap i.
            setLeftMargin(videoBadge, 0);
            container.addView(videoBadge);
        }
        if (str5 != null) {
            TextView hdrBadge = createBadge(this, i2, f, str5);
            setLeftMargin(hdrBadge, i);
            container.addView(hdrBadge);
        }
        if (str6 != null) {
            TextView audioBadge = createBadge(this, i2, f, str6);
            setLeftMargin(audioBadge, i);
            container.addView(audioBadge);
        }
        // GONE (8) when no badge was added, VISIBLE (0) otherwise.
        container.setVisibility(container.getChildCount() <= 0 ? 8 : 0);
    }
}
