package app.auth.ui;

import aj.a1_2;

import app.module.Screens;

import app.compose.runtime.t2;
import app.compose.runtime.v_2;

import app.mapping.k0_2;
import app.mapping.u0_2;

import cn.c0_2;

import com.garretec.tv.R;

import f3.a0_2;

import java.util.Locale;

import kotlin.collections.d0_2;

import licenses.LicenseListScreen;

import wm.l2_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles many two-argument bodies in one class, and id picks the body. Cases 0 to 17 and 27
 * onward take a v_2 and an Integer of flags. Cases 18 to 26 take other argument types, so a wrong
 * pair for the id throws ClassCastException.
 */
public final class SettingsActionLambda implements uj.p_2 {
    // Selects which body of C runs.
    public final int id;

    public SettingsActionLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object C(Object obj, Object obj2) {
        // Any id outside 0 to 28, including a negative one, falls to the default body and shows
        // the clock.
        switch (this.id) {
            case 0:
                v_2 composer = (v_2) obj;
                int flags = (Integer) obj2;
                // Only the two low bits of flags feed this check. When it fails, z() runs and
                // nothing is drawn. Every text case below follows the same pattern.
                if (composer.G(flags & 1, (flags & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.advanced_settings, composer), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.z();
                }
                return a1_2.a;
            case 1:
                v_2 composer2 = (v_2) obj;
                int flags2 = (Integer) obj2;
                if (composer2.G(flags2 & 1, (flags2 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.always_authenticate, composer2), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.z();
                }
                return a1_2.a;
            case 2:
                v_2 composer3 = (v_2) obj;
                int flags3 = (Integer) obj2;
                if (composer3.G(flags3 & 1, (flags3 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.always_authenticate_description, composer3), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.z();
                }
                return a1_2.a;
            case 3:
                v_2 composer4 = (v_2) obj;
                int flags4 = (Integer) obj2;
                if (composer4.G(flags4 & 1, (flags4 & 3) != 2)) {
                    // Locale.ROOT keeps upper-casing the same on every device locale. With the
                    // default locale, a Turkish setting would turn "i" into a dotted capital.
                    String upperCase = gp.a_2.d0(R.string.settings, composer4).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    je.i_2.b(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.z();
                }
                return a1_2.a;
            case 4:
                v_2 composer5 = (v_2) obj;
                int flags5 = (Integer) obj2;
                if (composer5.G(flags5 & 1, (flags5 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.pref_login_description, composer5), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.z();
                }
                return a1_2.a;
            case 5:
                v_2 composer6 = (v_2) obj;
                int flags6 = (Integer) obj2;
                if (composer6.G(flags6 & 1, (flags6 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.auto_sign_in, composer6), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.z();
                }
                return a1_2.a;
            case 6:
                v_2 composer7 = (v_2) obj;
                int flags7 = (Integer) obj2;
                if (composer7.G(flags7 & 1, (flags7 & 3) != 2)) {
                    // Case 8 shows the same string, so ids 6 and 8 render identically.
                    je.i_2.b(gp.a_2.d0(R.string.sort_accounts_by, composer7), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.z();
                }
                return a1_2.a;
            case 7:
                v_2 composer8 = (v_2) obj;
                int flags8 = (Integer) obj2;
                if (composer8.G(flags8 & 1, (flags8 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.lbl_manage_servers, composer8), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.z();
                }
                return a1_2.a;
            case 8:
                v_2 composer9 = (v_2) obj;
                int flags9 = (Integer) obj2;
                if (composer9.G(flags9 & 1, (flags9 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.sort_accounts_by, composer9), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.z();
                }
                return a1_2.a;
            case 9:
                v_2 composer10 = (v_2) obj;
                int flags10 = (Integer) obj2;
                if (composer10.G(flags10 & 1, (flags10 & 3) != 2)) {
                    String upperCase2 = gp.a_2.d0(R.string.pref_login, composer10).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    je.i_2.b(upperCase2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    composer10.z();
                }
                return a1_2.a;
            case 10:
                // The flags argument is not read here, and b1.m_2.v(1) is passed in its place.
                // Cases 11, 12 and 17 do the same.
                PreferenceChangeListener.DefaultQualifier(b1.m_2.v(1), (v_2) obj);
                return a1_2.a;
            case 11:
                CacheEntry2.Content(b1.m_2.v(1), (v_2) obj);
                return a1_2.a;
            case 12:
                EpisodeListState.Content(b1.m_2.v(1), (v_2) obj);
                return a1_2.a;
            case 13:
                v_2 composer11 = (v_2) obj;
                int flags11 = (Integer) obj2;
                // Case 14 shows the same string without upper-casing.
                if (composer11.G(flags11 & 1, (flags11 & 3) != 2)) {
                    String upperCase3 = gp.a_2.d0(R.string.licenses_link, composer11).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                    je.i_2.b(upperCase3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    composer11.z();
                }
                return a1_2.a;
            case 14:
                v_2 composer12 = (v_2) obj;
                int flags12 = (Integer) obj2;
                if (composer12.G(flags12 & 1, (flags12 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.licenses_link, composer12), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    composer12.z();
                }
                return a1_2.a;
            case 15:
                v_2 composer13 = (v_2) obj;
                int flags13 = (Integer) obj2;
                if (composer13.G(flags13 & 1, (flags13 & 3) != 2)) {
                    String upperCase4 = gp.a_2.d0(R.string.settings, composer13).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                    je.i_2.b(upperCase4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                } else {
                    composer13.z();
                }
                return a1_2.a;
            case 16:
                v_2 composer14 = (v_2) obj;
                int flags14 = (Integer) obj2;
                if (composer14.G(flags14 & 1, (flags14 & 3) != 2)) {
                    je.i_2.b(gp.a_2.d0(R.string.licenses_link_description, composer14), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                } else {
                    composer14.z();
                }
                return a1_2.a;
            case 17:
                LicenseListScreen.LicenseListContent(b1.m_2.v(1), (v_2) obj);
                return a1_2.a;
            case 18:
                // Fold step that counts l2_2 elements, and other elements leave the accumulator
                // unchanged. A zero accumulator is replaced by the element itself, and a
                // non-Integer accumulator counts as 1. Starting from 0, the first match gives the
                // element, the second gives 2 and the third gives 3.
                gj.j_2.a_2 coroutineContextElement = (gj.j_2.a_2) obj2;
                if (!(coroutineContextElement instanceof l2_2)) {
                    return obj;
                }
                Integer num = obj instanceof Integer ? (Integer) obj : null;
                int intValue = num != null ? num.intValue() : 1;
                return intValue == 0 ? coroutineContextElement : Integer.valueOf(intValue + 1);
            case 19:
                l2_2 threadContextElement = (l2_2) obj;
                gj.j_2.a_2 coroutineContextElement2 = (gj.j_2.a_2) obj2;
                // Fold step that keeps the first l2_2 seen, so once the accumulator is non-null,
                // later elements are ignored. It returns null if nothing matches.
                if (threadContextElement != null) {
                    return threadContextElement;
                }
                if (coroutineContextElement2 instanceof l2_2) {
                    return (l2_2) coroutineContextElement2;
                }
                return null;
            case 20:
                c0_2 importFailure = (c0_2) obj;
                gj.j_2.a_2 coroutineContextElement3 = (gj.j_2.a_2) obj2;
                // For each l2_2, the result of z0 goes into b[d] and the element into c[d] before
                // d advances, so both arrays stay index-aligned. Both arrays need a slot for every
                // matching element, or the write throws ArrayIndexOutOfBoundsException.
                if (coroutineContextElement3 instanceof l2_2) {
                    l2_2 threadContextElement2 = (l2_2) coroutineContextElement3;
                    Object oldValue = threadContextElement2.z0(importFailure.a);
                    Object[] objArr = importFailure.b;
                    int i = importFailure.d;
                    objArr[i] = oldValue;
                    l2_2[] elements = importFailure.c;
                    importFailure.d = i + 1;
                    elements[i] = threadContextElement2;
                }
                return importFailure;
            case 21:
                Long l = (Long) obj;
                Long l2 = (Long) obj2;
                Intrinsics.checkNotNullParameter(l, "old");
                Intrinsics.checkNotNullParameter(l2, "new");
                // The merge keeps the larger value, so old 5 and new 3 give 5.
                return Long.valueOf(Math.max(l.longValue(), l2.longValue()));
            case 22:
                // Merges by logical OR, so once either side is true the result stays true. When
                // obj is true, obj2 is never unboxed.
                return Boolean.valueOf(((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue());
            case 23:
                return Boolean.valueOf(((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue());
            case 24:
                n1.m_2 saverScope = (n1.m_2) obj;
                f0.c0_2 importFailure2 = (f0.c0_2) obj2;
                // Saves two ints as a list, with the g() value of e.b first and that of e.c
                // second.
                return d0_2.n(new Integer[]{Integer.valueOf(((t2) importFailure2.e.b).g()), Integer.valueOf(((t2) importFailure2.e.c).g())});
            case 25:
                n1.m_2 saverScope2 = (n1.m_2) obj;
                a0_2 annotatedText = (a0_2) obj2;
                // Saves annotatedText.a with the k0_2.a saver, then annotatedText.b wrapped in
                // u0_2 with k0_2.p, in that order.
                return d0_2.a(new Object[]{k0_2.a(annotatedText.a, k0_2.a, saverScope2), k0_2.a(new u0_2(annotatedText.b), k0_2.p, saverScope2)});
            case 26:
                fd.r_2 drainRequest = (fd.r_2) obj;
                fd.r_2 drainRequest2 = (fd.r_2) obj2;
                Intrinsics.checkNotNullParameter(drainRequest, "old");
                Intrinsics.checkNotNullParameter(drainRequest2, "new");
                // The merge is handed to the older value's a(), with the newer value as its
                // argument.
                return drainRequest.a(drainRequest2);
            case 27:
                v_2 composer15 = (v_2) obj;
                int flags15 = (Integer) obj2;
                if (composer15.G(flags15 & 1, (flags15 & 3) != 2)) {
                    Screens.showLogo(null, composer15, 0);
                } else {
                    composer15.z();
                }
                return a1_2.a;
            case 28:
                v_2 composer16 = (v_2) obj;
                int flags16 = (Integer) obj2;
                // This case draws nothing and only calls z() when the check fails.
                if (!composer16.G(flags16 & 1, (flags16 & 3) != 2)) {
                    composer16.z();
                }
                return a1_2.a;
            default:
                v_2 composer17 = (v_2) obj;
                int flags17 = (Integer) obj2;
                if (composer17.G(flags17 & 1, (flags17 & 3) != 2)) {
                    Screens.showClock(null, composer17, 0, 1);
                } else {
                    composer17.z();
                }
                return a1_2.a;
        }
    }

    // The first argument is ignored; the second selects the case.
    public SettingsActionLambda(int i, int i2) {
        this.id = i2;
    }
}
