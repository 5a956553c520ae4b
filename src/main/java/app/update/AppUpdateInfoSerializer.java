/*
 * Converts AppUpdateInfo to and from any kotlinx.serialization format, addressing properties by
 * element index. The static descriptor lists nine elements in property order and marks only
 * fileSize and sha256 as optional. deserialize reads elements in whatever order the decoder
 * supplies them and records each in a bitmask. It passes that mask to the decoding constructor,
 * which enforces the required elements. serialize writes the seven required elements
 * unconditionally, and writes the two optional ones only when they are non-null or when the
 * encoder asks for defaults.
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

public final class AppUpdateInfoSerializer implements GeneratedSerializer {

    /**
     * Declared before the static block that hands it to the descriptor. In the opposite order the
     * descriptor would receive null.
     */
    public static final AppUpdateInfoSerializer INSTANCE = new AppUpdateInfoSerializer();

    @NotNull
    private static final SerialDescriptor descriptor;

    static {
        // Element indices follow the addElement call order, 0 to 8. They must match the case
        // labels in deserialize, the indices in serialize and the array order in childSerializers.
        // The boolean argument marks an element as optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.garretec.tv.update.AppUpdateInfo", INSTANCE, 9);
        pluginGeneratedSerialDescriptor.addElement("hasUpdate", false);
        pluginGeneratedSerialDescriptor.addElement("forced", false);
        pluginGeneratedSerialDescriptor.addElement("allowSkip", false);
        pluginGeneratedSerialDescriptor.addElement("versionName", false);
        pluginGeneratedSerialDescriptor.addElement("versionCode", false);
        pluginGeneratedSerialDescriptor.addElement("updateDescription", false);
        pluginGeneratedSerialDescriptor.addElement("installUrl", false);
        // Only these two elements may be absent from the input without the decoding constructor
        // throwing.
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
        // Every element read has to happen between beginStructure and endStructure on the returned
        // decoder.
        CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
        String versionName = null;
        Integer versionCode = null;
        String updateDescription = null;
        String installUrl = null;
        Long fileSize = null;
        String sha256 = null;
        // One bit per decoded property, in declaration order.
        int seen = 0;
        // The primitive flags start false but are only kept when their bit is set. The constructor
        // rejects any input that lacks one of the first seven bits.
        boolean hasUpdate = false;
        boolean forced = false;
        boolean allowSkip = false;
        boolean reading = true;
        while (reading) {
            // An index of -1 ends the loop. Any index above 8 is rejected with
            // UnknownFieldException.
            int index = compositeDecoder.decodeElementIndex(serialDescriptor);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    hasUpdate = compositeDecoder.decodeBooleanElement(serialDescriptor, 0);
                    seen |= 1;
                    continue;
                case 1:
                    forced = compositeDecoder.decodeBooleanElement(serialDescriptor, 1);
                    seen |= 2;
                    continue;
                case 2:
                    allowSkip = compositeDecoder.decodeBooleanElement(serialDescriptor, 2);
                    seen |= 4;
                    continue;
                case 3:
                    // If a key repeats, the later value replaces the earlier one, and the bit
                    // simply stays set.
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
                    installUrl = compositeDecoder.decodeNullableSerializableElement(serialDescriptor, 6, StringSerializer.INSTANCE, installUrl);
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
        // Example: input with the seven required keys and sha256, but no fileSize, gives seen =
        // 0x17F, so fileSize ends up null.
        return new AppUpdateInfo(seen, hasUpdate, forced, allowSkip, versionName, versionCode, updateDescription, installUrl, fileSize, sha256);
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        AppUpdateInfo appUpdateInfo = (AppUpdateInfo) value;
        // A null value fails here, before anything is written to the encoder.
        Intrinsics.checkNotNullParameter(appUpdateInfo, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
        boolean hasUpdate = appUpdateInfo.hasUpdate;
        boolean forced = appUpdateInfo.forced;
        boolean allowSkip = appUpdateInfo.allowSkip;
        String versionName = appUpdateInfo.versionName;
        Integer versionCode = appUpdateInfo.versionCode;
        String updateDescription = appUpdateInfo.updateDescription;
        String installUrl = appUpdateInfo.installUrl;
        Long fileSize = appUpdateInfo.fileSize;
        String sha256 = appUpdateInfo.sha256;
        // Required elements are written every time, null values included.
        compositeEncoder.encodeBooleanElement(serialDescriptor, 0, hasUpdate);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 1, forced);
        compositeEncoder.encodeBooleanElement(serialDescriptor, 2, allowSkip);
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 3, stringSerializer, versionName);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 4, IntSerializer.INSTANCE, versionCode);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 5, stringSerializer, updateDescription);
        compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 6, stringSerializer, installUrl);
        // Optional elements are skipped when null unless shouldEncodeElementDefault returns true.
        // With defaults off, a null fileSize leaves the key out of the output.
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 7) || fileSize != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 7, LongSerializer.INSTANCE, fileSize);
        }
        if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 8) || sha256 != null) {
            compositeEncoder.encodeNullableSerializableElement(serialDescriptor, 8, stringSerializer, sha256);
        }
        compositeEncoder.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer<?>[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One serializer per element, in index order. The flags use the non-null boolean
        // serializer, and every other element is wrapped as nullable to match its nullable field.
        return new KSerializer[]{BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(stringSerializer)};
    }

    @Override
    public final KSerializer<?>[] typeParametersSerializers() {
        // AppUpdateInfo has no type parameters, so the shared empty array is returned.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
