/*
 * Draws one fixed text label per instance. The constructor stores a selector, and each call to C
 * switches on it to pick a string, either a string resource read through c_2.g0 or a literal, and
 * passes it to TextStyles.StyledText with the composer it was given. Every branch has the same
 * shape: cast the two arguments, test the low bits of the second one through the composer's F,
 * then either draw the text or call y, and return y0_2.a. The selector is set once at
 * construction, so an instance always draws the same label, and callers choose a label by the
 * number they pass in.
 */
package app.settings5;

import java.util.Locale;

import app.ui.text.TextStyles;
import app.media.internal.v_2;
import com.garretec.tv.R;
import tj.p_2;
import kotlin.jvm.internal.Intrinsics;
import x6.c_2;
import zi.y0_2;

/* Text label content for the settings screens; classId selects which label is drawn. */
public final class SettingsLabelLambda implements p_2 {
    /**
     * Chooses the branch in C. Values 0 to 28 have their own cases, and any other value, whether
     * negative or larger, falls through to the default label. The field is final, so an instance
     * never changes which label it draws.
     */
    public final int classId;

    /**
     * No range check is made here. An out-of-range number is accepted and only shows up, as the
     * default label, when C runs.
     */
    public SettingsLabelLambda(int i) {
        this.classId = i;
    }

    /**
     * The first argument must be a v_2 and the second a boxed Integer. Anything else fails with
     * ClassCastException at the cast, and a null second argument fails with NullPointerException
     * when it is unboxed. Every path returns y0_2.a, so the return value carries nothing that
     * depends on the selector.
     */
    @Override
    public final Object C(Object obj, Object obj2) {
        // The case numbers are the only link between a caller's selector and the text drawn.
        // Renumbering or inserting a case changes the label for every existing caller that uses a
        // higher number.
        switch (this.classId) {
            case 0:
                v_2 composer = (v_2) obj;
                // Only the low two bits of this flag word are read below.
                int changed = (Integer) obj2;
                // F gets two values: bit 0 on its own, and whether bits 0 and 1 differ from the
                // pattern 2. For example, changed = 2 gives F(0, false), changed = 3 gives F(1,
                // true), and changed = 0 gives F(0, true). The boolean that F returns decides
                // between drawing the text and taking the else branch.
                if (composer.F(changed & 1, (changed & 3) != 2)) {
                    // The text is a string resource looked up through c_2.g0 with the same
                    // composer. Every argument after the text is fixed and matches the other
                    // resource cases, so labels differ only in their text.
                    TextStyles.StyledText(c_2.g0(R.string.about_us_tg_channel, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Taken when F returns false; nothing is drawn on this path.
                    composer.y();
                }
                return y0_2.a;
            case 1:
                v_2 composer2 = (v_2) obj;
                int changed2 = (Integer) obj2;
                // Same bit test as case 0. Cases 1 to 8 and 10 to 13 all draw resources whose
                // names start with danmaku and differ only in the resource id.
                if (composer2.F(changed2 & 1, (changed2 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_settings, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.y();
                }
                return y0_2.a;
            case 2:
                v_2 composer3 = (v_2) obj;
                int changed3 = (Integer) obj2;
                if (composer3.F(changed3 & 1, (changed3 & 3) != 2)) {
                    // Cases 2, 3 and 4 draw the scroll, top and bottom type resources as three
                    // separate selector values, so each option needs its own instance.
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_type_scroll, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.y();
                }
                return y0_2.a;
            case 3:
                v_2 composer4 = (v_2) obj;
                int changed4 = (Integer) obj2;
                if (composer4.F(changed4 & 1, (changed4 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_type_top, composer4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.y();
                }
                return y0_2.a;
            case 4:
                v_2 composer5 = (v_2) obj;
                int changed5 = (Integer) obj2;
                if (composer5.F(changed5 & 1, (changed5 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_type_bottom, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.y();
                }
                return y0_2.a;
            case 5:
                v_2 composer6 = (v_2) obj;
                int changed6 = (Integer) obj2;
                if (composer6.F(changed6 & 1, (changed6 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_display_area, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.y();
                }
                return y0_2.a;
            case 6:
                v_2 composer7 = (v_2) obj;
                int changed7 = (Integer) obj2;
                if (composer7.F(changed7 & 1, (changed7 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_advanced_settings, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.y();
                }
                return y0_2.a;
            case 7:
                v_2 composer8 = (v_2) obj;
                int changed8 = (Integer) obj2;
                if (composer8.F(changed8 & 1, (changed8 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_avoid_subtitle, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.y();
                }
                return y0_2.a;
            case 8:
                v_2 composer9 = (v_2) obj;
                int changed9 = (Integer) obj2;
                if (composer9.F(changed9 & 1, (changed9 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_enabled, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.y();
                }
                return y0_2.a;
            case 9:
                v_2 composer10 = (v_2) obj;
                int changed10 = (Integer) obj2;
                if (composer10.F(changed10 & 1, (changed10 & 3) != 2)) {
                    // Unlike its neighbours, this case draws a literal instead of a resource, so
                    // the text does not change with the app's language resources. It also passes 6
                    // instead of 0 in the argument after the composer, as do the other literal
                    // cases, 18 and default.
                    TextStyles.StyledText("弹幕 API 地址", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 6, 0, 131070);
                } else {
                    composer10.y();
                }
                return y0_2.a;
            case 10:
                v_2 composer11 = (v_2) obj;
                int changed11 = (Integer) obj2;
                if (composer11.F(changed11 & 1, (changed11 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_opacity, composer11), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    composer11.y();
                }
                return y0_2.a;
            case 11:
                v_2 composer12 = (v_2) obj;
                int changed12 = (Integer) obj2;
                if (composer12.F(changed12 & 1, (changed12 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_font_size, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    composer12.y();
                }
                return y0_2.a;
            case 12:
                v_2 composer13 = (v_2) obj;
                int changed13 = (Integer) obj2;
                if (composer13.F(changed13 & 1, (changed13 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_speed, composer13), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                } else {
                    composer13.y();
                }
                return y0_2.a;
            case 13:
                v_2 composer14 = (v_2) obj;
                int changed14 = (Integer) obj2;
                if (composer14.F(changed14 & 1, (changed14 & 3) != 2)) {
                    // Case 13 is the last of the danmaku resource group; the numbers after it
                    // switch to other settings areas.
                    TextStyles.StyledText(c_2.g0(R.string.danmaku_type_label, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                } else {
                    composer14.y();
                }
                return y0_2.a;
            case 14:
                v_2 composer15 = (v_2) obj;
                int changed15 = (Integer) obj2;
                if (composer15.F(changed15 & 1, (changed15 & 3) != 2)) {
                    // Cases 14 to 16 use resources named for progress sync: a title plus the
                    // accept and decline texts.
                    TextStyles.StyledText(c_2.g0(R.string.progress_sync_title, composer15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer15, 0, 0, 131070);
                } else {
                    composer15.y();
                }
                return y0_2.a;
            case 15:
                v_2 composer16 = (v_2) obj;
                int changed16 = (Integer) obj2;
                if (composer16.F(changed16 & 1, (changed16 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.progress_sync_import_accept, composer16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer16, 0, 0, 131070);
                } else {
                    composer16.y();
                }
                return y0_2.a;
            case 16:
                v_2 composer17 = (v_2) obj;
                int changed17 = (Integer) obj2;
                if (composer17.F(changed17 & 1, (changed17 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.progress_sync_import_decline, composer17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer17, 0, 0, 131070);
                } else {
                    composer17.y();
                }
                return y0_2.a;
            case 17:
                v_2 composer18 = (v_2) obj;
                int changed18 = (Integer) obj2;
                if (composer18.F(changed18 & 1, (changed18 & 3) != 2)) {
                    // Case 17 pairs by resource name with case 20, the developer link description,
                    // but the two have separate, non-adjacent selector values.
                    TextStyles.StyledText(c_2.g0(R.string.pref_developer_link, composer18), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer18, 0, 0, 131070);
                } else {
                    composer18.y();
                }
                return y0_2.a;
            case 18:
                v_2 composer19 = (v_2) obj;
                int changed19 = (Integer) obj2;
                if (composer19.F(changed19 & 1, (changed19 & 3) != 2)) {
                    // Second of the three literal labels; like case 9 it passes 6 after the
                    // composer and bypasses resource lookup.
                    TextStyles.StyledText("播放按钮按下进入第一个有效内容", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer19, 6, 0, 131070);
                } else {
                    composer19.y();
                }
                return y0_2.a;
            case 19:
                v_2 composer20 = (v_2) obj;
                int changed20 = (Integer) obj2;
                if (composer20.F(changed20 & 1, (changed20 & 3) != 2)) {
                    // The only case that changes the text. The resolved resource is uppercased
                    // with Locale.ROOT, so the result does not depend on the device's default
                    // locale; for example, Turkish dotted-i rules never apply.
                    String upperCase = c_2.g0(R.string.settings, composer20).toUpperCase(Locale.ROOT);
                    // Kotlin runtime null check. toUpperCase never returns null, so this passes
                    // for any resolved string, and the message names the expression it guards.
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    TextStyles.StyledText(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer20, 0, 0, 131070);
                } else {
                    composer20.y();
                }
                return y0_2.a;
            case 20:
                v_2 composer21 = (v_2) obj;
                int changed21 = (Integer) obj2;
                if (composer21.F(changed21 & 1, (changed21 & 3) != 2)) {
                    // Description text shown with the developer link label of case 17.
                    TextStyles.StyledText(c_2.g0(R.string.pref_developer_link_description, composer21), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer21, 0, 0, 131070);
                } else {
                    composer21.y();
                }
                return y0_2.a;
            case 21:
                v_2 composer22 = (v_2) obj;
                int changed22 = (Integer) obj2;
                if (composer22.F(changed22 & 1, (changed22 & 3) != 2)) {
                    // Cases 21 to 23 draw resources named for the debug option, its description
                    // and a UI-mode warning.
                    TextStyles.StyledText(c_2.g0(R.string.lbl_enable_debug, composer22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer22, 0, 0, 131070);
                } else {
                    composer22.y();
                }
                return y0_2.a;
            case 22:
                v_2 composer23 = (v_2) obj;
                int changed23 = (Integer) obj2;
                if (composer23.F(changed23 & 1, (changed23 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.desc_debug, composer23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer23, 0, 0, 131070);
                } else {
                    composer23.y();
                }
                return y0_2.a;
            case 23:
                v_2 composer24 = (v_2) obj;
                int changed24 = (Integer) obj2;
                if (composer24.F(changed24 & 1, (changed24 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.disable_ui_mode_warning, composer24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer24, 0, 0, 131070);
                } else {
                    composer24.y();
                }
                return y0_2.a;
            case 24:
                v_2 composer25 = (v_2) obj;
                int changed25 = (Integer) obj2;
                if (composer25.F(changed25 & 1, (changed25 & 3) != 2)) {
                    // Cases 24 to 27 draw resources named for playback options. Cases 26 and 27
                    // are a title and its content text for the same preference.
                    TextStyles.StyledText(c_2.g0(R.string.preference_enable_trickplay, composer25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer25, 0, 0, 131070);
                } else {
                    composer25.y();
                }
                return y0_2.a;
            case 25:
                v_2 composer26 = (v_2) obj;
                int changed26 = (Integer) obj2;
                if (composer26.F(changed26 & 1, (changed26 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.enable_playback_module_description, composer26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer26, 0, 0, 131070);
                } else {
                    composer26.y();
                }
                return y0_2.a;
            case 26:
                v_2 composer27 = (v_2) obj;
                int changed27 = (Integer) obj2;
                if (composer27.F(changed27 & 1, (changed27 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.prefer_exoplayer_ffmpeg, composer27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer27, 0, 0, 131070);
                } else {
                    composer27.y();
                }
                return y0_2.a;
            case 27:
                v_2 composer28 = (v_2) obj;
                int changed28 = (Integer) obj2;
                if (composer28.F(changed28 & 1, (changed28 & 3) != 2)) {
                    TextStyles.StyledText(c_2.g0(R.string.prefer_exoplayer_ffmpeg_content, composer28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer28, 0, 0, 131070);
                } else {
                    composer28.y();
                }
                return y0_2.a;
            case 28:
                v_2 composer29 = (v_2) obj;
                int changed29 = (Integer) obj2;
                if (composer29.F(changed29 & 1, (changed29 & 3) != 2)) {
                    // Highest explicit case. The default branch currently takes every number above
                    // 28, so a new label would need case 29 added before it.
                    TextStyles.StyledText(c_2.g0(R.string.clear_image_cache, composer29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer29, 0, 0, 131070);
                } else {
                    composer29.y();
                }
                return y0_2.a;
            // Catches every classId outside 0 to 28, so a wrong number from a caller quietly draws
            // this literal instead of failing.
            default:
                v_2 composer30 = (v_2) obj;
                int changed30 = (Integer) obj2;
                if (composer30.F(changed30 & 1, (changed30 & 3) != 2)) {
                    // Third literal label, again passing 6 after the composer in place of the 0
                    // used by resource cases.
                    TextStyles.StyledText("焦点新逻辑（测试）", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer30, 6, 0, 131070);
                } else {
                    composer30.y();
                }
                // Every branch ends by returning y0_2.a, so the switch needs no statement after it
                // and the method never falls out of it.
                return y0_2.a;
        }
    }
}
