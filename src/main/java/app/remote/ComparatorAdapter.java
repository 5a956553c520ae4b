/*
 * Adapts a Kotlin two-argument function to java.util.function.BiFunction, with kind choosing how
 * the delegate is cast and called.
 */
package app.remote;

import app.text.saver.LambdaSwitch;
import app.viewmodel.FunctionDispatcher;
import java.util.function.BiFunction;
import kotlin.jvm.functions.Function2;

public final class ComparatorAdapter implements BiFunction {
    public final int kind;
    public final Function2 delegate;

    public ComparatorAdapter(int kind, Function2 delegate) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object apply(Object a, Object b) {
        // Kinds 0 and 1 both cast the delegate to LambdaSwitch and box a Boolean. Any other kind
        // expects a FunctionDispatcher returning an Integer, so a mismatched kind and delegate
        // fail with ClassCastException.
        switch (kind) {
            case 0: {
                return (Boolean) ((LambdaSwitch) delegate).C(a, b);
            }
            case 1: {
                return (Boolean) ((LambdaSwitch) delegate).C(a, b);
            }
            default: {
                return (Integer) ((FunctionDispatcher) delegate).C(a, b);
            }
        }
    }
}
