/*
 * Holds a pair of library and license collections as a value object, with equality, hash and text
 * built from both. The two-argument constructor is for direct use and rejects null collections.
 * The other constructor is the deserialization path: it takes a bitmask of the fields that were
 * read and throws a missing-field error unless both bits are set. The companion hands out the
 * serializer, and a static array holds two lazily created child serializers.
 */
package app.license;

import annotations.LocalizedName;

import kotlin.LazyKt;

import collections.LibraryCollection;
import collections.LicenseCollection;

import providers.IndexedProvider;

import kotlin.jvm.internal.Intrinsics;

import serialization.Serializable;

import serializers.PluginHelpers;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

@Serializable
public final class Libs {
    @LocalizedName
    public static final LibsCompanion Companion = new LibsCompanion();
    /**
     * Each entry is built on first access in PUBLICATION mode, so concurrent first calls may each
     * run the initializer, but only one result is kept.
     */
    public static final Lazy[] serializers;
    public final LibraryCollection libraries;
    public final LicenseCollection licenses;

    static {
        final LazyThreadSafetyMode mode = LazyThreadSafetyMode.PUBLICATION;
        serializers = new Lazy[]{LazyKt.lazy(mode, new IndexedProvider(5)), LazyKt.lazy(mode, new IndexedProvider(6))};
    }

    public Libs(final int n, final LibraryCollection libraries, final LicenseCollection licenses) {
        // Both fields are required.
        if (3 != (n & 0x3)) {
            // n of 1 means only one of the two fields was read: 1 & 3 is 1, not 3, so this branch
            // raises the missing-field error.
            PluginHelpers.throwMissingFieldException(n, 3, LibsSerializer.INSTANCE.getDescriptor());
            // Runs only if the helper returns. Throwing null raises a NullPointerException, so no
            // instance is ever built with a field absent.
            throw null;
        }
        this.libraries = libraries;
        this.licenses = licenses;
    }

    public Libs(final LibraryCollection libraries, final LicenseCollection licenses) {
        Intrinsics.checkNotNullParameter(libraries, "libraries");
        Intrinsics.checkNotNullParameter(licenses, "licenses");
        this.libraries = libraries;
        this.licenses = licenses;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Libs)) {
            return false;
        }
        final Libs libs = (Libs) o;
        return Intrinsics.areEqual(this.libraries, libs.libraries) && Intrinsics.areEqual(this.licenses, libs.licenses);
    }

    @Override
    public final int hashCode() {
        // Equals libraries.hashCode() * 31 + licenses.hashCode(). It uses the same two fields as
        // equals, so equal objects hash alike.
        return this.licenses.hashCode() + this.libraries.hashCode() * 31;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("Libs(libraries=");
        sb.append(this.libraries);
        sb.append(", licenses=");
        sb.append(this.licenses);
        sb.append(")");
        return sb.toString();
    }
}
