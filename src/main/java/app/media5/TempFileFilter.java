/*
 * Accepts files whose name ends in ".tmp", matched case-sensitively, so "A.TMP" is rejected.
 */
package app.media5;

import java.io.File;
import java.io.FileFilter;

public final class TempFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        String name = file.getName();
        return kotlin.text.StringsKt.endsWith(name, ".tmp", false);
    }
}
