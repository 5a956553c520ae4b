package app.settings;

import aj.a1_2;
import app.compose.runtime.m_2;
import app.compose.runtime.v_2;
import com.garretec.tv.R;
import app.util2.e_2;
import app.theme2.i_2;
import app.functions.p_2;

/**
 * Renders one fixed piece of the about and danmaku settings screens, picked by variant. Variants
 * 1-21 show about-us texts and icons, 22-28 and any other value show danmaku settings labels, and
 * 0 shows the whole AboutScreen.
 */
public final class SettingsContentDispatcher implements p_2 {
    // Selects which composable body this instance renders.
    public final int variant;

    /**
     * Whatever is passed, this constructor always sets variant 0, so the instance renders
     * AboutScreen. Use the two-argument constructor to pick another body.
     */
    public SettingsContentDispatcher(int ignoredVariant) {
        this.variant = 0;
    }

    @Override
    public final Object C(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to v_2 and changedArg to Integer. Any other types throw
        // ClassCastException, and a null changedArg throws NullPointerException when it is
        // unboxed.
        switch (this.variant) {
            case 0:
                v_2 component1 = (v_2) composerArg;
                ((Integer) changedArg).getClass();
                AboutScreenKt.AboutScreen(m_2.v(1), component1);
                return a1_2.a;
            case 1:
                v_2 component2 = (v_2) composerArg;
                // Only the low two bits of changedArg decide the second argument, which is false
                // only when they equal 2. For example, 6 gives 6 & 3 = 2 and so false, while 7
                // gives 3 and 5 gives 1, both true. Bit 0 is passed on separately as changedArg &
                // 1.
                if (component2.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    // Text variants all use the same call shape and differ only in the string
                    // resource. The composer is passed last but three, so it lines up with the
                    // other positional arguments.
                    i_2.b(gp.a_2.d0(R.string.about_us_title, component2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component2, 0, 0, 131070);
                } else {
                    // This runs whenever G returns false, in place of the text or icon call, so
                    // nothing from this body is emitted on that path.
                    component2.z();
                }
                return a1_2.a;
            case 2:
                v_2 component3 = (v_2) composerArg;
                if (component3.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_tg_channel_value, component3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component3, 0, 0, 131070);
                } else {
                    component3.z();
                }
                return a1_2.a;
            case 3:
                v_2 component4 = (v_2) composerArg;
                if (component4.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_subtitle, component4), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component4, 0, 0, 131070);
                } else {
                    component4.z();
                }
                return a1_2.a;
            // Icon variants 4, 7, 10, 12, 17 and 20 draw a drawable through a.a_2.b instead of
            // text. Some of them share a drawable: ic_users appears in 4, 17 and 20, and ic_guide
            // in 7 and 10.
            case 4:
                v_2 component5 = (v_2) composerArg;
                if (component5.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    a.a_2.b(e_2.I(R.drawable.ic_users, component5), null, null, 0L, component5, 56, 12);
                } else {
                    component5.z();
                }
                return a1_2.a;
            case 5:
                v_2 component6 = (v_2) composerArg;
                if (component6.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_official_website, component6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component6, 0, 0, 131070);
                } else {
                    component6.z();
                }
                return a1_2.a;
            case 6:
                v_2 component7 = (v_2) composerArg;
                if (component7.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_official_website_url, component7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component7, 0, 0, 131070);
                } else {
                    component7.z();
                }
                return a1_2.a;
            case 7:
                v_2 component8 = (v_2) composerArg;
                if (component8.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    a.a_2.b(e_2.I(R.drawable.ic_guide, component8), null, null, 0L, component8, 56, 12);
                } else {
                    component8.z();
                }
                return a1_2.a;
            case 8:
                v_2 component9 = (v_2) composerArg;
                if (component9.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_user_agreement, component9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component9, 0, 0, 131070);
                } else {
                    component9.z();
                }
                return a1_2.a;
            case 9:
                v_2 component10 = (v_2) composerArg;
                if (component10.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_user_agreement_description, component10), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component10, 0, 0, 131070);
                } else {
                    component10.z();
                }
                return a1_2.a;
            case 10:
                v_2 component11 = (v_2) composerArg;
                if (component11.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    a.a_2.b(e_2.I(R.drawable.ic_guide, component11), null, null, 0L, component11, 56, 12);
                } else {
                    component11.z();
                }
                return a1_2.a;
            case 11:
                v_2 component12 = (v_2) composerArg;
                if (component12.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_privacy_policy, component12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component12, 0, 0, 131070);
                } else {
                    component12.z();
                }
                return a1_2.a;
            case 12:
                v_2 component13 = (v_2) composerArg;
                if (component13.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    a.a_2.b(e_2.I(R.drawable.ic_lock, component13), null, null, 0L, component13, 56, 12);
                } else {
                    component13.z();
                }
                return a1_2.a;
            case 13:
                v_2 component14 = (v_2) composerArg;
                if (component14.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_privacy_policy_description, component14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component14, 0, 0, 131070);
                } else {
                    component14.z();
                }
                return a1_2.a;
            case 14:
                v_2 component15 = (v_2) composerArg;
                if (component15.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_contact_us, component15), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component15, 0, 0, 131070);
                } else {
                    component15.z();
                }
                return a1_2.a;
            case 15:
                v_2 component16 = (v_2) composerArg;
                if (component16.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_email, component16), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component16, 0, 0, 131070);
                } else {
                    component16.z();
                }
                return a1_2.a;
            case 16:
                v_2 component17 = (v_2) composerArg;
                if (component17.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_email_value, component17), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component17, 0, 0, 131070);
                } else {
                    component17.z();
                }
                return a1_2.a;
            case 17:
                v_2 component18 = (v_2) composerArg;
                if (component18.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    a.a_2.b(e_2.I(R.drawable.ic_users, component18), null, null, 0L, component18, 56, 12);
                } else {
                    component18.z();
                }
                return a1_2.a;
            case 18:
                v_2 component19 = (v_2) composerArg;
                if (component19.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_xiaohongshu, component19), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component19, 0, 0, 131070);
                } else {
                    component19.z();
                }
                return a1_2.a;
            case 19:
                v_2 component20 = (v_2) composerArg;
                if (component20.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_xiaohongshu_value, component20), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component20, 0, 0, 131070);
                } else {
                    component20.z();
                }
                return a1_2.a;
            case 20:
                v_2 component21 = (v_2) composerArg;
                if (component21.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    a.a_2.b(e_2.I(R.drawable.ic_users, component21), null, null, 0L, component21, 56, 12);
                } else {
                    component21.z();
                }
                return a1_2.a;
            case 21:
                v_2 component22 = (v_2) composerArg;
                if (component22.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.about_us_tg_channel, component22), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component22, 0, 0, 131070);
                } else {
                    component22.z();
                }
                return a1_2.a;
            // From here on the branches label danmaku settings. Inserting a case shifts nothing,
            // but renumbering any case changes what existing callers render.
            case 22:
                v_2 component23 = (v_2) composerArg;
                if (component23.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_settings, component23), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component23, 0, 0, 131070);
                } else {
                    component23.z();
                }
                return a1_2.a;
            case 23:
                v_2 component24 = (v_2) composerArg;
                if (component24.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_type_scroll, component24), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component24, 0, 0, 131070);
                } else {
                    component24.z();
                }
                return a1_2.a;
            case 24:
                v_2 component25 = (v_2) composerArg;
                if (component25.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_type_top, component25), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component25, 0, 0, 131070);
                } else {
                    component25.z();
                }
                return a1_2.a;
            case 25:
                v_2 component26 = (v_2) composerArg;
                if (component26.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_type_bottom, component26), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component26, 0, 0, 131070);
                } else {
                    component26.z();
                }
                return a1_2.a;
            case 26:
                v_2 component27 = (v_2) composerArg;
                if (component27.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_display_area, component27), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component27, 0, 0, 131070);
                } else {
                    component27.z();
                }
                return a1_2.a;
            case 27:
                v_2 component28 = (v_2) composerArg;
                if (component28.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_advanced_settings, component28), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component28, 0, 0, 131070);
                } else {
                    component28.z();
                }
                return a1_2.a;
            case 28:
                v_2 component29 = (v_2) composerArg;
                if (component29.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_avoid_subtitle, component29), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component29, 0, 0, 131070);
                } else {
                    component29.z();
                }
                return a1_2.a;
            // Any variant outside 0-28 lands here, including negative values, so a wrong variant
            // shows the danmaku-enabled label rather than failing.
            default:
                v_2 component30 = (v_2) composerArg;
                if (component30.G(((Integer) changedArg) & 1, (((Integer) changedArg) & 3) != 2)) {
                    i_2.b(gp.a_2.d0(R.string.danmaku_enabled, component30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component30, 0, 0, 131070);
                } else {
                    component30.z();
                }
                return a1_2.a;
        }
    }

    /**
     * overloadMarker is never read. It only keeps this signature apart from the one-argument
     * constructor, and this is the only way to set a variant other than 0.
     */
    public SettingsContentDispatcher(int variant, byte overloadMarker) {
        this.variant = variant;
    }
}
