package androidx.compose.foundation.text.selection;

public final class f_2 implements tj.a_2 {
    public final int kind;
    public final p_2 source;

    public f_2(p_2 source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object d() {
        // True when the offset is specified, i.e. not the packed "unspecified" value
        switch (this.kind) {
            case 0:
                // The mask clears the sign bit of each 32-bit half, so a value differing from the
                // marker only in those bits also counts as unspecified.
                return (this.source.a() & 0x7fffffff7fffffffL) != 9205357640488583168L;
            default:
                return (this.source.a() & 0x7fffffff7fffffffL) != 9205357640488583168L;
        }
    }
}
