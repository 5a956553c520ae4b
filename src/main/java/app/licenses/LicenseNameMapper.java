/*
 * Maps a license entry to its name; LicenseTitleLambda uses the shared INSTANCE to join license
 * names.
 */
package app.licenses;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import libraries.LicenseEntry;

public final class LicenseNameMapper implements Function1 {
    public static final LicenseNameMapper INSTANCE = new LicenseNameMapper();

    @Override
    public final Object invoke(Object obj) {
        LicenseEntry licenseEntry = (LicenseEntry) obj;
        // A null entry throws here rather than yielding a null name.
        Intrinsics.checkNotNullParameter(licenseEntry, "license");
        return licenseEntry.name;
    }
}
