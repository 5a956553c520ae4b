/*
 * Converts EmbyPeopleResponse to and from kotlinx.serialization formats as a structure with one
 * optional, nullable element, "Items". Both directions use the list serializer held lazily in
 * EmbyPeopleResponse.$childSerializers[0]. Decoding reads element indexes until the decoder
 * reports the end and rejects any index but 0. It then builds the response from the items and a
 * bitmask of the fields seen. Encoding writes Items only when it is non-null or the format asks
 * for defaults.
 */
package app.emby;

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

    /**
     * Declared before the static block, so INSTANCE is already set when the descriptor is built
     * with it as its owner.
     */
    public static final EmbyPeopleResponseSerializer INSTANCE = new EmbyPeopleResponseSerializer();

    private static final SerialDescriptor descriptor;

    static {
        // The serial name is the com.garretec class path, not this package, and must stay as it is.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyPeopleResponse", INSTANCE, 1);
        // true marks Items optional, so input without the key decodes without error and leaves
        // items null.
        pluginGeneratedSerialDescriptor.addElement("Items", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] childSerializers() {
        // Wrapped as nullable because Items may be an explicit null in the input.
        return new KSerializer[]{BuiltinSerializersKt.getNullable((KSerializer) EmbyPeopleResponse.$childSerializers[0].getValue())};
    }

    @Override // kotlinx.serialization.DeserializationStrategy
    public final Object deserialize(Decoder decoder) {
        List items;
        int index;
        Lazy[] childSerializers = EmbyPeopleResponse.$childSerializers;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        int decoding = 1;
        List decodedItems = null;
        // Bit 0 is set once Items is read and stays 0 if the input has no Items key.
        int seenFields = 0;
        while (decoding != 0) {
            index = compositeDecoder.decodeElementIndex(serialDescriptor);
            // -1 is CompositeDecoder.DECODE_DONE, the decoder's signal that no elements remain.
            if (index != -1) {
                if (index != 0) {
                    throw new UnknownFieldException(index);
                }
                // The value decoded so far is passed in as the previous value for this element.
                decodedItems = (List) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, (DeserializationStrategy) childSerializers[0].getValue(), decodedItems);
                seenFields = 1;
            } else {
                decoding = 0;
            }
        }
        items = decodedItems;
        compositeDecoder.endStructure(serialDescriptor);
        // {"Items":[...]} yields seenFields 1 with the list, while {} yields seenFields 0 with
        // null items.
        return new EmbyPeopleResponse(seenFields, items);
    }

    @Override // kotlinx.serialization.KSerializer, kotlinx.serialization.SerializationStrategy, kotlinx.serialization.DeserializationStrategy
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override // kotlinx.serialization.SerializationStrategy
    public final void serialize(Encoder encoder, Object value) {
        EmbyPeopleResponse response = (EmbyPeopleResponse) value;
        SerialDescriptor serialDescriptor = getDescriptor();
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        List items = response.items;
        Lazy[] childSerializers = EmbyPeopleResponse.$childSerializers;
        // With a format that skips defaults, a null items value leaves the Items key out entirely.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || items != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, (SerializationStrategy) childSerializers[0].getValue(), items);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override // kotlinx.serialization.internal.GeneratedSerializer
    public final KSerializer[] typeParametersSerializers() {
        // EmbyPeopleResponse has no type parameters, so there are no serializers to supply.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
