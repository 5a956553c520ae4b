/*
 * Converts EmbyCredentials to and from any kotlinx.serialization format through a three-element
 * descriptor: username, userId and an optional nullable serverName. getDescriptor and
 * childSerializers expose that layout, whose indices 0 to 2 must line up with the decode branches
 * and the encode calls. deserialize takes elements in whatever order the decoder reports them,
 * sets one mask bit per element read and hands values plus mask to the EmbyCredentials
 * constructor. serialize always writes the two strings and writes serverName only when it is
 * non-null or the encoder asks for defaults.
 */
package app.emby;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyCredentialsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor built there receives this instance rather
     * than null.
     */
    public static final EmbyCredentialsSerializer INSTANCE = new EmbyCredentialsSerializer();
    @org.jetbrains.annotations.NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The string is the serial name formats use for this type. The count 3 must equal the
        // number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyCredentials", INSTANCE, 3);
        // The false flag marks username and userId as required, while serverName is flagged
        // optional with true.
        pluginGeneratedSerialDescriptor.addElement("username", false);
        pluginGeneratedSerialDescriptor.addElement("userId", false);
        pluginGeneratedSerialDescriptor.addElement("serverName", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The order matches element indices: two plain strings, then a nullable string. An
        // explicit null is therefore accepted only for serverName.
        return new KSerializer[]{stringSerializer, stringSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EmbyCredentialsSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String username = null;
        boolean reading = true;
        int mask = 0;
        String userId = null;
        String serverName = null;
        while (reading) {
            // Returns the index of the next element present in the input, or -1 (the library's
            // DECODE_DONE) once the structure has no more elements.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // Any index outside 0 to 2 means the input reported an element the
                            // descriptor lacks, and decoding stops with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                        // The current value is passed in as the previous one, so a repeated
                        // element replaces it and leaves bit 4 set.
                        serverName = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, serverName);
                        mask |= 4;
                        continue;
                    }
                    userId = compositeDecoder.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                username = compositeDecoder.decodeStringElement(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = false;
        }
        // Runs after the loop so the decoder finishes reading the structure before the object is
        // built.
        compositeDecoder.endStructure(descriptor);
        // Example: input holding username and userId but no serverName leaves mask at 1|2 = 3 and
        // serverName null.
        return new EmbyCredentials(mask, username, userId, serverName);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmbyCredentials embyCredentials = (EmbyCredentials)value;
        // Throws on a null value before any output is started.
        Intrinsics.checkNotNullParameter(embyCredentials, "value");
        SerialDescriptor descriptor = EmbyCredentialsSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        String username = embyCredentials.username;
        String serverName = embyCredentials.serverName;
        compositeEncoder.encodeStringElement(descriptor, 0, username);
        compositeEncoder.encodeStringElement(descriptor, 1, embyCredentials.userId);
        // shouldEncodeElementDefault lets the format decide whether defaulted elements are
        // written. When it returns false, a null serverName is left out entirely rather than
        // written as null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || serverName != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, serverName);
        }
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // EmbyCredentials has no type parameters, so there are no parameter serializers to return.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
