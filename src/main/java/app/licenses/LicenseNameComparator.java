/*
 * Orders libraries by name, ignoring case. It lower-cases with Locale.ROOT so the order does not
 * follow the device language, then compares the two results with MediaUtilsKt.compareNullable.
 */
package app.licenses;

import app.media.MediaUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;
import java.util.Locale;

import libraries.LicenseLibrary;

public final class LicenseNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // name must be non-null, since toLowerCase is called on it directly.
        String str = ((LicenseLibrary) obj).name;
        Locale locale = Locale.ROOT;
        String lowerCase = str.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = ((LicenseLibrary) obj2).name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return MediaUtilsKt.compareNullable(lowerCase, lowerCase2);
    }
}
