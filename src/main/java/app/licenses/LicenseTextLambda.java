/*
 * Draws one text field of a captured library as styled text: kind 0 shows the name, and any other
 * kind shows the version.
 */
package app.licenses;

import androidx.compose.runtime.Composer;
import app.ui.text.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import libraries.LicenseLibrary;

public final class LicenseTextLambda implements Function2 {
    public final int kind;
    public final LicenseLibrary library;

    public LicenseTextLambda(LicenseLibrary library, int kind) {
        this.kind = kind;
        this.library = library;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                int changed = (Integer)arg2;
                // The body runs unless the low two bits equal 2; for example, changed = 2 skips to
                // the group end, while 0 or 1 draws the text.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The name is passed on without a null substitution.
                    TextStyles.StyledText(this.library.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)arg1;
                int changed = (Integer)arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    String version = this.library.version;
                    // A library without a version shows an empty text instead of passing null.
                    if (version == null) {
                        version = "";
                    }
                    TextStyles.StyledText(version, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
