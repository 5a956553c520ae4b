/*
 * Converts EmbyMediaStream values to and from any kotlinx.serialization format, using eleven
 * optional, nullable elements from Type to Profile. The static block builds one shared INSTANCE
 * and its descriptor. childSerializers, deserialize and serialize all depend on the same element
 * order, so index 2 is Width everywhere and all four places must change together. deserialize
 * gathers values in locals with a mask of which were seen, passes them to the masked
 * EmbyMediaStream constructor, and then sets profile on its own. serialize writes an element only
 * when it is non-null or the encoder asks for defaults.
 */
package app.emby;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
public final class EmbyMediaStreamSerializer implements GeneratedSerializer {
    public static final EmbyMediaStreamSerializer INSTANCE;
    @org.jetbrains.annotations.NotNull
    private static final SerialDescriptor descriptor;

    static {
        // INSTANCE is assigned before the descriptor is built because the descriptor is handed the
        // serializer it belongs to.
        EmbyMediaStreamSerializer embyMediaStreamSerializer = new EmbyMediaStreamSerializer();
        INSTANCE = embyMediaStreamSerializer;
        // The element count 11 must match the number of addElement calls below.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyMediaStream", embyMediaStreamSerializer, 11);
        // The second argument, true, marks each element optional, so decoding does not fail when
        // any one of them is missing.
        pluginGeneratedSerialDescriptor.addElement("Type", true);
        pluginGeneratedSerialDescriptor.addElement("Codec", true);
        pluginGeneratedSerialDescriptor.addElement("Width", true);
        pluginGeneratedSerialDescriptor.addElement("Height", true);
        pluginGeneratedSerialDescriptor.addElement("VideoRange", true);
        pluginGeneratedSerialDescriptor.addElement("VideoRangeType", true);
        pluginGeneratedSerialDescriptor.addElement("Channels", true);
        pluginGeneratedSerialDescriptor.addElement("ChannelLayout", true);
        pluginGeneratedSerialDescriptor.addElement("Language", true);
        pluginGeneratedSerialDescriptor.addElement("DisplayTitle", true);
        // The audio profile (for example "Dolby Atmos" or "DTS-HD MA"), read by AppUtils.toMediaSourceInfos.
        pluginGeneratedSerialDescriptor.addElement("Profile", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    /**
     * One nullable String or Int serializer per element, in addElement order, so this array must
     * stay eleven long and follow that order.
     */
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer typeSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        KSerializer codecSerializer = BuiltinSerializersKt.getNullable(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{typeSerializer, codecSerializer, BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(intSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer), BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // seen gets bit n set when element n is decoded. For example, input with only Type and
        // Width gives 1 | 4 = 5.
        int seen = 0;
        boolean running = true;
        String type = null;
        String codec = null;
        Integer width = null;
        Integer height = null;
        String videoRange = null;
        String videoRangeType = null;
        Integer channels = null;
        String channelLayout = null;
        String language = null;
        String displayTitle = null;
        String profile = null;
        // decodeElementIndex returns the index of the next element in input order, or -1
        // (DECODE_DONE) once the structure ends. Elements may arrive in any order, and a repeated
        // element overwrites the earlier value.
        while (running) {
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    running = false;
                    break;
                case 0:
                    // The current local is passed as the previous value for this element, which
                    // the decoder may use when the element appears again.
                    type = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, type);
                    seen |= 1;
                    break;
                case 1:
                    codec = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, codec);
                    seen |= 2;
                    break;
                case 2:
                    width = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, width);
                    seen |= 4;
                    break;
                case 3:
                    height = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, height);
                    seen |= 8;
                    break;
                case 4:
                    videoRange = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, videoRange);
                    seen |= 16;
                    break;
                case 5:
                    videoRangeType = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, videoRangeType);
                    seen |= 32;
                    break;
                case 6:
                    channels = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, channels);
                    seen |= 64;
                    break;
                case 7:
                    channelLayout = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, channelLayout);
                    seen |= 128;
                    break;
                case 8:
                    language = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, language);
                    seen |= 256;
                    break;
                case 9:
                    displayTitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, displayTitle);
                    seen |= 512;
                    break;
                // Profile sets no bit in seen, because the constructor called below takes a mask
                // and only the first ten element values.
                case 10:
                    profile = (String) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, profile);
                    break;
                default:
                    // An index outside 0 to 10 ends decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }
        // Called once, after the loop has received -1 and before the object is built.
        compositeDecoder.endStructure(serialDescriptor);
        // seen tells the constructor which of these ten values were actually read.
        EmbyMediaStream stream = new EmbyMediaStream(seen, type, codec, width, height, videoRange, videoRangeType, channels, channelLayout, language, displayTitle);
        // profile is assigned after construction. When Profile was absent, this assigns null.
        stream.profile = profile;
        return stream;
    }

    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    public void serialize(Encoder encoder, Object obj) {
        EmbyMediaStream embyMediaStream = (EmbyMediaStream) obj;
        Intrinsics.checkNotNullParameter(embyMediaStream, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // shouldEncodeElementDefault lets the encoder force this element out. Otherwise a null
        // type is skipped rather than written as null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || embyMediaStream.type != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, StringSerializer.INSTANCE, embyMediaStream.type);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || embyMediaStream.codec != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, StringSerializer.INSTANCE, embyMediaStream.codec);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || embyMediaStream.width != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, IntSerializer.INSTANCE, embyMediaStream.width);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || embyMediaStream.height != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, IntSerializer.INSTANCE, embyMediaStream.height);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || embyMediaStream.videoRange != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, StringSerializer.INSTANCE, embyMediaStream.videoRange);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || embyMediaStream.videoRangeType != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, embyMediaStream.videoRangeType);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || embyMediaStream.channels != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, IntSerializer.INSTANCE, embyMediaStream.channels);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || embyMediaStream.channelLayout != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, embyMediaStream.channelLayout);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || embyMediaStream.language != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, embyMediaStream.language);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || embyMediaStream.displayTitle != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, StringSerializer.INSTANCE, embyMediaStream.displayTitle);
        }
        // Profile follows the same write rule as the other elements, even though deserialize
        // handles it separately.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 10) || embyMediaStream.profile != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 10, StringSerializer.INSTANCE, embyMediaStream.profile);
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
