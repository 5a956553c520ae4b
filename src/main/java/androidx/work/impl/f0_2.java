/*
 * Subclass of h0_2 that stores the k7.a0_2 value given to its constructor.
 */
package androidx.work.impl;

public final class f0_2 extends h0_2 {
    public final k7.a0_2 a;

    public f0_2(k7.a0_2 workerFactory) {
        this.a = workerFactory;
    }
}
