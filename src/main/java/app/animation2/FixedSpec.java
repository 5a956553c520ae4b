/*
 * Supplies a spec whose a() ignores its argument and builds a new bm.d_2(27, 0) on every call; all
 * instances compare equal and hash to 1000.
 */
package app.animation2;

public final class FixedSpec implements FileRecord {
    @Override
    public final ExtractionEvent a(LogLayer animationVector) {
        bm.d_2 spec = new bm.d_2(27, (byte) 0);
        return spec;
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof FixedSpec;
    }

    @Override
    public final int hashCode() {
        return 1000;
    }
}
