/*
 * Immutable bundle of every danmaku display option: whether danmaku show, opacity, font size,
 * speed and line spacing, which of the three kinds appear, the display area and subtitle
 * avoidance, line and on-screen limits, the API URL and auto-load. DEFAULT supplies the starting
 * values, and copy derives a variant whose isEnabled and URL depend on a bit mask. equals,
 * hashCode and toString all cover the same sixteen fields. All fields are final, so an instance
 * never changes after construction.
 */
package app.danmaku;

import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;
import kotlin.jvm.internal.Intrinsics;

public final class DanmakuSettings {

    /**
     * Starting profile: disabled, with opacity, fontSize, speed and displayAreaRatio at 1.0,
     * lineSpacing 0.3 and all three kinds shown. The area is full screen, subtitle avoidance is on
     * at 0.15, the limits are 10 lines and 30 on screen, the API URL is "" and auto-load is on.
     */
    public static final DanmakuSettings DEFAULT = new DanmakuSettings(false, 1.0f, 1.0f, 1.0f, 0.3f, true, true, true,
        DanmakuDisplayArea.FULL_SCREEN, 1.0f, true, 0.15f, 10, 30, "", true);

    public final boolean isEnabled;
    public final float opacity;
    public final float fontSize;
    public final float speed;
    public final float lineSpacing;
    public final boolean showScrollDanmaku;
    public final boolean showTopDanmaku;
    public final boolean showBottomDanmaku;
    public final DanmakuDisplayArea displayArea;
    public final float displayAreaRatio;
    public final boolean avoidSubtitleArea;
    public final float subtitleAreaRatio;
    public final int maxLines;
    public final int maxOnScreen;
    public final String danmakuApiUrl;
    public final boolean autoLoad;

    /**
     * Arguments follow field declaration order. Only displayArea is null-checked and fails fast,
     * so danmakuApiUrl can be stored as null.
     */
    public DanmakuSettings(boolean isEnabled, float opacity, float fontSize, float speed, float lineSpacing, boolean showScrollDanmaku, boolean showTopDanmaku, boolean showBottomDanmaku, DanmakuDisplayArea displayArea, float displayAreaRatio, boolean avoidSubtitleArea, float subtitleAreaRatio, int maxLines, int maxOnScreen, String danmakuApiUrl, boolean autoLoad) {
        Intrinsics.checkNotNullParameter(displayArea, "displayArea");
        this.isEnabled = isEnabled;
        this.opacity = opacity;
        this.fontSize = fontSize;
        this.speed = speed;
        this.lineSpacing = lineSpacing;
        this.showScrollDanmaku = showScrollDanmaku;
        this.showTopDanmaku = showTopDanmaku;
        this.showBottomDanmaku = showBottomDanmaku;
        this.displayArea = displayArea;
        this.displayAreaRatio = displayAreaRatio;
        this.avoidSubtitleArea = avoidSubtitleArea;
        this.subtitleAreaRatio = subtitleAreaRatio;
        this.maxLines = maxLines;
        this.maxOnScreen = maxOnScreen;
        this.danmakuApiUrl = danmakuApiUrl;
        this.autoLoad = autoLoad;
    }

    // Bit 0 keeps isEnabled (else true), bit 14 keeps danmakuApiUrl (else empty)
    public static DanmakuSettings copy(DanmakuSettings settings, int mask) {
        String apiUrl;
        // With mask 1 the stored isEnabled is kept; with mask 0 the copy is enabled whatever the
        // source held.
        boolean enabled = (mask & 1) != 0 ? settings.isEnabled : true;
        // These fields are copied unchanged, and no other mask bit has any effect.
        float opacity = settings.opacity;
        float fontSize = settings.fontSize;
        float speed = settings.speed;
        float lineSpacing = settings.lineSpacing;
        boolean showScroll = settings.showScrollDanmaku;
        boolean showTop = settings.showTopDanmaku;
        boolean showBottom = settings.showBottomDanmaku;
        DanmakuDisplayArea danmakuDisplayArea = settings.displayArea;
        float displayAreaRatio = settings.displayAreaRatio;
        boolean avoidSubtitle = settings.avoidSubtitleArea;
        float subtitleAreaRatio = settings.subtitleAreaRatio;
        int maxLines = settings.maxLines;
        int maxOnScreen = settings.maxOnScreen;
        // 16384 is 1 << 14. A mask lacking that bit, such as 1, gives the copy danmakuApiUrl ""
        // instead of the stored URL.
        if ((mask & 16384) != 0) {
            apiUrl = settings.danmakuApiUrl;
        } else {
            apiUrl = "";
        }
        boolean autoLoad = settings.autoLoad;
        // A null settings has already failed at the first field read above, and displayArea comes
        // from an instance whose constructor checked it.
        settings.getClass();
        Intrinsics.checkNotNullParameter(danmakuDisplayArea, "displayArea");
        return new DanmakuSettings(enabled, opacity, fontSize, speed, lineSpacing, showScroll, showTop, showBottom, danmakuDisplayArea, displayAreaRatio, avoidSubtitle, subtitleAreaRatio, maxLines, maxOnScreen, apiUrl, autoLoad);
    }

    /**
     * Compares fields in declaration order and stops at the first difference. Floats use
     * Float.compare, so NaN equals NaN while 0.0f and -0.0f differ. displayArea is compared by
     * reference, and the URL with a null-safe equality.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DanmakuSettings)) {
            return false;
        }
        DanmakuSettings danmakuSettings = (DanmakuSettings) other;
        if (this.isEnabled != danmakuSettings.isEnabled) {
            return false;
        }
        if (Float.compare(this.opacity, danmakuSettings.opacity) != 0) {
            return false;
        }
        if (Float.compare(this.fontSize, danmakuSettings.fontSize) != 0) {
            return false;
        }
        if (Float.compare(this.speed, danmakuSettings.speed) != 0) {
            return false;
        }
        if (Float.compare(this.lineSpacing, danmakuSettings.lineSpacing) != 0) {
            return false;
        }
        if (this.showScrollDanmaku != danmakuSettings.showScrollDanmaku) {
            return false;
        }
        if (this.showTopDanmaku != danmakuSettings.showTopDanmaku) {
            return false;
        }
        if (this.showBottomDanmaku != danmakuSettings.showBottomDanmaku) {
            return false;
        }
        if (this.displayArea != danmakuSettings.displayArea) {
            return false;
        }
        if (Float.compare(this.displayAreaRatio, danmakuSettings.displayAreaRatio) != 0) {
            return false;
        }
        if (this.avoidSubtitleArea != danmakuSettings.avoidSubtitleArea) {
            return false;
        }
        if (Float.compare(this.subtitleAreaRatio, danmakuSettings.subtitleAreaRatio) != 0) {
            return false;
        }
        if (this.maxLines != danmakuSettings.maxLines) {
            return false;
        }
        if (this.maxOnScreen != danmakuSettings.maxOnScreen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.danmakuApiUrl, danmakuSettings.danmakuApiUrl) || this.autoLoad != danmakuSettings.autoLoad) {
            return false;
        }
        return true;
    }

    /**
     * Must stay consistent with equals: a field added there has to be folded in here as well. Each
     * step multiplies the running value by 31 before the next field, and autoLoad is added last
     * without a multiply.
     */
    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so for DEFAULT this starts at
        // 1237 * 31 = 38347.
        int result = Boolean.hashCode(this.isEnabled) * 31;
        int withOpacity = jk.b_2.b(this.opacity, result, 31);
        int withFontSize = jk.b_2.b(this.fontSize, withOpacity, 31);
        int withSpeed = jk.b_2.b(this.speed, withFontSize, 31);
        int withFlags = jk.b_2.f(jk.b_2.f(jk.b_2.f(jk.b_2.b(this.lineSpacing, withSpeed, 31), 31, this.showScrollDanmaku), 31, this.showTopDanmaku), 31, this.showBottomDanmaku);
        int withArea = (this.displayArea.hashCode() + withFlags) * 31;
        int withAvoid = jk.b_2.f(jk.b_2.b(this.displayAreaRatio, withArea, 31), 31, this.avoidSubtitleArea);
        int withSubtitle = jk.b_2.b(this.subtitleAreaRatio, withAvoid, 31);
        int withMaxLines = uj.j_2.e(this.maxLines, withSubtitle, 31);
        int withUrl = uj.j_2.f(uj.j_2.e(this.maxOnScreen, withMaxLines, 31), this.danmakuApiUrl, 31);
        return Boolean.hashCode(this.autoLoad) + withUrl;
    }

    /**
     * Prints every field as name=value inside DanmakuSettings(...). The URL appears unquoted, so
     * an empty URL shows nothing after its equals sign.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("DanmakuSettings(isEnabled=");
        sb.append(this.isEnabled);
        sb.append(", opacity=");
        sb.append(this.opacity);
        sb.append(", fontSize=");
        sb.append(this.fontSize);
        sb.append(", speed=");
        sb.append(this.speed);
        sb.append(", lineSpacing=");
        sb.append(this.lineSpacing);
        sb.append(", showScrollDanmaku=");
        sb.append(this.showScrollDanmaku);
        sb.append(", showTopDanmaku=");
        sb.append(this.showTopDanmaku);
        sb.append(", showBottomDanmaku=");
        sb.append(this.showBottomDanmaku);
        sb.append(", displayArea=");
        sb.append(this.displayArea);
        sb.append(", displayAreaRatio=");
        sb.append(this.displayAreaRatio);
        sb.append(", avoidSubtitleArea=");
        sb.append(this.avoidSubtitleArea);
        sb.append(", subtitleAreaRatio=");
        sb.append(this.subtitleAreaRatio);
        sb.append(", maxLines=");
        sb.append(this.maxLines);
        sb.append(", maxOnScreen=");
        sb.append(this.maxOnScreen);
        sb.append(", danmakuApiUrl=");
        sb.append(this.danmakuApiUrl);
        sb.append(", autoLoad=");
        sb.append(this.autoLoad);
        sb.append(")");
        return sb.toString();
    }
}
