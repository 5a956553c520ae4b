/*
 * Wraps a delegate Supplier and changes how its result is returned, based on the kind fixed at
 * construction. Most kinds discard the result and return Unit; one wraps a success result, and one
 * turns an SSL peer failure into x_2.i.
 */
package androidx.work.impl.constraints;

import kotlin.Unit;

import functions.Supplier;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.collections.x_2;

import provider.Result;

import results.ProviderResult;

public final class g_2 implements Supplier {
    public final int i;
    public final Supplier A;

    public g_2(int kind, Supplier delegate) {
        this.i = kind;
        this.A = delegate;
    }

    @Override
    public final Object get() {
        int kind = this.i;
        Unit unit = Unit.INSTANCE;
        Supplier supplier = this.A;
        switch (kind) {
            // Kinds 0 and 2 and the default all run the delegate and discard its result.
            case 0:
                supplier.get();
                return unit;
            case 1:
                // The delegate's result must be a Result.Success; any other type fails with
                // ClassCastException.
                return new ProviderResult((Result.Success) supplier.get());
            case 2:
                supplier.get();
                return unit;
            case 3:
                List list;
                try {
                    list = (List) supplier.get();
                } catch (Exception e) {
                    // The delegate may throw this checked exception without declaring it.
                    if (!(e instanceof SSLPeerUnverifiedException)) {
                        // Any exception other than an SSL peer failure goes to the caller
                        // unchanged.
                        throw e;
                    }
                    // An SSL peer failure yields x_2.i in place of a list.
                    list = x_2.i;
                }
                return list;
            default:
                supplier.get();
                return unit;
        }
    }
}
