/*
 * Reads and writes EmbyUserData as an object with four optional, nullable elements:
 * PlaybackPositionTicks as a long, PlayedPercentage as a double, Played as a boolean and
 * LastPlayedDate as a string. The descriptor's element order sets the indices and mask bits used
 * by deserialize and serialize, and childSerializers lists the matching nullable serializers in
 * that order. Decoding passes the values and the mask of seen elements to the EmbyUserData
 * constructor. Encoding leaves out null elements unless the format encodes defaults.
 */
package app.emby;

public final class EmbyUserDataSerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    /**
     * Declared before the static block so the descriptor receives a constructed instance.
     */
    public static final EmbyUserDataSerializer INSTANCE = new EmbyUserDataSerializer();
    @org.jetbrains.annotations.NotNull
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;

    static {
        kotlinx.serialization.internal.PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyUserData", INSTANCE, 4);
        // Indices 0 to 3, in this order, map to mask bits 1, 2, 4 and 8. The true flag marks every
        // element optional, so missing keys decode as null instead of failing.
        pluginGeneratedSerialDescriptor.addElement("PlaybackPositionTicks", true);
        pluginGeneratedSerialDescriptor.addElement("PlayedPercentage", true);
        pluginGeneratedSerialDescriptor.addElement("Played", true);
        pluginGeneratedSerialDescriptor.addElement("LastPlayedDate", true);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // Element serializers in descriptor order, each wrapped as nullable.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.LongSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.DoubleSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.BooleanSerializer.INSTANCE), kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(kotlinx.serialization.internal.StringSerializer.INSTANCE)};
    }

    @Override
    public final Object deserialize(kotlinx.serialization.encoding.Decoder decoder) {
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyUserDataSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeDecoder decoder2 = decoder.beginStructure(descriptor2);
        int mask0 = 0;
        Long playbackPositionTicks = null;
        Double playedPercentage = null;
        Boolean played = null;
        String lastPlayedDate = null;
        boolean reading = true;
        while (reading) {
            // Key order in the input does not matter: each element is routed by its index, and -1
            // ends the loop.
            int index = decoder2.decodeElementIndex(descriptor2);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                // Any index beyond 3 is rejected with UnknownFieldException.
                                throw new kotlinx.serialization.UnknownFieldException(index);
                            }
                            // For {"Played":true,"PlaybackPositionTicks":0} the loop sets bits 4
                            // then 1, so mask0 = 5 and the other two values stay null.
                            lastPlayedDate = (String) decoder2.decodeNullableSerializableElement(descriptor2, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, lastPlayedDate);
                            mask0 |= 8;
                            continue;
                        }
                        played = (Boolean) decoder2.decodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, played);
                        mask0 |= 4;
                        continue;
                    }
                    playedPercentage = (Double) decoder2.decodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.DoubleSerializer.INSTANCE, playedPercentage);
                    mask0 |= 2;
                    continue;
                }
                playbackPositionTicks = (Long) decoder2.decodeNullableSerializableElement(descriptor2, 0, kotlinx.serialization.internal.LongSerializer.INSTANCE, playbackPositionTicks);
                mask0 |= 1;
                continue;
            }
            reading = false;
        }
        decoder2.endStructure(descriptor2);
        // The date is passed on as the raw string; no parsing happens here.
        return new EmbyUserData(mask0, playbackPositionTicks, playedPercentage, played, lastPlayedDate);
    }

    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(kotlinx.serialization.encoding.Encoder encoder, Object o) {
        EmbyUserData value = (EmbyUserData) o;
        String lastPlayedDate = value.lastPlayedDate;
        Boolean played = value.played;
        Double playedPercentage = value.playedPercentage;
        Long playbackPositionTicks = value.playbackPositionTicks;
        kotlinx.serialization.descriptors.SerialDescriptor descriptor2 = EmbyUserDataSerializer.descriptor;
        kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(descriptor2);
        // Written when the format encodes defaults or the value is non-null; a position of 0 is
        // non-null, so it is still written.
        if (output.shouldEncodeElementDefault(descriptor2, 0) || playbackPositionTicks != null) {
            output.encodeNullableSerializableElement(descriptor2, 0, kotlinx.serialization.internal.LongSerializer.INSTANCE, playbackPositionTicks);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 1) || playedPercentage != null) {
            output.encodeNullableSerializableElement(descriptor2, 1, kotlinx.serialization.internal.DoubleSerializer.INSTANCE, playedPercentage);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 2) || played != null) {
            output.encodeNullableSerializableElement(descriptor2, 2, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, played);
        }
        if (output.shouldEncodeElementDefault(descriptor2, 3) || lastPlayedDate != null) {
            output.encodeNullableSerializableElement(descriptor2, 3, kotlinx.serialization.internal.StringSerializer.INSTANCE, lastPlayedDate);
        }
        output.endStructure(descriptor2);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
