/*
 * Composable caption slot that shows one captured string, with the kind deciding how a null string
 * is treated.
 */
package licenses;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.theme2.TextComponents;

public final class TextLabel implements Function2 {
    public final String text;
    public final int kind;

    public TextLabel(String str, int i) {
        this.kind = i;
        this.text = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int intValue;
        // Kind 0 passes the text straight to caption; every other kind goes through default.
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                // When the low two bits equal 2, the caller reports no change and no forced
                // recompose, so the group is skipped.
                if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.caption(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                intValue = ((Number) obj2).intValue();
                if (!composer2.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    String textContent = this.text;
                    // A null text becomes an empty caption, so kind 1 suits values that may be
                    // missing, such as the value slot that LicenseListItem fills.
                    if (textContent == null) {
                        textContent = "";
                    }
                    TextComponents.caption(textContent, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
