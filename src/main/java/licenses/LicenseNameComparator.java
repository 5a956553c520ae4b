package licenses;

import channels.ChannelCopier;

import kotlin.jvm.internal.Intrinsics;

import entities.Library;

import java.util.Comparator;
import java.util.Locale;

/**
 * Orders libraries by name, ignoring case. Locale.ROOT keeps lowercasing independent of the device
 * language, for example Turkish dotted I.
 */
public final class LicenseNameComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        Library lhs = (Library) obj;
        Library rhs = (Library) obj2;
        String lowerCase = lhs.name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "toLowerCase(...)");
        String lowerCase2 = rhs.name.toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(lowerCase2, "toLowerCase(...)");
        return ChannelCopier.compareValues(lowerCase, lowerCase2);
    }
}
