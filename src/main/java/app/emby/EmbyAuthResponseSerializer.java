/*
 * Converts EmbyAuthResponse to and from any kotlinx.serialization format using four optional,
 * nullable elements: AccessToken, ServerId, ServerName and User. The static descriptor fixes each
 * element's index, and childSerializers, deserialize and serialize all rely on that same index
 * order. User is delegated to EmbyUserSerializer. Decoding builds a bit mask of the elements
 * actually seen and hands it to the EmbyAuthResponse constructor with the values, while encoding
 * skips null elements unless the format asks for defaults.
 */
package app.emby;

public final class EmbyAuthResponseSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Single shared instance. The descriptor below also points back to it, so it must exist before
     * the static block runs, and its earlier position in the class ensures that.
     */
    public static final EmbyAuthResponseSerializer INSTANCE = new EmbyAuthResponseSerializer();
    @org.jetbrains.annotations.NotNull
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyAuthResponse", INSTANCE, 4);
        // Element positions matter: indices 0 to 3 here are the indices used in deserialize and
        // serialize, and they map to mask bits 1, 2, 4 and 8. The true flag marks each element
        // optional, so a missing key is not an error.
        pluginGeneratedSerialDescriptor.addElement("AccessToken", true);
        pluginGeneratedSerialDescriptor.addElement("ServerId", true);
        pluginGeneratedSerialDescriptor.addElement("ServerName", true);
        pluginGeneratedSerialDescriptor.addElement("User", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.internal.StringSerializer stringSerializer = kotlinx.serialization.internal.StringSerializer.INSTANCE;
        // Array order must match the descriptor: three nullable strings, then a nullable user.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(EmbyUserSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyAuthResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
        int mask0 = 0;
        String accessToken = null;
        String serverId = null;
        String serverName = null;
        EmbyUser user = null;
        boolean reading = true;
        while (reading) {
            // Elements arrive in input order, not index order, and -1 ends the loop; any index
            // outside 0..3 throws UnknownFieldException.
            int index = decoder2.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new kotlinx.serialization.UnknownFieldException(index);
                            }
                            // Each branch stores the decoded value and sets its bit; a repeated
                            // key replaces the value and leaves the bit set. For input with only
                            // AccessToken and User, mask0 ends as 1 | 8 = 9.
                            user = (EmbyUser) decoder2.decodeNullableSerializableElement(descriptor2, 3, EmbyUserSerializer.INSTANCE, user);
                            mask0 |= 8;
                            continue;
                        }
                        serverName = (String) decoder2.decodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, serverName);
                        mask0 |= 4;
                        continue;
                    }
                    serverId = (String) decoder2.decodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, serverId);
                    mask0 |= 2;
                    continue;
                }
                accessToken = (String) decoder2.decodeNullableSerializableElement(descriptor2, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, accessToken);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.endStructure(descriptor2);
        // Unseen elements stay null here; the mask is what distinguishes them from elements sent
        // as an explicit null.
        return new EmbyAuthResponse(mask0, accessToken, serverId, serverName, user);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        EmbyAuthResponse value = (EmbyAuthResponse) o;
        EmbyUser user = value.user;
        String serverName = value.serverName;
        String serverId = value.serverId;
        String accessToken = value.accessToken;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyAuthResponseSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        // An element is written when the format asks for defaults or its value is non-null; with
        // defaults off, a null ServerId, for example, is left out of the output rather than
        // written as null.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || accessToken != null) {
            output.encodeNullableSerializableElement(descriptor2, 0, kotlinx.serialization.internal.StringSerializer.INSTANCE, accessToken);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || serverId != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.StringSerializer.INSTANCE, serverId);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || serverName != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.StringSerializer.INSTANCE, serverName);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || user != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, EmbyUserSerializer.INSTANCE, user);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // The class has no type parameters, so this is an empty array.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
