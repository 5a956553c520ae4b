/*
 * Reads and writes EmbyItemsResponse as an object with two optional, nullable elements: Items at
 * index 0 and TotalRecordCount at index 1. The list serializer for Items is not built here. It is
 * taken from the lazily initialized $childSerializers array on EmbyItemsResponse, so
 * childSerializers, deserialize and serialize all share that one instance. Decoding tracks seen
 * elements in a bit mask passed to the constructor, and encoding omits null elements unless the
 * format encodes defaults.
 */
package app.emby;

import java.util.List;

public final class EmbyItemsResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final EmbyItemsResponseSerializer INSTANCE = new EmbyItemsResponseSerializer();
    @org.jetbrains.annotations.NotNull
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyItemsResponse", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.addElement("Items", true);
        pluginGeneratedSerialDescriptor.addElement("TotalRecordCount", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // getValue() on the Lazy creates the list serializer on first use. Both entries are
        // wrapped as nullable to match the element types.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((kotlinx.serialization.KSerializer) EmbyItemsResponse.$childSerializers[0].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.IntSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyItemsResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
        kotlin.Lazy[] $childSerializers = EmbyItemsResponse.$childSerializers;
        List items = null;
        boolean reading = true;
        int mask0 = 0;
        Integer totalRecordCount = null;
        while (reading) {
            // The loop ends on -1; index 0 sets bit 1 and index 1 sets bit 2, and any other index
            // throws. A body with only TotalRecordCount gives mask0 = 2, and items stays null.
            int index = decoder2.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                    totalRecordCount = (Integer) decoder2.decodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.IntSerializer.INSTANCE, totalRecordCount);
                    mask0 |= 2;
                    continue;
                }
                items = (List) decoder2.decodeNullableSerializableElement(descriptor2, 0, (kotlinx.serialization.DeserializationStrategy) $childSerializers[0].getValue(), items);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.endStructure(descriptor2);
        // Argument order follows the constructor, with the count before the list, which is the
        // reverse of the descriptor's index order.
        return new EmbyItemsResponse(mask0, totalRecordCount, items);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        EmbyItemsResponse value = (EmbyItemsResponse) o;
        Integer totalRecordCount = value.totalRecordCount;
        List items = value.items;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyItemsResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        kotlin.Lazy[] $childSerializers = EmbyItemsResponse.$childSerializers;
        // Same rule as for every element here: it is written when the format asks for defaults or
        // when it is non-null, so an absent list is normally omitted.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || items != null) {
            output.encodeNullableSerializableElement(descriptor2, 0, (kotlinx.serialization.SerializationStrategy) $childSerializers[0].getValue(), items);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || totalRecordCount != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.IntSerializer.INSTANCE, totalRecordCount);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
