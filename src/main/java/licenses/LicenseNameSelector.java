/*
 * Stateless singleton that maps a License to its name, used as the transform when license names
 * are joined into one string.
 */
package licenses;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.aboutlibraries.entity.License;

import kotlin.jvm.functions.Function1;

public final class LicenseNameSelector implements Function1 {
    public static final LicenseNameSelector INSTANCE = new LicenseNameSelector();

    @Override
    public final Object invoke(Object obj) {
        License license = (License) obj;
        Intrinsics.checkNotNullParameter(license, "license");
        return license.getName();
    }
}
