/*
 * Immutable bundle of sixteen danmaku display options: visibility, opacity, font size, speed, line
 * spacing, which danmaku kinds show, display area and its ratio, subtitle avoidance, line and
 * on-screen limits, the API URL and auto-loading. DEFAULT supplies the starting values, and copy
 * builds a new instance from an existing one while forcing at most two fields. equals, hashCode
 * and toString each cover all sixteen fields in the constructor's order. Two instances built from
 * the same arguments therefore compare equal and hash alike, and a StateFlow holding them, as
 * DanmakuViewModel's settings does, does not re-emit an equal value.
 */
package danmaku;

import com.garretec.tv.ui.player.danmaku.DanmakuDisplayArea;
import kotlin.jvm.internal.Intrinsics;

/** User-adjustable danmaku behaviour; {@link #DEFAULT} holds the initial values. */
public final class DanmakuSettings {
    /**
     * Arguments follow the constructor's order: disabled, opacity 1.0, fontSize 1.0, speed 1.0,
     * lineSpacing 0.3, and scroll, top and bottom danmaku all shown. The display area is
     * FULL_SCREEN at ratio 1.0, subtitle avoidance is on with ratio 0.15, maxLines is 10,
     * maxOnScreen is 30, the API URL is empty and autoLoad is on.
     */
    public static final DanmakuSettings DEFAULT = new DanmakuSettings(false, 1.0f, 1.0f, 1.0f, 0.3f, true, true, true, DanmakuDisplayArea.FULL_SCREEN, 1.0f, true, 0.15f, 10, 30, "", true);
    /**
     * Every field is final, so changing a setting means building a new instance, as copy does.
     */
    public final float opacity;
    public final boolean isEnabled;
    public final boolean showScrollDanmaku;
    public final float speed;
    public final int maxOnScreen;
    public final DanmakuDisplayArea displayArea;
    public final boolean avoidSubtitleArea;
    public final boolean autoLoad;
    public final boolean showTopDanmaku;
    public final boolean showBottomDanmaku;
    public final float fontSize;
    public final float lineSpacing;
    public final float displayAreaRatio;
    public final float subtitleAreaRatio;
    public final int maxLines;
    public final String danmakuApiUrl;

    /**
     * Parameters are ordered differently from the field declarations, so positional calls such as
     * DEFAULT and copy must follow this list. Only displayArea is checked for null here, and a
     * null displayArea throws before any field is assigned.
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

    /**
     * Builds a new instance that carries every field of source except the two governed by mask.
     * Example: mask 65534 has bit 0 clear and bit 14 (16384) set, so the result has isEnabled true
     * and keeps the source URL. Mask 16385 sets both bits and keeps both values, while mask 0
     * forces isEnabled true and empties the URL.
     */
    public static DanmakuSettings copy(DanmakuSettings source, int mask) {
        // A cleared bit 0 forces isEnabled to true; a cleared bit 14 clears danmakuApiUrl.
        boolean isEnabled = (mask & 1) != 0 ? source.isEnabled : true;
        float opacity = source.opacity;
        float fontSize = source.fontSize;
        float speed = source.speed;
        float lineSpacing = source.lineSpacing;
        boolean showScrollDanmaku = source.showScrollDanmaku;
        boolean showTopDanmaku = source.showTopDanmaku;
        boolean showBottomDanmaku = source.showBottomDanmaku;
        DanmakuDisplayArea displayArea = source.displayArea;
        float displayAreaRatio = source.displayAreaRatio;
        boolean avoidSubtitleArea = source.avoidSubtitleArea;
        float subtitleAreaRatio = source.subtitleAreaRatio;
        int maxLines = source.maxLines;
        int maxOnScreen = source.maxOnScreen;
        String danmakuApiUrl = (mask & 16384) != 0 ? source.danmakuApiUrl : "";
        boolean autoLoad = source.autoLoad;
        Intrinsics.checkNotNullParameter(displayArea, "displayArea");
        return new DanmakuSettings(isEnabled, opacity, fontSize, speed, lineSpacing, showScrollDanmaku, showTopDanmaku, showBottomDanmaku, displayArea, displayAreaRatio, avoidSubtitleArea, subtitleAreaRatio, maxLines, maxOnScreen, danmakuApiUrl, autoLoad);
    }

    /**
     * Compares field by field and stops at the first difference. Floats go through Float.compare,
     * so NaN equals NaN while 0.0f and -0.0f differ. displayArea is compared by identity, and
     * danmakuApiUrl with Intrinsics.areEqual, which tolerates null.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DanmakuSettings)) {
            return false;
        }
        DanmakuSettings other = (DanmakuSettings) obj;
        if (this.isEnabled != other.isEnabled) {
            return false;
        }
        if (Float.compare(this.opacity, other.opacity) != 0) {
            return false;
        }
        if (Float.compare(this.fontSize, other.fontSize) != 0) {
            return false;
        }
        if (Float.compare(this.speed, other.speed) != 0) {
            return false;
        }
        if (Float.compare(this.lineSpacing, other.lineSpacing) != 0) {
            return false;
        }
        if (this.showScrollDanmaku != other.showScrollDanmaku) {
            return false;
        }
        if (this.showTopDanmaku != other.showTopDanmaku) {
            return false;
        }
        if (this.showBottomDanmaku != other.showBottomDanmaku) {
            return false;
        }
        if (this.displayArea != other.displayArea) {
            return false;
        }
        if (Float.compare(this.displayAreaRatio, other.displayAreaRatio) != 0) {
            return false;
        }
        if (this.avoidSubtitleArea != other.avoidSubtitleArea) {
            return false;
        }
        if (Float.compare(this.subtitleAreaRatio, other.subtitleAreaRatio) != 0) {
            return false;
        }
        if (this.maxLines != other.maxLines) {
            return false;
        }
        if (this.maxOnScreen != other.maxOnScreen) {
            return false;
        }
        if (!Intrinsics.areEqual(this.danmakuApiUrl, other.danmakuApiUrl)) {
            return false;
        }
        return this.autoLoad == other.autoLoad;
    }

    /**
     * Adds each field's hash to a running total and multiplies by 31 after each addition, in
     * constructor order. Instances that are equal under equals get the same hash, because
     * Float.hashCode agrees with Float.compare.
     */
    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.isEnabled) * 31;
        result = (Float.hashCode(this.opacity) + result) * 31;
        result = (Float.hashCode(this.fontSize) + result) * 31;
        result = (Float.hashCode(this.speed) + result) * 31;
        result = (Float.hashCode(this.lineSpacing) + result) * 31;
        result = (Boolean.hashCode(this.showScrollDanmaku) + result) * 31;
        result = (Boolean.hashCode(this.showTopDanmaku) + result) * 31;
        result = (Boolean.hashCode(this.showBottomDanmaku) + result) * 31;
        result = (this.displayArea.hashCode() + result) * 31;
        result = (Float.hashCode(this.displayAreaRatio) + result) * 31;
        result = (Boolean.hashCode(this.avoidSubtitleArea) + result) * 31;
        result = (Float.hashCode(this.subtitleAreaRatio) + result) * 31;
        result = (Integer.hashCode(this.maxLines) + result) * 31;
        result = (Integer.hashCode(this.maxOnScreen) + result) * 31;
        result = (this.danmakuApiUrl.hashCode() + result) * 31;
        return Boolean.hashCode(this.autoLoad) + result;
    }

    /**
     * Renders every field as name=value in constructor order inside DanmakuSettings(...), so
     * DEFAULT prints as DanmakuSettings(isEnabled=false, opacity=1.0, ...).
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
        sb.append(')');
        return sb.toString();
    }
}
