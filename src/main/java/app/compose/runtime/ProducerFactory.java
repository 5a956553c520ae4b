/*
 * LocalDefinition whose constructor decides kind and value. The Function0 constructor sets kind 1
 * and EqualityPolicy.INSTANCE, which provide passes on as the MutationPolicy; its default producer
 * comes from the superclass. The Function1 constructor sets kind 0, wraps compute in a
 * ComputedValueHolder that defaultProducer returns, and hands DefaultProviders(9) to the
 * superclass.
 */
package app.compose.runtime;

import app.settings.DefaultProviders;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ProducerFactory
        extends LocalDefinition {

    public final int kind;
    /**
     * Its type depends on kind, so the casts in provide and defaultProducer hold only for the
     * matching constructor.
     */
    public final Object value;

    public ProducerFactory(Function0 defaultFactory) {
        super(defaultFactory);
        this.kind = 1;
        this.value = EqualityPolicy.INSTANCE;
    }

    @Override
    public final androidx.appcompat.widget.y_2 provide(Object key) {
        switch (this.kind) {
            case 0: {
                return new androidx.appcompat.widget.y_2(this, key, key == null, null, true);
            }
            default: {
                return new androidx.appcompat.widget.y_2(this, key, key == null, (MutationPolicy)this.value, true);
            }
        }
    }

    @Override
    public ValueProducer defaultProducer() {
        switch (this.kind) {
            case 0: {
                return (ComputedValueHolder)this.value;
            }
            default: {
                return super.defaultProducer();
            }
        }
    }

    public ProducerFactory(Function1 compute) {
        super(new DefaultProviders(9));
        this.kind = 0;
        this.value = new ComputedValueHolder(compute);
    }
}
