package app.viewmodel;

import android.content.SharedPreferences;

import dream.DreamScreen;
import app.media.support.MediaUtils;
import app.listeners.LabeledOption;
import app.providers.BaseRowItem;
import app.rows.LabeledOptionRowItem;
import app.di.factories.SeriesTimerRowItem;

import app.media.internal.v_2;

import org.jellyfin.sdk.model.api.SeriesTimerInfoDto;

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
        BaseRowItem rowItem;
        switch (this.kind) {
            case 12:
                v_2 composer5 = (v_2) obj;
                int intValue5 = ((Integer) obj2).intValue();
                if (composer5.F(intValue5 & 1, (intValue5 & 3) != 2)) {
                    MediaUtils.showPreview(0, composer5);
                    return Unit.INSTANCE;
                }
                composer5.y();
                return Unit.INSTANCE;
            case 13:
                v_2 composer6 = (v_2) obj;
                int intValue6 = ((Integer) obj2).intValue();
                if (composer6.F(intValue6 & 1, (intValue6 & 3) != 2)) {
                    MediaUtils.showPreview(0, composer6);
                    return Unit.INSTANCE;
                }
                composer6.y();
                return Unit.INSTANCE;
            case 15:
                v_2 composer7 = (v_2) obj;
                int intValue7 = ((Integer) obj2).intValue();
                if (composer7.F(intValue7 & 1, (intValue7 & 3) != 2)) {
                    DreamScreen.showDreamScreen(0, composer7);
                    return Unit.INSTANCE;
                }
                composer7.y();
                return Unit.INSTANCE;
            case 16:
                v_2 composer8 = (v_2) obj;
                int intValue8 = ((Integer) obj2).intValue();
                if (composer8.F(intValue8 & 1, (intValue8 & 3) != 2)) {
                    MediaUtils.showPreview(0, composer8);
                    return Unit.INSTANCE;
                }
                composer8.y();
                return Unit.INSTANCE;
            case 17:
                v_2 composer9 = (v_2) obj;
                int intValue9 = ((Integer) obj2).intValue();
                if (composer9.F(intValue9 & 1, (intValue9 & 3) != 2)) {
                    MediaUtils.showPreview(0, composer9);
                    return Unit.INSTANCE;
                }
                composer9.y();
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
                v_2 composer10 = (v_2) obj;
                ((Integer) obj2).intValue();
                DreamScreen.showAppLogo(b1.m_2.v(1), composer10);
                return Unit.INSTANCE;
            case 23:
                v_2 composer11 = (v_2) obj;
                ((Integer) obj2).intValue();
                DreamScreen.showDreamScreen(b1.m_2.v(1), composer11);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // Only LabeledOption and SeriesTimerInfoDto are accepted. Anything else, null
                // included, throws IllegalStateException.
                if (obj instanceof LabeledOption) {
                    rowItem = new LabeledOptionRowItem((LabeledOption) obj);
                } else if (obj instanceof SeriesTimerInfoDto) {
                    rowItem = new SeriesTimerRowItem((SeriesTimerInfoDto) obj);
                } else {
                    throw new IllegalStateException("Unknown type for item");
                }
                return rowItem;
        }
    }

    // Rethrows a checked exception unchanged, since this method declares none.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
