/*
 * Immutable pair of a primitive class and the PrimitiveFactory that builds it, both set only by
 * the constructor.
 */
package app.keys;

public final class PrimitiveFactoryEntry {
    public final PrimitiveFactory primitiveFactory;
    public final Class primitiveClass;

    public PrimitiveFactoryEntry(Class primitiveClass, PrimitiveFactory primitiveFactory) {
        this.primitiveFactory = primitiveFactory;
        this.primitiveClass = primitiveClass;
    }
}
