/*
 * Draws a heading for a captured library in one of two forms, chosen by kind. Kind 0 shows the
 * name and the version, joined with a space through HashUtil.join. Any other kind shows the names
 * of all the library's licenses, each mapped by LicenseNameMapper and separated by ", ". Both
 * kinds skip drawing when the low two bits of the change flags equal 2.
 */
package app.licenses;

import androidx.compose.runtime.Composer;
import app.media.internal.ComposerEmpty;
import app.ui.text.TextStyles;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import intrinsics.HashUtil;

import kotlin.collections.s_2;

import libraries.LicenseLibrary;

import lists.LicenseList;

public final class LicenseTitleLambda implements Function2 {
    public final int kind;
    public final LicenseLibrary library;

    public LicenseTitleLambda(LicenseLibrary library, int kind) {
        this.kind = kind;
        this.library = library;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)arg1;
                // The flags are read through Number, so any boxed numeric type is accepted.
                int changed = ((Number)arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    LicenseLibrary licenseLibrary = this.library;
                    TextStyles.StyledText(HashUtil.join(licenseLibrary.name, " ", licenseLibrary.version), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)arg1;
                int changed = ((Number)arg2).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    LicenseList licenses = this.library.licenses;
                    Object remembered = composer.rememberedValue();
                    // The mapper is a singleton with no remember key, so it is stored only on the
                    // first composition and reused afterwards.
                    if (remembered == ComposerEmpty.EMPTY) {
                        remembered = LicenseNameMapper.INSTANCE;
                        composer.updateRememberedValue(remembered);
                    }
                    TextStyles.StyledText(s_2.a0(licenses, ", ", null, null, (Function1)remembered, 30), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
