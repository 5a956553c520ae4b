/*
 * Shows a captured string as styled text; LicenseListItem uses kind 0 for a row's label and kind 1
 * for its value. Both kinds skip drawing when the low two bits of the flags equal 2.
 */
package app.licenses;

import androidx.compose.runtime.Composer;
import app.ui.text.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringTextLambda implements Function2 {
    public final int kind;
    public final String text;

    public StringTextLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                int changed = ((Number)arg2).intValue();
                // For example, changed = 2 gives (2 & 3) == 2 and skips to the group end, while 0
                // draws the text.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Kind 0 passes the string as is, with no null substitution.
                    TextStyles.StyledText(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)arg1;
                int changed = ((Number)arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String str = this.text;
                    // Any kind other than 0 draws an empty text for a null string instead.
                    if (str == null) {
                        str = "";
                    }
                    TextStyles.StyledText(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
