/*
 * Runs one of a few small actions picked by kind, each taking two untyped arguments. Kinds 15, 22
 * and 23 are composable bodies that draw DreamScreen parts. Kind 21 is a preferences migration
 * over an editor and the current preferences. Any other kind throws IllegalArgumentException.
 */
package app.viewmodel;

import android.content.SharedPreferences;

import dream.DreamScreen;
import app.media.support.MediaUtils;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class FunctionDispatcher implements Function2 {
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The first argument is ignored; only the second sets kind.
     */
    public FunctionDispatcher(int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 15:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                // The screen is drawn only when shouldExecute agrees, and skipped otherwise; flags
                // 2 give false as its first argument and flags 3 give true.
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    DreamScreen.showDreamScreen(0, composer7);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 21:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                Intrinsics.checkNotNullParameter(editor, "$this$migration");
                Intrinsics.checkNotNullParameter(sharedPreferences, "it");
                String string = sharedPreferences.getString("auto_login_user_behavior", null);
                // A specific-user auto login is turned off by blanking its id and setting
                // DISABLED; any other behavior, including a missing one, is left as it is.
                if ("SPECIFIC_USER".equals(string)) {
                    editor.putString("auto_login_user_id", "");
                    editor.putString("auto_login_user_behavior", "DISABLED");
                }
                // Runs for every behavior; the changes stay in the editor, since nothing here
                // calls apply or commit.
                editor.putString("last_user_id", "");
                return Unit.INSTANCE;
            case 22:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming flags are read and discarded, and updateChangedFlags(1) is passed
                // instead.
                DreamScreen.showAppLogo(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer10);
                return Unit.INSTANCE;
            case 23:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Same as kind 22 but for the full dream screen, and without the shouldExecute
                // check that kind 15 makes.
                DreamScreen.showDreamScreen(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer11);
                return Unit.INSTANCE;
            default:
                // The row-item factory that stood here (LabeledOption and SeriesTimerInfoDto rows) is
                // built by no project file: it is in FunctionDispatcherLeftovers.
                throw new IllegalArgumentException("FunctionDispatcher kind " + this.kind);
        }
    }

    // Rethrows a checked exception unchanged, since this method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
