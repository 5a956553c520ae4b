/*
 * Reads and writes EmbyMediaSource through a twelve-element descriptor in which every element is
 * optional and nullable: strings, a Long size, an Integer bitrate, a Long run time, a list of
 * streams, Boolean flags and a protocol string. childSerializers, the decode switch and the encode
 * block all follow the same index order 0 to 11. The list at index 7 takes its serializer from the
 * lazily filled EmbyMediaSource.childSerializers array. deserialize collects whichever elements
 * appear, in any order, and records each one in a 12-bit mask that goes with the values to the
 * EmbyMediaSource constructor. serialize writes every non-null field, and writes null ones only
 * when the encoder asks for default values.
 */
package app.emby;

import java.util.List;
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
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyMediaSourceSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor built there receives this instance rather
     * than null.
     */
    public static final EmbyMediaSourceSerializer INSTANCE = new EmbyMediaSourceSerializer();
    @org.jetbrains.annotations.NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The names added below are the serial names, with their exact capitalisation such as Id
        // or RunTimeTicks. The count 12 must match the number of addElement calls.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyMediaSource", INSTANCE, 12);
        // true flags every element as optional, so input missing any of them still decodes and
        // only leaves that element's bit clear.
        pluginGeneratedSerialDescriptor.addElement("Id", true);
        pluginGeneratedSerialDescriptor.addElement("Name", true);
        pluginGeneratedSerialDescriptor.addElement("Path", true);
        pluginGeneratedSerialDescriptor.addElement("Container", true);
        pluginGeneratedSerialDescriptor.addElement("Size", true);
        pluginGeneratedSerialDescriptor.addElement("Bitrate", true);
        pluginGeneratedSerialDescriptor.addElement("RunTimeTicks", true);
        pluginGeneratedSerialDescriptor.addElement("MediaStreams", true);
        pluginGeneratedSerialDescriptor.addElement("IsRemote", true);
        pluginGeneratedSerialDescriptor.addElement("Protocol", true);
        pluginGeneratedSerialDescriptor.addElement("SupportsDirectPlay", true);
        pluginGeneratedSerialDescriptor.addElement("SupportsDirectStream", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Comes from EmbyMediaSource. Only slot 7 is read here, for the MediaStreams list.
        Lazy[] lazySerializers = EmbyMediaSource.childSerializers;
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer idSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer nameSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer pathSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer containerSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer);
        // Size and RunTimeTicks share one Long serializer, and Bitrate is the only Int element.
        LongSerializer longSerializer = LongSerializer.INSTANCE;
        KSerializer sizeSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(longSerializer);
        KSerializer bitrateSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE);
        KSerializer runTimeTicksSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(longSerializer);
        KSerializer mediaStreamsSerializer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable((KSerializer)lazySerializers[7].getValue());
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Array positions are element indices: 8 IsRemote, 9 Protocol, 10 SupportsDirectPlay and
        // 11 SupportsDirectStream. Every entry is wrapped as nullable so explicit nulls decode.
        return new KSerializer[]{idSerializer, nameSerializer, pathSerializer, containerSerializer, sizeSerializer, bitrateSerializer, runTimeTicksSerializer, mediaStreamsSerializer, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer)};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = EmbyMediaSourceSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // This is the same lazy array. Reading slot 7 inside the loop builds the list serializer
        // on first use only.
        Lazy[] lazySerializers = EmbyMediaSource.childSerializers;
        // Every local starts null, so an element absent from the input reaches the constructor as
        // null with its mask bit clear.
        Boolean isRemote = null;
        Boolean supportsDirectStream = null;
        String protocol = null;
        Boolean supportsDirectPlay = null;
        String id = null;
        String name = null;
        String path = null;
        String container = null;
        Long size = null;
        Integer bitrate = null;
        Long runTimeTicks = null;
        List mediaStreams = null;
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // -1 signals that no elements remain. Any other value is the element's position in the
            // descriptor.
            int index = compositeDecoder.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    // The bit for index i is 1 shifted left by i, from 1 for Id up to 2048 for
                    // SupportsDirectStream. Passing the current value as the previous one means a
                    // repeated key simply replaces it.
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
                    path = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, path);
                    mask |= 4;
                    break;
                }
                case 3: {
                    container = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, container);
                    mask |= 8;
                    break;
                }
                case 4: {
                    // Both an explicit null and a missing key leave size null, but only a key that
                    // is present sets bit 16.
                    size = (Long)compositeDecoder.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, size);
                    mask |= 16;
                    break;
                }
                case 5: {
                    bitrate = (Integer)compositeDecoder.decodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, bitrate);
                    mask |= 32;
                    break;
                }
                case 6: {
                    runTimeTicks = (Long)compositeDecoder.decodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, runTimeTicks);
                    mask |= 64;
                    break;
                }
                case 7: {
                    // The list serializer from slot 7 decodes the whole MediaStreams array in one
                    // call.
                    mediaStreams = (List)compositeDecoder.decodeNullableSerializableElement(descriptor, 7, (DeserializationStrategy)lazySerializers[7].getValue(), mediaStreams);
                    mask |= 128;
                    break;
                }
                case 8: {
                    isRemote = (Boolean)compositeDecoder.decodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, isRemote);
                    mask |= 256;
                    break;
                }
                case 9: {
                    protocol = (String)compositeDecoder.decodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, protocol);
                    mask |= 512;
                    break;
                }
                case 10: {
                    supportsDirectPlay = (Boolean)compositeDecoder.decodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, supportsDirectPlay);
                    mask |= 1024;
                    break;
                }
                case 11: {
                    supportsDirectStream = (Boolean)compositeDecoder.decodeNullableSerializableElement(descriptor, 11, BooleanSerializer.INSTANCE, supportsDirectStream);
                    mask |= 2048;
                    break;
                }
                default: {
                    // Reached only when the format reports an index the descriptor lacks, and
                    // decoding stops with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }
        // Runs after index -1 so the decoder finishes reading the object before the caller
        // continues.
        compositeDecoder.endStructure(descriptor);
        // Example: input containing only Id and MediaStreams gives mask 1|128 = 129, with every
        // other value argument null.
        return new EmbyMediaSource(mask, id, name, path, container, size, bitrate, runTimeTicks, mediaStreams, isRemote, protocol, supportsDirectPlay, supportsDirectStream);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        EmbyMediaSource embyMediaSource = (EmbyMediaSource)value;
        // Throws on a null value before the encoder is touched.
        Intrinsics.checkNotNullParameter(embyMediaSource, "value");
        // All twelve fields are copied into locals first, and the encode calls below use them in
        // index order.
        Boolean supportsDirectStream = embyMediaSource.supportsDirectStream;
        Boolean supportsDirectPlay = embyMediaSource.supportsDirectPlay;
        String protocol = embyMediaSource.protocol;
        Boolean isRemote = embyMediaSource.isRemote;
        List mediaStreams = embyMediaSource.mediaStreams;
        Long runTimeTicks = embyMediaSource.runTimeTicks;
        Integer bitrate = embyMediaSource.bitrate;
        Long size = embyMediaSource.size;
        String container = embyMediaSource.container;
        String path = embyMediaSource.path;
        String name = embyMediaSource.name;
        String id = embyMediaSource.id;
        SerialDescriptor descriptor = EmbyMediaSourceSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Slot 7 supplies the same list serializer used when decoding, so both directions treat
        // MediaStreams alike.
        Lazy[] lazySerializers = EmbyMediaSource.childSerializers;
        // Each field is written when it is non-null, or when shouldEncodeElementDefault returns
        // true for its index. If that returns false, a null Id is omitted rather than written as
        // null.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || id != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, id);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || name != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, name);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || path != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, path);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || container != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, StringSerializer.INSTANCE, container);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || size != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, size);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || bitrate != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, IntSerializer.INSTANCE, bitrate);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || runTimeTicks != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, LongSerializer.INSTANCE, runTimeTicks);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || mediaStreams != null) {
            // MediaStreams is written as a whole list through the slot 7 serializer. An empty list
            // is non-null, so it is always written.
            compositeEncoder.encodeNullableSerializableElement(descriptor, 7, (SerializationStrategy)lazySerializers[7].getValue(), mediaStreams);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || isRemote != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, BooleanSerializer.INSTANCE, isRemote);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || protocol != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 9, StringSerializer.INSTANCE, protocol);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || supportsDirectPlay != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, BooleanSerializer.INSTANCE, supportsDirectPlay);
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || supportsDirectStream != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, BooleanSerializer.INSTANCE, supportsDirectStream);
        }
        // Must follow the last element so the format can close the object.
        compositeEncoder.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // EmbyMediaSource has no type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
