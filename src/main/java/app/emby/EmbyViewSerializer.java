/*
 * Reads and writes EmbyView through a seven-element descriptor in which every element is optional
 * and nullable. The elements are three strings, an image-tag map, a backdrop tag list, a primary
 * image item id and a second map. The two maps and the list get their serializers from slots 3, 4
 * and 6 of the lazily filled EmbyView.childSerializers array. childSerializers, the decode switch
 * and the encode block all follow index order 0 to 6. deserialize gathers elements in any arrival
 * order, sets bit 1 shifted left by the index for each one read, and passes the mask with the
 * values to the EmbyView constructor. serialize omits null fields unless the encoder asks for
 * defaults.
 */
package app.emby;

import java.util.List;
import java.util.Map;
import kotlin.Lazy;
import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.SerializationStrategy;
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

public final class EmbyViewSerializer implements GeneratedSerializer {
    /**
     * Declared ahead of the static block so the descriptor gets a non-null reference to it.
     */
    public static final EmbyViewSerializer INSTANCE = new EmbyViewSerializer();
    @org.jetbrains.annotations.NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The count 7 must equal the number of addElement calls. The names given are the serial
        // names, with their capital letters.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyView", INSTANCE, 7);
        // Every element is flagged optional, so a missing element decodes without error and only
        // leaves its bit clear.
        pluginGeneratedSerialDescriptor.addElement("Id", true);
        pluginGeneratedSerialDescriptor.addElement("Name", true);
        pluginGeneratedSerialDescriptor.addElement("CollectionType", true);
        pluginGeneratedSerialDescriptor.addElement("ImageTags", true);
        pluginGeneratedSerialDescriptor.addElement("BackdropImageTags", true);
        pluginGeneratedSerialDescriptor.addElement("PrimaryImageItemId", true);
        pluginGeneratedSerialDescriptor.addElement("ImageTagsByType", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Slots 3, 4 and 6 of this array hold the collection serializers. No other slot is read
        // here.
        Lazy[] lazySerializers = EmbyView.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Position in the array is the element index. Each entry is wrapped as nullable so an
        // explicit null decodes.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((KSerializer)lazySerializers[3].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((KSerializer)lazySerializers[4].getValue()), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((KSerializer)lazySerializers[6].getValue())};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EmbyViewSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Reading a slot's value builds its serializer on first use only.
        Lazy[] lazySerializers = EmbyView.childSerializers;
        int mask = 0;
        String id = null;
        String name = null;
        String collectionType = null;
        // All locals start null, so an absent element reaches the constructor as null with its bit
        // clear.
        Map imageTags = null;
        List backdropImageTags = null;
        String primaryImageItemId = null;
        Map imageTagsByType = null;
        boolean reading = true;
        while (reading) {
            // -1 ends the loop, and any other value is a descriptor index.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    // The current value is passed as the previous one, so a repeated key replaces
                    // it.
                    id = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
                    mask |= 1;
                    break;
                }
                case 1: {
                    name = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
                    mask |= 2;
                    break;
                }
                case 2: {
                    collectionType = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, collectionType);
                    mask |= 4;
                    break;
                }
                case 3: {
                    // ImageTags is decoded as a whole map through slot 3, whose serializer fixes
                    // the key and value types.
                    imageTags = (Map)compositeDecoder.decodeNullableSerializableElement(descriptor, 3, (DeserializationStrategy)lazySerializers[3].getValue(), imageTags);
                    mask |= 8;
                    break;
                }
                case 4: {
                    // BackdropImageTags decodes as a list through slot 4.
                    backdropImageTags = (List)compositeDecoder.decodeNullableSerializableElement(descriptor, 4, (DeserializationStrategy)lazySerializers[4].getValue(), backdropImageTags);
                    mask |= 16;
                    break;
                }
                case 5: {
                    primaryImageItemId = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, primaryImageItemId);
                    mask |= 32;
                    break;
                }
                case 6: {
                    // ImageTagsByType uses slot 6, which is separate from the slot 3 map used for
                    // ImageTags.
                    imageTagsByType = (Map)compositeDecoder.decodeNullableSerializableElement(descriptor, 6, (DeserializationStrategy)lazySerializers[6].getValue(), imageTagsByType);
                    mask |= 64;
                    break;
                }
                default: {
                    // An index outside 0 to 6 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }
        compositeDecoder.endStructure(descriptor);
        // Example: input with only Name and ImageTags yields mask 2|8 = 10, with nulls for the
        // other values.
        return new EmbyView(mask, id, name, collectionType, imageTags, backdropImageTags, primaryImageItemId, imageTagsByType);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmbyView embyView = (EmbyView)value;
        // Throws on a null value before the encoder starts the structure.
        Intrinsics.checkNotNullParameter(embyView, "value");
        Map imageTagsByType = embyView.imageTagsByType;
        String primaryImageItemId = embyView.primaryImageItemId;
        List backdropImageTags = embyView.backdropImageTags;
        Map imageTags = embyView.imageTags;
        String collectionType = embyView.collectionType;
        String name = embyView.name;
        String id = embyView.id;
        SerialDescriptor descriptor = EmbyViewSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        Lazy[] lazySerializers = EmbyView.childSerializers;
        // A field is written when it is non-null, or when the encoder reports that defaults should
        // be encoded. Otherwise a null field is left out of the output entirely.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || collectionType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, collectionType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || imageTags != null) {
            // The maps and the list go through the same lazy slots as decoding. An empty map is
            // non-null, so it is always written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, (SerializationStrategy)lazySerializers[3].getValue(), imageTags);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || backdropImageTags != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, (SerializationStrategy)lazySerializers[4].getValue(), backdropImageTags);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || primaryImageItemId != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, primaryImageItemId);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || imageTagsByType != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, (SerializationStrategy)lazySerializers[6].getValue(), imageTagsByType);
        }
        // Closes the structure after index 6 so the format can finish the object.
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // EmbyView takes no type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
