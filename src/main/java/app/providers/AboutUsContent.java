/*
 * Dispatches a two-argument callback C on a variant number that is fixed when the instance is
 * built, so one class serves many call sites. Variants 0 to 3 wrap a BaseItemDto in an ItemCard, 4
 * to 8 look up or test characters, 9 renders AboutScreen, and 10 upward each emit one about-us
 * string or icon through the composer passed as the first argument. Every branch unboxes the
 * second argument as a Number, even when the value is then dropped. A non-numeric second argument
 * therefore fails with ClassCastException, and a null one with NullPointerException.
 */
package app.providers;

import org.jellyfin.sdk.model.api.BaseItemDto;

import com.garretec.tv.R;

import app.settings5.AboutScreenKt;
import app.media.internal.m_2;
import app.media.internal.v_2;
import app.ui.text.i_2;
import app.util.a_2;
import tj.p_2;
import uj.l_2;
import wj.b_2;
import x6.c_2;
import zi.b0_2;
import kotlin.Unit;

// Item-card, character and about-screen content callbacks, selected by variant.
public final class AboutUsContent implements p_2 {
    /**
     * Read only by C and never reassigned. Any value outside 0 to 28, negative ones included,
     * falls through to the default branch.
     */
    public final int variant;

    // Always selects the about-screen content variant, whatever is passed.
    public AboutUsContent(int variant) {
        this.variant = 9;
    }

    /**
     * The byte argument is never read. Passing it is what selects this overload instead of the one
     * that forces variant 9.
     */
    public AboutUsContent(int i, byte b) {
        this.variant = i;
    }

    /**
     * Each variant casts the arguments to the types it expects, so a mismatch throws instead of
     * returning null. Composer variants return y0_2.a; the others return a card, a Character or a
     * Boolean.
     */
    @Override
    public final Object C(Object first, Object second) {
        switch (this.variant) {
            // Cases 0 to 3 are identical: the index is unboxed and discarded, and the card gets
            // false for both booleans and 30 as its last argument. For example, an item at index 5
            // yields the same card as at index 0.
            case 0: {
                BaseItemDto it = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(it, false, false, 30);
            }
            case 1: {
                BaseItemDto it = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(it, false, false, 30);
            }
            case 2: {
                BaseItemDto it = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(it, false, false, 30);
            }
            case 3: {
                BaseItemDto it = (BaseItemDto) first;
                ((Number) second).intValue();
                return new ItemCard(it, false, false, 30);
            }
            case 4: {
                // t.i must hold a String, or the cast on the next use throws ClassCastException.
                b0_2 t = (b0_2) first;
                int index = ((Number) second).intValue();
                l_2.f("t", t);
                // The index is used unchecked, so a value outside 0 to length minus 1 throws
                // StringIndexOutOfBoundsException; for example, index 3 on "abc".
                return Character.valueOf(((String) t.i).charAt(index));
            }
            // Rejects every character. Wrong argument types still throw because both values are
            // unboxed first, but any successful call returns FALSE.
            case 5:
                ((Character) first).charValue();
                ((Number) second).intValue();
                return Boolean.FALSE;
            // Matches only the plain space character, so a tab, a newline or a non-breaking space
            // all give FALSE.
            case 6: {
                char c = ((Character) first).charValue();
                ((Number) second).intValue();
                return Boolean.valueOf(c == ' ');
            }
            // Same test as case 6 under a separate variant number; the index is ignored here too.
            case 7: {
                char c = ((Character) first).charValue();
                ((Number) second).intValue();
                return Boolean.valueOf(c == ' ');
            }
            // The only branch that passes both arguments on uncast; it boxes the boolean that
            // l_2.a returns.
            case 8:
                return Boolean.valueOf(l_2.a(first, second));
            // Unlike cases 10 and up there is no F test here, so AboutScreen is called on every
            // invocation, whatever the second argument holds.
            case 9: {
                v_2 composer = (v_2) first;
                ((Number) second).intValue();
                AboutScreenKt.AboutScreen(m_2.v(1), composer);
                return y0_2.a;
            }
            case 10: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                // The two low bits of intValue pick the branch. F receives bit 0 and whether bits
                // 0 and 1 differ from 2: intValue 2 gives (0, false), 3 gives (1, true) and 0
                // gives (0, true). Every later case repeats this exact test.
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    // The text comes from c_2.g0 for the resource id. i_2.b then gets it with
                    // every other argument left at null, zero or false, plus the same trailing
                    // constants used in every text case.
                    String stringResource = c_2.g0(R.string.about_us_title, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    // Reached when F returns false. Only y() runs, so no text call is made on this
                    // pass.
                    composer.y();
                }
                // Both branches return the same y0_2.a, so a caller cannot tell from the result
                // whether text was emitted.
                return y0_2.a;
            }
            // Emits the about_us_tg_channel_value string under the same bit test as case 10.
            case 11: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_tg_channel_value, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 12: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_subtitle, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // The icon cases (13, 16, 19, 21, 26 and default) pass a painter from b_2.P to a_2.a
            // instead of passing a string to i_2.b. Each uses the same trailing constants, 56 and
            // 12.
            case 13: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    a_2.a(b_2.P(R.drawable.ic_users, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 14: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_official_website, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // The website URL resource goes through i_2.b exactly like the plain labels; this case
            // makes no other call with it.
            case 15: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_official_website_url, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 16: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    a_2.a(b_2.P(R.drawable.ic_guide, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 17: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_user_agreement, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 18: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_user_agreement_description, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // Draws the same ic_guide icon as case 16.
            case 19: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    a_2.a(b_2.P(R.drawable.ic_guide, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 20: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_privacy_policy, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // The only variant that draws ic_lock.
            case 21: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    a_2.a(b_2.P(R.drawable.ic_lock, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 22: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_privacy_policy_description, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 23: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_contact_us, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 24: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_email, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 25: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_email_value, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // Draws the same ic_users icon as case 13 and the default branch.
            case 26: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    a_2.a(b_2.P(R.drawable.ic_users, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 27: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_xiaohongshu, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            case 28: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    String stringResource = c_2.g0(R.string.about_us_xiaohongshu_value, composer);
                    i_2.b(stringResource, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
            // Any unlisted variant draws ic_users, so an out-of-range number shows an icon rather
            // than throwing.
            default: {
                v_2 composer = (v_2) first;
                int intValue = ((Number) second).intValue();
                if (composer.F(intValue & 1, (intValue & 3) != 2)) {
                    a_2.a(b_2.P(R.drawable.ic_users, composer), null, null, 0L, composer, 56, 12);
                } else {
                    composer.y();
                }
                return y0_2.a;
            }
        }
    }
}
