/*
 * Converts UpdateResponse to and from any kotlinx.serialization format, so a response can carry
 * update data at top level, nested, in both places, or not at all. deserialize gathers keys in any
 * order into locals and a ten-bit mask, then passes them to UpdateResponse's decoding constructor.
 * serialize writes each element only when it is non-null or when the encoder asks for defaults.
 * The nested element is delegated to the shared instance of the payload serializer.
 */
package app.update;

import kotlinx.serialization.KSerializer;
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
import kotlinx.serialization.internal.StringSerializer;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Serializer for UpdateResponse, written under the serial name GarretecUpdateResponse. It has ten
 * optional elements: the nine payload fields at top level, plus a nested payload under data.
 */
public final class GarretecUpdateResponseSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block that passes it to the descriptor, so the descriptor never
     * receives null.
     */
    public static final GarretecUpdateResponseSerializer INSTANCE = new GarretecUpdateResponseSerializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The element count of 10 must match the addElement calls below. Indices follow the call
        // order, 0 to 9.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.update.GarretecUpdateResponse", INSTANCE, 10);
        pluginGeneratedSerialDescriptor.addElement("hasUpdate", true);
        pluginGeneratedSerialDescriptor.addElement("forced", true);
        pluginGeneratedSerialDescriptor.addElement("allowSkip", true);
        pluginGeneratedSerialDescriptor.addElement("versionName", true);
        pluginGeneratedSerialDescriptor.addElement("versionCode", true);
        pluginGeneratedSerialDescriptor.addElement("updateDescription", true);
        pluginGeneratedSerialDescriptor.addElement("downloadUrl", true);
        pluginGeneratedSerialDescriptor.addElement("fileSize", true);
        pluginGeneratedSerialDescriptor.addElement("sha256", true);
        // Index 9 is handled by the payload serializer, so keys inside it follow that serializer's
        // optional and nullable rules.
        pluginGeneratedSerialDescriptor.addElement("data", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // Every local starts null, so any element missing from the input stays null.
        GarretecUpdatePayload data = null;
        Boolean hasUpdate = null;
        Boolean forced = null;
        Boolean allowSkip = null;
        String versionName = null;
        Integer versionCode = null;
        String updateDescription = null;
        String downloadUrl = null;
        Long fileSize = null;
        String sha256 = null;
        boolean reading = true;
        // One bit per decoded property, in declaration order.
        int seen = 0;
        while (reading) {
            // An index of -1 ends decoding. Any index above 9 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // An explicit null still sets the bit, and a repeated key replaces the earlier
                    // value.
                    hasUpdate = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, hasUpdate);
                    seen |= 1;
                    continue;
                case 1:
                    forced = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, forced);
                    seen |= 2;
                    continue;
                case 2:
                    allowSkip = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, allowSkip);
                    seen |= 4;
                    continue;
                case 3:
                    versionName = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, versionName);
                    seen |= 8;
                    continue;
                case 4:
                    versionCode = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, versionCode);
                    seen |= 0x10;
                    continue;
                case 5:
                    updateDescription = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, updateDescription);
                    seen |= 0x20;
                    continue;
                case 6:
                    downloadUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, downloadUrl);
                    seen |= 0x40;
                    continue;
                case 7:
                    fileSize = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, fileSize);
                    seen |= 0x80;
                    continue;
                case 8:
                    sha256 = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, sha256);
                    seen |= 0x100;
                    continue;
                case 9:
                    // The nested object is decoded with GarretecUpdatePayloadSerializer. Because
                    // that serializer is used as a raw type, the result is cast back to the
                    // payload class.
                    data = (GarretecUpdatePayload) compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 9, GarretecUpdatePayloadSerializer.INSTANCE, data);
                    // Bit 0x200 marks data. A response with every key present reaches the full
                    // mask 0x3FF.
                    seen |= 0x200;
                    continue;
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input containing only a nested data object gives seen = 0x200. All nine
        // top-level fields stay null while data holds the decoded payload.
        return new UpdateResponse(seen, hasUpdate, forced, allowSkip, versionName, versionCode, updateDescription, downloadUrl, fileSize, sha256, data);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        UpdateResponse updateResponse = (UpdateResponse) value;
        // A null value is rejected before the structure is opened.
        Intrinsics.checkNotNullParameter(updateResponse, "value");
        Boolean hasUpdate = updateResponse.hasUpdate;
        Boolean forced = updateResponse.forced;
        Boolean allowSkip = updateResponse.allowSkip;
        String versionName = updateResponse.versionName;
        Integer versionCode = updateResponse.versionCode;
        String updateDescription = updateResponse.updateDescription;
        String downloadUrl = updateResponse.downloadUrl;
        Long fileSize = updateResponse.fileSize;
        String sha256 = updateResponse.sha256;
        // The nested payload, which may be null.
        GarretecUpdatePayload garretecUpdatePayload = updateResponse.data;
        SerialDescriptor serialDescriptor = descriptor;
        // Writing starts only after every value has been read. Elements then go out in index order
        // between beginStructure and endStructure.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // Each top-level element is written only when it is non-null or shouldEncodeElementDefault
        // returns true. With defaults off, null fields are omitted rather than written as null.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 0) || hasUpdate != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 0, BooleanSerializer.INSTANCE, hasUpdate);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || forced != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 1, BooleanSerializer.INSTANCE, forced);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || allowSkip != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 2, BooleanSerializer.INSTANCE, allowSkip);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || versionName != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, StringSerializer.INSTANCE, versionName);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || versionCode != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, versionCode);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 5) || updateDescription != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, StringSerializer.INSTANCE, updateDescription);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 6) || downloadUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, downloadUrl);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || fileSize != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, fileSize);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || sha256 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, StringSerializer.INSTANCE, sha256);
        }
        // A non-null data payload is written as a nested structure by the payload serializer. That
        // serializer in turn omits its own null fields when defaults are off.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 9) || garretecUpdatePayload != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 9, GarretecUpdatePayloadSerializer.INSTANCE, garretecUpdatePayload);
        }
        // The structure is closed even if no element was written.
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // Ten nullable serializers in index order. The last one is the payload serializer made
        // nullable, for the data element.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(GarretecUpdatePayloadSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // UpdateResponse has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
