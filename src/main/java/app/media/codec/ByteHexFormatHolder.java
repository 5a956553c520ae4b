package app.media.codec;

import kotlin.Lazy;

import app.compose.DependencyFactory;
import kotlin.LazyKt;

public abstract class ByteHexFormatHolder {
    public static final Lazy hexFormat;

    static {
        // Only the second of these lazies is kept.
        LazyKt.lazy(new DependencyFactory(13));
        // Only this factory, id 14, is reachable through a field.
        hexFormat = LazyKt.lazy(new DependencyFactory(14));
        LazyKt.lazy(new DependencyFactory(15));
    }
}
