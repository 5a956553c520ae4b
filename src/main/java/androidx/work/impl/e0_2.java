/*
 * Subclass of h0_2 whose field a holds a new k7.x_2 built at construction.
 */
package androidx.work.impl;

public final class e0_2 extends h0_2 {
    public final k7.a0_2 a;

    public e0_2() {
        super();
        k7.x_2 defaultFactory = new k7.x_2();
        this.a = defaultFactory;
    }
}
