/*
 * Serializes TimestampUpdate as a four-element structure. localPath and sourceId are strings at
 * indices 0 and 1, and lastScanned and remoteLastModified are longs at indices 2 and 3. The
 * descriptor is built once in the static block and used in both directions. deserialize accepts
 * elements in any order and records which ones arrived in a bitmask that it hands to the
 * TimestampUpdate constructor.
 */
package app.smb2;

import pn.f1_2;
import pn.h1_2;
import pn.s0_2;
import pn.v1_2;

/**
 * {@link TimestampUpdate} 的 Kotlin serialization 序列化器。
 */
public final class TimestampUpdateSerializer implements pn.f0_2 {
    public static final TimestampUpdateSerializer INSTANCE = new TimestampUpdateSerializer();
    @mv.r_2
    private static final nn.g_2 descriptor;

    static {
        // Element names are added in index order, so their position here fixes the indices that
        // serialize and deserialize use.
        h1_2 serialDescriptor = new h1_2("com.garretec.tv.data.network.smb.TimestampUpdate", INSTANCE, 4);
        serialDescriptor.l("localPath", false);
        serialDescriptor.l("sourceId", false);
        serialDescriptor.l("lastScanned", false);
        serialDescriptor.l("remoteLastModified", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final ln.i_2[] childSerializers() {
        ln.i_2[] serializers = new ln.i_2[4];
        // Positions must match the descriptor: indices 0 and 1 share v1_2.a, and indices 2 and 3
        // share s0_2.a, matching the two strings and two longs read in deserialize.
        serializers[1] = serializers[0] = v1_2.a;
        serializers[3] = serializers[2] = s0_2.a;
        return serializers;
    }

    @Override
    public final Object deserialize(on.d_2 decoder) {
        nn.g_2 descriptor = TimestampUpdateSerializer.descriptor;
        on.b_2 input = decoder.a(descriptor);
        // each decoded property sets its bit in mask
        int mask = 0;
        String localPath = null;
        String sourceId = null;
        long lastScanned = 0L;
        long remoteLastModified = 0L;
        int reading = 1;
        while (reading != 0) {
            // The decoder returns the next element index. -1 ends the loop, and any index outside
            // 0 to 3 throws ln.d0_2 carrying that index.
            int index = input.i(descriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                throw new ln.d0_2(index);
                            }
                            remoteLastModified = input.r(descriptor, 3);
                            mask |= 8;
                            continue;
                        }
                        lastScanned = input.r(descriptor, 2);
                        mask |= 4;
                        continue;
                    }
                    sourceId = input.y(descriptor, 1);
                    mask |= 2;
                    continue;
                }
                localPath = input.y(descriptor, 0);
                mask |= 1;
                continue;
            }
            reading = 0;
        }
        // Calls c on the same descriptor to pair with the decoder.a call that opened input, and
        // does so before building the object.
        input.c(descriptor);
        // Missing elements keep their defaults. For example, if only localPath and lastScanned
        // arrive, mask is 1|4 = 5, sourceId stays null and remoteLastModified stays 0.
        return new TimestampUpdate(mask, localPath, sourceId, lastScanned, remoteLastModified);
    }

    @Override
    public final nn.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(on.e_2 encoder, Object value) {
        TimestampUpdate update = (TimestampUpdate) value;
        nn.g_2 descriptor = TimestampUpdateSerializer.descriptor;
        on.c_2 output = encoder.a(descriptor);
        // Always writes all four elements in index order, then calls c on the output to end the
        // structure.
        output.d(descriptor, 0, update.localPath);
        output.d(descriptor, 1, update.sourceId);
        output.G(descriptor, 2, update.lastScanned);
        output.G(descriptor, 3, update.remoteLastModified);
        output.c(descriptor);
    }

    @Override
    public final ln.i_2[] typeParametersSerializers() {
        return f1_2.b;
    }
}
