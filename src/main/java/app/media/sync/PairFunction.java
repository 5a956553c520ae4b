/*
 * Adapts a Kotlin Function2 to java.util.function.BiFunction. Every kind calls the same function
 * with both arguments and differs only in how it casts the result. Kinds 0 and 1 cast to Boolean,
 * 2 to DrainRequest, and 3 or any other kind to Integer. A result of another type throws
 * ClassCastException, while null passes every cast.
 */
package app.media.sync;

import kotlin.jvm.functions.Function2;
import app.scope.DrainRequest;

import java.util.function.BiFunction;

public final class PairFunction implements BiFunction {
    public final int kind;
    public final Function2 function;

    public PairFunction(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override // java.util.function.BiFunction
    public final Object apply(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return (Boolean) this.function.invoke(obj, obj2);
            case 1:
                return (Boolean) this.function.invoke(obj, obj2);
            case 2:
                return (DrainRequest) this.function.invoke(obj, obj2);
            case 3:
                return (Integer) this.function.invoke(obj, obj2);
            default:
                return (Integer) this.function.invoke(obj, obj2);
        }
    }
}
