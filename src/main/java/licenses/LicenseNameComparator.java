/*
 * Orders libraries by name, ignoring case.
 */
package licenses;

import kotlin.comparisons.ComparisonsKt;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.aboutlibraries.entity.Library;

import java.util.Comparator;
import java.util.Locale;

public final class LicenseNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Library lhs = (Library) obj;
        Library rhs = (Library) obj2;
        // Locale.ROOT keeps lowercasing independent of the device language; for example, "okio"
        // and "Retrofit" compare as "okio" and "retrofit", so okio comes first.
        String lowerCase = lhs.getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = rhs.getName().toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return ComparisonsKt.compareValues(lowerCase, lowerCase2);
    }
}
