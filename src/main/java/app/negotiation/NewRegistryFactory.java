/*
 * Supplier that returns a new ConverterRegistry on each get call. Its reference metadata names the
 * registry's no-argument constructor. Loading the class sets DEFAULT_INDEX to 0, and
 * ContentNegotiationSetup reads that field to force the load.
 */
package app.negotiation;

import functions.Supplier;

import runtime.FunctionReferenceImpl;

public final class NewRegistryFactory extends FunctionReferenceImpl implements Supplier {
    public static final int DEFAULT_INDEX;

    static {
        DEFAULT_INDEX = 0;
        new NewRegistryFactory(0, ConverterRegistry.class, "<init>", "<init>()V", 0);
    }

    public NewRegistryFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override
    public final Object get() {
        return new ConverterRegistry();
    }
}
