/*
 * Wraps a string and a kind in a two-argument composable function whose invoke chooses what to
 * draw by kind. Kinds 0 and 1 re-enter LicenseDetails, which uses them for its restart blocks.
 * Kind 2 draws TextBlocks.Text, and kinds 4 and 5 draw DiagnosticLogScreens.SuccessContent and
 * SectionTitle. Kind 3 and every other kind show the string as styled text.
 */
package app.licenses;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import app.settings5.DiagnosticLogScreens;
import app.ui.text.TextStyles;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import textblocks.TextBlocks;

public final class LicenseScreenLambda implements Function2 {
    public final int kind;
    public final String text;

    public LicenseScreenLambda(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    /**
     * kind is taken from the last argument; LicenseDetails passes its flags as the middle one.
     */
    public LicenseScreenLambda(String text, int unusedKind, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                // The flags are rebuilt from ComposerKt.updateChangedFlags(1) rather than passed
                // through.
                int changed = ComposerKt.updateChangedFlags(1);
                LicenseDetailsKt.LicenseDetails((String)this.text, (Composer)composer, (int)changed);
                break;
            }
            // Makes the same call as kind 0; the two kinds differ only in which branch of
            // LicenseDetails created the lambda.
            case 1: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                int changed = ComposerKt.updateChangedFlags(1);
                LicenseDetailsKt.LicenseDetails((String)this.text, (Composer)composer, (int)changed);
                break;
            }
            case 2: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                int changed = ComposerKt.updateChangedFlags(1);
                TextBlocks.Text(this.text, (Composer)composer, (int)changed);
                break;
            }
            case 3: {
                Composer composer = (Composer)arg1;
                int changed = (Integer)arg2;
                // Unlike the branches above, this one uses the incoming flags: with 2, (2 & 3) ==
                // 2 and the text may be skipped; with 0, it is drawn.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyles.StyledText(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                int changed = ComposerKt.updateChangedFlags(1);
                DiagnosticLogScreens.SuccessContent((String)this.text, (Composer)composer, (int)changed);
                break;
            }
            case 5: {
                Composer composer = (Composer)arg1;
                ((Integer)arg2).getClass();
                int changed = ComposerKt.updateChangedFlags(1);
                DiagnosticLogScreens.SectionTitle((String)this.text, (Composer)composer, (int)changed);
                break;
            }
            default: {
                Composer composer = (Composer)arg1;
                int changed = (Integer)arg2;
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    TextStyles.StyledText(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
        // The branches that break out of the switch share this return.
        return Unit.INSTANCE;
    }
}
