/*
 * Reads and writes EmbyUser as an object with two optional, nullable strings, Id at index 0 and
 * Name at index 1. EmbyAuthResponseSerializer uses it for the User element. Decoding records seen
 * elements as bits 1 and 2 and passes that mask to the EmbyUser constructor, which nulls any field
 * whose bit is clear. Encoding skips null fields unless the format encodes defaults.
 */
package app.emby;

public final class EmbyUserSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final EmbyUserSerializer INSTANCE = new EmbyUserSerializer();
    @org.jetbrains.annotations.NotNull
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyUser", INSTANCE, 2);
        // The serial names Id and Name map to the fields userId and name; the true flag makes both
        // optional.
        pluginGeneratedSerialDescriptor.addElement("Id", true);
        pluginGeneratedSerialDescriptor.addElement("Name", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyUserSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
        String userId = null;
        boolean reading = true;
        int mask0 = 0;
        String name = null;
        while (reading) {
            // -1 ends the loop; an index other than 0 or 1 throws UnknownFieldException.
            int index = decoder2.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new kotlinx.serialization.UnknownFieldException(index);
                    }
                    // With input holding just a Name, mask0 = 2, so the constructor keeps name and
                    // userId stays null.
                    name = (String) decoder2.decodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, name);
                    mask0 |= 2;
                    continue;
                }
                userId = (String) decoder2.decodeNullableSerializableElement(descriptor2, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, userId);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.endStructure(descriptor2);
        // Arguments go mask first, then userId, then name, matching the EmbyUser constructor.
        return new EmbyUser(mask0, userId, name);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        EmbyUser value = (EmbyUser) o;
        String name = value.name;
        String userId = value.userId;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyUserSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        // A null Id is omitted unless the format encodes defaults; a non-null Id is always
        // written.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || userId != null) {
            output.encodeNullableSerializableElement(descriptor2, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, userId);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || name != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, name);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
