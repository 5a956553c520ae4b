/*
 * Two-argument composable callback that renders its stored text in one of several ways, chosen by
 * kind. Kinds 0 and 3 draw the text as a caption, or skip when the composer allows it. Kinds 1 and
 * 2 pass it to the upload-success and progress dialogs. Kind 4 and any other value show it as
 * license detail content.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import licenses.LicenseDetailScreen;
import app.theme2.TextComponents;

public final class StringLambda implements Function2 {
    public final int kind;
    public final String text;

    public StringLambda(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Object obj3 = obj2;
        Object obj4 = obj;
        String str = this.text;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj4;
                int iIntValue = ((Number) obj3).intValue();
                // The first argument is false only when the low two bits of the flags equal 2,
                // which lets the composer skip the caption and end the group. For example, flags 6
                // give 6 & 3 = 2, so skipping is allowed.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    TextComponents.caption(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj4;
                // The second argument is only null-checked here; a null value throws
                // NullPointerException.
                obj3.getClass();
                // The changed flags come from the constant 1, not from the incoming argument.
                int iV = RecomposeScopeImplKt.updateChangedFlags(1);
                DiagnosticLogDialogs.showUploadSuccess(str, composer2, iV);
                break;
            case 2:
                Composer composer3 = (Composer) obj4;
                obj3.getClass();
                int iV2 = RecomposeScopeImplKt.updateChangedFlags(1);
                DiagnosticLogDialogs.showProgressMessage(str, composer3, iV2);
                break;
            case 3:
                Composer composer4 = (Composer) obj4;
                int iIntValue2 = ((Number) obj3).intValue();
                if (composer4.shouldExecute((iIntValue2 & 3) != 2, iIntValue2 & 1)) {
                    TextComponents.caption(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer4, 0, 0, 131070);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj4;
                obj3.getClass();
                int iV4 = RecomposeScopeImplKt.updateChangedFlags(1);
                LicenseDetailScreen.LicenseDetailContent(str, composer5, iV4);
                break;
            // Any kind outside 0–4 falls here and behaves exactly like kind 4.
            default:
                Composer composer6 = (Composer) obj4;
                obj3.getClass();
                int iV5 = RecomposeScopeImplKt.updateChangedFlags(1);
                LicenseDetailScreen.LicenseDetailContent(str, composer6, iV5);
                break;
        }
        // Branches that break instead of returning reach this shared return.
        return Unit.INSTANCE;
    }

    /**
     * The middle argument is discarded; only the text and kind are stored.
     */
    public StringLambda(String str, int ignored, int kind) {
        this.kind = kind;
        this.text = str;
    }
}
