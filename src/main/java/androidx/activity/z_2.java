/*
 * Extends x5.i_2 with a b override that does nothing.
 */
package androidx.activity;

public final class z_2 extends x5.i_2 {
    @Override
    public final void b(boolean handled) {
    }
}
