/*
 * Returns a new y1.l0_2 around the stored delegate on every call, whatever size, layout direction
 * and density are given.
 */
package app.tasks2;

public final class SelectionLayoutFactory
implements y1.z0_2 {
    public final y1.j_2 delegate;

    public SelectionLayoutFactory(y1.j_2 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final y1.c0_2 a(long size, s3.p_2 layoutDirection, s3.c_2 density) {
        return new y1.l0_2(this.delegate);
    }
}
