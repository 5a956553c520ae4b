/*
 * Composable caption slot for one Library, with the kind choosing what it shows. Kind 0 shows the
 * name and artifact version separated by a space. Any other kind shows the names of all its
 * licenses joined by commas.
 */
package licenses;

import kotlin.Unit;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import java.util.Collection;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.Composer;

import app.theme2.TextComponents;

public final class LicenseSummaryLabel implements Function2 {
    public final Library library;
    public final int kind;

    public LicenseSummaryLabel(Library library, int i) {
        this.kind = i;
        this.library = library;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                changed = ((Number) p1).intValue();
                // Skips when the low two bits equal 2, meaning nothing changed and no recompose is
                // forced.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    // Example: a library named X with version 1.0 gives "X 1.0".
                    StringBuilder builder = new StringBuilder();
                    Library library = this.library;
                    builder.append(library.getName());
                    builder.append(" ");
                    builder.append(library.getArtifactVersion());
                    TextComponents.caption(builder.toString(), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                changed = ((Number) p1).intValue();
                if (!composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    Collection licenses = this.library.getLicenses();
                    // The selector is a singleton, so it is stored once when the slot is empty and
                    // never replaced.
                    Object selector = composer2.rememberedValue();
                    if (selector == Composer.Companion.getEmpty()) {
                        selector = LicenseNameSelector.INSTANCE;
                        composer2.updateRememberedValue(selector);
                    }
                    // A limit of -1 means no truncation, so the "..." marker is never used; for
                    // example, licenses named A and B give "A, B", and a library with no licenses
                    // gives an empty caption.
                    String names = CollectionsKt.joinToString(licenses, ", ", "", "", -1, "...", (Function1) selector);
                    TextComponents.caption(names, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
