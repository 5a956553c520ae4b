/*
 * Supplies the small content bodies used on the settings screens. Each instance is fixed to one
 * body by its id when it is built, and it keeps no other state. Most bodies draw one caption from
 * a string resource, and some of them upper-case the text first. Other bodies call a whole screen
 * composable, merge two values, or show the logo or the clock. Whoever creates an instance decides
 * which argument types invoke will get.
 */
package app.auth.ui;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.res.StringResources_androidKt;
import app.theme2.TextComponents;

import app.module.Screens;




import com.garretec.tv.R;


import java.util.Locale;

import kotlin.collections.CollectionsKt;

import licenses.LicenseListScreen;

import kotlinx.coroutines.ThreadContextElement;
import kotlin.jvm.internal.Intrinsics;

/**
 * Bundles many two-argument bodies in one class, and id picks the body. Cases 0 to 17 and 27
 * onward take a Composer and an Integer of flags. Cases 18 to 26 take other argument types, so a wrong
 * pair for the id throws ClassCastException.
 */
public final class SettingsActionLambda implements kotlin.jvm.functions.Function2 {
    // Selects which body of C runs.
    public final int id;

    /**
     * Stores the id directly. The two-argument constructor below ends in the same state.
     */
    public SettingsActionLambda(int i) {
        this.id = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Every case returns without falling through. The composable cases return Unit, and cases
        // 21 to 23 return the merged value.
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                int flags = (Integer) obj2;
                // Only the two low bits of flags feed this check. When it fails, skipToGroupEnd() runs and
                // nothing is drawn. Every text case below follows the same pattern.
                if (composer.shouldExecute((flags & 3) != 2, flags & 1)) {
                    // The resolved resource text goes straight to TextComponents.caption. Every
                    // other argument is the same constant set in all caption cases, so only the
                    // string differs between them.
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.advanced_settings, composer, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int flags2 = (Integer) obj2;
                if (composer2.shouldExecute((flags2 & 3) != 2, flags2 & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.always_authenticate, composer2, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                int flags3 = (Integer) obj2;
                if (composer3.shouldExecute((flags3 & 3) != 2, flags3 & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.always_authenticate_description, composer3, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer3, 0, 0, 131070);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                int flags4 = (Integer) obj2;
                if (composer4.shouldExecute((flags4 & 3) != 2, flags4 & 1)) {
                    // Locale.ROOT makes the upper-casing independent of the device language. Cases
                    // 9, 13 and 15 upper-case the same way.
                    String upperCase = StringResources_androidKt.stringResource(R.string.settings, composer4, 0).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                    TextComponents.caption(upperCase, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                int flags5 = (Integer) obj2;
                if (composer5.shouldExecute((flags5 & 3) != 2, flags5 & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.pref_login_description, composer5, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer5, 0, 0, 131070);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                int flags6 = (Integer) obj2;
                if (composer6.shouldExecute((flags6 & 3) != 2, flags6 & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.auto_sign_in, composer6, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer6, 0, 0, 131070);
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                int flags7 = (Integer) obj2;
                if (composer7.shouldExecute((flags7 & 3) != 2, flags7 & 1)) {
                    // Cases 6 and 8 draw the same sort_accounts_by text. Cases 3 and 15 likewise
                    // both draw the upper-cased settings text.
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.sort_accounts_by, composer7, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer7, 0, 0, 131070);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                int flags8 = (Integer) obj2;
                if (composer8.shouldExecute((flags8 & 3) != 2, flags8 & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.lbl_manage_servers, composer8, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer8, 0, 0, 131070);
                } else {
                    composer8.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                int flags9 = (Integer) obj2;
                if (composer9.shouldExecute((flags9 & 3) != 2, flags9 & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.sort_accounts_by, composer9, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer9, 0, 0, 131070);
                } else {
                    composer9.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                int flags10 = (Integer) obj2;
                if (composer10.shouldExecute((flags10 & 3) != 2, flags10 & 1)) {
                    String upperCase2 = StringResources_androidKt.stringResource(R.string.pref_login, composer10, 0).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase2, "toUpperCase(...)");
                    TextComponents.caption(upperCase2, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer10, 0, 0, 131070);
                } else {
                    composer10.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 10:
                // The flags argument is not read here, and RecomposeScopeImplKt.updateChangedFlags(1) is passed in its place.
                // Cases 11, 12 and 17 do the same.
                app.screen.SettingsScreen.SettingsContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 12:
                // Draws the account section through its Content composable, with the same argument
                // order as case 10.
                app.screen.AccountSection.Content(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            case 13:
                Composer composer11 = (Composer) obj;
                int flags11 = (Integer) obj2;
                if (composer11.shouldExecute((flags11 & 3) != 2, flags11 & 1)) {
                    String upperCase3 = StringResources_androidKt.stringResource(R.string.licenses_link, composer11, 0).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase3, "toUpperCase(...)");
                    TextComponents.caption(upperCase3, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer11, 0, 0, 131070);
                } else {
                    composer11.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 14:
                Composer composer12 = (Composer) obj;
                int flags12 = (Integer) obj2;
                if (composer12.shouldExecute((flags12 & 3) != 2, flags12 & 1)) {
                    // Case 14 draws licenses_link as it stands, while case 13 draws the same
                    // resource upper-cased.
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.licenses_link, composer12, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer12, 0, 0, 131070);
                } else {
                    composer12.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 15:
                Composer composer13 = (Composer) obj;
                int flags13 = (Integer) obj2;
                if (composer13.shouldExecute((flags13 & 3) != 2, flags13 & 1)) {
                    String upperCase4 = StringResources_androidKt.stringResource(R.string.settings, composer13, 0).toUpperCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(upperCase4, "toUpperCase(...)");
                    TextComponents.caption(upperCase4, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer13, 0, 0, 131070);
                } else {
                    composer13.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 16:
                Composer composer14 = (Composer) obj;
                int flags14 = (Integer) obj2;
                if (composer14.shouldExecute((flags14 & 3) != 2, flags14 & 1)) {
                    TextComponents.caption(StringResources_androidKt.stringResource(R.string.licenses_link_description, composer14, 0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer14, 0, 0, 131070);
                } else {
                    composer14.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 17:
                // Draws the license list screen. obj2 is never cast here, so a non-Integer second
                // argument does no harm.
                LicenseListScreen.LicenseListContent(RecomposeScopeImplKt.updateChangedFlags(1), (Composer) obj);
                return Unit.INSTANCE;
            // Keeps the larger of two timestamps or counters. Example: old 5 and new 9 give 9, and
            // old 9 and new 5 also give 9. A null argument fails checkNotNullParameter before any
            // comparison.
            case 21:
                Long l = (Long) obj;
                Long l2 = (Long) obj2;
                Intrinsics.checkNotNullParameter(l, "old");
                Intrinsics.checkNotNullParameter(l2, "new");
                return Long.valueOf(Math.max(l.longValue(), l2.longValue()));
            case 22:
                // Logical OR of two Booleans: false with true gives true. The OR short-circuits,
                // so obj2 is not unboxed when obj is true. A null obj throws NullPointerException
                // on unboxing.
                return Boolean.valueOf(((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue());
            case 23:
                // Same body as case 22, returning the OR of both values.
                return Boolean.valueOf(((Boolean) obj).booleanValue() || ((Boolean) obj2).booleanValue());
            case 27:
                Composer composer15 = (Composer) obj;
                int flags15 = (Integer) obj2;
                if (composer15.shouldExecute((flags15 & 3) != 2, flags15 & 1)) {
                    // Shows the logo with a null first argument and no extra flags.
                    Screens.showLogo(null, composer15, 0);
                } else {
                    composer15.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 28:
                Composer composer16 = (Composer) obj;
                int flags16 = (Integer) obj2;
                // This case draws nothing and only calls skipToGroupEnd() when the check fails.
                if (!composer16.shouldExecute((flags16 & 3) != 2, flags16 & 1)) {
                    composer16.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            // Every id that has no case of its own lands here. It casts its first argument to
            // Composer and shows the clock.
            default:
                Composer composer17 = (Composer) obj;
                int flags17 = (Integer) obj2;
                if (composer17.shouldExecute((flags17 & 3) != 2, flags17 & 1)) {
                    // The trailing 1 is passed through as given, and the first argument is null as
                    // in case 27.
                    Screens.showClock(null, composer17, 0, 1);
                } else {
                    composer17.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }

    // The first argument is ignored; the second selects the case.
    public SettingsActionLambda(int i, int i2) {
        this.id = i2;
    }
}
