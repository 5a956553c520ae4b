/*
 * Converts TimestampUpdate to and from a kotlinx.serialization encoder or decoder. A static
 * descriptor defines four required elements at fixed indexes 0 to 3, and serialize writes them in
 * that order. deserialize accepts elements in whatever order the decoder reports them, records
 * each one in a bitmask, and passes the mask to TimestampUpdate's checking constructor. That
 * constructor rejects missing fields and invalid values.
 */
package app.smb;

import annotations.LocalizedName;

import descriptors.SerialDescriptor;

import encoding.CompositeDecoder;
import encoding.CompositeEncoder;
import encoding.Decoder;
import encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import serialization.UnknownFieldException;

import serializers.GeneratedSerializer;
import serializers.LongSerializer;
import serializers.PluginGeneratedSerialDescriptor;
import serializers.PluginHelpers;
import serializers.StringSerializer;

public final class TimestampUpdateSerializer implements GeneratedSerializer {
    public static final TimestampUpdateSerializer INSTANCE;

    @LocalizedName
    private static final SerialDescriptor descriptor;

    static {
        // The instance is created first because the descriptor takes it as its serializer.
        final TimestampUpdateSerializer instance = new TimestampUpdateSerializer();
        INSTANCE = instance;
        // The serial name and element names are fixed text. Formats such as JSON use element names
        // as keys, so renaming one makes previously encoded data unreadable.
        final PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("com.garretec.tv.data.network.smb.TimestampUpdate", instance, 4);
        // false marks each element as not optional; all four are required.
        serialDesc.addElement("localPath", false);
        serialDesc.addElement("sourceId", false);
        serialDesc.addElement("lastScanned", false);
        serialDesc.addElement("remoteLastModified", false);
        descriptor = serialDesc;
    }

    @Override 
    public final KSerializer<?>[] childSerializers() {
        // The order must match the descriptor indexes: two strings, then two longs.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, LongSerializer.INSTANCE };
    }

    @Override 
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = TimestampUpdateSerializer.descriptor;
        final CompositeDecoder composite = decoder.beginStructure(descriptor);
        String localPath = null;
        String sourceId = null;
        // Fields that never appear keep null or 0L; the seen mask, not these values, decides
        // whether construction succeeds.
        boolean running = true;
        int seen = 0;
        long lastScanned = 0L;
        long remoteLastModified = 0L;
        while (running) {
            // Returns the index of the next element, or -1 once the structure has no more
            // elements.
            final int index = composite.decodeElementIndex(descriptor);
            switch (index) {
                default: {
                    // Any index other than -1 to 3 throws instead of being skipped.
                    throw new UnknownFieldException(index);
                }
                case 3: {
                    // If an element appears twice, the later value overwrites the earlier one and
                    // the mask does not change.
                    remoteLastModified = composite.decodeLongElement(descriptor, 3);
                    // Each case ORs in its own bit. Input holding only localPath and sourceId ends
                    // with seen = 0x1 | 0x2 = 3, which the constructor rejects.
                    seen |= 0x8;
                    continue;
                }
                case 2: {
                    lastScanned = composite.decodeLongElement(descriptor, 2);
                    seen |= 0x4;
                    continue;
                }
                case 1: {
                    sourceId = composite.decodeStringElement(descriptor, 1);
                    seen |= 0x2;
                    continue;
                }
                case 0: {
                    localPath = composite.decodeStringElement(descriptor, 0);
                    seen |= 0x1;
                    continue;
                }
                case -1: {
                    running = false;
                    continue;
                }
            }
        }
        // The structure is closed before the object is built, so a validation error from the
        // constructor surfaces after endStructure.
        composite.endStructure(descriptor);
        return new TimestampUpdate(seen, lastScanned, remoteLastModified, localPath, sourceId);
    }

    @Override 
    public final SerialDescriptor getDescriptor() {
        return TimestampUpdateSerializer.descriptor;
    }

    @Override 
    public final void serialize(final Encoder encoder, final Object o) {
        final TimestampUpdate timestampUpdate = (TimestampUpdate)o;
        // The cast runs before the check: a value of another type throws ClassCastException, while
        // null passes the cast and fails here.
        Intrinsics.checkNotNullParameter(timestampUpdate, "value");
        final SerialDescriptor descriptor = TimestampUpdateSerializer.descriptor;
        final CompositeEncoder composite = encoder.beginStructure(descriptor);
        // All four elements are written on every call, in index order, so the output always holds
        // a complete field set for deserialize.
        composite.encodeStringElement(descriptor, 0, timestampUpdate.localPath);
        composite.encodeStringElement(descriptor, 1, timestampUpdate.sourceId);
        composite.encodeLongElement(descriptor, 2, timestampUpdate.lastScanned);
        composite.encodeLongElement(descriptor, 3, timestampUpdate.remoteLastModified);
        composite.endStructure(descriptor);
    }

    @Override 
    public final KSerializer<?>[] typeParametersSerializers() {
        // TimestampUpdate has no type parameters, so the shared empty array is returned.
        return PluginHelpers.EMPTY_SERIALIZER_ARRAY;
    }
}
