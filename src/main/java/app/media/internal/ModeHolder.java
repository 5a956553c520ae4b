/*
 * Provider whose mode is fixed by the constructor used. Built from a function (mode 0), it holds a
 * ComputedValueHolder, returns it from getHolder and passes no policy to provide's result. Built
 * from a supplier (mode 1), it holds Policies.defaultPolicy, passes that policy on and defers
 * getHolder to the superclass. In both modes provide also passes whether the given value is null.
 */
package app.media.internal;

import api.ProviderFactory;
import kotlin.jvm.functions.Function1;

public final class ModeHolder extends LocalProvider {
    public final int mode;
    public final Object holder;

    public ModeHolder(Function1 function1) {
        super(new ProviderFactory(12));
        this.mode = 0;
        this.holder = new ComputedValueHolder(function1);
    }

    public ModeHolder(tj.a_2 supplier) {
        super(supplier);
        this.mode = 1;
        this.holder = Policies.defaultPolicy;
    }

    @Override
    public final androidx.appcompat.widget.y_2 provide(Object obj) {
        switch (this.mode) {
            case 0:
                return new androidx.appcompat.widget.y_2(this, obj, obj == null, null, true);
            default:
                return new androidx.appcompat.widget.y_2(this, obj, obj == null, (Policy) this.holder, true);
        }
    }

    @Override
    public ValueHolder getHolder() {
        switch (this.mode) {
            case 0:
                return (ComputedValueHolder) this.holder;
            default:
                return super.getHolder();
        }
    }
}
