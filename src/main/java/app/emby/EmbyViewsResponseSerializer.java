/*
 * Converts EmbyViewsResponse to and from kotlinx.serialization formats using one optional element,
 * Items. The static block creates the shared INSTANCE and a one-element descriptor. Both
 * directions take the list serializer from EmbyViewsResponse.serializers[0], so changing that slot
 * changes how Items is both read and written.
 */
package app.emby;

import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class EmbyViewsResponseSerializer implements GeneratedSerializer {
    public static final EmbyViewsResponseSerializer INSTANCE;
    @org.jetbrains.annotations.NotNull
    private static final SerialDescriptor descriptor;

    static {
        EmbyViewsResponseSerializer embyViewsResponseSerializer = new EmbyViewsResponseSerializer();
        INSTANCE = embyViewsResponseSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyViewsResponse", embyViewsResponseSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("Items", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    public KSerializer[] childSerializers() {
        // Wraps the list serializer as nullable, matching the nullable items field.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) EmbyViewsResponse.serializers[0].getValue())};
    }

    public Object deserialize(Decoder decoder) {
        int updated;
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        Lazy[] serializers = EmbyViewsResponse.serializers;
        // running is an int flag: 1 while elements remain and 0 after the decoder returns -1.
        int running = 1;
        int seen = 0;
        List list = null;
        while (true) {
            if (running == 0) {
                break;
            }
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                running = 0;
            } else if (index == 0) {
                // decodeNullableSerializableElement deals with a null Items itself, so the
                // non-null list serializer is passed directly. seen gets bit 0 even when the
                // decoded value is null.
                list = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) serializers[0].getValue(), list);
                updated = seen | 1;
                seen = updated;
            } else {
                // Any index other than 0 or -1 ends decoding with UnknownFieldException.
                throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // seen is 1 when Items appeared and 0 otherwise, which decides whether the constructor
        // keeps list.
        return new EmbyViewsResponse(seen, list);
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        EmbyViewsResponse embyViewsResponse = (EmbyViewsResponse) obj;
        Intrinsics.checkNotNullParameter(embyViewsResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        Lazy[] serializers = EmbyViewsResponse.serializers;
        // Items is written when it is non-null or when the encoder asks for defaults; otherwise it
        // is left out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || embyViewsResponse.items != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, (SerializationStrategy) serializers[0].getValue(), embyViewsResponse.items);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    /**
     * An empty array: this serializer takes no type-parameter serializers.
     */
    public KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
