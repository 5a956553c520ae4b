/*
 * Converts the payload to and from any kotlinx.serialization format, addressing properties by
 * element index. deserialize collects whichever keys arrive, in any order, into locals and a
 * bitmask of the indices seen, then hands both to the decoding constructor. serialize writes an
 * element only when its value is non-null or the encoder asks for defaults. With defaults off, a
 * fully null payload therefore writes an empty structure. The same INSTANCE also encodes and
 * decodes the nested data element of the update response.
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
 * Serializer for GarretecUpdatePayload. Every element is optional and nullable, so an empty object
 * decodes to a payload whose properties are all null.
 */
public final class GarretecUpdatePayloadSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block, which passes it to the descriptor. Swapping the two would
     * give the descriptor a null serializer.
     */
    public static final GarretecUpdatePayloadSerializer INSTANCE = new GarretecUpdatePayloadSerializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // The nine addElement calls fix indices 0 through 8. The switch in deserialize, the index
        // arguments in serialize and the array in childSerializers all rely on that order, so
        // changing one list alone mismatches element types. The true argument marks every element
        // optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.update.GarretecUpdatePayload", INSTANCE, 9);
        pluginGeneratedSerialDescriptor.addElement("hasUpdate", true);
        pluginGeneratedSerialDescriptor.addElement("forced", true);
        pluginGeneratedSerialDescriptor.addElement("allowSkip", true);
        pluginGeneratedSerialDescriptor.addElement("versionName", true);
        pluginGeneratedSerialDescriptor.addElement("versionCode", true);
        pluginGeneratedSerialDescriptor.addElement("updateDescription", true);
        pluginGeneratedSerialDescriptor.addElement("downloadUrl", true);
        pluginGeneratedSerialDescriptor.addElement("fileSize", true);
        pluginGeneratedSerialDescriptor.addElement("sha256", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        // Every element read happens between beginStructure and endStructure on the returned
        // decoder.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        // The locals start null, so an element missing from the input stays null.
        Boolean hasUpdate = null;
        Boolean forced = null;
        Boolean allowSkip = null;
        String versionName = null;
        Integer versionCode = null;
        String updateDescription = null;
        String downloadUrl = null;
        Long fileSize = null;
        String sha256 = null;
        // One bit per decoded property, in declaration order.
        int seen = 0;
        boolean reading = true;
        while (reading) {
            // Indices arrive in input order. An index of -1 ends the loop, and an index outside 0
            // to 8 throws UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    // Each case decodes a nullable value. An explicit null in the input sets the
                    // bit while the value stays null, and a repeated key replaces the earlier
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
                default:
                    throw new UnknownFieldException(index);
            }
        }
        compositeDecoder.endStructure(serialDescriptor);
        // Example: input holding only versionCode and an explicit null sha256 yields seen = 0x110.
        // Both bits are set, yet only versionCode is non-null afterwards.
        return new GarretecUpdatePayload(seen, hasUpdate, forced, allowSkip, versionName, versionCode, updateDescription, downloadUrl, fileSize, sha256);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        GarretecUpdatePayload garretecUpdatePayload = (GarretecUpdatePayload) value;
        // A null value is rejected before the encoder opens the structure.
        Intrinsics.checkNotNullParameter(garretecUpdatePayload, "value");
        Boolean hasUpdate = garretecUpdatePayload.hasUpdate;
        Boolean forced = garretecUpdatePayload.forced;
        Boolean allowSkip = garretecUpdatePayload.allowSkip;
        String versionName = garretecUpdatePayload.versionName;
        Integer versionCode = garretecUpdatePayload.versionCode;
        String updateDescription = garretecUpdatePayload.updateDescription;
        String downloadUrl = garretecUpdatePayload.downloadUrl;
        Long fileSize = garretecUpdatePayload.fileSize;
        String sha256 = garretecUpdatePayload.sha256;
        SerialDescriptor serialDescriptor = descriptor;
        // All values are read first. The structure is then opened, and the elements are written in
        // index order.
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        // An element is written when shouldEncodeElementDefault returns true or its value is
        // non-null. With defaults off, a null hasUpdate leaves the key out entirely instead of
        // writing null.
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
        // The structure is closed even when no element was written, which gives an empty
        // structure.
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
        // One nullable serializer per element, in index order, matching the types the descriptor
        // declares.
        return new KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // The payload class has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
