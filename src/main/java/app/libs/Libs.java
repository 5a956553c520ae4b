/*
 * Holds two serializable values, libraries and licenses, with value-style equals, hashCode and
 * toString over both. One constructor null-checks its arguments for direct use. The other checks a
 * bit mask of seen properties and reports any gap through f1_2.l with LibsSerializer's descriptor.
 */
package app.libs;

import ln.v_2;

import mv.r_2;

import pg.k;

import pn.f1_2;

import qm.d_2;
import qm.f_2;

import kotlin.jvm.internal.Intrinsics;
import wj.b_2;

import zi.u_2;

@v_2
public final class Libs {
    @r_2
    public static final LibsCompanion Companion = new LibsCompanion();
    /**
     * Two entries, each made by b_2.H with the PUBLICATION mode and its own k.
     */
    public static final u_2[] childSerializers;
    public final d_2 libraries;
    public final f_2 licenses;

    static {
        zi.v_2 threadMode = zi.v_2.PUBLICATION;
        childSerializers = new u_2[]{b_2.H(threadMode, new k(26)), b_2.H(threadMode, new k(27))};
    }

    // Deserializing constructor: both properties must be present in the mask.
    public Libs(int seenMask, d_2 libraries, f_2 licenses) {
        // Both low bits must be set. For example, a mask of 1 gives 1 & 3 = 1, so f1_2.l reports
        // the gap, and throw null raises NullPointerException if that call ever returns.
        if (3 != (seenMask & 3)) {
            f1_2.l(seenMask, 3, LibsSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.libraries = libraries;
        this.licenses = licenses;
    }

    public Libs(d_2 libraries, f_2 licenses) {
        Intrinsics.checkNotNullParameter(libraries, "libraries");
        Intrinsics.checkNotNullParameter(licenses, "licenses");
        this.libraries = libraries;
        this.licenses = licenses;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Libs)) {
            return false;
        }
        Libs libs = (Libs) obj;
        if (!Intrinsics.areEqual(this.libraries, libs.libraries)) {
            return false;
        }
        return Intrinsics.areEqual(this.licenses, libs.licenses);
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, combined as libraries * 31 + licenses.
        return this.licenses.hashCode() + (this.libraries.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Libs(libraries=" + this.libraries + ", licenses=" + this.licenses + ")";
    }
}
