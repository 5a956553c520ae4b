/*
 * Compares values by a mode fixed at construction. Mode 0 treats both arguments as strings and
 * compares their lengths with the arguments swapped. Any other mode compares files by lastModified
 * in argument order.
 */
package app.media3;

import app.media.MediaUtilsKt;

import java.io.File;
import java.util.Comparator;

public final class SortComparator implements Comparator {

    public final int mode;

    public SortComparator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Comparator
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Passing obj2 first reverses the order compared with the file branch.
                return MediaUtilsKt.compareNullable(((String) obj2).length(), ((String) obj).length());
            default:
                return MediaUtilsKt.compareNullable(((File) obj).lastModified(), ((File) obj2).lastModified());
        }
    }
}
