/*
 * Holds five lazily computed values, each produced by a DependencyFactory chosen by number and
 * computed on first access.
 */
package app.media.codec;

import kotlin.Lazy;

import app.compose.DependencyFactory;
import kotlin.LazyKt;

public abstract class LazySerializerHolder {
    public static final Lazy first;
    public static final Lazy second;
    public static final Lazy third;
    public static final Lazy fourth;
    public static final Lazy fifth;

    static {
        first = LazyKt.lazy(new DependencyFactory(9));
        second = LazyKt.lazy(new DependencyFactory(10));
        third = LazyKt.lazy(new DependencyFactory(11));
        fourth = LazyKt.lazy(new DependencyFactory(12));
        // Uses the same factory number as second but is a separate Lazy, so its value is computed
        // on its own.
        fifth = LazyKt.lazy(new DependencyFactory(10));
    }
}
