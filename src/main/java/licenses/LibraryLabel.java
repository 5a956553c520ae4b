package licenses;

import kotlin.Unit;

import com.mikepenz.aboutlibraries.entity.Library;

import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;

import app.theme2.TextComponents;

/**
 * Caption for one field of a library. Kind 0 shows the name. Any other kind shows the version.
 */
public final class LibraryLabel implements Function2 {
    public final Library library;
    public final int kind;

    public LibraryLabel(Library library, int i) {
        this.kind = i;
        this.library = library;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int changed;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) p0;
                changed = (Integer) p1;
                // When the low two bits of changed equal 2, the second argument is false. That
                // lets the composer skip this body and keep the earlier output.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                } else {
                    TextComponents.caption(this.library.name, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) p0;
                changed = (Integer) p1;
                if (!composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer2.skipToGroupEnd();
                } else {
                    String str = this.library.version;
                    // A missing version becomes an empty caption instead of a failure.
                    if (str == null) {
                        str = "";
                    }
                    TextComponents.caption(str, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer2, 0, 0, 131070);
                }
                return Unit.INSTANCE;
        }
    }
}
