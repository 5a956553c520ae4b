/*
 * Builds the value text shown beside a settings row: it reads one setting from the held state and
 * hands the text to ie.i_2.b with the composer. The kind chooses both the settings type and the
 * field. Kinds 0 to 7 read DanmakuSettings (font size, enabled flag, API URL, opacity, speed and
 * three show flags). Kind 8 and above read SubtitleAppearanceSettings (font scale, vertical offset
 * and three color or background labels). Every branch passes text only when the composer check
 * succeeds and otherwise calls y().
 */
package app.settings5;

import app.danmaku.DanmakuSettings;
import app.acra.FutureAtomicHelper;
import app.subtitle2.SubtitleAppearanceSettings;

import app.media.internal.k2_2;
import app.media.internal.z4_2;

import java.util.Arrays;

import zi.y0_2;

public final class SettingsLabelFunction implements tj.p_2 {
    public final /* synthetic */ int kind;
    /**
     * Read through getValue() on every call, so the text follows the current settings rather than
     * their value at construction.
     */
    public final /* synthetic */ z4_2 state;

    public /* synthetic */ SettingsLabelFunction(k2_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // tj.p_2
    public final Object C(Object obj, Object obj2) {
        b1.v_2 updates;
        int intValue;
        // The cast of getValue() depends on the kind, so a kind that does not match the held
        // settings type throws ClassCastException when called.
        switch (this.kind) {
            case 0:
                updates = (b1.v_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // Bit 0, and whether the low two bits differ from 2, both go to F. When F returns
                // false, nothing is passed to ie.i_2.b.
                if (updates.F(intValue2 & 1, (intValue2 & 3) != 2)) {
                    // %.1f keeps one decimal and uses the default locale. A fontSize of 1.5 shows
                    // as "1.5x", or as "1,5x" where the locale uses a comma.
                    ie.i_2.b(String.format("%.1fx", Arrays.copyOf(new Object[]{Float.valueOf(((DanmakuSettings) this.state.getValue()).fontSize)}, 1)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                // Every branch returns y0_2.a, and the text is handed off as a side effect.
                return y0_2.a;
            case 1:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    // One of two fixed strings, picked by the enabled flag.
                    ie.i_2.b(((DanmakuSettings) this.state.getValue()).enabled ? "\u5df2\u5f00\u542f" : "\u5df2\u5173\u95ed", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 2:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    String danmakuApiUrl = ((DanmakuSettings) this.state.getValue()).danmakuApiUrl;
                    // When X0 holds for the URL, a fixed message replaces it. Otherwise the URL,
                    // read again from state, is shown as is.
                    ie.i_2.b(kotlin.text.t_2.X0(danmakuApiUrl) ? "\u672a\u914d\u7f6e\uff0c\u4ecd\u53ef\u52a0\u8f7d\u672c\u5730\u5f39\u5e55" : ((DanmakuSettings) this.state.getValue()).danmakuApiUrl, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 3:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    // The int cast truncates: an opacity of 0.755 gives 75.5, which is shown as
                    // "75%".
                    ie.i_2.b((int) (((DanmakuSettings) this.state.getValue()).opacity * 100) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 4:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    // Same one-decimal format as font size, applied to speed.
                    ie.i_2.b(String.format("%.1fx", Arrays.copyOf(new Object[]{Float.valueOf(((DanmakuSettings) this.state.getValue()).speed)}, 1)), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 5:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    // One of two fixed symbols, picked by showScrollDanmaku. Kinds 6 and 7 do the
                    // same for the top and bottom flags.
                    ie.i_2.b(((DanmakuSettings) this.state.getValue()).showScrollDanmaku ? "\u2713" : "\u2717", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 6:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    ie.i_2.b(((DanmakuSettings) this.state.getValue()).showTopDanmaku ? "\u2713" : "\u2717", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 7:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    ie.i_2.b(((DanmakuSettings) this.state.getValue()).showBottomDanmaku ? "\u2713" : "\u2717", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 8:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    // fontScale is scaled by 100 and passed through wj.b_2.X, rather than an int
                    // cast, before "%" is added.
                    ie.i_2.b(wj.b_2.X(((SubtitleAppearanceSettings) this.state.getValue()).fontScale * 100) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 9:
                updates = (b1.v_2) obj;
                intValue = ((Integer) obj2).intValue();
                if (updates.F(intValue & 1, (intValue & 3) != 2)) {
                    // The offset is already a percent, so it goes through X without scaling.
                    ie.i_2.b(wj.b_2.X(((SubtitleAppearanceSettings) this.state.getValue()).verticalOffsetPercent) + "%", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 10:
                updates = (b1.v_2) obj;
                int i = ((Integer) obj2).intValue();
                if (updates.F(i & 1, (i & 3) != 2)) {
                    int color = ((SubtitleAppearanceSettings) this.state.getValue()).textColor;
                    // getColorLabelRes turns the color int into a resource id, and the result of
                    // x6.c_2.g0 for that id is what gets passed on.
                    ie.i_2.b(x6.c_2.g0(FutureAtomicHelper.getColorLabelRes(color), updates), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            case 11:
                updates = (b1.v_2) obj;
                int i2 = ((Integer) obj2).intValue();
                if (updates.F(i2 & 1, (i2 & 3) != 2)) {
                    int color2 = ((SubtitleAppearanceSettings) this.state.getValue()).outlineColor;
                    // Same lookup, for the outline color.
                    ie.i_2.b(x6.c_2.g0(FutureAtomicHelper.getColorLabelRes(color2), updates), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
            // Kind 12 and any higher kind land here, and use getBackgroundLabelRes for the
            // background value.
            default:
                updates = (b1.v_2) obj;
                int i3 = ((Integer) obj2).intValue();
                if (updates.F(i3 & 1, (i3 & 3) != 2)) {
                    int background = ((SubtitleAppearanceSettings) this.state.getValue()).background;
                    ie.i_2.b(x6.c_2.g0(FutureAtomicHelper.getBackgroundLabelRes(background), updates), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, updates, 0, 0, 131070);
                } else {
                    updates.y();
                }
                return y0_2.a;
        }
    }
}
