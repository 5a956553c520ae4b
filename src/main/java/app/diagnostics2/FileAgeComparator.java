/*
 * Sorts File objects newest first by comparing the second argument's lastModified against the
 * first's. kind is stored, but both branches apply this same descending order, so a file modified
 * at 200 sorts before one modified at 100.
 */
package app.diagnostics2;

import java.io.File;
import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class FileAgeComparator implements Comparator {
    public final int kind;

    public FileAgeComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return ComparisonsKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
            default:
                return ComparisonsKt.compareValues(((File) obj2).lastModified(), ((File) obj).lastModified());
        }
    }
}
