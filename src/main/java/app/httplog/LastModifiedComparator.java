/*
 * Orders File objects by lastModified through MediaUtilsKt.compareNullable, passing the second
 * file's time first.
 */
package app.httplog;

import app.media.MediaUtilsKt;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator {
    public final int variant;

    public LastModifiedComparator(int variant) {
        this.variant = variant;
    }

    @Override
    public final int compare(Object first, Object second) {
        // The result does not depend on variant: case 0 and default run the same comparison.
        switch (this.variant) {
            case 0:
                return MediaUtilsKt.compareNullable(((File) second).lastModified(), ((File) first).lastModified());
            default:
                return MediaUtilsKt.compareNullable(((File) second).lastModified(), ((File) first).lastModified());
        }
    }
}
