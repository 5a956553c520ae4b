/*
 * Encodes and decodes EmbyPlaybackReportBody through a seven-element descriptor whose first three
 * elements, ItemId, PlaySessionId and PositionTicks, are required. deserialize collects each
 * element with a primitive decode call and records its presence in a bit mask. It passes that mask
 * to the body's mask constructor, which throws if a required bit is missing and otherwise fills in
 * defaults. serialize always writes the three required elements. It writes each optional one only
 * when it differs from that default or the format asks for defaults, so the output decodes back to
 * an equal body.
 */
package app.emby;

import kotlin.jvm.internal.Intrinsics;

public final class EmbyPlaybackReportBodySerializer implements kotlinx.serialization.internal.GeneratedSerializer {
    public static final EmbyPlaybackReportBodySerializer INSTANCE;
    @org.jetbrains.annotations.NotNull
    private static final kotlinx.serialization.descriptors.SerialDescriptor descriptor;
    
    static {
        // Created before the descriptor, which receives it as its serializer; swapping these lines
        // would pass null.
        INSTANCE = new EmbyPlaybackReportBodySerializer();
        final kotlinx.serialization.internal.PluginGeneratedSerialDescriptor serialDesc = new kotlinx.serialization.internal.PluginGeneratedSerialDescriptor("com.garretec.tv.data.emby.EmbyPlaybackReportBody", EmbyPlaybackReportBodySerializer.INSTANCE, 7);
        // false marks a required element, and the mask constructor enforces this through the
        // pattern 7, bits 0 to 2.
        serialDesc.addElement("ItemId", false);
        serialDesc.addElement("PlaySessionId", false);
        serialDesc.addElement("PositionTicks", false);
        serialDesc.addElement("IsPaused", true);
        serialDesc.addElement("CanSeek", true);
        serialDesc.addElement("PlayMethod", true);
        serialDesc.addElement("Failed", true);
        descriptor = serialDesc;
    }
    
    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        // One BooleanSerializer instance serves both IsPaused and CanSeek.
        final kotlinx.serialization.internal.BooleanSerializer booleanSer = kotlinx.serialization.internal.BooleanSerializer.INSTANCE;
        final kotlinx.serialization.KSerializer failedSer = kotlinx.serialization.builtins.BuiltinSerializersKt.getNullable(booleanSer);
        // Entry i serves element i, so reordering here without reordering the descriptor breaks
        // decoding. Only Failed, a Boolean object, goes through getNullable.
        return new kotlinx.serialization.KSerializer[] { kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.StringSerializer.INSTANCE, kotlinx.serialization.internal.LongSerializer.INSTANCE, booleanSer, booleanSer, kotlinx.serialization.internal.StringSerializer.INSTANCE, failedSer };
    }
    
    @Override
    public final Object deserialize(final kotlinx.serialization.encoding.Decoder decoder) {
        final kotlinx.serialization.descriptors.SerialDescriptor descriptor = EmbyPlaybackReportBodySerializer.descriptor;
        final kotlinx.serialization.encoding.CompositeDecoder composite = decoder.beginStructure(descriptor);
        String itemId = null;
        String playSessionId = null;
        // For an absent optional element these starting values are discarded, because the mask
        // constructor substitutes its own defaults. So canSeek, starting false here, still becomes
        // true.
        boolean isPaused = false;
        boolean canSeek = false;
        String playMethod = null;
        Boolean failed = null;
        long positionTicks = 0L;
        // bit set of the fields present in the input
        int mask = 0;
        boolean reading = true;
        while (reading) {
            // Elements arrive in input order; a repeated element overwrites the earlier value and
            // sets the same bit again.
            final int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                case -1: {
                    reading = false;
                    continue;
                }
                case 0: {
                    // The required ids use the non-nullable string decode, and Failed alone goes
                    // through the nullable path.
                    itemId = composite.decodeStringElement(descriptor, 0);
                    mask |= 1;
                    continue;
                }
                case 1: {
                    playSessionId = composite.decodeStringElement(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                case 2: {
                    positionTicks = composite.decodeLongElement(descriptor, 2);
                    mask |= 4;
                    continue;
                }
                case 3: {
                    isPaused = composite.decodeBooleanElement(descriptor, 3);
                    mask |= 8;
                    continue;
                }
                case 4: {
                    canSeek = composite.decodeBooleanElement(descriptor, 4);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    playMethod = composite.decodeStringElement(descriptor, 5);
                    mask |= 0x20;
                    continue;
                }
                case 6: {
                    // Passing failed as the old value matters only for a repeated element. A null
                    // in the input yields null, with bit 0x40 still set.
                    failed = (Boolean)composite.decodeNullableSerializableElement(descriptor, 6, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, failed);
                    mask |= 0x40;
                    continue;
                }
                // Any index other than -1 and 0 to 6 ends decoding with UnknownFieldException.
                default: {
                    throw new kotlinx.serialization.UnknownFieldException(index);
                }
            }
        }
        composite.endStructure(descriptor);
        // If ItemId, PlaySessionId or PositionTicks is missing, this constructor throws the
        // library's missing-field exception instead of returning.
        return new EmbyPlaybackReportBody(mask, itemId, playSessionId, positionTicks, isPaused, canSeek, playMethod, failed);
    }
    
    @Override
    public final kotlinx.serialization.descriptors.SerialDescriptor getDescriptor() {
        return EmbyPlaybackReportBodySerializer.descriptor;
    }
    
    @Override
    public final void serialize(final kotlinx.serialization.encoding.Encoder encoder, final Object value) {
        final EmbyPlaybackReportBody self = (EmbyPlaybackReportBody)value;
        Intrinsics.checkNotNullParameter(self, "value");
        final kotlinx.serialization.descriptors.SerialDescriptor serialDesc = EmbyPlaybackReportBodySerializer.descriptor;
        final kotlinx.serialization.encoding.CompositeEncoder output = encoder.beginStructure(serialDesc);
        final String itemId = self.itemId;
        // The three required elements are written unconditionally, in descriptor order.
        output.encodeStringElement(serialDesc, 0, itemId);
        output.encodeStringElement(serialDesc, 1, self.playSessionId);
        output.encodeLongElement(serialDesc, 2, self.positionTicks);
        // Each optional element is skipped when it equals the default the mask constructor would
        // restore. For example, with JSON's encodeDefaults off, a body with isPaused false,
        // canSeek true, playMethod "DirectPlay" and failed null is written as just ItemId,
        // PlaySessionId and PositionTicks.
        if (output.shouldEncodeElementDefault(serialDesc, 3) || self.isPaused) {
            output.encodeBooleanElement(serialDesc, 3, self.isPaused);
        }
        // canSeek defaults to true, so the test is inverted and only false is written.
        if (output.shouldEncodeElementDefault(serialDesc, 4) || !self.canSeek) {
            output.encodeBooleanElement(serialDesc, 4, self.canSeek);
        }
        // "DirectPlay" must match the constant in the mask constructor, or a round trip would
        // change playMethod.
        if (output.shouldEncodeElementDefault(serialDesc, 5) || !"DirectPlay".equals(self.playMethod)) {
            output.encodeStringElement(serialDesc, 5, self.playMethod);
        }
        if (output.shouldEncodeElementDefault(serialDesc, 6) || self.failed != null) {
            output.encodeNullableSerializableElement(serialDesc, 6, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, self.failed);
        }
        output.endStructure(serialDesc);
    }
    
    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        // No type-parameter serializers are supplied.
        return kotlinx.serialization.internal.PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
