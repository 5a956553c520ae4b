package app.viewmodel;

import android.content.SharedPreferences;

import dream.DreamScreen;
import app.media.support.MediaUtils;

import androidx.compose.runtime.Composer;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

/**
 * Each kind is a separate two-argument body. Several kinds share code, so edits may need
 * repeating.
 */
public final class FunctionDispatcher implements Function2 {
    public final int kind;

    public FunctionDispatcher(int i) {
        this.kind = i;
    }

    /**
     * The first argument is ignored; only i2 selects the body.
     */
    public FunctionDispatcher(int i, int i2) {
        this.kind = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 12:
                Composer composer5 = (Composer) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.shouldExecute((intValue5 & 3) != 2, intValue5 & 1)) {
                    MediaUtils.showPreview(0, composer5);
                    return Unit.INSTANCE;
                }
                composer5.skipToGroupEnd();
                return Unit.INSTANCE;
            case 13:
                Composer composer6 = (Composer) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.shouldExecute((intValue6 & 3) != 2, intValue6 & 1)) {
                    MediaUtils.showPreview(0, composer6);
                    return Unit.INSTANCE;
                }
                composer6.skipToGroupEnd();
                return Unit.INSTANCE;
            case 15:
                Composer composer7 = (Composer) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.shouldExecute((intValue7 & 3) != 2, intValue7 & 1)) {
                    DreamScreen.showDreamScreen(0, composer7);
                    return Unit.INSTANCE;
                }
                composer7.skipToGroupEnd();
                return Unit.INSTANCE;
            case 16:
                Composer composer8 = (Composer) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.shouldExecute((intValue8 & 3) != 2, intValue8 & 1)) {
                    MediaUtils.showPreview(0, composer8);
                    return Unit.INSTANCE;
                }
                composer8.skipToGroupEnd();
                return Unit.INSTANCE;
            case 17:
                Composer composer9 = (Composer) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.shouldExecute((intValue9 & 3) != 2, intValue9 & 1)) {
                    MediaUtils.showPreview(0, composer9);
                    return Unit.INSTANCE;
                }
                composer9.skipToGroupEnd();
                return Unit.INSTANCE;
            case 21:
                SharedPreferences.Editor editor = (SharedPreferences.Editor) obj;
                SharedPreferences sharedPreferences = (SharedPreferences) obj2;
                Intrinsics.checkNotNullParameter(editor, "$this$migration");
                Intrinsics.checkNotNullParameter(sharedPreferences, "it");
                String string = sharedPreferences.getString("auto_login_user_behavior", null);
                // Only SPECIFIC_USER resets the auto-login id and behavior. A missing key gives
                // null, which fails this test.
                if ("SPECIFIC_USER".equals(string)) {
                    editor.putString("auto_login_user_id", "");
                    editor.putString("auto_login_user_behavior", "DISABLED");
                }
                // last_user_id is cleared for every stored behavior, including a missing one.
                editor.putString("last_user_id", "");
                return Unit.INSTANCE;
            case 22:
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                DreamScreen.showAppLogo(androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(1), composer10);
                return Unit.INSTANCE;
            case 23:
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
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
