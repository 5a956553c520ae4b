/*
 * Converts EmbyMediaStream values to and from any format that supplies an Encoder or Decoder,
 * through one shared instance. A ten-element descriptor built once in the static block fixes the
 * element names and their indices 0 to 9, and childSerializers, deserialize and serialize all rely
 * on those same indices. Decoding fills ten nullable locals in whatever order the input presents
 * them, records in a bit mask which ones appeared, and hands the mask and the values to the
 * EmbyMediaStream constructor. Encoding writes the elements in index order and skips null ones
 * unless the encoder asks for defaults.
 */
package emby;

import a.a_2;
import kotlinx.serialization.KSerializer;
import ln.UnknownFieldException;
import mv.r_2;
import app.model.SerialDescriptor;
import on.CompositeDecoder;
import on.CompositeEncoder;
import on.Decoder;
import on.Encoder;
import pn.GeneratedSerializer;
import pn.IntSerializer;
import pn.PluginGeneratedSerialDescriptor;
import pn.StringSerializer;
import pn.f1_2;
import kotlin.jvm.internal.Intrinsics;

public final class EmbyMediaStreamSerializer implements GeneratedSerializer {
    /**
     * The sole instance, created in the static block before the descriptor so that the descriptor
     * can refer back to it.
     */
    public static final EmbyMediaStreamSerializer INSTANCE;
    @r_2
    private static final SerialDescriptor descriptor;

    static {
        EmbyMediaStreamSerializer instance = new EmbyMediaStreamSerializer();
        INSTANCE = instance;
        // The element count of 10 must match the addElement calls below. The position of each call
        // is the index that the decode switch and the encode steps use, so reordering these lines
        // remaps every field.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyMediaStream", instance, 10);
        // Every element is added with true, so an element missing from the input is not an error:
        // deserialize leaves its local null and its mask bit clear.
        serialDescriptor.addElement("Type", true);
        serialDescriptor.addElement("Codec", true);
        serialDescriptor.addElement("Width", true);
        serialDescriptor.addElement("Height", true);
        serialDescriptor.addElement("VideoRange", true);
        serialDescriptor.addElement("VideoRangeType", true);
        serialDescriptor.addElement("Channels", true);
        serialDescriptor.addElement("ChannelLayout", true);
        serialDescriptor.addElement("Language", true);
        serialDescriptor.addElement("DisplayTitle", true);
        descriptor = serialDescriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        KSerializer typeSerializer = a_2.F(stringSerializer);
        KSerializer codecSerializer = a_2.F(stringSerializer);
        IntSerializer intSerializer = IntSerializer.INSTANCE;
        return new KSerializer[]{typeSerializer, codecSerializer, a_2.F(intSerializer), a_2.F(intSerializer),
                a_2.F(stringSerializer), a_2.F(stringSerializer), a_2.F(intSerializer), a_2.F(stringSerializer),
                a_2.F(stringSerializer), a_2.F(stringSerializer)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        SerialDescriptor serialDesc = EmbyMediaStreamSerializer.descriptor;
        // Every element is read through this composite decoder, and endStructure below closes it
        // only after the loop has ended normally.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDesc);
        String displayTitle = null;
        String type = null;
        String codec = null;
        Integer width = null;
        Integer height = null;
        String videoRange = null;
        String videoRangeType = null;
        Integer channels = null;
        String channelLayout = null;
        String language = null;
        boolean decoding = true;
        // bit mask of the elements that were present in the input
        int seen = 0;
        // The decoder reports element indices until it returns -1. Each index sets bit 1 << index,
        // so input holding only Type and Width gives seen = 1 | 4 = 5, and input holding all ten
        // gives 0x3FF.
        while (decoding) {
            int index = compositeDecoder.decodeElementIndex(serialDesc);
            switch (index) {
                case -1:
                    decoding = false;
                    continue;
                case 0:
                    // The current value is passed as the previous one. If a key appears twice, it
                    // is decoded again and the later result overwrites the earlier one.
                    type = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 0, StringSerializer.INSTANCE, type);
                    seen |= 1;
                    continue;
                case 1:
                    codec = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 1, StringSerializer.INSTANCE, codec);
                    seen |= 2;
                    continue;
                case 2:
                    width = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDesc, 2, IntSerializer.INSTANCE, width);
                    seen |= 4;
                    continue;
                case 3:
                    height = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDesc, 3, IntSerializer.INSTANCE, height);
                    seen |= 8;
                    continue;
                case 4:
                    videoRange = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 4, StringSerializer.INSTANCE, videoRange);
                    seen |= 0x10;
                    continue;
                case 5:
                    videoRangeType = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 5, StringSerializer.INSTANCE, videoRangeType);
                    seen |= 0x20;
                    continue;
                case 6:
                    channels = (Integer) compositeDecoder.decodeNullableSerializableElement(serialDesc, 6, IntSerializer.INSTANCE, channels);
                    seen |= 0x40;
                    continue;
                case 7:
                    channelLayout = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 7, StringSerializer.INSTANCE, channelLayout);
                    seen |= 0x80;
                    continue;
                case 8:
                    language = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 8, StringSerializer.INSTANCE, language);
                    seen |= 0x100;
                    continue;
                case 9:
                    displayTitle = (String) compositeDecoder.decodeNullableSerializableElement(serialDesc, 9, StringSerializer.INSTANCE, displayTitle);
                    seen |= 0x200;
                    continue;
                // Any index outside 0 to 9 aborts decoding with an UnknownFieldException that
                // carries that index.
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDesc);
        // The argument order here differs from the order in which the locals were declared:
        // displayTitle comes last, after language, following the element indices.
        return new EmbyMediaStream(seen, type, codec, width, height, videoRange, videoRangeType, channels, channelLayout,
                language, displayTitle);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object obj) {
        EmbyMediaStream embyMediaStream = (EmbyMediaStream) obj;
        Intrinsics.checkNotNullParameter(embyMediaStream, "value");
        SerialDescriptor descriptor2 = getDescriptor();
        CompositeEncoder beginStructure = encoder.beginStructure(descriptor2);
        // An element is written if the encoder asks for defaults at that index or if the value is
        // non-null. With neither, a null field is left out of the output entirely, and deserialize
        // then reads it back as null.
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 0) || embyMediaStream.type != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 0, StringSerializer.INSTANCE, embyMediaStream.type);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 1) || embyMediaStream.codec != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 1, StringSerializer.INSTANCE, embyMediaStream.codec);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 2) || embyMediaStream.width != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 2, IntSerializer.INSTANCE, embyMediaStream.width);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 3) || embyMediaStream.height != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 3, IntSerializer.INSTANCE, embyMediaStream.height);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 4) || embyMediaStream.videoRange != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, embyMediaStream.videoRange);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 5) || embyMediaStream.videoRangeType != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 5, StringSerializer.INSTANCE, embyMediaStream.videoRangeType);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 6) || embyMediaStream.channels != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 6, IntSerializer.INSTANCE, embyMediaStream.channels);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 7) || embyMediaStream.channelLayout != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 7, StringSerializer.INSTANCE, embyMediaStream.channelLayout);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 8) || embyMediaStream.language != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 8, StringSerializer.INSTANCE, embyMediaStream.language);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor2, 9) || embyMediaStream.displayTitle != null) {
            beginStructure.encodeNullableSerializableElement(descriptor2, 9, StringSerializer.INSTANCE, embyMediaStream.displayTitle);
        }
        // Closes the structure opened by beginStructure, so every element must be written before
        // this call.
        beginStructure.endStructure(descriptor2);
    }

    @Override
    public KSerializer[] typeParametersSerializers() {
        return f1_2.b;
    }
}
