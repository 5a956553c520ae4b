/*
 * Renders one element of the about-us and danmaku settings screens as a two-argument composable
 * callback chosen by variant. Variant 0 hands over to AboutScreen. Every other variant runs a skip
 * check against the composer, then draws either a caption from a string resource or an icon from a
 * drawable. The variant is set at construction and never changes, so an instance always renders
 * the same element. Values outside 0 to 28, including negatives, fall to the default branch.
 */
package app.settings;

import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import com.garretec.tv.R;
import androidx.compose.ui.res.PainterResources_androidKt;
import app.compose.ComposeJava;
import app.theme2.TextComponents;
import kotlin.jvm.functions.Function2;

public final class SettingsContentDispatcher implements Function2 {
    // Selects which composable body this instance renders.
    public final int variant;

    /**
     * The argument is ignored and variant is always 0, so instances built this way render
     * AboutScreen whatever number is passed. Other elements need the two-argument constructor.
     */
    public SettingsContentDispatcher(int ignoredVariant) {
        this.variant = 0;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Every branch casts composerArg to Composer and changedArg to Integer. Any other types throw
        // ClassCastException, and a null changedArg throws NullPointerException when it is
        // unboxed.
        switch (this.variant) {
            case 0:
                // Variant 0 has no skip check: changedArg is only unboxed, which throws on null,
                // and its value is not forwarded. AboutScreen always receives
                // updateChangedFlags(1) in place of the caller's flags.
                Composer component1 = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                AboutScreenKt.AboutScreen(RecomposeScopeImplKt.updateChangedFlags(1), component1);
                return Unit.INSTANCE;
            case 1:
                Composer component2 = (Composer) composerArg;
                // Every caption and icon branch uses this check. The first argument is true unless
                // the low two bits of changedArg equal 2; the second is its lowest bit. For
                // changedArg 2: 2 & 3 is 2, so the first is false, and 2 & 1 is 0, so the composer
                // may skip. For changedArg 0 or 1 the first is true and the body runs.
                if (component2.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // The string is looked up inside the execute branch, so a skipped pass neither
                    // resolves nor draws it. Only the text and composer carry real values; every
                    // other argument is a zero, null or false value.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_title, component2, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component2, 0, 0, 131070);
                } else {
                    // On a skip, skipToGroupEnd keeps what the previous pass emitted for this
                    // group instead of drawing anything new.
                    component2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer component3 = (Composer) composerArg;
                if (component3.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variant 2 draws the value of the tg channel row, while its label,
                    // about_us_tg_channel, is variant 21. Unlike the website, agreement, email and
                    // other label-value pairs, these two numbers are far apart.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_tg_channel_value, component3, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component3, 0, 0, 131070);
                } else {
                    component3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer component4 = (Composer) composerArg;
                if (component4.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variant 3 draws the about-us subtitle, next to the title drawn by variant 1.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_subtitle, component4, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component4, 0, 0, 131070);
                } else {
                    component4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Icon variants 4, 7, 10, 12, 17 and 20 draw a drawable through painterResource instead of
            // text. Some of them share a drawable: ic_users appears in 4, 17 and 20, and ic_guide
            // in 7 and 10.
            case 4:
                Composer component5 = (Composer) composerArg;
                if (component5.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Every icon branch passes the same fixed trailing arguments to
                    // ComposeJava.icon; only the drawable differs. Changing that argument list
                    // means editing all six icon branches.
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_users, component5, 0), null, null, 0L, component5, 56, 12);
                } else {
                    component5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer component6 = (Composer) composerArg;
                if (component6.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variants 5 and 6 form the website row: label first, then the URL string.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_official_website, component6, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component6, 0, 0, 131070);
                } else {
                    component6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer component7 = (Composer) composerArg;
                if (component7.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_official_website_url, component7, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component7, 0, 0, 131070);
                } else {
                    component7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer component8 = (Composer) composerArg;
                if (component8.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variants 7 and 10 are identical, so either renders the same guide icon.
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_guide, component8, 0), null, null, 0L, component8, 56, 12);
                } else {
                    component8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer component9 = (Composer) composerArg;
                if (component9.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variants 8 and 9 form the user agreement row, title then description.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_user_agreement, component9, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component9, 0, 0, 131070);
                } else {
                    component9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer component10 = (Composer) composerArg;
                if (component10.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_user_agreement_description, component10, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component10, 0, 0, 131070);
                } else {
                    component10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                Composer component11 = (Composer) composerArg;
                if (component11.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_guide, component11, 0), null, null, 0L, component11, 56, 12);
                } else {
                    component11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 11:
                Composer component12 = (Composer) composerArg;
                if (component12.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // The privacy policy row is split across variants 11, 12 and 13: label, lock
                    // icon, description. The icon sits between the two captions in the numbering.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_privacy_policy, component12, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component12, 0, 0, 131070);
                } else {
                    component12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 12:
                Composer component13 = (Composer) composerArg;
                if (component13.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_lock, component13, 0), null, null, 0L, component13, 56, 12);
                } else {
                    component13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 13:
                Composer component14 = (Composer) composerArg;
                if (component14.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_privacy_policy_description, component14, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component14, 0, 0, 131070);
                } else {
                    component14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer component15 = (Composer) composerArg;
                if (component15.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variant 14 draws the contact-us heading. Variants 15 and 16 are the email
                    // label and its value.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_contact_us, component15, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component15, 0, 0, 131070);
                } else {
                    component15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer component16 = (Composer) composerArg;
                if (component16.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_email, component16, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component16, 0, 0, 131070);
                } else {
                    component16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer component17 = (Composer) composerArg;
                if (component17.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_email_value, component17, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component17, 0, 0, 131070);
                } else {
                    component17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                Composer component18 = (Composer) composerArg;
                if (component18.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variants 4, 17 and 20 render the same ic_users icon.
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_users, component18, 0), null, null, 0L, component18, 56, 12);
                } else {
                    component18.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 18:
                Composer component19 = (Composer) composerArg;
                if (component19.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variants 18 and 19 are another label-value pair, read from the
                    // about_us_xiaohongshu resources.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_xiaohongshu, component19, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component19, 0, 0, 131070);
                } else {
                    component19.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 19:
                Composer component20 = (Composer) composerArg;
                if (component20.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_xiaohongshu_value, component20, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component20, 0, 0, 131070);
                } else {
                    component20.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 20:
                Composer component21 = (Composer) composerArg;
                if (component21.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    ComposeJava.icon(PainterResources_androidKt.painterResource(R.drawable.ic_users, component21, 0), null, null, 0L, component21, 56, 12);
                } else {
                    component21.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 21:
                Composer component22 = (Composer) composerArg;
                if (component22.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variant 21 is the label matching the value drawn by variant 2.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.about_us_tg_channel, component22, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component22, 0, 0, 131070);
                } else {
                    component22.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 22:
                Composer component23 = (Composer) composerArg;
                if (component23.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // From variant 22 onward the captions come from danmaku string resources
                    // instead of about-us ones.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_settings, component23, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component23, 0, 0, 131070);
                } else {
                    component23.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 23:
                Composer component24 = (Composer) composerArg;
                if (component24.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variants 23, 24 and 25 draw the three danmaku type option labels: scroll,
                    // top and bottom.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_type_scroll, component24, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component24, 0, 0, 131070);
                } else {
                    component24.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 24:
                Composer component25 = (Composer) composerArg;
                if (component25.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_type_top, component25, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component25, 0, 0, 131070);
                } else {
                    component25.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 25:
                Composer component26 = (Composer) composerArg;
                if (component26.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_type_bottom, component26, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component26, 0, 0, 131070);
                } else {
                    component26.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 26:
                Composer component27 = (Composer) composerArg;
                if (component27.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    // Variant 26 draws the display area label. Variants 27 and 28 draw the
                    // advanced settings and avoid-subtitle labels.
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_display_area, component27, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component27, 0, 0, 131070);
                } else {
                    component27.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 27:
                Composer component28 = (Composer) composerArg;
                if (component28.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_advanced_settings, component28, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component28, 0, 0, 131070);
                } else {
                    component28.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer component29 = (Composer) composerArg;
                if (component29.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_avoid_subtitle, component29, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component29, 0, 0, 131070);
                } else {
                    component29.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                // The default branch serves 29 and above as well as any negative variant, always
                // drawing the danmaku_enabled caption.
                Composer component30 = (Composer) composerArg;
                if (component30.shouldExecute((((Integer) changedArg) & 3) != 2, ((Integer) changedArg) & 1)) {
                    TextComponents.caption(androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.danmaku_enabled, component30, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, component30, 0, 0, 131070);
                } else {
                    component30.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * variant is stored with no range check. overloadMarker is never read; it only keeps this
     * signature apart from the single-int constructor.
     */
    public SettingsContentDispatcher(int variant, byte overloadMarker) {
        this.variant = variant;
    }
}
