/*
 * Immutable descriptor that keeps a regular typeface, an optional bold typeface and a source, and
 * passes values read from them to the superclass constructor.
 */
package fonts;

import kk.q0_2;
import kk.v0_2;

import fonts.h_2;

public final class FontResourceDescriptor extends h_2 {
    public final v0_2 regularTypeface;
    public final v0_2 boldTypeface;
    public final q0_2 source;

    public FontResourceDescriptor(kk.e_2 ownerDescriptor, v0_2 regularTypeface, v0_2 boldTypeface, q0_2 source) {
        super(
                ownerDescriptor,
                lk.g_2.a,
                regularTypeface.n(),
                regularTypeface.f(),
                boldTypeface != null,
                source.getName(),
                regularTypeface.c(),
                null,
                1,
                false,
                null);
        this.regularTypeface = regularTypeface;
        this.boldTypeface = boldTypeface;
        this.source = source;
    }
}
