/*
 * Reads and writes EmbyPeopleResponse as a structure with one optional, nullable Items element,
 * whose list serializer comes from EmbyPeopleResponse.KTypes. Decoding records whether Items
 * appeared in a bitmask passed to the response constructor. Encoding omits a null Items unless the
 * format asks for defaults to be written.
 */
package emby;

import java.util.List;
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

public final class EmbyPeopleResponseSerializer implements GeneratedSerializer {
    public static final EmbyPeopleResponseSerializer INSTANCE = new EmbyPeopleResponseSerializer();
    @mv.r_2
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 1 and the optional flag on Items let input without Items decode
        // without error.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyPeopleResponse", INSTANCE, 1);
        pluginDescriptor.addElement("Items", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) EmbyPeopleResponse.KTypes[0].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EmbyPeopleResponseSerializer.descriptor;
        CompositeDecoder composite = decoder.beginStructure(descriptor);
        Lazy[] childSerializers = EmbyPeopleResponse.KTypes;
        List items = null;
        int decoding = 1;
        int seen = 0;
        while (decoding != 0) {
            // decodeElementIndex returns -1 when the structure ends. Index 0 is Items, and any
            // other index raises UnknownFieldException.
            int index = composite.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The earlier value is passed in as the previous value if the key repeats. For
                // example, {"Items":null} leaves seen at 1 and items null, while {} leaves seen at
                // 0; both yield a null Items.
                items = (List) composite.decodeNullableSerializableElement(descriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), items);
                seen = 1;
                continue;
            }
            decoding = 0;
        }
        composite.endStructure(descriptor);
        return new EmbyPeopleResponse(seen, items);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmbyPeopleResponse response = (EmbyPeopleResponse) value;
        List items = response.Items;
        SerialDescriptor descriptor = EmbyPeopleResponseSerializer.descriptor;
        CompositeEncoder composite = encoder.beginStructure(descriptor);
        Lazy[] childSerializers = EmbyPeopleResponse.KTypes;
        // A null Items is skipped by default, so encoding and then decoding gives seen 0 but the
        // same null value.
        if (composite.shouldEncodeElementDefault(descriptor, 0) || items != null) {
            composite.encodeNullableSerializableElement(descriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), items);
        }
        composite.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
